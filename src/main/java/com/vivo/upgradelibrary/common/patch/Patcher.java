package com.vivo.upgradelibrary.common.patch;

import com.vivo.upgradelibrary.common.bean.TaskConfig;

/**
 * Applies a downloaded delta patch to build the new apk. PatchManager holds one per patch format.
 */
public interface Patcher {

    /**
     * Patches the file that config names; returns 0 on success, else the patcher's error code.
     */
    int patch(TaskConfig config);
}
