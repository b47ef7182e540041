package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's local time zone provider (the SDK is not served): keeps nothing it is given. */
public class LocalTimeZoneProvider {
    public LocalTimeZoneProvider(@NonNull Context context,
            @NonNull RemoteTimeZoneProvider remoteTimeZoneProvider) {
    }
}
