package unified.vpn.sdk;

import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's socket protection the probes use (the SDK is not served). */
public interface CredentialsStore {
    boolean protectSocket(int socket);

    boolean protectDescriptor(@NonNull ParcelFileDescriptor parcelFileDescriptor);
}
