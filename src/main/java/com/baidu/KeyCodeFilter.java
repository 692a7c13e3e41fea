/*
 * Passes six accepted key codes through unchanged and maps every other code to -1.
 */
package com.baidu;

public class KeyCodeFilter {
    public static int filterKeyCode(int keycode) {
        switch (keycode) {
            case 44:
            case 45:
            case 49:
            case 56:

            case 60:
            case 84:
                return keycode;
            // Any code outside the six listed cases, negatives included, comes back as -1.
            default:
                return -1;
        }
    }
}
