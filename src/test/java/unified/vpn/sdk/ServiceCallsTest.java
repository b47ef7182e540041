/*
 * Drives each ServiceCalls method against a VpnServiceHost reached through a RemoteServiceClient,
 * and checks that every returned bolts Task ends with the host's value or error. The host's public
 * fields hold what the calls read back and also show what the calls changed. The order of steps
 * matters because the host's state carries from one step to the next: calls made before prepare
 * and connect fail, and later calls see the connected server.
 */
package unified.vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bolts.Task;

@RunWith(RobolectricTestRunner.class)
public class ServiceCallsTest {

    @Test
    public void everyCallCompletesWithTheServicesValueOrError() throws Exception {
        VpnServiceHost service = new VpnServiceHost(new NetworkProvider(RuntimeEnvironment.getApplication()));
        ServiceCalls calls = new ServiceCalls(new RemoteServiceClient(service, new BinderExecutor()));
        ServerInfo server = new ServerInfo("de.vpn.example");

        // Nothing is connected yet, so these two calls are expected to fail.
        assertTrue(calls.getCurrentIp().getError() instanceof IllegalStateException);
        assertTrue(calls.reconnect("t", "m", server, new Bundle()).getError() instanceof IllegalStateException);
        assertDone(calls.prepare("t", "com.example"));
        assertDone(calls.connect("t", "m", server, new Bundle()));
        assertEquals(VpnState.CONNECTED, service.state);
        assertEquals("de.vpn.example", calls.getCurrentIp().getResult());

        service.traffic = 42L;
        service.account = new AccountInfo();
        service.license = new LicenseInfo();
        service.config = new RemoteConfig();
        assertEquals(Long.valueOf(42L), calls.getTraffic().getResult());
        assertSame(service.account, calls.getAccount().getResult());
        assertSame(service.license, calls.getLicense().getResult());
        assertSame(service.config, calls.getConfig().getResult());
        assertNull(calls.getServerList().getResult());
        assertTrue(calls.getSettings().getResult() instanceof FdProtector);

        Bundle params = new Bundle();
        assertDone(calls.sendCommand(5, params));
        // The host must keep the very Bundle that was sent, under command number 5, not a copy of
        // it.
        assertSame(params, service.commands.get(5));
        assertDone(calls.notifyEvent("t", "opened", params));

        assertDone(calls.removeRoute("t"));
        assertEquals(VpnState.IDLE, service.state);
        assertNull(service.server);
        assertDone(calls.disconnect());
    }

    /**
     * Checks completion at once, with no waiting, so each call checked this way must have finished
     * before it returns.
     */
    private static void assertDone(Task<Void> task) {
        assertTrue(task.isCompleted());
        assertNull(task.getError());
    }
}
