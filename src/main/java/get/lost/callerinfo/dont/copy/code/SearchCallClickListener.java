package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;
import android.view.View;

/**
 * If fullAdFour.d() is true, only f() is called; otherwise the search screen opens directly.
 */
class SearchCallClickListener implements View.OnClickListener {

    final Cool_HomeActivity activity;

    SearchCallClickListener(Cool_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fullAdFour.d()) {
            activity.fullAdFour.f();
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), Cool_Search_CallActivity.class));
        }
    }
}
