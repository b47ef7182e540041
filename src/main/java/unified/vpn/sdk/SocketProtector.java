/*
 * Protects socket file descriptors in one of several ways chosen by an int code. WAY_DEFAULT calls
 * the FdProtector. WAY_NETWORK and WAY_NETWORK_BIND bind the socket to the Network from
 * NetworkProvider. Any other code, or no available network, gives false. protectAll applies one
 * way to a whole array and marks failures in place.
 */
package unified.vpn.sdk;

import android.net.Network;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SocketProtector {
    /**
     * Of these codes, only WAY_DEFAULT, WAY_NETWORK and WAY_NETWORK_BIND lead to a protection
     * attempt. WAY_NONE and WAY_RESERVED always yield false.
     */
    public static final int WAY_NONE = -1;
    public static final int WAY_DEFAULT = 0;
    public static final int WAY_NETWORK = 1;
    public static final int WAY_NETWORK_BIND = 2;
    public static final int WAY_RESERVED = 3;
    @NonNull
    public final Logger log = Logger.create("SocketProtector");
    @NonNull
    public final FdProtector defaultProtector;
    @NonNull
    public final NetworkProvider networkProvider;

    public SocketProtector(@NonNull FdProtector defaultProtector, @NonNull NetworkProvider networkProvider) {
        this.defaultProtector = defaultProtector;
        this.networkProvider = networkProvider;
    }

    /**
     * Any exception is logged and reported as false. The socket is bound through a duplicate of
     * fd, which refers to the same socket and is closed afterwards. Below API 23 the descriptor is
     * wrapped in ProtectedSocket.Wrapper before binding.
     */
    public final boolean bindNetwork(@NonNull Network network, int fd) {
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.fromFd(fd)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                network.bindSocket(descriptor.getFileDescriptor());
            } else {
                network.bindSocket(new ProtectedSocket.Wrapper(descriptor.getFileDescriptor()));
            }
            return true;
        } catch (Exception e) {
            log.error(e);
            return false;
        }
    }

    public void protectAll(int way, @Nullable int[] fds) {
        if (fds != null) {
            // Entries are rewritten in place: for fds {5, 7} where only 7 fails, the array becomes
            // {5, -1}. A null array does nothing.
            for (int i = 0; i < fds.length; i++) {
                if (!protectSocket(way, fds[i])) {
                    fds[i] = -1;
                }
            }
        }
    }

    public boolean protect(int fd) {
        return protectSocket(WAY_DEFAULT, fd);
    }

    public boolean protectSocket(int way, int fd) {
        boolean success;
        // The network is fetched even for WAY_DEFAULT, which does not use it.
        Network network = this.networkProvider.getNetwork();

        if (way == WAY_DEFAULT) {
            success = this.defaultProtector.protect(fd);
            this.log.debug("Protected with default way %b", Boolean.valueOf(success));
        } else if (network != null) {
            success = protectWithNetwork(fd, way, network);
        } else {
            success = false;
        }

        this.log.debug("Protected with network %b", Boolean.valueOf(success));
        return success;
    }

    public final boolean protectWithNetwork(int fd, int way, @NonNull Network network) {
        boolean success = false;

        // Both network ways call bindNetwork with the same arguments. Any other code leaves
        // success false.
        if (way == WAY_NETWORK_BIND) {
            success = bindNetwork(network, fd);
        } else if (way == WAY_NETWORK) {
            success = bindNetwork(network, fd);
        }
        return success;
    }
}
