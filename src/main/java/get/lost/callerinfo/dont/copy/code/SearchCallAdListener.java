package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * When the ad closes, opens the call-search screen and calls requestAds(); a failed load does nothing.
 */
class SearchCallAdListener extends AdListener {

    final Cool_HomeActivity activity;

    SearchCallAdListener(Cool_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity.getApplicationContext(), Cool_Search_CallActivity.class));
        activity.requestAds();
    }
}
