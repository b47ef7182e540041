package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.List;

/** Stand-in for the VPN SDK's composite connection provider (the SDK is not served): holds what it is given. */
public class CompositeConnectionProvider implements ConnectionProvider {
    @NonNull
    public final List<ConnectionProvider> providers;

    public CompositeConnectionProvider(@NonNull List<ConnectionProvider> providers) {
        this.providers = providers;
    }
}
