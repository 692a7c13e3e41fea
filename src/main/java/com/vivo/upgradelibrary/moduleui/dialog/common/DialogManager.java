/*
 * Acts as the UI bridge for the upgrade flow. Most calls become numbered messages for one
 * UpgradeDialogHandler on the main looper, so dialog work runs on the UI thread in the order it
 * was requested. As named in the logs, the codes are 0 start, 1 dismiss, 2 destroy, 3 activity
 * recovery, 4 progress, 5 show and 6 update. Queries and view changes skip the queue and go
 * straight to the live VivoUpgradeActivityDialog, while startDialogActivity launches that
 * activity.
 */
package com.vivo.upgradelibrary.moduleui.dialog.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridgeManager;
import com.vivo.upgradelibrary.common.modulebridge.bridge.UiBridge;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.moduleui.common.UIModuleRecovery;
import com.vivo.upgradelibrary.moduleui.dialog.UpgradeDialogUi;
import com.vivo.upgradelibrary.normal.upgrademode.UiBaseUpgradeCallback;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;

public final class DialogManager implements UiBridge {
    /**
     * This stays null until getHandler first runs. After that the same handler is reused for every
     * message.
     */
    public UpgradeDialogHandler handler = null;

    public DialogManager() {
        AppMethodBeat.i(98475);
        AppMethodBeat.o(98475);
    }

    /**
     * Launches the dialog activity from either the top activity or the bridge context. For
     * example, in new-task mode the top activity is never looked up, so the bridge context is used
     * and the new-task flag is always added. Otherwise a top activity, if there is one, becomes
     * the context and no flag is added. Without one, the flag is added.
     */
    public static void startDialogActivity(boolean isRecovery) {
        Activity activity;
        AppMethodBeat.i(98494);
        ModuleBridgeManager manager = ModuleBridge.instance;
        Context context = manager.getContext();
        // Without any context the activity cannot be launched, so the call quietly does nothing.
        if (context == null) {
            Logger2.debug("UpgradeDialogManager", "startActivityDialog : context is null ");
            AppMethodBeat.o(98494);
            return;
        }
        if (UpgradeModleBuilder.issNeedUpgradeActivityInNewTask()) {
            activity = null;
        } else {
            activity = manager.getLifecycleCallback().getTopActivity();
            if (activity != null) {
                context = activity;
            }
            Logger2.debug("UpgradeDialogManager", "startActivityDialog activity =".concat(String.valueOf(activity)));
        }
        Logger2.debug("UpgradeDialogManager", "startActivityDialog isRecovery :".concat(String.valueOf(isRecovery)));
        Intent intent = new Intent(context, VivoUpgradeActivityDialog.class);
        if (UpgradeModleBuilder.issNeedUpgradeActivityInNewTask() || activity == null) {
            // As the log states, this is the new-task flag. Starting an activity from a context
            // that is not an Activity requires it.
            intent.addFlags(268435456);
            Logger2.debug("UpgradeDialogManager", "in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); activity =" + String.valueOf(activity));
        }
        if (isRecovery) {
            // A recovery launch is marked with a boolean extra on the intent.
            intent.putExtra("intent_start_activity_show_back_flag", true);
        }
        BuildFlags.startActivity(context, intent);
        AppMethodBeat.o(98494);
    }

    // Lazily creates the main-thread handler that drives the dialog states
    public final UpgradeDialogHandler getHandler() {
        AppMethodBeat.i(98450);
        // The null check is repeated inside the lock on the activity class, so a caller that
        // waited on the lock reuses the handler another thread just created.
        if (this.handler == null) {
            synchronized (VivoUpgradeActivityDialog.class) {
                try {
                    if (this.handler == null) {
                        this.handler = new UpgradeDialogHandler(this, Looper.getMainLooper());
                    }
                } catch (Throwable e) {
                    AppMethodBeat.o(98450);
                    throw e;
                }
            }
        }
        UpgradeDialogHandler upgradeDialogHandler = this.handler;
        AppMethodBeat.o(98450);
        return upgradeDialogHandler;
    }

    /**
     * Returns null when no dialog activity exists. Otherwise it returns whatever UI that activity
     * currently holds.
     */
    public static UpgradeDialogUi getDialog() {
        AppMethodBeat.i(98500);
        VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
        if (activity == null) {
            AppMethodBeat.o(98500);
            return null;
        }
        UpgradeDialogUi iDialogUI = activity.getiDialogUI();
        AppMethodBeat.o(98500);
        return iDialogUI;
    }

    @Override
    public final void prepare() {
        // Creates the handler ahead of time. Any later message call would also create it.
        getHandler();
    }

    @Override
    public final void reportClick(View view, String text) {
        Logger2.info("UpgradeDialogManager", "click " + text);
    }

    @Override
    public final void start() {
        AppMethodBeat.i(98359);
        Logger2.debug("UpgradeDialogManager", "DIALOG_START");
        // A pending destroy message exists only if destroyDialogDelayed left it waiting. It is
        // cancelled and a fresh destroy is queued at once, so the old dialog is torn down before
        // the start message queued next. For example, a start 100 ms into the 350 ms delay queues
        // destroy and then start, back to back.
        if (getHandler().hasMessages(2)) {
            getHandler().removeMessages(2);
            destroyDialog();
        }
        getHandler().obtainMessage(0).sendToTarget();
        AppMethodBeat.o(98359);
    }

    @Override
    public final void showDialog() {
        AppMethodBeat.i(98405);
        Logger2.debug("UpgradeDialogManager", "DIALOG_SHOW");
        getHandler().obtainMessage(5).sendToTarget();
        AppMethodBeat.o(98405);
    }

    @Override
    public final void updateDialog() {
        AppMethodBeat.i(98360);
        Logger2.debug("UpgradeDialogManager", "DIALOG_UPDATE");
        getHandler().obtainMessage(6).sendToTarget();
        AppMethodBeat.o(98360);
    }

    @Override
    public final void dismissDialog() {
        AppMethodBeat.i(98412);
        Logger2.debug("UpgradeDialogManager", "DIALOG_DISMISS");
        getHandler().obtainMessage(1).sendToTarget();
        AppMethodBeat.o(98412);
    }

    @Override
    public final void destroyDialog() {
        AppMethodBeat.i(98366);
        Logger2.debug("UpgradeDialogManager", "DIALOG_DESTROY");
        getHandler().obtainMessage(2).sendToTarget();
        AppMethodBeat.o(98366);
    }

    @Override
    public final void removeDialog() {
        AppMethodBeat.i(98418);
        Logger2.debug("UpgradeDialogManager", "DIALOG_REMOVE");
        // Unlike the other commands, this sends no message. It only clears the shared update info
        // held in the bridge registry.
        BridgeRegistry.holder.updateInfo = null;
        AppMethodBeat.o(98418);
    }

    @Override
    public final void recoverActivity() {
        AppMethodBeat.i(98363);
        Logger2.debug("UpgradeDialogManager", "ACTIVITY_RECOVERY");
        getHandler().obtainMessage(3).sendToTarget();
        AppMethodBeat.o(98363);
    }

    @Override
    public final void destroyDialogDelayed() {
        AppMethodBeat.i(98456);
        Logger2.debug("UpgradeDialogManager", "DELAY DIALOG_DESTROY");
        // Dismisses now and destroys 350 ms later. The gap lets the dismissal finish first, and
        // start() can cancel the destroy within that window.
        dismissDialog();
        getHandler().sendMessageDelayed(getHandler().obtainMessage(2), 350L);
        AppMethodBeat.o(98456);
    }

    @Override
    public final void releaseResources() {
        AppMethodBeat.i(98364);
        // This work is handed off entirely to the UI module recovery helper.
        UIModuleRecovery.tryRecoveryUpgrade();
        AppMethodBeat.o(98364);
    }

    @Override
    public final void setProgress(int i) {
        AppMethodBeat.i(98398);
        // The progress value is carried in arg1 of message 4, and arg2 is always 0.
        getHandler().obtainMessage(4, i, 0).sendToTarget();
        AppMethodBeat.o(98398);
    }

    @Override
    public final boolean isDialogActive() {
        AppMethodBeat.i(98422);
        boolean isActive = VivoUpgradeActivityDialog.isActive();
        AppMethodBeat.o(98422);
        return isActive;
    }

    @Override
    public final boolean isForeground() {
        AppMethodBeat.i(98429);
        VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
        // All three must hold: a live activity that is not finishing and has its foreground flag
        // set. A null activity gives false.
        boolean foreground = activity != null && !activity.isFinishing() && activity.mIsForeground;
        AppMethodBeat.o(98429);
        return foreground;
    }

    @Override
    public final void setDialogView(View view, String str) {
        AppMethodBeat.i(98436);
        // Does nothing when no dialog activity is present. Otherwise the activity's UI is treated
        // as DialogViewUtils.
        if (getDialog() != null) {
            ((DialogViewUtils) getDialog()).setView(view, str);
        }
        AppMethodBeat.o(98436);
    }

    @Override
    public final void setDialogMessage(int i, String str) {
        AppMethodBeat.i(98468);
        // Same as setDialogView: the message goes to the current dialog only if an activity
        // exists.
        if (getDialog() != null) {
            ((DialogViewUtils) getDialog()).showMessage(i, str);
        }
        AppMethodBeat.o(98468);
    }

    @Override
    public final void requestStoragePermission(String[] strArr, UiBaseUpgradeCallback uiBaseUpgradeCallback) {
        AppMethodBeat.i(98462);
        // The permissions and callback are passed straight to the dialog activity's static request
        // method.
        VivoUpgradeActivityDialog.requestStoragePermission(strArr, uiBaseUpgradeCallback);
        AppMethodBeat.o(98462);
    }
}
