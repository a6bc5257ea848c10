/*
 * Caches one contact row's views so ContactsAdapter can fill recycled rows without new lookups; it
 * is stored as the row's tag.
 */
package get.lost.callerinfo.dont.copy.code;

import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder2 {
    ImageView callTypeIcon;
    TextView nameText;
    TextView numberText;
    TextView operatorText;
    final ContactsAdapter owner;

    ContactViewHolder2(ContactsAdapter adapter) {
        super();
        this.owner = adapter;
    }

    TextView stateText;
    TextView timeText;
    ImageView icon;
}
