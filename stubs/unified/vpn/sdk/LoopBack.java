package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** Stand-in for the VPN SDK's loop back (the SDK is not served): keeps nothing it is given. */
public class LoopBack {
    public LoopBack(@NonNull Executor executor) {
    }
}
