package aspiring.photofuniaeffect;

import android.app.Application;

/**
 * Starts loading the shared interstitial at launch, so InterstitialAdManager.isAdLoaded has an
 * ad to ask about, and gives the screens the screen width.
 */
public class BokehMyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        InterstitialAdManager.loadAd(this);
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
}
