// Stand-in for Google Mobile Ads' AppEventListener (ad service, not rebuilt): an app event sent by
// an ad, as a name and its info.
package com.google.android.gms.ads.admanager;

public interface AppEventListener {
    void onAppEvent(String name, String info);
}
