/*
 * Records the long-pressed row's position in the static selectedIndex and returns false, so the
 * long press is not consumed and other handling still runs.
 */
package get.lost.callerinfo.dont.copy.code;

import android.view.View;
import android.widget.AdapterView;

class RecentLongClickListener implements AdapterView.OnItemLongClickListener {

    final Cool_Recent_CallActivity activity;

    RecentLongClickListener(Cool_Recent_CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Cool_Recent_CallActivity.selectedIndex = position;
        return false;
    }
}
