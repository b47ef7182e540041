// Stand-in for Google Mobile Ads' LoadAdError (ad service, not rebuilt): why an ad did not load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * Takes only a message, where the SDK's LoadAdError also carries a code and a domain.
     */
    public LoadAdError(String message) {
        super(message);
    }
}
