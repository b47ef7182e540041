/*
 * Checks that BannerListenerBridge turns each banner ad callback into the matching
 * MediationBannerListener call, in order, passing the adapter it was built with. The listener
 * records each call as a string.
 */
package app.ads.banner;

import static org.junit.Assert.assertEquals;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationBannerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerListenerBridgeTest {
    @Test
    public void eachEventReachesTheListenerWithTheAdapter() {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {
        };
        List<String> events = new ArrayList<>();
        MediationBannerListener listener = new MediationBannerListener() {
            private void add(AbstractAdViewAdapter a, String event) {
                // The prefix shows identity: only the exact adapter given to the bridge yields
                // "adapter:", so any other or null adapter fails the assertion.
                events.add((a == adapter ? "adapter:" : "other:") + event);
            }

            public void onAdClicked(AbstractAdViewAdapter a) { add(a, "clicked"); }

            public void onAdClosed(AbstractAdViewAdapter a) { add(a, "closed"); }

            public void onAdFailedToLoad(AbstractAdViewAdapter a, AdError e) { add(a, "failed " + e.getMessage()); }

            public void onAdLoaded(AbstractAdViewAdapter a) { add(a, "loaded"); }

            public void onAdOpened(AbstractAdViewAdapter a) { add(a, "opened"); }

            public void zzd(AbstractAdViewAdapter a, String name, String info) { add(a, name + "=" + info); }
        };
        BannerListenerBridge bridge = new BannerListenerBridge(adapter, listener);

        bridge.onAdLoaded();
        bridge.onAdOpened();
        bridge.onAdClicked();
        bridge.onAdClosed();
        // The error's message is carried: "no fill" is recorded as "failed no fill".
        bridge.onAdFailedToLoad(new LoadAdError("no fill"));
        // An app event reaches the listener's zzd with its name and info, recorded as "level=2".
        bridge.onAppEvent("level", "2");

        // One list compare checks mapping and order together: six calls, six entries.
        assertEquals(List.of("adapter:loaded", "adapter:opened", "adapter:clicked", "adapter:closed",
                "adapter:failed no fill", "adapter:level=2"), events);
    }
}
