package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.List;

/** Stand-in for the VPN SDK's request pool (the SDK is not served). */
public class ApiRequestPool {

    /** Makes the requests for one base URL. */
    public interface RequestProvider {
        @NonNull
        List<ApiRequest> createRequests(@NonNull String baseUrl);
    }
}
