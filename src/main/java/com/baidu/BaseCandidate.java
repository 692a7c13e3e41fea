package com.baidu;

/**
 * Base of a module that the IME keeps in {@link ModuleManager2} and that holds resources of its
 * own: {@link #onRelease()} is where it lets them go when it is dropped.
 */
public abstract class BaseCandidate {

    /** Releases what the module holds. Does nothing unless a module overrides it. */
    public void onRelease() {
    }
}
