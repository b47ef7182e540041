/*
 * Unit tests for several SDK classes, each built over a PrefStore on the Robolectric application.
 * They cover the reconnect strategy's version check, per-URL times in UrlStatusStore, the
 * ConnectionStartEvent bundle, Parcel round trips of AppNotification and CredentialsServer, the
 * request list from RequestFactory, DispatcherDelegate's hand-off to an executor, and
 * TaggedLogger's error delegate.
 */
package unified.vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class SdkPartsTest {
    private Context context;
    private PrefStore prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = new PrefStore(context);
    }

    @Test
    public void reconnectsOnlyAfterAnUpgradeSinceTheRecordedConnect() {
        // The mutable package info lets the test change the installed version code between calls.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.setLongVersionCode(41);
        AppInstallReconnectStrategy strategy = new AppInstallReconnectStrategy(context, new ConnectionStore(prefs));
        // With no connect recorded there is nothing to reconnect.
        assertFalse(strategy.shouldReconnect());
        strategy.recordConnect();
        assertFalse(strategy.shouldReconnect());
        info.setLongVersionCode(42);
        // 42 differs from the 41 saved by recordConnect, so the strategy sees an upgrade;
        // clearConnectState then drops the record.
        assertTrue(strategy.shouldReconnect());
        strategy.clearConnectState();
        assertFalse(strategy.shouldReconnect());
    }

    @Test
    public void urlStatusStoreKeepsEachTimeByUrl() {
        // The clock is fixed at 1234, so every mark stores that value.
        UrlStatusStore store = new UrlStatusStore(prefs, () -> 1234L);
        store.markFailed("https://a.example", new RuntimeException());
        store.markReturned("https://b.example");
        store.markSuccess("https://c.example");
        assertEquals(1234L, store.getFailTime("https://a.example"));
        // A time never marked reads as 0, so a failure leaves the success time unset.
        assertEquals(0L, store.getSuccessTime("https://a.example"));
        assertEquals(1234L, store.getReturnTime("https://b.example"));
        assertEquals(1234L, store.getSuccessTime("https://c.example"));
    }

    @Test
    public void connectionStartEventWritesAvailabilityOnlyWhenSet() {
        Bundle bundle = new ConnectionStartEvent().setDetails("ok").setDuration(15L).toBundle();
        assertEquals("connection_start_detailed", bundle.getString("event"));
        assertEquals("ok", bundle.getString("details"));
        assertEquals(15L, bundle.getLong("duration"));
        // Availability is not written until it is set, not even as a default.
        assertFalse(bundle.containsKey("network_availability"));
        // A delta of 0 demands the exact float.
        assertEquals(0.5f, new ConnectionStartEvent().setNetworkAvailability(0.5f).toBundle()
                .getFloat("network_availability"), 0f);
    }

    @Test
    public void notificationAndServerSurviveAParcel() {
        AppNotification notification = new AppNotification("VPN", "vpn",
                new AppNotification.StateNotification("Connecting", "wait"));
        notification.status = 2;
        Parcel parcel = Parcel.obtain();
        notification.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AppNotification copy = AppNotification.CREATOR.createFromParcel(parcel);
        assertEquals("VPN", copy.getTitle());
        assertEquals("vpn", copy.getType());
        assertEquals(2, copy.getStatus());
        // The timestamp is copied, not taken anew when read back.
        assertEquals(notification.timestamp, copy.timestamp);
        assertEquals("wait", copy.getConnectingState().getMessage());
        // Only a connecting state was given, so the connected state comes back null.
        assertNull(copy.getConnectedState());

        CredentialsServer server = new Gson().fromJson(
                "{\"name\":\"de-1\",\"address\":\"de.vpn.example\",\"port\":443,\"country\":\"DE\"}",
                CredentialsServer.class);
        parcel = Parcel.obtain();
        server.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CredentialsServer serverCopy = CredentialsServer.CREATOR.createFromParcel(parcel);
        // The server is built by Gson from JSON; equal toString output compares its fields after
        // the trip.
        assertEquals(server.toString(), serverCopy.toString());
        assertEquals(443, serverCopy.getPort());
    }

    @Test
    public void requestFactoryMakesTheBplThenCnlRequests() {
        List<ApiRequest> requests = new RequestFactory(prefs, new ProviderConfig(), new Scheduler(), new EventBus(),
                Executors.newSingleThreadExecutor()).createRequests("https://api.example");
        // Two requests in order, bpl then cnl, both on the given base URL.
        assertEquals(2, requests.size());
        assertEquals("https://api.example", requests.get(0).url.baseUrl);
        assertEquals("bpl", requests.get(0).url.endpoint);
        assertEquals("https://api.example", requests.get(1).url.baseUrl);
        assertEquals("cnl", requests.get(1).url.endpoint);
    }

    @Test
    public void dispatcherDelegateDispatchesThroughItsExecutor() {
        List<String> events = new ArrayList<>();
        List<Runnable> queued = new ArrayList<>();
        // The executor here is queued::add, so the Runnable is only captured; events stays empty
        // until it is run by hand.
        new DispatcherDelegate(events::add, queued::add).dispatch("start");
        assertTrue(events.isEmpty());
        queued.get(0).run();
        assertEquals("start", events.get(0));
    }

    @Test
    public void taggedLoggerSendsErrorsToTheDelegate() {
        List<String> lines = new ArrayList<>();
        // The logger is static, so finally restores DEFAULT for other tests.
        TaggedLogger.setLogger((tag, message, e) -> lines.add(tag + ":" + message));
        try {
            new TaggedLogger("VPN").logError(new RuntimeException("boom"));
            new TaggedLogger("VPN").logError(new RuntimeException());
        } finally {
            TaggedLogger.setLogger(LogDelegate.DEFAULT);
        }
        assertEquals("VPN:boom", lines.get(0));
        // An exception without a message logs an empty message after the tag.
        assertEquals("VPN:", lines.get(1));
    }
}
