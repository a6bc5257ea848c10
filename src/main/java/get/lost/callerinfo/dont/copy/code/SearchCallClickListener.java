package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;
import android.view.View;

/**
 * If fullAdFour has an ad loaded, only the ad is shown; otherwise the search screen opens directly.
 */
class SearchCallClickListener implements View.OnClickListener {

    final Cool_HomeActivity activity;

    SearchCallClickListener(Cool_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fullAdFour.isLoaded()) {
            activity.fullAdFour.show();
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), Cool_Search_CallActivity.class));
        }
    }
}
