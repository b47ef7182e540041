package unified.vpn.sdk;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK's transport config (not served): names one transport the client may
 * use. MainApp.initVpn lists them for {@link hr#q}.
 */
public class mq {
    @NonNull
    public final String name;

    public mq(@NonNull String name) {
        this.name = name;
    }
}
