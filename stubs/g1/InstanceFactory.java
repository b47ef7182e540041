package g1;

import androidx.annotation.NonNull;

import java.lang.reflect.Constructor;

/**
 * Stand-in for the VPN SDK's instance factory (the SDK is not served): makes an instance of the
 * class a {@link ClassSpec} spec names with its no-argument constructor.
 */
public class InstanceFactory {
    private static final InstanceFactory INSTANCE = new InstanceFactory();

    @NonNull
    public static InstanceFactory getInstance() {
        return INSTANCE;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public <T> T create(@NonNull ClassSpec<T> spec) throws ReflectiveOperationException {
        Constructor<?> constructor = Class.forName(spec.className).getDeclaredConstructor();
        constructor.setAccessible(true);
        return (T) constructor.newInstance();
    }
}
