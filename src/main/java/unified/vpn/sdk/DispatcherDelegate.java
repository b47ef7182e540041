/*
 * Hands each dispatched event string to the wrapped Dispatcher through the given Executor, so the
 * delegate runs wherever and whenever that executor schedules it.
 */
package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class DispatcherDelegate implements Dispatcher {
    @NonNull
    public final unified.vpn.sdk.Dispatcher delegate;
    @NonNull
    public final Executor executor;

    public DispatcherDelegate(@NonNull unified.vpn.sdk.Dispatcher delegate, @NonNull Executor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void dispatch(@NonNull String event) {
        executor.execute(() -> delegate.dispatch(event));
    }
}
