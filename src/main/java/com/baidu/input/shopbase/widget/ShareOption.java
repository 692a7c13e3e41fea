package com.baidu.input.shopbase.widget;

/**
 * A target offered by the shop's share widget: a social platform to share a skin or sticker to,
 * or CONTRIBUTE, which submits the user's own skin to the shop instead of sharing it.
 * {@link #platform} is the share platform number the share module takes (1 WeChat, 2 WeChat
 * moments, 3 QQ, 4 QZone, 5 Weibo, as in {@link com.baidu.PackageNameMapper}).
 */
public enum ShareOption {
    WECHAT(1),
    MOMENTS(2),
    QQ(3),
    WEIBO(5),
    QZONE(4),
    /** No share platform: callers handle it before sharing. -1 is a placeholder, never shared. */
    CONTRIBUTE(-1);

    /** The share platform number of this target. */
    public final int platform;

    ShareOption(int platform) {
        this.platform = platform;
    }
}
