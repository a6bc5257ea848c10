/*
 * Checks the incoming-call popup end to end. Before each test the location database is copied from
 * assets. call() then feeds a phone-state broadcast to a new receiver and waits for the toast its
 * thread shows; a null from call() means no popup thread started. The tests cover that only the
 * ringing state shows anything, which operator, state and logo a number gets, how ten-digit
 * numbers starting 91 or 92 are read, and that the settings screen's position spinner and incoming
 * switch change the popup.
 */
package cool.monkey.caller.name.address.incorporation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cool.monkey.caller.name.address.incorporation.database.LocationDatabase;
import get.lost.callerinfo.dont.copy.code.Cool_SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 14 and 12: the incoming-call popup, and the settings screen it obeys. */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallReceiverTest {

    @Before
    public void installDatabase() throws Exception {
        // Runs before every test, so each test starts from the database as shipped in assets.
        new LocationDatabase(RuntimeEnvironment.getApplication()).copyFromAssets();
    }

    /** Sends a PHONE_STATE broadcast; returns the popup shown, or null when no popup thread started. */
    private Toast call(String state, String number) throws Exception {
        // Reset first, so the count and the latest toast belong to this call alone.
        ShadowToast.reset();
        // A fresh receiver each time, so toastThread reflects only this broadcast.
        IncomingCallReceiver receiver = new IncomingCallReceiver();
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                        .putExtra("state", state).putExtra("incoming_number", number));
        if (receiver.toastThread == null) {
            assertEquals(0, ShadowToast.shownToastCount());
            return null;
        }
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == 0; i++) { // up to 5 s
            Thread.sleep(10);
        }
        receiver.toastThread.interrupt(); // stop the repeats so no show() leaks into later tests
        // join waits at most 2 seconds, so a thread that ignores the interrupt cannot hang the
        // test.
        receiver.toastThread.join(2000);
        assertTrue(ShadowToast.shownToastCount() > 0);
        return ShadowToast.getLatestToast();
    }

    @Test
    public void ringingShowsOperatorPopupOnlyWhenRinging() throws Exception {
        // The idle state with the same number starts no thread and shows no toast, so call returns
        // null.
        assertNull(call(TelephonyManager.EXTRA_STATE_IDLE, "09868123456"));

        Toast toast = call(TelephonyManager.EXTRA_STATE_RINGING, "09868123456");
        LinearLayout view = (LinearLayout) toast.getView();
        // Child 1 is the text: number, operator and state on separate lines, each led by a space,
        // with the number shown as received, leading 0 included.
        assertEquals(" 09868123456\n MTNL\n Delhi", ((TextView) view.getChildAt(1)).getText().toString());
        ImageView logo = (ImageView) view.getChildAt(0);
        // The logo is checked by the drawable resource it was created from.
        assertEquals(R.drawable.mtnldolphin, shadowOf(logo.getDrawable()).getCreatedFromResId());
        // Top is the position when settings are untouched, and the popup spans the full width.
        assertEquals(Gravity.TOP | Gravity.FILL_HORIZONTAL, toast.getGravity());
    }

    @Test
    public void tenDigitNumbersStartingWith91Or92AreLookedUpAsDialled() throws Exception {
        // As the test's name says, these are looked up as dialled: 9198101234 is found under its
        // own leading digits, not under 9810 after dropping 91.
        LinearLayout view = (LinearLayout) call(TelephonyManager.EXTRA_STATE_RINGING, "9212345678").getView();
        assertEquals(" 9212345678\n Tata Docomo\n Delhi", ((TextView) view.getChildAt(1)).getText().toString());
        view = (LinearLayout) call(TelephonyManager.EXTRA_STATE_RINGING, "9198101234").getView();
        assertEquals(" 9198101234\n Idea\n Uttar Pradesh", ((TextView) view.getChildAt(1)).getText().toString());
    }

    @Test
    public void popupObeysPositionAndSwitchSetOnSettingsScreen() throws Exception {
        Activity settings = Robolectric.buildActivity(Cool_SettingActivity.class).setup().get();
        ((Spinner) settings.findViewById(R.id.infoPos)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the gravity is asserted here, so this number just has to produce a popup.
        Toast toast = call(TelephonyManager.EXTRA_STATE_RINGING, "+919810123456");
        assertEquals(Gravity.CENTER | Gravity.FILL_HORIZONTAL, toast.getGravity());

        settings.findViewById(R.id.incoming).performClick(); // switch incoming popups off
        // With the switch off, the receiver starts no thread, so call returns null after checking
        // that no toast appeared.
        assertNull(call(TelephonyManager.EXTRA_STATE_RINGING, "+919810123456"));
    }
}
