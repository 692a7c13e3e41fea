/*
 * Exposes one float reading through getProgress; the interface fixes no range for it.
 */
package com.baidu;

public interface FloatSource2 {
    float getProgress();
}
