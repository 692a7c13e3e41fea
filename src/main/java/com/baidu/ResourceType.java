package com.baidu;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a byte that names which path an {@link InputLookup} builds: 0 the resource path itself,
 * other values (such as -1 for the suffix) the plain root, density, extra and orientation path.
 * Source-only, like the other type markers.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface ResourceType {
}
