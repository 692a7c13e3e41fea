package com.baidu;

/**
 * The keyboard that a panel is set up with (one for the main keymap, one for the alternate).
 */
public class KeyboardInfo {
}
