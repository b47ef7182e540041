package unified.vpn.sdk;

import androidx.annotation.Nullable;

/** Stand-in for the VPN SDK's listener of the connected server (the SDK is not served); null when none. */
public interface ConnectionListener2 {
    void onServerChanged(@Nullable ServerInfo server);
}
