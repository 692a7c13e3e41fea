/*
 * Runtime-retained annotation for fields and methods that carries a required key string and
 * optional alternate keys, which reflection can read.
 */
package com.baidu;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
@Documented
public @interface ConfigKey {
    String[] alternate() default {};
    String value();
}
