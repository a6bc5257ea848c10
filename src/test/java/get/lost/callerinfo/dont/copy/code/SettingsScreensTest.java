/*
 * Sets the app's default shared preferences to known values before each test, then builds each
 * settings activity with Robolectric and checks that it shows those values. The first test also
 * flips the widgets and checks that the changes reach the same preferences. The second test checks
 * the preference screen's list against the fixed TOP, CENTER, BOTTOM and 0, 1, 2 arrays, and
 * checks that the ResourceIds constants match the generated R ids.
 */
package get.lost.callerinfo.dont.copy.code;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.Spinner;
import android.widget.Switch;

import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.ResourceIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 12 and 13: the settings screen and the preference screen over the same default preferences. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    SharedPreferences prefs;

    @Before
    public void presetPrefs() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit() writes before the activity is built, so onCreate reads these values. "2" is the
        // third value, which maps to "BOTTOM" in both screens.
        prefs.edit().putBoolean("inChecked", false).putBoolean("outChecked", true).putString("pos", "2").commit();
    }

    @Test
    public void settingScreenShowsAndSavesPreferences() {
        // setup() runs create, start and resume, so the views exist and have already taken their
        // state from prefs.
        Cool_SettingActivity activity = Robolectric.buildActivity(Cool_SettingActivity.class).setup().get();
        Switch incoming = (Switch) activity.findViewById(R.id.incoming);
        Switch outgoing = (Switch) activity.findViewById(R.id.outgoing);
        Spinner position = (Spinner) activity.findViewById(R.id.infoPos);
        assertFalse(incoming.isChecked());
        assertTrue(outgoing.isChecked());
        assertEquals("BOTTOM", position.getSelectedItem());

        // Each click flips a switch: incoming goes from false to true, and outgoing goes from true
        // to false.
        incoming.performClick();
        outgoing.performClick();
        // Index 1 is CENTER, and the screen is expected to store the index as the string "1".
        position.setSelection(1);
        // Runs the main looper's pending tasks, so callbacks posted by the clicks and the
        // selection have run before prefs is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Each default is the opposite of the expected value, so a key that was never written
        // fails the check.
        assertTrue(prefs.getBoolean("inChecked", false));
        assertFalse(prefs.getBoolean("outChecked", true));
        assertEquals("1", prefs.getString("pos", null));
    }

    @Test
    public void preferenceScreenShowsSameKeysOverPinnedArrays() {
        PreferenceClass activity = Robolectric.buildActivity(PreferenceClass.class).setup().get();
        assertFalse(((CheckBoxPreference) activity.findPreference("inChecked")).isChecked());
        assertTrue(((CheckBoxPreference) activity.findPreference("outChecked")).isChecked());
        ListPreference pos = (ListPreference) activity.findPreference("pos");
        // getEntry finds "2" in the entry values at index 2 and returns the entry at that index,
        // "BOTTOM".
        assertEquals("BOTTOM", pos.getEntry());
        assertArrayEquals(new String[] {"TOP", "CENTER", "BOTTOM"}, pos.getEntries());
        assertArrayEquals(new String[] {"0", "1", "2"}, pos.getEntryValues());
        // Code that uses the ResourceIds constants gets the same arrays only while these equal the
        // generated R ids.
        assertEquals(R.array.callerinfoPos, ResourceIds.callerinfoPos);
        assertEquals(R.array.positionValues, ResourceIds.positionValues);
        assertArrayEquals(pos.getEntries(), activity.getResources().getStringArray(ResourceIds.callerinfoPos));
    }
}
