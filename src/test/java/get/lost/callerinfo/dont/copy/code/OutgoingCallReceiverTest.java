/*
 * Robolectric tests that dial numbers into OutgoingCallReceiver and check the toast popup it
 * shows: its text, operator logo and gravity. Each test installs the location database first.
 * dial() resets the toast shadow so each call is judged alone. setPrefs writes the switch and
 * position preferences the receiver reads.
 */
package get.lost.callerinfo.dont.copy.code;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cool.monkey.caller.name.address.incorporation.FakeDeviceProvider;
import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.database.LocationDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The outgoing-call popup and the popup branches both receivers share. */
@RunWith(RobolectricTestRunner.class)
public class OutgoingCallReceiverTest {

    @Before
    public void installDatabase() throws Exception {
        // Copies the bundled database before every test, since the receiver's operator and region
        // lookups read it.
        new LocationDatabase(RuntimeEnvironment.getApplication()).copyFromAssets();
    }

    /** Dials number with a new receiver; returns the latest toast, or null when none was shown. */
    private Toast dial(String number) {
        ShadowToast.reset();
        new OutgoingCallReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
        // Null tells "no popup at all" apart from a "Number not found" toast.
        return ShadowToast.shownToastCount() == 0 ? null : ShadowToast.getLatestToast();
    }

    private static void assertPopup(Toast toast, String text, int logo) {
        // Child 0 is the operator logo and child 1 the text; the logo is matched by the resource
        // it was created from.
        LinearLayout view = (LinearLayout) toast.getView();
        assertEquals(text, ((TextView) view.getChildAt(1)).getText().toString());
        assertEquals(logo, shadowOf(((ImageView) view.getChildAt(0)).getDrawable()).getCreatedFromResId());
    }

    private static void setPrefs(boolean out, String pos) {
        // commit writes synchronously, so the next dial already reads the new values; pos "1"
        // gives the centre and "2" the bottom.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("outChecked", out).putString("pos", pos).commit();
    }

    @Test
    public void outgoingCallShowsOperatorPopup() {
        Toast toast = dial("+919810123456");
        // One call shows the popup three times; the checks apply to the latest.
        assertEquals(3, ShadowToast.shownToastCount());
        assertPopup(toast, " +919810123456\n Airtel\n Delhi", R.drawable.airtel);
        // With no position preference saved, the popup sits at the top.
        assertEquals(Gravity.TOP | Gravity.FILL_HORIZONTAL, toast.getGravity());
    }

    @Test
    public void popupFollowsSwitchAndPosition() {
        setPrefs(false, "1");
        // outChecked false suppresses the popup entirely.
        assertNull(dial("+919810123456"));
        setPrefs(true, "1");
        assertEquals(Gravity.CENTER | Gravity.FILL_HORIZONTAL, dial("+919810123456").getGravity());
        setPrefs(true, "2");
        assertEquals(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, dial("+919810123456").getGravity());
    }

    @Test
    public void pakistanNumbersUseFixedOperatorTable() {
        assertPopup(dial("+923001234567"), " +923001234567\n Mobilink\n Pakistan", R.drawable.moblink);
        assertPopup(dial("923451234567"), " 923451234567\n Telenor\n Pakistan", R.drawable.telenor);
        // A Pakistani prefix missing from the operator table yields the not-found toast instead of
        // a popup.
        dial("+923601234567");
        assertTrue(ShadowToast.showedToast("Number not found"));
    }

    @Test
    public void tenDigitNumbersStartingWith91Or92AreLookedUpAsDialled() {
        // Ten digits starting 92 or 91 are not read as a country code: 9212345678 resolves to Tata
        // Docomo and 9198101234 to Idea.
        assertPopup(dial("9212345678"), " 9212345678\n Tata Docomo\n Delhi", R.drawable.tatadocomo);
        assertPopup(dial("9198101234"), " 9198101234\n Idea\n Uttar Pradesh", R.drawable.idea);
    }

    @Test
    public void unknownPrefixIsNotFoundAndDialCodesAreIgnored() {
        dial("5551234567");
        assertTrue(ShadowToast.showedToast("Number not found"));
        // Service codes with * or # and numbers containing a space show nothing, not even the
        // not-found toast.
        assertNull(dial("*121#"));
        assertNull(dial("#31#9810123456"));
        assertNull(dial("98101 23456"));
    }

    @Test
    public void contactNameReplacesNumber() {
        FakeDeviceProvider.register();
        // A matching contact replaces only the first line; operator and region still come from the
        // number.
        FakeDeviceProvider.addContact("Ravi Kumar", "+919810123456");
        assertPopup(dial("+919810123456"), " Ravi Kumar\n Airtel\n Delhi", R.drawable.airtel);
    }
}
