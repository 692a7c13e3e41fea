/*
 * Declares a two-method contract for turning something off and on.
 */
package com.baidu;

public interface Switchable {
    void turnOff();

    void turnOn();
}
