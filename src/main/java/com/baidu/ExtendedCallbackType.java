/*
 * Marker interface that adds no members to BaseCallback2.
 */
package com.baidu;

public interface ExtendedCallbackType extends BaseCallback2 {
}
