/*
 * Declares one call, observeState, which returns a Task of StateSnapshot.
 */
package unified.vpn.sdk;

import androidx.annotation.NonNull;

import bolts.Task;

public interface StateProvider {
    @NonNull
    Task<StateSnapshot> observeState();
}
