package com.baidu.input.emotion2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A button text of a sticker pack's popup that may stand for a lock of the pack: it keeps which
 * lock it shows ("pay", "video" or "share") and the id of the pack it belongs to. Without a lock it
 * runs its callback when clicked (e.g. adding the pack to the collection).
 */
public class LockTextView extends TextView {

    /** What a click on an unlocked button does. */
    public interface Callback {
        void onClick();
    }

    private String lockType;
    private String uid;
    private Callback callback;

    public LockTextView(Context context) {
        this(context, null);
    }

    public LockTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (lockType == null && callback != null) {
                callback.onClick();
            }
        });
    }

    /** The lock this button shows ("pay", "video", "share"), or null for none. */
    public String getLockType() {
        return lockType;
    }

    public void setLockType(String lockType) {
        this.lockType = lockType;
    }

    /** The id of the pack the button belongs to. */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Sets what a click does while the button shows no lock; this also drops a lock shown before. */
    public void setCallBack(Callback callback) {
        this.callback = callback;
        this.lockType = null;
    }
}
