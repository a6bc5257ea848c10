/*
 * Home screen with tiles that each get their own click listener. A banner and seven interstitial
 * ads load at start, all with the same unit id but different listeners. When a network is
 * available, LoadContactsTask runs with this activity. fetchLinks posts this app's package name to
 * serverUrl and turns the JSON "data" array into ContactItem entries, skipping this app. showLinks
 * inflates a grid of such items into link_layout. appContext is set in onCreate and used by both
 * methods, so they must run after it; Back opens App_Exit instead of returning.
 */
package get.lost.callerinfo.dont.copy.code;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.model.ContactItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class Cool_HomeActivity extends ActionBarActivity {

	/**
	 * Endpoint that fetchLinks posts to.
	 */
	String serverUrl = "http://www.applinks.example/apps/home/links.php";

	/**
	 * Filled by fetchLinks and never cleared here, so a second fetch appends its items after the
	 * first ones.
	 */
	ArrayList contactItems = new ArrayList();

	ArrayList pickedItems = new ArrayList();

	/**
	 * Built at field initialization with this activity.
	 */
	Handler handler = new HomeHandler(this);

	@SuppressLint("NewApi")
	String responseBody;

	String packageName;

	GridView linkGrid;

	ArrayList pickedIndices;

	ContactViewHolder viewHolder;

	RelativeLayout searchLayout, contactsLayout, callLogsLayout,
			callBlockLayout, stdCodesLayout, isdCodesLayout,
			callSettingLayout, rateLayout;

	InterstitialAd fullAdOne, fullAdTwo, fullAdThree,
			fullAdFour, fullAdFive, fullAdSix, fullAdSeven;

	private Context appContext;

	/**
	 * The shared loader singleton; it is initialized in onCreate before any image request.
	 */
	protected com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

	DisplayImageOptions displayOptions;

	/**
	 * Each call inflates another link layout into link_layout and shows it; the grid adapter and
	 * click listener both use the given list.
	 */
	void showLinks(ArrayList contactList) {

		int rows = 0;

		// rows is 0 and a list size is never negative, so this condition holds for every list,
		// including an empty one.
		if (rows <= contactList.size()) {

			RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.link_layout);

			relativeLayout.setVisibility(View.VISIBLE);

			// Uses appContext, which is null until onCreate assigns it.
			LayoutInflater inflater = (LayoutInflater) appContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View actualView = inflater.inflate(
					R.layout.ltd_front_link_layout, null);

			relativeLayout.addView(actualView);

			final GridView gridView = (GridView) actualView
					.findViewById(R.id.bottom_gridview);

			gridView.setAdapter(new ContactAdapter(this, appContext,
					R.layout.ltd_front_listitem, contactList));

			gridView.setOnItemClickListener(new LinkItemClickListener(this,
					contactList));

		}

	}

	/**
	 * Loads the banner, then creates and loads seven interstitials that share one unit id but each
	 * have a different listener; requestAds depends on these fields existing.
	 */
	private void loadFullAds() {

		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);

		mAdView.loadAd(new AdRequest.Builder().build());

		fullAdOne = new InterstitialAd(this);

		fullAdOne.setAdUnitId(getString(R.string.google_full_id));

		fullAdOne.setAdListener(new AllContactsAdListener(this));

		fullAdOne.loadAd(new AdRequest.Builder().build());

		fullAdTwo = new InterstitialAd(this);

		fullAdTwo.setAdUnitId(getString(R.string.google_full_id));

		fullAdTwo.setAdListener(new RecentCallAdListener(this));

		fullAdTwo.loadAd(new AdRequest.Builder().build());

		fullAdThree = new InterstitialAd(this);

		fullAdThree.setAdUnitId(getString(R.string.google_full_id));

		fullAdThree.setAdListener(new SettingAdListener(this));

		fullAdThree.loadAd(new AdRequest.Builder().build());

		fullAdFour = new InterstitialAd(this);

		fullAdFour.setAdUnitId(getString(R.string.google_full_id));

		fullAdFour.setAdListener(new SearchCallAdListener(this));

		fullAdFour.loadAd(new AdRequest.Builder().build());

		fullAdFive = new InterstitialAd(this);

		fullAdFive.setAdUnitId(getString(R.string.google_full_id));

		fullAdFive.setAdListener(new BlockContactAdListener(this));

		fullAdFive.loadAd(new AdRequest.Builder().build());

		fullAdSix = new InterstitialAd(this);

		fullAdSix.setAdUnitId(getString(R.string.google_full_id));

		fullAdSix.setAdListener(new STDCodeAdListener(this));

		fullAdSix.loadAd(new AdRequest.Builder().build());

		fullAdSeven = new InterstitialAd(this);

		fullAdSeven.setAdUnitId(getString(R.string.google_full_id));

		fullAdSeven.setAdListener(new ISDCodeAdListener(this));

		fullAdSeven.loadAd(new AdRequest.Builder().build());

	}

	// Collects the apps listed by the server, except this one
	final void fetchLinks() {

		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(serverUrl);

		// The request body is form-encoded and carries one pair, packagename set to this app's
		// package name.
		try {

			List<NameValuePair> params = new ArrayList<NameValuePair>(3);

			params.add(new BasicNameValuePair("packagename", appContext
					.getPackageName()));

			post.setEntity(new UrlEncodedFormEntity(params));

			HttpResponse httpResponse;

			// A failed request is dropped here; responseBody then keeps its earlier value, which
			// is null on the first call, so the method returns.
			try {

				httpResponse = client.execute(post);

				responseBody = EntityUtils.toString(httpResponse.getEntity());

			} catch (Exception e) {

				e.toString();

			}
			// The request is done, so the client's connections are released.
			client.getConnectionManager().shutdown();

			if (responseBody == null) {
				return;
			}

			Log.i("Response : ", responseBody);

			// Expects an object whose "data" array holds objects with AppName, PkgName and
			// AppIcon; a missing key throws JSONException, which ends the loop but keeps the items
			// already added.
			JSONObject respObject = new JSONObject(responseBody);

			JSONArray links = respObject.getJSONArray("data");

			// For example, three entries where the second has this app's package add two items.
			for (int i = 0; i < links.length(); i++) {
				JSONObject linkObject = links.getJSONObject(i);

				String appName = linkObject.getString("AppName");

				String appPackageName = linkObject.getString("PkgName");

				String appIcon = linkObject.getString("AppIcon");

				// Recomputed and trimmed on each pass; PkgName is compared as given, untrimmed.
				packageName = getApplicationContext().getPackageName().trim();

				if (!appPackageName.equals(packageName)) {

					ContactItem contactItem = new ContactItem();
					contactItem.setName(appName);
					contactItem.setPackageName(appPackageName);
					contactItem.setIconUrl(appIcon);

					contactItems.add(contactItem);

					// Hands over the same growing list after every add, so its final contents
					// match contactItems.
					ContactItem.setItems(contactItems);

				}

			}

		} catch (JSONException | IOException e) {

		}

	}

	@Override
	public void onBackPressed() {

		// The default back handling is not called; App_Exit is started and this activity finishes.
		startActivity(new Intent(getApplicationContext(), App_Exit.class));

		finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cool_home_activity);

		try {
			searchLayout = (RelativeLayout) findViewById(R.id.search_lay);

			contactsLayout = (RelativeLayout) findViewById(R.id.contacts_lay);

			callLogsLayout = (RelativeLayout) findViewById(R.id.calllogs_lay);

			callBlockLayout = (RelativeLayout) findViewById(R.id.callblock_lay);

			stdCodesLayout = (RelativeLayout) findViewById(R.id.stdcodes_lay);

			isdCodesLayout = (RelativeLayout) findViewById(R.id.isdcodes_lay);

			callSettingLayout = (RelativeLayout) findViewById(R.id.callsetting_lay);

			rateLayout = (RelativeLayout) findViewById(R.id.rate_lay);

			// Runs before appContext is assigned; the ad setup does not use it.
			loadFullAds();

			// Must precede the image loader setup and the link task, which depend on it.
			appContext = this;

			// The loader is initialized with the default configuration for this context.
			imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(
					this));

			// Loading, empty-URI and failure states all show the same drawable; images are cached
			// in memory and on disk and decoded as RGB_565.
			displayOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.exit_sample_loading)
					.showImageForEmptyUri(R.drawable.exit_sample_loading)
					.showImageOnFail(R.drawable.exit_sample_loading).cacheInMemory(true).cacheOnDisk(true)
					.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

			// With no network, no link fetch is started.
			if (isNetworkAvailable()) {

				new LoadContactsTask(this).execute();

			}
		} catch (Exception e) {

		}

		try {
			// Unlike the detail screens, the action bar here is styled without a version check.
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setBackgroundDrawable(
					new ColorDrawable(
							getResources().getColor(R.color.backroundcolor)));
		} catch (Exception e) {

		}

		try {
			searchLayout.setOnClickListener(new SearchCallClickListener(this));

			contactsLayout.setOnClickListener(new AllContactsClickListener(
					this));

			callLogsLayout.setOnClickListener(new RecentCallClickListener(this));

			// Own try, so a failure setting the block tile's listener does not skip the tiles
			// after it.
			try {
				callBlockLayout
						.setOnClickListener(new BlockContactClickListener(this));
			} catch (Exception e) {

			}

			stdCodesLayout.setOnClickListener(new STDCodeClickListener(this));

			isdCodesLayout.setOnClickListener(new ISDCodeClickListener(this));

			callSettingLayout.setOnClickListener(new SettingClickListener(this));

			rateLayout.setOnClickListener(new RateClickListener(this));

		} catch (Exception e) {

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.share, menu);

		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.menu_like:

			// The shared text is this app's store page address, built from the package name.
			String sharedBody = "http://play.google.com/store/apps/details?id="
					+ getApplicationContext().getPackageName();
			Intent sharingIntent = new Intent(
					android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareSubject = "Subject Here";
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					shareSubject);
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					sharedBody);
			startActivity(Intent.createChooser(sharingIntent,
					"Application Share"));

			// Returns false even though the share chooser was started.
			return false;

		default:

			return super.onOptionsItemSelected(item);

		}
	}

	/**
	 * Reloads all seven interstitials; calling it before loadFullAds throws on the null fields.
	 */
	protected void requestAds() {

		fullAdOne.loadAd(new AdRequest.Builder().build());

		fullAdTwo.loadAd(new AdRequest.Builder().build());

		fullAdThree.loadAd(new AdRequest.Builder().build());

		fullAdFour.loadAd(new AdRequest.Builder().build());

		fullAdFive.loadAd(new AdRequest.Builder().build());

		fullAdSix.loadAd(new AdRequest.Builder().build());

		fullAdSeven.loadAd(new AdRequest.Builder().build());

	}

	public boolean isNetworkAvailable() {

		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();

		// True only when active network info exists and reports connected-or-connecting, available
		// and connected; getActiveNetworkInfo is queried again for the last two checks.
		boolean isNetworkAvailable = networkInfo != null
				&& networkInfo.isConnectedOrConnecting()
				&& connectivity.getActiveNetworkInfo().isAvailable()
				&& connectivity.getActiveNetworkInfo().isConnected();

		return isNetworkAvailable;

	}

}
