/*
 * Binds contact rows for the all-contacts list. The list passed in sets the count and the items.
 * Each row's text and icon are read by position from the activity's static contactList maps, under
 * the keys icon, name, state, no and operator. Rows are inflated once with a ContactViewHolder2 as
 * their tag and reused afterwards.
 */
package get.lost.callerinfo.dont.copy.code;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cool.monkey.caller.name.address.incorporation.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactsAdapter extends BaseAdapter
{
    final Cool_All_ContactsActivity activity;
    private LayoutInflater inflater;
    private ArrayList items;

    public ContactsAdapter(Cool_All_ContactsActivity act, Context context, ArrayList al) {
        super();
        this.activity = act;
        this.items = al;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // ContactsLoadTask passes contactList itself here, so on that path the count and the row
        // data come from the same list.
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder2 holder = null;
        View convertView2;
        // A new row is built only when there is nothing to recycle; a recycled row's holder is
        // taken back from its tag.
        if (convertView == null) {
            try {
                // With a null parent, layout parameters on the layout's root are not applied.
                convertView2 = this.inflater
                        .inflate(R.layout.cool_calllog_list_item, null);
                convertView = convertView2;
                holder = new ContactViewHolder2(this);
                holder.callTypeIcon = (ImageView) convertView2
                        .findViewById(R.id.calltype);
                holder.icon = (ImageView) convertView2.findViewById(R.id.icon);
                holder.nameText = (TextView) convertView2.findViewById(R.id.tv1);
                holder.timeText = (TextView) convertView2.findViewById(R.id.tv2);
                holder.stateText = (TextView) convertView2.findViewById(R.id.tv3);
                holder.numberText = (TextView) convertView2.findViewById(R.id.tv4);
                holder.operatorText = (TextView) convertView2.findViewById(R.id.tv5);
                convertView2.setTag(holder);
            } catch (Exception e) {
            }
        } else {
            holder = (ContactViewHolder2) convertView.getTag();
        }

        try {
            // The icon value is a drawable resource id stored as an Integer in the row's map.
            holder.icon
                    .setImageDrawable(this.activity.getResources()
                            .getDrawable(
                                    ((Integer) ((HashMap) Cool_All_ContactsActivity.contactList
                                            .get(position)).get("icon")).intValue()));

            holder.nameText.setText(((HashMap) Cool_All_ContactsActivity.contactList
                    .get(position)).get("name").toString());
            // The shared row layout's time and call-type views are hidden for contacts.
            holder.timeText.setVisibility(View.GONE);
            holder.callTypeIcon.setVisibility(View.GONE);
            holder.stateText.setText(((HashMap) Cool_All_ContactsActivity.contactList
                    .get(position)).get("state").toString());
            holder.numberText.setText(((HashMap) Cool_All_ContactsActivity.contactList
                    .get(position)).get("no").toString());
            holder.operatorText.setText(((HashMap) Cool_All_ContactsActivity.contactList
                    .get(position)).get("operator").toString());
        } catch (Exception e) {
        }
        return convertView;
    }
}
