package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Generic annotation type to annotate a method declaration. <br>
 *
 */
@Documented
@Target(ElementType.METHOD)
public @interface MethodOnly {
}
