/*
 * Keeps a single interstitial ad in a static field shared by all callers. loadAd builds it and
 * starts loading it, isAdLoaded reports whether it is ready, and showAd displays it and then
 * clears the field, so loadAd must run again before either of the other calls.
 */
package aspiring.photofuniaeffect;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdManager {
	
	private static InterstitialAd interstitialAd;
	
	public static void loadAd(Context context) {
		// Create the interstitial.
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_ad_id));

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);
	}
	
	public static boolean isAdLoaded() {
		return interstitialAd.isLoaded();
	}
	
	public static void showAd() {
		interstitialAd.show();
		interstitialAd = null;
	}

}
