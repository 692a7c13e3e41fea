/*
 * Builds the content of the upgrade dialogs and hands it to the UI bridge. Each show method gets a
 * ResultCache from the subclass's buildDialogBean and fills numbered slots with resource ids and
 * handlers wrapped in ProxyReportOnClickListener. It then stores the bean in
 * BridgeRegistry.holder.updateInfo and starts or updates the dialog. The click listeners in this
 * package call back here for click reports, show reports and teardown, and they share reportCount
 * and ignoreCheckState.
 */
package com.vivo.upgradelibrary.common.upgrademode;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import com.vivo.upgradelibrary.appstore.AppStoreGuideHelper;
import com.vivo.upgradelibrary.common.bean.ResultCache;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.BridgeHolder;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridgeManager;
import com.vivo.upgradelibrary.common.modulebridge.bridge.INotification;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.common.utils.IgnoreVersionUtils;
import com.vivo.upgradelibrary.common.utils.OsVersionUtils;
import com.vivo.upgradelibrary.moduleui.notification.NotifyManager;
import com.vivo.upgradelibrary.normal.upgrademode.NormalUpgradeDialogHelper;

import java.util.HashMap;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;

public abstract class UpgradeDialogHelper {
    protected static final String TAG = "UpgradeDialogHelper";
    static final int RES_ID_BACKGROUND = 76;
    static final int RES_ID_CANCEL = 77;
    static final int RES_ID_DISMISS = 69;
    /**
     * Counts no-remind reports; NoRemindCheckedListener stops reporting once this reaches 5.
     */
    public int reportCount = 0;
    public final UpgradeModeController upgradeModel;
    public final Context context;
    /**
     * AppStoreClickListener and IgnoreOsClickListener read this field to build their commands.
     * Because it is volatile, a reassignment is visible across threads.
     */
    public volatile AppStoreGuideHelper appStoreHelper;
    /**
     * -1 means no ignore-version checkbox is offered and nothing is reported. The show methods set
     * 1 when the checkbox is offered, and IgnoreVersionCheckedListener sets 0 or 1 on each toggle.
     */
    public int ignoreCheckState = -1;

    public UpgradeDialogHelper(Context context, UpgradeModeController controller) {
        this.context = context;
        this.upgradeModel = controller;
        this.appStoreHelper = new AppStoreGuideHelper(context, controller, this);
    }

    public static void cancelNotification(int id) {
        INotification upgradeBridge = BridgeRegistry.holder.upgradeBridge;
        if (upgradeBridge != null) {
            ((NotifyManager) upgradeBridge).sendProgress(id);
        }
    }

    /**
     * The flag is true for the remind and file-exists dialogs and false for the download dialog.
     */
    public abstract ResultCache buildDialogBean(boolean canShowUpgradeDialog);

    /**
     * Returns false when there is no controller or update info. Otherwise it returns true unless
     * the 67108864 bit is set; for example, modeFlag 67108872 gives false and modeFlag 8 gives
     * true.
     */
    public static boolean canShowUpgradeDialog(UpgradeModeController controller) {
        if (controller == null || controller.getAppupdateInfo() == null) {
            return false;
        }

        return (controller.getAppupdateInfo().modeFlag & 67108864) != 67108864;
    }

    public static void showDialog() {
        Logger2.debug(TAG, "showDialog");
        BridgeRegistry.holder.getUiBridge().start();
    }

    /** While the app is in the background the dialog comes back in a new activity of its own. */
    public static void showBackgroundDialog() {
        Logger2.debug(TAG, "showBackgroundDialog");
        BridgeRegistry.holder.getUiBridge().recoverActivity();
    }

    public static void updateDialog() {
        Logger2.debug(TAG, "updateDialog");
        BridgeRegistry.holder.getUiBridge().updateDialog();
    }

    /**
     * Uses the delayed destroy when isAboveOs12 is true and the immediate one otherwise.
     * ProxyReportOnClickListener makes the same choice for button codes 4 and 5.
     */
    public static void switchDownloadMode() {
        BridgeHolder holder = BridgeRegistry.holder;
        if (OsVersionUtils.isAboveOs12()) {
            holder.getUiBridge().destroyDialogDelayed();
        } else {
            holder.getUiBridge().destroyDialog();
        }
    }

    public final void showNotice(int resId, String defaultText) {
        ModuleBridgeManager bridgeContext = ModuleBridge.instance;
        if (bridgeContext.getUpdateBridge() != null) {
            bridgeContext.getUpdateBridge().showToast(this.context, defaultText, resId);
        }
    }

    /**
     * Resolves resId to its string through ExtendUtils before passing it to the UI bridge with the
     * clicked view.
     */
    public static void reportClick(View view, int resId) {
        BridgeRegistry.holder.getUiBridge().reportClick(view, ExtendUtils.getResString(resId));
    }

    /**
     * Stores a cancel-download handler in slot 13 of the cache, wrapped with button code 4 so the
     * proxy also destroys the dialog. argumet becomes the handler's log label.
     */
    public final void putReportListener(ResultCache map, String argumet) {
        ProxyReportOnClickListener listener = new ProxyReportOnClickListener(new CancelDownloadClickListener(this, argumet), this.upgradeModel, 4, map.cache);
        map.cache.put(13, listener);
    }

    /**
     * isCheckIgnoreVersion is added only when ignoreCheckState is not -1, and patch_type only when
     * patchType is non-empty. For example, state 1 with a null patch type sends just
     * isCheckIgnoreVersion=1.
     */
    public final void sendUpgradeReport(String flag, String patchType) {
        HashMap<String, String> data = new HashMap<>();
        if (this.ignoreCheckState != -1) {
            data.put("isCheckIgnoreVersion", String.valueOf(this.ignoreCheckState));
        }

        if (!TextUtils.isEmpty(patchType)) {
            data.put("patch_type", patchType);
        }

        BuildFlags.reportShowEvent(flag, this.upgradeModel, data);
    }

    public final void showRemindUpgradeDialog() {
        Logger2.info(TAG, "showNormalRemindUpgradeDialog");
        if (this.upgradeModel != null && this.upgradeModel.getAppupdateInfo() != null) {
            // Read before the show count is updated below, so the today check uses the previous
            // show.
            long lastShowTime = ExtendUtils.getDialogShowTimes().timestamp;
            boolean isSilent = BuildFlags.isSilent;

            // Daily limit: when not silent and the 67108864 bit is clear, a dialog already shown 3
            // times today is not shown again. A last show yesterday passes even with a count of 3.
            if (!isSilent && (this.upgradeModel.getAppupdateInfo().modeFlag & 67108864) != 67108864 && DateUtils.isToday(lastShowTime) && ExtendUtils.getDialogShowTimes().count >= 3) {
                Logger2.info(TAG, "auto upgrade is stop because show times limit");
                return;
            }

            ResultCache t = this.buildDialogBean(true);
            // Reset first so a previous dialog's checkbox state is not reported for this one.
            this.ignoreCheckState = -1;
            if (canShowUpgradeDialog(this.upgradeModel)) {
                // An ignored version ends the whole flow, so no bean is published and no report is
                // sent.
                if (IgnoreVersionUtils.isIgnoreVersion(this.upgradeModel.getAppupdateInfo())) {
                    Logger2.info(TAG, "auto upgrade is stop because Ignore Version");
                    return;
                }

                boolean isContinuePreCondition = IgnoreVersionUtils.shouldShowIgnoreState(this.upgradeModel.getAppupdateInfo());
                // The ignore-version checkbox takes precedence. The ignore-days checkbox is added
                // only when isAboveOs11 is false; otherwise nothing goes into slot 7 here.
                if (isContinuePreCondition) {
                    this.ignoreCheckState = 1;
                    t.put(7, 58);
                    IgnoreVersionCheckedListener ignoreListener = new IgnoreVersionCheckedListener(this);
                    // extraMap may be null in the bean from buildDialogBean and is created on
                    // first use.
                    if (t.extraMap == null) {
                        t.extraMap = new HashMap();
                    }

                    t.extraMap.put(7, ignoreListener);
                } else if (!OsVersionUtils.isAboveOs11()) {
                    t.put(7, 9);
                    IgnoreDaysCheckedListener listener = new IgnoreDaysCheckedListener();
                    if (t.extraMap == null) {
                        t.extraMap = new HashMap();
                    }

                    t.extraMap.put(7, listener);
                }
            }

            t.put(11, 57);
            t.put(13, 55);
            // Button code 5 makes the proxy destroy the dialog after the ignore handler runs.
            ProxyReportOnClickListener l = new ProxyReportOnClickListener(new IgnoreOsClickListener((NormalUpgradeDialogHelper) this), this.upgradeModel, 5, t.cache);
            t.cache.put(13, l);
            HashMap<String, String> data = new HashMap<>();
            if (this.upgradeModel != null && this.upgradeModel.getAppupdateInfo() != null) {
                data.put("patch_type", this.upgradeModel.getAppupdateInfo().getPatchVersion());
            }

            BuildFlags.reportShowEvent("", this.upgradeModel, data);
            // Same condition as the limit check. When the last show was not today, the count is
            // cleared before this show is recorded.
            if (!isSilent && (this.upgradeModel.getAppupdateInfo().modeFlag & 67108864) != 67108864) {
                if (!DateUtils.isToday(lastShowTime)) {
                    Logger2.info(TAG, "time is update,clear limit show times");
                    ExtendUtils.clearShowTimes();
                }

                ExtendUtils.setDialogShowTimes();
            }

            BridgeRegistry.holder.updateInfo = t;
            showDialog();
        }
    }

    /**
     * progress is a fraction; 0.42 becomes 42 in slot 6, and the cast truncates, so 0.999 gives
     * 99.
     */
    public final void showDownloadDialog(float progress, boolean isShow) {
        Logger2.info(TAG, "showNormalDialogWhenDownload");
        if (this.upgradeModel != null && this.upgradeModel.getAppupdateInfo() != null) {
            ResultCache dialogBean = this.buildDialogBean(false);
            dialogBean.put(6, (int) (progress * 100.0F));
            int backgroundFlag = this.upgradeModel.getAppupdateInfo().modeFlag & 33554432;
            // With the 33554432 bit set, slot 11 gets a background button with code 2, which the
            // proxy does not tear down. Both branches put the cancel handler in slot 13, differing
            // only in its log label.
            if (backgroundFlag == 33554432) {
                dialogBean.put(11, 18);
                ProxyReportOnClickListener l = new ProxyReportOnClickListener(new SwitchToBackClickListener((NormalUpgradeDialogHelper) this), this.upgradeModel, 2, dialogBean.cache);
                dialogBean.cache.put(11, l);
                dialogBean.put(13, 19);
                this.putReportListener(dialogBean, "showNormalDialogWhenDownload");
            } else {
                dialogBean.put(13, 19);
                this.putReportListener(dialogBean, "prepareDialog");
            }

            BridgeRegistry.holder.updateInfo = dialogBean;
            // When isShow is false the bean is only published. Otherwise a dialog that is not in
            // the foreground is started, and a foreground one is updated in place.
            if (isShow) {
                if (!BridgeRegistry.holder.getUiBridge().isForeground()) {
                    showDialog();
                } else {
                    updateDialog();
                }
            }

        }
    }

    /**
     * Same ignore-version handling as the remind dialog, but with no daily limit, no ignore-days
     * checkbox and no show-count update. Slot 11 gets the install handler (code 1) and slot 13 the
     * dismiss handler (code 5).
     */
    public final void showFileExistDialog(String apkPath) {
        Logger2.info(TAG, "showNormalFileExistDialog");
        if (this.upgradeModel != null && this.upgradeModel.getAppupdateInfo() != null) {
            ResultCache t = this.buildDialogBean(true);
            this.ignoreCheckState = -1;
            if (canShowUpgradeDialog(this.upgradeModel)) {
                if (IgnoreVersionUtils.isIgnoreVersion(this.upgradeModel.getAppupdateInfo())) {
                    Logger2.info(TAG, "auto upgrade is stop because Ignore Version");
                    return;
                }

                boolean isContinuePreCondition = IgnoreVersionUtils.shouldShowIgnoreState(this.upgradeModel.getAppupdateInfo());
                if (isContinuePreCondition) {
                    this.ignoreCheckState = 1;
                    t.put(7, 58);
                    IgnoreVersionCheckedListener listener = new IgnoreVersionCheckedListener(this);
                    if (t.extraMap == null) {
                        t.extraMap = new HashMap();
                    }

                    t.extraMap.put(7, listener);
                }
            }

            t.put(1, 4);
            t.put(9, 9);
            t.put(11, 14);
            t.put(13, 55);
            ProxyReportOnClickListener updateListener = new ProxyReportOnClickListener(new InstallClickListener((NormalUpgradeDialogHelper) this, apkPath), this.upgradeModel, 1, t.cache);
            t.cache.put(11, updateListener);
            ProxyReportOnClickListener notifyListener = new ProxyReportOnClickListener(new DismissClickListener((NormalUpgradeDialogHelper) this), this.upgradeModel, 5, t.cache);
            t.cache.put(13, notifyListener);
            BuildFlags.reportShowEvent("", this.upgradeModel, null);
            BridgeRegistry.holder.updateInfo = t;
            showDialog();
        }
    }
}
