/*
 * Adds nothing to SplashItemClickListener; it only narrows the activity type to Cool_HomeActivity
 * for the home grid.
 */
package get.lost.callerinfo.dont.copy.code;

import cool.monkey.caller.name.address.incorporation.SplashItemClickListener;

import java.util.ArrayList;

/**
 * Opens the store page of the tapped link.
 */
class LinkItemClickListener extends SplashItemClickListener {

    LinkItemClickListener(Cool_HomeActivity activity, ArrayList items) {
        super(activity, items);
    }
}
