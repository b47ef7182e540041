package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** Stand-in for the VPN SDK's loop back (the SDK is not served): holds what it is given. */
public class LoopBack {
    @NonNull
    public final Executor executor;

    public LoopBack(@NonNull Executor executor) {
        this.executor = executor;
    }
}
