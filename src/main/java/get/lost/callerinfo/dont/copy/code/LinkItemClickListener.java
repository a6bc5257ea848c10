package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import cool.monkey.caller.name.address.incorporation.model.ContactItem;

import java.util.ArrayList;

/**
 * Opens the store page of the tapped link.
 */
class LinkItemClickListener implements AdapterView.OnItemClickListener {
    final Cool_HomeActivity activity;
    final ArrayList items;

    LinkItemClickListener(Cool_HomeActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        String packageName = ((ContactItem) items.get(position)).getPackageName();
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
    }
}
