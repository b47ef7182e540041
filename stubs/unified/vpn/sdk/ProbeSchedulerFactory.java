package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for the VPN SDK's probe scheduler factory (the SDK is not served). */
public class ProbeSchedulerFactory {
    @NonNull
    public ProbeScheduler create(@NonNull ScheduledExecutorService executor) {
        return new ProbeScheduler();
    }
}
