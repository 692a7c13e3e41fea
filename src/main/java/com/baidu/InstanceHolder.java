/*
 * Keeps one StoredInstance in a public static field, which getInstance returns unchanged.
 */
package com.baidu;

public final class InstanceHolder {
    public static StoredInstance instance;

    public static final StoredInstance getInstance() {
        return instance;
    }
}
