/*
 * Declares string storage with size, push, poll and store operations.
 */
package unified.vpn.sdk;

import androidx.annotation.NonNull;

public interface StringStore {
    int size();

    void push(@NonNull String str);

    @NonNull
    String poll();

    void store(@NonNull String log, @NonNull StoreOptions append);
}
