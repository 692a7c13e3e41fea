/*
 * Stand-in for com.qq.e.comm.managers.setting.GlobalSetting, the privacy and personalisation
 * switches of Tencent's union ad SDK (GDT), which is not available to this build. It keeps the
 * values it is given and nothing reads them.
 */
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {
    private static int personalizedState;
    private static final Map<String, Boolean> privacyInfo = new HashMap<>();
    private static final Map<String, Boolean> convOptimizeInfo = new HashMap<>();
    private static boolean collectAppInstallStatus = true;

    private GlobalSetting() {
    }

    /** 1 turns personalised ads off, 0 on. */
    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        if (info != null) {
            privacyInfo.putAll(info);
        }
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        if (info != null) {
            convOptimizeInfo.putAll(info);
        }
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }
}
