package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * When the ad closes, opens the all-contacts screen and calls requestAds(); a failed load does
 * nothing.
 */
class AllContactsAdListener extends AdListener {

    final Cool_HomeActivity activity;

    AllContactsAdListener(Cool_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity.getApplicationContext(), Cool_All_ContactsActivity.class));
        activity.requestAds();
    }
}
