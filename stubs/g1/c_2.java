package g1;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK's class spec (the SDK is not served): names a class, so the SDK can make
 * the instance later through {@link b_2}.
 */
public class c_2<T> {
    @NonNull
    public final String className;

    public c_2(@NonNull String className) {
        this.className = className;
    }
}
