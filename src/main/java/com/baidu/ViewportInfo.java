/*
 * Exposes a viewport's height, its display density and whether it is in landscape orientation.
 */
package com.baidu;

public interface ViewportInfo {

    int getHeight();

    float getDensity();

    boolean isLandscape();
}
