/*
 * Declares a contract to ask whether something is active and to stop it.
 */
package com.baidu;

public interface Pausable {
    boolean isActive();

    void stop();
}
