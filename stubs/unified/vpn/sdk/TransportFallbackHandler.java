package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's transport fallback handler (the SDK is not served): holds what it is given. */
public class TransportFallbackHandler {
    @NonNull
    public final PurchaseHandler purchaseHandler;

    public TransportFallbackHandler(@NonNull PurchaseHandler purchaseHandler) {
        this.purchaseHandler = purchaseHandler;
    }
}
