package unified.vpn.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's {@link ConnectivityProvider} (the SDK is not served), over ConnectivityManager. */
public class NetworkConnectivityProvider implements ConnectivityProvider {
    @NonNull
    public final Context context;

    public NetworkConnectivityProvider(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public boolean isConnected() {
        return getConnectionInfo().connected;
    }

    @NonNull
    @Override
    public SocketConnection openSocket(@NonNull String host, @NonNull SocketOptions options) {
        return new SocketConnection();
    }

    @NonNull
    @Override
    @SuppressWarnings("deprecation")
    public NetworkState getConnectionInfo() {
        NetworkInfo info = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return new NetworkState(info != null && info.isConnected());
    }
}
