/*
 * Declares three boolean state queries: visible, locked and enabled.
 */
package com.baidu;

public interface BooleanStateProvider {

    boolean isVisible();

    boolean isLocked();

    boolean isEnabled();
}
