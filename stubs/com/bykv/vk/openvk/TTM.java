/*
 * Stand-in for com.bykv.vk.openvk.TTM of the Pangle (CSJ) ad SDK, which is not available: the
 * annotation that numbers a method for the SDK. Only the members the app calls.
 */
package com.bykv.vk.openvk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TTM {
    int value();
}
