/*
 * Tests UnifiedVpnManager once the SDK is set up. setUp initialises the SDK, makes a manager,
 * registers it in SdkState, records every event its bus posts and takes the host the manager talks
 * to. Results come back off the test thread, so each check waits with await, which keeps running
 * the main looper. The first test follows connectAsync as it joins the host's account, config and
 * credentials into a ConnectionInfo, both with and without credentials. The second test drives the
 * static entry points and looks for their effects on the host, the event list, the backend and the
 * preferences.
 */
package unified.vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UnifiedVpnManagerTest {
    /**
     * Three servers, the last with no country; the test expects all three in the parsed profile.
     */
    private static final String PROFILE = "{\"servers\":[{\"address\":\"a\",\"country\":\"DE\"},"
            + "{\"address\":\"b\",\"country\":\"FR\"},{\"address\":\"c\"}]}";

    private Context context;
    private UnifiedVpnManager manager;
    private VpnServiceHost service;
    /**
     * has() walks a snapshot of this list, so an event added during the walk cannot break it.
     */
    private final List<Object> posted = new CopyOnWriteArrayList<>();

    /**
     * Public, static and with a no-argument constructor, so the manager can make one from its
     * class name; the tests then check the type of what it made.
     */
    public static class Source implements StatusSource {
    }

    public static class Listener implements DefaultVpnBackend.Listener {
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        SdkInitializer.initialize(context);
        SdkServices.register(context);
        manager = new UnifiedVpnManager(context);
        SdkState.vpnManager = manager;
        manager.eventBus.addListener(posted::add);
        service = manager.serviceHub.client.service;
        // Each test starts from a host with no credentials, in the IDLE state.
        service.credentials = null;
        service.state = VpnState.IDLE;
    }

    /** Runs the main looper until cond holds, as results come back from the background thread. */
    static void await(BooleanSupplier cond) throws InterruptedException {
        // 500 rounds with a 10 ms sleep give about 5 seconds before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    @Test
    public void connectAsyncJoinsAccountCredentialsAndConfig() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("host", "de.vpn.example");
        extras.putString("name", "de-1");
        extras.putString("profile", PROFILE);
        // Host de.vpn.example and config cfg, with extras that carry the name and profile
        // ConnectionInfo should take.
        service.credentials = new Credentials(new ServerInfo("de.vpn.example"), "cfg", null, null,
                new Bundle(), new ConnectionAttemptId("id", 1L), extras, new Bundle());
        service.config = new RemoteConfig();
        service.account = new AccountInfo();

        AtomicReference<ConnectionInfo> result = new AtomicReference<>();
        manager.connectAsync(callback(result));
        await(() -> result.get() != null);

        ConnectionInfo info = result.get();
        assertSame(service.account, info.account);
        assertSame(service.config, info.remoteConfig);
        assertEquals("de.vpn.example", info.credentials.getHost());
        assertEquals("de-1", info.name);
        assertEquals("cfg", info.config);
        assertEquals(3, info.profile.getServers().size());
        assertEquals("FR", UnifiedVpnManager.getCountryOf(manager, new ConnectionParser(new Gson()), extras));

        // Without credentials, connectAsync must still succeed, now with empty strings and no
        // profile; the callback's failure method would throw.
        service.credentials = null;
        result.set(null);
        manager.connectAsync(callback(result));
        await(() -> result.get() != null);
        assertEquals("", result.get().credentials.getHost());
        assertEquals("", result.get().config);
        assertEquals("", result.get().name);
        assertNull(result.get().profile);
    }

    @Test
    public void staticsReachTheServiceBackendAndEventBus() throws Exception {
        boolean[] completed = {false};
        UnifiedVpnManager.submitProfiles(Collections.singletonList(new ProfileItem()),
                new CredentialsCallback() {
                    @Override
                    public void error(CredentialsException e) {
                    }

                    @Override
                    public void complete() {
                        completed[0] = true;
                    }
                });
        // If error were called instead, completed stays false and await fails after about 5
        // seconds.
        await(() -> completed[0]);

        ServerInfo server = new ServerInfo("fr.vpn.example");
        UnifiedVpnManager.submitConnectRequest(new ConnectRequest("token", "manual", server, new Bundle()));
        await(() -> has(RequestSubmittedEvent.class));
        assertSame(server, service.server);

        UnifiedVpnManager.subscribeStatus(new g1.ClassSpec<>(Source.class.getName()));
        await(() -> has(EmptyParcelable.class));
        assertTrue(manager.vpnApi.statusSources.get(0) instanceof Source);

        UnifiedVpnManager.dispatchEvent(new ConnectionExtras.Event("token", "opened", new Bundle()));
        await(() -> has(ConnectionExtras.Event.class));

        UnifiedVpnManager.setListener(new g1.ClassSpec<>(Listener.class.getName()));
        // Checked without await, so setListener must set the backend's listener before it returns.
        assertTrue(((DefaultVpnBackend) manager.vpnBackend).listener instanceof Listener);

        UnifiedVpnManager.setBypassEnabled(true);
        UnifiedVpnManager.setServiceEnabled(false);
        UnifiedVpnManager.setStatusCode(7);
        // Waits only for the service command, the last one sent; the bypass and status code checks
        // assume those have landed by then.
        await(() -> service.commands.containsKey(VpnApi.COMMAND_SERVICE));
        assertTrue(service.commands.get(VpnApi.COMMAND_BYPASS).getBoolean("enabled"));
        // The default of true makes a missing key fail this check instead of passing as false.
        assertEquals(false, service.commands.get(VpnApi.COMMAND_SERVICE).getBoolean("enabled", true));
        assertEquals(7, context.getSharedPreferences(PrefStore.NAME, 0).getInt(DefaultVpnBackend.KEY_STATUS_CODE, 0));
    }

    private boolean has(Class<?> type) {
        for (Object event : posted) {
            if (type.isInstance(event)) {
                return true;
            }
        }
        return false;
    }

    private static Callback<ConnectionInfo> callback(AtomicReference<ConnectionInfo> result) {
        return new Callback<ConnectionInfo>() {
            @Override
            public void success(ConnectionInfo value) {
                result.set(value);
            }

            @Override
            public void failure(Exception e) {
                // A failure throws, so connectAsync must take the success path in both cases of
                // the first test.
                throw new AssertionError(e);
            }
        };
    }
}
