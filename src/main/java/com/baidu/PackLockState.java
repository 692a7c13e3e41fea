package com.baidu;

/**
 * The states of a sticker pack's add button in its popup ({@link BasePopupView}): already added,
 * ready to add, or locked by one or more kinds of lock. A locked state is a set of lock bits (pay,
 * video, share), so a state can be asked which locks it carries. The values are this class's own;
 * they are only compared with each other.
 */
public final class PackLockState {
    /** Lock bit: the pack must be bought. */
    private static final int LOCK_PAY = 1;
    /** Lock bit: a video must be watched. */
    private static final int LOCK_VIDEO = 2;
    /** Lock bit: the pack must be shared. */
    private static final int LOCK_SHARE = 4;

    /** The pack is in the user's collection already. */
    public static final int STATE_ADDED = 8;
    /** The pack may be added now. */
    public static final int STATE_TO_ADD = 16;
    /** Pay lock only. */
    public static final int STATE_PAY = LOCK_PAY;
    /** Pay and share locks. */
    public static final int STATE_PAY_SHARE = LOCK_PAY | LOCK_SHARE;
    /** Pay and video locks (the share lock then counts as well, whatever it holds). */
    public static final int STATE_PAY_SHARE_VIDEO_FALLBACK = LOCK_PAY | LOCK_VIDEO | LOCK_SHARE;
    /** Video lock only. */
    public static final int STATE_VIDEO = LOCK_VIDEO;
    /** Video and share locks. */
    public static final int STATE_VIDEO_SHARE = LOCK_VIDEO | LOCK_SHARE;
    /** Share lock only. */
    public static final int STATE_SHARE = LOCK_SHARE;

    private PackLockState() {
    }

    /** Whether the state carries the pay lock. */
    public static boolean isPayLocked(int state) {
        return isLocked(state) && (state & LOCK_PAY) != 0;
    }

    /** Whether the state carries the video lock. */
    public static boolean isVideoLocked(int state) {
        return isLocked(state) && (state & LOCK_VIDEO) != 0;
    }

    /** Whether the state carries the share lock. */
    public static boolean isShareLocked(int state) {
        return isLocked(state) && (state & LOCK_SHARE) != 0;
    }

    private static boolean isLocked(int state) {
        return state > 0 && state < STATE_ADDED;
    }
}
