/*
 * Persists the moment of a VPN connect, together with the app's installed version code, through a
 * ConnectionStore and later compares that stored version with the one now installed. recordConnect
 * and clearConnectState write the timestamp and version pair, and shouldReconnect reads it back.
 * The version lookup asks the package manager and falls back to zero when the app's own package
 * cannot be found.
 */
package unified.vpn.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

/**
 * Records the app version at connect time and tells whether a recorded
 * connection was made by an older installed version of the app.
 */
public class AppInstallReconnectStrategy {
    @NonNull
    public static final SdkLogger logger = SdkLogger.create("AppInstallReconnectStrategy");
    @NonNull
    public final Context context;
    @NonNull
    public final ConnectionStore connectionStore;

    public AppInstallReconnectStrategy(
            @NonNull Context context,
            @NonNull ConnectionStore connectionStore) {
        this.context = context;
        this.connectionStore = connectionStore;
    }

    /**
     * API 28 and later expose the long version code; older releases only have the deprecated int
     * field, hence the warning suppression. A failed lookup returns 0, so shouldReconnect then
     * never sees a newer install.
     */
    @SuppressWarnings("deprecation")
    public final long getVersionCode() {
        long installedVersion;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                installedVersion = packageInfo.getLongVersionCode();
            } else {
                installedVersion = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            logger.error(e);
            installedVersion = 0L;
        }
        return installedVersion;
    }

    public void recordConnect() {
        connectionStore.storeConnect(System.currentTimeMillis(), getVersionCode());
    }


    public void clearConnectState() {
        // A zero timestamp is the "nothing recorded" marker that shouldReconnect checks for.
        connectionStore.storeConnect(0L, 0L);
    }

    public boolean shouldReconnect() {
        long connectTs = connectionStore.getConnectTs();
        long connectVersion = connectionStore.getConnectVersion();
        long currentVersion = getVersionCode();

        logger.debug("connectTs: %s connectVersion: %d currentVersion: %d",
                connectTs, connectVersion, currentVersion);

        // Example: a stored nonzero timestamp with version 41 and installed version 42 gives true;
        // the same version 42 gives false; a cleared timestamp of 0 gives false whatever the
        // versions are.
        return connectTs != 0 && connectVersion < currentVersion;
    }
}
