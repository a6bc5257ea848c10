/*
 * Turns a tap on a promo grid row into a view intent for that app's store listing, built from the
 * row's package name. Rows are looked up by the tapped position, so items must be the same list
 * the grid's adapter shows.
 */
package cool.monkey.caller.name.address.incorporation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import cool.monkey.caller.name.address.incorporation.model.ContactItem;

import java.util.ArrayList;

/**
 * Opens the store page of the tapped promo entry; the home and exit grids' listeners do the same.
 */
public class SplashItemClickListener implements AdapterView.OnItemClickListener {
    final Activity activity;
    final ArrayList items;

    public SplashItemClickListener(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Every entry must be a ContactItem, or the cast throws.
        String packageName = ((ContactItem) items.get(position)).getPackageName();
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
    }
}
