/*
 * Checks which path SocketProtector takes for each way of protecting a socket. The plain protect
 * call goes through the protector it was built with. The WAY_NETWORK ways go to the current
 * network without touching that protector, and WAY_RESERVED fails. Once the active network is
 * cleared, every way fails. The default protector here records each fd and then hands it to the
 * host's FdProtector, so the list shows exactly when it was used.
 */
package unified.vpn.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.ParcelFileDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowParcelFileDescriptor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.FileDescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Swaps in ShadowDescriptor for ParcelFileDescriptor in every test of this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SocketProtectorTest.ShadowDescriptor.class)
public class SocketProtectorTest {
    /** Robolectric's descriptors are of files it opened; this gives a duplicated one its own. */
    @Implements(ParcelFileDescriptor.class)
    public static class ShadowDescriptor extends ShadowParcelFileDescriptor {
        @RealObject
        private ParcelFileDescriptor real;

        @Implementation
        @Override
        protected FileDescriptor getFileDescriptor() {
            // Calls ParcelFileDescriptor's own getFileDescriptor through the @Direct reflector,
            // which bypasses the version in ShadowParcelFileDescriptor.
            return reflector(Descriptor.class, real).getFileDescriptor();
        }

        @ForType(ParcelFileDescriptor.class)
        interface Descriptor {
            @Direct
            FileDescriptor getFileDescriptor();
        }
    }

    @Test
    public void protectsByTheDefaultProtectorOrTheCurrentNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkProvider networkProvider = new NetworkProvider(context);
        FdProtector serviceProtector = new VpnServiceHost(networkProvider).getFdProtector();
        List<Integer> byDefault = new ArrayList<>();
        // ArrayList.add always returns true, so the && always reaches serviceProtector and the
        // result is that protector's answer.
        SocketProtector protector = new SocketProtector(fd -> byDefault.add(fd) && serviceProtector.protect(fd),
                networkProvider);

        assertTrue(protector.protect(5));
        assertEquals(1, byDefault.size());
        assertTrue(protector.protectSocket(SocketProtector.WAY_NETWORK, 6));
        assertTrue(protector.protectSocket(SocketProtector.WAY_NETWORK_BIND, 7));
        // The count is still 1 after fds 6 and 7, so neither network way called the default
        // protector.
        assertEquals(1, byDefault.size());
        // The sockets 5 (the default protector binds it too), 6 and 7, each through its own
        // descriptor.
        assertEquals(3, shadowOf(manager.getActiveNetwork()).boundSocketCount());
        assertFalse(protector.protectSocket(SocketProtector.WAY_RESERVED, 8));

        shadowOf(manager).setActiveNetworkInfo(null);
        int[] fds = {1, 2, 3};
        protector.protectAll(SocketProtector.WAY_DEFAULT, fds);
        // protectAll reports each failure in place by overwriting the array slot with -1, so 1, 2
        // and 3 all become -1.
        assertArrayEquals(new int[]{-1, -1, -1}, fds);
        assertFalse(protector.protectSocket(SocketProtector.WAY_NETWORK, 9));
    }
}
