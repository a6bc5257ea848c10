package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;
import android.view.View;

/**
 * If fullAdSeven has an ad loaded, only the ad is shown; otherwise the ISD screen opens.
 */
class ISDCodeClickListener implements View.OnClickListener {

    final Cool_HomeActivity activity;

    ISDCodeClickListener(Cool_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fullAdSeven.isLoaded()) {
            activity.fullAdSeven.show();
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), Cool_ISDCodeActivity.class));
        }
    }
}
