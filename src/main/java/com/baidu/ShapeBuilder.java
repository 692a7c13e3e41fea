/*
 * Fluent builder whose configure ignores every argument and returns the same instance.
 */
package com.baidu;

public class ShapeBuilder<T> {
    public ShapeBuilder<T> configure(float f, float f2, T obj, T obj2, float f3, float f4, float f5) {
        return this;
    }
}
