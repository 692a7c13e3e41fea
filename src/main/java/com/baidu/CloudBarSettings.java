/*
 * Reads and writes the mini keyboard's stored bounds in the AppPrefs.legacyLog store: start
 * position, end limit, candidate width, height, scale and layout side. getPrefKey picks the keys,
 * and fold devices get a separate set. Position, limit and candidate width go through
 * DensityUtils.encode before each put and DensityUtils.decode after each get, so callers work with
 * decoded values. Defaults come from the display size and a layout mode through getOffsetByMode
 * and getOffsetLimit: mode 1 starts at 0 and mode 2 ends at the screen width. getLayoutMode,
 * applyCandSize and saveLayout read and rewrite these values together, and initDefaults seeds them
 * from older config values.
 */
package com.baidu;

import com.baidu.input.oem.VIVOUtils;

/**
 * Persisted layout bounds for the mini keyboard. Fold devices use separate keys. Values are
 * encoded with DensityUtils before they are written and decoded when read.
 */
public class CloudBarSettings {
    /**
     * defaultSize must already be encoded, because whatever the get returns, stored value or
     * default, is decoded.
     */
    public static int loadPositionY(int defaultSize) {
        return DensityUtils.decode(AppPrefs.legacyLog.getInt(getPrefKey(UI_POSITION_Y),
                defaultSize));
    }

    /**
     * Encodes so the value matches the decode that loadPositionY applies when reading it back.
     */
    public static void savePositionY(int positionY) {
        positionY = DensityUtils.encode(positionY);
        AppPrefs.legacyLog.putInt(getPrefKey(UI_POSITION_Y), positionY).apply();
    }

    public static int getPositionY() {
        // The default is encoded first because loadPositionY decodes the default too when nothing
        // is stored.
        int defaultValue = DensityUtils.encode(getDefaultOffsetY());
        return loadPositionY(defaultValue);
    }

    public static int getDefaultOffsetY() {
        // Mode 1 gives 0; any other mode gives the ratio-scaled base size, e.g. portrait width
        // 1080 on a non-fold device gives 0.2 * 1080 = 216.
        int defaultValue = getOffsetByMode(ImeGlobal.miniMapMode);

        return defaultValue;
    }

    public static int getScreenWidth() {
        return AppConfig3.displayWidth;
    }

    public static float getRatio() {
        return VIVOUtils.isFoldDevice() ? RATIO_VIVO : RATIO;
    }

    public static int getScaledLimit() {
        // The cast truncates toward zero, e.g. 0.4 * 1080 = 432 on a fold device.
        return (int) (getRatio() * getBaseSize());
    }

    public static int getDefaultOffset() {
        return getOffsetLimit(ImeGlobal.miniMapMode);
    }

    public static int getDefaultScale() {
        VIVOUtils.isFoldDevice();
        return 71;
    }

    public static float getMinRatio() {
        return VIVOUtils.isFoldDevice() ? MIN_RATIO_VIVO : MIN_RATIO;
    }

    public static int getDefaultHeight() {
        if (VIVOUtils.isFoldDevice()) {
            return DEFAULT_HEIGHT_VIVO;
        } else {
            return DEFAULT_HEIGHT;
        }
    }

    public static int getFallbackHeight() {
        if (VIVOUtils.isFoldDevice()) {
            return FALLBACK_HEIGHT_VIVO;
        } else {
            return FALLBACK_HEIGHT;
        }
    }

    public static int getOffsetByMode(int mode) {
        if (mode == 1) {
            return 0;
        } else {
            return getScaledLimit();
        }
    }

    /**
     * In mode 1 the end limit leaves the ratio share free on the far side: base size 1080 with
     * ratio 0.2 gives (1 - 0.2) * 1080 = 864. Other modes use the full display width.
     */
    public static int getOffsetLimit(int mode) {
        int baseScreenSize = getBaseSize();

        if (mode == 1) {
            return (int) ((1.0f - (getRatio())) * baseScreenSize);
        } else {
            return getScreenWidth();
        }
    }

    public static int getStoredLimit() {
        // Same encode-then-load pattern as getPositionY, applied to the end limit.
        int defaultLimit = getDefaultOffset();
        defaultLimit = DensityUtils.encode(defaultLimit);
        return loadClampedLimit(defaultLimit);
    }

    /**
     * defaultWidth must be encoded. The decoded result is capped, so a stored value larger than
     * the current display width comes back as that width.
     */
    public static int loadClampedLimit(int defaultWidth) {
        int width = DensityUtils.decode(AppPrefs.legacyLog.getInt(getPrefKey(UI_WIDTH),
                defaultWidth));
        // 最多选择到窗口的宽度
        if (width > getScreenWidth()) {
            width = getScreenWidth();
        }
        return width;
    }

    /**
     * Stored without a cap; the cap is applied only when the value is read through
     * loadClampedLimit.
     */
    public static void saveLimit(int width) {
        width = DensityUtils.encode(width);
        AppPrefs.legacyLog.putInt(getPrefKey(UI_WIDTH), width).apply();
	}

    public static int getCandidateWidth() {
        // Defaults to 0 before decoding when no width is stored.
        int x = AppPrefs.legacyLog.getInt(getPrefKey(CANDIDATE_WIDTH), 0);
        return DensityUtils.decode(x);
    }

    public static void saveCandidateWidth(int width) {
        width = DensityUtils.encode(width);
        AppPrefs.legacyLog.putInt(getPrefKey(CANDIDATE_WIDTH), width).apply();
    }

    public static int getCloudBarHeight() {
        // The height is stored as a float, then cast to int and decoded; a result of 0 or less
        // triggers the computed fallback below.
        int height = DensityUtils.decode((int) AppPrefs.legacyLog.getFloat(getPrefKey(CANDIDATE_HEIGHT), 0));
        if (height <= 0) {
            // With no key map params, the non-positive value is returned as it is.
            KeyMapParams appCfg = SettingsManager2.getKeyMapParams();
            if (appCfg != null) {
                CandidateRegion keyInfo = appCfg.getKeyInfo();
                CandLayout candLayout = appCfg.getLayout();
                float scale = AppConfig3.computeDensity(candLayout.bounds.width(),
                        AppConfig3.isPortrait);
                // Equal values give a factor of 1; otherwise the factor is baseSize over the
                // layout density, e.g. 3 over 2 gives 1.5.
                if (scale == AppConfig3.baseSize) {
                    scale = 1.f;
                } else {
                    scale = AppConfig3.baseSize / scale;
                }
                // The extra 1.25 makes a factor of 1 become 1.25.
                scale = scale * 1.25f;
                if (keyInfo != null) {
                    // Example: candidate layout height 100 and key region height 40 with factor
                    // 1.25 give round(125) + round(50) = 175. The result goes to config key 2510,
                    // not to the height preference.
                    height = Math.round(candLayout.bounds.height() * scale) + Math.round(keyInfo.bounds.height() * scale);
                    ImeGlobal.abTestConfig.putInt(2510, height);
                }
            }
        }
        return height;
    }

    public static float getScale() {
        // -1 is the "not stored" marker, which routes the read to config key 2504.
        float scale = AppPrefs.legacyLog.getFloat(getPrefKey(CANDIDATE_SCALE), -1);
        if (scale == -1) {
            // Config 2504 holds the scale times 100, so 7500 reads as 75.0.
            float stored = ImeGlobal.abTestConfig.getInt(2504);
            // Values at or below 100, or at or above 10000, are rejected: the config is reset to
            // 7100 and 71 is returned.
            if (stored <= 100 || stored >= 10000) {
                ImeGlobal.abTestConfig.putInt(2504, 7100);
                return 71.0f;
            }
            return stored / 100f;
        }
        return scale;
    }

    public static void saveScale(float scale) {
        // Writes both copies so the fallback in getScale agrees with the preference; the int is
        // truncated, so 71.5 becomes 7150.
        ImeGlobal.abTestConfig.putInt(2504, (int) (PERCENT_1 * scale));
        AppPrefs.legacyLog.putFloat(getPrefKey(CANDIDATE_SCALE), scale).apply();
    }

    // 将原有数据保存至新的sp中
    public static final void initDefaults() {
        // Runs only in mini map mode, and only while both the stored position and the stored limit
        // read back as 0. It derives them from the signed byte at config 68, and a 0 there is
        // first replaced by 71.
        if (ImeGlobal.miniMapMode > 0 && getPositionY() == 0
                && getStoredLimit() == 0) {
            byte radio = ImeGlobal.abTestConfig.getByte(68);
            if (radio == 0) {
                ImeGlobal.abTestConfig.setDefault(68, 71);
                radio = 71;
            }

            // The sign picks the side: negative selects mode 1 and positive selects mode 2. The
            // magnitude is kept as a percentage in isChineseLocale.
            if (radio < 0) {
                ImeGlobal.setMiniMapMode((byte) 1);
                ImeGlobal.isChineseLocale = 0 - radio;
            } else {
                ImeGlobal.setMiniMapMode((byte) 2);
                ImeGlobal.isChineseLocale = radio;
            }

            // The percentage is clamped to 63..79, so a stored 90 becomes 79.
            if (ImeGlobal.isChineseLocale < 63) {
                ImeGlobal.isChineseLocale = 63;
            } else if (ImeGlobal.isChineseLocale > 79) {
                ImeGlobal.isChineseLocale = 79;
            }

            // The switch reads ImeGlobal.miniMapMode after the setMiniMapMode call above.
            switch (ImeGlobal.miniMapMode) {
                case 1:
                    ImeGlobal.candidateMarginStart = ImeGlobal.keyboardOffset;
                    // Example: displayWidth 1080, percentage 71 and keyboardOffset 0 give 76680 /
                    // 100 = 766 in integer division, so the end is at 766.
                    ImeGlobal.candidateMarginEnd =
                            (short) (AppConfig3.displayWidth * ImeGlobal.isChineseLocale / 100
                                    + ImeGlobal.candidateMarginStart);
                    AppPrefs.legacyLog.putInt(
                            getPrefKey(CURRENT_LAYOUT),
                            1
                    ).apply();
                    break;
                case 2:
                    // Mode 2 anchors the end at minHeight minus the keyboard offset and places the
                    // start the same percentage of the width before it.
                    ImeGlobal.candidateMarginEnd =
                            (short) (AppConfig3.minHeight - ImeGlobal.keyboardOffset);
                    ImeGlobal.candidateMarginStart =
                            (short) (ImeGlobal.candidateMarginEnd
                                    - AppConfig3.displayWidth * ImeGlobal.isChineseLocale
                                        / 100);
                    AppPrefs.legacyLog.putInt(
                            getPrefKey(CURRENT_LAYOUT),
                            2
                    ).apply();
                    break;
                default:
                    ImeGlobal.candidateMarginStart = 0;
                    ImeGlobal.candidateMarginEnd = AppConfig3.minHeight;
                    break;
            }

            // Both bounds go through the encoding setters, so later reads decode them the same way
            // as values saved elsewhere.
            savePositionY(ImeGlobal.candidateMarginStart);

            saveLimit(ImeGlobal.candidateMarginEnd);
        }
    }

    public static void saveLayoutMode(int layoutMode) {
        AppPrefs.legacyLog.putInt(getPrefKey(CURRENT_LAYOUT), layoutMode).apply();
    }

    public static byte getLayoutMode() {
        // -1 means no layout is stored, and the value then comes from config key 2496.
        byte layout = (byte) AppPrefs.legacyLog.getInt(getPrefKey(CURRENT_LAYOUT), -1);
        if (layout == -1) {
            layout = ImeGlobal.abTestConfig.getByte(2496);
        }

        // Example: width 1080 gives a minimum of 0.09 * 1080 = 97.2.
        float minSize = getMinRatio() * AppConfig3.displayWidth;
        // The defaults are encoded because loadPositionY and loadClampedLimit decode what they
        // read.
        int offsetStart = DensityUtils.encode(getOffsetByMode(layout));
        int offsetEnd = DensityUtils.encode(getOffsetLimit(layout));

        // switch to the other side when the stored bounds leave too little room
        if (layout == 2 && loadPositionY(offsetStart) < minSize)
            saveLayoutMode(layout = 1);
        else if (layout == 1 && AppConfig3.displayWidth - loadClampedLimit(offsetEnd) < minSize)
            saveLayoutMode(layout = 2);
        return layout;
    }

    public static void applyLayoutMode(int layout) {
        // Layout 0 turns single-hand off. Any other layout resizes through applyCandSize and, in
        // skin mode, sends action 61441. Both paths then set the enabled flag and
        // cachedKeyboardType.
        if (layout == 0) {
            FastSingleManager.getInstance().singleHandEnabled = false;
        } else {
            applyCandSize(layout);

            if (ImeGlobal.isInSkinMode()) {
                ImeGlobal.imeService.commandDispatcher.onAction(61441);
            }
        }
        ImeGlobal.isEnabledFlag = true;

        ImeGlobal.cachedKeyboardType = 3;

    }

    public static void applyCandSize(int layout) {
        FastSingleManager.getInstance().singleHandEnabled = true;

        // getLayoutMode may itself switch and save the mode before this comparison.
        int mode = getLayoutMode();
        if (mode != layout) {
            // On a side change the bounds are mirrored across the base size. Example: base 1080,
            // start 216 and limit 1000 give a new start of 80 and a new end of 864; candidate
            // width and scale are kept.
            int pos = getBaseSize() - getStoredLimit();
            int width = getBaseSize() - getPositionY();
            int candWidth = getCandidateWidth();
            saveLayout(pos, getScale(), width, candWidth);
        }

        // 更新布局值
        saveLayoutMode(layout);
    }

    public static void saveLayout(int pos, float scale, int width, int candSize) {
        // Clamps before writing: a negative candidate size or position becomes 0, and a width
        // above the base size becomes the base size.
        if (candSize < 0) candSize = 0;
        if (pos < 0) pos = 0;
        if (width > getBaseSize()) width = getBaseSize();
        if (scale > 7900) scale = 79;

        // 更新保存的布局值
        savePositionY(pos);
        saveLimit(width);
        saveCandidateWidth(candSize);
        saveScale(scale);
    }

    public static short getBaseSize() {
        // The display width in portrait and the display height otherwise.
        return AppConfig3.isPortrait ? AppConfig3.displayWidth : AppConfig3.displayHeight ;
    }

    public static int getScreenWidthValue() {
        return AppConfig3.displayWidth;
    }

    public static String getLayoutSummary() {
        // Builds four '|'-separated rounded percentages: start position of the width, scale times
        // height over the display height, width beyond the end limit, and candidate width over the
        // display height. Adding 0.5 before the cast rounds non-negative values to the nearest
        // integer, e.g. 216 of 1080 gives 20.
        return (int) (getPositionY() * 100.0 / AppConfig3.displayWidth + 0.5) + "|"
                + (int) (getScale() * getCloudBarHeight() / AppConfig3.displayHeight + 0.5) + "|"
                + (int) (100 - getStoredLimit() * 100.0 / AppConfig3.displayWidth + 0.5) + "|"
                + (int) (getCandidateWidth() * 100.0 / AppConfig3.displayHeight + 0.5);
    }

    public static boolean shouldUseVivoLayout() {
        // True only on fold devices outside float mode, and then either in skin mode while
        // unfolded or on a wide screen, since && binds tighter than ||.
        return VIVOUtils.isFoldDevice() && !ImeGlobal.isFloatMode()
                && (ImeGlobal.isInSkinMode() && ImeGlobal.isUnfolded() || ImeGlobal.isWideScreen());
    }

    public static String getPrefKey(byte type) {
        // Each type maps to one key for fold devices and another for other devices, so the two
        // sets of bounds never overwrite each other. A type outside the listed constants yields
        // null.
        boolean isVIP = VIVOUtils.isFoldDevice();

        String key = null;

        switch (type) {
            case UI_POSITION_Y:
                key = isVIP ? "mini_fold_left_new" : "mini_left_new";
                break;
            case CANDIDATE_WIDTH:
                key = isVIP ? "mini_fold_bottom_new" : "mini_bottom_new";
                break;
            case UI_WIDTH:
                key = isVIP ? "mini_fold_right_new" : "mini_right_new";
                break;
            case CANDIDATE_HEIGHT:
                key = isVIP ? "mini_fold_max_height" : "mini_maxheight";
                break;
            case CANDIDATE_SCALE:
                key = isVIP ? "mini_fold_height_new" : "mini_height_new";
                break;
            case CURRENT_LAYOUT:
                key = isVIP ? "mini_fold_layout" : "mini_layout";
                break;
            default:
                break;
        }

        return key;
    }

    /**
     * Setting types accepted by getPrefKey.
     */
    private static final byte UI_POSITION_Y = 0;
    private static final byte CANDIDATE_WIDTH = 1;
    private static final byte UI_WIDTH = 2;
    private static final byte CANDIDATE_HEIGHT = 3;
    private static final byte CANDIDATE_SCALE = 4;
    private static final byte CURRENT_LAYOUT = 5;

    /**
     * Factor between the float scale and the int kept at config key 2504.
     */
    private static final int PERCENT_1 = 100;
    private static final float RATIO = 0.2f;
    private static final float RATIO_VIVO = 0.4f;
    private static final float MIN_RATIO = 0.09f;
    private static final float MIN_RATIO_VIVO = 0.09f;
    private static final int DEFAULT_HEIGHT = 89;
    private static final int DEFAULT_HEIGHT_VIVO = 60;
    private static final int FALLBACK_HEIGHT = 63;
    private static final int FALLBACK_HEIGHT_VIVO = 40;
}
