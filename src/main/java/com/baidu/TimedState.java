/*
 * A mutable holder for an entry's title, timing, lock, visibility and night-style flags, read and
 * written through plain accessors.
 */
package com.baidu;

public class TimedState {
    public String title;

    public long startTime;
    public long duration;

    public boolean locked;
    public boolean visible;

    public void setTitle(String t) {
        this.title = t;
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }


    public void setVisible(boolean b) {
        this.visible = b;
    }


    public boolean getLocked() {
        return this.locked;
    }

    public boolean getVisible() {
        return this.visible;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Empty here, so subclasses can override it.
     */
    public void onProgress(int position) {
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isAllowed(boolean operate) {
        // Returns false only when the entry is locked and operate is false; an unlocked entry
        // allows everything, and operate true gets past a lock.
        return !locked || operate;
    }

    /** Whether the entry is drawn in its night style. */
    public boolean nightStyle;

    public boolean isNightStyle() {
        return nightStyle;
    }

    public void setNightStyle(boolean nightStyle) {
        this.nightStyle = nightStyle;
    }

    /** When the entry ends: its start plus its duration. */
    public long getEndTime() {
        return startTime + duration;
    }
}
