/*
 * Handles a tap on a contact. It stores the position in the activity's static selectedIndex and
 * counts the tap in clickCount. It then either shows the loaded interstitial ad or opens
 * Cool_Contact_CallActivity directly.
 */
package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ContactsItemClickListener implements AdapterView.OnItemClickListener
{
    final Cool_All_ContactsActivity activity;

    ContactsItemClickListener(Cool_All_ContactsActivity act) {
        super();
        this.activity = act;
    }

    @Override
    public void onItemClick(AdapterView arg0, View view, int position, long id) {
        try {
            // Stored before either path runs, so it is set before the call screen opens on either
            // path.
            Cool_All_ContactsActivity.selectedIndex = position;
            Cool_All_ContactsActivity.clickCount = Cool_All_ContactsActivity.clickCount + 1;
            // When an ad is loaded, no screen is started here. InterstitialListener.onAdClosed() starts the
            // same call screen.
            if (this.activity.interstitialAd.isLoaded()){
                this.activity.interstitialAd.show();
            } else {
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), Cool_Contact_CallActivity.class));
            }
        } catch (Exception e) {
        }
    }
}
