package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * When the ad closes, opens the call screen; unlike the home listeners, it requests no further ads.
 */
class CallActivityAdListener extends AdListener {

    final Cool_Recent_CallActivity activity;

    CallActivityAdListener(Cool_Recent_CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity.getApplicationContext(), Cool_CallActivity.class));
    }
}
