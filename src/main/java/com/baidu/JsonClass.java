package com.baidu;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention, so it can be read by reflection. generateAdapter has no default and must be
 * given.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonClass {

    boolean generateAdapter();

}
