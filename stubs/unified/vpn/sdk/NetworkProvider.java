package unified.vpn.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Stand-in for the VPN SDK's network source (the SDK is not served): the active network from ConnectivityManager. */
public class NetworkProvider {
    @NonNull
    public final Context context;

    public NetworkProvider(@NonNull Context context) {
        this.context = context;
    }

    /** The active network; none before API 23, which has no getActiveNetwork. */
    @Nullable
    public Network getNetwork() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        return context.getSystemService(ConnectivityManager.class).getActiveNetwork();
    }
}
