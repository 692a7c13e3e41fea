/*
 * Declares one float getter, getProgress; nothing here fixes its range or when it is called.
 */
package com.baidu;

public interface ProgressSource {
    float getProgress();
}
