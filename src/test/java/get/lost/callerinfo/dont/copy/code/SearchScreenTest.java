/*
 * Robolectric tests for the number search screen: each test picks a country, types a number,
 * submits, and checks the error text, the result views and the map marker. setUp installs the
 * location database, registers FakeDeviceProvider and runs AsyncTasks inline, so one idle of the
 * main looper after the click settles the whole search. The last test checks the Street View
 * panorama fragment on its own.
 */
package get.lost.callerinfo.dont.copy.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import cool.monkey.caller.name.address.incorporation.FakeDeviceProvider;
import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.database.LocationDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
    private Cool_Search_CallActivity activity;

    @Before
    public void setUp() {
        new LocationDatabase(RuntimeEnvironment.getApplication()).copyFromAssets();
        FakeDeviceProvider.register();
        // Inline execution runs each background task during the submit click instead of leaving it
        // queued.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        activity = Robolectric.buildActivity(Cool_Search_CallActivity.class).setup().get();
    }

    private void search(int country, String number) {
        activity.countrySpinner.setSelection(country);
        shadowOf(Looper.getMainLooper()).idle(); // the spinner listener clears the error on selection
        activity.numberInput.setText(number);
        activity.submitButton.performClick();
        // Runs whatever the click posted to the main looper before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String error() {
        // getError is null when no error is set; otherwise the text is returned as a String for
        // direct comparison.
        CharSequence error = activity.numberInput.getError();
        return error == null ? null : error.toString();
    }

    private LatLng lastMarker() {
        java.util.List<MarkerOptions> markers = activity.googleMap.getMarkers();
        // Fails unless exactly one marker is on the map, then returns its position.
        assertEquals(1, markers.size());
        return markers.get(0).getPosition();
    }

    @Test
    public void searchShowsOperatorStateCountryAndMarker() {
        // Spinner index 0 is India, where four digits are enough. The result fills operator, state
        // and country, and moves the camera target to the marker's latitude.
        search(0, "9810123456");
        assertNull(error());
        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.mapLayout.getVisibility());
        assertEquals("Airtel", activity.operatorView.getText().toString());
        assertEquals("Delhi", activity.stateView.getText().toString());
        assertNotNull(activity.operatorImage.getDrawable());
        assertEquals(View.VISIBLE, activity.countryView.getVisibility());
        assertEquals("INDIA", activity.countryView.getText().toString());
        assertEquals(View.GONE, activity.nameView.getVisibility());
        LatLng marker = lastMarker();
        assertEquals(28.6139, marker.latitude, 1e-9);
        assertEquals(77.2090, marker.longitude, 1e-9);
        assertEquals(28.6139, activity.googleMap.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void contactNameReplacesCountry() {
        // A contact with this number shows its name and hides the country line, while the operator
        // still comes from the prefix.
        FakeDeviceProvider.addContact("Asha", "9811000000");
        search(0, "9811000000");
        assertEquals("Vodafone", activity.operatorView.getText().toString());
        assertEquals(View.VISIBLE, activity.nameView.getVisibility());
        assertEquals("Asha", activity.nameView.getText().toString());
        assertEquals(View.GONE, activity.countryView.getVisibility());
    }

    @Test
    public void inputErrorsAndNotFound() {
        // Empty input, fewer than four digits for index 0 and fewer than three for index 1 each
        // get their own error. A number of valid length absent from the database gets "Phone
        // number not found." and hides the result layout.
        search(0, "");
        assertEquals("Please enter any number.", error());
        search(0, "981");
        assertEquals("Please enter atlest 4 numbers.", error());
        search(1, "41");
        assertEquals("Please enter atlest 3 numbers.", error());
        search(0, "1234567890");
        assertEquals("Phone number not found.", error());
        assertEquals(View.GONE, activity.mainLayout.getVisibility());
        // a 3-digit USA entry is enough (padded with X) and finds its area code
        search(1, "415");
        assertNull(error());
        assertEquals("California", activity.stateView.getText().toString());
        assertEquals(-122.4194, lastMarker().longitude, 1e-9);
    }

    @Test
    public void pakistanPrefixes() {
        // Index 3 is Pakistan. A listed prefix shows the operator, "Pakistan" as state and a
        // marker at 24.86, 67.01, while prefix 361 is not found.
        search(3, "3001234567");
        assertNull(error());
        assertEquals("Mobilink", activity.operatorView.getText().toString());
        assertEquals("Pakistan", activity.stateView.getText().toString());
        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
        LatLng marker = lastMarker();
        assertEquals(24.86, marker.latitude, 1e-9);
        assertEquals(67.01, marker.longitude, 1e-9);
        search(3, "3612345678");
        assertEquals("Phone number not found.", error());
        assertEquals(View.GONE, activity.mainLayout.getVisibility());
    }

    @Test
    public void countrySpinnerChangesHint() {
        // The hint changes only after the looper runs the spinner's selection listener.
        activity.countrySpinner.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("First 3 or 10 digits.", activity.numberInput.getHint().toString());
        activity.countrySpinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("First 4 or 10 digits.", activity.numberInput.getHint().toString());
    }

    @Test
    public void shareMenuStartsChooserWithStoreLink() {
        // The share item must open a chooser around a SEND intent carrying the app's own store
        // page.
        shadowOf(activity).clickMenuItem(R.id.menu_like);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=cool.monkey.caller.name.address.incorporation",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void panoramaFragmentGivesPanoramaOnceAttached() {
        // A fragment not yet added to an activity has no panorama.
        assertNull(SupportStreetViewPanoramaFragment.newInstance().getStreetViewPanorama());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SupportStreetViewPanoramaFragment plain = SupportStreetViewPanoramaFragment.newInstance();
        SupportStreetViewPanoramaFragment withOptions = SupportStreetViewPanoramaFragment.newInstance(new StreetViewPanoramaOptions());
        // commitNow attaches both fragments synchronously, so their panoramas can be read right
        // after.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, plain).add(android.R.id.content, withOptions).commitNow();
        StreetViewPanorama panorama = plain.getStreetViewPanorama();
        assertNotNull(panorama);
        // Repeated calls return the same panorama rather than a new one.
        assertSame(panorama, plain.getStreetViewPanorama());
        // A fragment created with options also gets a panorama.
        assertNotNull(withOptions.getStreetViewPanorama());
    }
}
