package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's domain provider (the SDK is not served): a plain part with no state. */
public class DomainProvider {
    @NonNull
    public static DomainProvider create(@NonNull Context context, @NonNull FlagsProvider flagsProvider,
                                        @NonNull TlsProvider tlsProvider) {
        return new DomainProvider();
    }
}
