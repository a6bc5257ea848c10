/*
 * Adapts a list of ContactItem rows into views showing each item's name and an icon loaded through
 * the home activity's imageLoader. Rows are recycled: a new row is inflated only when convertView
 * is null, and its views are cached in a ContactViewHolder set as the row's tag, so later reuse
 * skips findViewById.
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

class ContactAdapter extends ArrayAdapter {

    final Cool_HomeActivity homeActivity;
    int layoutRes;
    Context context;
    ArrayList items = new ArrayList();

    public ContactAdapter(Cool_HomeActivity homeActivity, Context context, int layoutResourceId, ArrayList data) {
        super(context, layoutResourceId, data);
        this.homeActivity = homeActivity;
        this.layoutRes = layoutResourceId;
        this.context = context;
        this.items = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        if (row == null) {
            // The cast requires the context passed in to be an Activity; any other Context would
            // throw ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutRes, parent, false);
            // The holder lives in homeActivity.viewHolder, one shared field reassigned on every
            // getView call.
            homeActivity.viewHolder = new ContactViewHolder();
            homeActivity.viewHolder.iconView = (ImageView) row.findViewById(R.id.bottom_icon);
            homeActivity.viewHolder.nameView = (TextView) row.findViewById(R.id.bottom_name);
            row.setTag(homeActivity.viewHolder);
        } else {
            homeActivity.viewHolder = (ContactViewHolder) row.getTag();
        }

        // position indexes items directly, so it must stay within the list the adapter was built
        // with.
        ContactItem item = (ContactItem) items.get(position);
        // The icon URL goes to imageLoader, which fills iconView, while the name is set straight
        // away.
        homeActivity.imageLoader.displayImage(item.getIconUrl(), homeActivity.viewHolder.iconView);
        homeActivity.viewHolder.nameView.setText(item.getName());
        return row;
    }
}
