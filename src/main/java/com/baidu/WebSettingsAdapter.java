/*
 * Thin wrapper that forwards force-dark flags to a WebSettingsBoundaryInterface given at
 * construction.
 */
package com.baidu;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class WebSettingsAdapter {
    public WebSettingsBoundaryInterface settings;

    public WebSettingsAdapter(WebSettingsBoundaryInterface settings) {
        this.settings = settings;
    }

    public void setForceDark(int flags) {
        settings.setForceDark(flags);
    }
}
