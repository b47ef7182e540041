package unified.vpn.sdk;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the VPN SDK's app configuration (the SDK is not served): named settings. */
public class AppConfig {
    @SerializedName("settings")
    private Map<String, String> settings = new HashMap<>();

    @NonNull
    public Map<String, String> getSettings() {
        return settings;
    }
}
