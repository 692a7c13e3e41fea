/*
 * Mutable holder for one scene's settings: every field is public, and each getter or setter reads
 * or writes exactly one field with no checks or conversion.
 */
package com.baidu;

/**
 * Refresh rate scene parameters
 */
public class SceneParams {
    /**
     * Read and written through getLabel and setLabel.
     */
    public String tag;
    public int mode;
    public int priority;
    /**
     * Exposed as getDuration and setDuration; nothing here fixes its unit.
     */
    public long timeout;
    public long startTime;
    public int refreshRate;
    public int maxFps;
    /**
     * setPayload stores the caller's array reference, so later changes to that array are visible
     * here, and getPayload hands out the same array.
     */
    public byte[] payload;
    public int flags;

    public int getMode() {
        return mode;
    }

    public int getPriority() {
        return priority;
    }

    public long getDuration() {
        return timeout;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getRefreshRate() {
        return refreshRate;
    }

    public int getMaxFps() {
        return maxFps;
    }

    public int getFlags() {
        return flags;
    }

    public String getLabel() {
        return tag;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setLabel(String label) {
        this.tag = label;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setDuration(long duration) {
        this.timeout = duration;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRefreshRate(int refreshRate) {
        this.refreshRate = refreshRate;
    }

    public void setMaxFps(int maxFps) {
        this.maxFps = maxFps;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * Empty: calling it changes no field.
     */
    public void onTick(int newRate) {

    }
}
