/*
 * Builds a view intent with the SMS and MMS type, an empty sms_body extra and the number under
 * address, then starts it from the activity. Trimming drops spaces around the shown number first.
 */
package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;
import android.view.View;

/**
 * Opens a new text message to the number shown in numberText.
 */
class ContactMessageClickListener implements View.OnClickListener {
    final Cool_Contact_CallActivity activity;

    ContactMessageClickListener(Cool_Contact_CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.putExtra("sms_body", "");
        sendIntent.putExtra("address", activity.numberText.getText().toString().trim());
        sendIntent.setType("vnd.android-dir/mms-sms");
        activity.startActivity(sendIntent);
    }
}
