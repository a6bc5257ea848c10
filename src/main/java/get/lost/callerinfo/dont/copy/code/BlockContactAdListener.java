package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * When the ad closes, opens the block-contact screen and calls requestAds(); a failed load does
 * nothing.
 */
class BlockContactAdListener extends AdListener {

    final Cool_HomeActivity activity;

    BlockContactAdListener(Cool_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, Cool_Contact_BlockActivity.class));
        activity.requestAds();
    }
}
