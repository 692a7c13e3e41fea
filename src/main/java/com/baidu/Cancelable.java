/*
 * Declares one operation, cancel, for objects whose pending work can be stopped.
 */
package com.baidu;

public interface Cancelable {
    void cancel();
}
