package g1;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK's class spec (the SDK is not served): names a class and the arguments
 * its constructor takes, so the SDK can make the instance later through {@link b_2}.
 */
public class c_2<T> {
    @NonNull
    public final String className;
    @NonNull
    public final Object[] args;

    public c_2(@NonNull String className, @NonNull Object... args) {
        this.className = className;
        this.args = args;
    }

    public c_2(@NonNull Class<? extends T> type, @NonNull Object... args) {
        this(type.getName(), args);
    }
}
