package unified.vpn.sdk;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's account info (the SDK is not served): holds what it is given. */
public class AccountInfo {
    @NonNull
    public final String userId;

    public AccountInfo(@NonNull String userId) {
        this.userId = userId;
    }
}
