package unified.vpn.sdk;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's captive-portal check (the SDK is not served). */
public interface CaptivePortalChecker {
    /** Reports through callback: error when a captive portal blocks the network, else complete. */
    void checkCaptivePortal(@NonNull Context context, @NonNull CredentialsStore store,
                            @NonNull CredentialsCallback callback, @NonNull Bundle params);
}
