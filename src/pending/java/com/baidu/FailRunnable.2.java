package com.baidu;

/**
 * Shows the error state on the holder that requested the load.
 */
public class FailRunnable implements Runnable {

    public final CardLoadCallback callback;

    public FailRunnable(CardLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.hideAll();
    }
}
