package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;
import android.view.View;

/**
 * If fullAdFive has an ad loaded, only the ad is shown; otherwise the block screen opens; exceptions are
 * ignored.
 */
class BlockContactClickListener implements View.OnClickListener {

    final Cool_HomeActivity activity;

    BlockContactClickListener(Cool_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            if (activity.fullAdFive.isLoaded()) {
                activity.fullAdFive.show();
            } else {
                activity.startActivity(new Intent(activity, Cool_Contact_BlockActivity.class));
            }
        } catch (Exception ex) {
        }
    }
}
