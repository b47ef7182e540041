package unified.vpn.sdk;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the VPN SDK's profile (the SDK is not served): the servers it may connect to. */
public class VpnProfile {
    @SerializedName("servers")
    private List<CredentialsServer> servers = new ArrayList<>();

    @NonNull
    public List<CredentialsServer> getServers() {
        return servers;
    }
}
