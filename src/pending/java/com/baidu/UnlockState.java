package com.baidu;

/**
 * Lock flags bound from JSON. Each field maps to its JsonField key, and the setters only assign.
 */
public class UnlockState {
    @JsonField("isLockAll")
    public int isLockAll;
    @JsonField("payLock")
    public int payLock;
    @JsonField("shareLock")
    public int shareLock;
    @JsonField("userUnlock")
    public int userUnlock;
    @JsonField("viewVideoLock")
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
