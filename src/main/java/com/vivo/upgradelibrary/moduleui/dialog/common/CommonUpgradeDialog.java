/*
 * Runs the upgrade prompt as a VDialog built by DialogBuilder4 on the activity returned by
 * VivoUpgradeActivityDialog.getActivity(), and fills the inherited view, button and progress
 * fields that the base class uses. initDialog must come first: it creates and shows the dialog,
 * then reads back the title, message, check box, button and scroll views. Several methods return
 * early while the dialog is null. updateDialog takes the pending ResultCache from
 * BridgeRegistry.holder once per call and refills the content. updateStepState fetches the
 * subtitle and progress views the first time steps 2 and 6 arrive. When
 * SystemUtils.talkBackEnabled is set, the progress text is given accessibility delegates and
 * announcement tasks that run on the main looper.
 */
package com.vivo.upgradelibrary.moduleui.dialog.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.DialogBuilder4;
import com.torviria.widget.button.VButton;
import com.torviria.widget.components.progress.VProgressBar;
import com.torviria.widget.dialog.VCustomScrollView;
import com.torviria.widget.dialog.VDialog;
import com.torviria.widget.selection.VCheckBox;
import com.vivo.upgradelibrary.R;
import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.bean.ResultCache;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.BridgeHolder;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeModeController;
import com.vivo.upgradelibrary.common.utils.DeviceUtils;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.common.utils.OsVersionUtils;
import com.vivo.upgradelibrary.common.utils.SystemUtils;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;
import com.vivo.upgradelibrary.vivostyledialog.widget.VButtonTarget;
import com.vivo.upgradelibrary.vivostyledialog.widget.VProgressBarTarget;

import java.util.HashMap;

/**
 * 通用Dialog,使用新版VivoDialog
 */
public abstract class CommonUpgradeDialog extends DialogViewUtils {

    /**
     * Set in initDialog and stays null when no activity exists; showDialog, dismissDialog and
     * getDialogWindow then do nothing or return null, and updateDialog returns early.
     */
    public VDialog dialog;
    /**
     * Kept after create() because steps 2 and 6 of updateStepState call setMessage, reset and the
     * view getters on it directly, so they need a successful initDialog first.
     */
    public DialogBuilder4 dialogBuilder;
    /**
     * The top scroll view with its spring effect turned off; step 6 posts scroll-to-bottom tasks
     * on it when it is present.
     */
    public VCustomScrollView scrollView;

    /**
     * One-shot flag for step 6: only the first call resets the builder and captures the progress
     * bar, negative button and progress text view; later step-6 calls only scroll and show the
     * group.
     */
    public boolean initPending = true;
    /**
     * One-shot flag for step 2: the subtitle view is fetched from the dialog, after
     * setMessage(""), only on the first step-2 call.
     */
    public boolean subTitlePending = true;

    @Override
    public final void showDialog() {
        Logger2.info("CommonVDialog", "showDialog");
        // Needs both the dialog and the host activity; otherwise nothing is shown and showing
        // keeps its old value.
        if (dialog != null && VivoUpgradeActivityDialog.getActivity() != null) {
            showing = true;
            dialog.show();
        }
    }

    @Override
    public final void dismissDialog() {
        Logger2.info("CommonVDialog", "dismissDialog");
        if (dialog != null) {
            showing = false;
            dialog.dismiss();
        }
    }

    @Override
    public final void initDialog() {
        Logger2.info("CommonVDialog", "initDialog");
        // beforeInitDialog runs even when no activity exists, because it comes before the null
        // check.
        beforeInitDialog();
        VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
        if (activity == null) {
            Logger2.error("CommonVDialog", "activityDialog is null!");
            return;
        }
        dialogBuilder = new DialogBuilder4(activity, -2);
        // All slots are seeded before create(); their views are read back from the builder and the
        // dialog after show() below.
        dialogBuilder.setTitle(ExtendUtils.getResString(3));
        dialogBuilder.setIconText("");
        dialogBuilder.setSubtitle("");
        dialogBuilder.setProgressText("");
        dialogBuilder.setContentText("");
        dialogBuilder.setFooter("");
        // Not cancelable at first; updateDialog may later allow the back key to cancel, based on
        // resultCache.loaded, on supported devices.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setOnKeyListener(new DialogKeyListener(this));
        // The click listeners are empty; the three buttons are fetched after show() and wrapped as
        // VButtonTarget objects.
        dialogBuilder.setPositiveButton("确定", (dialogInterface, i) -> {});
        dialogBuilder.setNegativeButton("取消", (dialogInterface, i) -> {});
        dialogBuilder.setNeutralButton("忽略", (dialogInterface, i) -> {});
        dialog = (VDialog) dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogDismissListener(this));
        // show() runs before the lookups, so the title, button and scroll views below are read
        // from the shown dialog.
        dialog.show();
        titleView = dialog.getTitleView();
        View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        // The three wrappers are built only when the positive button is a VButton; otherwise
        // leftButton, rightButton and labelButton keep their earlier values.
        if (positiveButton != null && positiveButton instanceof VButton) {
            this.leftButton = new VButtonTarget((VButton) positiveButton);
            this.rightButton = new VButtonTarget((VButton) negativeButton);
            this.labelButton = new VButtonTarget((VButton) neutralButton);
        }
        descView = dialogBuilder.getMessageView();
        // This view, from the builder, is separate from the labelButton wrapper, and hideAllViews
        // hides both.
        this.neutralButton = dialogBuilder.getNeutralButton();
        installMessageView = dialogBuilder.getTitleView();
        titleTextView = dialogBuilder.getTitleTextView();
        checkBox = (VCheckBox) dialogBuilder.getContentView();
        scrollView = dialog.getTopScrollView();
        if (scrollView != null) {
            scrollView.setSpringEffectEnable(false);
        }
        dialog.getBackgroundView();
        // The listener registered on UpgradeModleBuilder is told of the init with whatever
        // resultCache holds now, which may be a cache from before this dialog existed or null.
        dialogListener = UpgradeModleBuilder.getsDialogListener();
        if (dialogListener != null) {
            dialogListener.initDialog(resultCache);
        }
        // The content fill runs only after every view field above has been assigned.
        super.fillDialogContent();
        // With the flag set, the subtitle gets contentDescription and the progress text gets a
        // ProgressAccessibilityDelegate; updateDialog repeats this after each refill.
        if (SystemUtils.talkBackEnabled) {
            if (this.subtitleView != null) {
                subtitleView.setContentDescription(contentDescription);
            }
            if (progressTextView != null) {
                progressTextView.setAccessibilityDelegate(new ProgressAccessibilityDelegate(this));
            }
        } else {
            Logger2.debug("CommonVDialog", "not support talkback!!!!");
        }
    }

    @Override
    public final Window getDialogWindow() {
        if (dialog == null) {
            return null;
        } else {
            return dialog.getWindow();
        }
    }

    @Override
    public final void sendProgressAccessibilityEvent() {
        if (progressTextView == null) {
            return;
        }
        // The event is sent by a SendAccessibilityEventTask posted to the view's queue with a 100
        // ms delay, not at once; nothing is posted while the view is null.
        progressTextView.postDelayed(new SendAccessibilityEventTask(this), 100L);
    }

    @Override
    public final void recycleAnnounceDownload() {
        Logger2.debug("CommonVDialog", "recycleAnnounceDownload：" + progress);
        // Works only when both the OS version check and the screen-reader flag pass. After a reset
        // request, the description is set to announceText (string 73 when progress is 0),
        // lastAnnounceTime restarts from elapsedRealtime, and the flag is cleared so this runs
        // once per reset.
        if (OsVersionUtils.isAccessibilityVersion()) {
            if (SystemUtils.talkBackEnabled) {
                if (needsTimeReset) {
                    if (progress == 0) {
                        announceText = ExtendUtils.getResString(73);
                    }
                    progressTextView.setContentDescription(announceText);
                    lastAnnounceTime = SystemClock.elapsedRealtime();
                    needsTimeReset = false;
                }
                // The handler and ProgressDescriptionTask are created once and reused, so each
                // call posts the same task instance to the main looper.
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                if (progressDescriptionTask == null) {
                    progressDescriptionTask = new ProgressDescriptionTask(this);
                }
                handler.post(progressDescriptionTask);
            }
        }
    }

    @Override
    public final void hideAllViews() {
        // Hides each captured view. For the message and install-message views it also hides their
        // direct parents, and for the content view and check box their grandparents, through
        // setGroupVisibility; steps 4, 9, 7/71 and 6 show those containers again.
        setViewVisibility(titleView, View.GONE);
        setViewVisibility(subtitleView, View.GONE);
        setViewVisibility(descView, View.GONE);
        if (descView != null && descView.getParent() != null) {
            View messageParentMaskView = (View) descView.getParent();
            setViewVisibility(messageParentMaskView, View.GONE);
        }
        setViewVisibility(neutralButton, View.GONE);
        if (dialogContentView != null) {
            setViewVisibility(dialogContentView.getView(), View.GONE);
            setGroupVisibility(dialogContentView.getView(), View.GONE);
        }
        setViewVisibility(progressTextView, View.GONE);
        setViewVisibility(checkBox, View.GONE);
        setGroupVisibility(checkBox, View.GONE);
        setViewVisibility(installMessageView, View.GONE);
        if (installMessageView != null && installMessageView.getParent() != null) {
            View titleParentMaskView = (View) installMessageView.getParent();
            setViewVisibility(titleParentMaskView, View.GONE);
        }
        setViewVisibility(titleTextView, View.GONE);
        setViewVisibility(leftButton.getView(), View.GONE);
        setViewVisibility(labelButton.getView(), View.GONE);
        setViewVisibility(rightButton.getView(), View.GONE);
        setViewVisibility(negativeButton, View.GONE);
    }

    /**
     * 判断是否使用默认主题色
     *
     * @return 未设置自定义主题色（为-1）时返回true
     */
    public final boolean isUseDefaultTheme2() {
        Context context = VivoUpgradeActivityDialog.getActivity();
        if (context == null) {
            // Without an activity there is no theme to read, so the default theme is assumed.
            return true;
        }
        int customThemeColor = -1;
        TypedArray a = null;
        try {
            a = context.getTheme().obtainStyledAttributes(R.styleable.upgrade_color);
            customThemeColor = a.getColor(R.styleable.upgrade_color_vivo_upgrade_theme_color, -1);
        } catch (Exception e) {
            Logger2.debug("CommonVDialog", "getCustomThemeColor fail");
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
        Logger2.debug("CommonVDialog", "isUseDefaultTheme() customThemeColor=" + customThemeColor);
        return customThemeColor == -1;
    }

    @Override
    public final void updateDialog() {
        Logger2.info("CommonVDialog", "updateDialog");
        // Clears the holder slot after reading it, so each cache is used by one call; a second
        // call without a new cache sets resultCache to null and returns.
        ResultCache cache = BridgeRegistry.holder.updateInfo;
        if (cache != null) {
            BridgeRegistry.holder.updateInfo = null;
        }
        this.resultCache = cache;
        // Nothing is refreshed unless the dialog exists and is showing, though the consumed cache
        // is still stored in resultCache.
        if (resultCache == null || dialog == null || !dialog.isShowing()) {
            return;
        }
        // backKeyUsed is always stored, but it reaches the dialog only when both the device and OS
        // version checks pass; otherwise the dialog stays non-cancelable as set in initDialog.
        backKeyUsed = resultCache.loaded;
        boolean supportSetCloseable = DeviceUtils.isSupported() && OsVersionUtils.isVersionSupported();
        if (supportSetCloseable && dialog != null) {
            Logger2.info("CommonVDialog", "setCancelable");
            dialog.setCancelable(backKeyUsed);
        }
        // The state refresh runs before the inherited content fill.
        refreshDialogState();
        super.fillDialogContent();
        if (SystemUtils.talkBackEnabled) {
            if (this.subtitleView != null) {
                subtitleView.setContentDescription(contentDescription);
            }
            if (progressTextView != null) {
                progressTextView.setAccessibilityDelegate(new ProgressAccessibilityDelegate(this));
            }
        } else {
            Logger2.debug("CommonVDialog", "not support talkback!!!!");
        }
    }

    /**
     * 填充文案
     */
    @Override
    public final void fillDialogText(HashMap textMap) {
        // Does nothing until a subtitle view exists.
        if (subtitleView == null) {
            return;
        }
        // Keys 2 and 21 are required: if either resolves to an empty string, no text is applied.
        // Key 22 is optional and defaults to the empty string.
        String updateTime = resolveDialogText(2, (Integer) textMap.get(2));
        String apkSize = resolveDialogText(21, (Integer) textMap.get(21));
        String apkinfo = textMap.containsKey(22) ? resolveDialogText(22, (Integer) textMap.get(22)) : "";
        if (TextUtils.isEmpty(updateTime) || TextUtils.isEmpty(apkSize)) {
            return;
        }
        applyDialogText(textMap, updateTime, apkSize, apkinfo, false);
    }

    /**
     * 设置文本
     *
     * @param textResId 文本的ID
     * @return 填充的文本
     */
    @Override
    public final String getDialogText(Integer textResId) {
        String text;
        boolean isShow = true;
        // Id 5 is answered from the upgrade controller's app-update description instead of
        // resources, and gives an empty string when the controller or its info is missing; every
        // other id goes through ExtendUtils.getResString.
        if (5 == textResId) {
            UpgradeModeController controller = ModuleBridge.instance.upgradeMode;
            text = (controller == null || controller.getAppupdateInfo() == null) ? "" : controller.getAppupdateInfo().description;
        } else {
            text = ExtendUtils.getResString(textResId.intValue());
            // Only id 52 hides the subtitle; any other id, 5 included, makes it visible, so each
            // call also sets the subtitle's visibility.
            if (52 == textResId.intValue()) {
                isShow = false;
            }
        }
        if (subtitleView != null) {
            subtitleView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return text;
    }

    @Override
    public final void updateStepState(Integer step, String text) {
        // Each case prepares or shows views for its step; afterwards the inherited updateStepState
        // runs with the same arguments for every step, unmatched ones included.
        switch (step) {
            case 2:
                if (subTitlePending) {
                    dialogBuilder.setMessage("");
                    subtitleView = dialog.getSubTitleView();
                    subTitlePending = false;
                }
                break;
            case 4:
                // Step 4 shows again the message view's parent that hideAllViews hid.
                if (descView != null && descView.getParent() != null) {
                    View messageParentMaskView = (View) descView.getParent();
                    setViewVisibility(messageParentMaskView, View.VISIBLE);
                }
                break;
            case 9:
                // Step 9 shows again the install-message view's parent that hideAllViews hid.
                if (installMessageView != null && installMessageView.getParent() != null) {
                    View titleParentMaskView = (View) installMessageView.getParent();
                    setViewVisibility(titleParentMaskView, View.VISIBLE);
                }
                break;
            // Steps 71 and 7 both show the check box's grandparent container.
            case 71:
                setGroupVisibility(checkBox, View.VISIBLE);
                break;
            case 7:
                setGroupVisibility(checkBox, View.VISIBLE);
                break;
            case 6:
                // On the first step 6 the builder is reset, and the button panel is wrapped as a
                // VProgressBarTarget only if it is a VProgressBar; the negative button and
                // progress text view are then read from the builder.
                if (initPending) {
                    dialogBuilder.reset();
                    View footerView = dialogBuilder.getButtonPanel();
                    if (footerView instanceof VProgressBar) {
                        dialogContentView = new VProgressBarTarget((VProgressBar) footerView);
                    }
                    negativeButton = dialogBuilder.getNegativeButton();
                    progressTextView = dialogBuilder.getPositiveButton();
                    initPending = false;
                }
                // The scroll to the bottom is posted twice, once on the scroll view's queue and
                // once through the main-looper handler as a retry task; both happen only when a
                // scroll view exists.
                if (scrollView != null) {
                    scrollView.post(new ScrollToBottomTask(this));
                    if (handler == null) {
                        handler = new Handler(Looper.getMainLooper());
                    }
                    handler.post(new ScrollToBottomRetryTask(this));
                }
                // Expects the button panel to have been a VProgressBar so that dialogContentView is
                // set.
                setGroupVisibility(dialogContentView.getView(), View.VISIBLE);
                break;
            default:
                break;
        }
        super.updateStepState(step, text);
        Logger2.info("CommonVDialog", "" + step + "--" + text);
    }

    /**
     * Sets visibility on the container two levels up and returns silently if the view or either
     * ancestor is missing; for example, a check box inside a row inside a panel changes the panel.
     */
    public static void setGroupVisibility(View v, int visibility) {
        if (v == null) {
            return;
        }
        if (v.getParent() == null) {
            return;
        }
        if (v.getParent().getParent() == null) {
            return;
        }
        setViewVisibility((View) v.getParent().getParent(), visibility);
    }

    @Override
    public final void updateProgress(ProgressBar progressBar, TextView progressText, String mProgress) {
        // Both views must be present; otherwise the call logs and leaves progress and announceText
        // unchanged.
        if (progressBar == null) {
            Logger2.error("CommonVDialog", "ProgressBar " + mProgress + " is null");
            return;
        }
        if (progressText == null) {
            Logger2.error("CommonVDialog", "textView " + mProgress + " is null");
            return;
        }
        // Null or empty counts as 0; any other value must parse as an int, or
        // NumberFormatException propagates. Example: "42" sets progress, the text and the bar to
        // 42, and announceText to string 75 followed by "42%".
        int progressInt = TextUtils.isEmpty(mProgress) ? 0 : Integer.parseInt(mProgress);
        String result = "" + progressInt;
        progress = progressInt;
        announceText = ExtendUtils.getResString(75) + progress + "%";
        progressText.setText(result);
        progressBar.setProgress(progressInt);
        // The shared progressTextView field, not the progressText argument, is made visible once
        // progress arrives.
        if(progressTextView != null){
            progressTextView.setVisibility(View.VISIBLE);
        }
    }
}
