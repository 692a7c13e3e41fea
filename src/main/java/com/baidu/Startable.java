/*
 * Single-method contract for starting something, taking no arguments and returning nothing.
 */
package com.baidu;

public interface Startable {
    void start();
}
