package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.io.IOException;

import org.json.JSONException;

/**
 * Applies link parameters and a vpn profile to a {@link ConfigurationCallback}.
 */
public interface ConfigProcessor {

    /**
     * @param callback Callback that receives the configuration.
     * @param linkedParams Link parameters.
     * @param profile Vpn profile.
     * @throws JSONException Something goes wrong.
     */
    void process(
            @NonNull
            ConfigurationCallback callback,
            @NonNull
            LinkParams linkedParams,
            @NonNull
            VpnProfile profile
    ) throws JSONException, IOException;
}
