/*
 * Legacy copy of ModifierSpec with the same elements and CLASS retention; both arrays default to
 * empty, so it can be applied with no arguments.
 */
package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.lang.model.element.Modifier;

/**
 * Specify the kinds of modifier used by its target. <br>
 *
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ModifierSpecLegacy
{
   ModifierKind[]  modifier()   default {};

   @Deprecated
   Modifier[]      value()      default {};
}
