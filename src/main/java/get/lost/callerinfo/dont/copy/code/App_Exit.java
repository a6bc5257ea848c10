/*
 * Runs an exit screen that offers a grid of other apps loaded from a server. On create and on each
 * resume it checks connectivity. With no network it shows the no-connection text and hides the
 * grid; otherwise it does the reverse and starts ExitLoadTask. fetchLinks posts this app's package
 * name to serverUrl and turns the reply's "data" array into ContactItem entries in linkItems.
 * showLinks binds a list to the grid through an adapter and a click listener. The image loader and
 * its display options are set up before any loading starts, and the three buttons get their own
 * listeners.
 */
package get.lost.callerinfo.dont.copy.code;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.model.ContactItem;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class App_Exit extends Activity {
	CardView yesButton, noButton;
	TextView interconnectionText;
	RelativeLayout rateButton;

	String packageName;
	Context appContext;
	GridView exitList;

	protected com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	DisplayImageOptions displayOptions;

	/**
	 * Filled by fetchLinks and cleared before each parse, so it holds only the entries of the
	 * latest reply.
	 */
	ArrayList linkItems = new ArrayList();
	ArrayList pendingItems = new ArrayList();
	ArrayList pickedIndices;

	AppViewHolder viewHolder;

	/**
	 * responseBody keeps the raw text of the last reply; if serverUrl is empty, fetchLinks returns
	 * at once and sends nothing.
	 */
	String responseBody, serverUrl = "http://apps.example/exit/applist.php";

	Handler handler = new ExitHandler(App_Exit.this);

	/**
	 * The break makes the loop body run exactly once, even for an empty list (0 <= 0), so one
	 * adapter is set over the whole list and the click listener gets that same list.
	 */
	void showLinks(ArrayList items) {
		for (int index = 0; index <= items.size();) {
			ExitAppAdapter itemsAdapter = new ExitAppAdapter(App_Exit.this,
					App_Exit.this, R.layout.exit_link_listitem, items);
			exitList.setAdapter(itemsAdapter);
			exitList.setOnItemClickListener(new ExitItemClickListener(this,
					items));
			break;
		}
	}

	// loading app links
	final void fetchLinks() {
		if (serverUrl.equals(""))
			return;
		DefaultHttpClient httpClient = new DefaultHttpClient();

		// permitAll lifts StrictMode checks for the current thread, so the blocking HTTP call
		// below may run on whichever thread calls fetchLinks, the main thread included.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		HttpPost httpPost = new HttpPost(serverUrl);

		try {
			// The form body carries a single field, "packagename", with this app's package name.
			ArrayList nameValuePairs = new ArrayList(3);
			nameValuePairs.add(new BasicNameValuePair("packagename", appContext
					.getPackageName()));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			try {
				// Any failure of the request is swallowed here, and responseBody keeps whatever
				// value it held before.
				HttpResponse response = httpClient.execute(httpPost);
				HttpEntity entity = response.getEntity();
				responseBody = EntityUtils.toString(entity);
			} catch (Exception ignore) {
			}
			// The request is done, so the client's connections are released.
			httpClient.getConnectionManager().shutdown();
			// The reply must have the shape
			// {"data":[{"AppName":..,"PkgName":..,"AppIcon":..},..]}; a missing key throws
			// JSONException, which is caught below, so parsing stops and the entries added so far
			// remain.
			JSONObject object = new JSONObject(responseBody);
			JSONArray array = object.getJSONArray("data");
			linkItems.clear();

			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				String appName = obj.getString("AppName");
				String appPackage = obj.getString("PkgName");
				String appIcon = obj.getString("AppIcon");
				// The entry whose PkgName equals this app's trimmed package name is left out, so
				// the running app is never offered to itself.
				packageName = getApplicationContext().getPackageName();
				packageName = packageName.trim();
				if (!appPackage.equals(packageName)) {
					ContactItem item = new ContactItem();
					item.setName(appName);
					item.setPackageName(appPackage);
					item.setIconUrl(appIcon);
					linkItems.add(item);
					// linkItems is passed to ContactItem.setItems after every added entry, not
					// once at the end.
					ContactItem.setItems(linkItems);
				}
			}
		} catch (JSONException e) {
		} catch (IOException e) {
		}
	}

	public void showAlert(String message) {
		final AlertDialog alertDialog = new AlertDialog.Builder(
				App_Exit.this).create();
		// Setting Dialog Title
		alertDialog.setTitle("Alert !");
		// Setting Dialog Message

		alertDialog.setMessage(message);

		// Not cancelable, so only the OK button, whose listener receives the dialog, can close it.
		alertDialog.setCancelable(false);
		// Setting OK Button
		alertDialog.setButton("OK", new ExitDialogClickListener(this,
				alertDialog));
		// Showing Alert Message
		alertDialog.show();
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
		// Returns true only when an active network exists and it is connected or connecting,
		// available and connected; a null active network gives false.
		return activeNetwork != null
				&& activeNetwork.isConnectedOrConnecting()
				&& manager.getActiveNetworkInfo().isAvailable()
				&& manager.getActiveNetworkInfo().isConnected();
	}

	public void onBackPressed() {
		super.onBackPressed();
		// After the normal back handling, the task is sent to the background and the process is
		// killed, so the whole app ends, not just this screen.
		moveTaskToBack(true);
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
		finish();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.exit_link_layout);

		interconnectionText = (TextView) findViewById(R.id.txt_interconnection);
		exitList = (GridView) findViewById(R.id.list_exit);

		yesButton = (CardView) findViewById(R.id.btnyes);
		noButton = (CardView) findViewById(R.id.btnno);
		rateButton = (RelativeLayout) findViewById(R.id.btnrate);

		yesButton.setOnClickListener(new YesClickListener(this));

		noButton.setOnClickListener(new ExitHomeClickListener(this));
		rateButton.setOnClickListener(new RateClickListener2(this));

		appContext = this;
		// The loader is initialised here, before ExitLoadTask can start and images can be shown.
		imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(App_Exit.this));
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.exit_sample_loading)
				.showImageForEmptyUri(R.drawable.exit_sample_loading).showImageOnFail(R.drawable.exit_sample_loading).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		if (!isNetworkAvailable()) {
			interconnectionText.setVisibility(View.VISIBLE);
			exitList.setVisibility(View.GONE);
		} else {
			interconnectionText.setVisibility(View.GONE);
			exitList.setVisibility(View.VISIBLE);
			new ExitLoadTask(App_Exit.this).execute(new Void[0]);
		}
	}

	/**
	 * Repeats the setup from onCreate, so on first start both methods run the network check and
	 * each starts an ExitLoadTask; each later return to the screen starts one more.
	 */
	protected void onResume() {
		super.onResume();
		appContext = this;

		interconnectionText = (TextView) findViewById(R.id.txt_interconnection);
		exitList = (GridView) findViewById(R.id.list_exit);
		imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(App_Exit.this));
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.exit_sample_loading)
				.showImageForEmptyUri(R.drawable.exit_sample_loading).showImageOnFail(R.drawable.exit_sample_loading).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		if (!isNetworkAvailable()) {
			interconnectionText.setVisibility(View.VISIBLE);
			exitList.setVisibility(View.GONE);
		} else {
			interconnectionText.setVisibility(View.GONE);
			exitList.setVisibility(View.VISIBLE);
			new ExitLoadTask(App_Exit.this).execute(new Void[0]);
		}
	}
}
