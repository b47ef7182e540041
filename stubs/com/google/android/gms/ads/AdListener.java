// Stand-in for Google Mobile Ads' AdListener (ad service, not rebuilt): the ad events a listener
// receives; each does nothing until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
