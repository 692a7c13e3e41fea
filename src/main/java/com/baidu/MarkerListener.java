/*
 * Marker interface that extends BaseCallback and adds no methods.
 */
package com.baidu;

public interface MarkerListener extends BaseCallback {
}
