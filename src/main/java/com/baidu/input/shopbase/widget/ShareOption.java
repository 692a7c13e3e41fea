package com.baidu.input.shopbase.widget;

/**
 * A target offered by the shop's share widget: a social platform to share a skin or sticker to,
 * or CONTRIBUTE, which submits the user's own skin to the shop instead of sharing it.
 */
public enum ShareOption {
    WECHAT,
    MOMENTS,
    QQ,
    WEIBO,
    QZONE,
    CONTRIBUTE
}
