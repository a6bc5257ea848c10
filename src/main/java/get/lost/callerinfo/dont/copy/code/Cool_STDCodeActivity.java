/*
 * Shows a swipeable pager whose pages come from CallPagerAdapter through the support fragment
 * manager, and starts the ad library so an ad can show on back press.
 */
package get.lost.callerinfo.dont.copy.code;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.adapter.CallPagerAdapter;

public class Cool_STDCodeActivity extends FragmentActivity {
	
private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	public void onBackPressed() {
		// The ad is loaded only here, after the default back handling, and is then shown at once.
		super.onBackPressed();
		startAppAd.loadAd();
		startAppAd.onBackPressed();
	}		
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cool_stdcodes);
		
		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		  		
		StartAppAd.disableSplash();
		
		// If the pager view is missing or the adapter fails, the error is swallowed and the screen
		// is left without pages.
		try{
			ViewPager pager = (ViewPager)findViewById(R.id.pager);
			pager.setAdapter(new CallPagerAdapter(getSupportFragmentManager()));
		}catch(Exception e){
			
		}}

}
