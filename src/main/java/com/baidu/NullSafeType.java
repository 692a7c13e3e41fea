/*
 * Runtime-visible annotation for types and fields that carries a required class value and a
 * nullSafe flag defaulting to true.
 */
package com.baidu;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NullSafeType {
    boolean nullSafe() default true;

    Class<?> value();
}
