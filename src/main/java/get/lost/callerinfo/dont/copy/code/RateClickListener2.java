/*
 * Behaves exactly like RateClickListener but accepts only an App_Exit activity.
 */
package get.lost.callerinfo.dont.copy.code;

/**
 * The exit screen's Rate button.
 */
class RateClickListener2 extends RateClickListener {

    RateClickListener2(App_Exit owner) {
        super(owner);
    }
}
