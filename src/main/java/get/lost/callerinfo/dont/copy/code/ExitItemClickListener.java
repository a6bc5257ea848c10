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
class ExitItemClickListener implements AdapterView.OnItemClickListener {
    final App_Exit owner;
    final ArrayList items;

    ExitItemClickListener(App_Exit owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        String packageName = ((ContactItem) items.get(position)).getPackageName();
        owner.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
    }
}
