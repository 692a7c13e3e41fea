/*
 * Read-only source of a size, vertical padding and a mode value.
 */
package com.baidu;

public interface CountProvider {
    int getHeight();

    int getMode();

    int getPaddingBottom();

    int getPaddingTop();

    int getWidth();
}
