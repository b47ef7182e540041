package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's transport tag (the SDK is not served): holds what it is given. */
public class TransportTag {
    @NonNull
    public final Transport transport;

    public TransportTag(@NonNull Transport transport) {
        this.transport = transport;
    }
}
