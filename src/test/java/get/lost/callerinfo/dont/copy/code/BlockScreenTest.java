/*
 * Drives the call-blocking screen and the receiver that ends blocked calls. open builds the
 * activity and keeps its controller, so page can find the pager's fragments and a test can later
 * pause and resume. Add-number dialogs come from the block list's + icon or the options menu; both
 * check the name, then the number, then its length before writing to CallDatabase. A ringing call
 * whose number matches a stored block is ended through DeviceTelephony, logged, and shown on the
 * call log page after a pause and resume.
 */
package get.lost.callerinfo.dont.copy.code;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cool.monkey.caller.name.address.incorporation.FakeDeviceProvider;
import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.database.CallDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import telephony.DeviceTelephony;

@RunWith(DeviceTelephonyRunner.class)
public class BlockScreenTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Kept as a field because page and the blocked-call test need the controller after open
     * returns.
     */
    private ActivityController<Cool_Contact_BlockActivity> controller;

    private Cool_Contact_BlockActivity open() {
        controller = Robolectric.buildActivity(Cool_Contact_BlockActivity.class).setup();
        // Idling lets the pending fragment transactions commit before page searches the fragment
        // manager.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private <T> T page(Class<T> type) {
        for (Object f : controller.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Failing with the missing type's name makes a layout change show up as a clear test
        // error.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Opens the block list's add dialog by its + icon. */
    private Dialog addDialog(BlockNumbersFragment list) {
        list.getView().findViewById(R.id.add_block_contact).performClick();
        // The dialog the + icon just opened is the latest one shown.
        return ShadowDialog.getLatestDialog();
    }

    private static Dialog fill(Dialog d, String name, String number) {
        ((EditText) d.findViewById(R.id.contact_name)).setText(name);
        ((EditText) d.findViewById(R.id.phone_number)).setText(number);
        // Block either saves and dismisses the dialog or sets a field error and leaves it open;
        // callers check which happened.
        d.findViewById(R.id.btn_block).performClick();
        return d;
    }

    private static CharSequence error(Dialog d, int id) {
        return ((EditText) d.findViewById(id)).getError();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int blocks() {
        // Counts the rows straight from the database, independent of any list adapter.
        Cursor c = new CallDatabase(context).open().getCallBlocks();
        return c.getCount();
    }

    @Test
    public void blockListAddsListsAndDeletesRows() {
        open();
        BlockNumbersFragment list = page(BlockNumbersFragment.class);
        assertEquals(View.VISIBLE, list.emptyText.getVisibility());

        Dialog d = fill(addDialog(list), "Asha", "9810012345");
        // A valid entry saves and closes the dialog.
        assertFalse(d.isShowing());
        fill(addDialog(list), "Ravi", "9822211111");
        assertEquals(2, list.listView.getAdapter().getCount());
        assertEquals(View.GONE, list.emptyText.getVisibility());

        View row = list.listView.getAdapter().getView(1, null, list.listView);
        assertEquals("Ravi", text(row, R.id.textview2));
        assertEquals("9822211111", text(row, R.id.textview3));
        // The round icon shows the first letter of the name.
        assertEquals("R", text(row, R.id.idicon));
        LayerDrawable circle = (LayerDrawable) row.findViewById(R.id.circlerel).getBackground();
        GradientDrawable shape = (GradientDrawable) circle.findDrawableByLayerId(R.id.shape_id);
        // The circle's fill comes from the shape_id layer of the row background; for row 1 it is
        // pinned to one fixed colour.
        assertEquals(Color.parseColor("#DDA0DD"), shape.getColor().getDefaultColor());

        // Deleting row 0 removes Asha's row by its rowid and keeps Ravi's.
        list.listView.getAdapter().getView(0, null, list.listView).findViewById(R.id.deletebutton1).performClick();
        assertEquals(1, list.listView.getAdapter().getCount());
        assertEquals("Ravi", text(list.listView.getAdapter().getView(0, null, list.listView), R.id.textview2));
        list.listView.getAdapter().getView(0, null, list.listView).findViewById(R.id.deletebutton1).performClick();
        // After the second delete the database itself is empty, not just the adapter.
        assertEquals(0, blocks());
        assertEquals(View.VISIBLE, list.emptyText.getVisibility());
    }

    @Test
    public void pickedContactFillsBothDialogsAndMenuDialogSavesAndRestarts() {
        // The fake provider is registered before the activity opens so that contact queries reach
        // it.
        FakeDeviceProvider.register();
        FakeDeviceProvider.addContact("Meera", "9876543210");
        FakeDeviceProvider.addContact("Kabir", "9123456789");
        Cool_Contact_BlockActivity activity = open();
        // Row id 2 is the second contact added, as the names checked below show.
        Intent picked = new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/2"));

        // The block list's dialog: the result reaches the fragment through the activity.
        Dialog d = addDialog(page(BlockNumbersFragment.class));
        d.findViewById(R.id.add_contact).performClick();
        // The pick was started for a result on the activity, so the result returns through the
        // activity and is then forwarded to the fragment's dialog.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.getData());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals("Kabir", ((EditText) d.findViewById(R.id.contact_name)).getText().toString());
        assertEquals("9123456789", ((EditText) d.findViewById(R.id.phone_number)).getText().toString());

        // The menu's dialog: a cancelled pick leaves it empty, an OK pick fills it.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.addnumber));
        Dialog m = ShadowDialog.getLatestDialog();
        // The menu builds its own dialog instance instead of reusing the list's.
        assertNotSame(d, m);
        m.findViewById(R.id.add_contact).performClick();
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A cancelled result leaves the fields empty even though it carries picked data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, picked);
        assertEquals("", ((EditText) m.findViewById(R.id.contact_name)).getText().toString());
        m.findViewById(R.id.add_contact).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, picked);
        assertEquals("Kabir", ((EditText) m.findViewById(R.id.contact_name)).getText().toString());

        m.findViewById(R.id.btn_block).performClick();
        assertFalse(m.isShowing());
        assertEquals(1, blocks());
        // Saving from the menu dialog restarts the screen: it finishes itself and starts a fresh
        // copy of itself.
        assertTrue(activity.isFinishing());
        assertEquals(Cool_Contact_BlockActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bothDialogsCheckNameThenNumberThenLengthAndCancelCloses() {
        Cool_Contact_BlockActivity activity = open();
        Dialog d = addDialog(page(BlockNumbersFragment.class));
        shadowOf(activity).clickMenuItem(R.id.addnumber);
        Dialog m = ShadowDialog.getLatestDialog();
        for (Dialog x : new Dialog[] {d, m}) {
            // A name of only spaces counts as empty, so the input is trimmed before the check.
            fill(x, "  ", "9810012345");
            assertEquals("Please enter name", error(x, R.id.contact_name));
            fill(x, "Asha", " ");
            assertEquals("Please enter number", error(x, R.id.phone_number));
            // Nine digits are rejected; at least ten are required.
            fill(x, "Asha", "981001234");
            assertEquals("Enter atleast 10 digits", error(x, R.id.phone_number));
            assertTrue(x.isShowing());
            x.findViewById(R.id.btn_cancel).performClick();
            assertFalse(x.isShowing());
        }
        assertEquals(0, blocks());
        // Cancel only closes the dialogs; it neither saves nor restarts the activity.
        assertFalse(activity.isFinishing());
    }

    private Cool_BlockCall ring(String state, String number) {
        Cool_BlockCall receiver = new Cool_BlockCall();
        // Calls onReceive directly with a phone-state broadcast and returns the receiver so the
        // test can read its cursor and timestamp.
        receiver.onReceive(context, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        return receiver;
    }

    @Test
    public void blockedRingingCallIsEndedLoggedAndShownOnTheBlockedCallsPage() {
        DeviceTelephony device = new DeviceTelephony();
        // Routes call-ending requests to the fake device, which counts them in endedCalls.
        TelephonyManager.setupITelephonyForTest(device);
        CallDatabase db = new CallDatabase(context).open();
        // The blocks are stored before the screen opens so that its pages load them.
        db.insertCallBlock("Asha", "9810012345");
        db.insertCallBlock("Ravi", "9822211111");
        open();
        CallLogFragment log = page(CallLogFragment.class);
        assertEquals(View.VISIBLE, log.emptyText.getVisibility());

        ring(TelephonyManager.EXTRA_STATE_RINGING, "+919810099999");
        // Neither an unlisted ringing number nor a listed number in the idle state ends a call,
        // because only a ringing state with a match does.
        ring(TelephonyManager.EXTRA_STATE_IDLE, "9810012345");
        assertEquals(0, device.endedCalls);
        assertEquals(0, db.getCallLogs().getCount());

        // "+919822211111" matches the stored "9822211111", so a leading country code still matches
        // the block.
        Cool_BlockCall match = ring(TelephonyManager.EXTRA_STATE_RINGING, "+919822211111");
        assertEquals(1, device.endedCalls);
        assertTrue(match.callCursor.isClosed());
        // The log page reloads its rows on resume, which is how the new entry appears.
        controller.pause().resume();
        assertEquals(View.GONE, log.emptyText.getVisibility());
        assertEquals(1, log.listView.getAdapter().getCount());
        View row = log.listView.getAdapter().getView(0, null, log.listView);
        assertEquals("Ravi", text(row, R.id.textview1));
        assertEquals("9822211111", text(row, R.id.textview2));
        // The row shows exactly the timestamp string the receiver recorded.
        assertEquals(match.timestamp, text(row, R.id.textview3));
        assertEquals("R", text(row, R.id.idicon));
    }
}
