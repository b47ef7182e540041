package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.List;

/** Stand-in for the VPN SDK's composite connection provider (the SDK is not served): keeps nothing it is given. */
public class CompositeConnectionProvider implements ConnectionProvider {
    public CompositeConnectionProvider(@NonNull List<ConnectionProvider> providers) {
    }
}
