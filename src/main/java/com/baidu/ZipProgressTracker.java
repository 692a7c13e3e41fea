package com.baidu;

/**
 * Progress of a zip task: the bytes done so far, whether the caller asked to cancel, and the
 * task's result and state codes.
 */
public class ZipProgressTracker {
    public long workCompleted;
    public boolean cancelRequested;
    public int result;
    public int state;

    public void addWorkCompleted(long work) {
        this.workCompleted += work;
    }

    public boolean isCancelRequested() {
        return this.cancelRequested;
    }

    public void setCancelRequested(boolean cancelRequested) {
        this.cancelRequested = cancelRequested;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setState(int state) {
        this.state = state;
    }
}
