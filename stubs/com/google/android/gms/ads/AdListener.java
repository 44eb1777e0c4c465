// Stand-in for Google's ads SDK, which is not rebuilt here: no ad ever loads, so no listener is called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
