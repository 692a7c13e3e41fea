package com.baidu;

/**
 * A listener of the cloud candidates; a host checks whether one is attached before it asks the
 * core for cloud results.
 */
public interface CloudListener {
    /** The cloud candidates changed. */
    void onCloudChanged();
}
