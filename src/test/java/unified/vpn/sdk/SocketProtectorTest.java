package unified.vpn.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SocketProtectorTest {

    @Test
    public void protectsByTheDefaultProtectorOrTheCurrentNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkProvider networkProvider = new NetworkProvider(context);
        FdProtector serviceProtector = new VpnServiceHost(networkProvider).getFdProtector();
        List<Integer> byDefault = new ArrayList<>();
        SocketProtector protector = new SocketProtector(fd -> byDefault.add(fd) && serviceProtector.protect(fd),
                networkProvider);

        assertTrue(protector.protect(5));
        assertEquals(1, byDefault.size());
        assertTrue(protector.protectSocket(SocketProtector.WAY_NETWORK, 6));
        assertTrue(protector.protectSocket(SocketProtector.WAY_NETWORK_BIND, 7));
        assertEquals(1, byDefault.size());
        assertTrue(shadowOf(manager.getActiveNetwork()).isSocketBound(ProtectedSocket.Target.descriptor));
        assertFalse(protector.protectSocket(SocketProtector.WAY_RESERVED, 8));

        shadowOf(manager).setActiveNetworkInfo(null);
        int[] fds = {1, 2, 3};
        protector.protectAll(SocketProtector.WAY_DEFAULT, fds);
        assertArrayEquals(new int[]{-1, -1, -1}, fds);
        assertFalse(protector.protectSocket(SocketProtector.WAY_NETWORK, 9));
    }
}
