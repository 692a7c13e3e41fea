/*
 * Adds nothing to BaseCallback2; it only gives that callback another type name.
 */
package com.baidu;

public interface ExtendedListener2 extends BaseCallback2 {
}
