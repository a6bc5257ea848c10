/*
 * Holds one row's icon and name views so a recycled row needs no repeated findViewById.
 */
package cool.monkey.caller.name.address.incorporation;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    ImageView icon;
    TextView name;
    
    ViewHolder() {
    }
}
