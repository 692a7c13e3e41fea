package com.baidu;

/**
 * ROM helper of ThemeAdapter before Android 11; it holds no state of its own.
 */
public class RomHelperLegacy {
}
