/*
 * Tests the all-contacts and recent-calls screens against FakeDeviceProvider and the copied
 * location database. Each list loads on an AsyncTask, so load builds the activity and then drains
 * the paused executor and the main looper. Rows are flattened into "|"-joined strings of their
 * texts and drawable resource ids, so that one assertion covers a whole row. A tap starts a detail
 * screen that open builds from the started Intent, and a long-press menu offers call, message and
 * block, with block writing to the callblocking database.
 */
package get.lost.callerinfo.dont.copy.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cool.monkey.caller.name.address.incorporation.FakeDeviceProvider;
import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.database.CallDatabase;
import cool.monkey.caller.name.address.incorporation.database.LocationDatabase;

import java.text.DateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 and 7: all contacts and recent calls, their detail screens and long-press menus. */
@RunWith(RobolectricTestRunner.class)
public class ContactsAndCallsTest {
    private final PausedExecutorService executor = new PausedExecutorService();

    @Before
    public void setUp() {
        FakeDeviceProvider.register();
        new LocationDatabase(RuntimeEnvironment.getApplication()).copyFromAssets();
        // Installed before any activity is built, so every list load waits for the explicit runAll
        // in load.
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    private <T extends Activity> T load(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int image(View root, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so images
        // compare directly with R.drawable ids.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A row as name|number|operator|state (contacts) and its logo. */
    private static String contactRow(ListView list, int i) {
        View row = list.getAdapter().getView(i, null, list);
        return text(row, R.id.tv1) + "|" + text(row, R.id.tv4) + "|" + text(row, R.id.tv5) + "|"
                + text(row, R.id.tv3) + "|" + image(row, R.id.icon);
    }

    /** Opens the started detail screen, as Android would. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // The detail screen is built with the very Intent the list started, so its extras reach it
        // as they would on a device.
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static void assertCallAndMessage(Activity detail, String number) {
        detail.findViewById(R.id.call).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());
        detail.findViewById(R.id.msg).performClick();
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        // The SMS Intent is identified by its MIME type, and the number travels in the "address"
        // extra.
        assertEquals(number, sms.getStringExtra("address"));
    }

    @Test
    public void contactsListTapOpensDetailWithCallAndMessage() {
        // Five contacts are added but the list shows four, because a contact with no phone rows is
        // skipped.
        FakeDeviceProvider.addContact("Ghost", null); // flagged as having a phone, but no phone rows
        FakeDeviceProvider.addContact("Bob", "555-0000");
        FakeDeviceProvider.addContact("Asha", "+91 98100-12345");
        FakeDeviceProvider.addContact("Help", "121");
        FakeDeviceProvider.addContact("Kiran", "91981 01234");
        Cool_All_ContactsActivity activity = load(Cool_All_ContactsActivity.class);

        ListView list = (ListView) activity.findViewById(R.id.calllog_listview);
        assertEquals(4, list.getAdapter().getCount());
        // "555-0000" is shown as "5550000", with non-digits stripped. With no operator match the
        // row shows "Number not found.", an empty state and the invalid logo.
        assertEquals("Bob|5550000|Number not found.||" + R.drawable.invalid, contactRow(list, 0));
        // "+91 98100-12345" becomes "919810012345" and still resolves to an operator, so the
        // country code is handled. The rows keep insertion order, not alphabetical order.
        assertEquals("Asha|919810012345|Airtel|Delhi|" + R.drawable.airtel, contactRow(list, 1));
        assertEquals("Help|121|Number not found.||" + R.drawable.invalid, contactRow(list, 2));
        assertEquals("Kiran|9198101234|Idea|Uttar Pradesh|" + R.drawable.idea, contactRow(list, 3));

        // Passing the real child view makes the click look like a touch on that row.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Cool_Contact_CallActivity detail = open(activity, Cool_Contact_CallActivity.class);
        View root = detail.getWindow().getDecorView();
        assertEquals("Asha|919810012345|Airtel|Delhi|" + R.drawable.airtel, text(root, R.id.tv1) + "|"
                + text(root, R.id.tv2) + "|" + text(root, R.id.tv3) + "|" + text(root, R.id.tv4) + "|"
                + image(root, R.id.icon));
        assertCallAndMessage(detail, "919810012345");
    }

    /** Long-presses a row and picks a context menu item, as the user does. */
    private static void longPressMenu(ListView list, int row, int item) {
        // Item 0 of the long-press menu is call, 1 is message and 2 is block.
        assertTrue(list.getChildAt(row).performLongClick());
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
    }

    /** The block list as stored in the callblocking database. */
    private static String blockList(Activity activity) {
        Cursor blocks = new CallDatabase(activity).open().getCallBlocks();
        String all = "";
        while (blocks.moveToNext()) {
            // Columns 1 and 2 of a block row are the name and the number, joined here in insertion
            // order.
            all += blocks.getString(1) + " " + blocks.getString(2) + ";";
        }
        blocks.close();
        return all;
    }

    @Test
    public void contactsMenuCallsMessagesAndBlocks() {
        // A contact whose name is just its number is stored in the block list as "Unknown".
        FakeDeviceProvider.addContact("5550000", "5550000");
        FakeDeviceProvider.addContact("Asha", "+91 98100-12345");
        Cool_All_ContactsActivity activity = load(Cool_All_ContactsActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.calllog_listview);
        longPressMenu(list, 1, 0);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:919810012345", call.getDataString());
        longPressMenu(list, 1, 1);
        assertEquals("919810012345", shadowOf(activity).getNextStartedActivity().getStringExtra("address"));
        longPressMenu(list, 1, 2);
        assertTrue(ShadowToast.showedToast("Contact added to Blocklist."));
        longPressMenu(list, 0, 2);
        assertEquals("Asha 919810012345;Unknown 5550000;", blockList(activity));
    }

    /**
     * A fixed epoch-millisecond base keeps the call dates deterministic; the calls are spaced one
     * minute apart.
     */
    private static final long T = 1700000000000L;

    /** A row as name|duration|date|operator|state and its type icon and logo. */
    private static String callRow(ListView list, int i) {
        View row = list.getAdapter().getView(i, null, list);
        return text(row, R.id.tv1) + "|" + text(row, R.id.tv2) + "|" + text(row, R.id.tv3) + "|"
                + text(row, R.id.tv4) + "|" + text(row, R.id.tv5) + "|" + image(row, R.id.calltype)
                + "|" + image(row, R.id.icon);
    }

    private static String date(long time) {
        // The expected date uses the default-locale date-time format, so it matches whatever
        // locale the test runs in.
        return DateFormat.getDateTimeInstance().format(new Date(time));
    }

    private static void addCalls() {
        // oldest first: the fake log answers newest first, as the app's "date DESC" asks
        FakeDeviceProvider.addCall("Kiran", "9198101234", CallLog.Calls.INCOMING_TYPE, T - 60000, 0);
        FakeDeviceProvider.addCall("Asha", "+919810012345", CallLog.Calls.INCOMING_TYPE, T, 125);
        FakeDeviceProvider.addCall(null, "5550000", CallLog.Calls.MISSED_TYPE, T + 60000, 0);
        FakeDeviceProvider.addCall("Bob", "+14165550000", CallLog.Calls.OUTGOING_TYPE, T + 120000, 3725);
    }

    @Test
    public void recentCallsListTapOpensDetailWithCallAndMessage() {
        addCalls();
        Cool_Recent_CallActivity activity = load(Cool_Recent_CallActivity.class);

        ListView list = (ListView) activity.findViewById(R.id.calllog_listview);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Kiran|00:00:00|" + date(T - 60000) + "|Idea|Uttar Pradesh|" + R.drawable.in + "|"
                + R.drawable.idea, callRow(list, 3));
        // 3725 seconds is 1 h 2 min 5 s and is shown unpadded as "1:2:5". "+14165550000" resolves
        // through the 416 area code to Canada and Ontario but still gets the invalid logo.
        assertEquals("Bob|1:2:5|" + date(T + 120000) + "|Canada|Ontario|" + R.drawable.out + "|"
                + R.drawable.invalid, callRow(list, 0));
        // A call with no name shows its number in the name field.
        assertEquals("5550000|00:00:00|" + date(T + 60000) + "|Number not found.||" + R.drawable.miscall + "|"
                + R.drawable.invalid, callRow(list, 1));
        // 125 seconds is shown as "00:2:5": a zero hour is printed as "00", while minutes and
        // seconds stay unpadded. A zero duration, as in the first row checked, is shown as
        // "00:00:00".
        assertEquals("Asha|00:2:5|" + date(T) + "|Airtel|Delhi|" + R.drawable.in + "|" + R.drawable.airtel,
                callRow(list, 2));

        // Row 2 is the call at time T, because the list is newest first.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Cool_CallActivity detail = open(activity, Cool_CallActivity.class);
        View root = detail.getWindow().getDecorView();
        // The call detail shows the number as logged, with its +, unlike the contact detail, which
        // shows the stripped digits.
        assertEquals("Asha|+919810012345|Airtel|Delhi|" + date(T) + "|00:2:5|" + R.drawable.in + "|"
                + R.drawable.airtel, text(root, R.id.tv1) + "|" + text(root, R.id.tv2) + "|"
                + text(root, R.id.tv3) + "|" + text(root, R.id.tv4) + "|" + text(root, R.id.tv5) + "|"
                + text(root, R.id.tv6) + "|" + image(root, R.id.calltype) + "|" + image(root, R.id.icon));
        assertCallAndMessage(detail, "+919810012345");
    }

    @Test
    public void recentCallsMenuCallsMessagesAndBlocks() {
        addCalls();
        Cool_Recent_CallActivity activity = load(Cool_Recent_CallActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.calllog_listview);
        longPressMenu(list, 0, 0);
        assertEquals("tel:+14165550000", shadowOf(activity).getNextStartedActivity().getDataString());
        longPressMenu(list, 1, 1);
        assertEquals("5550000", shadowOf(activity).getNextStartedActivity().getStringExtra("address"));
        longPressMenu(list, 0, 2);
        longPressMenu(list, 1, 2);
        // Blocking the nameless call stores it as "Unknown" with its logged number.
        assertEquals("Bob +14165550000;Unknown 5550000;", blockList(activity));
    }

    @Test
    public void emptyCallLogShowsMessage() {
        Cool_Recent_CallActivity activity = load(Cool_Recent_CallActivity.class);
        TextView info = (TextView) activity.findViewById(R.id.info);
        assertEquals("NO CALL LOGS EXISTS.", info.getText().toString());
        assertEquals(View.VISIBLE, info.getVisibility());
        // With an empty log no adapter is set, and the info text is shown instead.
        assertNull(((ListView) activity.findViewById(R.id.calllog_listview)).getAdapter());
    }

    @Test
    public void shareMenuStartsChooserWithStoreLink() {
        Cool_All_ContactsActivity activity = load(Cool_All_ContactsActivity.class);
        shadowOf(activity).clickMenuItem(R.id.menu_like);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the app's own store link, sent inside a chooser.
        assertEquals("http://play.google.com/store/apps/details?id=cool.monkey.caller.name.address.incorporation",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
