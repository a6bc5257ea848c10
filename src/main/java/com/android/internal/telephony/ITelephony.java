package com.android.internal.telephony;

/**
 * The hidden telephony service that Cool_BlockCall reaches through reflection; g() ends the
 * ringing call.
 */
public interface ITelephony {
    boolean g();
}
