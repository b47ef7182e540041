package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.io.FileDescriptor;
import java.net.Socket;

/** Stand-in for the VPN SDK's protected socket parts (the SDK is not served). */
public final class ProtectedSocket {

    private ProtectedSocket() {
    }

    /** An unconnected socket made for a descriptor, for networks that bind sockets only. */
    public static class Wrapper extends Socket {
        public Wrapper(@NonNull FileDescriptor descriptor) {
        }
    }
}
