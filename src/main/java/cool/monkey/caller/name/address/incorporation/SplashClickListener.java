/*
 * Handles a click on the splash screen: it shows the interstitial ad when one is loaded, and
 * otherwise opens Cool_HomeActivity and finishes the splash.
 */
package cool.monkey.caller.name.address.incorporation;

import android.content.Intent;
import android.view.View;

import get.lost.callerinfo.dont.copy.code.Cool_HomeActivity;

class SplashClickListener implements View.OnClickListener {
    final Splash_Screen splashScreen;
    
    SplashClickListener(Splash_Screen splashScreen) {
    	super();
        this.splashScreen = splashScreen;
    }
    
    public void onClick(View v) {
        if (splashScreen.interstitialAd.isLoaded()) {
        	// When an ad is loaded, it is shown and the splash stays open.
        	splashScreen.interstitialAd.show();
            return;
        }
        // Reached only when no ad is loaded.
        splashScreen.startActivity(new Intent(splashScreen.getApplicationContext(), Cool_HomeActivity.class));
        splashScreen.finish();
    }
}
