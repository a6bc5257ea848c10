/*
 * Saves the spinner's selected position as a string under pos in activity.prefs, committing on
 * every selection; clearing the selection stores nothing.
 */
package get.lost.callerinfo.dont.copy.code;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

// saves the position selected in the settings spinner
class SettingsSpinnerListener implements AdapterView.OnItemSelectedListener {
	final Cool_SettingActivity activity;
		
	SettingsSpinnerListener(final Cool_SettingActivity activity){
			this.activity = activity;
		}
		
	@Override
	public void onItemSelected(AdapterView parent, View view, int pos,
			long id) {
		
		// save selected spinner value
		
		SharedPreferences.Editor editor = activity.prefs.edit();
		
		// The position is stored as text, e.g. position 2 is saved as "2", so readers must parse
		// it back.
		editor.putString("pos", String.valueOf(pos));
		editor.commit();
		
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
		
	}
	
}
