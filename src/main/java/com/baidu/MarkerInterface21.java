/*
 * Marker interface adding no members to DrawableCallback.
 */
package com.baidu;

public interface MarkerInterface21 extends DrawableCallback {

}
