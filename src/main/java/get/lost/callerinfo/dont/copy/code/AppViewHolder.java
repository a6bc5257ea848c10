/*
 * Holds one exit-list row's icon and name views so ExitAppAdapter can reuse them.
 */
package get.lost.callerinfo.dont.copy.code;

import android.widget.ImageView;
import android.widget.TextView;

class AppViewHolder {
    ImageView icon;
    TextView name;
}
