/*
 * Holds one mutable static ratio, 0.564 by default, shared by all readers.
 */
package com.baidu;

public class ScaleConfig {
    public static float ratio = 0.564F;
}
