package com.baidu;

import java.io.File;

/**
 * Gives the root folder of the device's external storage.
 */
public interface StoragePathSource {
    File getStorageRoot();
}
