package com.baidu.input.emotion2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of a sticker pack's popup that shows a lock of the pack (its price for a "pay" lock):
 * it keeps which lock it shows and the id of the pack it belongs to.
 */
public class LockLinearLayout extends LinearLayout {
    private String lockType;
    private String uid;

    public LockLinearLayout(Context context) {
        this(context, null);
    }

    public LockLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The lock this row shows ("pay", "video", "share"), or null for none. */
    public String getLockType() {
        return lockType;
    }

    public void setLockType(String lockType) {
        this.lockType = lockType;
    }

    /** The id of the pack the row belongs to. */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
