package unified.vpn.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK's captive-portal check (the SDK is not served): reads the active
 * network's captive-portal state from ConnectivityManager.
 */
public class DefaultCaptivePortalChecker implements CaptivePortalChecker {

    @Override
    public void checkCaptivePortal(@NonNull Context context, @NonNull CredentialsStore store,
                                   @NonNull CredentialsCallback callback, @NonNull Bundle params) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        Network network = new NetworkProvider(context).getNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)) {
            callback.error(new CredentialsException("Captive portal detected"));
        } else {
            callback.complete();
        }
    }
}
