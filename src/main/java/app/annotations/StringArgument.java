/*
 * Dagger map key annotation for methods that keys a multibound map entry by a String value
 * retained at runtime.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@dagger.MapKey
public @interface StringArgument {
    String value();
}
