package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for the VPN SDK's probe scheduler (the SDK is not served): holds what it is given. */
public class ProbeScheduler {
    @NonNull
    public final ScheduledExecutorService executor;

    public ProbeScheduler(@NonNull ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
