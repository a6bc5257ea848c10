/*
 * Tests the bundled location database: launching the splash runs its asset copy, a
 * SharedPreferences flag records that copy, and OperatorLookup then answers operator-series, ISD
 * and STD queries from the copied file. Every test runs offline, so launch does only the database
 * work. The file and the flag together decide whether a later launch keeps the existing file or
 * replaces it with the asset. Other tests call copyFromAssets directly to check the lookup rules
 * without the splash.
 */
package cool.monkey.caller.name.address.incorporation.database;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import cool.monkey.caller.name.address.incorporation.Splash_Screen;
import cool.monkey.caller.name.address.incorporation.model.OperatorInfo;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LocationDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The lookup reads through the application context, so it always sees whichever file the
     * latest copy left behind.
     */
    private final OperatorLookup lookup = new OperatorLookup(context);

    @Before
    public void offline() {
        // Offline, so the splash starts no promo request.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Launches the splash and runs its background tasks (the database copy). */
    private Splash_Screen launch() {
        // Each launch gets its own executor, so a second launch in the same test starts with an
        // empty queue.
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private boolean flag() {
        // Reads the "isOlddata2" boolean from "myPrefs" in private mode (0), defaulting to false
        // when the key is absent.
        return context.getSharedPreferences("myPrefs", 0).getBoolean("isOlddata2", false);
    }

    @Test
    public void firstLaunchInstallsDatabaseAndLookupAnswers() {
        // Each Robolectric test starts with fresh app storage, so nothing has been copied yet.
        assertFalse(new LocationDatabase(context).isDatabaseCopied());
        launch();
        assertTrue(new LocationDatabase(context).isDatabaseCopied());
        assertTrue(flag());
        OperatorInfo airtel = lookup.getOperators("9810").get(0);
        assertEquals("Airtel", airtel.getOperatorName());
        assertEquals("Delhi", airtel.getStateName());
        assertEquals(2, airtel.getIconValue());
        assertEquals("28.6139", airtel.getLatitude());
    }

    @Test
    public void laterLaunchKeepsCopyUnlessFlagIsMissing() {
        launch();
        // A new prefix returns a positive row id. This row is a marker: it survives only if the
        // database file is kept rather than recopied.
        assertTrue(lookup.insert(new OperatorInfo("1234", 5)) > 0);
        launch(); // file and flag: kept, not recopied
        assertEquals(5, lookup.getOperators("1234").get(0).getIconValue());
        // Clearing the prefs removes the flag but leaves the database file in place, like a file
        // left by an older install.
        context.getSharedPreferences("myPrefs", 0).edit().clear().commit();
        launch(); // a file left by an older version (no flag): replaced by the asset
        assertTrue(lookup.getOperators("1234").isEmpty());
        // Exactly one row for "9810" shows that the asset replaced the file rather than being
        // merged into it.
        assertEquals(1, lookup.getOperators("9810").size());
        assertTrue(flag());
    }

    @Test
    public void loadSheetDataImportsSecondSheet() {
        Splash_Screen splash = launch();
        splash.loadSheetData();
        OperatorInfo row = lookup.getOperators("7000").get(0);
        assertEquals(24, row.getIconValue());
        // Rows imported from the sheet carry only a prefix and an icon value, with no operator
        // name.
        assertNull(row.getOperatorName());
        assertEquals(2, lookup.getOperators("7001").get(0).getIconValue());
        // A prefix already there is not inserted twice.
        assertEquals(-1, lookup.insert(new OperatorInfo("7000", 3)));
        // The rejected insert (-1) left the imported icon value of 24 unchanged.
        assertEquals(24, lookup.getOperators("7000").get(0).getIconValue());
    }

    @Test
    public void locationDatabaseCopyOpenSymbolsClose() {
        LocationDatabase db = new LocationDatabase(context);
        assertFalse(db.isDatabaseCopied());
        db.copyFromAssets();
        assertTrue(db.isDatabaseCopied());
        String[] symbols = db.open2().getSymbols();
        // The first six symbols are pinned in order, including a null in the sixth slot.
        assertEquals(Arrays.asList("RELIANCE", "TCS", "INFY", "HDFCBANK", "BHARTIARTL", null),
                Arrays.asList(symbols).subList(0, 6));
        db.close();
        db.close(); // closing twice is harmless
        // The lookup still answers after the LocationDatabase instance is closed twice, so it does
        // not depend on that connection.
        assertEquals("Ontario", lookup.getOperators("416").get(0).getStateName());
    }

    @Test
    public void lookupRules() {
        new LocationDatabase(context).copyFromAssets();
        // Operator series: 3-digit area code hit, miss.
        OperatorInfo toronto = lookup.getOperators("416").get(0);
        assertEquals("Canada", toronto.getOperatorName());
        assertTrue(lookup.getOperators("0000").isEmpty());
        // One ISD code, several countries (sorted by name); a country's code, ignoring case; miss.
        List<OperatorInfo> one = lookup.findCountriesByIsdCode("1");
        assertEquals(2, one.size());
        assertEquals("Canada", one.get(0).getCountryName());
        assertEquals("United States", one.get(1).getCountryName());
        // code holds the ISD number as an int, 1 here, not as text.
        assertEquals(1, one.get(1).code);
        assertEquals(91, lookup.getIsdCodes("india").get(0).code);
        assertTrue(lookup.findCountriesByIsdCode("999").isEmpty());
        assertTrue(lookup.getIsdCodes("Atlantis").isEmpty());
        // STD codes: city -> code ignoring case, code (with or without 0) -> cities; misses.
        assertEquals(22, lookup.getStdCodes("mumbai").get(0).code);
        // "022" finds the cities stored under 22, so a leading trunk 0 is ignored.
        List<OperatorInfo> cities = lookup.searchByStdCode("022");
        assertEquals(2, cities.size());
        assertEquals("Mumbai", cities.get(0).getCityName());
        assertEquals("Thane", cities.get(1).getCityName());
        assertTrue(lookup.getStdCodes("Atlantis").isEmpty());
        assertTrue(lookup.searchByStdCode("999").isEmpty());
        // Name lists for the autocomplete inputs: distinct, sorted.
        String[] stdCodes = lookup.getStdCodes();
        // The name arrays are distinct values sorted ascending, so index 0 and the last index pin
        // both ends of each list.
        assertEquals(10, stdCodes.length);
        assertEquals("11", stdCodes[0]);
        assertEquals("522", stdCodes[9]);
        String[] isdCodes = lookup.getIsdCodes();
        assertEquals(12, isdCodes.length);
        assertEquals("1", isdCodes[0]);
        assertEquals("977", isdCodes[11]);
        String[] cityNames = lookup.getCityNames();
        assertEquals(12, cityNames.length);
        assertEquals("Ahmedabad", cityNames[0]);
        String[] countries = lookup.getCountryNames();
        assertEquals(14, countries.length);
        assertEquals("Australia", countries[0]);
    }
}
