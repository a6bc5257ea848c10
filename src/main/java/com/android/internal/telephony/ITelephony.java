/*
 * Sits in the platform's internal telephony package and holds a single call-ending method that
 * returns a boolean.
 */
package com.android.internal.telephony;

/**
 * The hidden telephony service that Cool_BlockCall reaches through reflection; endCall() ends the
 * ringing call.
 */
public interface ITelephony {
    boolean endCall();
}
