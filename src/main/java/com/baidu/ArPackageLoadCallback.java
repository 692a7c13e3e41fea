package com.baidu;

/** Told when an AR package has been loaded. */
public interface ArPackageLoadCallback {
    void onLoaded();
}
