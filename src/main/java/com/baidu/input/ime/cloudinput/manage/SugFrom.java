package com.baidu.input.ime.cloudinput.manage;

/**
 * The ad platform that a sug (suggestion bar) ad comes from: Wm or Csj. The platform type is the
 * number that the statistics send as BISParamSugPlatformType.
 */
public enum SugFrom {
    Wm(1),
    Csj(2);

    private final int platformType;

    SugFrom(int platformType) {
        this.platformType = platformType;
    }

    /** The number that the statistics report for this platform. */
    public int getPlatformType() {
        return platformType;
    }
}
