package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;
import android.view.View;

/**
 * If fullAdSeven.d() is true, only f() is called; otherwise the ISD screen opens.
 */
class ISDCodeClickListener implements View.OnClickListener {

    final Cool_HomeActivity activity;

    ISDCodeClickListener(Cool_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fullAdSeven.d()) {
            activity.fullAdSeven.f();
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), Cool_ISDCodeActivity.class));
        }
    }
}
