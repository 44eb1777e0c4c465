// Stand-in for Google's ads SDK, which is not rebuilt here: the interstitial never loads, so it is
// never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        // Always false, unlike the SDK, where it turns true once an ad has loaded.
        return false;
    }

    public void show() {
    }
}
