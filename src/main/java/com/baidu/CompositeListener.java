/*
 * Declares no members of its own; implementing it means implementing BaseCallback2.
 */
package com.baidu;

public interface CompositeListener extends BaseCallback2 {
}
