/*
 * Routes the settings tap by Splash_Screen.androidVersion: below 3.2 it shows fullAdThree if
 * loaded, else opens Cool_SettingActivity; otherwise it opens PreferenceClass directly with no ad.
 * Exceptions are swallowed.
 */
package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;
import android.view.View;

import cool.monkey.caller.name.address.incorporation.Splash_Screen;

class SettingClickListener implements View.OnClickListener {

    final Cool_HomeActivity activity;

    SettingClickListener(Cool_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The comparison is strict, so a value of exactly 3.2 takes the PreferenceClass
            // branch.
            if (Splash_Screen.androidVersion < 3.2) {
                if (activity.fullAdThree.isLoaded()) {
                    activity.fullAdThree.show();
                } else {
                    activity.startActivity(new Intent(activity, Cool_SettingActivity.class));
                }
            } else {
                activity.startActivity(new Intent(activity.getApplicationContext(),
                        PreferenceClass.class));
            }
        } catch (Exception ex) {
        }
    }
}
