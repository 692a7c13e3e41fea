/*
 * Marker subtype of BaseCallback2 that adds no members of its own.
 */
package com.baidu;

public interface PanelCallback extends BaseCallback2 {
}
