/*
 * Leaves the exit screen for Cool_HomeActivity. Calling finish() after starting it removes the
 * exit screen, so Back does not return to it.
 */
package get.lost.callerinfo.dont.copy.code;

import android.content.Intent;
import android.view.View;

class ExitHomeClickListener implements View.OnClickListener
{
    final App_Exit owner;

    ExitHomeClickListener(App_Exit exit) {
        super();
        this.owner = exit;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.owner.getApplicationContext(), Cool_HomeActivity.class);
        this.owner.startActivity(intent);
        this.owner.finish();
    }
}
