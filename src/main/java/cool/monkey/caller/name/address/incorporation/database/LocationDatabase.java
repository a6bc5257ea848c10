/*
 * Provides the location database that ships as an app asset. copyFromAssets opens the database
 * through DatabaseHelper, streams the asset of the same name over the file at databasePath in
 * 1024-byte chunks, and closes the open handle. isDatabaseCopied only checks that the file exists.
 * getSymbols reads the symbol column of every row of Scrip into a fixed-size array, and close
 * closes the handle that open2 opened.
 */
package cool.monkey.caller.name.address.incorporation.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LocationDatabase {
	
	static String assetName = "findmobilenumberlocation";

	  private     DatabaseHelper helper;
	  
	  /**
	   * The folder, with a trailing separator, of context.getDatabasePath(assetName), the file
	   * the helper opens, because the copy writes here and isDatabaseCopied checks here.
	   */
	  String databasePath;

	  private     SQLiteDatabase database;	
	  
	  private static final int DB_VERSION = 1;
	  
	  Context context;
	  
	  public LocationDatabase(Context context) {
		  this.context = context;
		  databasePath = context.getDatabasePath(assetName).getParent() + File.separator;
		  helper = new DatabaseHelper(context);

	  }
	  

	  public boolean isDatabaseCopied() { 
		    
		    File dbFile = new File(databasePath+assetName);
		    return dbFile.exists();
		}
	  
	  public void copyFromAssets(){

		  // Opening first makes SQLite create the databases folder and file, so the
		  // FileOutputStream below has a folder to write into.
		  this.open2();
		  try{
			InputStream myInput = context.getAssets().open(assetName);  

		    String outputFileName = databasePath + assetName;  
		    OutputStream myOutput = new FileOutputStream(outputFileName);  

		    byte[] buffer = new byte[1024];  
		    int length;  
		    // read returns -1 at the end of the asset, which ends the loop.
		    while ((length = myInput.read(buffer))>0){  
		      myOutput.write(buffer, 0, length);  
		    }  

		    //Close the streams  
		    if(database.isOpen()){
				database.close();
			}
			myOutput.flush();  
			myOutput.close();  
			myInput.close();  
			}  

			catch (FileNotFoundException ex){  
			   // Each failure is rethrown as an Error carrying the original message; Error is not
			   // an Exception, so callers using catch (Exception) do not catch it.
			   throw new Error("file not found --  " + ex.getMessage());   
			}  
			catch (IOException ex){  
				throw new Error("io exception " + ex.getMessage());   
			}  
			catch (Exception ex){
				throw new Error(" exception " + ex.getMessage());  
			}
		}

		public LocationDatabase open2() {
			database = helper.getWritableDatabase(); 
			return this;
		}
		
		public String[] getSymbols(){
			try{
			String sql = "select symbol,company_name from Scrip";
			Cursor mcursor = database.rawQuery(sql, null);
			// When the table has fewer rows than the array's length, the remaining slots stay
			// null.
			String[] symbolArray = new String[1326];
			
		    int i =0;
		    if(mcursor.moveToFirst()){
		    	do{
		    		symbolArray[i] = mcursor.getString(mcursor.getColumnIndex("symbol"));
		    		i++;
		    	}while(mcursor.moveToNext());
		    }
		    mcursor.close();
			return symbolArray;
			}
			catch (SQLiteException ex)
			{

				throw new Error(" *** ERROR in cursor *** " + ex.getMessage());  
			}
		}
		
	  public void close() {
	    try{ 
	    // If open2 was never called, database is null, and the resulting NullPointerException is
	    // caught and only printed.
	    database.close(); 
	    }
	    
	    catch (Exception e) {
	    	
	    	e.printStackTrace();
		}
	  
	  }
}
