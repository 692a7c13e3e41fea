package com.baidu.input.shopbase.domain

/**
 * The states of the shop's action button under a skin, font or sticker: downloading and using it,
 * launching it, the ways to unlock it (pay, share, watch a video, or a choice of two), paying,
 * updating and loading. The Gold, SVip and Blue variants are the same states in the member and
 * blue styles.
 */
enum class ActionButtonType {
    NeedDownload,
    NeedDownloadGold,
    NeedDownloadSVip,
    NeedUpdate,
    Loading,
    LoadingGold,
    ReadyToLaunch,
    ReadyToLaunchGold,
    ReadyToLaunchSVip,
    InUse,
    InUseGold,
    InUseSVip,
    InUseSplit,
    LockedPay,
    LockedPayGold,
    LockedPayBlue,
    LockedShare,
    LockedShareGold,
    LockedShareBlue,
    LockedVideo,
    LockedVideoGold,
    LockedPayOrVideo,
    LockedPayOrShare,
    LockedVideoOrShare,
    Paying
}
