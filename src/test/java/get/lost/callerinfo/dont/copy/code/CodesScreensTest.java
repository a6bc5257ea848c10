/*
 * Tests the STD and ISD code screens. Each is a two-page pager whose fragments fill autocomplete
 * inputs from the location database and, on a button click, show a result panel or set an input
 * error. The database is copied from the assets before each test. pages finds the fragments by the
 * tags FragmentPagerAdapter gives them, and search types text and clicks. One test deletes the
 * database to check that both screens still open, with empty suggestions.
 */
package get.lost.callerinfo.dont.copy.code;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.database.LocationDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CodesScreensTest {

    @Before
    public void installDatabase() {
        // The copy must come first because the fragments load their suggestion lists when they are
        // created.
        new LocationDatabase(RuntimeEnvironment.getApplication()).copyFromAssets();
    }

    /** The two pages of the screen's pager, as its FragmentPagerAdapter added them. */
    private static Fragment[] pages(Class<? extends FragmentActivity> screen) {
        FragmentActivity activity = Robolectric.buildActivity(screen).setup().get();
        Fragment[] pages = new Fragment[2];
        for (int i = 0; i < 2; i++) {
            // A null entry here means that the pager never created the page at that position.
            pages[i] = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
        }
        return pages;
    }

    /** Types text into the page's input, clicks its button; returns the input. */
    private static AutoCompleteTextView search(Fragment page, int input, int button, String text) {
        View root = page.getView();
        AutoCompleteTextView view = (AutoCompleteTextView) root.findViewById(input);
        view.setText(text);
        // performClick returns true only when a click listener is attached, so this also checks
        // that the button is wired.
        assertTrue(root.findViewById(button).performClick());
        return view;
    }

    /** The input autocompletes from the database: its adapter's size and first value (before typing filters it). */
    private static void assertSuggestions(Fragment page, int input, int count, String first) {
        ListAdapter adapter = ((AutoCompleteTextView) page.getView().findViewById(input)).getAdapter();
        assertEquals(count, adapter.getCount());
        // The adapter has not been filtered by typing yet, so it holds the full sorted list.
        assertEquals(first, adapter.getItem(0));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertError(String expected, TextView input, View result) {
        // String.valueOf turns a missing error into "null", so the check fails by inequality
        // instead of throwing.
        assertEquals(expected, String.valueOf(input.getError()));
        assertEquals(View.GONE, result.getVisibility());
    }

    @Test
    public void stdScreenFindsCityAndCode() {
        Fragment[] pages = pages(Cool_STDCodeActivity.class);
        View std = pages[0].getView();
        View city = pages[1].getView();
        // STD code -> city: of Mumbai and Thane (both 22) the last one stays on screen.
        assertSuggestions(pages[0], R.id.autoCompleteTvStdCode, 10, "11");
        // The padded input " 22 " still matches, so the STD page trims what was typed.
        search(pages[0], R.id.autoCompleteTvStdCode, R.id.search1, " 22 ");
        assertEquals(View.VISIBLE, std.findViewById(R.id.rellayout2).getVisibility());
        // Two cities share code 22; each match overwrites the panel, so the last one, Thane, stays
        // on screen.
        assertEquals("Thane", text(std, R.id.cityname1Val));
        assertEquals("22", text(std, R.id.stdcode1Val));
        // City -> STD code, shown with the trunk 0; any case.
        assertSuggestions(pages[1], R.id.autoCompleteTvCity, 12, "Ahmedabad");
        search(pages[1], R.id.autoCompleteTvCity, R.id.submit, "mumbai");
        assertEquals(View.VISIBLE, city.findViewById(R.id.rellayout1).getVisibility());
        // The stored code 22 is shown as "022", with the trunk 0 added.
        assertEquals("022", text(city, R.id.stdcodeVal));
        // The city name is echoed exactly as typed, in lower case, not as stored.
        assertEquals("mumbai", text(city, R.id.citynameVal));
    }

    @Test
    public void codeScreensOpenWithEmptySuggestionsWhenTheDatabaseIsMissing() {
        RuntimeEnvironment.getApplication().deleteDatabase("findmobilenumberlocation");
        Fragment[] std = pages(Cool_STDCodeActivity.class);
        assertEquals(0, ((AutoCompleteTextView) std[0].getView().findViewById(R.id.autoCompleteTvStdCode)).getAdapter().getCount());
        assertEquals(0, ((AutoCompleteTextView) std[1].getView().findViewById(R.id.autoCompleteTvCity)).getAdapter().getCount());
        // Opening with no database shows this toast, and the inputs stay usable with empty lists.
        assertTrue(ShadowToast.showedToast("exception at db."));
        Fragment[] isd = pages(Cool_ISDCodeActivity.class);
        assertEquals(0, ((AutoCompleteTextView) isd[0].getView().findViewById(R.id.autoCompleteTvIsdCode)).getAdapter().getCount());
        assertEquals(0, ((AutoCompleteTextView) isd[1].getView().findViewById(R.id.autoCompleteTvCountry)).getAdapter().getCount());
    }

    @Test
    public void stdScreenErrors() {
        Fragment[] pages = pages(Cool_STDCodeActivity.class);
        View stdResult = pages[0].getView().findViewById(R.id.rellayout2);
        // A successful search first makes the panel visible, so each error below must also hide it
        // again.
        search(pages[0], R.id.autoCompleteTvStdCode, R.id.search1, "22");
        assertError("Enter any STD code.", search(pages[0], R.id.autoCompleteTvStdCode, R.id.search1, "  "), stdResult);
        assertError("Invalid STD code.", search(pages[0], R.id.autoCompleteTvStdCode, R.id.search1, "999"), stdResult);
        View cityResult = pages[1].getView().findViewById(R.id.rellayout1);
        search(pages[1], R.id.autoCompleteTvCity, R.id.submit, "Pune");
        assertError("Invalid City name.", search(pages[1], R.id.autoCompleteTvCity, R.id.submit, "Atlantis"), cityResult);
    }

    @Test
    public void isdScreenListsCountriesAndFindsCode() {
        Fragment[] pages = pages(Cool_ISDCodeActivity.class);
        View isd = pages[0].getView();
        View country = pages[1].getView();
        // ISD code -> every country of that code, one row each in the result list.
        assertSuggestions(pages[0], R.id.autoCompleteTvIsdCode, 12, "1");
        search(pages[0], R.id.autoCompleteTvIsdCode, R.id.search, "1");
        assertEquals(View.VISIBLE, isd.findViewById(R.id.rellayout2).getVisibility());
        ListAdapter rows = ((ListView) isd.findViewById(R.id.isd_list)).getAdapter();
        assertEquals(2, rows.getCount());
        String[] shown = new String[2];
        for (int i = 0; i < 2; i++) {
            View row = rows.getView(i, null, null);
            // Each result row joins the country name and the ISD code with " +".
            shown[i] = text(row, R.id.tv1) + " +" + text(row, R.id.tv2);
        }
        assertArrayEquals(new String[] {"Canada +1", "United States +1"}, shown);
        // Country -> ISD code.
        assertSuggestions(pages[1], R.id.autoCompleteTvCountry, 14, "Australia");
        search(pages[1], R.id.autoCompleteTvCountry, R.id.search, "India");
        assertEquals(View.VISIBLE, country.findViewById(R.id.rellayout1).getVisibility());
        assertEquals("91", text(country, R.id.isdcodeval));
        assertEquals("India", text(country, R.id.countrynameVal));
    }

    @Test
    public void isdScreenErrors() {
        Fragment[] pages = pages(Cool_ISDCodeActivity.class);
        View isdResult = pages[0].getView().findViewById(R.id.rellayout2);
        search(pages[0], R.id.autoCompleteTvIsdCode, R.id.search, "7");
        assertError("Enter any ISD code.", search(pages[0], R.id.autoCompleteTvIsdCode, R.id.search, ""), isdResult);
        // An empty input also clears the results kept from the earlier search for "7".
        assertEquals(0, ((IsdCodeFragment) pages[0]).results.size());
        assertError("Invalid ISD code.", search(pages[0], R.id.autoCompleteTvIsdCode, R.id.search, "999"), isdResult);
        View countryResult = pages[1].getView().findViewById(R.id.rellayout1);
        search(pages[1], R.id.autoCompleteTvCountry, R.id.search, "Nepal");
        assertError("Invalid Country name.", search(pages[1], R.id.autoCompleteTvCountry, R.id.search, "Atlantis"), countryResult);
    }
}
