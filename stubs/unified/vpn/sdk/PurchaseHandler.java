package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's purchase handler (the SDK is not served): holds what it is given. */
public class PurchaseHandler {
    @NonNull
    public final Credentials.Source credentialsSource;

    public PurchaseHandler(@NonNull Credentials.Source credentialsSource) {
        this.credentialsSource = credentialsSource;
    }
}
