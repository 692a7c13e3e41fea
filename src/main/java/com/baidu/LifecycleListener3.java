/*
 * Declares no methods; its nested attachDefaults helper has an empty body.
 */
package com.baidu;

public interface LifecycleListener3 {

    final class ListenerDefaults {
        public static void attachDefaults(LifecycleListener3 listener) {
        }
    }
}
