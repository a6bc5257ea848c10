/*
 * Runs fetchLinks() off the main thread, then picks up to three distinct random entries from
 * contactItems into pickedItems, and signals the home activity's handler with what 0 on success or
 * 99 on any exception. HomeHandler turns message 0 into a showLinks call, so the picks are
 * displayed through the handler rather than from this background thread.
 */
package get.lost.callerinfo.dont.copy.code;

import android.os.AsyncTask;

import cool.monkey.caller.name.address.incorporation.model.ContactItem;

import java.util.ArrayList;
import java.util.Random;

class LoadContactsTask extends AsyncTask<Void, Void, Void> {

    final Cool_HomeActivity activity;

    LoadContactsTask(Cool_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            activity.fetchLinks();
            if (activity.contactItems.size() > 0) {
                Random r = new Random();
                activity.pickedItems = new ArrayList(3);
                activity.pickedIndices = new ArrayList(3);
                int i = 0;
                // pick up to three distinct random items
                while (i < 3 && i < activity.contactItems.size()) {
                    int rand = r.nextInt(activity.contactItems.size());
                    // pickedIndices holds the chosen indices; a repeated index is drawn again without
                    // counting.
                    if (!activity.pickedIndices.contains(rand)) {
                        activity.pickedIndices.add(rand);
                    } else {
                        continue;
                    }
                    ContactItem item = (ContactItem) activity.contactItems.get(rand);
                    activity.pickedItems.add(item);
                    i++;
                }
            }
            // Message 0 is sent even when contactItems is empty, in which case the picked lists
            // are not reset here.
            activity.handler.sendMessage(activity.handler.obtainMessage(0));
        } catch (Exception ex) {
            activity.handler.sendMessage(activity.handler.obtainMessage(99));
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
