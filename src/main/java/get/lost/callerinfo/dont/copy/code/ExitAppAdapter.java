/*
 * Renders the exit screen's list of ContactItem entries, each showing a name and an icon loaded
 * from its URL through the owner's imageLoader. Each row's views are held in an AppViewHolder
 * stored as the row's tag, and recycled rows reuse it.
 */
package get.lost.callerinfo.dont.copy.code;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.model.ContactItem;

import java.util.ArrayList;

class ExitAppAdapter extends ArrayAdapter
{
    final App_Exit owner;
    int layoutId;
    Context context;
    ArrayList items = new ArrayList();

    public ExitAppAdapter(App_Exit exit, Context c, int textViewResourceId, ArrayList objects) {
        super(c, textViewResourceId, objects);
        this.owner = exit;
        this.layoutId = textViewResourceId;
        this.context = c;
        this.items = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // The context must be an Activity, because it is cast to one to get its layout
            // inflater.
            LayoutInflater inflater = ((Activity) this.context).getLayoutInflater();
            view = inflater.inflate(this.layoutId, parent, false);
            // The holder is kept on the owner, so owner.viewHolder always refers to the row bound most
            // recently.
            this.owner.viewHolder = new AppViewHolder();
            this.owner.viewHolder.icon = (ImageView) view.findViewById(R.id.exit_page_appicon);
            this.owner.viewHolder.name = (TextView) view.findViewById(R.id.exit_page_appname);
            view.setTag(this.owner.viewHolder);
        } else {
            this.owner.viewHolder = (AppViewHolder) view.getTag();
        }
        // Items are read from the list passed to the constructor, the same list handed to the
        // ArrayAdapter base.
        ContactItem item = (ContactItem) this.items.get(position);
        this.owner.imageLoader.displayImage(item.getIconUrl(), this.owner.viewHolder.icon);
        this.owner.viewHolder.name.setText(item.getName());
        // setTextSize without a unit takes scaled pixels, so the name is 18sp.
        this.owner.viewHolder.name.setTextSize(18);
        return view;
    }
}
