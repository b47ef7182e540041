package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** Stand-in for the VPN SDK's binder-thread executor (the SDK is not served): runs work on the calling thread. */
public class BinderExecutor implements Executor {
    @Override
    public void execute(@NonNull Runnable command) {
        command.run();
    }
}
