package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's network listener (the SDK is not served): holds what it is given. */
public class NetworkListener {
    @NonNull
    public final Context context;

    public NetworkListener(@NonNull Context context) {
        this.context = context;
    }
}
