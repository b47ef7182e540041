package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's state storage holder (the SDK is not served): keeps nothing it is given. */
public class StateStorageHolder {
    public StateStorageHolder(@NonNull Transport transport) {
    }
}
