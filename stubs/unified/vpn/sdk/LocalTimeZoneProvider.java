package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's local time zone provider (the SDK is not served): holds what it is given. */
public class LocalTimeZoneProvider {
    @NonNull
    public final Context context;
    @NonNull
    public final RemoteTimeZoneProvider remoteTimeZoneProvider;

    public LocalTimeZoneProvider(@NonNull Context context,
            @NonNull RemoteTimeZoneProvider remoteTimeZoneProvider) {
        this.context = context;
        this.remoteTimeZoneProvider = remoteTimeZoneProvider;
    }
}
