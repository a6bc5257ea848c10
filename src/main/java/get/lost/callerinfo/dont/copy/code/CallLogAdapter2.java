/*
 * Feeds the call-log list from the owning CallLogFragment's callLogCursor. Each row is inflated
 * fresh and the shared cursor is moved to its position. Columns 0, 1 and 2 fill the name, number
 * and time, and the name's first letter becomes the row's initial. The row's circle is tinted
 * last, from the fragment's eight-color palette.
 */
package get.lost.callerinfo.dont.copy.code;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cool.monkey.caller.name.address.incorporation.R;

class CallLogAdapter2 extends BaseAdapter {

    Context context;
    final CallLogFragment owner;

    public CallLogAdapter2(CallLogFragment callLogFragment,
                           Context context) {
        super();
        this.owner = callLogFragment;
        this.context = context;
    }

    public CallLogAdapter2(CallLogFragment callLogFragment,
                           CallLogFragment other) {
        super();
        this.owner = callLogFragment;
    }

    @Override
    public int getCount() {
        // Reads the fragment's current cursor on each call, so the count follows whatever
        // loadCallLog last assigned.
        return this.owner.callLogCursor.getCount();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // convertView is replaced, not reused. If inflation fails, a toast is shown and the
            // original convertView is returned.
            convertView = inflater.inflate(R.layout.cool_calllogs_block_fragment,
                    parent, false);
        } catch (Exception e) {
            Toast.makeText(this.owner.getActivity(), "exception at listview.", Toast.LENGTH_SHORT)
                    .show();
            return convertView;
        }
        try {
            // The cursor is shared by all rows, so it must be moved before any column is read.
            this.owner.callLogCursor.moveToPosition(position);
            TextView nameText = (TextView) convertView
                    .findViewById(R.id.textview1);
            TextView numberText = (TextView) convertView
                    .findViewById(R.id.textview2);
            TextView timeText = (TextView) convertView
                    .findViewById(R.id.textview3);
            // These fragment fields end up pointing at the most recently built row.
            owner.circleLayout = (RelativeLayout) convertView.findViewById(R.id.circlerel);
            owner.initialLetter = (TextView) convertView.findViewById(R.id.idicon);
            nameText.setText(this.owner.callLogCursor.getString(0));
            numberText.setText(this.owner.callLogCursor.getString(1));
            timeText.setText(this.owner.callLogCursor.getString(2));
            try {
                // A null or empty name makes substring throw, so the row shows "U" and "Unknown"
                // in place of the initial and the name.
                owner.initialLetter.setText(this.owner.callLogCursor.getString(0).substring(0, 1).toUpperCase().trim());
            } catch (Exception e) {
                owner.initialLetter.setText("U");
                nameText.setText("Unknown");
            }
        } catch (Exception e) {
            Toast.makeText(this.owner.getActivity(), "exception at listview.", Toast.LENGTH_SHORT)
                    .show();
            return convertView;
        }
        try {
            LayerDrawable bgDrawable = (LayerDrawable) owner.circleLayout.getBackground();
            final GradientDrawable shape = (GradientDrawable) bgDrawable.findDrawableByLayerId(R.id.shape_id);
            // Position 9 with eight colors gives 9 % 8 = 1, so colors[1].
            shape.setColor(owner.colors[position % owner.colors.length]);

        } catch (Exception e) {
        }


        return convertView;
    }
}
