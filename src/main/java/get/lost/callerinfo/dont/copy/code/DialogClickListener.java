/*
 * Dialog click listener holding the search activity; onClick ignores both the dialog and which
 * button was pressed.
 */
package get.lost.callerinfo.dont.copy.code;

import android.content.DialogInterface;

class DialogClickListener implements android.content.DialogInterface.OnClickListener {
	final Cool_Search_CallActivity activity;

	DialogClickListener(final Cool_Search_CallActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		
	}
	
}
