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

/**
 * Grid adapter that shows each ContactItem's icon and name.
 */
class CallerGridAdapter extends ArrayAdapter {
    Context context;
    ArrayList items = new ArrayList();
    int layoutRes;
    final Splash_Screen splashScreen;
    
    public CallerGridAdapter(Splash_Screen splash_screen, Context context, int resource, ArrayList objects) {
    	super(context, resource, objects);
        this.splashScreen = splash_screen;
        this.layoutRes = resource;
        this.context = context;
        this.items = objects;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // This cast requires the Context passed in to be an Activity; any other Context throws
            // ClassCastException.
            LayoutInflater inflater2 = ((Activity) context).getLayoutInflater();
            convertView = inflater2.inflate(layoutRes, parent, false);
            // The holder is stored both on the row tag and on splashScreen.helper, so the field
            // always refers to the row bound last.
            splashScreen.helper = new ViewHolder();
            splashScreen.helper.icon = (ImageView) convertView.findViewById(R.id.bottom_icon);
            splashScreen.helper.name = (TextView) convertView.findViewById(R.id.bottom_name);
            convertView.setTag(splashScreen.helper);
        } else {
            // Recycled rows reuse their holder and skip the findViewById lookups.
            splashScreen.helper = (ViewHolder) convertView.getTag();
        }
        // items is the same list passed to the superclass, so positions stay within its size.
        ContactItem contactItem = (ContactItem) items.get(position);
        splashScreen.imageLoader.displayImage(contactItem.getIconUrl(), splashScreen.helper.icon);
        splashScreen.helper.name.setText(contactItem.getName());
        return convertView;
    }
}
