/*
 * Lists the device's contacts that have phone numbers, together with a mobile operator, a region
 * and an operator icon worked out from each number. It also offers call, message and block actions
 * on them. onCreate opens the block-list CallDatabase and starts ContactsLoadTask. loadContacts
 * walks the contacts provider and takes each contact's first number as digits. It cuts out an
 * operator series code, looks the code up through OperatorLookup and appends one map per contact
 * to the static contactList under the *_KEY names. The context menu acts on the row at
 * selectedIndex, and onDestroy closes the database.
 */
package get.lost.callerinfo.dont.copy.code;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.ShareActionProvider;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.database.CallDatabase;
import cool.monkey.caller.name.address.incorporation.database.OperatorLookup;
import cool.monkey.caller.name.address.incorporation.model.OperatorInfo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class Cool_All_ContactsActivity extends ActionBarActivity {

	/**
	 * Map keys for the rows of contactList; loadContacts writes only name, no, operator, state and
	 * icon.
	 */
	private static final String DATE_KEY = "date";
	private static final String DURATION_KEY = "duration";
	private static final String ICON_KEY = "icon";
	private static final String NAME_KEY = "name";
	private static final String NUMBER_KEY = "no";
	private static final String OPERATOR_KEY = "operator";
	private static final String PHONE_KEY = "phno";
	private static final String STATE_KEY = "state";

	ListView contactListView;
	public Context appContext;

	Cursor contactsCursor, phoneCursor;
	CallDatabase blockList;
	AssetManager assets;
	int count, currentIndex = 0;
	ProgressDialog progressDialog;

	InputStream inputStream;
	TextView infoText;

	/**
	 * Static, so it outlives a single activity instance; loadContacts only appends to it.
	 */
	static ArrayList contactList = new ArrayList();
	boolean isLoading;
	Intent intent;

	String unusedText, labelText, pendingLabel, extraText, selectedName, contactName, selectedNumber, phoneNumber, operatorCode;

	Boolean likeEnabled = false, adsLoaded = false, validNumber = true;
	/**
	 * selectedIndex is the row that onContextItemSelected reads and must point at a valid entry of
	 * contactList before a menu item is chosen.
	 */
	static int selectedIndex, clickCount = 2;

	LayoutInflater inflater;
	SharedPreferences preferences;
	SharedPreferences.Editor prefsEditor;
	
	private ShareActionProvider shareActionProvider;
	
	  InterstitialAd interstitialAd;
	/**
	 * Must run after setContentView, since it finds the banner view; the interstitial's listener
	 * gets this activity.
	 */
	private void setupAds() {
			AdView adBanner = (AdView) findViewById(R.id.google_ad_banner);
		adBanner.loadAd(new AdRequest.Builder().build());

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		interstitialAd.setAdListener(new InterstitialListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	private StartAppAd startAppAd = new StartAppAd(this);
	List operatorInfos;

	OperatorLookup operatorLookup;

	/**
	 * Runs the provider queries on the calling thread and swallows any error; if one occurs
	 * partway, contacts already added stay in contactList and the main cursor is closed in the
	 * catch.
	 */
	final void loadContacts() {
		try {
			// Index 0 is the fallback icon for numbers with no match, and info.getIconValue()
			// indexes this array directly, so the order of entries must match the lookup data.
			Integer[] imageArray = { R.drawable.invalid, R.drawable.aircel, R.drawable.airtel, R.drawable.bsnlcdma, R.drawable.bsnlgsm, 
					R.drawable.datacom, R.drawable.mtnldolphin, R.drawable.etisalatindia, R.drawable.idea, R.drawable.loopmobile, 
					R.drawable.mtsindia, R.drawable.pingcdma, R.drawable.reliancemobilecdma, R.drawable.reliancemobilegsm,
					R.drawable.spicecommunications, R.drawable.stel, R.drawable.ttewntyfour, R.drawable.tatadocomo, R.drawable.tataindicom,
					R.drawable.uninor, R.drawable.virginmobilecdma, R.drawable.virginmobilegsm, R.drawable.vodafone, R.drawable.videoconmobile,
					R.drawable.reliancejio};

			contactsCursor = getApplicationContext().getContentResolver().query(Contacts.CONTENT_URI, null, null, null, null);
			while (contactsCursor.moveToNext()) {
				String contactId = contactsCursor.getString(contactsCursor.getColumnIndexOrThrow(Contacts._ID));
				String hasPhone = contactsCursor.getString(contactsCursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER));
				// Contacts whose HAS_PHONE_NUMBER is not "1" are skipped without a row.
				if (hasPhone.equalsIgnoreCase("1")) {
					phoneCursor = getApplicationContext().getContentResolver()
							.query(Phone.CONTENT_URI,
									null,
									Phone.CONTACT_ID
											+ " = " + contactId, null, null);
					// Only the first number of each contact is used; a contact with no number rows
					// is skipped.
					if (!phoneCursor.moveToFirst()) {
						phoneCursor.close();
						continue;
					}
					try {
						phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.NUMBER));
						// Keeps digits only, so "+91 12345-67890" becomes "911234567890".
						phoneNumber = phoneNumber.replaceAll("[^0-9]", "");
					} catch (Exception ignored) {
					}
					phoneCursor.close();
					try {
						contactName = contactsCursor.getString(contactsCursor.getColumnIndex(Contacts.DISPLAY_NAME));
					} catch (Exception ignored) {
					}

					// Reset for each contact, since the field carries over from the previous one.
					validNumber = true;

					HashMap hashMap = new HashMap();

					// take the operator series that follows the country or trunk prefix
					if (phoneNumber.length() > 0 && phoneNumber.length() > 4) {
						// Worked cases: "911234567890" (over 10 digits, starts with 91) gives
						// "1234"; "01234567890" falls to the leading-0 branch and gives "1234";
						// "9876543210" reaches the last branch and gives "9876"; "00123" matches
						// "001" but substring(3, 6) throws, so the number is marked invalid.
						try {
							if (phoneNumber.contains("+91")) {
								operatorCode = phoneNumber.substring(3, 7);
							} else if (phoneNumber.contains("+1")) {
								operatorCode = phoneNumber.substring(2, 5);
							} else if (phoneNumber.contains("+001")) {
								operatorCode = phoneNumber.substring(4, 7);
							} else if (phoneNumber.length() > 10 && phoneNumber.substring(0, 2).contains("91")) {
								operatorCode = phoneNumber.substring(2, 6);
							} else if (phoneNumber.substring(0, 1).contains("1")) {
								operatorCode = phoneNumber.substring(1, 4);
							} else if (phoneNumber.substring(0, 3).contains("001")) {
								operatorCode = phoneNumber.substring(3, 6);
							} else if (phoneNumber.substring(0, 1).contains("0")) {
								operatorCode = phoneNumber.substring(1, 5);
							} else if (phoneNumber.substring(0, 1).contains("+")) {
								operatorCode = phoneNumber.substring(1, 5);
							} else {
								operatorCode = phoneNumber.substring(0, 4);
							}
						} catch (Exception e) {
							validNumber = false;
							;
						}
					} else {
						validNumber = false;
					}

					boolean operatorNotFound = true;
					if (validNumber) {
						try {
							// A new lookup per contact with the cut-out code; each returned entry
							// overwrites operator, state and icon, so when several match, the last
							// one's values stay.
							operatorInfos = new OperatorLookup(appContext).getOperators(operatorCode);
							if (operatorInfos.size() > 0)
								for (Object operatorInfo : operatorInfos) {
									OperatorInfo info = (OperatorInfo) operatorInfo;
									String logMessage = (new StringBuilder())
											.append("OperatorName: ")
											.append(info.getOperatorName()).append(" ,State Name: ")
											.append(info.getStateName()).append(" ,Icon Val: ")
											.append(info.getIconValue()).toString();
									hashMap.put(OPERATOR_KEY, info.getOperatorName());
									hashMap.put(STATE_KEY, info.getStateName());
									// An icon value outside 0..24 throws, the catch below sets the
									// not-found flag, and the fallback values then replace
									// whatever was already put.
									hashMap.put(ICON_KEY, Integer.valueOf(imageArray[info.getIconValue()]));
									Log.d("Name: ", logMessage);
									operatorNotFound = false;
								}

							else {
								operatorNotFound = true;
							}
						} catch (Exception e) {
							operatorNotFound = true;
						}
					} else {
						operatorNotFound = true;
					}

					if (operatorNotFound) {
						// Fallback row: fixed text, an empty state and the icon at index 0.
						hashMap.put(OPERATOR_KEY, "Number not found.");
						hashMap.put(STATE_KEY, "");
						hashMap.put(ICON_KEY, imageArray[0]);
					}

					try {
						// Name and number are stored for every contact that has a number row,
						// whether an operator was found or not.
						hashMap.put(NAME_KEY, contactName);
						hashMap.put(NUMBER_KEY, phoneNumber);

						contactList.add(hashMap);
					} catch (Exception ignored) {

					}
				}
			}
			contactsCursor.close();

			return;
		} catch (Exception ignore) {
			if (contactsCursor != null)
				contactsCursor.close();
		}

		return;
	}

	@Override
	protected void onDestroy() {
		// Releases the block-list database opened in onCreate.
		if (blockList != null)
			blockList.close();
		super.onDestroy();
	}

	public void onBackPressed() {
		super.onBackPressed();
		startAppAd.onBackPressed();
	}

	public boolean onContextItemSelected(MenuItem item) {

		// Both values come from the row at selectedIndex and are used by all three actions.
		selectedName = ((HashMap) contactList.get(selectedIndex)).get(NAME_KEY).toString();
		selectedNumber = ((HashMap) contactList.get(selectedIndex)).get(NUMBER_KEY).toString();
		// The titles must stay the same strings that onCreateContextMenu adds; any other item
		// returns false so it is handled elsewhere.
		if (item.getTitle() == "Call") {
			try {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:" + selectedNumber));
				startActivity(callIntent);
			} catch (Exception ignored) {
			}
		} else if (item.getTitle() == "Message") {
			try {
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				sendIntent.putExtra("sms_body", ""); 
				sendIntent.putExtra("address", selectedNumber); 
				sendIntent.setType("vnd.android-dir/mms-sms");
				startActivity(sendIntent);
				
			} catch (Exception ignored) {
				
			}
		} else if (item.getTitle() == "Add to Block list") {
			try {

				// A contact whose display name is just its number is stored under "Unknown".
				if (selectedName.equals(selectedNumber))
					selectedName = "Unknown";

				// Writes to the database opened in onCreate; a failure skips the toast silently.
				blockList.insertCallBlock(selectedName, selectedNumber);
				Toast.makeText(getApplicationContext(), "Contact added to Blocklist.", Toast.LENGTH_SHORT).show();
			} catch (Exception ignored) {
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Any exception inside the outer try skips the rest of setup without notice, so the order
	 * matters: views are found after setContentView and the database is opened before the list
	 * gets its menu.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cool_allcall_logs);

		// The SDK is initialised before its ad is loaded.
		StartAppSDK.init(Cool_All_ContactsActivity.this, getString(R.string.ApplicationID), true);
		StartAppAd.disableSplash();

		startAppAd.loadAd();

		try {
			appContext = getApplicationContext();
			preferences = PreferenceManager.getDefaultSharedPreferences(this);
			prefsEditor = preferences.edit();

			infoText = (TextView) findViewById(R.id.info);
			contactListView = (ListView) findViewById(R.id.calllog_listview);

			blockList = new CallDatabase(this);
			blockList.open();
			
			registerForContextMenu(contactListView);

			try {
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.backroundcolor)));
			} catch (Exception ignored) {
			}
			try{
			  // The task is started without waiting for it; an exception while starting it is
			  // ignored and setup continues.
			  new ContactsLoadTask(this).execute(new String[0]);
			} catch (Exception ignore) {
			}
			
			setupAds();
			 contactListView.setOnItemLongClickListener(new ContactsLongClickListener(Cool_All_ContactsActivity.this));
			 contactListView.setOnItemClickListener(new ContactsItemClickListener(Cool_All_ContactsActivity.this));

		} catch (Exception ignored) {
		}
	}

	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("Context Menu");
		// All three items share group 0, the view id and order 0, so onContextItemSelected tells
		// them apart only by title.
		menu.add(0, v.getId(), 0, "Call");
		menu.add(0, v.getId(), 0, "Message");
		menu.add(0, v.getId(), 0, "Add to Block list");
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.share, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {

		case R.id.menu_like:
			// The shared text is the store listing link built from this app's package name.
			String uri = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
		    shareIntent.putExtra(Intent.EXTRA_TEXT, uri);
				startActivity(Intent.createChooser(shareIntent, "Application Share"));
				// The share chooser handles the item.
				result = true;
			break;
		default:
			// Any other item, such as the home or up button, goes to the superclass.
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
}
