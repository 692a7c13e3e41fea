/*
 * Declares a single shutdown operation for objects that can be stopped.
 */
package com.baidu;

public interface Shutdownable {
    void shutdown();
}
