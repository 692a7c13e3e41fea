/*
 * Marker interface that adds no members of its own to BaseCallback2.
 */
package com.baidu;

public interface ImeSessionListener extends BaseCallback2 {
}
