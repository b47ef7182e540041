package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's state storage holder (the SDK is not served): holds what it is given. */
public class StateStorageHolder {
    @NonNull
    public final Transport transport;

    public StateStorageHolder(@NonNull Transport transport) {
        this.transport = transport;
    }
}
