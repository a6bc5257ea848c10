/*
 * Caches one contact row's icon and name views as that row's tag.
 */
package get.lost.callerinfo.dont.copy.code;

import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder {
    ImageView iconView;
    TextView nameView;
}
