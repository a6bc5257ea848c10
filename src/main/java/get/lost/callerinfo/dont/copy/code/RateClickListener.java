/*
 * Builds the store listing address from the package name the given activity reports at click time,
 * so the same listener works on any screen without a package name written in.
 */
package get.lost.callerinfo.dont.copy.code;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's own store page so the user can rate it (from the home and exit screens).
 */
class RateClickListener implements View.OnClickListener {
    final Activity activity;

    RateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
