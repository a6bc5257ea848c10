/*
 * Lets the splash screen's list be filled from the splash screen's side. The handler keeps the
 * screen and, on message 0, passes the screen's linkList to setLinkAdapter.
 */
package cool.monkey.caller.name.address.incorporation;

import android.os.Handler;
import android.os.Message;

/**
 * Receives RandomPickTask's result on the main thread and shows the picked promo entries.
 */
class SplashHandler extends Handler {
    final Splash_Screen splashScreen;

    SplashHandler(Splash_Screen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message 0 is handled; the 99 sent after a failure is ignored, as is an empty pick.
        if (msg.what == 0 && splashScreen.linkList.size() > 0) {
            splashScreen.setLinkAdapter(splashScreen.linkList);
        }
    }
}
