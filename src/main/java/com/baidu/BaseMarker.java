/*
 * Declares a marker type that adds no members to BaseCallback2.
 */
package com.baidu;

public interface BaseMarker extends BaseCallback2 {

}
