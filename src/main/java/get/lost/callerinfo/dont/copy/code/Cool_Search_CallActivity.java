/*
 * Search screen for a phone number. onCreate starts the StartApp ad SDK, binds the result views,
 * input box, country spinner and map fragment, hides both the map and result layouts, and loads a
 * banner ad. It then gives this activity to CountrySpinnerListener and SearchClickListener, so
 * they can reach its package-visible fields and helpers such as placeMarker, showError,
 * lookupContactName and showNeutralDialog. Nearly every step sits in a try block that swallows
 * exceptions, so a failure quietly skips the rest of that block instead of closing the screen.
 */
package get.lost.callerinfo.dont.copy.code;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.ShareActionProvider;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.util.SpinnerAdapterBuilder;

import java.util.List;

public class Cool_Search_CallActivity extends ActionBarActivity {
	
	/**
	 * Static, so the last values written are shared by every instance of this activity and by
	 * other code in the package.
	 */
	public static String markerLatitude;
	static String markerLongitude;
	static String markerTitle;
	TextView operatorView,countryView, stateView,nameView;
	public Context context;
	Context appContext;
	SharedPreferences preferences;
	String contactName;
	String number;
	Boolean liked=false;
	int errorCount;
	int firstDigit,position=0;
	String enteredNumber;
	EditText numberInput;
	Button submitButton;
	SharedPreferences prefs; 
	SharedPreferences.Editor prefsEditor;
	RelativeLayout mapLayout,mainLayout;
	GoogleMap googleMap;
	Intent intent;
	List items;
	private ShareActionProvider actionProvider;
	String operatorName;
	String stateName;
	String countryName;
	ProgressDialog progressDialog;
	AssetManager assets;
	ImageView operatorImage;
	AlertDialog.Builder alertBuilder;
	Spinner countrySpinner;
	
	
	 /**
	  * Drawable table indexed by an icon number, with slot 0 holding the invalid icon.
	  * OutgoingCallReceiver keeps the same list in the same order as indiaIcons, so an insertion
	  * here must be mirrored there to keep the indexes aligned.
	  */
	 Integer [] operatorIcons={R.drawable.invalid,R.drawable.aircel,R.drawable.airtel,R.drawable.bsnlcdma,R.drawable.bsnlgsm,
			R.drawable.datacom,R.drawable.mtnldolphin,R.drawable.etisalatindia,R.drawable.idea,R.drawable.loopmobile,
			R.drawable.mtsindia,R.drawable.pingcdma,R.drawable.reliancemobilecdma,R.drawable.reliancemobilegsm,
			R.drawable.spicecommunications,R.drawable.stel,R.drawable.ttewntyfour,R.drawable.tatadocomo,R.drawable.tataindicom,
			R.drawable.uninor,R.drawable.virginmobilecdma,R.drawable.virginmobilegsm,R.drawable.vodafone,R.drawable.videoconmobile,
			R.drawable.reliancejio};
	 Integer [] pakistanIcons={R.drawable.invalid,R.drawable.moblink,R.drawable.telenor,R.drawable.ufone,R.drawable.warid,
	 		 R.drawable.zong};
	 /**
	  * The order fixes the spinner positions: 0 INDIA, 1 USA, 2 CANADA, 3 PAKISTAN.
	  */
	 String [] countries={"INDIA","USA","CANADA","PAKISTAN"};
	 private StartAppAd startAppAd = new StartAppAd(this);
	 int defaultCountry=2;
	
	/**
	 * Shows one marker at the given coordinates, titled with the state, and centres the camera on
	 * it at zoom 5. A missing network only triggers a toast, and the map work still runs.
	 * Non-numeric coordinates make parseDouble throw, and so does a null googleMap left by a
	 * failed fragment lookup in onCreate. Both errors are swallowed and leave the map as it was.
	 */
	void placeMarker(String latitude,String longitude,String State) {
		try {
			if (!isNetworkAvailable()) {
				Toast.makeText(this,
						"Please connect Internet to view the Maps ",
						Toast.LENGTH_SHORT).show();
			}

			Double latitudeval=Double.parseDouble(latitude);
			Double longitudeval=Double.parseDouble(longitude);
			googleMap.getUiSettings().a(true);
			googleMap.getUiSettings().b(true);
			googleMap.getUiSettings().h(true);
			googleMap.getUiSettings().f(true);
			// Clearing first keeps at most one marker, so repeated searches don't pile up pins.
			googleMap.clear();
			googleMap.addMarker(new MarkerOptions()
					.position(new LatLng(latitudeval, longitudeval)).title(State));
			googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
					.target(new LatLng(latitudeval, longitudeval))
					.zoom(5).build()));
			
		} catch (Exception e) {
		}

	}
	
	
	/**
	 * Throws if the layout lacks the banner view. onCreate calls this inside its outer try, so
	 * such a failure skips the spinner and button wiring that follows.
	 */
	private void loadBannerAd() {

        AdView adView = (AdView) findViewById(R.id.google_ad_banner);
        adView.loadAd(new AdRequest.Builder().build());
	}
	
	/**
	 * Returns true when the system reports any active network record, and false when it reports
	 * none or the lookup throws.
	 */
	private boolean isNetworkAvailable() {

		boolean networkAvailablity = false;
		
		try {
			networkAvailablity=false;
			ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();
			
			
			if (networkInfo != null) {
				networkAvailablity=true;
			} 
		} catch (Exception e) {
		}

		return networkAvailablity;
	}
	
	 /**
	  * Marks the input field with the message in opaque red over its full length. A null message
	  * or a null field throws and is swallowed, so no error is shown.
	  */
	 protected void showError(String errText){
	     try {
			 ForegroundColorSpan errorColor = new ForegroundColorSpan(0xFFFF0000);
			 SpannableStringBuilder errorMessage = new SpannableStringBuilder(errText);
			 errorMessage.setSpan(errorColor, 0, errText.length(), 0);
			 numberInput.setError(errorMessage);
		} catch (Exception e) {
		}
	     
	 }

	/**
	 * The ad SDK hears about the back press only after the activity has begun finishing.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startAppAd.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cool_call_search);
		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		StartAppAd.disableSplash();
		startAppAd.loadAd();
		try {
			
			appContext=getApplicationContext();
			prefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			prefsEditor = prefs.edit();
			
			// map and action bar setup are skipped when the views cannot be found
			try {
				operatorView= (TextView) findViewById(R.id.operator);
				
				operatorImage=(ImageView) findViewById(R.id.operatorImage);
				
				stateView = (TextView) findViewById(R.id.state);
				nameView = (TextView) findViewById(R.id.name);
				countryView = (TextView) findViewById(R.id.country);
				
				mapLayout=(RelativeLayout) findViewById(R.id.maplay);
				mainLayout=(RelativeLayout) findViewById(R.id.mainviewlay);
				
				numberInput = (EditText) findViewById(R.id.et1);
				submitButton = (Button) findViewById(R.id.submit);
				
				countrySpinner=(Spinner) findViewById(R.id.spincountry);

				try {
					// If the fragment is missing or returns no map, googleMap stays null, and only
					// placeMarker notices, by failing inside its own try.
					SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);	
					googleMap = fragment.getMap();
					googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				} catch (Exception e) {
				}
				

				
				try {
					getSupportActionBar().setDisplayHomeAsUpEnabled(true);
					getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.backroundcolor)));	
				} catch (Exception e) {
				}
			} catch (Exception e) {
			}
			
			// Zero is ConnectionResult.SUCCESS. Any other status hides the map and shows a toast.
			if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(appContext) != 0) {
				mapLayout.setVisibility(View.GONE);

				Toast.makeText(
						getApplicationContext(),
						"Sorry, 3D Maps are not Supported your Device",
						Toast.LENGTH_SHORT).show();
			}
			
			// Both layouts start hidden whatever the check above found, so the screen opens with
			// only the input, spinner and ads. A null layout here throws into the outer catch and
			// leaves the spinner and button without listeners.
			mapLayout.setVisibility(View.GONE);
			mainLayout.setVisibility(View.GONE);
			loadBannerAd();
			
			// Spinner entries come from countries, so a selected position is that array's index.
			countrySpinner.setAdapter(new SpinnerAdapterBuilder().build(countries, getApplicationContext()));
			
			countrySpinner.setOnItemSelectedListener(new CountrySpinnerListener(this));
			
			submitButton.setOnClickListener(new SearchClickListener(this));
			
			
	
			
		} catch (Exception e) {
		}
		
	
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.share, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		case R.id.menu_like:
			
			// Shares a store link built from this app's package name through the system chooser.
			String url ="http://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = url;
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent,
					"Application Share"));
			// The result is the liked field, which starts false.
			return liked;
		default:
			return super.onOptionsItemSelected(item);
		
		}
	}
	
	/**
	 * alertBuilder is not created in this class, so a caller must set it first. Otherwise the
	 * NullPointerException is swallowed and no dialog appears. Each call adds an OK button bound
	 * to a DialogClickListener for this activity.
	 */
	protected void showNeutralDialog() {
		try {
			 alertBuilder.setNeutralButton("OK", new DialogClickListener(this));
			 alertBuilder.show();
		} catch (Exception e) {
		}
	   
	 }

	
	/**
	 * Trims the typed number, asks the contacts phone lookup for a display name and keeps the
	 * first row. contactName is reset to null first, so it ends null when nothing matches, when
	 * the query returns no cursor, or when any step throws.
	 */
	public void lookupContactName() {		
		try { 
			contactName = null; 
			enteredNumber = numberInput.getText().toString().trim(); 
	        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(enteredNumber));           
	        Cursor c = getApplicationContext().getContentResolver().query(uri,new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);        
	        if (c.moveToFirst())
	        {
	            contactName = c.getString(c.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
	        }     
	        c.close();
    	} 
		catch (Exception e) {
    		contactName = null;
    		}
		
	}

	

}
