package com.baidu;

/** Watches an observer registry; both hooks are optional. */
public abstract class RegistryObserver {
    /** A listener was registered under a key. */
    public void onRegistered(Object key) {
    }

    /** The listener of a key was removed. */
    public void onRemoved(Object key) {
    }
}
