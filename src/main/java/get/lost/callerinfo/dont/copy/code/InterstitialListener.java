package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Opens the contact call screen from onAdClosed(). Load failures do nothing, so no screen opens on that
 * path.
 */
class InterstitialListener extends AdListener
{
    final Cool_All_ContactsActivity activity;

    InterstitialListener(Cool_All_ContactsActivity act) {
        super();
        this.activity = act;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdClosed() {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), Cool_Contact_CallActivity.class));
    }
}
