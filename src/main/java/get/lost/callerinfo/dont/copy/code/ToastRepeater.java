/*
 * Runnable that calls show three times on the receiver's shared toast; if any call throws, the
 * error is logged under the LongToast tag and the toast is cancelled.
 */
package get.lost.callerinfo.dont.copy.code;

import android.util.Log;

/** Shows the receiver's toast three times in a row */
class ToastRepeater implements Runnable {
    final OutgoingCallReceiver receiver;

	ToastRepeater(final OutgoingCallReceiver receiver){
		this.receiver = receiver;
	}

@Override
public void run()
{
    try
    {
        for (int cnt=0; cnt<3; ++cnt)
        {
            receiver.toast.show();
        }
    }
    catch (Exception e)
    {
        Log.e("LongToast", "", e);
        receiver.toast.cancel();
    }
}
}
