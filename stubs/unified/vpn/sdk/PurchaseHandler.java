package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's purchase handler (the SDK is not served): keeps nothing it is given. */
public class PurchaseHandler {
    public PurchaseHandler(@NonNull Credentials.Source credentialsSource) {
    }
}
