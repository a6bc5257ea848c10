/*
 * The pick targets phone data rows, not whole contacts, so the chosen entry names a single number.
 * The activity's requestCode lets its result handler tell this pick apart from other requests.
 */
package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Starts the phone-contact picker; Cool_Contact_BlockActivity.onActivityResult fills the dialog.
 */
class AddContactClickListener implements View.OnClickListener {
    final Cool_Contact_BlockActivity activity;

    AddContactClickListener(Cool_Contact_BlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI), activity.requestCode);
    }
}
