package cool.monkey.caller.name.address.incorporation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import cool.monkey.caller.name.address.incorporation.model.ContactItem;

import java.util.ArrayList;

/**
 * Opens the store page of the tapped promo entry.
 */
class SplashItemClickListener implements AdapterView.OnItemClickListener {
    final Splash_Screen splashScreen;
    final ArrayList items;

    SplashItemClickListener(Splash_Screen splash_screen, ArrayList items) {
        this.splashScreen = splash_screen;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        String packageName = ((ContactItem) items.get(position)).getPackageName();
        splashScreen.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
    }
}
