/*
 * Closes the add-block dialog when its cancel button is tapped; nothing is written to the
 * database.
 */
package get.lost.callerinfo.dont.copy.code;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener
{
    final AddBlockClickListener owner;
    private final Dialog dialog;

    CancelDialogClickListener(AddBlockClickListener blockClick, Dialog dialog) {
        super();
        this.owner = blockClick;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        this.dialog.dismiss();
    }
}
