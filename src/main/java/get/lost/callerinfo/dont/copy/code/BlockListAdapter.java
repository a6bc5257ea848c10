/*
 * Feeds the blocked-numbers list from the owning fragment's blockedCursor, one row per cursor row.
 * For each position it moves the shared cursor, fills the number and name, tints the row's circle,
 * sets a one-letter initial and attaches a delete listener for that position.
 */
package get.lost.callerinfo.dont.copy.code;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cool.monkey.caller.name.address.incorporation.R;

class BlockListAdapter extends BaseAdapter {

    Context context;
    final BlockNumbersFragment owner;

    public BlockListAdapter(BlockNumbersFragment blockNumbersFragment,
                            Context context) {
        super();
        this.owner = blockNumbersFragment;
        this.context = context;
    }

    public BlockListAdapter(BlockNumbersFragment blockNumbersFragment,
                            BlockNumbersFragment other) {
        super();
        this.owner = blockNumbersFragment;
    }

    @Override
    public int getCount() {
        // Reads the fragment's current cursor on each call, so a cursor swapped in by
        // loadBlockList changes the count at once.
        return this.owner.blockedCursor.getCount();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cool_callblock_listview,
                    parent, false);
            TextView numberText = (TextView) convertView
                    .findViewById(R.id.textview2);
            TextView nameText = (TextView) convertView
                    .findViewById(R.id.textview3);
            // These fragment fields are overwritten for each row, so after a layout pass they
            // point at the last row built.
            owner.circleLayout = (RelativeLayout) convertView.findViewById(R.id.circlerel);
            owner.initialLetter = (TextView) convertView.findViewById(R.id.idicon);
            // The cursor is shared, so it must be moved before columns are read. Column 1 feeds
            // the number and the initial, and column 2 feeds the name.
            owner.blockedCursor.moveToPosition(position);
            try {
                LayerDrawable bgDrawable = (LayerDrawable) owner.circleLayout.getBackground();
                final GradientDrawable shape = (GradientDrawable) bgDrawable.findDrawableByLayerId(R.id.shape_id);
                // Colors cycle through the fragment's palette by position: with eight colors,
                // position 10 takes colors[2].
                shape.setColor(owner.colors[position % owner.colors.length]);

            } catch (Exception e) {
            }

            numberText.setText(this.owner.blockedCursor.getString(1));
            nameText.setText(this.owner.blockedCursor.getString(2));
            try {
                // A null or empty column 1 makes this throw, and the row then shows "U" and
                // "Unknown" instead.
                owner.initialLetter.setText(this.owner.blockedCursor.getString(1).substring(0, 1).toUpperCase().trim());
            } catch (Exception e) {
                owner.initialLetter.setText("U");
                numberText.setText("Unknown");
            }
        } catch (Exception e) {
            Toast.makeText(this.owner.getActivity(), "exception at LIST.",
                    Toast.LENGTH_SHORT).show();
        }
        Button deleteButton = (Button) convertView
                .findViewById(R.id.deletebutton1);
        deleteButton.setOnClickListener(new DeleteBlockClickListener(this, position));

        return convertView;
    }
}
