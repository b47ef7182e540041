/*
 * Checks the VPN part of application start-up. The client must carry the default host and carrier
 * id, and the UnifiedVpnManager singleton must use the same ServiceCalls object that
 * ServiceLocator hands out, with a status listener already attached to the service behind it.
 */
package com.norvimex.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unified.vpn.sdk.ServiceCalls;
import unified.vpn.sdk.ServiceLocator;
import unified.vpn.sdk.UnifiedVpnManager;

@RunWith(RobolectricTestRunner.class)
public class MainAppVpnTest {

    @Test
    public void startTakesTheVpnClientAndStartsTheManager() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();

        assertNotNull(app.vpnClient);
        assertEquals("https://vpn-backend.example", app.vpnClient.getClientInfo().getHost());
        assertEquals("YOUR_CARRIER_ID", app.vpnClient.getClientInfo().getCarrierId());
        UnifiedVpnManager manager = UnifiedVpnManager.getInstance();
        // assertSame rather than assertEquals: the manager must hold the very instance the locator
        // returns, not an equal one.
        assertSame(ServiceLocator.getInstance().get(ServiceCalls.class), manager.serviceHub);
        // The manager's dispatchers are wired to the service, so status changes reach its listeners.
        assertNotNull(manager.serviceHub.client.service.statusListener);
    }
}
