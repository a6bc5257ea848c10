package get.lost.callerinfo.dont.copy.code;

import android.view.View;

// adds a listener to the outgoing calls switch that saves its state
class OutCheckListener implements View.OnClickListener {
	final Cool_SettingActivity activity;
		
	OutCheckListener(final Cool_SettingActivity activity){
			this.activity = activity;
		}
		
	@Override
		public void onClick(View v) {
			// Every click saves the switch's current state under "outChecked" through the
			// activity's shared editor, committed immediately.
			if(activity.outgoingSwitch.isChecked()){
				activity.editor.putBoolean("outChecked", true);
				activity.editor.commit();
				
			}else{
				// save preferences
				activity. editor.putBoolean("outChecked", false);
				activity.editor.commit();
				
			}
		}
		
}
