package com.baidu

/**
 * How a shop resource may be had: its locks as the server gives them (the whole resource locked,
 * and which of share, reward video and pay unlock it), whether the user unlocked it, and where its
 * download stands. [ActionButtonResolver] turns it into the action button's type.
 */
class LockData(
    val isLockAll: Boolean = false,
    val isShareLock: Boolean = false,
    val isViewVideoLock: Boolean = false,
    val isPayLock: Boolean = false,
    val isUserUnlock: Boolean = false,
    val isUnlock: Boolean = false,
    val supportCollect: Boolean = false,
    val supportShare: Boolean = false,
    val buttonBgColor: Int = 1,
    val userVip: Boolean = false,
    val isLoading: Boolean = false,
    val isPaying: Boolean = false,
    val payType: Int = 1,
    val isInstalled: Boolean = supportCollect,
    val isDownloading: Boolean = false,
    val isNeedUpdate: Boolean = false,
    val isSvipOnly: Boolean = false
) {
    /** Nothing locks the resource. */
    val isFree: Boolean
        get() = !isLockAll

    /** Locked, and neither the server nor a local record says the user unlocked it. */
    val isLocked: Boolean
        get() = isLockAll && !isUserUnlock && !isUnlock

    val isUnlocked: Boolean
        get() = !isLocked

    /** Paying is one way to unlock it. */
    val needPay: Boolean
        get() = isPayLock

    val isPayLocked: Boolean
        get() = isLocked && isPayLock

    val isShareLocked: Boolean
        get() = isLocked && isShareLock

    val isVideoLocked: Boolean
        get() = isLocked && isViewVideoLock
}
