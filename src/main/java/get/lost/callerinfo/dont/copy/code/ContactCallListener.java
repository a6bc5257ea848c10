/*
 * Starts a phone call to the trimmed number in the contact-call screen's numberText when clicked,
 * showing a short toast if starting the call throws.
 */
package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class ContactCallListener implements View.OnClickListener {

    final Cool_Contact_CallActivity activity;

    ContactCallListener(Cool_Contact_CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + activity.numberText.getText().toString().trim()));
            // ACTION_CALL needs the CALL_PHONE permission; without it startActivity throws a
            // SecurityException, which lands in the catch below.
            activity.startActivity(callIntent);
        } catch (Exception ex) {
            Toast.makeText(activity, "Sorry, Exception Occured", Toast.LENGTH_SHORT).show();
        }
    }
}
