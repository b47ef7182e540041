package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's connectivity observer (the SDK is not served): keeps nothing it is given. */
public class ConnectivityObserver {
    public ConnectivityObserver(@NonNull Context context) {
    }
}
