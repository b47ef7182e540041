package unified.vpn.sdk;

import androidx.annotation.NonNull;

/**
 * observeState never returns null, per its annotation.
 */
public interface StateProvider {
    @NonNull
    y.l_2<StateSnapshot> observeState();
}
