/*
 * Runs the launch screen. It loads a banner and an interstitial ad, and shows a grid of promoted
 * apps when a network is active, starting a RandomPickTask on create and on each resume; otherwise
 * it shows an offline notice. It also counts launches in preferences and starts a DatabaseCopyTask
 * for the OperatorLookup database. fetchApps turns the server's JSON list into ContactItem entries
 * in appList, and setLinkAdapter puts a given list into a freshly inflated grid. loadSheetData
 * fills the operator table row by row from a spreadsheet asset.
 */
package cool.monkey.caller.name.address.incorporation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import cool.monkey.caller.name.address.incorporation.database.OperatorLookup;
import cool.monkey.caller.name.address.incorporation.model.ContactItem;
import cool.monkey.caller.name.address.incorporation.model.OperatorInfo;

import get.lost.callerinfo.dont.copy.code.App_Exit;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import jxl.Sheet;
import jxl.Workbook;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash_Screen extends Activity
{
  /**
   * OS version as major.minor, parsed in onCreate; it stays 0.0 if parsing fails.
   */
  public static double androidVersion = 0.0D;
  /**
   * This app's package name, set in onCreate from PackageInfo.
   */
  public static String packageName = null;
  /**
   * Launch count as read from "posi" before this launch's increment.
   */
  static int savedPosition = 0;
  AssetManager am;
  SharedPreferences appPreferences;
  private Context appcontext;
  /**
   * ContactItem entries from the last fetchApps; this same list is handed to ContactItem.setItems.
   */
  ArrayList appList = new ArrayList();
  RelativeLayout btnContinue;
  String currentPackage;
  SharedPreferences defaultPrefs;
  DisplayImageOptions defaultOptions;
  int counter = 0;
  InterstitialAd interstitialAd;
  /**
   * Flag read from "isOlddata2" in the "myPrefs" file, default false.
   */
  boolean isOldData;
  ArrayList pickedPositions;
  ViewHolder viewHolder;
  GridView linkGrid;
  /**
   * SplashHandler bound to this activity, created along with the instance.
   */
  Handler handler = new SplashHandler(this);
  ArrayList linkList = new ArrayList();
  RelativeLayout link_layout;
  TextView offlineText;
  OperatorLookup mDb;
  ProgressDialog progressDialog;
  /**
   * Body of the last successful promotion request; null until one succeeds.
   */
  @SuppressLint("NewApi")
  String responseText;
  /**
   * Endpoint that fetchApps posts to.
   */
  String url = "http://apps.example/promo/list.php";
  /**
   * Shared loader singleton, initialised with the default configuration in onCreate and again in
   * onResume.
   */
  protected com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

  /**
   * Shows list in a newly inflated grid inside link_layout. It reads appcontext, so onCreate or
   * onResume must have set it first.
   */
  final void setLinkAdapter(ArrayList list)
  {
    if (0 <= list.size())
    {
      this.link_layout.setVisibility(View.VISIBLE);
      View linkView = ((LayoutInflater)this.appcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.splash_add_link_layout, null);
      // The new grid replaces the one a previous load added.
      this.link_layout.removeAllViews();
      this.link_layout.addView(linkView);
      GridView gridView = (GridView)linkView.findViewById(R.id.bottom_gridview);
      // The adapter and the click listener both hold the same list, so a tapped grid position
      // refers to the same entry in both.
      CallerGridAdapter adapter = new CallerGridAdapter(this, this.appcontext, R.layout.splash_add_listitem, list);
      gridView.setAdapter(adapter);
      adapter.notifyDataSetChanged();
      gridView.setOnItemClickListener(new SplashItemClickListener(this, list));
    }
  }

  /**
   * Called from both onCreate and onResume, so every resume requests a fresh banner and a new
   * interstitial.
   */
  private void setupAds()
  {
    ((AdView)findViewById(R.id.banner_ad)).loadAd(new AdRequest.Builder().build());
    this.interstitialAd = new InterstitialAd(this);
    this.interstitialAd.setAdUnitId(getString(R.string.google_full_id));
    // Interstitial events go to SplashAdListener, which holds this activity.
    this.interstitialAd.setAdListener(new SplashAdListener(this));
    this.interstitialAd.loadAd(new AdRequest.Builder().build());
  }

  // Loads the list of other apps to promote, skipping this app itself
  final void fetchApps()
  {
    // Blocks on the network, so it has to run off the main thread. It sends a single form field,
    // packagename, carrying this app's package.
    DefaultHttpClient client = new DefaultHttpClient();
    HttpPost post = new HttpPost(this.url);
    try
    {
      ArrayList params = new ArrayList(3);
      params.add(new BasicNameValuePair("packagename", this.appcontext.getPackageName()));
      post.setEntity(new UrlEncodedFormEntity(params));
      try
      {
        // A failed request is swallowed. responseText then keeps its earlier value, and if that
        // value is null the method returns before parsing.
        this.responseText = EntityUtils.toString(client.execute(post).getEntity());
      }
      catch (Exception e)
      {
        e.toString();
      }
      // The request is done, so the client's connections are released.
      client.getConnectionManager().shutdown();
      if (this.responseText == null)
        return;
      Log.i("Response : ", this.responseText);
      // Expects an object whose "data" array holds AppName, PkgName and AppIcon strings. A missing
      // key throws JSONException, which is caught below, leaving appList with the entries added so
      // far.
      JSONArray apps = new JSONObject(this.responseText).getJSONArray("data");
      // Each load starts the list afresh, so a second load does not repeat the entries.
      this.appList.clear();
      int i = 0;
      while (i < apps.length())
      {
        JSONObject app = apps.getJSONObject(i);
        String appName = app.getString("AppName");
        String appPackage = app.getString("PkgName");
        String appIcon = app.getString("AppIcon");
        // Entries whose PkgName exactly equals this app's trimmed package name are dropped; any
        // other difference in case or spacing keeps the entry.
        this.currentPackage = getApplicationContext().getPackageName().trim();
        if (!appPackage.equals(this.currentPackage))
        {
          ContactItem item = new ContactItem();
          item.setName(appName);
          item.setPackageName(appPackage);
          item.setIconUrl(appIcon);
          this.appList.add(item);
          // Called after each added entry with the same list; if every entry is skipped, it is
          // never called.
          ContactItem.setItems(this.appList);
        }
        i++;
      }
    }
    catch (JSONException | IOException e)
    {
    }
  }

  /**
   * True if any network, active or not, reports CONNECTED; a null manager or a null network array
   * gives false.
   */
  public boolean isConnected2()
  {
    ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivityManager != null)
    {
      NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
      if (networks != null)
      {
        for (NetworkInfo network : networks)
        {
          if (network.getState() == NetworkInfo.State.CONNECTED)
            return true;
        }
      }
    }
    return false;
  }

  /**
   * Looks only at the active network, which must be connecting-or-connected, available and
   * connected; a network that is still connecting gives false, and so does having no active
   * network.
   */
  public boolean isNetworkAvailable()
  {
    ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    return (networkInfo != null) && (networkInfo.isConnectedOrConnecting()) && (connectivityManager.getActiveNetworkInfo().isAvailable()) && (connectivityManager.getActiveNetworkInfo().isConnected());
  }

  // Imports the prefix-to-operator table from the bundled spreadsheet into the database
  public void loadSheetData()
  {
    try
    {
      // If getAssets throws, am stays null and the open call below throws, which the catch
      // swallows.
      this.am = getAssets();
    }
    catch (Exception e)
    {
      Log.e("Exception", e.getMessage());
    }
    InputStream stream = null;
    Workbook workbook = null;
    try
    {
      stream = this.am.open("mobile.xls");
      workbook = Workbook.getWorkbook(stream);
      // Index 1 is the second sheet, since jxl counts sheets from zero.
      Sheet sheet = workbook.getSheet(1);
      int rows = sheet.getRows();
      int columns = sheet.getColumns();
      System.out.println("Row Count=" + rows);
      System.out.println("Column Count=" + columns);
      // Only column 0 is read as the prefix, with its icon value beside it in column 1; row 0 is
      // skipped as a header.
      for (int column = 0; column < 1; column++)
        for (int row = 1; row < rows; row++)
        {
          String prefix = sheet.getCell(column, row).getContents().trim();
          // A non-numeric icon cell throws and ends the import at that row, while rows already
          // inserted stay. For example, a row "9876 | 2" stores prefix 9876 with icon value 2, the
          // index IncomingCallReceiver uses into operatorIcons.
          int iconValue = Integer.parseInt(sheet.getCell(column + 1, row).getContents().trim());
          OperatorInfo operatorInfo = new OperatorInfo(prefix, iconValue);
          // A new OperatorLookup is created for every row.
          OperatorLookup operatorLookup = new OperatorLookup(this);
          operatorLookup.insert(operatorInfo);
          Log.d("Inserted: ", prefix + "  " + iconValue);
        }
    }
    catch (Exception e)
    {
    }
    finally
    {
      // The workbook and its asset stream are released whether the import ends or fails.
      if (workbook != null)
        workbook.close();
      try
      {
        if (stream != null)
          stream.close();
      }
      catch (IOException e)
      {
      }
    }
  }

  @Override
  public void onBackPressed()
  {
    // Opens App_Exit and finishes this activity, so this screen is not left behind it.
    Intent exitIntent = new Intent(getApplicationContext(), App_Exit.class);
    startActivity(exitIntent);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // It has to be requested before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.splash_screen);
    // Major and minor version of the OS, e.g. "4.4"
    try
    {
      // Keeps the first three characters after dropping "v" or "V", so "4.4.2" gives 4.4; a
      // shorter release such as "15" is padded with ".0" first, so it gives 15.
      androidVersion = Double.parseDouble((Build.VERSION.RELEASE.replace("v", "").replace("V", "") + ".0").substring(0, 3));
    }
    catch (Exception e)
    {
    }
    setupAds();
    this.offlineText = ((TextView)findViewById(R.id.txt_interconnection));
    this.link_layout = ((RelativeLayout)findViewById(R.id.splash_link_layout));
    this.btnContinue = ((RelativeLayout)findViewById(R.id.btn_continue));
    // SplashClickListener handles the continue button.
    this.btnContinue.setOnClickListener(new SplashClickListener(this));
    // Set before RandomPickTask starts, because fetchApps and setLinkAdapter read appcontext.
    this.appcontext = this;
    this.imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this));
    // One placeholder drawable serves for loading, empty URIs and failures. Images are cached in
    // memory and on disk and decoded as RGB_565, at two bytes per pixel.
    this.defaultOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.exit_sample_loading).showImageForEmptyUri(R.drawable.exit_sample_loading).showImageOnFail(R.drawable.exit_sample_loading).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    // When online, the grid is shown and the promotion task starts; when offline, the notice is
    // shown instead and nothing starts.
    if (isNetworkAvailable())
    {
      this.offlineText.setVisibility(View.GONE);
      this.link_layout.setVisibility(View.VISIBLE);
      new RandomPickTask(this).execute(new Void[0]);
    }
    else
    {
      this.offlineText.setVisibility(View.VISIBLE);
      this.link_layout.setVisibility(View.GONE);
    }
    try
    {
      this.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
      // This uses the default preferences, not "myPrefs". The launch count is kept under "posi",
      // apart from the popup position "pos".
      savedPosition = this.defaultPrefs.getInt("posi", 0);
      SharedPreferences.Editor editor = this.defaultPrefs.edit();
      // For example, the third launch reads 2 and stores 3; commit writes synchronously.
      editor.putInt("posi", 1 + savedPosition);
      editor.commit();
    }
    catch (Exception e)
    {
    }
    try
    {
      this.appPreferences = getBaseContext().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
      this.isOldData = this.appPreferences.getBoolean("isOlddata2", false);
      PackageInfo packageInfo;
      try
      {
        packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      }
      catch (PackageManager.NameNotFoundException e)
      {
        e.printStackTrace();
        // With packageInfo null, reading packageName below throws and the catch swallows it, so
        // neither mDb nor DatabaseCopyTask is set up.
        packageInfo = null;
      }
      try
      {
        packageName = packageInfo.packageName;
        this.mDb = new OperatorLookup(this);
        // Started on every creation of this activity.
        new DatabaseCopyTask(this).execute(new String[0]);
      }
      catch (Exception e)
      {
        e.toString();
      }
    }
    catch (Exception e)
    {
      e.toString();
    }
  }

  /**
   * Repeats onCreate's screen setup. Because onResume also follows onCreate, a fresh launch loads
   * ads and starts RandomPickTask twice.
   */
  @Override
  protected void onResume()
  {
    super.onResume();
    setupAds();
    this.offlineText = ((TextView)findViewById(R.id.txt_interconnection));
    this.link_layout = ((RelativeLayout)findViewById(R.id.splash_link_layout));
    this.appcontext = this;
    this.imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this));
    this.defaultOptions = (new DisplayImageOptions.Builder()).showImageOnLoading(R.drawable.exit_sample_loading).showImageForEmptyUri(R.drawable.exit_sample_loading).showImageOnFail(R.drawable.exit_sample_loading).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    if (!isNetworkAvailable())
    {
      this.offlineText.setVisibility(View.VISIBLE);
      this.link_layout.setVisibility(View.GONE);
      // When offline, shows the notice and skips the promotion task.
      return;
    }
    this.offlineText.setVisibility(View.GONE);
    this.link_layout.setVisibility(View.VISIBLE);
    new RandomPickTask(this).execute(new Void[0]);

  }
}
