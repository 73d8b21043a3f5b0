/*
 * Class-level annotation kept at runtime, so reflection can read the layout resource id stored in
 * value.
 */
package com.my.httpapi.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 布局注解 用于Activity上
 * 于setContentView()方法执行
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ViewL {
    int value();
}
