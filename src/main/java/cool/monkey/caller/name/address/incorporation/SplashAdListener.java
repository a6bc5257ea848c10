/*
 * Listens to the splash screen's interstitial ad. Closing the ad opens Cool_HomeActivity and
 * finishes the splash, while a failed load does nothing and leaves the splash on screen.
 */
package cool.monkey.caller.name.address.incorporation;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import get.lost.callerinfo.dont.copy.code.Cool_HomeActivity;

class SplashAdListener extends AdListener {
    final Splash_Screen splashScreen;
    
    SplashAdListener(Splash_Screen splashScreen) {
    	super();
        this.splashScreen = splashScreen;
    }
    
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
    
    public void onAdClosed() {
        splashScreen.startActivity(new Intent(splashScreen.getApplicationContext(), Cool_HomeActivity.class));
        splashScreen.finish();
    }
}
