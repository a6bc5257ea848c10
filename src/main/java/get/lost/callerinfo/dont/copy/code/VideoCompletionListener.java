/*
 * Video ad listener holding a PreferenceClass reference; onVideoCompleted does nothing, so a
 * finished video changes no state here.
 */
package get.lost.callerinfo.dont.copy.code;

import com.startapp.android.publish.adsCommon.VideoListener;

class  VideoCompletionListener implements VideoListener{
	final PreferenceClass preferenceClass;
	VideoCompletionListener(final PreferenceClass preference){
		preferenceClass = preference;
	}
	

	@Override
	public void onVideoCompleted() {
		
	}
	
}
