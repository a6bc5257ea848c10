/*
 * Robolectric tests drive the splash activity through launch, which builds it, points its promo
 * URL at a local stub server and then drains the paused AsyncTask executor and the main looper in
 * a fixed order. That order lets the promo fetch, the database copy and the UI updates they post
 * all finish before any assertion. The tests cover the first-run database install, the
 * interstitial-gated move to the home screen, the exit screen on Back, the promo grid when online
 * and the connection text when offline. setUp starts a fresh stub server for each test and
 * tearDown stops it.
 */
package cool.monkey.caller.name.address.incorporation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.google.android.gms.ads.AdView;
import cool.monkey.caller.name.address.incorporation.model.ContactItem;
import get.lost.callerinfo.dont.copy.code.App_Exit;
import get.lost.callerinfo.dont.copy.code.Cool_HomeActivity;
import java.io.File;
import java.util.HashSet;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import promo.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    static final String STORE = "http://play.google.com/store/apps/details?id=";
    static final String OWN = "cool.monkey.caller.name.address.incorporation";
    /**
     * AsyncTasks queue here and run only when the test calls runNext or runAll, so the test
     * decides when each background step happens.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    private PromoServer server;

    @Before
    public void setUp() throws Exception {
        // This has to happen before any activity is built, or the tasks started in onCreate would
        // go to the default executor and run outside the test's control.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        server = new PromoServer(new File("stubs/promo"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Splash_Screen launch() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // setup() has already run onCreate and onResume, but their tasks are still queued on the
        // paused executor, so this assignment takes effect before any of them executes.
        splash.url = server.url();
        // onCreate's promo pick, its grid message, then the database copy and onResume's pick
        executor.runNext();
        // Idling after only the first task lets that task post its result to the main thread
        // before the remaining queued work is released.
        shadowOf(Looper.getMainLooper()).idle();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    // Banner, first-run database copy, Continue -> Home through the interstitial, Back -> App_Exit
    @Test
    public void launchCopiesDatabaseContinuesHomeAndBackOpensExit() {
        // Checking that the file is absent first proves that the copy happens during this launch
        // and is not left over from earlier.
        File db = RuntimeEnvironment.getApplication().getDatabasePath("findmobilenumberlocation");
        assertFalse(db.exists());
        Splash_Screen splash = launch();
        assertTrue(splash.findViewById(R.id.banner_ad) instanceof AdView);
        assertTrue(db.length() > 0);
        assertFalse(splash.progressDialog.isShowing());

        assertTrue(splash.interstitialAd.isLoaded());
        splash.findViewById(R.id.btn_continue).performClick();
        // Continue shows the loaded interstitial, which uses it up, so its loaded state turns
        // false.
        assertFalse(splash.interstitialAd.isLoaded());
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(Cool_HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Back still opens the exit screen after the splash has started finishing.
        splash.onBackPressed();
        assertEquals(App_Exit.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    // Online -> one grid of six distinct catalogue entries without the own package; tap -> store page
    @Test
    public void onlineGridShowsSixDistinctOtherAppsAndOpensStorePage() {
        Splash_Screen splash = launch();
        View links = splash.findViewById(R.id.splash_link_layout);
        assertEquals(View.VISIBLE, links.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.txt_interconnection).getVisibility());
        GridView grid = links.findViewById(R.id.bottom_gridview);
        // A single child shows that the two promo picks (onCreate and onResume) fill one grid
        // rather than adding a second one.
        assertEquals(1, ((ViewGroup) links).getChildCount());
        ListAdapter adapter = grid.getAdapter();
        Set<String> packages = new HashSet<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            packages.add(((ContactItem) adapter.getItem(i)).getPackageName());
        }
        assertEquals(6, adapter.getCount());
        // A set of the same size as the adapter proves that no catalogue entry appears twice among
        // the six.
        assertEquals(6, packages.size());
        assertEquals(7, splash.appList.size()); // the catalogue less the own package, after both loads
        assertFalse(packages.contains(OWN));
        assertTrue(packages.stream().allMatch(p -> p.startsWith("com.example.")));

        String third = ((ContactItem) adapter.getItem(2)).getPackageName();
        // The null view is accepted because the grid's listener works from the position, here 2,
        // with id 2.
        grid.performItemClick(null, 2, 2);
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + third, store.getDataString());
    }

    // Offline: the "no connection" text instead of the grid, and no request made
    @Test
    public void offlineShowsNoConnectionText() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app treats the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Splash_Screen splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.txt_interconnection).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.splash_link_layout).getVisibility());
        // An empty appList shows that no promo request was made, not just that the grid was
        // hidden.
        assertEquals(0, splash.appList.size());
    }
}
