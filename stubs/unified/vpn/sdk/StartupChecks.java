package unified.vpn.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK's start-up checks (the SDK is not served): background services need the
 * INTERNET permission, probing also needs ACCESS_NETWORK_STATE.
 */
public final class StartupChecks {

    private StartupChecks() {
    }

    public static boolean shouldStartServices(@NonNull Context context) {
        return granted(context, Manifest.permission.INTERNET);
    }

    public static boolean shouldStartProbing(@NonNull Context context) {
        return shouldStartServices(context) && granted(context, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    private static boolean granted(@NonNull Context context, @NonNull String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
