/*
 * Validates the add-block dialog and saves the entry. It needs a non-empty trimmed name and a
 * number of at least 10 characters; the first check that fails puts an error on its field and
 * keeps the dialog open. On success the row is inserted through the fragment's blockDatabase, the
 * dialog closes and the fragment reloads its list.
 */
package get.lost.callerinfo.dont.copy.code;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class SaveBlockClickListener implements View.OnClickListener
{
    final AddBlockClickListener owner;
    private final Dialog dialog;

    SaveBlockClickListener(AddBlockClickListener blockClick, Dialog dialog) {
        super();
        this.owner = blockClick;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String number;
        try {
            String name = this.owner.owner.nameInput.getText().toString().trim();
            number = this.owner.owner.numberInput.getText().toString().trim();
            if (name != null && name.length() > 0) {
                if (number != null && number.length() > 0) {
                    // Length counts characters, not digits: "12345" gets the error, while the
                    // 11-character "123-456-789" is accepted.
                    if (number.length() > 0 && number.length() < 10) {
                        this.owner.owner.numberInput.setError("Enter atleast 10 digits");
                    } else {
                        this.owner.owner.blockDatabase.insertCallBlock(name, number);
                        Toast.makeText(this.owner.owner.getActivity(), "saved successfulluy", Toast.LENGTH_SHORT).show();
                        this.dialog.dismiss();
                        this.owner.owner.loadBlockList();
                    }
                } else {
                    this.owner.owner.numberInput.setError("Please enter number");
                }
            } else {
                this.owner.owner.nameInput.setError("Please enter name");
            }
        } catch (Exception e) {
        }
    }
}
