/*
 * Dismisses the exit screen's alert dialog when a dialog button is pressed. It closes the
 * AlertDialog given at construction, not the dialog passed to the callback.
 */
package get.lost.callerinfo.dont.copy.code;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener
{
    final App_Exit owner;
    private final AlertDialog dialog;

    ExitDialogClickListener(App_Exit exit, AlertDialog alertDialog) {
        super();
        this.owner = exit;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}
