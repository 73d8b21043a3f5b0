package com.my.httpapi.api.aspect;

import com.my.httpapi.api.annotation.ViewL;

/**
 * 说明 ：读取@ViewL布局注解
 */

public class ViewInjectUtils {

    /**
     * 返回对象所属类上@ViewL的布局id，没有注解时返回0。
     * ViewL is not @Inherited, so the superclasses are searched too; a subclass of an annotated
     * activity therefore uses its parent's layout.
     */
    public static int injectLayout(Object object) {
        // A null object has no class to read, so it gets the same 0 as an unannotated class.
        if (object == null) {
            return 0;
        }
        // The nearest annotated class wins, so a subclass's own @ViewL overrides the one on its
        // parent.
        for (Class<?> cls = object.getClass(); cls != null; cls = cls.getSuperclass()) {
            ViewL viewL = cls.getAnnotation(ViewL.class);
            if (viewL != null) {
                return viewL.value();
            }
        }
        return 0;
    }
}
