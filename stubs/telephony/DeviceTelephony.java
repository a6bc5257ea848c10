// Stand-in for the device's hidden telephony service, which Cool_BlockCall reaches through
// TelephonyManager.getITelephony(). endCall() ends the ringing call: here that means counting it.
package telephony;

import com.android.internal.telephony.ITelephony;

public class DeviceTelephony implements ITelephony {
    /** The calls this service has ended. */
    public int endedCalls;

    @Override
    public boolean endCall() {
        endedCalls++;
        return true;
    }
}
