package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's transport tag (the SDK is not served): keeps nothing it is given. */
public class TransportTag {
    public TransportTag(@NonNull Transport transport) {
    }
}
