package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Stand-in for the VPN SDK's connection info (the SDK is not served): what
 * {@link UnifiedVpnManager#prepareConnection} gathers from the service.
 */
public class ConnectionInfo {
    @Nullable
    public final SessionCredentials credentials;
    @Nullable
    public final String config;
    @Nullable
    public final AppConfig appConfig;
    @Nullable
    public final Map<String, String> appSettings;
    @Nullable
    public final String name;
    @Nullable
    public final VpnProfile profile;
    @Nullable
    public final RemoteConfig remoteConfig;
    @Nullable
    public final AccountInfo account;

    ConnectionInfo(@NonNull Builder builder) {
        credentials = builder.credentials;
        config = builder.config;
        appConfig = builder.appConfig;
        appSettings = builder.appSettings;
        name = builder.name;
        profile = builder.profile;
        remoteConfig = builder.remoteConfig;
        account = builder.account;
    }

    public static class Builder {
        private SessionCredentials credentials;
        private String config;
        private AppConfig appConfig;
        private Map<String, String> appSettings;
        private String name;
        private VpnProfile profile;
        private RemoteConfig remoteConfig;
        private AccountInfo account;

        @NonNull
        public Builder setCredentials(@NonNull SessionCredentials credentials) {
            this.credentials = credentials;
            return this;
        }

        @NonNull
        public Builder setConfig(@NonNull String config) {
            this.config = config;
            return this;
        }

        @NonNull
        public Builder setAppConfig(@NonNull AppConfig appConfig) {
            this.appConfig = appConfig;
            return this;
        }

        @NonNull
        public Builder setAppSettings(@NonNull Map<String, String> appSettings) {
            this.appSettings = appSettings;
            return this;
        }

        @NonNull
        public Builder setName(@NonNull String name) {
            this.name = name;
            return this;
        }

        @NonNull
        public Builder setProfile(@Nullable VpnProfile profile) {
            this.profile = profile;
            return this;
        }

        @NonNull
        public Builder setRemoteConfig(@NonNull RemoteConfig remoteConfig) {
            this.remoteConfig = remoteConfig;
            return this;
        }

        @NonNull
        public Builder setAccount(@NonNull AccountInfo account) {
            this.account = account;
            return this;
        }

        @NonNull
        public ConnectionInfo build() {
            return new ConnectionInfo(this);
        }
    }
}
