package com.baidu.input.ime.editor.popupdelegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.baidu.ClipSettingsUtils;
import com.baidu.PrefsHolder;
import com.baidu.input.dialog.compose.ComposeDialogBuilder;
import com.baidu.input_vivo.R;
import com.baidu.HigherModeChecker;
import com.baidu.KeyboardMetrics;
import com.baidu.AppCore;
import com.baidu.PanelHeight;
import com.baidu.ScreenUtils;
import com.baidu.AppContext;

/**
 * Both buttons persist the choice under "PANEL_HIGHER" before changing the keyboard height.
 */
public class PanelHigherDialog {
    public final ComposeDialogBuilder dialogBuilder;

    public PanelHigherDialog(Context context) {
        this.dialogBuilder = new ComposeDialogBuilder(context, ViewGroup.LayoutParams.WRAP_CONTENT);
        setupDialog();
    }

    public final void setupDialog() {
        dialogBuilder.setTitle(R.string.panel_higher_mode);
        dialogBuilder.setView2(
                LayoutInflater.from(dialogBuilder.getContext()).inflate(R.layout.panel_higher_view,
                        null, false));
        dialogBuilder.setNegativeButton(getCloseText(),
                (dialog, which) -> {
                    PrefsHolder.appPrefs.putBoolean("PANEL_HIGHER", false).apply();
                    restoreKeyboardHeight();
                });
        dialogBuilder.setPositiveButton(getOpenText(),
                (dialog1, which) -> {
                    PrefsHolder.appPrefs.putBoolean("PANEL_HIGHER", true).apply();
                    applyHigherMode(true);
                });
    }

    public final String getCloseText() {
        return dialogBuilder.getContext().getString(R.string.close_temporarily);
    }

    public final String getOpenText() {
        return dialogBuilder.getContext().getString(R.string.open_immediately);
    }

    /**
     * Extra height in pixels by height mode: 31.10 dp large, 23.00 dp medium, 17.00 dp otherwise.
     * Callers cast to int, which truncates, e.g. 42.5 px becomes 42.
     */
    public static float getPanelHeight() {
        if (ClipSettingsUtils.isLargeHeightMode()) {
            return ScreenUtils.dpToPx(31.10f);
        } else if (ClipSettingsUtils.isMediumHeightMode()) {
            return ScreenUtils.dpToPx(23.00f);
        }
        return ScreenUtils.dpToPx(17.00f);
    }

    /**
     * Only tablets or large height mode qualify, and never while HigherModeChecker reports a
     * block.
     */
    public static boolean canUseHigherMode() {
        if (AppContext.isTablet || ClipSettingsUtils.isLargeHeightMode()) {
            if (!HigherModeChecker.isBlocked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The offset is taken back out of the move offset only when at least that much is present, so
     * it never goes negative. Listeners are notified only on a real change.
     */
    public static void restoreKeyboardHeight() {
        if (!canUseHigherMode()) {
            return;
        }
        int offset = (int) getPanelHeight();
        boolean heightChanged = false;
        if (PanelHeight.getHeight() > 0) {
            PanelHeight.setHeight(0);
            heightChanged = true;
        }
        if (KeyboardMetrics.getMoveOffset() >= offset && !PrefsHolder.userPrefs
                .getBoolean("pref_key_mini_move", true)) {
            KeyboardMetrics.setMoveOffset(KeyboardMetrics.getMoveOffset() - offset);
            heightChanged = true;
        }
        if (heightChanged) {
            AppCore.ime.onKeyboardHeightChanged();
        }
    }

    public static void applyHigherMode(boolean higher) {
        if (!canUseHigherMode()) {
            return;
        }
        final int offset = (int) getPanelHeight();
        boolean heightChanged = false;
        if (higher) {
            if (ClipSettingsUtils.isAdjustSupported() && ClipSettingsUtils.isAdjustEnabled()) {
                // No panel height is applied while heightLocked is positive.
                if (PanelHeight.getHeight() != offset && AppCore.heightLocked <= 0) {
                    PanelHeight.setHeight(offset);
                    heightChanged = true;
                }
                // The offset is added only when the keyboard is not already moved up, so repeated
                // calls do not stack.
                if (KeyboardMetrics.getMoveOffset() <= 0
                        && PrefsHolder.userPrefs.getBoolean("pref_key_mini_move", false)
                        == false) {
                    KeyboardMetrics.setMoveOffset(offset + KeyboardMetrics.getMoveOffset());
                    heightChanged = true;
                }
                if (heightChanged) {
                    AppCore.ime.onKeyboardHeightChanged();
                }
                // This path notifies on its own and returns, skipping the shared check below.
                return;
            }
            // Without adjust support, an existing panel height is left untouched.
            if (PanelHeight.getHeight() <= 0 && AppCore.heightLocked <= 0) {
                PanelHeight.setHeight(offset);
                heightChanged = true;
            }
            if (KeyboardMetrics.getMoveOffset() <= 0 && PrefsHolder.userPrefs
                    .getBoolean("pref_key_mini_move", false) == false) {
                KeyboardMetrics.setMoveOffset(offset + KeyboardMetrics.getMoveOffset());
                heightChanged = true;
            }
        } else {
            if (ClipSettingsUtils.isAdjustSupported() && ClipSettingsUtils.isAdjustEnabled()) {
                // Medium height mode keeps a 21 dp floor instead of zero.
                int min = 0;
                if (ClipSettingsUtils.isMediumHeightMode()) {
                    min = (int) ScreenUtils.dpToPx(21.00f);
                }
                // The height is always set, but only a changed value triggers the notification;
                // move offset changes here never do.
                if (PanelHeight.getHeight() != min) {
                    heightChanged = true;
                }
                PanelHeight.setHeight(min);
                final int moveOffset = KeyboardMetrics.getMoveOffset();
                if (moveOffset >= offset) {
                    KeyboardMetrics.setMoveOffset(moveOffset - offset);
                } else {
                    KeyboardMetrics.setMoveOffset(min);
                }
            }
        }
        if (heightChanged) {
            AppCore.ime.onKeyboardHeightChanged();
        }
    }

}
