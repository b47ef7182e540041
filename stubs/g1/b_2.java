package g1;

import androidx.annotation.NonNull;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;

/**
 * Stand-in for the VPN SDK's instance factory (the SDK is not served): makes an instance from a
 * {@link c_2} class spec with the first constructor that takes the spec's arguments.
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
        Class<?> type = Class.forName(spec.className);
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (accepts(constructor.getParameterTypes(), spec.args)) {
                constructor.setAccessible(true);
                return (T) constructor.newInstance(spec.args);
            }
        }
        throw new NoSuchMethodException(spec.className + " has no constructor for the spec's arguments");
    }

    private static boolean accepts(Class<?>[] params, Object[] args) {
        if (params.length != args.length) {
            return false;
        }
        for (int i = 0; i < params.length; i++) {
            Class<?> param = MethodType.methodType(params[i]).wrap().returnType();
            if (args[i] == null ? params[i].isPrimitive() : !param.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
