/*
 * Calls the exit screen's onBackPressed, so any back handling App_Exit overrides also runs when
 * Yes is tapped.
 */
package get.lost.callerinfo.dont.copy.code;

import android.view.View;

/**
 * Leaves the app the same way the Back key does on the exit screen.
 */
class YesClickListener implements View.OnClickListener {
    final App_Exit owner;

    YesClickListener(App_Exit owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }
}
