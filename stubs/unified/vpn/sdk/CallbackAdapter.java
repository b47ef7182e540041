package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.concurrent.CancellationException;

import bolts.Continuation;

/** Stand-in for the VPN SDK's task-to-callback adapter (the SDK is not served). */
public final class CallbackAdapter {

    private CallbackAdapter() {
    }

    /** A continuation that hands the task's value, error or cancellation to callback. */
    @NonNull
    public static <T> Continuation<T, Void> wrap(@NonNull Callback<T> callback) {
        return task -> {
            if (task.isFaulted()) {
                callback.failure(task.getError());
            } else if (task.isCancelled()) {
                callback.failure(new CancellationException());
            } else {
                callback.success(task.getResult());
            }
            return null;
        };
    }
}
