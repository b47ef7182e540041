// Stand-in for Google Mobile Ads' FullScreenContentCallback (ad service, not rebuilt): the events
// of a full-screen ad; each does nothing until overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
