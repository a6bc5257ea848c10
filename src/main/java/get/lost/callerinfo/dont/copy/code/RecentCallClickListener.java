package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;
import android.view.View;

/**
 * If fullAdTwo.d() is true, only f() is called; otherwise the recent-calls screen opens directly.
 */
class RecentCallClickListener implements View.OnClickListener {

    final Cool_HomeActivity activity;

    RecentCallClickListener(Cool_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fullAdTwo.d()) {
            activity.fullAdTwo.f();
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), Cool_Recent_CallActivity.class));
        }
    }
}
