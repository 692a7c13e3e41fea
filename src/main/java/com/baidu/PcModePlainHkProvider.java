package com.baidu;

/**
 * PC 模式硬键盘深色（纯色）主题: the plain skin folder of the hard keyboard bar in PC mode, key 0;
 * {@link PcModeHkProvider} is the full one.
 */
public class PcModePlainHkProvider implements ByteNamed {

    @Override
    public byte getKey() {
        return 0;
    }

    @Override
    public String getName() {
        return "pcmode/vivo_pcmode_hk_dark/";
    }
}
