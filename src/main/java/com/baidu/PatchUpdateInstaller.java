/*
 * Drives an in-app update of the input method from a prompt dialog to an install. The constructor
 * either sends a device-info report or builds the message and shows a dialog. Server JSON arriving
 * in toUI (id 5) fills UpdateInfo. A file already downloaded whose size and MD5 match is installed
 * at once; otherwise the user is offered a choice. The shown dialog's view carries an Integer tag:
 * on the positive button, tag 1 reruns the report (retryInstall) and tag 2 runs handleResult.
 * handleResult either hands the download to an external app-search activity or installs the full
 * package. updateInfo, dialogView and the boolean flags are shared by all these steps.
 */
package com.baidu;


import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.ime.editor.update.PatchUpdateImageUpdateDialog;
import com.baidu.input.installer.AbsInstaller;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

import java.io.File;

import org.json.JSONObject;

public final class PatchUpdateInstaller extends AbsInstaller {
    /**
     * Static path of the full package file. Each constructor sets it, and UpdateInfo.parseJson
     * reads it through getImePath(), so an installer must exist before JSON is parsed.
     */
    public static String imeApkPath;

    /**
     * Image-style dialog created by showDialogOfKind; dismissPatchDialog clears it.
     */
    public PatchUpdateImageUpdateDialog patchDialog;

    /**
     * View of the current dialog. Its Integer tag picks the onClick action, and onDismiss reads
     * its checkboxes.
     */
    public View dialogView;

    public boolean signatureOk;

    public boolean hasPatch;

    /**
     * Filled by refreshState from AppSearchInstallChecker on every dialog build.
     */
    public boolean fullInstalled;

    /**
     * When true, handleResult launches the external app instead of showing the not-installed
     * toast.
     */
    public boolean installed;

    /**
     * Passed to PatchInstaller together with the full package config; cleared after the external
     * app is launched.
     */
    public DownloadTask2.DownloadConfig fullPackageInfo;

    /**
     * Comes from the current session task when loadConfig is set, or from toUI's parse. It is set
     * to null after a launch or install, so each of those runs at most once per info.
     */
    public UpdateInfo updateInfo;

    /**
     * Mirrors the use_patch checkbox and decides which branch handleResult takes.
     */
    public boolean userConfirmed;

    public String message;

    /**
     * Holds the constructor's forceUpdateFromTokenCheck argument. The constructor's own
     * forceUpdate argument goes to forceFlag instead.
     */
    public boolean forceUpdate;

    public boolean checkedFlag;

    /**
     * True when the token check forced the update or a patch was requested; showUpdateChoice
     * branches on it.
     */
    public boolean patchFlag;

    public boolean expiredFlag;

    /**
     * When false, the next onDismiss skips super.onDismiss. onDismiss always resets it to true
     * afterwards.
     */
    public boolean dismissable = true;

    public boolean forceFlag = false;

    public PatchUpdateInstaller(Context context, boolean forceUpdateFromTokenCheck, boolean patch,
            boolean loadConfig, boolean expired) {
        // Convenience form with forceFlag left false.
        this(context, forceUpdateFromTokenCheck, patch, loadConfig, expired, false);
    }

    public PatchUpdateInstaller(Context context, boolean forceUpdateFromTokenCheck,
            boolean patch, boolean loadConfig, boolean expired, boolean forceUpdate) {
        super(context);
        AppMethodBeat.i(153565);

        NetworkUtil.updateNetworkInfo(context);
        // Fixes the shared save path before any JSON parse can use it.
        imeApkPath = FilePathManager.getInstance().getInternalFilesPath("ime.apk");
        FilePathManager.getInstance().getInternalCachePath(ResourceStrings.getIptFiles()[13]);

        this.forceUpdate = forceUpdateFromTokenCheck;
        patchFlag = forceUpdateFromTokenCheck || patch;
        expiredFlag = expired;
        forceFlag = forceUpdate;

        if (loadConfig) {
            // The current task must be a SessionTask, or the cast throws here.
            updateInfo = ((TaskBase.SessionTask) UpdateFlowTasks.getInstance().getCurrentTask()).config;
        }

        if (!forceUpdateFromTokenCheck) {
            // Non-forced path: shows progress state 12 and sends a device-info report, with this
            // installer passed to the reporter.
            notifyState((byte) 12, ResourceStrings.infos[13]);
            new DeviceInfoReporter(AppConfig3.keyCode, 0, this).upload();
        } else {
            try {
                final TaskBase.SessionTask task = (TaskBase.SessionTask) UpdateFlowTasks.getInstance().getCurrentTask();
                message = "";
                // In force mode, the message begins with either the remaining-days reminder or the
                // expired notice, followed by a blank line.
                if (ImeUpdateHelper.isForceUpdate()) {
                    if (!ImeUpdateHelper.isExpired(context)) {
                        message = context.getString(com.baidu.input_vivo.R.string.noti_remind_template, ImeUpdateHelper.getRemainingDays()) + "\n\n";
                    } else {
                        message = context.getString(com.baidu.input_vivo.R.string.noti_remind_expired) + "\n\n";
                    }
                }
                // The task's message follows, with escaped newlines turned into real ones. Any
                // failure while building the message cancels the installer and returns without a
                // dialog.
                message = message + replaceNewlines(task.source, task.message);
            } catch (Exception ignored) {
                cancel();
                AppMethodBeat.o(153565);
                return;
            }

            // With a non-default skin, an experience screen opens first. Its confirm callback
            // shows the dialog later; cancel ends the installer.
            if (ImeGlobal.isSkinNotDefault()) {
                ActivityRouter2.navigate(context, (byte) 37, "25");
                ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                    @Override
                    public void onCancel(byte action) {
                        AppMethodBeat.i(142435);
                        PatchUpdateInstaller.this.cancel();
                        AppMethodBeat.o(142435);
                    }

                    @Override
                    public void onConfirm(byte action) {
                        AppMethodBeat.i(142434);
                        refreshDialog(PatchUpdateInstaller.this);
                        AppMethodBeat.o(142434);
                    }
                };
            } else {
                showDialog();
            }
        }

        AppMethodBeat.o(153565);
    }

    /**
     * Static accessors such as this one let the anonymous Runnables and listeners reach the
     * installer's members.
     */
    public static void refreshDialog(PatchUpdateInstaller patchUpdateInstaller) {
        AppMethodBeat.i(153583);
        patchUpdateInstaller.showDialog();
        AppMethodBeat.o(153583);
    }

    public static View createDialogView(PatchUpdateInstaller patchUpdateInstaller) {
        AppMethodBeat.i(153585);
        View buildDialogView = patchUpdateInstaller.buildDialogView();
        AppMethodBeat.o(153585);
        return buildDialogView;
    }

    public static boolean isInstalled(PatchUpdateInstaller patchUpdateInstaller) {
        return patchUpdateInstaller.installed;
    }

    public static void updateState(PatchUpdateInstaller patchUpdateInstaller) {
        AppMethodBeat.i(153584);
        patchUpdateInstaller.refreshState();
        AppMethodBeat.o(153584);
    }

    public static boolean isPatchFlag(PatchUpdateInstaller patchUpdateInstaller) {
        return patchUpdateInstaller.patchFlag;
    }

    public static boolean isForceFlag(PatchUpdateInstaller patchUpdateInstaller) {
        return patchUpdateInstaller.forceFlag;
    }

    public static UpdateInfo getUpdateInfo(PatchUpdateInstaller patchUpdateInstaller) {
        return patchUpdateInstaller.updateInfo;
    }

    public static boolean isExpired(PatchUpdateInstaller patchUpdateInstaller) {
        return patchUpdateInstaller.expiredFlag;
    }

    public static View getDialogView(PatchUpdateInstaller patchUpdateInstaller) {
        return patchUpdateInstaller.dialogView;
    }

    public static String getImePath() {
        return imeApkPath;
    }

    @TargetApi(12)
    public final void launchAppSearch() {
        AppMethodBeat.i(153578);
        if (updateInfo == null) {
            AppMethodBeat.o(153578);
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("sname", context.getString(R.string.app_name));
        extras.putString("packagename", context.getPackageName());
        // vercode must be a decimal string; Integer.valueOf throws on anything else.
        extras.putInt("versioncode", Integer.valueOf(updateInfo.versionCode).intValue());
        extras.putString("downurl", updateInfo.fullPackage.url);
        extras.putString("signmd5", updateInfo.signMd5);
        // "tj" is the sign MD5 followed directly by the app name.
        extras.putString("tj", (new StringBuilder()).append(updateInfo.signMd5).append(context.getString(R.string.app_name)).toString());
        extras.putString("versionname", updateInfo.version);
        extras.putString("fparam", "lc");
        extras.putString("iconurl", updateInfo.iconUrl);
        extras.putString("updatetime", updateInfo.updateTime);
        extras.putString("size", String.valueOf(updateInfo.fullPackage.size));
        extras.putString("changelog", updateInfo.summary);
        extras.putString("patch_url", updateInfo.patchUrl);
        extras.putLong("patch_size", updateInfo.patchSize);
        Intent intent = (new Intent("com.baidu.appsearch.extinvoker.LAUNCH"))
                .addFlags(32).addFlags(0x10000000);
        // On API 12 and up, the intent is restricted to the external package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            intent.setPackage("com.baidu.appsearch");
        }
        intent.putExtra("id", context.getPackageName());
        intent.putExtra("backop", "0");
        intent.putExtra("func", "11");
        intent.putExtra("extra_client_downloadinfo", extras);
        context.startActivity(intent);
        // Clearing both configs makes a second call a no-op until new update data arrives.
        updateInfo = null;
        fullPackageInfo = null;
        AppMethodBeat.o(153578);
    }

    /**
     * A checked patch box means the patch route: launch the external app if it is installed, or
     * show a toast if not. Otherwise the full package is installed, and a hosting Activity is
     * finished.
     */
    public void handleResult() {
        AppMethodBeat.i(153582);
        if (userConfirmed) {
            if (installed) {
                StatisticsManager.getInstance().record(230);
                ToastUtil.showTextRes(context, com.baidu.input_vivo.R.string.as_installed_patch_update, Toast.LENGTH_SHORT);
                launchAppSearch();
            } else {
                StatisticsManager.getInstance().record(232);
                ToastUtil.showTextRes(context, com.baidu.input_vivo.R.string.as_uninstalled_patch_update, Toast.LENGTH_SHORT);
            }
        } else {
            if (hasPatch) {
                StatisticsManager.getInstance().record(228);
            }
            installFullPackage();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
        AppMethodBeat.o(153582);
    }

    /**
     * Safe to call repeatedly; the field is nulled after the first dismiss.
     */
    public final void dismissPatchDialog() {
        AppMethodBeat.i(153581);
        Dialog dialog = patchDialog;
        if (dialog != null) {
            dialog.dismiss();
            patchDialog = null;
        }
        AppMethodBeat.o(153581);
    }

    /**
     * Replaces each two-character backslash-n with a newline, so "a\nb" becomes two lines. A null
     * summary throws.
     */
    public final String replaceNewlines(String version, String summary) {
        AppMethodBeat.i(153579);
        String result = summary.replace("\\n", "\n");
        AppMethodBeat.o(153579);
        return result;
    }

    public final void showUpdateChoice() {
        AppMethodBeat.i(153576);
        // All of the work runs as a message on the installer's handler, after the current caller
        // returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(150522);
                setFinished(false);

                PatchUpdateInstaller.updateState(PatchUpdateInstaller.this);

                // Forced patch flow: with no patch URL or an expired update, it skips the dialog
                // and goes straight to handleResult. Otherwise it builds the text dialog with the
                // patch box preset and tag 2.
                if (isPatchFlag(PatchUpdateInstaller.this)) {
                    if (isForceFlag(PatchUpdateInstaller.this)) {
                        if (getUpdateInfo(PatchUpdateInstaller.this).patchUrl == null ||
                                getUpdateInfo(PatchUpdateInstaller.this).patchUrl.equals("") ||
                                isExpired(PatchUpdateInstaller.this)) {
                            handleResult();
                        } else {
                            dialogView = createDialogView(PatchUpdateInstaller.this);
                            getDialogView(PatchUpdateInstaller.this).findViewById(com.baidu.input_vivo.R.id.wifi_only).setVisibility(View.GONE);
                            ((CheckBox) getDialogView(PatchUpdateInstaller.this).findViewById(com.baidu.input_vivo.R.id.use_patch)).setChecked(getUpdateInfo(PatchUpdateInstaller.this).patchChecked);
                            dialogView.setTag(Integer.valueOf(2));
                        }
                    } else {
                        // A patch request without force goes straight to the result handling.
                        handleResult();
                    }
                } else {
                    // The image dialog is tried first; when it shows, no text dialog is built.
                    if (showDialogFor(PatchUpdateInstaller.this, 2)) {
                        AppMethodBeat.o(150522);
                        return;
                    }
                    // The show step inside buildDialogView is posted to the same handler, so the
                    // changes below run before the dialog appears.
                    dialogView = createDialogView(PatchUpdateInstaller.this);
                    dialogView.findViewById(com.baidu.input_vivo.R.id.wifi_only).setVisibility(View.GONE);
                    CheckBox cb = (CheckBox) dialogView.findViewById(com.baidu.input_vivo.R.id.use_patch);
                    // Without a patch URL, or once expired, the patch choice is hidden and forced
                    // off so that handleResult installs the full package.
                    if (getUpdateInfo(PatchUpdateInstaller.this).patchUrl == null ||
                            getUpdateInfo(PatchUpdateInstaller.this).patchUrl.equals("") ||
                            isExpired(PatchUpdateInstaller.this)) {
                        cb.setVisibility(View.GONE);
                        setUserConfirmed(PatchUpdateInstaller.this, false);
                    } else {
                        cb.setChecked(getUpdateInfo(PatchUpdateInstaller.this).patchChecked);
                    }
                    dialogView.setTag(Integer.valueOf(2));
                }

                AppMethodBeat.o(150522);
            }
        });
        AppMethodBeat.o(153576);
    }

    public final void installFullPackage() {
        AppMethodBeat.i(153577);
        if (updateInfo == null) {
            AppMethodBeat.o(153577);
            return;
        }
        (new PatchInstaller(updateInfo.fullPackage, fullPackageInfo, context)).install();
        updateInfo = null;
        AppMethodBeat.o(153577);
    }

    /**
     * Re-reads install state each time a dialog is prepared, since it may change between prompts.
     */
    public final void refreshState() {
        AppMethodBeat.i(153566);
        installed = AppSearchInstallChecker.isAppSearchUpToDate();
        fullInstalled = AppSearchInstallChecker.hasImeApk();
        signatureOk = AppSearchInstallChecker.hasAppSearchApk();

        checkedFlag = false;

        if (fullInstalled) {
            hasPatch = false;
        } else if (!checkedFlag) {
            hasPatch = false;
        } else if (installed || signatureOk) {
            hasPatch = true;
        } else {
            hasPatch = false;
        }

        AppMethodBeat.o(153566);
    }

    public final void showDialog() {
        AppMethodBeat.i(153567);
        refreshState();

        // Kind 2 offers the patch choice and needs update data, a patch and no expiry. Every other
        // case gets kind 1 without the patch box, and the tag later routes the button.
        if (updateInfo != null && hasPatch && !expiredFlag) {
            if (showDialogOfKind(2)) {
                AppMethodBeat.o(153567);
                return;
            }
            dialogView = buildDialogView();
            ((CheckBox) dialogView.findViewById(com.baidu.input_vivo.R.id.use_patch)).setChecked(updateInfo.patchChecked);
            dialogView.setTag(Integer.valueOf(2));
        } else {
            if (showDialogOfKind(1)) {
                AppMethodBeat.o(153567);
                return;
            }
            dialogView = buildDialogView();
            dialogView.findViewById(com.baidu.input_vivo.R.id.use_patch).setVisibility(View.GONE);
            dialogView.setTag(Integer.valueOf(1));
        }

        AppMethodBeat.o(153567);
    }

    /**
     * Returns false when no image dialog can be used, so the caller builds the text dialog
     * instead. It returns true once a non-empty URL is ready, even if no dialog object comes back.
     */
    public final boolean showDialogOfKind(int dialogKind) {
        AppMethodBeat.i(153568);
        String htmlUrl = "";
        boolean canDisplay = false;
        // In token-forced mode, the image comes from the notification data, and only while the
        // helper reports no force update and its resources are ready.
        if (forceUpdate) {
            if (!ImeUpdateHelper.isForceUpdate()) {
                htmlUrl = PatchUpdateImageUpdateDialog.getUrlFromNoti(context, true);
                canDisplay = PatchUpdateImageUpdateDialog.checkResReady(context);
            }
        } else {
            htmlUrl = updateInfo != null ? updateInfo.htmlUrl : "";
            canDisplay = true;
        }

        if (!canDisplay || TextUtils.isEmpty(htmlUrl)) {
            AppMethodBeat.o(153568);
            return false;
        }

        boolean patch = hasPatch;
        boolean patchChecked = updateInfo != null ? updateInfo.patchChecked : false;
        patchDialog = PatchUpdateImageUpdateDialog.getDialog(context, htmlUrl, false, patch, patchChecked);
        if (patchDialog != null) {
            patchDialog.setInstaller(this, dialogKind);
            DialogHelper.showDialog(patchDialog);
        }

        AppMethodBeat.o(153568);
        return true;
    }

    /**
     * Inflates and fills the dialog view and returns it at once. The dialog itself is created and
     * shown in a posted Runnable, so callers may still change the view and its tag.
     */
    public final View buildDialogView() {
        AppMethodBeat.i(153569);
        View dialogView = LayoutInflater.from(context).inflate(com.baidu.input_vivo.R.layout.upware_dialog, null);
        TextView summary = (TextView) dialogView.findViewById(com.baidu.input_vivo.R.id.summary);
        summary.setText(message);

        final DialogBuilder builder = new DialogBuilder(context, -2);
        String title = context.getString(R.string.app_name);
        String positive = context.getString(com.baidu.input_vivo.R.string.bt_yes);
        String negative = context.getString(com.baidu.input_vivo.R.string.bt_no);
        builder.setCancelable(true);

        // An expired forced update gets the expired title and notice buttons and cannot be
        // cancelled.
        if (forceUpdate && ImeUpdateHelper.isForceUpdate()) {
            if (ImeUpdateHelper.isExpired(context)) {
                title = context.getString(com.baidu.input_vivo.R.string.noti_title_forceupdate_expired);
                positive = context.getString(com.baidu.input_vivo.R.string.noti_yes);
                negative = context.getString(com.baidu.input_vivo.R.string.noti_no);
                builder.setCancelable(false);
            } else {
                title = context.getString(com.baidu.input_vivo.R.string.noti_title_forceupdate_not_expired);
            }
        }

        final CheckBox patchBox = ((CheckBox) dialogView.findViewById(com.baidu.input_vivo.R.id.use_patch));
        final CheckBox notRemindBox = ((CheckBox) dialogView.findViewById(com.baidu.input_vivo.R.id.not_remind_again));
        final CheckBox wifiOnlyBox = ((CheckBox) dialogView.findViewById(com.baidu.input_vivo.R.id.wifi_only));
        if (hasPatch) {
            patchBox.setVisibility(View.VISIBLE);
        } else {
            patchBox.setVisibility(View.GONE);
        }
        // Toggling the patch box is the only place here that sets userConfirmed from the user.
        patchBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppMethodBeat.i(144686);
                setUserConfirmed(PatchUpdateInstaller.this, isChecked);
                AppMethodBeat.o(144686);
            }
        });
        notRemindBox.setVisibility(View.GONE);
        // Wi-Fi-only is hidden when lockState is 3 and also whenever the update has expired.
        wifiOnlyBox.setVisibility(AppConfig3.lockState == 3 ? View.GONE : View.VISIBLE);
        if (ImeUpdateHelper.isExpired(context)) {
            wifiOnlyBox.setVisibility(View.GONE);
        }

        builder.setTitle(title);
        builder.setCustomViewHolder(dialogView);
        builder.setNegativeButtonText(positive, this);
        builder.setPositiveButtonText(negative, this);
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(149866);
                Dialog dialog = builder.create();
                // Each new dialog starts dismissable, and dismissing it reaches onDismiss.
                setDismissable(PatchUpdateInstaller.this, true);
                dialog.setOnDismissListener(PatchUpdateInstaller.this);
                dialog.show();
                // Exposure statistics are recorded only when the patch option was visible.
                if (patchBox.getVisibility() == View.VISIBLE) {
                    StatisticsManager.getInstance().record(224);
                    if (PatchUpdateInstaller.isInstalled(PatchUpdateInstaller.this)) {
                        StatisticsManager.getInstance().record(226);
                    }
                }
                AppMethodBeat.o(149866);
            }
        });

        AppMethodBeat.o(153569);
        return dialogView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(153570);
        // Only the positive button acts; other buttons just let the dialog close.
        if (which != Dialog.BUTTON_POSITIVE) {
            AppMethodBeat.o(153570);
            return;
        }
        // The tag must be an Integer set by a dialog builder; a missing tag throws here.
        switch ((Integer) dialogView.getTag()) {
            case 1:
                retryInstall();
                break;
            case 2:
                handleResult();
                break;
        }
        AppMethodBeat.o(153570);
    }

    /**
     * Sends the device-info report again and restores the progress state. It clears dismissable so
     * the dialog's following dismiss does not end the installer.
     */
    public final void retryInstall() {
        AppMethodBeat.i(153571);
        new DeviceInfoReporter(AppConfig3.keyCode, 0, this).upload();
        notifyState((byte) 12, ResourceStrings.infos[13]);
        dismissable = false;
        AppMethodBeat.o(153571);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        AppMethodBeat.i(153575);
        if (dialogView != null) {
            CheckBox box = (CheckBox) dialogView.findViewById(com.baidu.input_vivo.R.id.wifi_only);
            // Hidden checkboxes are ignored even if checked.
            if (box.getVisibility() == View.VISIBLE && box.isChecked()) {
                ImeGlobal.abTestConfig.setInt(1883, 1);
            }
            box = (CheckBox) dialogView.findViewById(com.baidu.input_vivo.R.id.not_remind_again);
            if (box.getVisibility() == View.VISIBLE && box.isChecked()) {
                // Saves the task mode only when it is positive; any failure is swallowed.
                try {
                    TaskBase task = UpdateFlowTasks.getInstance().getCurrentTask();
                    if (task.mode > 0) {
                        AppPrefs.legacyLog.putInt(PreferenceKeys.getInstance().getKey(183),
                                task.mode).apply();
                    }
                } catch (Exception e) {
                }
            }
        }
        if (dismissable) {
            super.onDismiss(dialog);
        }
        // The skip applies to a single dismiss only.
        dismissable = true;
        AppMethodBeat.o(153575);
    }

    @Override
    public void toUI(int id, String[] results) {
        AppMethodBeat.i(153574);
        // Only result id 5 is handled; its first result string is the update JSON.
        if (id == 5) {
            updateInfo = new UpdateInfo();
            if (!updateInfo.parseJson(results[0])) {
                // Status 5 marks "no update"; the installer finishes on the handler and tells the
                // user the current version is the latest.
                status = 5;
                // No newer release: the progress closes and the answer shows.
                handler.post(() -> {
                    finish();
                    ToastUtil.showTextRes(context, R.string.vivo_upgrade_latest_version, Toast.LENGTH_SHORT);
                });
            } else {
                UpdateInfo info = updateInfo;
                message = replaceNewlines(info.version, info.summary);
                // A full package already on disk with a matching size and MD5 is used directly:
                // notification 51 is cleared and the install runs when the token checks pass.
                if (verifyAndInstall(updateInfo.fullPackage)) {
                    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(51);
                    setFinished(true);
                    if (TokenVerifier.verifyApkToken()) {
                        ApkInstaller.install(context, imeApkPath);
                    }
                    status = -1;
                } else if (!updateInfo.wduUpdate) {
                    showUpdateChoice();
                }
                status = -1;
            }
        }
        AppMethodBeat.o(153574);
    }

    public final boolean verifyAndInstall(DownloadTask2.DownloadConfig info) {
        AppMethodBeat.i(153580);
        File saved = new File(info.savePath);
        // Matches only when both the file length and the file's MD5 agree with the update data.
        // Nothing is installed here.
        if (saved.length() == info.size && AbsInstaller.isMd5Match(Md5Utils.getFileMd5(saved), info.md5)) {
            AppMethodBeat.o(153580);
            return true;
        }
        AppMethodBeat.o(153580);
        return false;
    }

    public void setConfirmed(boolean value) {
        userConfirmed = value;
    }

    /**
     * The static setters return the value they stored.
     */
    public static boolean setUserConfirmed(PatchUpdateInstaller updateInstaller, boolean z) {
        updateInstaller.userConfirmed = z;
        return z;
    }

    public static boolean setDismissable(PatchUpdateInstaller updateInstaller, boolean z) {
        updateInstaller.dismissable = z;
        return z;
    }

    public static boolean showDialogFor(PatchUpdateInstaller updateInstaller, int i) {
        AppMethodBeat.i(153586);
        boolean showDialogOfKind = updateInstaller.showDialogOfKind(i);
        AppMethodBeat.o(153586);
        return showDialogOfKind;
    }

    public static View setDialogView(PatchUpdateInstaller updateInstaller, View view) {
        updateInstaller.dialogView = view;
        return view;
    }

    /**
     * Update data read from the server JSON. Missing string keys read as "", except patchUrl,
     * which stays null.
     */
    public static class UpdateInfo {
        public String version = null;
        public String versionCode = null;
        public String summary = null;
        public String iconUrl = null;
        public String updateTime = null;
        public String signMd5 = null;
        public String patchUrl = null;
        public int patchSize = 0;
        public DownloadTask2.DownloadConfig fullPackage = null;
        public DownloadTask2.DownloadConfig appSearchPackage = null;
        public boolean wduUpdate = false;
        public boolean patchChecked;
        public String htmlUrl = null;

        public boolean parseJson(String content) {
            AppMethodBeat.i(70674);
            JSONObject json;
            try {
                json = new JSONObject(content);
                // Only an "update" value of exactly "Y" counts as an available update; anything
                // else returns false.
                if (!"Y".equals(json.optString("update"))) {
                    AppMethodBeat.o(70674);
                    return false;
                }

                version = json.optString("version");
                versionCode = json.optString("vercode");
                summary = json.optString("summary");
                signMd5 = json.optString("signmd5");
                iconUrl = json.optString("iconurl");
                // A missing updatetime defaults to the current epoch seconds, e.g. 5000 ms becomes
                // "5".
                updateTime = json.optString("updatetime", String.valueOf(System.currentTimeMillis() / 1000));

                fullPackage = new DownloadTask2.DownloadConfig();
                fullPackage.savePath = getImePath();
                fullPackage.url = json.optString("dlink");
                fullPackage.fileName = json.optString("input_sign");
                // The expected MD5 is decrypted from input_sign rather than read directly.
                fullPackage.md5 = TokenVerifier.decryptToken(fullPackage.fileName);
                fullPackage.size = json.optInt("size");

                // Null when absent; callers test for both null and empty.
                patchUrl = json.optString("patch_downurl", null);
                patchSize = json.optInt("patch_size");
                json.optString("patch_md5");
                htmlUrl = json.optString("htmlurl");

                TextUtils.isEmpty(patchUrl);
                // Only the integer 1 pre-checks the patch box; a missing key reads as 0.
                patchChecked = (json.optInt("patch_update_checked") == 1);

                json.optString("as_download_url");
                JSONObject appSearch = json.optJSONObject("appsearch");
                if (appSearch != null) {
                    appSearch.optString("label");
                    appSearchPackage = new DownloadTask2.DownloadConfig();
                    appSearchPackage.url = appSearch.optString("downurl");
                    // The file is named by the MD5 of its download URL plus a fixed extension.
                    appSearchPackage.savePath = FilePathManager.getInstance().getExternalFilesPath(Md5Utils.md5(appSearchPackage.url) + SkinResourcePaths.extensions[12]);
                    appSearchPackage.md5 = appSearch.optString("apkmd5");
                    appSearchPackage.size = appSearch.optInt("size");
                }

                wduUpdate = "Y".equals(json.optString("wdu_update"));
                json.optInt("force_update");
            } catch (Exception e) {
                AppMethodBeat.o(70674);
                return false;
            }

            AppMethodBeat.o(70674);
            return true;
        }
    }
}
