/*
 * Loads contacts off the main thread for Cool_All_ContactsActivity. onPreExecute shows a
 * non-cancelable progress dialog. doInBackground clears the static contactList and calls the
 * activity's loadContacts to refill it. onPostExecute dismisses the dialog and either sets a
 * ContactsAdapter over the list or shows a message in infoText.
 */
package get.lost.callerinfo.dont.copy.code;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

class ContactsLoadTask extends AsyncTask
{
    final Cool_All_ContactsActivity owner;

    ContactsLoadTask(Cool_All_ContactsActivity activity) {
        super();
        this.owner = activity;
    }

    protected String loadContactsInBackground(String... params) {
        try {
            // Cleared first so a repeated run does not append to the previous results.
            Cool_All_ContactsActivity.contactList.clear();
        } catch (Exception e) {
        }
        try {
            this.owner.loadContacts();
        } catch (Exception e) {
            e.toString();
        }
        // The activity's operatorCode is returned and handed to showContacts as its argument.
        return this.owner.operatorCode;
    }

    protected void showContacts(String operatorCode) {
        try {
            if (owner.progressDialog.isShowing()) {
                owner.progressDialog.dismiss();
            }
            // An empty list, including one left empty by a failed load, shows the no-contacts
            // message.
            if (Cool_All_ContactsActivity.contactList.size() > 0) {
                try {
                    owner.contactListView.setAdapter(new ContactsAdapter(owner, owner.appContext, Cool_All_ContactsActivity.contactList));
                } catch (Exception e) {
                    try {
                        owner.infoText.setText("Exception occured while retriving your contacts.");
                        owner.infoText.setVisibility(View.VISIBLE);
                    } catch (Exception e2) {
                    }
                }
            } else {
                owner.infoText.setText("NO CONTACTS EXISTS.");
                owner.infoText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e4) {
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadContactsInBackground((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs on the main thread, so showContacts may touch the dialog and the views.
        showContacts((String) result);
    }

    @Override
    protected void onPreExecute() {
        try {
            this.owner.progressDialog = new ProgressDialog(this.owner);
            this.owner.progressDialog.setCancelable(false);
            this.owner.progressDialog.setMessage("Please wait...");
            this.owner.progressDialog.show();
        } catch (Exception e) {
        }
    }
}
