/*
 * Answers the app's number lookups with SQL queries on three tables: operator series by prefix,
 * STD codes with cities, and ISD codes with countries. Each public method takes a database from
 * the helper, runs one query or insert, copies the rows into OperatorInfo objects or a String
 * array, and closes the helper in a finally block. findCodes serves the four code and name lookups
 * and findNames the four sorted value lists; they differ only in the table and column passed in.
 */
package cool.monkey.caller.name.address.incorporation.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cool.monkey.caller.name.address.incorporation.model.OperatorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookups over the copied location database, the file DatabaseHelper opens. The constructor does
 * not open it; each call opens it and closes it again before returning. Before the copy the
 * helper makes an empty file, and the calls throw SQLiteException for the missing tables.
 */
public class OperatorLookup {
	/**
	 * These are table and column names as stored in the database file; renaming one breaks every
	 * query that uses it.
	 */
	private static final String OPERATOR_TABLE = "operator_series";
	private static final String SERIES = "series";
	private static final String OPERATOR_NAME = "operator_name";
	private static final String STATE_NAME = "state_name";
	private static final String ICON_VALUE = "icon_value";
	private static final String LATITUDE = "latitude";
	private static final String LONGITUDE = "longitude";
	private static final String STD_TABLE = "std_codes";
	private static final String STD_CODE = "std_code";
	private static final String CITY_NAME = "city_name";
	private static final String ISD_TABLE = "isd_codes";
	private static final String ISD_CODE = "isd_code";
	private static final String COUNTRY_NAME = "country_name";
	/**
	 * The only state the methods share, and each one closes it before returning, so the methods
	 * may be called in any order.
	 */
	private DatabaseHelper helper;

	public OperatorLookup(Context context) {
		helper = new DatabaseHelper(context);
	}

	/**
	 * Matches the whole series: the 4-digit prefix of an Indian number (e.g. "9810") or the
	 * 3-digit area code of a USA or Canada number (e.g. "416"). Rows imported from the spreadsheet
	 * have a null operator, state, latitude and longitude.
	 */
	public List<OperatorInfo> getOperators(String prefix) {
		List<OperatorInfo> operators = new ArrayList<OperatorInfo>();
		SQLiteDatabase database = helper.getReadableDatabase();
		try {
			String[] columnsToReturn = new String[]{SERIES, OPERATOR_NAME, STATE_NAME, ICON_VALUE, LATITUDE, LONGITUDE};
			// The prefix is bound as an argument, not joined into the SQL, and must match the
			// whole series: "9810" finds series 9810 but not 98101.
			Cursor cursor = database.query(OPERATOR_TABLE, columnsToReturn, SERIES + "=?", new String[]{prefix}, null, null, null);
			while (cursor.moveToNext()) {
				// Columns are read by their index in columnsToReturn, so the two lists must stay
				// in step. getInt on a null icon value gives 0.
				operators.add(new OperatorInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2),
						cursor.getInt(3), cursor.getString(4), cursor.getString(5)));
			}
			cursor.close();
		} finally {
			helper.close();
		}
		return operators;
	}

	/**
	 * Stores the prefix and icon value only. Returns the new row id, or -1 if the insert fails,
	 * e.g. for a prefix that is already there.
	 */
	public long insert(OperatorInfo operatorInfo) {
		ContentValues cv = new ContentValues();
		cv.put(SERIES, operatorInfo.getPrefix());
		cv.put(ICON_VALUE, operatorInfo.getIconValue());
		// The only write in the class, so it is the only method that asks for a writable database.
		SQLiteDatabase database = helper.getWritableDatabase();
		try {
			return database.insert(OPERATOR_TABLE, null, cv);
		} finally {
			helper.close();
		}
	}

	/**
	 * The STD codes of a city, ignoring case. Codes have no leading 0.
	 */
	public List<OperatorInfo> getStdCodes(String cityName) {
		return findCodes(STD_TABLE, CITY_NAME, cityName);
	}

	/**
	 * Every STD code once, in numeric order, without a leading 0.
	 */
	public String[] getStdCodes() {
		return findNames(STD_TABLE, STD_CODE);
	}

	/**
	 * The cities of an STD code. The code column is numeric, so "022" finds the same cities as
	 * "22".
	 */
	public List<OperatorInfo> searchByStdCode(String stdCode) {
		return findCodes(STD_TABLE, STD_CODE, stdCode);
	}

	public String[] getCityNames() {
		return findNames(STD_TABLE, CITY_NAME);
	}

	public String[] getCountryNames() {
		return findNames(ISD_TABLE, COUNTRY_NAME);
	}

	/**
	 * The ISD codes of a country, ignoring case.
	 */
	public List<OperatorInfo> getIsdCodes(String countryName) {
		return findCodes(ISD_TABLE, COUNTRY_NAME, countryName);
	}

	/**
	 * Every ISD code once, in numeric order.
	 */
	public String[] getIsdCodes() {
		return findNames(ISD_TABLE, ISD_CODE);
	}

	/**
	 * One code may name several countries, e.g. 1 gives United States and Canada.
	 */
	public List<OperatorInfo> findCountriesByIsdCode(String isdCode) {
		return findCodes(ISD_TABLE, ISD_CODE, isdCode);
	}

	/**
	 * Rows of the STD or ISD table whose column equals value, sorted by name. Each result holds the
	 * code and the row's city (STD table) or country (ISD table).
	 */
	private List<OperatorInfo> findCodes(String table, String column, String value) {
		List<OperatorInfo> results = new ArrayList<OperatorInfo>();
		// The table alone picks the column pair, and any table other than the STD table is read as
		// the ISD table.
		boolean isCity = STD_TABLE.equals(table);
		String codeColumn = isCity ? STD_CODE : ISD_CODE;
		String nameColumn = isCity ? CITY_NAME : COUNTRY_NAME;
		SQLiteDatabase database = helper.getReadableDatabase();
		try {
			// The last argument sorts by the name column, so a code with several places lists them
			// alphabetically; for ISD code 1, Canada comes before United States.
			Cursor cursor = database.query(table, new String[]{codeColumn, nameColumn}, column + "=?", new String[]{value}, null, null, nameColumn);
			while (cursor.moveToNext()) {
				if (isCity) {
					// Column 0 is the code and column 1 the name, as in the projection. The name
					// fills the city slot for STD rows and the country slot for ISD rows.
					results.add(new OperatorInfo(cursor.getInt(0), cursor.getString(1), null));
				} else {
					results.add(new OperatorInfo(cursor.getInt(0), null, cursor.getString(1)));
				}
			}
			cursor.close();
		} finally {
			helper.close();
		}
		return results;
	}

	/**
	 * The distinct values of one column, sorted, for the autocomplete adapters. Never null.
	 */
	private String[] findNames(String table, String column) {
		SQLiteDatabase database = helper.getReadableDatabase();
		try {
			// The leading true makes the query DISTINCT and the order is that same column, so
			// repeated values collapse into one sorted list.
			Cursor cursor = database.query(true, table, new String[]{column}, null, null, null, null, column, null);
			// The array is sized from the row count before reading, giving one slot per distinct
			// value; an empty table gives an empty array.
			String[] names = new String[cursor.getCount()];
			int i = 0;
			while (cursor.moveToNext()) {
				names[i] = cursor.getString(0);
				i++;
			}
			cursor.close();
			// Returned inside try, so the finally block still closes the helper afterwards.
			return names;
		} finally {
			helper.close();
		}
	}
}
