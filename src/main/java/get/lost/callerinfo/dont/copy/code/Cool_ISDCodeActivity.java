/*
 * Shows a ViewPager of CodesPagerAdapter pages in the cool_stdcodes layout. onCreate initializes
 * the StartApp SDK, disables its splash and loads an ad. The ad's back handling runs after the
 * default back press.
 */
package get.lost.callerinfo.dont.copy.code;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.adapter.CodesPagerAdapter;

public class Cool_ISDCodeActivity extends FragmentActivity {

	/**
	 * Built at field initialization with this activity as context, before the SDK is initialized
	 * in onCreate.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	public void onBackPressed() {

		super.onBackPressed();

		startAppAd.onBackPressed();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cool_stdcodes);

		// Must come before loadAd so the ad field can load.
		StartAppSDK.init(this, getString(R.string.ApplicationID), true);

		StartAppAd.disableSplash();

		startAppAd.loadAd();

		try {

			ViewPager isdCodesPager = (ViewPager) findViewById(R.id.pager);

			// Any exception while setting up the pager is dropped, leaving the pager empty.
			isdCodesPager.setAdapter(new CodesPagerAdapter(getSupportFragmentManager()));

		} catch (Exception e) {

		}
	}

}
