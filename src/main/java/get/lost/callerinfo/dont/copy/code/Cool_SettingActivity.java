/*
 * Settings screen for the call overlay. It reads the inChecked and outChecked flags (default true)
 * and the pos string (default "0") from the default shared preferences. It shows them in two
 * switches and a position spinner, and hands this activity to InCheckListener, OutCheckListener
 * and SettingsSpinnerListener to react to changes. OutgoingCallReceiver reads the same three keys
 * when a call is dialled.
 */
package get.lost.callerinfo.dont.copy.code;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import cool.monkey.caller.name.address.incorporation.IncomingCallReceiver;
import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.util.SpinnerAdapterBuilder;

import java.util.List;

@SuppressLint("NewApi")
public class Cool_SettingActivity extends ActionBarActivity {

	SharedPreferences.Editor editor;
	SharedPreferences prefs;
	int spinnerPosition;
	Context context;
	boolean saved = false;
	private ToggleButton toggleButton;
	private Button backButton, closeButton;
	private TextView infoView;
	Spinner positionSpinner;
	String selectedPosition;
	int unusedCount;
	Switch incomingSwitch, outgoingSwitch;
	private boolean outgoingChecked, incomingChecked;
	IncomingCallReceiver incomingReceiver;
	OutgoingCallReceiver outgoingReceiver;
	private StartAppAd startAppAd = new StartAppAd(this);
	cool.monkey.caller.name.address.incorporation.database.OperatorLookup database;
	List list;
	private boolean flagI;
	Boolean flagB,flagW,flagT,flagX;
	/**
	 * The order must match the receiver's gravity choice: position 0 is top, 1 is center and 2 is
	 * bottom.
	 */
	String[] positions = { "TOP", "CENTER", "BOTTOM" };

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startAppAd.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cool_setting_main);
		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		StartAppAd.disableSplash();
		startAppAd.loadAd();
		try {
			// Runs before any preference or view work, so a missing banner view skips all of the
			// setup below through the outer catch.
			loadBannerAd();
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
			editor = prefs.edit();

			incomingSwitch = (Switch) findViewById(R.id.incoming);
			outgoingSwitch = (Switch) findViewById(R.id.outgoing);
			 
			incomingChecked = prefs.getBoolean("inChecked", true);
			outgoingChecked = prefs.getBoolean("outChecked", true);
			
			
			positionSpinner = (Spinner) findViewById(R.id.infoPos);
			// pos is stored as a string. A non-numeric value throws here and leaves the switches
			// unset and no listeners attached.
			spinnerPosition = Integer
					.parseInt(prefs.getString("pos", "0"));
			
			incomingSwitch.setChecked(incomingChecked);
			outgoingSwitch.setChecked(outgoingChecked);
			
			positionSpinner.setAdapter(new SpinnerAdapterBuilder().build(positions, getApplicationContext()));
			positionSpinner.setOnItemSelectedListener(new SettingsSpinnerListener(this));
			// Applied after the adapter is set, so the index refers to the three entries in
			// positions.
			positionSpinner.setSelection(spinnerPosition);
			
			incomingSwitch.setOnClickListener(new InCheckListener(this));
			outgoingSwitch.setOnClickListener(new OutCheckListener(this));

		} catch (Exception e) {
		}
		
	}
	
	private void loadBannerAd() {

        AdView adView = (AdView) findViewById(R.id.google_ad_banner);
        adView.loadAd(new AdRequest.Builder().build());
	}
	
}
