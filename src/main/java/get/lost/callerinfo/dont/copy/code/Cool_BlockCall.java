/*
 * Ends incoming calls from numbers on the block list and logs them. Each broadcast opens the
 * CallDatabase, takes the block-list cursor and builds a timestamp, all kept in fields. For a
 * ringing call it scans the cursor for a stored number that the incoming number ends with. On a
 * match, blockIncomingCall ends the call through telephonyService and records the blocked row and
 * the timestamp in the call log table. blockIncomingCall relies on onReceive having left the
 * cursor on the matching row and having set telephonyService.
 */
package get.lost.callerinfo.dont.copy.code;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.android.internal.telephony.ITelephony;

import cool.monkey.caller.name.address.incorporation.database.CallDatabase;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

@SuppressLint("NewApi")
public class Cool_BlockCall extends BroadcastReceiver {

	CallDatabase database;
	Cursor callCursor;
	String timestamp, unusedLabel;
	TelephonyManager telephonyManager;
	ITelephony telephonyService;
	Context context;

	Boolean isBlocked = false;
	private String incomingNumber;
	

	/**
	 * Reads columns 1 and 2 of the cursor's current row, the one the match loop stopped on; any
	 * failure shows a toast instead.
	 */
	public void blockIncomingCall() {
		try {
			telephonyService.endCall();
			database.insertCallLog(callCursor.getString(1), callCursor.getString(2), timestamp);
		} catch (Exception ignored) {
			Toast.makeText(context, "exception at insert.", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;

		try {
			database = new CallDatabase(context);
			database.open();
			callCursor = database.getCallBlocks();
		} catch (Exception e) {
			Toast.makeText(context, "exception at db" + e.getMessage(), Toast.LENGTH_SHORT).show();
		}

		try {
			// Day-month-year followed by the time in the device's default format.
			timestamp = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime())
					+ " " + DateFormat.getTimeInstance().format(Calendar.getInstance().getTime());
		} catch (Exception ignored) {
		}

		Bundle bundle = intent.getExtras();

		isBlocked = false;
		// Only the ringing state is handled; other states just close the cursor and database.
		if (bundle.getString(TelephonyManager.EXTRA_STATE).equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING)) {
			incomingNumber = bundle.getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
			// An empty block list skips the loop, so nothing is blocked; a row that throws is
			// skipped.
			for (int i = 0; i < callCursor.getCount(); i++)
				try {
					callCursor.moveToPosition(i);
					telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

					// the telephony service is hidden, so it is fetched through reflection
					Class clazz = Class.forName(telephonyManager.getClass().getName());
					Method method = clazz.getDeclaredMethod("getITelephony");
					method.setAccessible(true);
					telephonyService = (ITelephony) method.invoke(telephonyManager);

					// A suffix match, so a stored "1234567890" matches an incoming
					// "+911234567890"; the break keeps the cursor on this row.
					if (incomingNumber.endsWith(callCursor.getString(2))) {
						isBlocked = true;
						break;
					}
				} catch (Exception ignore) {
					continue;
				}

			if (isBlocked)
				blockIncomingCall();
		}
		// Releases the block list and the database opened above for this broadcast.
		if (callCursor != null) {
			callCursor.close();
			database.close();
		}
	}
}
