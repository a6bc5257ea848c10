/*
 * Runs the copy of the bundled location database off the UI thread while a spinner dialog that
 * cannot be cancelled blocks the splash screen. onPreExecute builds and shows the dialog on
 * splashScreen.progressDialog. doInBackground sets the "isOlddata2" flag in the splash screen's
 * preferences and, when needed, copies the asset database over the local file. onPostExecute then
 * dismisses the dialog, which AsyncTask runs only after onPreExecute has set the shared field.
 */
package cool.monkey.caller.name.address.incorporation;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cool.monkey.caller.name.address.incorporation.database.LocationDatabase;

import java.io.File;

class DatabaseCopyTask extends AsyncTask {
    final Splash_Screen splashScreen;
    
    DatabaseCopyTask(Splash_Screen splashScreen) {
    	super();
        this.splashScreen = splashScreen;
    }
    
    /**
     * The copy runs when no database file exists, or when one exists and splashScreen.isOldData is
     * false, in which case the old file is deleted first. In both branches the flag is committed
     * as true before copying. The arguments are not used, and the result is always null.
     */
    protected String copyDatabase(String... locations) {
        try {
            File databaseFile = splashScreen.getApplicationContext().getDatabasePath("findmobilenumberlocation");
            if (databaseFile.exists()) {
                SharedPreferences.Editor prefsEditor = splashScreen.appPreferences.edit();
                prefsEditor.putBoolean("isOlddata2", true);
                prefsEditor.commit();
                if (!splashScreen.isOldData) {
                    databaseFile.delete();
                    new LocationDatabase(splashScreen.getApplicationContext()).copyFromAssets();
                }
            } else {
                SharedPreferences.Editor editor = splashScreen.appPreferences.edit();
                editor.putBoolean("isOlddata2", true);
                editor.commit();
                // copyFromAssets reports failures by throwing Error, and the catch (Exception)
                // below does not catch an Error.
                new LocationDatabase(splashScreen.getApplicationContext()).copyFromAssets();
            }
        } catch (Exception e) {
        }
        return null;
    }
    
    protected void dismissProgressDialog(String result) {
        if (splashScreen.progressDialog.isShowing()) {
        	splashScreen.progressDialog.dismiss();
        }
    }
    
    @Override
    protected Object doInBackground(Object... params) {
        return copyDatabase((String[]) params);
    }
    
    @Override
    protected void onPostExecute(Object result) {
        // The result is always null, so the dialog is dismissed whatever the copy did.
        dismissProgressDialog((String) result);
    }
    
    protected void onPreExecute() {
    	// The dialog is built on the UI thread before the copy starts.
    	splashScreen.progressDialog = new ProgressDialog(splashScreen);
    	splashScreen.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    	splashScreen.progressDialog.setMessage("Please wait...");
    	splashScreen.progressDialog.setCancelable(false);
    	splashScreen.progressDialog.show();
    }
}
