/*
 * Shows the details of one call-log entry picked in Cool_Recent_CallActivity. onCreate binds the
 * views, then reads the HashMap at Cool_Recent_CallActivity.callLogs index selectedIndex by string
 * key and copies its fields into the text and image views. It then hands this activity to the
 * message and call listeners. onResume builds a new OperatorLookup and opens Splash_Screen
 * whenever the "findmobilenumberlocation" database file is absent. The static list and index must
 * be set before this activity starts. Every exception in onCreate is caught and dropped, so bad
 * data leaves fields blank instead of closing the screen.
 */
package get.lost.callerinfo.dont.copy.code;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.Splash_Screen;
import cool.monkey.caller.name.address.incorporation.database.OperatorLookup;

import java.util.HashMap;

public class Cool_CallActivity extends ActionBarActivity {

	double topValue, bottomValue;

	TextView phoneNumberText;

	TextView numberText, operatorText, stateText, dateText, durationText;

	ProgressDialog progressDialog;

	Button messageButton, callButton;

	OperatorLookup operatorLookup;

	int counter;

	ImageView iconImage, callTypeImage;

	/**
	 * Keys into each call-log map; a key missing from an entry makes get return null and the
	 * following toString or unboxing throw, which the catch absorbs, leaving that field and every
	 * later one unset.
	 */
	private static final String KEY_CALL_TYPE = "calltype", KEY_NO = "no",
			KEY_PHONE_NUMBER = "phno", KEY_OPERATOR = "operator",
			KEY_STATE = "state", KEY_DATE = "date", KEY_DURATION = "duration",
			KEY_ICON = "icon", KEY_PATH = "path";

	/**
	 * Must run after setContentView, since the banner is looked up in the inflated layout; one
	 * fresh request is loaded per call.
	 */
	private void loadBannerAd() {
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);

		mAdView.loadAd(new AdRequest.Builder().build());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cool_call_main);

		try {
			phoneNumberText = (TextView) findViewById(R.id.tv1);

			numberText = (TextView) findViewById(R.id.tv2);

			operatorText = (TextView) findViewById(R.id.tv3);

			stateText = (TextView) findViewById(R.id.tv4);

			dateText = (TextView) findViewById(R.id.tv5);

			durationText = (TextView) findViewById(R.id.tv6);

			messageButton = (Button) findViewById(R.id.msg);

			callButton = (Button) findViewById(R.id.call);

			iconImage = (ImageView) findViewById(R.id.icon);

			callTypeImage = (ImageView) findViewById(R.id.calltype);

			try {
				// The action bar is styled only when Splash_Screen.androidVersion is above 3.1;
				// this inner catch keeps an action bar failure from skipping the banner and the
				// data loading below.
				if (Splash_Screen.androidVersion > 3.1) {
					getSupportActionBar().setDisplayHomeAsUpEnabled(true);
					getSupportActionBar().setBackgroundDrawable(
							new ColorDrawable(getResources().getColor(
									R.color.backroundcolor)));
				}
			} catch (Exception e) {

			}

			loadBannerAd();

			try {

				// Both image values are unboxed from Integer and used as drawable resource ids, so
				// a null value throws before any text is set.
				int callTypeDrawable = (Integer) ((HashMap) Cool_Recent_CallActivity.callLogs
						.get(Cool_Recent_CallActivity.selectedIndex)).get(
								KEY_CALL_TYPE);

				int icon = (Integer) ((HashMap) Cool_Recent_CallActivity.callLogs.get(
						Cool_Recent_CallActivity.selectedIndex)).get(KEY_ICON);

				callTypeImage.setImageDrawable(getResources().getDrawable(
						callTypeDrawable));

				iconImage.setImageDrawable(getResources().getDrawable(icon));

				// Fields are filled in this order and share one try, so if the phone number value
				// is null, number, duration, date, operator and state all stay empty.
				phoneNumberText
						.setText(((HashMap) Cool_Recent_CallActivity.callLogs.get(
								Cool_Recent_CallActivity.selectedIndex)).get(
								KEY_PHONE_NUMBER).toString());
				numberText
						.setText(((HashMap) Cool_Recent_CallActivity.callLogs.get(
								Cool_Recent_CallActivity.selectedIndex)).get(
								KEY_NO).toString());

				durationText
						.setText(((HashMap) Cool_Recent_CallActivity.callLogs.get(
								Cool_Recent_CallActivity.selectedIndex)).get(
								KEY_DURATION).toString());

				dateText.setText(((HashMap) Cool_Recent_CallActivity.callLogs.get(
						Cool_Recent_CallActivity.selectedIndex)).get(KEY_DATE)
						.toString());

				operatorText.setText(((HashMap) Cool_Recent_CallActivity.callLogs.get(
						Cool_Recent_CallActivity.selectedIndex)).get(
						KEY_OPERATOR).toString());
				stateText.setText(((HashMap) Cool_Recent_CallActivity.callLogs.get(
						Cool_Recent_CallActivity.selectedIndex)).get(KEY_STATE)
						.toString());

			} catch (Exception e) {

			}

			// clickCount is reset to 0 only when it is 4. Other values are left unchanged.
			if (Cool_Recent_CallActivity.clickCount == 4)
				Cool_Recent_CallActivity.clickCount = 0;

			// Each listener receives only this activity.
			messageButton.setOnClickListener(new MessageClickListener(this));
			callButton.setOnClickListener(new CallClickListener(this));

		} catch (Exception e) {

		}

	}

	@Override
	public void onResume() {

		super.onResume();

		// A new lookup replaces the previous one on every resume, not just the first.
		operatorLookup = new OperatorLookup(this);

		// Go back to the splash screen when the location database is missing
		if (!getApplicationContext().getDatabasePath("findmobilenumberlocation")
				.exists()) {

			// This activity is not finished, so Back returns here, and the check runs again on
			// that resume while the file is still missing.
			startActivity(new Intent(this, Splash_Screen.class));

		}

	}

}
