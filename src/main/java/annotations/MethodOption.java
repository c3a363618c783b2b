/*
 * Method annotation kept at runtime with one optional string element, which reads "yes" when the
 * annotated method does not set it.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodOption {
    public String value() default "yes";
}
