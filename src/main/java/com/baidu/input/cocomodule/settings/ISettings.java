/*
 * Contract for global settings: resources, settings refresh and hardware acceleration.
 */
package com.baidu.input.cocomodule.settings;

import android.content.res.Resources;

public interface ISettings {
    Resources getResources();

    void refreshSettings();

    boolean isHardwareAccelerated();
}
