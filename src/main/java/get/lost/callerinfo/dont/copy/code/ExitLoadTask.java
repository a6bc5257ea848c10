/*
 * Fetches the owner's links off the main thread, copies them into pendingItems in random order and
 * signals the owner's handler. The handler gets a message with what 0 after a run that finishes,
 * and one with what 99 if anything throws. onPreExecute and onPostExecute add no work of their
 * own.
 */
package get.lost.callerinfo.dont.copy.code;

import android.os.AsyncTask;

import cool.monkey.caller.name.address.incorporation.model.ContactItem;

import java.util.ArrayList;
import java.util.Random;

class ExitLoadTask extends AsyncTask
{
    final App_Exit owner;

    ExitLoadTask(App_Exit exit) {
        super();
        this.owner = exit;
    }

    protected Void pickLinksInBackground(Void... params) {
        try {
            this.owner.fetchLinks();
            // With no links, both lists are left as they were and only the message is sent.
            if (this.owner.linkItems.size() > 0) {
                Random r = new Random();
                // Both lists are rebuilt on every run. owner.pickedIndices records the indices already
                // taken.
                this.owner.pendingItems = new ArrayList<>(this.owner.linkItems.size());
                this.owner.pickedIndices = new ArrayList<>(this.owner.linkItems.size());
                int x = 0;
                // takes every link exactly once, in random order
                while (x < this.owner.linkItems.size()) {
                    // Indices already taken are drawn again, so the loop ends only after each
                    // index has been drawn once. With three links, the draws 2, 2, 0, 1 give
                    // pendingItems in the order 2, 0, 1.
                    int index = r.nextInt(this.owner.linkItems.size());
                    if (this.owner.pickedIndices.contains(Integer.valueOf(index))) {
                        continue;
                    }
                    this.owner.pickedIndices.add(Integer.valueOf(index));
                    ContactItem item = (ContactItem) this.owner.linkItems.get(index);
                    this.owner.pendingItems.add(item);
                    x++;
                }
            }
            this.owner.handler.sendMessage(this.owner.handler.obtainMessage(0));
        } catch (Exception e) {
            this.owner.handler.sendMessage(this.owner.handler.obtainMessage(99));
        }
        return null;
    }

    protected void handleResult(Void result) {
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.pickLinksInBackground((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.handleResult((Void) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
