package com.baidu;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an event handler: a public method with one parameter, called with each posted event of
 * that parameter's type while its object is registered with the event engine
 * ({@link EngineProvider#getInstance()}). Kept at run time, so that the handlers can be found by
 * reflection.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
