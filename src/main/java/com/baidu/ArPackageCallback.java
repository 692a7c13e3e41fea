package com.baidu;

/** Told about an AR package set for a live image; every event is optional. */
public interface ArPackageCallback {
    /** The package was applied. */
    default void onApplied(String path) {
    }

    /** The package could not be applied. */
    default void onFailed(String path, int code) {
    }
}
