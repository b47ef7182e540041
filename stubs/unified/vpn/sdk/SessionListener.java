package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's listener of session events the service receives (the SDK is not served). */
public interface SessionListener {
    void onSessionEvent(@NonNull ConnectionExtras.Event event);
}
