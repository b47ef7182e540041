package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's remote time zone provider (the SDK is not served): keeps nothing it is given. */
public class RemoteTimeZoneProvider {
    public RemoteTimeZoneProvider(@NonNull Transport transport) {
    }
}
