/*
 * Records the long-pressed contact's position in the activity's static selectedIndex.
 */
package get.lost.callerinfo.dont.copy.code;

import android.view.View;
import android.widget.AdapterView;

class ContactsLongClickListener implements AdapterView.OnItemLongClickListener
{
    final Cool_All_ContactsActivity activity;

    ContactsLongClickListener(Cool_All_ContactsActivity act) {
        super();
        this.activity = act;
    }

    @Override
    public boolean onItemLongClick(AdapterView arg0, View view, int position, long index) {
        Cool_All_ContactsActivity.selectedIndex = position;
        // Returning false leaves the long press unconsumed, so the list's own long-press handling
        // can still run.
        return false;
    }
}
