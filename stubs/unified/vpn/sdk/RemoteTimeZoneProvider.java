package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's remote time zone provider (the SDK is not served): holds what it is given. */
public class RemoteTimeZoneProvider {
    @NonNull
    public final Transport transport;

    public RemoteTimeZoneProvider(@NonNull Transport transport) {
        this.transport = transport;
    }
}
