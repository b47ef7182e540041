/*
 * Tests CredentialsLoader with a content provider registered under the package name plus
 * ".credentials", whose source is a FakeSource installed statically before each test and removed
 * after. The loader reaches the source through that provider, so the fake records the params and
 * force flag it was given and answers with a fixed response or with a preset exception. The tests
 * cover the loaded result and its custom params, how failures map to exception types, the report,
 * preload and cancel paths, and the captive portal check in prepareConnection.
 */
package unified.vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import bolts.CancellationTokenSource;
import bolts.Task;

@RunWith(RobolectricTestRunner.class)
public class CredentialsLoaderTest {
    private Context context;
    private CredentialsLoader loader;
    private final FakeSource source = new FakeSource();

    /** Answers as a credentials source would, and keeps what it was asked. */
    static class FakeSource implements Credentials.Source {
        Exception failure;
        Bundle loaded;
        Bundle preloaded;
        boolean forced;
        boolean cancelled;

        @NonNull
        @Override
        public CredentialsResponse load(@NonNull Bundle params, boolean force) throws Exception {
            loaded = params;
            forced = force;
            // The call is recorded before throwing, so params and force are captured on failed
            // loads too.
            if (failure != null) {
                throw failure;
            }
            // "cfg" is the config the test later reads back from the credentials.
            return new CredentialsResponse("cfg", null, null, new Bundle(), new Bundle(), new Bundle());
        }

        @Override
        public void preload(@NonNull Bundle params) {
            preloaded = params;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        @NonNull
        @Override
        public Bundle reportingParams(@NonNull Bundle params) {
            // Ignores its input and returns one network entry, which the report test finds among
            // the exception's tracking params.
            Bundle data = new Bundle();
            data.putString("network", "wifi");
            return data;
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Without a provider under this authority the loader's calls would reach no source.
        Robolectric.setupContentProvider(CredentialsContentProvider.class, context.getPackageName() + ".credentials");
        // The source lives in a static slot, so tearDown clears it to keep tests independent.
        CredentialsContentProvider.setSource(source);
        // A store whose protect calls always succeed.
        loader = new CredentialsLoader(context, new CredentialsStore() {
            @Override
            public boolean protectSocket(int socket) {
                return true;
            }

            @Override
            public boolean protectDescriptor(@NonNull ParcelFileDescriptor descriptor) {
                return true;
            }
        });
    }

    @After
    public void tearDown() {
        CredentialsContentProvider.setSource(null);
    }

    /**
     * Puts parent_caid in the start bundle, which the test expects copied into customParams, then
     * waits up to five seconds and returns the task so callers can read its result or error.
     */
    private Task<Credentials> load(String carrier, boolean force) throws InterruptedException {
        Bundle start = new Bundle();
        start.putString("parent_caid", "parent");
        Task<Credentials> task = loader.loadCredentialsAsync(context, carrier, "hydra",
                new ConnectionAttemptId("caid", 1L), new ServerInfo(""), start, force, null);
        task.waitForCompletion(5, TimeUnit.SECONDS);
        return task;
    }

    @Test
    public void loadsCredentialsThroughTheProvider() throws Exception {
        Credentials credentials = load("", false).getResult();
        assertFalse(source.forced);
        assertEquals("", source.loaded.getString("virtualLocation"));
        assertEquals("cfg", credentials.config);
        // The reason is the "hydra" argument passed to loadCredentialsAsync.
        assertEquals("hydra", credentials.customParams.getString("reason"));
        // An empty carrier gives OPT as vl_code, while the source still received an empty
        // virtualLocation; with "de" the code is "de".
        assertEquals("OPT", credentials.customParams.getString("vl_code"));
        assertEquals("parent", credentials.customParams.getString("parent_caid"));

        assertEquals("de", load("de", true).getResult().customParams.getString("vl_code"));
        assertTrue(source.forced);
    }

    @Test
    public void failuresComeBackAsCredentialsErrors() throws Exception {
        CredentialsException refused = new CredentialsException("refused");
        source.failure = refused;
        // A CredentialsException comes back as the very same object.
        assertSame(refused, load("de", false).getError());

        source.failure = new IOException("offline");
        Exception wrapped = load("de", false).getError();
        // Any other exception is wrapped in CredentialsLoadException, with the original kept as
        // its cause.
        assertTrue(wrapped instanceof CredentialsLoadException);
        assertTrue(wrapped.getCause() instanceof IOException);

        CredentialsContentProvider.setSource(null);
        // With no source installed, loading fails with NoCredsSourceException.
        assertTrue(load("de", false).getError() instanceof NoCredsSourceException);
    }

    @Test
    public void reportPreloadAndCancelReachTheProvider() throws Exception {
        Task<Exception> report = loader.reportExceptionAsync(new Bundle(), new CredentialsException("x"));
        report.waitForCompletion(5, TimeUnit.SECONDS);
        // The report's result is the given exception, carrying the source's reporting params as
        // tracking params.
        assertEquals("wifi", ((CredentialsException) report.getResult()).trackingParams.get("network"));

        Task<Credentials> deferred = Task.forResult(null);
        // preloadCredentials hands back the task it was given, and the source sees the carrier as
        // virtualLocation.
        assertSame(deferred, loader.preloadCredentials(deferred, "de", new Bundle()));
        assertEquals("de", source.preloaded.getString("virtualLocation"));

        loader.cancelCredentials();
        assertTrue(source.cancelled);
    }

    @Test
    public void prepareConnectionFailsBehindACaptivePortal() throws Exception {
        Task<Void> open = loader.prepareConnection(new Bundle(), new CancellationTokenSource().getToken());
        open.waitForCompletion(5, TimeUnit.SECONDS);
        // Robolectric's default active network has no captive portal capability, so this first
        // call succeeds.
        assertNull(open.getError());

        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL);
        // Marks the active network as a captive portal, after which prepareConnection fails with
        // CredentialsException.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        Task<Void> portal = loader.prepareConnection(new Bundle(), new CancellationTokenSource().getToken());
        portal.waitForCompletion(5, TimeUnit.SECONDS);
        assertTrue(portal.getError() instanceof CredentialsException);
    }
}
