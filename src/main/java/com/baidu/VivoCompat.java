package com.baidu;

import com.baidu.input.oem.VIVOUtils;

/**
 * Tells which parts of vivo's system framework the running system has.
 */
public final class VivoCompat {

    private VivoCompat() {
    }

    /**
     * Whether activities have vivo's framework title bar (left and right buttons, centre title):
     * only vivo's own ROM has it.
     */
    public static boolean isTitleBarSupported() {
        return VIVOUtils.isVivoRom();
    }
}
