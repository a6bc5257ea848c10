/*
 * Shows one contact from Cool_All_ContactsActivity.contactList at selectedIndex in the same layout
 * as call details. The name goes in the first text view, and the call-type image, date and
 * duration views are hidden. The map is read by string key and its values are copied into the
 * views. onResume rebuilds an OperatorLookup and opens Splash_Screen when the location database
 * file is absent. View lookup, the banner and listener setup are outside any try here, so an
 * exception in them is not caught.
 */
package get.lost.callerinfo.dont.copy.code;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.Splash_Screen;
import cool.monkey.caller.name.address.incorporation.database.OperatorLookup;

import java.util.HashMap;

public class Cool_Contact_CallActivity extends ActionBarActivity {

	double topValue, bottomValue;

	TextView nameText;

	TextView numberText, operatorText, stateText, dateText, durationText;

	ProgressDialog progressDialog;

	Button messageButton, callButton;

	OperatorLookup operatorLookup;

	int counter;

	ImageView iconImage, callTypeImage;

	/**
	 * Keys into each contact map; an absent key gives null and the following toString or unboxing
	 * throws inside the try below.
	 */
	private static final String KEY_CALL_TYPE = "calltype", KEY_NO = "no",
			KEY_PHONE_NUMBER = "phno", KEY_OPERATOR = "operator",
			KEY_NAME = "name", KEY_STATE = "state", KEY_DATE = "date",
			KEY_DURATION = "duration", KEY_ICON = "icon", KEY_PATH = "path";

	private void loadBannerAd() {
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);

		mAdView.loadAd(new AdRequest.Builder().build());

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cool_call_main);

		nameText = (TextView) findViewById(R.id.tv1);

		numberText = (TextView) findViewById(R.id.tv2);

		operatorText = (TextView) findViewById(R.id.tv3);

		stateText = (TextView) findViewById(R.id.tv4);

		dateText = (TextView) findViewById(R.id.tv5);

		durationText = (TextView) findViewById(R.id.tv6);

		messageButton = (Button) findViewById(R.id.msg);

		callButton = (Button) findViewById(R.id.call);

		iconImage = (ImageView) findViewById(R.id.icon);

		callTypeImage = (ImageView) findViewById(R.id.calltype);

		loadBannerAd();

		try {

			// Read first, so if the icon value is null or the index is bad, nothing after it in
			// this try runs, including hiding the three views and styling the action bar.
			int icon = (Integer) ((HashMap) Cool_All_ContactsActivity.contactList.get(
					Cool_All_ContactsActivity.selectedIndex)).get(KEY_ICON);

			// A contact has no call type, date or duration
			callTypeImage.setVisibility(View.GONE);

			iconImage.setImageDrawable(getResources().getDrawable(icon));

			nameText.setText(((HashMap) Cool_All_ContactsActivity.contactList.get(
					Cool_All_ContactsActivity.selectedIndex)).get(KEY_NAME)
					.toString());
			numberText.setText(((HashMap) Cool_All_ContactsActivity.contactList.get(
					Cool_All_ContactsActivity.selectedIndex)).get(KEY_NO)
					.toString());

			durationText.setVisibility(View.GONE);

			dateText.setVisibility(View.GONE);

			operatorText.setText(((HashMap) Cool_All_ContactsActivity.contactList.get(
					Cool_All_ContactsActivity.selectedIndex)).get(KEY_OPERATOR)
					.toString());
			stateText.setText(((HashMap) Cool_All_ContactsActivity.contactList.get(
					Cool_All_ContactsActivity.selectedIndex)).get(KEY_STATE)
					.toString());

			// The action bar is styled only when Splash_Screen.androidVersion exceeds 3.1, and
			// only if every read above succeeded.
			if (Splash_Screen.androidVersion > 3.1) {
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				getSupportActionBar().setBackgroundDrawable(
						new ColorDrawable(getResources().getColor(
								R.color.backroundcolor)));
			}

		} catch (Exception e) {

		}

		// clickCount is reset to 0 only when it is 4.
		if (Cool_All_ContactsActivity.clickCount == 4)
			Cool_All_ContactsActivity.clickCount = 0;

		// Each listener receives only this activity.
		messageButton.setOnClickListener(new ContactMessageClickListener(this));
		callButton.setOnClickListener(new ContactCallListener(this));

	}

	@Override
	public void onResume() {

		super.onResume();

		// A fresh lookup replaces the previous one on every resume.
		operatorLookup = new OperatorLookup(this);

		// Go back to the splash screen when the location database is missing
		if (!getApplicationContext().getDatabasePath("findmobilenumberlocation")
				.exists()) {

			// This activity stays open, so returning here repeats the check.
			startActivity(new Intent(this, Splash_Screen.class));

		}

	}

}
