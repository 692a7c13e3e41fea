package com.baidu;

import com.google.gson.annotations.SerializedName;

/**
 * The emoticon pack that a recommended emoticon belongs to, as the server sends it: its id and
 * title, and its lock flags (1 locked, 0 open): locked as a whole, unlocked by sharing, by
 * watching a video or by paying, and unlocked by this user.
 */
public class EmoticonPackInfo {
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("is_lock_all")
    public int lockAll;
    @SerializedName("share_lock")
    public int shareLock;
    @SerializedName("view_video_lock")
    public int viewVideoLock;
    @SerializedName("pay_lock")
    public int payLock;
    @SerializedName("user_unlock")
    public int userUnlock;

    /** Whether the whole pack is locked. */
    public boolean isLockAll() {
        return lockAll == 1;
    }
}
