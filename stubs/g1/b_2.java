package g1;

import androidx.annotation.NonNull;

import java.lang.reflect.Constructor;

/**
 * Stand-in for the VPN SDK's instance factory (the SDK is not served): makes an instance of the
 * class a {@link c_2} spec names with its no-argument constructor.
 */
public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    @NonNull
    public static b_2 a() {
        return INSTANCE;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public <T> T b(@NonNull c_2<T> spec) throws ReflectiveOperationException {
        Constructor<?> constructor = Class.forName(spec.className).getDeclaredConstructor();
        constructor.setAccessible(true);
        return (T) constructor.newInstance();
    }
}
