package com.vivo.upgradelibrary;

import com.vivo.upgradelibrary.common.bean.ResultCache;
import com.vivo.upgradelibrary.common.interfaces.NightMode;

/**
 * How the host wants the upgrade's screens: its toasts, night mode, fonts, the dialog's colours and
 * buttons. The host sets the fields before it starts a query; the library reads them through the
 * getters.
 */
public final class UpgradeModleBuilder {
    /** Told with the dialog's data before the dialog fills its views. */
    public interface DialogListener {
        void initDialog(ResultCache dialogData);
    }

    public static boolean sToastEnabled = true;
    public static boolean sIsAllowVToast = true;
    /** Days that "remind me later" keeps an automatic check quiet. */
    public static int sIgnoreDays = 3;
    public static NightMode sNightMode = NightMode.NOT_SUPPORT_NIGHT_MODE;
    public static boolean sSupportBigFont = true;
    public static boolean sSupportDisplaySize = true;
    public static boolean sSupportMaterialYou;
    public static boolean sUseThemeMapping;
    public static boolean sNeedUpgradeActivityInNewTask;
    public static boolean sDisableLaunchAppStore;
    public static boolean sRemoveExitSetupButton;
    public static boolean sShowFailedNotification = true;
    public static DialogListener sDialogListener;

    private UpgradeModleBuilder() {
    }

    public static boolean issToastEnabled() {
        return sToastEnabled;
    }

    public static boolean issIsAllowVToast() {
        return sIsAllowVToast;
    }

    public static int getsIgnoreDays() {
        return sIgnoreDays;
    }

    public static NightMode getNightMode() {
        return sNightMode;
    }

    public static boolean isSupportBigFont() {
        return sSupportBigFont;
    }

    public static boolean isSupportDisplaySize() {
        return sSupportDisplaySize;
    }

    public static boolean isSupportMaterialYou() {
        return sSupportMaterialYou;
    }

    public static boolean isUseThemeMapping() {
        return sUseThemeMapping;
    }

    public static boolean issNeedUpgradeActivityInNewTask() {
        return sNeedUpgradeActivityInNewTask;
    }

    public static boolean getIsDisableLaunchAppStore() {
        return sDisableLaunchAppStore;
    }

    public static boolean getIsReomveExitSetupButton() {
        return sRemoveExitSetupButton;
    }

    public static boolean isShowFailedNotification() {
        return sShowFailedNotification;
    }

    public static DialogListener getsDialogListener() {
        return sDialogListener;
    }
}
