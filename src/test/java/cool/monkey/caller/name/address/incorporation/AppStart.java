/*
 * Drives the real launch path under Robolectric. The splash activity is set up and pointed at a
 * PromoServer serving stubs/promo, and its background tasks run. The intent its Continue button
 * fires then builds the home activity, which is pointed at the same server. Async tasks go to a
 * paused executor so the test decides when they run, and runTasks drains them with their
 * main-thread messages before each screen is printed and drawn. The server is stopped in finally
 * even when a screen fails.
 */
package cool.monkey.caller.name.address.incorporation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import get.lost.callerinfo.dont.copy.code.Cool_HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import promo.PromoServer;

/**
 * Starts the app as Android does, with the promo stand-in server running: the launcher, then
 * Continue to the home screen. Prints what each screen shows and writes target/<screen>.png.
 * Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        PausedExecutorService executor = new PausedExecutorService();
        // This must happen before any activity starts, so that AsyncTasks wait in the queue
        // instead of running at once.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        PromoServer server = new PromoServer(new File("stubs/promo"));
        try {
            Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
            // Set after setup() but before runTasks, while the queued tasks have not run yet.
            splash.url = server.url();
            runTasks(executor);
            show("splash", splash);
            splash.findViewById(R.id.btn_continue).performClick();
            // The home activity is built from the very intent Continue fired, so it receives
            // whatever extras the splash screen put in.
            Intent next = shadowOf(splash).getNextStartedActivity();
            Cool_HomeActivity home = Robolectric.buildActivity(Cool_HomeActivity.class, next).setup().get();
            // The field is private, so reflection sets it; as with the splash screen, it is set
            // before the queued tasks run.
            Field serverUrl = Cool_HomeActivity.class.getDeclaredField("serverUrl");
            serverUrl.setAccessible(true);
            serverUrl.set(home, server.url());
            runTasks(executor);
            show("home", home);
        } finally {
            server.stop();
        }
    }

    /** Runs the queued background tasks one by one, each followed by its main-thread messages. */
    private static void runTasks(PausedExecutorService executor) throws InterruptedException {
        // runNext returns false once the queue is empty. Idling the main looper after each task
        // delivers the messages that task posted before the next task runs.
        while (executor.runNext()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(500); // the image loader fetches the icons on its own threads
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        print(root);
        // EXACTLY specs force a 480 by 800 pixel layout whatever the configuration, matching the
        // bitmap drawn below.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // This throws if the target directory is missing; try-with-resources closes the file even
        // when compress fails.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/" + name + ".png");
    }

    private static void print(View view) {
        // Views that are not visible are skipped along with their whole subtree, so only what the
        // screen shows is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews, such as buttons that show only an image or background, are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
