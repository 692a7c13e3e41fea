package com.baidu.simeji.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class or member that obfuscation must leave under its own name, because it is reached by
 * reflection, from JSON or from an animator's property name.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NoProguard {
}
