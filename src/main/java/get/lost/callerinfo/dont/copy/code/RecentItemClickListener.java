package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RecentItemClickListener implements AdapterView.OnItemClickListener {

    final Cool_Recent_CallActivity activity;

    RecentItemClickListener(Cool_Recent_CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Both static fields change before either path, so they update even when the ad is shown
            // instead of opening the call screen.
            Cool_Recent_CallActivity.selectedIndex = position;
            Cool_Recent_CallActivity.clickCount++;
            if (activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            } else {
                activity.startActivity(new Intent(activity.getApplicationContext(), Cool_CallActivity.class));
            }
        } catch (Exception ex) {
        }
    }
}
