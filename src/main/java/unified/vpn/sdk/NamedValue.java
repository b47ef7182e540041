/*
 * Holds one optional name that is fixed at construction and may be null.
 */
package unified.vpn.sdk;

import androidx.annotation.Nullable;

public class NamedValue {
    @Nullable
    public final String name;

    public NamedValue(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public String getName() {
        return name;
    }
}
