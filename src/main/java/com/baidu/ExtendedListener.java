/*
 * Marker interface extending BaseCallback2 with no members of its own.
 */
package com.baidu;

public interface ExtendedListener extends BaseCallback2 {
}
