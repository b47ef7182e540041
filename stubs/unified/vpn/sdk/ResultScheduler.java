package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** Stand-in for the VPN SDK's result scheduler (the SDK is not served): runs work on one executor. */
public class ResultScheduler implements Executor {
    @NonNull
    public final Executor executor;

    public ResultScheduler(@NonNull Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(@NonNull Runnable command) {
        executor.execute(command);
    }

    public void schedule(@NonNull Runnable task) {
        execute(task);
    }
}
