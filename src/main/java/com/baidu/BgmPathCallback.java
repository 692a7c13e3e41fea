package com.baidu;

import com.baidu.input.emojis.material.ARMaterial;

/**
 * Hands the path of a material's background music once it is on the device.
 */
public interface BgmPathCallback {
    void onBgmPath(ARMaterial material, String path);
}
