/*
 * Callback interface for transport progress, messages, disconnection and errors; each method
 * defaults to doing nothing, so implementers override only what they need.
 */
package unified.vpn.sdk;

import android.os.Parcelable;

import androidx.annotation.NonNull;

public interface TransportListener {
    default void onProgress(long current, long total) {
    }

    default void onMessage(@NonNull Parcelable message) {

    }

    default void onDisconnected() {

    }

    default void onError(@NonNull VpnTransportException exception) {

    }
}
