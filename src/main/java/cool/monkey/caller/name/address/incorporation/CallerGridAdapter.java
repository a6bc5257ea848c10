/*
 * Binds a list of ContactItem rows to a list or grid for the splash screen, using the holder
 * pattern. A row view is inflated only when none is recycled, and its icon and name views are
 * looked up once and kept in a ViewHolder on the view's tag. Each getView call then reads the item
 * at that position, hands its icon URL to the splash screen's image loader and sets its name.
 */
package cool.monkey.caller.name.address.incorporation;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cool.monkey.caller.name.address.incorporation.model.ContactItem;

import java.util.ArrayList;

class CallerGridAdapter extends ArrayAdapter {
    Context context;
    /**
     * The constructor replaces this with the list it is given, which is the same list passed to
     * the ArrayAdapter base, so the base's row count and items.get read the same entries.
     */
    ArrayList items = new ArrayList();
    int layoutRes;
    final Splash_Screen splashScreen;
    
    public CallerGridAdapter(Splash_Screen splashScreen, Context context, int resource, ArrayList objects) {
    	super(context, resource, objects);
        this.splashScreen = splashScreen;
        this.layoutRes = resource;
        this.context = context;
        this.items = objects;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cast requires the context to be an Activity; any other Context type throws
            // ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutRes, parent, false);
            // The holder is stored both on the row tag and on splashScreen.viewHolder, so the field
            // always refers to the row bound last.
            splashScreen.viewHolder = new ViewHolder();
            splashScreen.viewHolder.icon = (ImageView) convertView.findViewById(R.id.bottom_icon);
            splashScreen.viewHolder.name = (TextView) convertView.findViewById(R.id.bottom_name);
            convertView.setTag(splashScreen.viewHolder);
        } else {
            splashScreen.viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every entry is cast to ContactItem, so the list must hold only ContactItem objects.
        ContactItem contactItem = (ContactItem) items.get(position);
        splashScreen.imageLoader.displayImage(contactItem.getIconUrl(), splashScreen.viewHolder.icon);
        splashScreen.viewHolder.name.setText(contactItem.getName());
        return convertView;
    }
}
