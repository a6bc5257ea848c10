/*
 * Preference screen built from the settings XML resource, with a tinted list background and
 * StartApp ads. It shows an ad at once, loads a rewarded video and registers a
 * VideoCompletionListener bound to this activity.
 */
package get.lost.callerinfo.dont.copy.code;

import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppAd.AdMode;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import cool.monkey.caller.name.address.incorporation.R;

@SuppressWarnings("deprecation")
public class PreferenceClass extends PreferenceActivity 
{
	private StartAppAd startAppAd = new StartAppAd(this);

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// One try wraps every step, so a failure at any point skips all later steps, including
		// registering the video listener.
		try {
			addPreferencesFromResource(R.xml.settings);
			
			StartAppSDK.init(this, getString(R.string.ApplicationID), true);
			startAppAd.showAd();
			startAppAd.loadAd(AdMode.REWARDED_VIDEO);
			StartAppAd.disableSplash();
		
			getListView().setBackgroundColor(Color.parseColor("#8fb2ce"));
		
			startAppAd.setVideoListener(new VideoCompletionListener(this));	
		} catch (Exception e) {
		}
	}
	

}
