package unified.vpn.sdk;

import android.util.Log;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's log output (the SDK is not served); DEFAULT writes to android.util.Log. */
public interface LogDelegate {
    LogDelegate DEFAULT = Log::e;

    void error(@NonNull String tag, @NonNull String message, @NonNull Throwable e);
}
