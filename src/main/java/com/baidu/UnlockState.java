/*
 * Gson-mapped holder of five integer lock fields, each bound by @SerializedName to the JSON key of
 * the same name, with one plain setter per field and no checks on the values.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

public class UnlockState {
    @SerializedName("isLockAll")
    public int isLockAll;
    @SerializedName("payLock")
    public int payLock;
    @SerializedName("shareLock")
    public int shareLock;
    @SerializedName("userUnlock")
    public int userUnlock;
    @SerializedName("viewVideoLock")
    public int viewVideoLock;

    public void setIsLockAll(int i) {
        this.isLockAll = i;
    }

    public void setPayLock(int i) {
        this.payLock = i;
    }

    public void setShareLock(int i) {
        this.shareLock = i;
    }

    public void setUserUnlock(int i) {
        this.userUnlock = i;
    }

    public void setViewVideoLock(int i) {
        this.viewVideoLock = i;
    }
}
