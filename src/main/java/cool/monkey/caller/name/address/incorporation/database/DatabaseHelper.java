/*
 * Opens the SQLite file named by LocationDatabase.assetName at version 1 without creating any
 * tables; the tables come only from the asset file that LocationDatabase copies over it. onUpgrade
 * logs the version change and calls the empty onCreate, so the data stays as it is.
 */
package cool.monkey.caller.name.address.incorporation.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class DatabaseHelper extends SQLiteOpenHelper{  
     Context context = null;  

    public DatabaseHelper(Context context) {  

	super(context, LocationDatabase.assetName, null, 1);  
	this.context = context;  

    }                     

    @Override  
    public void onCreate(SQLiteDatabase db) {
    }  

   @Override  
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {  

	Log.w("DBHelper","Upgrading database from version " + oldVersion + " to "  
		+ newVersion + ", which will destroy all old data");  
		onCreate(db);  

    }  
}
