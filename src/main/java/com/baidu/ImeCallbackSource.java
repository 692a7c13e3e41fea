/*
 * Marker interface that adds no members to BaseCallback2.
 */
package com.baidu;

public interface ImeCallbackSource extends BaseCallback2 {
}
