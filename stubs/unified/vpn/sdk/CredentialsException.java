package unified.vpn.sdk;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

/**
 * Stand-in for the VPN SDK's credentials failure (the SDK is not served), with the tracking values
 * a report adds to it.
 */
public class CredentialsException extends Exception {
    @NonNull
    public final HashMap<String, String> trackingParams = new HashMap<>();

    public CredentialsException(@NonNull String message) {
        super(message);
    }

    /** Adds data's values to t's tracking values when t is a CredentialsException; returns t. */
    @Nullable
    public static Exception addTrackingParamsToException(@Nullable Exception t, @Nullable Bundle data) {
        if (t instanceof CredentialsException && data != null) {
            for (String key : data.keySet()) {
                ((CredentialsException) t).trackingParams.put(key, String.valueOf(data.get(key)));
            }
        }
        return t;
    }
}
