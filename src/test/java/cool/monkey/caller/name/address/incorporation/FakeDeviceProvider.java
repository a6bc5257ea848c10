/*
 * Answers content queries for both the contacts and call-log authorities from two static lists, so
 * tests control what the app reads. register clears the lists and installs the provider for each
 * authority, and rows added later are seen by the next query. Call-log queries return every call,
 * newest added first. Contact queries filter by the URI's shape or by the selection. Inserts,
 * updates and deletes do nothing.
 */
package cool.monkey.caller.name.address.incorporation;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** The device's contacts and call log for tests: register it, then add rows. */
public class FakeDeviceProvider extends ContentProvider {
    /**
     * Static, so the provider instances Robolectric creates and the test's static add methods work
     * on the same rows.
     */
    static final List<String[]> contacts = new ArrayList<>(); // id, name, number (null: no phone rows)
    static final List<Object[]> calls = new ArrayList<>();    // name, number, type, date, duration

    public static void register() {
        contacts.clear();
        calls.clear();
        Robolectric.setupContentProvider(FakeDeviceProvider.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(FakeDeviceProvider.class, CallLog.AUTHORITY);
    }

    public static void addContact(String name, String number) {
        // Ids are positions counted from 1, so the third contact added gets "3"; they restart
        // after register clears the list.
        contacts.add(new String[] {String.valueOf(contacts.size() + 1), name, number});
    }

    public static void addCall(String name, String number, int type, long date, long duration) {
        // MatrixCursor converts on read, so the string type can still be fetched with getInt.
        calls.add(new Object[] {name, number, String.valueOf(type), date, duration});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        List<String> path = uri.getPathSegments();
        if (uri.getAuthority().equals(CallLog.AUTHORITY)) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"name", "number", "type", "date", "duration"});
            // Walks backwards so the last call added comes first; projection, selection and order
            // are ignored.
            for (int i = calls.size() - 1; i >= 0; i--) {
                cursor.addRow(calls.get(i));
            }
            return cursor;
        }
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "display_name", "data1", "has_phone_number"});
        for (String[] contact : contacts) {
            boolean match;
            // A phone_lookup URI carries the number as its second segment, and the match is exact
            // string equality with no normalising.
            if (path.get(0).equals("phone_lookup")) {
                match = contact[2].equals(path.get(1));
            } else if (path.size() == 3) {
                match = contact[0].equals(path.get(2));
            } else if (selection != null) {
                // The selection is expected to end in a space and an id: "contact_id = 2" matches
                // contact 2 but not contact 12. Contacts without a number never match here.
                match = contact[2] != null && selection.endsWith(" " + contact[0]);
            } else {
                match = true;
            }
            if (match) {
                // has_phone_number is always "1", even for a contact whose number is null.
                cursor.addRow(new Object[] {contact[0], contact[1], contact[2], "1"});
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
