/*
 * Handles the save button of an add-to-block dialog: name and number are read trimmed, each empty
 * field gets its own error, and a number shorter than 10 characters is rejected before anything is
 * stored. On success it relaunches Cool_Contact_BlockActivity and finishes the current instance.
 */
package get.lost.callerinfo.dont.copy.code;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Validates the dialog's name and number, then saves them through blockDatabase.
 */
class SaveContactListener implements View.OnClickListener {

    final Cool_Contact_BlockActivity activity;
    private final Dialog dialog;

    SaveContactListener(Cool_Contact_BlockActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            String contactText = activity.contactNameEdit.getText().toString().trim();
            String phoneNumber = activity.phoneNumberEdit.getText().toString().trim();

            if (contactText != null && contactText.length() > 0) {
                if (phoneNumber != null && phoneNumber.length() > 0) {
                    // Length counts characters, not digits: "12345" fails with 5, while "+1 555
                    // 0100" passes with 11 characters.
                    if ((phoneNumber != null && phoneNumber.length() > 0) && (phoneNumber.length() < 10)) {
                        activity.phoneNumberEdit.setError("Enter atleast 10 digits");
                    } else {
                        // Only this branch writes: the insert happens before the toast, dismissal
                        // and relaunch, and an exception anywhere in the click is swallowed
                        // without feedback.
                        activity.blockDatabase.insertCallBlock(contactText, phoneNumber);

                        Toast.makeText(activity.getApplicationContext(), "saved successfulluy", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        activity.startActivity(new Intent(activity, Cool_Contact_BlockActivity.class));
                        activity.finish();
                    }
                } else {
                    activity.phoneNumberEdit.setError("Please enter number");
                }

            } else

            {
                activity.contactNameEdit.setError("Please enter name");
            }
        } catch (Exception ex) {


        }

    }

}
