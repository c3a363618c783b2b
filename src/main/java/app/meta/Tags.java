/*
 * Runtime-retained annotation carrying a list of strings, readable by reflection.
 */
package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Tags {
    String[] value();
}
