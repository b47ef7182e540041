package unified.vpn.sdk;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for the VPN SDK's credentials reply (the SDK is not served), as
 * {@link CredentialsContentProvider} sends it back in a bundle.
 */
public class CredentialsResponse implements Parcelable {
    @NonNull
    public static final Creator<CredentialsResponse> CREATOR = new Creator<CredentialsResponse>() {
        @Override
        public CredentialsResponse createFromParcel(Parcel in) {
            return new CredentialsResponse(in);
        }

        @Override
        public CredentialsResponse[] newArray(int size) {
            return new CredentialsResponse[size];
        }
    };

    @NonNull
    public final String config;
    @Nullable
    public final String clientConfig;
    @Nullable
    public final String serverConfig;
    @NonNull
    public final Bundle options;
    @NonNull
    public final Bundle metadata;
    @NonNull
    public final Bundle params;

    public CredentialsResponse(@NonNull String config, @Nullable String clientConfig, @Nullable String serverConfig,
                               @NonNull Bundle options, @NonNull Bundle metadata, @NonNull Bundle params) {
        this.config = config;
        this.clientConfig = clientConfig;
        this.serverConfig = serverConfig;
        this.options = options;
        this.metadata = metadata;
        this.params = params;
    }

    public CredentialsResponse(@NonNull Parcel in) {
        config = in.readString();
        clientConfig = in.readString();
        serverConfig = in.readString();
        options = in.readBundle(getClass().getClassLoader());
        metadata = in.readBundle(getClass().getClassLoader());
        params = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(config);
        dest.writeString(clientConfig);
        dest.writeString(serverConfig);
        dest.writeBundle(options);
        dest.writeBundle(metadata);
        dest.writeBundle(params);
    }
}
