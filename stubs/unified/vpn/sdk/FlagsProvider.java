package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's flags provider (the SDK is not served): holds what it is given. */
public class FlagsProvider {
    @NonNull
    public final Context context;

    public FlagsProvider(@NonNull Context context) {
        this.context = context;
    }
}
