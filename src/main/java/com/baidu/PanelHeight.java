package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.oem.VIVOUtils;

public class PanelHeight {
    public static final int MAX_HEIGHT;

    static {
        AppMethodBeat.i(150804);
        // Computed once when the class loads (70 dp through dpToPx), so later display changes do
        // not alter it.
        MAX_HEIGHT = AppInitializer.dpToPx(AppConfig3.getApplication(), 70.0f);
        AppMethodBeat.o(150804);
    }

    public static int getBottomHeight() {
        AppMethodBeat.i(150802);
        if (ImeGlobal.isMiniMapMode() || ImeGlobal.isInSkinMode()) {
            AppMethodBeat.o(150802);
            return 0;
        } else if (!AppConfig3.isPortrait && !VIVOUtils.isPadDevice()) {
            if (ImeGlobal.isPrivacyReady) {
                AppMethodBeat.o(150802);
                return 35;
            }
            AppMethodBeat.o(150802);
            return 0;
        } else {
            // Clamp the stored height to [0, MAX_HEIGHT] and persist the corrected value.
            int dip = AppPrefs.legacyLog.getInt("panel_bottom_height", 0);
            if (dip < 0) {
                saveBottomHeight(0);
                dip = 0;
            }
            // Negatives are corrected first, so the value reaching this check is never below zero.
            if (dip <= MAX_HEIGHT) {
                AppMethodBeat.o(150802);
                return dip;
            }
            saveBottomHeight(MAX_HEIGHT);
            AppMethodBeat.o(150802);
            return MAX_HEIGHT;
        }
    }

    /**
     * Stores the value unchecked; getBottomHeight clamps it on read and rewrites any out-of-range
     * value.
     */
    public static void saveBottomHeight(int height) {
        AppMethodBeat.i(150803);
        AppPrefs.legacyLog.putInt("panel_bottom_height", height).apply();
        AppMethodBeat.o(150803);
    }

    public static int getMinHeight() {
        return 0;
    }

    public static int getMaxHeight() {
        return MAX_HEIGHT;
    }

    /**
     * Extra height above the keys: the panel keeps a height setting only for its bottom
     * (getBottomHeight), so nothing is added on top.
     */
    public static int getTopPadding() {
        return 0;
    }

    /**
     * The height the bottom of the panel takes when it is expanded: the most it may keep
     * ({@link #MAX_HEIGHT}, the bound {@link #getBottomHeight()} clamps to), as used by the
     * settings' expand/collapse, which store it as the bottom height and add it to the candidate
     * width.
     */
    public static int getExtraHeight() {
        return MAX_HEIGHT;
    }
}
