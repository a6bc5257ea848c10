/*
 * Wraps a SQLite database named "callblocking" that has two tables. The block table stores a
 * person name and mobile number, keyed by an autoincrement rowid. The log table stores a contact
 * name, number and time, all as text. The constructor only creates the helper, so open must be
 * called before any insert, delete or query, since they all use the database field it sets; close
 * releases the database through the helper.
 */
package cool.monkey.caller.name.address.incorporation.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import get.lost.callerinfo.dont.copy.code.Cool_BlockCall;

public class CallDatabase {
    public static final String CALL_BLOCKING = "callblocking";
    public static final String CALL_BLOCK_TABLE = "callblocktable";
    public static final String CALL_LOG_TABLE = "calllogtable";
    public static final String CONTACT_NAME = "contactname";
    public static final String CONTACT_NUMBER = "contactnumber";
    public static final String MOBILE_NUMBER = "mobilenumber";
    public static final String PERSON_NAME = "personname";
    public static final String ROW_ID = "rowid";
    public static final String TIME = "time";
    public static final int VERSION = 1;
    Context context;
    SQLiteDatabase database;
    /**
     * CallDatabaseHelper.onCreate runs both create statements once, when the database file is
     * first created.
     */
    String createCallBlockSql = "create table callblocktable(rowid integer primary key autoincrement,personname text not null,mobilenumber text not null)";
    String createCallLogSql = "create table calllogtable(contactname text not null,contactnumber text not null,time text not null)";
    CallDatabaseHelper helper;

    public CallDatabase(Context c) {
        context = c;
        helper = new CallDatabaseHelper(this, context);
    }

    public CallDatabase(Cool_BlockCall blockCall) {
	}

	/**
	 * Returns the new rowid, or -1 if the insert fails; a null name or number breaks a not null
	 * column and gives -1.
	 */
	public long insertCallBlock(String personName, String mobileNumber) {
        ContentValues cv = new ContentValues();
        cv.put(PERSON_NAME, personName);
        cv.put(MOBILE_NUMBER, mobileNumber);
        return database.insert(CALL_BLOCK_TABLE, null, cv);
    }

    /**
     * The time is stored exactly as the given text, and its format is not checked.
     */
    public long insertCallLog(String contactName, String contactNumber, String time) {
        ContentValues cv = new ContentValues();
        cv.put(CONTACT_NAME, contactName);
        cv.put(CONTACT_NUMBER, contactNumber);
        cv.put(TIME, time);
        return database.insert(CALL_LOG_TABLE, null, cv);
    }

    /**
     * getWritableDatabase creates the file and runs onCreate on first use. Returning this allows
     * new CallDatabase(c).open() in one expression.
     */
    public CallDatabase open() {
        database = helper.getWritableDatabase();
        return this;
    }

    public void deleteCallBlock(String rowNumber) {
        database.delete(CALL_BLOCK_TABLE, "?=" + ROW_ID, new String[]{String.valueOf(rowNumber)});
    }

    public void close() {
        helper.close();
    }

    /**
     * No orderBy is given, so rows come back in no set order; the caller owns the returned cursor.
     */
    public Cursor getCallBlocks() {
        String[] columnsToReturn = new String[]{ROW_ID, PERSON_NAME, MOBILE_NUMBER};
        return database.query(CALL_BLOCK_TABLE, columnsToReturn, null, null, null, null, null);
    }

    public Cursor getCallLogs() {
        String[] columnsToReturn = new String[]{CONTACT_NAME, CONTACT_NUMBER, TIME};
        return database.query(CALL_LOG_TABLE, columnsToReturn, null, null, null, null, null);
    }
}
