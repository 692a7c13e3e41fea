package com.baidu;

/**
 * vivo 平板硬键盘默认（浅色）主题: the skin folder of the hard keyboard bar on a pad outside PC
 * mode, key 0.
 */
public class DefaultHkProvider implements ByteNamed {

    @Override
    public byte getKey() {
        return 0;
    }

    @Override
    public String getName() {
        // The trailing slash is part of the returned name, as with the other hard keyboard skins.
        return "vivo_pad_hk/";
    }
}
