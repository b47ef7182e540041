/*
 * Method annotation with no elements, kept in class files only, whose ModifierSpec lists PUBLIC,
 * PRIVATE, STATIC and FINAL.
 */
package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@ModifierSpec(modifier={ModifierKind.PUBLIC, ModifierKind.PRIVATE, ModifierKind.STATIC, ModifierKind.FINAL})
public @interface ServerInfo {
}
