/*
 * Stand-in for the StartApp interstitial: an ad service, not rebuilt here. No ad server exists,
 * so no ad is ever ready.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public boolean isReady() {
        return false;
    }

    public void loadAd() {
    }

    public void showAd() {
    }
}
