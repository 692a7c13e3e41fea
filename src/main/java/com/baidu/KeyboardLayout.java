package com.baidu;

/**
 * The layout of the keys on a panel's keyboard.
 */
public class KeyboardLayout {
}
