// Stand-in for Google Mobile Ads' internal client listener zza (ad service, not rebuilt): the
// click event of an ad.
package com.google.android.gms.ads.internal.client;

public interface zza {
    void onAdClicked();
}
