/*
 * Lists the device call log newest first and tags each call with a carrier name, region and logo
 * looked up from a few leading digits of its number, while also showing banner, interstitial and
 * back-press ads. onCreate opens the block-list database, starts the ads and then starts a
 * CallLogLoadTask. loadCallLogs adds rows to the shared static callLogs list, one map per call,
 * keyed by the *_KEY strings. The context menu acts on the row at selectedIndex to call, message
 * or block it, and onDestroy closes the database.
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
import android.provider.CallLog;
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
import java.sql.Date;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class Cool_Recent_CallActivity extends ActionBarActivity{

	/**
	 * Static, so every instance shares it, and nothing here clears it, so each load appends to the
	 * rows already there.
	 */
	static ArrayList<HashMap> callLogs = new ArrayList<HashMap>();
	LayoutInflater inflater;
	TextView infoText;
	ListView callLogList;
	InterstitialAd interstitialAd;
	private StartAppAd startAppAd = new StartAppAd(this);
	ProgressDialog progressDialog ;
	static int clickCount = 2;
	
public Context appContext;
private static final String DATE_KEY = "date";
private static final String NUMBER_KEY =  "no";
private static final String DURATION_KEY = "duration";
private static final String CALL_TYPE_KEY = "calltype";
private static final String PATH_KEY ="path";
private static final String PHONE_NUMBER_KEY="phno";
private static final String ICON_KEY = "icon";
private static final String OPERATOR_KEY = "operator";
private static final String STATE_KEY = "state";
InputStream inputStream;
int count;
String pendingText,phoneNumber,label,extra,numberPrefix;
String displayName,address,contactName;
CallDatabase blockList;
/**
 * Nothing in this class assigns it; onContextItemSelected uses it to pick the row from callLogs.
 */
static int selectedIndex;

SharedPreferences.Editor prefsEditor;
SharedPreferences preferences;
AssetManager assets;

List operatorInfos;
Intent intent;
OperatorLookup operatorLookup;
/**
 * Call-direction icons by index, as loadCallLogs uses them: 0 incoming, 1 missed, 2 outgoing.
 */
private static final Integer[] PHONEATTRIBUTE_ICON = {

	R.drawable.in,
	R.drawable.miscall,
	R.drawable.out,	

};

// Index 0 is used when the operator cannot be determined
private static final Integer[] CARRIER_ICON 	= {

		R.drawable.invalid,
		R.drawable.aircel,
		R.drawable.airtel,
		R.drawable.bsnlcdma,
		R.drawable.bsnlgsm,
		R.drawable.datacom,
		R.drawable.mtnldolphin,//MTNL DOLPHIN
		R.drawable.etisalatindia,//ETISALAT
		R.drawable.idea,
		R.drawable.loopmobile,
		R.drawable.mtsindia,//MTS India
		R.drawable.pingcdma,//PING CDMA
		R.drawable.reliancemobilecdma,
		R.drawable.reliancemobilegsm,
		R.drawable.spicecommunications,//SPICE COMMUNICATIONS
		R.drawable.stel,
		R.drawable.ttewntyfour,
		R.drawable.tatadocomo,
		R.drawable.tataindicom,
		R.drawable.uninor,
		R.drawable.virginmobilecdma,
		R.drawable.virginmobilegsm,
		R.drawable.vodafone,
		R.drawable.videoconmobile,
		R.drawable.reliancejio,// Jio
		
		
};

/**
 * Takes milliseconds, cuts them to whole seconds and builds h:m:s with hours wrapped at 24; fields
 * are not zero-padded, so 3725000 ms becomes 3725 s, hour 1, minute 2, second 5, giving "1:2:5",
 * and 65000 ms gives "00:1:5".
 */
private String formatDuration(long duration){
	
	duration/=1000;
	int second=((int)(duration)%60);
	int minute=(int)((duration/60)%60);
	int hour=(int)((duration/3600)%24);
	// The branch picks how many leading fields are the literal "00"; zero or negative input falls
	// through to "00:00:00".
	if(hour>=1)
		return hour+":"+minute+":"+second;
	else if(minute>=1)
		return "00:"+minute+":"+second;
	else
		if(second>=1)
			return "00:00:"+second;
		else
			return "00:00:00";
}


private ShareActionProvider shareActionProvider;

/**
 * Set when any row throws in loadCallLogs; nothing there resets it.
 */
Boolean rowFailedToLoad = false;
Boolean rowFailed = false;
/**
 * Reset to true for each row and cleared when the number is under five characters or prefix
 * extraction throws, which sends the row to the "Number not found." branch.
 */
Boolean validNumber = true;

int errorCount = 0;
/**
 * Must run after setContentView because it looks up the banner view by id; the interstitial is
 * only loaded here, not shown.
 */
private void setupAds(){
	
	AdView adView = (AdView) this.findViewById(R.id.google_ad_banner);
	AdRequest adRequest = new AdRequest.Builder().build();
	adView.loadAd(adRequest);
	
	interstitialAd = new InterstitialAd(this);
	interstitialAd.setAdUnitId(getString(R.string.google_full_id));
	interstitialAd.setAdListener(new CallActivityAdListener(this));
	 
	 
	AdRequest fullAdRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(fullAdRequest);
	
}


/**
 * Reads every call-log row and appends one map per row to callLogs. If the query or the column
 * lookup fails, the exception is swallowed and no rows are added.
 */
final void loadCallLogs(){
	
	
	Integer[] attribute_icon;
	Integer[] carrier_icon;
	
	try {
		
		 
						
		attribute_icon = PHONEATTRIBUTE_ICON;	
		carrier_icon = CARRIER_ICON;
		
		// A null projection returns all columns, and sorting by DATE DESC puts the latest call
		// first.
		Cursor managedCursor = this.getApplicationContext().getContentResolver().query(CallLog.Calls.CONTENT_URI,	null,null,null,	android.provider.CallLog.Calls.DATE+ " DESC");
		
		
		

		int colName = managedCursor.getColumnIndex( android.provider.CallLog.Calls.CACHED_NAME );
		int colNumber = managedCursor.getColumnIndex( android.provider.CallLog.Calls.NUMBER );
		int colType = managedCursor.getColumnIndex( android.provider.CallLog.Calls.TYPE);
		
		   

		// Each row has its own try, so a bad row is skipped and flags rowFailedToLoad without
		// ending the loop.
		while (managedCursor.moveToNext() )
		{
			
			
			try {
				
				
				// Per-row state lives in fields, so it must be reset here or an earlier row's
				// invalid flag would carry over.
				validNumber = true;
				rowFailed = false;
				errorCount = 0;
				
				
				String name = managedCursor.getString( colName );
				phoneNumber =managedCursor.getString( colNumber );
				String type = managedCursor.getString( colType );
				// DATE is epoch milliseconds, formatted in the default locale's date-time style.
				String date = DateFormat.getDateTimeInstance().format(new Date(managedCursor.getLong(managedCursor.getColumnIndex(android.provider.CallLog.Calls.DATE))));
				// DURATION is in seconds, so it is scaled to milliseconds for formatDuration,
				// which divides it back; 125 s shows as "00:2:5".
				String duration = formatDuration(managedCursor.getLong(managedCursor.getColumnIndex(android.provider.CallLog.Calls.DURATION))*1000); 
				
			
				
				HashMap hm = new HashMap();
				
				// Only numbers of five or more characters get a prefix; a null number throws here
				// and the outer catch skips the whole row.
				if(phoneNumber.length() > 0 && phoneNumber.length() > 4){
					// Strip the country code and keep the digits used to look up the operator
					try{
					
					
						// The checks run in order and contains matches anywhere, so "+91" is
						// tested before "+1"; "+911234567890" gives prefix "1234" from characters
						// 3 to 6.
						if (phoneNumber.contains("+91")){
				            numberPrefix = phoneNumber.substring(3,7);
				        }

				        else if(phoneNumber.contains("+1"))	{
				        	numberPrefix = phoneNumber.substring(2,5);
				        } 
				        
				        else if(phoneNumber.contains("+001")) {
				        	numberPrefix = phoneNumber.substring(4,7);
				    	} 
				        
				        
				        else if (phoneNumber.length() > 10 && phoneNumber.substring(0,2).contains("91")) {
				        	numberPrefix = phoneNumber.substring(2,6);
				    	} 
				        else if (phoneNumber.substring(0,1).contains("1")) {
				        	numberPrefix = phoneNumber.substring(1,4);
				    	}
				        else if (phoneNumber.substring(0,3).contains("001")) {
				        	numberPrefix = phoneNumber.substring(3,6);
				    	}
				        else if (phoneNumber.substring(0,1).contains("0")) {
				        	numberPrefix = phoneNumber.substring(1,5);
				    	}
				        else if (phoneNumber.substring(0,1).contains("+")) {
				        	numberPrefix = phoneNumber.substring(1,5);
				    	}
				        
				        else {
				        	// Default: the first four characters as they are, e.g. "9876543210"
				        	// gives "9876".
				        	numberPrefix = phoneNumber.substring(0,4);
				    	}
				        
					}catch(Exception e){
						// A number too short for its branch, e.g. "+91123" needing characters 3 to
						// 6, throws here and is marked invalid rather than dropping the row.
						validNumber = false;
					}
				}else{
					validNumber = false;
				}
				
				try{
					if(validNumber == false){
						hm.put(OPERATOR_KEY, "Number not found.");
						hm.put(STATE_KEY, "");
						hm.put(ICON_KEY , carrier_icon[0]);
					}else{
																		
						// Uses appContext, which onCreate assigns before starting the load task;
						// this local hides the operatorLookup field.
						OperatorLookup operatorLookup = new OperatorLookup(appContext);
							        
						operatorInfos = operatorLookup.getOperators(numberPrefix);
						
						if(operatorInfos.size()>0){
							
								// Every match writes the same keys, so the last OperatorInfo
								// returned wins.
								for(Object i:operatorInfos){
									OperatorInfo operatorInfo = (OperatorInfo) i;								
									String operatorName = operatorInfo.getOperatorName();
									String stateName = operatorInfo.getStateName();
									int iconIndex = operatorInfo.getIconValue();									
									String msg = "OperatorName: "+operatorName+" ,"+"State Name: "+stateName+" ,"+"Icon Val: "+iconIndex;
									hm.put(OPERATOR_KEY, operatorName);
									hm.put(STATE_KEY, stateName);
									// An icon value outside CARRIER_ICON throws into the empty
									// catch below, so the row keeps whatever carrier fields were
									// already written and is still added.
									hm.put(ICON_KEY, carrier_icon[iconIndex]) ;									
									Log.d("Name: ", msg);
							}
							
						}else{		        	
							hm.put(OPERATOR_KEY, "Number not found.");
							hm.put(STATE_KEY, "");
							hm.put(ICON_KEY , carrier_icon[0]);
						}
					}
				}catch(Exception e){
					
				}
				
				// The display key holds the cached contact name when there is one, otherwise the
				// raw number, while NUMBER_KEY always keeps the number for dialing.
				if(name!=null){
					hm.put(PHONE_NUMBER_KEY,name);
				}else{
					hm.put(PHONE_NUMBER_KEY,phoneNumber);
				}
				hm.put(NUMBER_KEY,phoneNumber);
				hm.put(DATE_KEY,date);
				hm.put(DURATION_KEY,duration);
				
				
				
				
				// Types other than incoming, outgoing and missed leave CALL_TYPE_KEY unset; a
				// non-numeric type throws and the row is skipped.
				switch (Integer.parseInt(type))
				{
				case android.provider.CallLog.Calls.INCOMING_TYPE:

					hm.put(CALL_TYPE_KEY,attribute_icon[0]);
					break;
				case android.provider.CallLog.Calls.OUTGOING_TYPE:

					hm.put(CALL_TYPE_KEY,attribute_icon[2]);
					break;

				case android.provider.CallLog.Calls.MISSED_TYPE:
					hm.put(CALL_TYPE_KEY,attribute_icon[1]);
					break;
				}
				
				callLogs.add(hm);
				
				

			} catch (Exception e) {
				rowFailedToLoad = true;
			}


		}
		managedCursor.close();
		

	} catch (Exception e) {
		
	}
}

	@Override
	protected void onDestroy() {
		// Releases the block-list database opened in onCreate.
		blockList.close();
		super.onDestroy();
	}

	/**
	 * The ad library gets the back event after the default back handling has run.
	 */
	@Override
		public void onBackPressed() {
		super.onBackPressed();		
		startAppAd.onBackPressed();
	}		
	
	
/**
 * Reads the display name and number of the row at selectedIndex, then dispatches on the item title
 * set in onCreateContextMenu. Failures in the call, message or block step are swallowed, yet the
 * method still returns true for those three titles and false for any other.
 */
@SuppressWarnings("unchecked")
@Override
public boolean onContextItemSelected(MenuItem item) {
    
	displayName = ((HashMap<String,String>) callLogs.get(selectedIndex)).get(PHONE_NUMBER_KEY).toString();
	address = ((HashMap<String, String>) callLogs.get(selectedIndex)).get(NUMBER_KEY).toString();
	
	if(item.getTitle() == "Call"){
		
		try { 
			// ACTION_CALL dials at once; if starting it fails, nothing is reported.
			Intent intent = new Intent(Intent.ACTION_CALL); intent.setData(Uri.parse("tel:"+ address)); 
			startActivity(intent); 
			} 
			catch (Exception e) { 
			} 
		
	}else if(item.getTitle() == "Message"){
		
		try{

			// Opens the SMS composer with the number filled in and an empty body.
			Intent sendIntent = new Intent(Intent.ACTION_VIEW);         
			sendIntent.putExtra("sms_body", ""); 
			sendIntent.putExtra("address", address);
			sendIntent.setType("vnd.android-dir/mms-sms");
			startActivity(sendIntent);


			}catch(Exception ex){
		
		}
		
	}else if(item.getTitle() == "Add to Block list"){
		
		try{
		
			// With no cached contact name the display key equals the number, so the entry is
			// stored under "Unknown".
			if(displayName.equals(address)){
			     displayName = "Unknown";
			}
			blockList.insertCallBlock(displayName, address);
			Toast.makeText(getApplicationContext(), "Contact added to Blocklist.", Toast.LENGTH_SHORT).show();
	}catch(Exception e){}
	}else{
		return false;
	}
    return true;
}
	
	/**
	 * Order matters: the layout is set before setupAds and the view lookups, the database is
	 * opened before any block-list insert, and appContext is assigned before the load task starts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.cool_allcall_logs);
		
		
		// Starts the second ad library, turns off its splash and preloads the ad shown on back
		// press.
		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		StartAppAd.disableSplash();
		startAppAd.loadAd();
		
		appContext = this.getApplicationContext();
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		prefsEditor = preferences.edit();

		infoText =(TextView) findViewById(R.id.info);
		callLogList = (ListView) findViewById(R.id.calllog_listview);
		

		blockList =  new CallDatabase(Cool_Recent_CallActivity.this);
		blockList.open();
		
		try {
			this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			this.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.backroundcolor)));
		} catch (Exception e) {
		}
	
		setupAds();
		
		try {
			// Long-pressing a row opens the menu built in onCreateContextMenu.
			registerForContextMenu(callLogList);
			try{
				// Runs with no arguments; if it fails to start, the error is swallowed and no rows
				// are added.
				CallLogLoadTask calltask = new CallLogLoadTask(this);
				calltask.execute(new String[0]);	
			}catch(Exception e){
				
			}
			
			callLogList.setOnItemLongClickListener(new RecentLongClickListener(this));
			callLogList.setOnItemClickListener(new RecentItemClickListener(this));
		} catch (Exception e) {
		}

	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		
		
		menu.setHeaderTitle("Context Menu");
	 
		  // All three items share the list's view id, so onContextItemSelected tells them apart
		  // only by title.
		  menu.add(0, v.getId(), 0, "Call");
		  menu.add(0, v.getId(), 0, "Message");
		  menu.add(0, v.getId(), 0, "Add to Block list");
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

			try {
			getMenuInflater().inflate(R.menu.share, menu);
		} catch (Exception e) {
		}
			
		// Returns true even if inflating fails, so the menu is still shown.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
			
			boolean returnVal = false;
		// Only menu_like is handled here: it shares a text link to this package's store page
		// through a chooser, and every other id goes to the superclass.
		switch (item.getItemId()) {
		

			case R.id.menu_like:
			{
				String appSource = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
	    		Intent intent = new Intent(Intent.ACTION_SEND);
	    		intent.setType("text/plain");
	    		intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
	    		intent.putExtra(Intent.EXTRA_TEXT, appSource); 
	    		startActivity(Intent.createChooser(intent, "Application Share"));
	    		returnVal = true;
			}
            break;

       
         
		default:
			returnVal = super.onOptionsItemSelected(item);
			break;
		}
		return returnVal;
	}
    
	
}
