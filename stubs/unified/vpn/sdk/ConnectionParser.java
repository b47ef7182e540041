package unified.vpn.sdk;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

/**
 * Stand-in for the VPN SDK's parser of connection extras (the SDK is not served): "host", "name"
 * and "transport" are plain strings, "profile" and "app_config" are JSON.
 */
public class ConnectionParser {
    @NonNull
    public final Gson gson;

    public ConnectionParser(@NonNull Gson gson) {
        this.gson = gson;
    }

    @NonNull
    public ConnectionDetails parseConnectionInfo(@NonNull Bundle extras) {
        SessionCredentials credentials = new SessionCredentials(
                extras.getString("host", ""), extras.getString("name", ""), extras);
        return new ConnectionDetails(credentials, new NamedValue(extras.getString("transport")));
    }

    @Nullable
    public VpnProfile parseProfile(@NonNull Bundle extras) {
        String json = extras.getString("profile");
        return json == null ? null : gson.fromJson(json, VpnProfile.class);
    }

    @NonNull
    public AppConfig parseAppConfig(@NonNull Bundle extras) {
        String json = extras.getString("app_config");
        return json == null ? new AppConfig() : gson.fromJson(json, AppConfig.class);
    }
}
