/*
 * Handler for the exit screen. Message 0 makes App_Exit show its pendingItems when it holds at
 * least one item, and other message codes are ignored.
 */
package get.lost.callerinfo.dont.copy.code;

import android.os.Handler;
import android.os.Message;

//Custom handler for App main exit
class ExitHandler extends Handler {

    final App_Exit exitActivity;

    ExitHandler(App_Exit exitActivity) {
        this.exitActivity = exitActivity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
				if(exitActivity.pendingItems.size()>0){
					exitActivity.showLinks(exitActivity.pendingItems);
				}
                
                break;

        }
    }
}
