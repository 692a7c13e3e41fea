package com.vivo.upgradelibrary.moduleui.dialog.common;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vivo.upgradelibrary.R;
import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.bean.ResultCache;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeModeController;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.moduleui.dialog.UpgradeDialogUi;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;
import com.vivo.upgradelibrary.vivostyledialog.widget.DialogContentView;
import com.vivo.upgradelibrary.vivostyledialog.widget.StyleTarget;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * What every upgrade dialog shares: it fills its views from the dialog data the upgrade mode put
 * in the bridge holder. The data's text map gives each slot a message code: 1 the title, 2 the new
 * version, 21 the size, 22 the patch, 4 the notes' area and 5 the notes, 6 the download's progress
 * (a percentage, not a code), 7 the check box, 9 an install message, 10 an error message, 11, 12
 * and 13 the positive, middle and negative buttons; the data's listeners sit under the same slots.
 */
public abstract class DialogViewUtils implements UpgradeDialogUi {
    public ResultCache resultCache;
    /** The dialog's own view. */
    public View contentView;
    /** The download's progress bar. */
    public DialogContentView dialogContentView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView extraTitleView;
    public TextView extraSubtitleView;
    public TextView descView;
    public TextView extraDescView;
    public TextView installMessageView;
    public TextView errorMessageView;
    public TextView progressTextView;
    public CheckBox checkBox;
    public View buttonLayout;
    public StyleTarget leftButton;
    public StyleTarget labelButton;
    public StyleTarget rightButton;
    public boolean showing;
    /** The views that a dialog of the UI kit hands besides its slots. */
    public TextView titleTextView;
    public TextView neutralButton;
    public TextView negativeButton;
    /** What the version and size line reads out to accessibility services. */
    public String contentDescription;
    /** The progress was focused again and waits to be read out. */
    public boolean announcePending;
    public Runnable progressDescriptionTask;
    /** The host's listener, told of the dialog's data when the dialog is made. */
    public UpgradeModleBuilder.DialogListener dialogListener;
    /** The back key may close the dialog (its data says so). */
    public boolean backKeyUsed;
    /** Dismissing the dialog also ends its activity. */
    public boolean finishActivity = true;
    public int progress;
    public String announceText;
    public boolean needsTimeReset;
    public boolean accessibilityFocused;
    public long lastAnnounceTime;
    public Handler handler;

    /** The theme's own colour (upgrade_color's theme colour), else the library's default blue. */
    public static int getThemeColor() {
        VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
        int fallback = Color.parseColor("#FF456FFF");
        if (activity == null) {
            return fallback;
        }
        TypedArray a = activity.getTheme().obtainStyledAttributes(R.styleable.upgrade_color);
        try {
            return a.getColor(R.styleable.upgrade_color_vivo_upgrade_theme_color, fallback);
        } finally {
            a.recycle();
        }
    }

    public static int getHighlightColor() {
        return getThemeColor();
    }

    public static int getButtonTextColor() {
        return getThemeColor();
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void setButtonText(TextView button, String text) {
        if (button != null) {
            button.setText(text);
        }
    }

    public static void setButtonVisibility(View button, int visibility) {
        setViewVisibility(button, visibility);
    }

    public static void setButtonEnabled(View button, boolean enabled) {
        if (button != null) {
            button.setEnabled(enabled);
        }
    }

    public static void setButtonClickListener(View button, View.OnClickListener listener) {
        if (button != null) {
            button.setOnClickListener(listener);
        }
    }

    /** Keeps a view out of the system's forced dark mode (0) or lets it in (1), from Android 10. */
    public static void setViewNightMode(View view, int mode) {
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.setForceDarkAllowed(mode != 0);
        }
    }

    /** Draws a view's text at the given weight (0 regular, 55 to 75 medium to bold). */
    public static void applyViewStyle(View view, int weight) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(Typeface.create(Typeface.DEFAULT, weight >= 65 ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    public static void setFontWeight(View view, int weight) {
        applyViewStyle(view, weight);
    }

    @Override
    public void updateDialog() {
        ResultCache cache = BridgeRegistry.holder.updateInfo;
        if (cache != null) {
            resultCache = cache;
        }
        if (resultCache == null || contentView == null) {
            return;
        }
        backKeyUsed = resultCache.loaded;
        fillDialogContent();
    }

    @Override
    public void dismissDialog() {
        showing = false;
    }

    @Override
    public void onConfigurationChanged() {
    }

    @Override
    public void onActivityDestroyed(boolean stopQuery) {
        Logger2.debug("BaseDialog", "onActivityDestroyed " + stopQuery);
        showing = false;
    }

    /** The activity goes away for now: the data stays in the holder for the one that comes back. */
    public void saveDialogState() {
        if (resultCache != null) {
            BridgeRegistry.holder.updateInfo = resultCache;
        }
    }

    /** Fills every slot of the dialog data, hiding the parts it does not name. */
    public void fillDialogContent() {
        hideAllViews();
        // A dialog made before its data came stays empty until updateDialog brings the data.
        if (resultCache == null) {
            return;
        }
        HashMap texts = resultCache.intMap;
        if (texts == null) {
            return;
        }
        Map<Integer, Integer> slots = new TreeMap<>(texts);
        int buttons = 0;
        for (Map.Entry<Integer, Integer> entry : slots.entrySet()) {
            Integer slot = entry.getKey();
            Integer code = entry.getValue();
            if (slot == 11 || slot == 12 || slot == 13) {
                buttons++;
                setButtonText(slot, getDialogText(code));
                setButtonListener(slot, (View.OnClickListener) resultCache.cache.get(slot));
            } else if (slot == 6) {
                updateStepState(slot, String.valueOf(code));
            } else {
                updateStepState(slot, resolveDialogText(slot, code));
            }
        }
        fillDialogText(texts);
        if (checkBox != null && slots.containsKey(7) && resultCache.extraMap != null) {
            checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) resultCache.extraMap.get(7));
        }
        adjustDarkMode(buttons >= 3 ? 2 : 1);
    }

    /** Hides every slot's view; the slots of the data show them again. */
    public void hideAllViews() {
        setViewVisibility(titleView, View.GONE);
        setViewVisibility(subtitleView, View.GONE);
        setViewVisibility(extraTitleView, View.GONE);
        setViewVisibility(extraSubtitleView, View.GONE);
        setViewVisibility(descView, View.GONE);
        setViewVisibility(extraDescView, View.GONE);
        setViewVisibility(installMessageView, View.GONE);
        setViewVisibility(errorMessageView, View.GONE);
        setViewVisibility(progressTextView, View.GONE);
        setViewVisibility(checkBox, View.GONE);
        if (dialogContentView != null) {
            setViewVisibility(dialogContentView.getView(), View.GONE);
        }
        hideButtons();
    }

    public void hideButtons() {
        for (StyleTarget button : new StyleTarget[]{leftButton, labelButton, rightButton}) {
            if (button != null) {
                setViewVisibility(button.getView(), View.GONE);
            }
        }
    }

    /** Shows one slot's text in its view. */
    public void updateStepState(Integer step, String text) {
        switch (step) {
            case 1:
                showText(titleView, text);
                break;
            case 2:
                showText(subtitleView, text);
                break;
            case 21:
                showText(extraSubtitleView, text);
                break;
            case 22:
                showText(extraTitleView, text);
                break;
            case 4:
                setViewVisibility(descView, View.VISIBLE);
                break;
            case 5:
                showText(descView, text);
                break;
            case 6:
                updateProgress(TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text));
                break;
            case 7:
                showText(checkBox, text);
                break;
            case 9:
                showText(installMessageView, text);
                break;
            case 10:
                showText(errorMessageView, text);
                break;
            default:
                break;
        }
    }

    private static void showText(TextView view, String text) {
        if (view != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /** The slot's text: the version, size and patch slots put the update's values into theirs. */
    public String resolveDialogText(int slot, Integer code) {
        if (code == null) {
            return "";
        }
        UpgradeModeController controller = ModuleBridge.instance.upgradeMode;
        AppUpdateInfo info = controller == null ? null : controller.getAppupdateInfo();
        if (info != null) {
            switch (slot) {
                case 2:
                    return ExtendUtils.getFormattedResString(code, info.vername);
                case 21:
                    return ExtendUtils.getFormattedResString(code, ExtendUtils.formatSize(info.size));
                case 22:
                    return ExtendUtils.getFormattedResString(code, ExtendUtils.formatSize(info.patchSize));
                default:
                    break;
            }
        }
        return getDialogText(code);
    }

    /** A code's text; code 5 is the update's notes. */
    public String getDialogText(Integer code) {
        if (code != null && code == 5) {
            UpgradeModeController controller = ModuleBridge.instance.upgradeMode;
            return controller == null || controller.getAppupdateInfo() == null
                    ? "" : controller.getAppupdateInfo().description;
        }
        return code == null ? "" : ExtendUtils.getResString(code);
    }

    public void setButtonText(Integer type, String text) {
        StyleTarget button = buttonOf(type);
        if (button != null) {
            setButtonText(button.getTextView(), text);
            setViewVisibility(button.getView(), TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    public void setButtonListener(Integer type, View.OnClickListener listener) {
        StyleTarget button = buttonOf(type);
        if (button != null) {
            setButtonClickListener(button.getView(), listener);
        }
    }

    private StyleTarget buttonOf(Integer type) {
        switch (type) {
            case 11:
                return leftButton;
            case 12:
                return labelButton;
            case 13:
                return rightButton;
            default:
                return null;
        }
    }

    public void setPositiveButtonEnabled(boolean enabled) {
        if (leftButton != null) {
            setButtonEnabled(leftButton.getView(), enabled);
        }
    }

    /** The download's progress, 0 to 100, in the bar and as text. */
    public void updateProgress(int percent) {
        updateProgress(dialogContentView == null ? null : dialogContentView.getView(), progressTextView, String.valueOf(percent));
        recycleAnnounceDownload();
    }

    /** Shows the progress, a number of 0 to 100 as text, in the given bar and text. */
    public void updateProgress(ProgressBar bar, TextView text, String percentText) {
        int percent = TextUtils.isEmpty(percentText) ? 0 : Integer.parseInt(percentText);
        progress = percent;
        announceText = ExtendUtils.getResString(75) + percent + "%";
        if (bar != null) {
            bar.setVisibility(View.VISIBLE);
            bar.setProgress(percent);
        }
        if (text != null) {
            text.setText(percent + "%");
            text.setVisibility(View.VISIBLE);
        }
    }

    /** Shows a view of the host's in the notes' place, with its text as the notes. */
    public void setView(View view, String text) {
        showText(descView, text);
        if (view != null && descView != null && descView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) descView.getParent();
            parent.addView(view, parent.indexOfChild(descView) + 1);
        }
    }

    /** A state of the download for the dialog: 10 lets the positive button work again. */
    public void showMessage(int messageId, String text) {
        if (messageId == 10) {
            setPositiveButtonEnabled(true);
        } else {
            updateStepState(messageId, text);
        }
    }

    /** Reads the progress out to accessibility services. */
    public void announceProgress(View view, String text) {
        if (view != null && !TextUtils.isEmpty(text)) {
            view.announceForAccessibility(text);
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        }
    }

    /** The buttons' layout and the dialog's width for one or two button rows (mode 1 or 2). */
    public void adjustDarkMode(int mode) {
    }

    /**
     * Makes the dialog's window and finds its views, before showDialog shows it; the dialogs that
     * make theirs in showDialog need nothing here.
     */
    public void initDialog() {
    }

    /** Runs before the dialog is made: the activity takes the dialog's theme. */
    public void beforeInitDialog() {
        applyTheme();
    }

    /** Puts the dialog's styles on the activity. */
    public void applyTheme() {
    }

    /** The window of the dialog, once it is made. */
    public Window getDialogWindow() {
        return null;
    }

    /** The version, size and patch texts of the update, from the dialog's texts by slot. */
    public void fillDialogText(HashMap textMap) {
    }

    /** Shows the version, size and patch of the update as one line in the subtitle's place. */
    public void applyDialogText(HashMap textMap, String version, String size, String patch, boolean readOut) {
        StringBuilder line = new StringBuilder(version).append("  ").append(size);
        if (!TextUtils.isEmpty(patch)) {
            line.append("  ").append(patch);
        }
        contentDescription = line.toString();
        showText(subtitleView, contentDescription);
        if (readOut) {
            announceProgress(subtitleView, contentDescription);
        }
    }

    /** Brings the dialog's parts back to the state of a new update before it is filled again. */
    public void refreshDialogState() {
        needsTimeReset = true;
        announcePending = false;
    }

    /** Tells accessibility services that the progress text changed. */
    public void sendProgressAccessibilityEvent() {
        if (progressTextView != null) {
            progressTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /** Reads the download's progress out again while it runs. */
    public void recycleAnnounceDownload() {
    }
}
