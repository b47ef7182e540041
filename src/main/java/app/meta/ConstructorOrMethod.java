package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Generic annotation type to annotate a constructor or method declaration.  <br>
 *
 */
@Documented
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface ConstructorOrMethod {
}
