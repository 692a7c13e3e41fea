/*
 * Adds no members; it is BaseCallback under a separate type name.
 */
package com.baidu;

public interface BaseCallback2 extends BaseCallback {
}
