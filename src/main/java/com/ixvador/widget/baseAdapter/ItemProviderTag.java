/*
 * A runtime-retained class annotation that pairs a viewType with a layout resource, both required
 * ints with no defaults; it is marked deprecated.
 */
package com.ixvador.widget.baseAdapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ItemProviderTag {
    /**
     * viewType, {@link BaseItemProvider#viewType}
     *
     * @return viewType
     */
    int viewType();

    /**
     * 布局
     *
     * @return layout
     */
    int layout();
}
