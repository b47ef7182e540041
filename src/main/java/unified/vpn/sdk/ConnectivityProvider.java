/*
 * Abstracts network access: it reports whether a network is up, opens a socket connection to a
 * host with given options, and returns the current network state.
 */
package unified.vpn.sdk;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public interface ConnectivityProvider {

    long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);

    @SuppressLint("MissingPermission")
    boolean isConnected();

    @NonNull
    SocketConnection openSocket(
            @NonNull String host,
            @NonNull SocketOptions options
    );


    @NonNull
    NetworkState getConnectionInfo();
}
