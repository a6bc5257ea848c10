/*
 * Opens the add-block dialog when the fragment's add icon is tapped, and wires its three buttons
 * to the pick, save and cancel listeners. The dialog's inputs and buttons are stored on the owning
 * BlockNumbersFragment, so onActivityResult and SaveBlockClickListener can reach them later.
 */
package get.lost.callerinfo.dont.copy.code;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cool.monkey.caller.name.address.incorporation.R;

class AddBlockClickListener implements View.OnClickListener
{
    final BlockNumbersFragment owner;

    AddBlockClickListener(BlockNumbersFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onClick(View arg0) {
        Dialog dialog;
        try {
            dialog = new Dialog(this.owner.getActivity());
            dialog.setContentView(R.layout.cool_insert);
            dialog.setTitle("Add Blocked Contact");
            // Each click rebinds these fragment fields to the new dialog's views, replacing those
            // from any earlier dialog.
            this.owner.nameInput = (EditText) dialog.findViewById(R.id.contact_name);
            this.owner.numberInput = (EditText) dialog.findViewById(R.id.phone_number);
            this.owner.addContactButton = (Button) dialog.findViewById(R.id.add_contact);
            this.owner.addContactButton.setOnClickListener(new PickContactClickListener(this));
            this.owner.blockButton = (Button) dialog.findViewById(R.id.btn_block);
            this.owner.blockButton.setOnClickListener(new SaveBlockClickListener(this, dialog));
            dialog.show();
            this.owner.cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
            this.owner.cancelButton.setOnClickListener(new CancelDialogClickListener(this, dialog));
        } catch (Exception e) {
            Toast.makeText(this.owner.getActivity(), "exception", Toast.LENGTH_SHORT).show();
        }
    }
}
