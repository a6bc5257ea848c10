package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;
import android.view.View;

/**
 * If fullAdOne has an ad loaded, only the ad is shown; otherwise the all-contacts screen opens directly.
 */
class AllContactsClickListener implements View.OnClickListener {

    final Cool_HomeActivity activity;

    AllContactsClickListener(Cool_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fullAdOne.isLoaded()) {
            activity.fullAdOne.show();
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), Cool_All_ContactsActivity.class));
        }
    }
}
