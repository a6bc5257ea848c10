package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;
import android.view.View;

/**
 * If fullAdTwo has an ad loaded, only the ad is shown; otherwise the recent-calls screen opens directly.
 */
class RecentCallClickListener implements View.OnClickListener {

    final Cool_HomeActivity activity;

    RecentCallClickListener(Cool_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fullAdTwo.isLoaded()) {
            activity.fullAdTwo.show();
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), Cool_Recent_CallActivity.class));
        }
    }
}
