package unified.vpn.sdk;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for the VPN SDK's connection credentials (the SDK is not served): what a credentials
 * source answered for one connection attempt. {@link #extras} are the connection extras
 * {@link ConnectionParser} reads; {@link #customParams} the tracking values.
 */
public class Credentials {
    @NonNull
    public final ServerInfo serverInfo;
    @NonNull
    public final String config;
    @Nullable
    public final String clientConfig;
    @Nullable
    public final String serverConfig;
    @NonNull
    public final Bundle options;
    @NonNull
    public final ConnectionAttemptId caid;
    @NonNull
    public final Bundle extras;
    @NonNull
    public final Bundle customParams;

    public Credentials(@NonNull ServerInfo serverInfo, @NonNull String config, @Nullable String clientConfig,
                       @Nullable String serverConfig, @NonNull Bundle options, @NonNull ConnectionAttemptId caid,
                       @NonNull Bundle extras, @NonNull Bundle customParams) {
        this.serverInfo = serverInfo;
        this.config = config;
        this.clientConfig = clientConfig;
        this.serverConfig = serverConfig;
        this.options = options;
        this.caid = caid;
        this.extras = extras;
        this.customParams = new Bundle(customParams);
    }

    /** Answers the calls {@link CredentialsContentProvider} receives. */
    public interface Source {
        /** force asks for fresh credentials instead of loaded ones. */
        @NonNull
        CredentialsResponse load(@NonNull Bundle params, boolean force) throws Exception;

        void preload(@NonNull Bundle params);

        void cancel();

        /** Tracking values to add to a reported exception. */
        @NonNull
        Bundle reportingParams(@NonNull Bundle params);
    }
}
