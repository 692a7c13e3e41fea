/*
 * Names a theme with key 0 and the name "vivo_pad_hk_dark/", which ends in a slash.
 */
package com.baidu;

/**
 * vivo 平板软键盘深色主题
 */

public class VivoPadDarkTheme implements ByteNamed {

    @Override
    public byte getKey() {
        return 0;
    }

    @Override
    public String getName() {
        return "vivo_pad_hk_dark/";
    }
}
