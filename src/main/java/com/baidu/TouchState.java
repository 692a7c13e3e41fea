/*
 * Per-instance last and current touch coordinates, plus a mode shared by all instances through a
 * static field.
 */
package com.baidu;

public class TouchState {
    public static int mode;
    public float lastX;
    public float lastY;
    public float touchX;
    public float touchY;

    public static void setMode(int i) {
        mode = i;
    }

    public static int getMode() {
        return mode;
    }
}
