/*
 * Holds three non-final static int codes, which any code may reassign at runtime.
 */
package com.baidu;

public class StateCodes {
    public static int STATE_A = 222;
    public static int STATE_B = 333;
    public static int STATE_C = 111;
}
