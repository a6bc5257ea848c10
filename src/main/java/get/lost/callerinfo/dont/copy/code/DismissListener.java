/*
 * Closes the dialog given at construction when the attached view is clicked, leaving the
 * block-contact activity and its state untouched.
 */
package get.lost.callerinfo.dont.copy.code;

import android.app.Dialog;
import android.view.View;

class DismissListener implements View.OnClickListener {

    final Cool_Contact_BlockActivity activity;
    private final Dialog dialog;

    DismissListener(Cool_Contact_BlockActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
