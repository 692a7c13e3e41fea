/*
 * Declares a layout call that receives four float values.
 */
package com.baidu;

public interface BoundsLayoutable {
    void layout(float f, float f2, float f3, float f4);
}
