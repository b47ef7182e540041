package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's domain provider (the SDK is not served): holds what it is given. */
public class DomainProvider {
    @NonNull
    public final Context context;
    @NonNull
    public final FlagsProvider flagsProvider;
    @NonNull
    public final TlsProvider tlsProvider;

    public DomainProvider(@NonNull Context context, @NonNull FlagsProvider flagsProvider,
            @NonNull TlsProvider tlsProvider) {
        this.context = context;
        this.flagsProvider = flagsProvider;
        this.tlsProvider = tlsProvider;
    }

    @NonNull
    public static DomainProvider create(@NonNull Context context, @NonNull FlagsProvider flagsProvider,
                                        @NonNull TlsProvider tlsProvider) {
        return new DomainProvider(context, flagsProvider, tlsProvider);
    }
}
