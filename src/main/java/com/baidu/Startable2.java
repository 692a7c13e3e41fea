/*
 * Declares a start and stop pair for objects with a run lifecycle.
 */
package com.baidu;

public interface Startable2 {
    void start();

    void stop();
}
