package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's license info (the SDK is not served): holds what it is given. */
public class LicenseInfo {
    @NonNull
    public final String type;

    public LicenseInfo(@NonNull String type) {
        this.type = type;
    }
}
