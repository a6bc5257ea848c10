/*
 * Dials the number typed into the call screen when the attached view is clicked, using ACTION_CALL
 * so the call starts without a dialer confirmation step; if starting it throws, a short toast is
 * shown and the message is logged.
 */
package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class CallClickListener implements View.OnClickListener {

    final Cool_CallActivity activity;

    CallClickListener(Cool_CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // trim() drops surrounding spaces, so " 12345 " becomes tel:12345, and an empty field
            // yields a bare tel: URI.
            callIntent.setData(Uri.parse("tel:" + activity.numberText.getText().toString().trim()));
            activity.startActivity(callIntent);
        } catch (Exception ex) {
            Toast.makeText(activity, "Sorry, Exception Occured", Toast.LENGTH_SHORT).show();
            Log.e("call exception", ex.getMessage());
        }
    }
}
