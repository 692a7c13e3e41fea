package com.baidu;

/**
 * ROM helper of ThemeAdapter on Android 11 and later; it holds no state of its own.
 */
public class RomHelperV30 {
}
