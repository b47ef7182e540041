package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's flags provider (the SDK is not served): keeps nothing it is given. */
public class FlagsProvider {
    public FlagsProvider(@NonNull Context context) {
    }
}
