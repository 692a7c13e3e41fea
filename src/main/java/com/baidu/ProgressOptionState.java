package com.baidu;

/**
 * An option whose resource is being downloaded, with the percentage done.
 */
public final class ProgressOptionState implements Marker25 {
    private final int progress;

    public ProgressOptionState(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return this.progress;
    }
}
