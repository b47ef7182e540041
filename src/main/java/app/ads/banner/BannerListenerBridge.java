/*
 * Adapts ad SDK banner callbacks to a mediation banner listener. Each overridden AdListener
 * callback, and each app event, is forwarded to the wrapped MediationBannerListener together with
 * the adapter, so the listener can tell which adapter raised it. The class keeps no state besides
 * these two final references and adds no logic, filtering or reordering of its own.
 */
package app.ads.banner;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class BannerListenerBridge extends AdListener implements AppEventListener, zza {
  @VisibleForTesting
  public final MediationBannerListener listener;
  @VisibleForTesting
  public final AbstractAdViewAdapter adapter;

  public BannerListenerBridge(AbstractAdViewAdapter adapter, MediationBannerListener listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  @Override
  public final void onAdClicked() {
    this.listener.onAdClicked(this.adapter);
  }

  @Override
  public final void onAdClosed() {
    this.listener.onAdClosed(this.adapter);
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError adError) {
    this.listener.onAdFailedToLoad(this.adapter, adError);
  }

  @Override
  public final void onAdLoaded() {
    this.listener.onAdLoaded(this.adapter);
  }

  @Override
  public final void onAdOpened() {
    this.listener.onAdOpened(this.adapter);
  }

  @Override
  public final void onAppEvent(String name, String info) {
    // App events go to the listener's zzd method, with the adapter first and the event name and
    // info passed through unchanged.
    this.listener.zzd(this.adapter, name, info);
  }
}
