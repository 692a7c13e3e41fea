/*
 * Runtime-visible parameter annotation carrying a string value and an encoded flag that defaults
 * to false.
 */
package com.baidu;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedValue {

    String value();

    boolean encoded() default false;
}
