package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's network listener (the SDK is not served): keeps nothing it is given. */
public class NetworkListener {
    public NetworkListener(@NonNull Context context) {
    }
}
