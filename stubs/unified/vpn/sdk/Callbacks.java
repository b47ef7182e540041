package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Task;
import bolts.TaskCompletionSource;

/**
 * Stand-in for the VPN SDK's service callbacks (the SDK is not served): the service completes a
 * call through one of them and the caller reads the outcome from {@link #asTask}.
 */
public final class Callbacks {

    private Callbacks() {
    }

    /** Completes with no value. Only the first outcome counts. */
    public static class VoidCallback {
        private final TaskCompletionSource<Void> source = new TaskCompletionSource<>();

        public void complete() {
            source.trySetResult(null);
        }

        public void error(@NonNull Exception e) {
            source.trySetError(e);
        }

        @NonNull
        public Task<Void> asTask() {
            return source.getTask();
        }
    }

    /** Completes with the service's value. Only the first outcome counts. */
    public static class ResultCallback<T> {
        private final TaskCompletionSource<T> source = new TaskCompletionSource<>();

        public void success(@Nullable T value) {
            source.trySetResult(value);
        }

        public void error(@NonNull Exception e) {
            source.trySetError(e);
        }

        @NonNull
        public Task<T> asTask() {
            return source.getTask();
        }
    }
}
