/*
 * Runs the forced upgrade mode, where each step of the upgrade flow ends in a blocking dialog, an
 * install or an app exit. Every dialog path follows the same steps: it fills a ResultCache from
 * dialogHelper.buildDialogBean(false) and wraps its click listeners in ProxyReportOnClickListener.
 * It puts those listeners into config.cache, assigns the cache to
 * BridgeRegistry.holder.updateInfo, and only then calls a show method. A finished download and an
 * already-present file both go through installAfterDownload. That method either tries three
 * installers in a fixed order and sends the user to the home screen, or goes straight to the last
 * installer.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.bean.ResultCache;
import com.vivo.upgradelibrary.common.interfaces.OnExitApplicationCallback;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.BridgeHolder;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeDialogHelper;
import com.vivo.upgradelibrary.common.upgrademode.ProxyReportOnClickListener;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeModeController;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeParams;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadResult;
import com.vivo.upgradelibrary.common.upgrademode.install.ManagerInstall;
import com.vivo.upgradelibrary.common.upgrademode.install.SilentInstall;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.normal.upgrademode.install.AppStoreInstall;

import java.util.HashMap;

public class ForceUpgrade extends UiBaseUpgrade {
    public static final String TAG = "ForceUpgrade";

    /**
     * Shared by every dialog path; it supplies buildDialogBean and the upgradeModel controller
     * passed to each reporting listener.
     */
    public final NormalUpgradeDialogHelper dialogHelper;
    /**
     * First installer tried by installByorder; only a false return from installWithDefaults passes
     * the file on to normalInstaller.
     */
    public final SilentInstall commonInstaller;
    /**
     * Second installer in the installByorder chain, tried only after commonInstaller returns
     * false.
     */
    public final AppStoreInstall normalInstaller;
    /**
     * Last resort in installByorder. installAfterDownload also calls it directly when silent
     * install is not possible, skipping the other two.
     */
    public final ManagerInstall fallbackInstaller;

    public ForceUpgrade(UpgradeParams params) {
        super(params);
        AppMethodBeat.i(112857);

        // All three installers are built from the context and updateInfo that super(params) has
        // already set, so they must come after the super call.
        this.normalInstaller = new AppStoreInstall(context, updateInfo);
        this.commonInstaller = new SilentInstall(context, updateInfo);
        this.fallbackInstaller = new ManagerInstall(context, updateInfo);
        // The helper receives this instance, so the dialogs it builds are tied to this forced
        // upgrade.
        this.dialogHelper = new NormalUpgradeDialogHelper(context, this);
        Logger2.log("ForceUpgrade", "ForceUpgrade constructor");

        AppMethodBeat.o(112857);
    }

    @Override
    public boolean checkCanContinueUpgrade() {
        // The forced mode never stops the flow at this check. LightDownloadAndSilentUpgrade, by
        // contrast, returns false for an oversized patch.
        return true;
    }

    @Override
    public void dealDownloadFileExist(String file) {
        AppMethodBeat.i(112882);

        // The base class handles the existing file first; this override only adds the dialog that
        // asks to install it.
        super.dealDownloadFileExist(file);
        Logger2.log("ForceUpgrade", "dealDownloadFileExist");
        NormalUpgradeDialogHelper helper = this.dialogHelper;
        OnExitApplicationCallback callback = exitCallback;
        Logger2.log("NormalUpgradeDialogHelper", "showForceFileExistDialog");
        ResultCache config = helper.buildDialogBean(false);
        config.put(1, 4);
        config.put(9, 9);
        config.put(11, 14);
        config.put(13, 23);
        // The install listener captures the file path, so the button installs exactly the file
        // this call was given. It is wrapped with report id 1 and the same cache map.
        ProxyReportOnClickListener installListener = new ProxyReportOnClickListener(
                new InstallWhenExistClickListener(helper, file), helper.upgradeModel, 1, config.cache);
        config.cache.put(11, installListener);
        ProxyReportOnClickListener exitListener = new ProxyReportOnClickListener(
                new ReportExitClickListener(helper, callback), helper.upgradeModel, 5, config.cache);
        config.cache.put(13, exitListener);
        // The event is reported before the dialog is shown, so it is sent even if showing fails.
        BuildFlags.reportEvent("00006|165", helper.upgradeModel, null);
        BridgeRegistry.holder.updateInfo = config;
        UpgradeDialogHelper.showDialog();

        AppMethodBeat.o(112882);
    }

    @Override
    public void dealNoneNetWorkBeforeDownload() {
        AppMethodBeat.i(113105);

        super.dealNoneNetWorkBeforeDownload();
        Logger2.log("ForceUpgrade", "handle none network");
        UpgradeDialogHelper helper = this.dialogHelper;
        // A notice is shown instead of a dialog, and no download is started from here.
        helper.showNotice(1, ExtendUtils.getResString(63));

        AppMethodBeat.o(113105);
    }

    @Override
    public void installAfterDownload(String file) {
        AppMethodBeat.i(113066);

        super.installAfterDownload(file);
        // If silent install is possible, the full installer chain runs and the user is sent home.
        // Otherwise only fallbackInstaller is used and the app stays in front.
        if (SilentInstallChecker.canSilentInstall()) {
            // The home intent is started only after installByorder returns, whichever installer in
            // the chain succeeded.
            installByorder(file);
            // Return the user to the home screen while installing
            Intent intent = new Intent("android.intent.action.MAIN");
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, and context here is not known to be one.
            intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory("android.intent.category.HOME");
            BuildFlags.startActivity(context, intent);
            Logger2.log("ForceUpgrade", "backToDeskTop success ");
        } else {
            fallbackInstaller.installWithDefaults(file);
        }

        AppMethodBeat.o(113066);
    }

    @Override
    public void installByorder(String filePath) {
        AppMethodBeat.i(113101);
        super.installByorder(filePath);
        // The notice is shown before any install attempt, and only if one of the first two
        // installers reports it can install. If only fallbackInstaller would handle the file, no
        // notice appears.
        if (commonInstaller.canInstall() || normalInstaller.canInstall()) {
            UpgradeDialogHelper helper = this.dialogHelper;
            helper.showNotice(51, ExtendUtils.getResString(51));
        }

        // Each installWithDefaults returns whether it took the file. For example, if
        // commonInstaller returns false and normalInstaller returns true, fallbackInstaller is
        // never called. The fallback's own result is ignored.
        if (!commonInstaller.installWithDefaults(filePath)) {
            if (!normalInstaller.installWithDefaults(filePath)) {
                fallbackInstaller.installWithDefaults(filePath);
            }
        }
        AppMethodBeat.o(113101);
    }

    @Override
    public void installWhenFileExist(String file) {
        AppMethodBeat.i(113059);

        super.installWhenFileExist(file);
        Logger2.log("ForceUpgrade", "installWhenFileExist " + file);
        // A file that already exists is installed the same way as a fresh download, so both share
        // the silent-install check and the installer chain.
        installAfterDownload(file);

        AppMethodBeat.o(113059);
    }

    @Override
    public void onDownloadCancel() {
        AppMethodBeat.i(113002);

        Logger2.log("ForceUpgrade", "onDownloadCancel");
        // Cancelling a forced download exits the app through exitCallback instead of returning to
        // it.
        ExtendUtils.exitApp(false, exitCallback);

        AppMethodBeat.o(113002);
    }

    @Override
    public void onDownloadFailed(DownloadResult result) {
        AppMethodBeat.i(113054);

        // A null result returns before any dialog, and before the dialog message reset at the end
        // of this method.
        if (result == null) {
            AppMethodBeat.o(113054);
            return;
        }
        Logger2.log("ForceUpgrade", "onDownloadFailed:"
                + result.message + " code:" + result.code);
        NormalUpgradeDialogHelper helper = this.dialogHelper;
        OnExitApplicationCallback callback = exitCallback;
        // Codes 1, 2, 3, 21, 26 and 23 each show a dialog with an exit button; any other code is
        // only logged. Each case builds its own cache, so no cache is shared between dialogs.
        switch (result.code) {
            case 1: {
                Logger2.log("NormalUpgradeDialogHelper", "showServerErrorDialog");
                ResultCache config = helper.buildDialogBean(false);
                config.put(10, 59);
                config.put(11, 11);
                config.put(13, 23);
                ProxyReportOnClickListener exitListener = new ProxyReportOnClickListener(
                        new ExitClickListener(helper, callback), helper.upgradeModel, 5, config.cache);
                config.cache.put(13, exitListener);
                BridgeRegistry.holder.updateInfo = config;
                // Codes 1, 3, 23 and 21/26 choose showBackgroundDialog while the app is in the
                // background. Code 2 always uses showDialog.
                if (ModuleBridge.instance.getLifecycleCallback().isBackground()) {
                    UpgradeDialogHelper.showBackgroundDialog();
                } else {
                    UpgradeDialogHelper.showDialog();
                }
                break;
            }
            case 2: {
                Logger2.log("NormalUpgradeDialogHelper", "showForceNetErrorDialog");
                ResultCache config = helper.buildDialogBean(false);
                config.put(10, 1);
                config.put(11, 11);
                config.put(13, 23);
                ProxyReportOnClickListener exitListener = new ProxyReportOnClickListener(
                        new ExitButtonClickListener(helper, callback), helper.upgradeModel, 5, config.cache);
                config.cache.put(13, exitListener);
                BridgeRegistry.holder.updateInfo = config;
                UpgradeDialogHelper.showDialog();
                break;
            }
            case 3: {
                Logger2.log("NormalUpgradeDialogHelper", "showForceDownLoadLowDiskDialog");
                ResultCache config = helper.buildDialogBean(false);
                config.put(10, 60);
                config.put(13, 23);
                ProxyReportOnClickListener exitListener = new ProxyReportOnClickListener(
                        new ExitConfirmClickListener(helper, callback), helper.upgradeModel, 5, config.cache);
                config.cache.put(13, exitListener);
                BridgeRegistry.holder.updateInfo = config;
                if (ModuleBridge.instance.getLifecycleCallback().isBackground()) {
                    UpgradeDialogHelper.showBackgroundDialog();
                } else {
                    UpgradeDialogHelper.showDialog();
                }
                break;
            }
            case 21:
            case 26: {
                Logger2.log("NormalUpgradeDialogHelper", "showForcePatchCombineErrorDialog");
                UpgradeModeController controller = helper.upgradeModel;
                // With no controller there is no way to switch download mode, so this case shows
                // nothing and only falls through to the message reset.
                if (controller != null) {
                    // Patch could not be applied: fall back to the complete package
                    controller.setComplateModeDownload();
                    ResultCache config = helper.buildDialogBean(false);
                    config.put(10, 61);
                    config.put(11, 23);
                    config.put(13, 23);
                    // The cache is published before the two listeners are added. Because
                    // updateInfo holds this same ResultCache object, the later config.cache.put
                    // calls are still visible through it.
                    BridgeRegistry.holder.updateInfo = config;
                    ProxyReportOnClickListener retryListener = new ProxyReportOnClickListener(
                            new DownloadOrStoreClickListener(helper), helper.upgradeModel, 0, config.cache);
                    config.cache.put(11, retryListener);
                    ProxyReportOnClickListener exitListener = new ProxyReportOnClickListener(
                            new ExitDialogClickListener(helper, callback), helper.upgradeModel, 5, config.cache);
                    config.cache.put(13, exitListener);
                    if (ModuleBridge.instance.getLifecycleCallback().isBackground()) {
                        UpgradeDialogHelper.showBackgroundDialog();
                    } else {
                        UpgradeDialogHelper.showDialog();
                        // The patch-error event is reported only when the dialog is shown in the
                        // foreground, not in the background branch.
                        BuildFlags.reportEvent("00034|165", helper.upgradeModel, null);
                    }
                }
                break;
            }
            case 23: {
                Logger2.log("ForceUpgrade", "onDownloadSuccess, but "
                        + result.message);
                ResultCache config = helper.buildDialogBean(false);
                config.put(10, 61);
                config.put(11, 11);
                config.put(13, 23);
                ProxyReportOnClickListener exitListener = new ProxyReportOnClickListener(
                        new ExitViewClickListener(helper, callback), helper.upgradeModel, 5, config.cache);
                config.cache.put(13, exitListener);
                BridgeRegistry.holder.updateInfo = config;
                if (ModuleBridge.instance.getLifecycleCallback().isBackground()) {
                    UpgradeDialogHelper.showBackgroundDialog();
                } else {
                    UpgradeDialogHelper.showDialog();
                }
                break;
            }
            default:
                Logger2.log("ForceUpgrade", "downloadFailed" + result.toString());
                break;
        }
        // Runs for every non-null result, including the default case that showed no dialog, and
        // clears dialog message 10.
        BridgeRegistry.holder.getUiBridge().setDialogMessage(10, null);

        AppMethodBeat.o(113054);
    }

    @Override
    public void onDownloadSuccess(String file) {
        AppMethodBeat.i(112998);

        Logger2.log("ForceUpgrade", "onDownloadSuccess " + file);
        installAfterDownload(file);

        AppMethodBeat.o(112998);
    }

    @Override
    public void onProgressUpdate(float progress, boolean updatePatch) {
        AppMethodBeat.i(113108);

        BridgeHolder holder = BridgeRegistry.holder;
        // Progress is pushed only while the dialog is active and the app is in the foreground;
        // otherwise the update is dropped. The updatePatch flag plays no part.
        if (holder.getUiBridge().isDialogActive() && holder.getUiBridge().isForeground()) {
            // progress is a fraction and is truncated to a whole percent: 0.37 gives 37, and 0.999
            // gives 99.
            BridgeRegistry.holder.getUiBridge().setProgress((int) (100 * progress));
        }

        AppMethodBeat.o(113108);
    }

    @Override
    public void prepareDownload(float cacheProgress) {
        AppMethodBeat.i(112997);

        Logger2.log("ForceUpgrade", "prepareDownload");
        NormalUpgradeDialogHelper helper = this.dialogHelper;
        OnExitApplicationCallback callback = exitCallback;
        Logger2.log("NormalUpgradeDialogHelper", "showForceDialogWhenDownload");
        ResultCache config = helper.buildDialogBean(false);
        config.put(12, 23);
        // cacheProgress is a fraction of what was already downloaded; for example, 0.25 is stored
        // as 25 under key 6 before the dialog opens.
        config.put(6, (int) (cacheProgress * 100.0F));
        ProxyReportOnClickListener exitListener = new ProxyReportOnClickListener(
                new ExitDownloadClickListener(helper, callback), helper.upgradeModel, 4, config.cache);
        config.cache.put(12, exitListener);
        BridgeHolder holder = BridgeRegistry.holder;
        holder.updateInfo = config;
        UpgradeDialogHelper.showDialog();
        // Message 6 is set to an empty string only after showDialog, so it follows the value
        // placed in the cache.
        holder.getUiBridge().setDialogMessage(6, "");

        AppMethodBeat.o(112997);
    }

    @Override
    public void prepareUpgrade(boolean silent) {
        AppMethodBeat.i(112992);

        Logger2.log("ForceUpgrade", "prepareUpgrade");
        NormalUpgradeDialogHelper helper = this.dialogHelper;
        OnExitApplicationCallback callback = exitCallback;
        Logger2.log("NormalUpgradeDialogHelper", "showForceRemindUpgradeDialog");
        ResultCache config = helper.buildDialogBean(false);
        config.put(11, 57);
        config.put(13, 23);
        ProxyReportOnClickListener exitListener = new ProxyReportOnClickListener(
                new RightCancelClickListener(helper, callback), helper.upgradeModel, 5, config.cache);
        config.cache.put(13, exitListener);
        HashMap<String, String> map = new HashMap<>();
        UpgradeModeController controller = helper.upgradeModel;
        // patch_type is added only when both the controller and its update info exist; otherwise
        // the event is reported with an empty map.
        if (controller != null && controller.getAppupdateInfo() != null) {
            map.put("patch_type", helper.upgradeModel.getAppupdateInfo().getPatchVersion());
        }
        BuildFlags.reportEvent("00002|165", helper.upgradeModel, map);
        BridgeRegistry.holder.updateInfo = config;
        UpgradeDialogHelper.showDialog();

        AppMethodBeat.o(112992);
    }

    @Override
    public int getUpgradeLevel() {
        // Fixed level for this mode; LightDownloadAndSilentUpgrade returns 10.
        return 3;
    }
}
