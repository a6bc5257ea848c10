/*
 * Opens the "callblocking" database at version 1. On first creation it runs the owner's two
 * create-table statements and prints a line after each. onUpgrade leaves the tables as they are.
 */
package cool.monkey.caller.name.address.incorporation.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

 class CallDatabaseHelper extends SQLiteOpenHelper {
	final CallDatabase owner;
	    
	    public CallDatabaseHelper(CallDatabase callDatabase, Context context) {
           super(context, CallDatabase.CALL_BLOCKING, null, 1);
           this.owner = callDatabase;
       }
       
       public void onCreate(SQLiteDatabase db) {
    	   db.execSQL(this.owner.createCallBlockSql);
           System.out.println("databasetable created....");
           db.execSQL(this.owner.createCallLogSql);
           System.out.println("databasetable created....");
       }
       
       public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
       }
   }
