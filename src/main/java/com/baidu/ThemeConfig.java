/*
 * A SkinInstaller2 variant that reports install type 7 and takes its file suffix from entry 23 of
 * SkinResourcePaths.extensions; all constructor arguments go unchanged to the base class.
 */
package com.baidu;

import android.content.Context;

public class ThemeConfig extends SkinInstaller2 {
    @Override // com.baidu.SkinInstaller2
    public byte getInstallType() {
        return (byte) 7;
    }

    public ThemeConfig(Context mContext, String filePath, String params, boolean autoSyncDetail, boolean showConfirmUi, boolean isPersonalization) {
        super(mContext, filePath, params, autoSyncDetail, showConfirmUi, isPersonalization);
    }

    @Override // com.baidu.SkinInstaller2
    public String getSkinSuffix() {
        return SkinResourcePaths.extensions[23];
    }
}
