package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's transport logger (the SDK is not served): keeps nothing it is given. */
public class TransportLogger implements Transport {
    public TransportLogger(@NonNull Context context) {
    }
}
