package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's own store page so the user can rate it.
 */
class RateClickListener2 implements View.OnClickListener {
    final App_Exit owner;

    RateClickListener2(App_Exit owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + owner.getPackageName())));
    }
}
