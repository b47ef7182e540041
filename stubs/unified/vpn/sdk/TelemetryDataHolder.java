package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's telemetry data holder (the SDK is not served): holds what it is given. */
public class TelemetryDataHolder {
    @NonNull
    public final Context context;

    public TelemetryDataHolder(@NonNull Context context) {
        this.context = context;
    }
}
