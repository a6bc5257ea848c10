/*
 * Lists call logs stored in CallDatabase. onCreateView opens the database and finds the list and
 * empty-state views, but only onResume fills the list, through loadCallLog, which swaps in a fresh
 * cursor and a new CallLogAdapter2. onDestroyView closes the cursor and the database. The adapter
 * reads callLogCursor, circleLayout, initialLetter and colors straight from this fragment.
 */
package get.lost.callerinfo.dont.copy.code;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.database.CallDatabase;

public class CallLogFragment extends Fragment {


    public Context context;
    CallDatabase callLogDatabase;
    /**
     * Owned here: each loadCallLog closes the old cursor before assigning a new one, and
     * onDestroyView closes the last one.
     */
    Cursor callLogCursor;
    CallLogAdapter2 adapter;
    ListView listView;
    TextView emptyText;

    /**
     * Written by CallLogAdapter2 for each row it builds.
     */
    RelativeLayout circleLayout;
    TextView initialLetter;

    /**
     * Eight colors; a row at position p takes colors[p % 8].
     */
    int colors[] = {Color.parseColor("#00FFFF"), Color.parseColor("#DDA0DD"), Color.parseColor("#9ACD32"), Color.parseColor("#CD853F"), Color.parseColor("#6495ED"), Color.parseColor("#FFC0CB"), Color.parseColor("#8FBC8F"), Color.parseColor("#E9967A")};
    Integer selectedPosition;

    @Override
    public void onResume() {
        super.onResume();
        try {
            // onResume runs after onCreateView, so the database and views are ready when the list
            // first loads here.
            loadCallLog();
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The application context is kept rather than the value of getActivity() itself.
        context = getActivity().getApplicationContext();
        View v = inflater.inflate(R.layout.cool_calllog_fragment, container,
                false);
        callLogDatabase = new CallDatabase(getActivity());
        // Opened before any onResume call, which reads it through getCallLogs.
        callLogDatabase.open();
        listView = (ListView) v.findViewById(R.id.listView1);
        emptyText = (TextView) v.findViewById(R.id.textview);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Releases the cursor and the database opened for this view.
        if (callLogCursor != null)
            callLogCursor.close();
        callLogDatabase.close();
        super.onDestroyView();
    }

    void loadCallLog() {
        try {
            // The cursor must be assigned, and the old one closed, before the adapter is set,
            // because getCount reads callLogCursor.
            if (callLogCursor != null)
                callLogCursor.close();
            callLogCursor = callLogDatabase.getCallLogs();
            adapter = new CallLogAdapter2(CallLogFragment.this, getActivity());
            try {
                // With zero rows the empty-state text is shown; otherwise it is hidden.
                if (callLogCursor.getCount() > 0) {
                    emptyText.setVisibility(View.GONE);
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
            // Setting a new adapter makes the list rebuild every row from the new cursor.
            listView.setAdapter(adapter);
        } catch (Exception e) {
        }
    }
}
