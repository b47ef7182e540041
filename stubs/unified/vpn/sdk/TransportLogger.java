package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's transport logger (the SDK is not served): holds what it is given. */
public class TransportLogger implements Transport {
    @NonNull
    public final Context context;

    public TransportLogger(@NonNull Context context) {
        this.context = context;
    }
}
