package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's transport failure (the SDK is not served). */
public class VpnTransportException extends Exception {

    public VpnTransportException(@NonNull String message) {
        super(message);
    }
}
