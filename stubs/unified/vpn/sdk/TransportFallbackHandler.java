package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's transport fallback handler (the SDK is not served): keeps nothing it is given. */
public class TransportFallbackHandler {
    public TransportFallbackHandler(@NonNull PurchaseHandler purchaseHandler) {
    }
}
