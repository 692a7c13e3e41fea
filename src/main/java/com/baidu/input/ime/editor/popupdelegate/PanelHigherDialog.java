/*
 * Shows a titled dialog with a custom layout that asks whether to raise the keyboard panel, and
 * applies or undoes that choice. Closing stores false under "PANEL_HIGHER" and calls
 * restoreKeyboardHeight; opening stores true and calls applyHigherMode(true). The static helpers
 * compute a pixel offset from the current height mode and, when canUseHigherMode allows it, adjust
 * two persisted values: the bottom height in PanelHeight and the candidate width in
 * CloudBarSettings. The IME service is told to re-layout only when a tracked value actually
 * changed.
 */
package com.baidu.input.ime.editor.popupdelegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.baidu.ClipSettingsUtils;
import com.baidu.PrefsHolder;
import com.baidu.DialogBuilder;
import com.baidu.input_vivo.R;
import com.baidu.ImeGlobal;
import com.baidu.CloudBarSettings;
import com.baidu.AppCore;
import com.baidu.PanelHeight;
import com.baidu.DensityUtils3;
import com.baidu.input.oem.VIVOUtils;

public class PanelHigherDialog {
    /**
     * Created with WRAP_CONTENT in the constructor and fully configured by setupDialog before any
     * caller can reach it.
     */
    public final DialogBuilder dialogBuilder;

    public PanelHigherDialog(Context context) {
        this.dialogBuilder = new DialogBuilder(context, ViewGroup.LayoutParams.WRAP_CONTENT);
        setupDialog();
    }

    public final void setupDialog() {
        dialogBuilder.setTitleRes(R.string.panel_higher_mode);
        dialogBuilder.setCustomView(
                LayoutInflater.from(dialogBuilder.getContext()).inflate(R.layout.panel_higher_view,
                        null, false));
        dialogBuilder.setNegativeButtonText(getCloseText(),
                (dialog, which) -> {
                    // The preference is written even when canUseHigherMode is false, so the stored
                    // choice can differ from the applied layout.
                    PrefsHolder.appPrefs.putBoolean("PANEL_HIGHER", false).apply();
                    restoreKeyboardHeight();
                });
        dialogBuilder.setPositiveButtonText(getOpenText(),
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
     * Large mode is checked first, so it wins if medium is also reported. Callers cast the result
     * to int, which drops the fraction.
     */
    public static float getPanelHeight() {
        if (ClipSettingsUtils.isLargeHeightMode()) {
            return DensityUtils3.dpToPx(31.10f);
        } else if (ClipSettingsUtils.isMediumHeightMode()) {
            return DensityUtils3.dpToPx(23.00f);
        }
        return DensityUtils3.dpToPx(17.00f);
    }

    /**
     * Only tablets or large height mode qualify, and never while the keyboard is
     * compact.
     */
    public static boolean canUseHigherMode() {
        if (VIVOUtils.isPadDevice() || ClipSettingsUtils.isLargeHeightMode()) {
            if (!ImeGlobal.isCompactMode()) {
                return true;
            }
        }
        return false;
    }

    public static void restoreKeyboardHeight() {
        if (!canUseHigherMode()) {
            return;
        }
        int offset = (int) getPanelHeight();
        boolean heightChanged = false;
        // Only a positive bottom height is reset, so a zero or negative value is left as is.
        if (PanelHeight.getBottomHeight() > 0) {
            PanelHeight.saveBottomHeight(0);
            heightChanged = true;
        }
        // The offset is subtracted only when the width is at least the offset, so this path never
        // makes it negative. For example, with an offset of 50 px, a width of 60 becomes 10 and a
        // width of 30 stays. It is skipped entirely when "pref_key_mini_move" is true.
        if (CloudBarSettings.getCandidateWidth() >= offset && !PrefsHolder.userPrefs
                .getBoolean("pref_key_mini_move", false)) {
            CloudBarSettings.saveCandidateWidth(CloudBarSettings.getCandidateWidth() - offset);
            heightChanged = true;
        }
        if (heightChanged) {
            ImeGlobal.imeService.onKeyboardHeightChanged();
        }
    }

    public static void applyHigherMode(boolean higher) {
        if (!canUseHigherMode()) {
            return;
        }
        final int offset = (int) getPanelHeight();
        boolean heightChanged = false;
        if (higher) {
            // In adjust mode the bottom height is forced to the offset whenever it differs,
            // instead of only when it is unset. The early return keeps the non-adjust rules below
            // from also running.
            if (ClipSettingsUtils.isAdjustSupported() && ClipSettingsUtils.isAdjustEnabled()) {
                if (PanelHeight.getBottomHeight() != offset && AppCore.heightLocked <= 0) {
                    PanelHeight.saveBottomHeight(offset);
                    heightChanged = true;
                }
                // The width is raised only from zero or below, so a width w ≤ 0 becomes offset +
                // w.
                if (CloudBarSettings.getCandidateWidth() <= 0
                        && PrefsHolder.userPrefs.getBoolean("pref_key_mini_move", false)
                        == false) {
                    CloudBarSettings.saveCandidateWidth(offset + CloudBarSettings.getCandidateWidth());
                    heightChanged = true;
                }
                if (heightChanged) {
                    ImeGlobal.imeService.onKeyboardHeightChanged();
                }
                return;
            }
            // Without adjust mode, the bottom height is set only if it is unset (≤ 0) and
            // heightLocked is not positive.
            if (PanelHeight.getBottomHeight() <= 0 && AppCore.heightLocked <= 0) {
                PanelHeight.saveBottomHeight(offset);
                heightChanged = true;
            }
            if (CloudBarSettings.getCandidateWidth() <= 0 && PrefsHolder.userPrefs
                    .getBoolean("pref_key_mini_move", false) == false) {
                CloudBarSettings.saveCandidateWidth(offset + CloudBarSettings.getCandidateWidth());
                heightChanged = true;
            }
        } else {
            // When adjust mode is off, lowering changes nothing.
            if (ClipSettingsUtils.isAdjustSupported() && ClipSettingsUtils.isAdjustEnabled()) {
                // The floor is 0, or 21 dp in medium height mode.
                int min = 0;
                if (ClipSettingsUtils.isMediumHeightMode()) {
                    min = DensityUtils3.dpToPx(21.00f);
                }
                // Only the bottom height decides whether listeners are notified. The candidate
                // width update below never sets the flag.
                if (PanelHeight.getBottomHeight() != min) {
                    heightChanged = true;
                }
                PanelHeight.saveBottomHeight(min);
                final int moveOffset = CloudBarSettings.getCandidateWidth();
                // With offset 50, a width of 70 becomes 20, while a width of 30 is replaced by
                // min.
                if (moveOffset >= offset) {
                    CloudBarSettings.saveCandidateWidth(moveOffset - offset);
                } else {
                    CloudBarSettings.saveCandidateWidth(min);
                }
            }
        }
        if (heightChanged) {
            ImeGlobal.imeService.onKeyboardHeightChanged();
        }
    }

}
