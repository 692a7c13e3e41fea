/*
 * Marker interface that adds no members to BaseCallback2.
 */
package com.baidu;

public interface ActionHandler2 extends BaseCallback2 {
}
