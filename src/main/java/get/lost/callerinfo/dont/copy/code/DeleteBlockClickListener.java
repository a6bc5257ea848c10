/*
 * Each list row gets its own listener holding its position. A click moves the fragment's shared
 * block-list cursor to that row, deletes by the row's id and reloads, so the list and the cursor
 * reflect the removal.
 */
package get.lost.callerinfo.dont.copy.code;

import android.view.View;

/**
 * Deletes the blocked number shown at position and reloads the list.
 */
class DeleteBlockClickListener implements View.OnClickListener {
    final BlockListAdapter adapter;
    private final int position;

    DeleteBlockClickListener(BlockListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BlockNumbersFragment fragment = adapter.owner;
        // Column 0 of the block list cursor is the row id.
        fragment.blockedCursor.moveToPosition(position);
        fragment.blockDatabase.deleteCallBlock(fragment.blockedCursor.getString(0));
        fragment.loadBlockList();
    }
}
