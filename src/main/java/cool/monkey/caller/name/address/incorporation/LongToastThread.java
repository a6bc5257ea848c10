/*
 * Re-shows the receiver's toast up to five times, sleeping 1850 ms after each show, so one long
 * toast stays up for about 9 s in total.
 */
package cool.monkey.caller.name.address.incorporation;

import android.util.Log;

// Shows the receiver's toast repeatedly so that it stays on screen longer
class LongToastThread extends Thread
{
  final IncomingCallReceiver receiver;

  LongToastThread(IncomingCallReceiver receiver)
  {
    this.receiver = receiver;
  }

  @Override
  public void run()
  {
    int i = 0;
    while (i < 5)
    {
      try
      {
        // Only actual shows are counted. An exception logs, cancels the toast and ends the loop.
        if (this.receiver.toast != null)
        {
          this.receiver.toast.show();
          sleep(1850L);
          i++;
        }
        continue;
      }
      catch (Exception e)
      {
        Log.e("LongToast", "", e);
        this.receiver.toast.cancel();
      }
      break;
    }
  }
}
