/*
 * Hosts a ViewPager of ContactsPagerAdapter pages plus an options-menu dialog for entering a
 * contact name and number to block. onCreate starts StartApp ads, sets up the pager and opens a
 * CallDatabase that onDestroy closes. The addnumber menu item builds the dialog and stores its two
 * edit fields in activity fields. onActivityResult later fills those fields from a returned
 * contact URI, so it only has an effect after the dialog has been created.
 */
package get.lost.callerinfo.dont.copy.code;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.adapter.ContactsPagerAdapter;
import cool.monkey.caller.name.address.incorporation.database.CallDatabase;

@SuppressLint("NewApi")
public class Cool_Contact_BlockActivity extends FragmentActivity {

	private ActionBar actionBar;

	private ContactsPagerAdapter pagerAdapter;

	Button addContactButton, blockButton, cancelButton;

	EditText contactNameEdit, phoneNumberEdit;

	ListView blockListView;

	BlockNumbersFragment blockNumbersFragment;

	Cursor cursor;

	protected int requestCode;

	/**
	 * Built at field initialization, before onCreate, with this activity as context.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	CallDatabase blockDatabase;

	Integer savedRequest;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		try {
			// The parameter shadows the field, so this.requestCode is needed; whatever starts the
			// pick must use the field's value, and a canceled result is ignored.
			if (requestCode == this.requestCode && resultCode == RESULT_OK) {

				// The returned URI is queried with no projection, so all of its columns are
				// available to the reads below.
				Cursor cur = getContentResolver().query(data.getData(), null,
						null, null, null);

				if (cur.getCount() > 0) {

					// Each row overwrites the two edit fields, so with two rows the dialog shows
					// the second row's name and number.
					while (cur.moveToNext()) {

						// Retrieves the name from the cursor
						String queryName = cur
								.getString(cur
										.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

						// Retrieves the phone number from the cursor
						String queryPhoneNumber = cur
								.getString(cur
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

						// If the dialog was never opened these fields are null and setText throws,
						// which the catch absorbs.
						contactNameEdit.setText(queryName);
						phoneNumberEdit.setText(queryPhoneNumber);
					}
				}
				cur.close();

			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();

		// Runs after the default back handling, so the ad sees the back press after the activity
		// has been told to finish.
		startAppAd.onBackPressed();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cool_stdcodes);

		// The SDK must be initialized before the ad created at field time can load.
		StartAppSDK.init(this, getString(R.string.ApplicationID), true);

		StartAppAd.disableSplash();

		startAppAd.loadAd();

		try {

			ViewPager pager = (ViewPager) findViewById(R.id.pager);

			// The pager and database share one try, so a pager failure leaves blockDatabase null
			// and onDestroy skips closing it.
			pager.setAdapter(new ContactsPagerAdapter(getSupportFragmentManager()));

			// The database is opened here and held in blockDatabase.
			blockDatabase = new CallDatabase(this);

			blockDatabase.open();

		} catch (Exception e) {

		}

	}

	@Override
	protected void onDestroy() {
		// Releases the database opened in onCreate.
		if (blockDatabase != null)
			blockDatabase.close();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.addcontact_block, menu);

		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// A new dialog is built on every selection, replacing the edit and button fields from any
		// earlier one.
		if (item.getItemId() == R.id.addnumber) {

			try {

				final Dialog dialog = new Dialog(this);

				dialog.setContentView(R.layout.cool_insert);

				dialog.setTitle("Add Blocked Contact");

				contactNameEdit = (EditText) dialog
						.findViewById(R.id.contact_name);

				phoneNumberEdit = (EditText) dialog
						.findViewById(R.id.phone_number);

				addContactButton = (Button) dialog
						.findViewById(R.id.add_contact);

				addContactButton
						.setOnClickListener(new AddContactClickListener(this));

				blockButton = (Button) dialog.findViewById(R.id.btn_block);

				// The save listener receives the dialog as well as the activity.
				blockButton.setOnClickListener(new SaveContactListener(this,
						dialog));

				dialog.show();

				// Looked up after show; the content view was set earlier, so the button already
				// exists.
				cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);

				cancelButton
						.setOnClickListener(new DismissListener(this, dialog));

				// Consumes the selection; if anything above throws, the item falls through to the
				// default handling instead.
				return true;

			} catch (Exception e) {

			}

		}

		return super.onOptionsItemSelected(item);

	}

}
