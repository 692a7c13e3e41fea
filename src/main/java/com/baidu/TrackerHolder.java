package com.baidu;

/**
 * Plain holder for a tracker and a listener. Both start as null and the setters accept null.
 */
public class TrackerHolder {
    public ScaledMatrixState listener;
    public ScaleTransform tracker;

    public void setTracker(ScaleTransform tracker) {
        this.tracker = tracker;
    }

    public ScaleTransform getTracker() {
        return tracker;
    }

    /**
     * Gets listener.
     *
     * @return the value of listener
     */
    public ScaledMatrixState getListener() {
        return this.listener;
    }

    /**
     * Sets listener.
     *
     * @param listener the value of listener
     */
    public void setListener(ScaledMatrixState listener) {
        this.listener = listener;
    }
}
