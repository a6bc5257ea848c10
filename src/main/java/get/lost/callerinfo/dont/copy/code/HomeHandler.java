/*
 * Receives LoadContactsTask's messages: what 0 calls showLinks with the picked items only when at
 * least one was picked, and any other code, such as 99, does nothing.
 */
package get.lost.callerinfo.dont.copy.code;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {

    final Cool_HomeActivity activity;

    HomeHandler(Cool_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (activity.pickedItems.size() > 0) {
                    activity.showLinks(activity.pickedItems);
                }
                break;
        }
    }
}
