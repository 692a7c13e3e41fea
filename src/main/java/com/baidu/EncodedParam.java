/*
 * Parameter annotation kept at runtime so reflection can read its single flag, which stays false
 * unless set.
 */
package com.baidu;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedParam {
  /** Specifies whether the argument is already encoded. */
  boolean encoded() default false;
}
