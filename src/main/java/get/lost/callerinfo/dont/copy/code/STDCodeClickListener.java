package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;
import android.view.View;

/**
 * If fullAdSix has an ad loaded, only the ad is shown; otherwise the STD screen opens.
 */
class STDCodeClickListener implements View.OnClickListener {

    final Cool_HomeActivity activity;

    STDCodeClickListener(Cool_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fullAdSix.isLoaded()) {
            activity.fullAdSix.show();
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), Cool_STDCodeActivity.class));
        }
    }
}
