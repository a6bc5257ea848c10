/*
 * Fills the splash screen's linkList with up to six distinct random entries from its appList on a
 * background thread, then signals the splash screen's handler. pickRandomItems first calls
 * fetchApps to fill appList, then draws random positions and uses pickedPositions to reject
 * repeats. It sends message 0 when done, or message 99 if anything throws.
 */
package cool.monkey.caller.name.address.incorporation;

import android.os.AsyncTask;

import cool.monkey.caller.name.address.incorporation.model.ContactItem;

import java.util.ArrayList;
import java.util.Random;

class RandomPickTask extends AsyncTask {
    final Splash_Screen splashScreen;
    
    RandomPickTask(Splash_Screen splashScreen) {
    	super();
        this.splashScreen = splashScreen;
    }
    
    protected Void pickRandomItems(Void... values) {
        try {
        	splashScreen.fetchApps();
            // With an empty appList nothing is picked, but message 0 is still sent.
            if (splashScreen.appList.size() > 0) {
                Random numberGen = new Random();
                splashScreen.linkList = new ArrayList(6);
                // pickedPositions records the positions already taken so that no entry is added twice.
                splashScreen.pickedPositions = new ArrayList(6);
                // Picks up to six distinct random entries; stops early when the list has fewer
                while (splashScreen.counter < 6 && splashScreen.pickedPositions.size() < splashScreen.appList.size()) {
                    // Positions fall in 0 to size-1, and a repeated draw is skipped and drawn
                    // again. With exactly six entries, the loop keeps drawing until all six
                    // positions have come up.
                    int position = numberGen.nextInt(splashScreen.appList.size());
                    if (!splashScreen.pickedPositions.contains(Integer.valueOf(position))) {
                        splashScreen.pickedPositions.add(Integer.valueOf(position));
                        ContactItem item = (ContactItem) splashScreen.appList.get(position);
                        splashScreen.linkList.add(item);
                        // counter is not reset in this method, so it must be 0 before the task
                        // runs to allow six picks.
                        splashScreen.counter++;
                    }
                }
            }
            splashScreen.handler.sendMessage(splashScreen.handler.obtainMessage(0));
        } catch (Exception e) {
        	splashScreen.handler.sendMessage(splashScreen.handler.obtainMessage(99));
        }
        return null;
    }
    
    /**
     * Only forwards to the base onPostExecute; the result is always null.
     */
    protected void postPickResult(Void result) {
        super.onPostExecute(result);
    }
    
    @Override
    protected Object doInBackground(Object[] params) {
        return pickRandomItems((Void[]) params);
    }
    
    @Override
    protected void onPostExecute(Object result) {
        postPickResult((Void) result);
    }
    
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
