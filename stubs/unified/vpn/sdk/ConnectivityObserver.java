package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's connectivity observer (the SDK is not served): holds what it is given. */
public class ConnectivityObserver {
    @NonNull
    public final Context context;

    public ConnectivityObserver(@NonNull Context context) {
        this.context = context;
    }
}
