package get.lost.callerinfo.dont.copy.code;

import android.view.View;

// adds a listener to the incoming calls switch that saves its state
class InCheckListener implements View.OnClickListener {
	final Cool_SettingActivity activity;
		
	InCheckListener(final Cool_SettingActivity activity){
			this.activity = activity;
		}
		
	@Override
		public void onClick(View v) {
			// Every click saves the switch's current state under "inChecked" through the
			// activity's shared editor, committed immediately.
			if (activity.incomingSwitch.isChecked()) {
				
				activity.editor.putBoolean("inChecked", true);
				activity.editor.commit();
				
			} else {
				// save preferences
				activity. editor.putBoolean("inChecked", false);
				activity.editor.commit();
			}
		}
}
