package g1;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK's class spec (the SDK is not served): names a class, so the SDK can make
 * the instance later through {@link InstanceFactory}.
 */
public class ClassSpec<T> {
    @NonNull
    public final String className;

    public ClassSpec(@NonNull String className) {
        this.className = className;
    }
}
