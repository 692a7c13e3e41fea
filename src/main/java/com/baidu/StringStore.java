/*
 * A single static string slot that stays null until something assigns it.
 */
package com.baidu;

public class StringStore {
    public static String value;
}
