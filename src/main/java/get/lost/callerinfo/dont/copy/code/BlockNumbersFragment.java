/*
 * Shows the blocked-contact list stored in CallDatabase and lets the user add to it. onCreateView
 * opens the database and loads the list, onResume reloads it, and onDestroyView closes the cursor
 * and the database. AddBlockClickListener's dialog stores its inputs on this fragment.
 * onActivityResult fills those inputs from a picked contact, and SaveBlockClickListener writes the
 * row and calls loadBlockList again.
 */
package get.lost.callerinfo.dont.copy.code;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Contacts;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.database.CallDatabase;

@SuppressLint("NewApi")
public class BlockNumbersFragment extends Fragment {

    /**
     * The request code that onActivityResult accepts for a picked contact.
     */
    protected int requestCode;
    public Context context;

    TextView emptyText;
    TextView infoText;
    CallDatabase blockDatabase;
    /**
     * Rows for the list. Each loadBlockList call replaces it, and BlockListAdapter reads it
     * directly for the count and the row values.
     */
    Cursor blockedCursor;
    Integer pendingIndex;
    ImageView addContactIcon;

    BlockListAdapter adapter;
    ListView listView;

    /**
     * Set by BlockListAdapter for each row it builds, not by this fragment.
     */
    RelativeLayout circleLayout;
    TextView initialLetter;

    /**
     * Eight row colors; the adapter picks one by position modulo the array length.
     */
    int colors[] = {Color.parseColor("#00FFFF"), Color.parseColor("#DDA0DD"), Color.parseColor("#9ACD32"), Color.parseColor("#CD853F"), Color.parseColor("#6495ED"), Color.parseColor("#FFC0CB"), Color.parseColor("#8FBC8F"), Color.parseColor("#E9967A")};

    @Override
    public void onResume() {
        // Reloads the block list every time onResume() runs. Errors are dropped.
        super.onResume();
        try {
            loadBlockList();
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        context = getActivity().getApplicationContext();
        View v = inflater.inflate(R.layout.cool_numbers_block_fragment, container,
                false);
        // Must be opened before the loadBlockList call below, which queries it through
        // getCallBlocks.
        blockDatabase = new CallDatabase(getActivity());
        blockDatabase.open();
        listView = (ListView) v.findViewById(R.id.number_block_listView);
        emptyText = (TextView) v.findViewById(R.id.text);
        loadBlockList();
        addContactIcon = (ImageView) v.findViewById(R.id.add_block_contact);
        addContactIcon.setOnClickListener(new AddBlockClickListener(this));
        return v;
    }

    @Override
    public void onDestroyView() {
        // Releases the cursor and the database that the view's list was read from.
        if (blockedCursor != null)
            blockedCursor.close();
        blockDatabase.close();
        super.onDestroyView();
    }

    void loadBlockList() {
        try {
            // The cursor is replaced, and the old one closed, before the adapter is set, because
            // BlockListAdapter reads blockedCursor for its count and rows.
            if (blockedCursor != null)
                blockedCursor.close();
            blockedCursor = blockDatabase.getCallBlocks();
            adapter = new BlockListAdapter(BlockNumbersFragment.this,
                    getActivity());
            try {
                // The empty-state text is shown only when the cursor has no rows.
                if (blockedCursor.getCount() > 0) {
                    emptyText.setVisibility(View.GONE);
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
            listView.setAdapter(adapter);
        } catch (Exception e) {
        }
    }

    /**
     * Set by AddBlockClickListener each time it builds its dialog; null until the first dialog.
     */
    EditText nameInput;
    EditText numberInput;
    Button addContactButton;
    Button blockButton;
    Button cancelButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // -1 is Activity.RESULT_OK, so canceled picks are ignored.
            if (requestCode == this.requestCode && resultCode == -1) {
                Uri contactData = data.getData();
                Cursor cursor = this.getActivity().getContentResolver()
                        .query(contactData, null, null, null, null);
                if (cursor.getCount() > 0) {
                    // Every returned row overwrites the inputs, so the last row's name and number
                    // remain. A null data or cursor throws, and the error is dropped.
                    while (cursor.moveToNext()) {
                        String name = cursor
                                .getString(cursor
                                        .getColumnIndex(Contacts.DISPLAY_NAME));
                        String number = cursor
                                .getString(cursor
                                        .getColumnIndex(CommonDataKinds.Phone.NUMBER));

                        nameInput.setText(name);
                        numberInput.setText(number);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
        }
    }
}
