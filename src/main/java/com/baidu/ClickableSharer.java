package com.baidu;

/**
 * A share panel that tells its owner when the user is done with it (shared or closed), through
 * the listener set with {@link #setOnPointReleaseListener}.
 */
public abstract class ClickableSharer {

    /** Hears that the share panel was released (a share started, or the panel was closed). */
    public interface ShareClickListener {
        void onClick();
    }

    private ShareClickListener releaseListener;

    public void setOnPointReleaseListener(ShareClickListener listener) {
        this.releaseListener = listener;
    }

    /** Tells the listener, if any, that the panel was released. */
    protected void notifyReleased() {
        ShareClickListener listener = releaseListener;
        if (listener != null) {
            listener.onClick();
        }
    }
}
