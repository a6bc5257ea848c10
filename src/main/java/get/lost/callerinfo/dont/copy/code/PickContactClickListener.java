/*
 * Reaches the fragment through owner.owner, the dialog listener's own owner. The pick starts from
 * that fragment with its requestCode, so the result returns to the fragment rather than to its
 * activity.
 */
package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Starts the phone-contact picker; BlockNumbersFragment.onActivityResult fills the dialog.
 */
class PickContactClickListener implements View.OnClickListener {
    final AddBlockClickListener owner;

    PickContactClickListener(AddBlockClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.startActivityForResult(new Intent(Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI), owner.owner.requestCode);
    }
}
