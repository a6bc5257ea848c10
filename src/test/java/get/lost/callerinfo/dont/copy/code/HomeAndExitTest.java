/*
 * Robolectric tests for the home and exit screens and for the promo grids they share with the
 * splash screen. Background work goes to a paused executor. home() and exit() point each activity
 * at a local PromoServer before runTasks drains that executor, so grids fill from the server's
 * catalogue. grid() reads a grid's packages and checks it, and started() reads the next launched
 * intent. tearDown stops the server and resets the splash's static Android version, so each test
 * starts fresh.
 */
package get.lost.callerinfo.dont.copy.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.Splash_Screen;
import cool.monkey.caller.name.address.incorporation.model.ContactItem;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProcess;
import promo.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class HomeAndExitTest {
    /**
     * A store intent's data is this prefix followed by a package name, e.g. STORE + OWN for the
     * app's own page.
     */
    static final String STORE = "http://play.google.com/store/apps/details?id=";
    static final String OWN = "cool.monkey.caller.name.address.incorporation";
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Holds AsyncTask work until runTasks, so a test can set serverUrl after setup but before any
     * queued task runs.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    private PromoServer server;

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // Each test gets its own server over stubs/promo; a test that swaps the catalogue must
        // stop this one first.
        server = new PromoServer(new File("stubs/promo"));
    }

    @After
    public void tearDown() {
        server.stop();
        // androidVersion is static and filled in when Splash_Screen is built, so it is cleared
        // here to keep one test's splash from choosing another test's Settings target.
        Splash_Screen.androidVersion = 0;
    }

    private void runTasks() {
        // runNext returns false once nothing is queued. Idling the main looper after each task
        // delivers that task's results, which may queue more tasks for the loop to run.
        while (executor.runNext()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Cool_HomeActivity home() {
        // setup() runs create, start and resume; with the paused executor, whatever the activity
        // queued there has not executed yet when serverUrl is assigned.
        Cool_HomeActivity home = Robolectric.buildActivity(Cool_HomeActivity.class).setup().get();
        home.serverUrl = server.url();
        runTasks();
        return home;
    }

    private App_Exit exit() {
        App_Exit exit = Robolectric.buildActivity(App_Exit.class).setup().get();
        exit.serverUrl = server.url();
        runTasks();
        return exit;
    }

    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Explicit intents give the target class name, and implicit ones such as store links give
        // their URL; an activity must have been started, since a null intent would throw.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    /** The packages a promo grid shows, after checking none repeats; taps the first and checks its store page. */
    private static List<String> grid(Activity activity, AdapterView<?> grid) {
        List<String> packages = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            packages.add(((ContactItem) grid.getAdapter().getItem(i)).getPackageName());
        }
        // Equal sizes mean the HashSet dropped nothing, so no package appears twice.
        assertEquals(packages.size(), new HashSet<>(packages).size());
        // Taps position 0 without a view; the item listener alone must start the store page for
        // that entry.
        grid.performItemClick(null, 0, 0);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + packages.get(0), store.getDataString());
        return packages;
    }

    // Each tile opens its screen through its interstitial; Settings by the Android version
    // that the splash read (this host's "15", then "2.3.7"); Rate; Back
    @Test
    public void homeTilesOpenTheirScreens() {
        // Building the splash first stores the version it read, and that version decides where the
        // Settings tile leads.
        Robolectric.buildActivity(Splash_Screen.class).setup();
        Cool_HomeActivity home = Robolectric.buildActivity(Cool_HomeActivity.class).setup().get();
        int[] tiles = {R.id.search_lay, R.id.contacts_lay, R.id.calllogs_lay, R.id.callblock_lay,
            R.id.stdcodes_lay, R.id.isdcodes_lay, R.id.callsetting_lay, R.id.rate_lay};
        String[] opens = {Cool_Search_CallActivity.class.getName(), Cool_All_ContactsActivity.class.getName(),
            Cool_Recent_CallActivity.class.getName(), Cool_Contact_BlockActivity.class.getName(),
            Cool_STDCodeActivity.class.getName(), Cool_ISDCodeActivity.class.getName(),
            PreferenceClass.class.getName(), STORE + OWN};
        // tiles and opens are parallel arrays, so clicking tiles[i] must start opens[i]; the Rate
        // tile's intent has no component, so started() yields its store URL.
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(opens[i], started(home));
        }
        // the search ad was shown (f() unloads it) and its listener requested ads again
        assertTrue(home.fullAdFour.isLoaded());

        // Rebuilding the splash with release "2.3.7" overwrites the stored version, after which
        // the same Settings tile must open Cool_SettingActivity instead of PreferenceClass.
        ShadowBuild.setVersionRelease("2.3.7");
        Robolectric.buildActivity(Splash_Screen.class).setup();
        assertTrue(home.fullAdThree.isLoaded());
        home.findViewById(R.id.callsetting_lay).performClick();
        assertEquals(Cool_SettingActivity.class.getName(), started(home));

        home.onBackPressed();
        assertEquals(App_Exit.class.getName(), started(home));
        assertTrue(home.isFinishing());
    }

    // Promo links grid of the server's entries; tap -> store page
    @Test
    public void homeLinksComeFromServer() {
        // Expects the three entries of the stubs/promo catalogue, none of them the app's own
        // package.
        Cool_HomeActivity home = home();
        View links = home.findViewById(R.id.link_layout);
        assertEquals(View.VISIBLE, links.getVisibility());
        List<String> shown = grid(home, links.findViewById(R.id.bottom_gridview));
        assertEquals(3, shown.size());
        assertFalse(shown.contains(OWN));
    }

    // Share menu -> chooser carrying the store link
    @Test
    public void shareMenuSendsStoreLink() {
        // Sets no server, since only the menu is tested; RoboMenu receives the items from
        // onCreateOptionsMenu so findItem can return menu_like.
        Cool_HomeActivity home = Robolectric.buildActivity(Cool_HomeActivity.class).setup().get();
        Menu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        home.onOptionsItemSelected(menu.findItem(R.id.menu_like));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE + OWN, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    // Grid of every other entry once; tap -> store; No -> Home; Rate -> own page; Yes exits like Back
    @Test
    @SuppressWarnings("removal")
    public void exitScreenGridAndButtons() {
        App_Exit exit = exit();
        // Robolectric reports a connected network by default, so the no-connection text stays
        // hidden and the grid shows seven entries.
        assertEquals(View.GONE, exit.findViewById(R.id.txt_interconnection).getVisibility());
        List<String> shown = grid(exit, exit.findViewById(R.id.list_exit));
        assertEquals(7, shown.size());
        assertFalse(shown.contains(OWN));

        // Rate and No are clicked in turn, and their intents come back from the started-activity
        // queue in the same order.
        exit.findViewById(R.id.btnrate).performClick();
        assertEquals(STORE + OWN, started(exit));
        exit.findViewById(R.id.btnno).performClick();
        assertEquals(Cool_HomeActivity.class.getName(), started(exit));
        assertTrue(exit.isFinishing());

        // Yes goes the way of Back: kill the process and System.exit(0), here stopped by a security manager
        App_Exit leaving = Robolectric.buildActivity(App_Exit.class).setup().get();
        // A one-element array lets the anonymous security manager record the exit code, since it
        // may capture only effectively final locals.
        int[] status = {-1};
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Both checkPermission overrides allow everything, including restoring the old manager
            // in finally; only checkExit refuses.
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkPermission(Permission perm, Object context) { }
            // Throwing here stops System.exit before the JVM quits and carries control back to the
            // catch below.
            @Override public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            leaving.findViewById(R.id.btnyes).performClick();
            fail("Yes did not exit");
        } catch (SecurityException expected) {
            assertEquals(0, status[0]);
        } finally {
            System.setSecurityManager(old);
        }
        // The process kill is recorded by ShadowProcess rather than ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(leaving.isFinishing());
    }

    // Offline: the "no connection" text, no grid
    @Test
    public void exitOfflineShowsNoConnectionText() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network before exit() builds the activity makes it start offline, so
        // no grid adapter is ever set.
        shadowOf(cm).setActiveNetworkInfo(null);
        App_Exit exit = exit();
        assertEquals(View.VISIBLE, exit.findViewById(R.id.txt_interconnection).getVisibility());
        assertEquals(View.GONE, exit.findViewById(R.id.list_exit).getVisibility());
        assertEquals(null, exit.exitList.getAdapter());
    }

    // Picking rules with fewer entries than the limits: every other entry once on each screen, never the own one
    @Test
    public void pickingRulesWithShortCatalogue() throws Exception {
        // The setUp server is stopped before the field is replaced; otherwise tearDown would stop
        // only the new one.
        server.stop();
        // Three tab-separated rows, one of them the app's own package, so fewer entries than any
        // screen would show.
        Files.write(tmp.getRoot().toPath().resolve("catalogue.tsv"), List.of(
                "A\tcom.example.a\ta.png", "Own\t" + OWN + "\to.png", "B\tcom.example.b\tb.png"));
        server = new PromoServer(tmp.getRoot());
        List<String> expected = List.of("com.example.a", "com.example.b");

        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // Splash_Screen.url is package-private in another package
        java.lang.reflect.Field url = Splash_Screen.class.getDeclaredField("url");
        url.setAccessible(true);
        // Assigned after setup but before runTasks, so the splash's queued work has not run before
        // url points at the new server.
        url.set(splash, server.url());
        runTasks();
        List<String> onSplash = grid(splash, splash.findViewById(R.id.bottom_gridview));
        Cool_HomeActivity home = home();
        List<String> onHome = grid(home, (AdapterView<?>) home.findViewById(R.id.bottom_gridview));
        App_Exit exit = exit();
        List<String> onExit = grid(exit, exit.findViewById(R.id.list_exit));
        // Each screen must show exactly the two other packages; grid() has already ruled out
        // repeats.
        for (List<String> shown : List.of(onSplash, onHome, onExit)) {
            assertEquals(2, shown.size());
            assertTrue(shown.containsAll(expected));
        }
    }
}
