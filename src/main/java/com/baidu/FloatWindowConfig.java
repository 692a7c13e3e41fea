/*
 * Persists the floating window's opacity, auto-opacity flag, fixed flag and its left, top, right
 * and height values in AppPrefs.legacyLog, with separate keys for portrait, landscape and fold
 * screens. Setters clamp against AppConfig3's display size and write through
 * DensityUtils.toStoredValue. The left, right, top and height getters first call
 * initializeDefaults, which seeds all four positions through resetAllPositions when none are
 * stored yet. They then replace out-of-range values with defaults, mostly from resetPosition.
 * getStateKey reads the stored positions for a given orientation back as percentages of the
 * screen.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.PreferenceKeys;

public class FloatWindowConfig implements FloatPositionStore {
    @Override
    public void setAlphaValue(int alpha) {
        AppMethodBeat.i(134349);
        // getAlphaPrefKey(5) picks the opacity key for the current fold state, so fold and normal
        // screens keep separate values.
        AppPrefs.legacyLog.putInt(getAlphaPrefKey(5), alpha).apply();
        AppMethodBeat.o(134349);
    }

    @Override
    public int getAlphaValue() {
        AppMethodBeat.i(134347);
        // Defaults to 255 when nothing has been stored under the current key.
        int alpha = AppPrefs.legacyLog.getInt(getAlphaPrefKey(5), 255);
        AppMethodBeat.o(134347);
        return alpha;
    }

    @Override
    public void setAutoAlpha(boolean autoAlpha) {
        AppMethodBeat.i(134346);
        // Type 4 selects the auto-alpha key, which has the same fold-screen split as the opacity
        // value.
        AppPrefs.legacyLog.putBoolean(getAlphaPrefKey(4), autoAlpha).apply();
        AppMethodBeat.o(134346);
    }

    @Override
    public boolean isAutoAlpha() {
        AppMethodBeat.i(134344);
        boolean autoAlpha = AppPrefs.legacyLog.getBoolean(getAlphaPrefKey(4), false);
        AppMethodBeat.o(134344);
        return autoAlpha;
    }

    @Override
    public void setSomeFlag(boolean enabled) {
        AppMethodBeat.i(134360);
        // isFixed reads the same key 205, so it reports what was written here; saveFloatStat also
        // records the value under a multi-window or a normal key.
        AppPrefs.legacyLog.putBoolean(PreferenceKeys.getInstance().getKey(205), enabled).apply();
        saveFloatStat(enabled);
        AppMethodBeat.o(134360);
    }

    @Override
    public boolean isFixed() {
        AppMethodBeat.i(134364);
        boolean enabled = AppPrefs.legacyLog.getBoolean(PreferenceKeys.getInstance().getKey(205), false);
        AppMethodBeat.o(134364);
        return enabled;
    }

    /**
     * Maps 4 to the auto-alpha key and 5 to the opacity key, using literal keys on fold screens
     * and PreferenceKeys entries otherwise; any other type returns null.
     */
    public static String getAlphaPrefKey(int type) {
        AppMethodBeat.i(134315);
        boolean fold = VIVOUtils.isFoldScreen();
        String key;
        if (type == 4) {
            key = fold ? "hw_fold_is_auto_alpha" : PreferenceKeys.getInstance().getKey(206);
        } else if (type != 5) {
            key = null;
        } else {
            key = fold ? "hw_fold_alpha" : PreferenceKeys.getInstance().getKey(207);
        }
        AppMethodBeat.o(134315);
        return key;
    }

    public static void saveFloatStat(boolean enabled) {
        AppMethodBeat.i(134357);
        // The multi-window flag decides which of the two keys receives the value; the other key is
        // left unchanged.
        if (VIVOUtils.isMultiWindow) {
            AppPrefs.legacyLog.putBoolean("hw_float_multiwin_stat", enabled).apply();
        } else {
            AppPrefs.legacyLog.putBoolean("hw_float_normal_stat", enabled).apply();
        }
        AppMethodBeat.o(134357);
    }

    @Override
    public void setLeft(int left) {
        AppMethodBeat.i(134321);
        // Clamps to 0..displayWidth before conversion; for example -20 stores 0, and 5000 on a
        // 1080-wide display stores 1080.
        if (left < 0) {
            left = 0;
        } else {
            short maxLeft = AppConfig3.displayWidth;
            if (left > maxLeft) {
                left = maxLeft;
            }
        }
        // Position code 0 is the left edge for the current orientation and fold state.
        AppPrefs.legacyLog.putInt(getPositionKey((byte) 0), DensityUtils.toStoredValue(left)).apply();
        AppMethodBeat.o(134321);
    }

    @Override
    public int getLeft() {
        AppMethodBeat.i(134313);
        initializeDefaults();
        // A missing key reads as 0; a negative value is replaced by resetPosition's default, which
        // is also written and is returned before conversion.
        int left = DensityUtils.fromStoredValue(AppPrefs.legacyLog.getInt(getPositionKey((byte) 0), 0));
        int result = left < 0 ? resetPosition(getPositionKey((byte) 0), false) : left;
        AppMethodBeat.o(134313);
        return result;
    }

    @Override
    public void setRight(int right) {
        AppMethodBeat.i(134330);
        int clamped;
        short maxRight = AppConfig3.displayWidth;
        // Caps at displayWidth; values at or below zero are replaced on read by getRight.
        if (right > maxRight) {
            clamped = maxRight;
        } else {
            clamped = right;
        }
        AppPrefs.legacyLog.putInt(getPositionKey((byte) 2), DensityUtils.toStoredValue(clamped)).apply();
        AppMethodBeat.o(134330);
    }

    @Override
    public int getRight() {
        AppMethodBeat.i(134329);
        initializeDefaults();
        int right = DensityUtils.fromStoredValue(AppPrefs.legacyLog.getInt(getPositionKey((byte) 2), 0));
        short maxRight = AppConfig3.displayWidth;
        // A value beyond the display width is capped for this read only and not rewritten; zero or
        // below falls back to the default, which resetPosition does store.
        if (right > maxRight) {
            right = maxRight;
        } else if (right <= 0) {
            right = resetPosition(getPositionKey((byte) 2), false);
        }
        AppMethodBeat.o(134329);
        return right;
    }

    @Override
    public void setTop(float top) {
        AppMethodBeat.i(134327);
        float clamped;
        short maxTop = AppConfig3.displayHeight;
        if (top > maxTop) {
            clamped = maxTop;
        } else {
            clamped = top;
        }
        // The top is stored multiplied by ten, keeping one decimal of the float.
        AppPrefs.legacyLog.putInt(getPositionKey((byte) 1), DensityUtils.toStoredValue(clamped * 10.0f)).apply();
        AppMethodBeat.o(134327);
    }

    @Override
    public int getTop() {
        AppMethodBeat.i(134325);
        initializeDefaults();
        // Division by 10.0f undoes setTop's scaling before the value is converted back.
        int top = DensityUtils.fromStoredValue(AppPrefs.legacyLog.getInt(getPositionKey((byte) 1), 0) / 10.0f);
        // With nothing stored, or a non-positive value, the window starts at half the display
        // height, e.g. 1000 on a 2000-high display, and that value is saved.
        if (top <= 0) {
            top = AppConfig3.displayHeight / 2;
            setTop(top);
        }
        short maxTop = AppConfig3.displayHeight;
        // The result is then kept between screenWidthBase plus statusBarHeight and displayHeight;
        // each correction is written back through setTop so later reads agree.
        if (top >= maxTop) {
            setTop(maxTop);
            top = maxTop;
        } else if (top <= ImeGlobal.screenWidthBase + ImeGlobal.statusBarHeight) {
            top = ImeGlobal.screenWidthBase + ImeGlobal.statusBarHeight;
            setTop(top);
        }
        AppMethodBeat.o(134325);
        return top;
    }

    @Override
    public void setHeight(float height) {
        AppMethodBeat.i(134335);
        // Height is stored as a truncated int with no density conversion, unlike left, right and
        // top.
        AppPrefs.legacyLog.putInt(getPositionKey((byte) 3), (int) height).apply();
        AppMethodBeat.o(134335);
    }

    @Override
    public float getHeight() {
        AppMethodBeat.i(134333);
        initializeDefaults();
        // -1 marks an absent key; the default then comes from ImeGlobal.abTestConfig under the
        // option id from getDefaultPosition(3), and a non-positive result falls back to
        // resetPosition.
        int height = AppPrefs.legacyLog.getInt(getPositionKey((byte) 3), -1);
        if (height == -1) {
            height = ImeGlobal.abTestConfig.getShortOption(getDefaultPosition((byte) 3));
        }
        float result = height <= 0 ? resetPosition(getPositionKey((byte) 3), false) : height;
        AppMethodBeat.o(134333);
        return result;
    }

    @Override
    public String getStateKey(boolean portrait) {
        AppMethodBeat.i(134352);
        int width;
        short height;
        StringBuilder sb = new StringBuilder();
        // width and height are taken for the requested orientation: when it differs from the
        // current one, displayWidth and displayHeight swap roles.
        if (portrait) {
            if (AppConfig3.isPortrait) {
                width = AppConfig3.displayWidth;
            } else {
                width = AppConfig3.displayHeight;
            }
            if (AppConfig3.isPortrait) {
                height = AppConfig3.displayHeight;
            } else {
                height = AppConfig3.displayWidth;
            }
        } else {
            if (!AppConfig3.isPortrait) {
                width = AppConfig3.displayWidth;
            } else {
                width = AppConfig3.displayHeight;
            }
            if (!AppConfig3.isPortrait) {
                height = AppConfig3.displayHeight;
            } else {
                height = AppConfig3.displayWidth;
            }
        }
        // The four raw stored values are read for the requested orientation and the current fold
        // state, without fromStoredValue.
        int top = AppPrefs.legacyLog.getInt(buildPositionKey((byte) 1, portrait, VIVOUtils.isFoldScreen()), 0);
        int left = AppPrefs.legacyLog.getInt(buildPositionKey((byte) 0, portrait, VIVOUtils.isFoldScreen()), 0);
        int right = AppPrefs.legacyLog.getInt(buildPositionKey((byte) 2, portrait, VIVOUtils.isFoldScreen()), 0);
        int storedHeight = AppPrefs.legacyLog.getInt(buildPositionKey((byte) 3, portrait, VIVOUtils.isFoldScreen()), 0);
        // Each field is integer-divided before 0.5 is added, so the cast yields the floor; e.g.
        // left 113 on width 1080 gives 11300 / 1080 = 10.
        sb.append((int) ((left * 100) / width + 0.5d));
        sb.append("|");
        // The second and third fields measure from the bottom and right edges: right 966 on width
        // 1080 gives (114 * 100) / 1080 = 10.
        sb.append((int) (((height - top) * 100) / height + 0.5d));
        sb.append("|");
        sb.append((int) (((width - right) * 100) / width + 0.5d));
        sb.append("|");
        // The last field subtracts an ab-test offset, option 2605 in landscape or 2604 in
        // portrait, from a tenth of the stored height, then scales by the screen height.
        int landscapeOffset = ImeGlobal.abTestConfig.getShortOption(2605);
        int offset = portrait ? ImeGlobal.abTestConfig.getShortOption(2604) : landscapeOffset;
        sb.append((int) ((((storedHeight / 10) - offset) * 100) / height + 0.5d));
        String summary = sb.toString();
        AppMethodBeat.o(134352);
        return summary;
    }

    public static String getPositionKey(byte position) {
        AppMethodBeat.i(134314);
        // Uses the current orientation and fold state; see buildPositionKey for the position
        // codes.
        String key = buildPositionKey(position, AppConfig3.isPortrait, VIVOUtils.isFoldScreen());
        AppMethodBeat.o(134314);
        return key;
    }

    public static short getDefaultPosition(byte position) {
        AppMethodBeat.i(134317);
        // Returns an ab-test option id, not a position value.
        short option = getDefaultValueFor(position, AppConfig3.isPortrait);
        AppMethodBeat.o(134317);
        return option;
    }

    public static String buildPositionKey(byte position, boolean portrait, boolean fold) {
        // Position codes are 0 left, 1 top, 2 right and 3 height; each has four keys by fold state
        // and orientation, and any other code returns null.
        if (position == 0) {
            return fold ? portrait ? "hw_fold_float_left_portait" : "hw_fold_float_left_land" : portrait ? "hw_float_left_portait" : "hw_float_left_land";
        }
        if (position != 1) {
            if (position != 2) {
                if (position != 3) {
                    return null;
                }
                return fold ? portrait ? "hw_fold_float_height_portait" : "hw_fold_float_height_land" : portrait ? "hw_float_height_portait" : "hw_float_height_land";
            }
            return fold ? portrait ? "hw_fold_float_right_portait" : "hw_fold_float_right_land" : portrait ? "hw_float_right_portait" : "hw_float_right_land";
        }
        return fold ? portrait ? "hw_fold_float_top_portait" : "hw_fold_float_top_land" : portrait ? "hw_float_top_portait" : "hw_float_top_land";
    }

    public float getDefaultHeightPercent() {
        AppMethodBeat.i(134312);
        float percent = VIVOUtils.isFoldScreen() ? 75.0f : (AppConfig3.isPortrait ? 75.0f : 75.0f);
        AppMethodBeat.o(134312);
        return percent;
    }

    public float getDefaultSidePercent() {
        AppMethodBeat.i(134311);
        // Default window width as a percentage of the display, 60 in landscape on a non-fold
        // screen and 79 otherwise; resetPosition centres the window with it.
        float percent = VIVOUtils.isFoldScreen() ? 79.0f : (AppConfig3.isPortrait ? 79.0f : 60.0f);
        AppMethodBeat.o(134311);
        return percent;
    }

    public static short getDefaultValueFor(byte position, boolean portrait) {
        // Maps each position code to an ab-test option id, with separate ids for portrait and
        // landscape; codes other than 0, 1 and 2 take the height ids.
        if (position == 0) {
            if (portrait) {
                return (short) 2518;
            }
            return (short) 2542;
        } else if (position != 1) {
            if (position != 2) {
                if (portrait) {
                    return (short) 2524;
                }
                return (short) 2548;
            } else if (portrait) {
                return (short) 2522;
            } else {
                return (short) 2546;
            }
        } else if (portrait) {
            return (short) 2520;
        } else {
            return (short) 2544;
        }
    }

    public final void initializeDefaults() {
        AppMethodBeat.i(134309);
        // A read of 0 from every position key means nothing has been stored for this orientation
        // and fold state.
        boolean needsDefaults = AppPrefs.legacyLog.getInt(getPositionKey((byte) 0), 0) == 0 && AppPrefs.legacyLog.getInt(getPositionKey((byte) 2), 0) == 0 && AppPrefs.legacyLog.getInt(getPositionKey((byte) 1), 0) == 0 && AppPrefs.legacyLog.getInt(getPositionKey((byte) 3), 0) == 0;
        if (needsDefaults && !VIVOUtils.isFoldScreen()) {
            ImeConfig config = ImeGlobal.abTestConfig;
            // On non-fold screens defaults are written only when abTestConfig is present and all
            // four of its default options are 0; otherwise nothing is written here.
            if (config == null || config.getShortOption(getDefaultPosition((byte) 0)) != 0 || ImeGlobal.abTestConfig.getShortOption(getDefaultPosition((byte) 2)) != 0 || ImeGlobal.abTestConfig.getShortOption(getDefaultPosition((byte) 1)) != 0 || ImeGlobal.abTestConfig.getShortOption(getDefaultPosition((byte) 3)) != 0) {
                needsDefaults = false;
            }
        }
        if (needsDefaults) {
            // Seeds only the current orientation, with clear false so real defaults are written.
            resetAllPositions(AppConfig3.isPortrait, ImeGlobal.abTestConfig, false);
        }
        AppMethodBeat.o(134309);
    }

    @Override
    public void resetAllPositions(boolean portrait, ImeConfig config, boolean clear) {
        AppMethodBeat.i(134343);
        boolean fold = VIVOUtils.isFoldScreen();
        // Writes defaults, or zeros when clear is true, for the current fold state in the given
        // orientation.
        resetPosition(buildPositionKey((byte) 0, portrait, fold), clear);
        resetPosition(buildPositionKey((byte) 1, portrait, fold), clear);
        resetPosition(buildPositionKey((byte) 2, portrait, fold), clear);
        resetPosition(buildPositionKey((byte) 3, portrait, fold), clear);
        // Clearing also zeroes the same orientation's keys for the other fold state, so both sets
        // are reset together.
        if (clear) {
            resetPosition(buildPositionKey((byte) 0, portrait, !fold), true);
            resetPosition(buildPositionKey((byte) 1, portrait, !fold), true);
            resetPosition(buildPositionKey((byte) 2, portrait, !fold), true);
            resetPosition(buildPositionKey((byte) 3, portrait, !fold), true);
        }
        AppMethodBeat.o(134343);
    }

    /**
     * Writes the default (or, when clearing, zero) value for the given key and
     * returns the value before conversion to its stored form.
     */
    public int resetPosition(String key, boolean clear) {
        AppMethodBeat.i(134324);
        float heightPercent;
        int topPos;
        float leftPos;
        float rightPos;
        int value = 0;
        // key must not be null, because a switch on a null String throws NullPointerException; a
        // key that matches no case writes nothing and returns 0.
        switch (key) {
            case "hw_fold_float_height_portait":
            case "hw_fold_float_height_land":
            case "hw_float_height_land":
            case "hw_float_height_portait":
                if (clear) {
                    heightPercent = 0.0f;
                } else {
                    heightPercent = getDefaultHeightPercent();
                }
                // The height percent is stored as is, with no DensityUtils conversion, matching
                // setHeight.
                value = (int) heightPercent;
                AppPrefs.legacyLog.putInt(key, value).apply();
                break;
            case "hw_fold_float_left_land":
            case "hw_fold_float_left_portait":
            case "hw_float_left_land":
            case "hw_float_left_portait":
                if (clear) {
                    leftPos = 0.0f;
                } else {
                    float displayWidth = AppConfig3.displayWidth;
                    // Left and right centre the window: on a 1080 display at 79 percent, left is
                    // 1080 * 21 / 200 = 113 and right is 1080 * 179 / 200 = 966.
                    leftPos = (displayWidth * (100.0f - getDefaultSidePercent())) / 200.0f;
                }
                value = (int) leftPos;
                AppPrefs.legacyLog.putInt(key, DensityUtils.toStoredValue(value)).apply();
                break;
            case "hw_fold_float_right_land":
            case "hw_fold_float_right_portait":
            case "hw_float_right_land":
            case "hw_float_right_portait":
                if (clear) {
                    rightPos = 0.0f;
                } else {
                    float displayWidth2 = AppConfig3.displayWidth;
                    rightPos = (displayWidth2 * (getDefaultSidePercent() + 100.0f)) / 200.0f;
                }
                value = (int) rightPos;
                AppPrefs.legacyLog.putInt(key, DensityUtils.toStoredValue(value)).apply();
                break;
            case "hw_fold_float_top_land":
            case "hw_float_top_land":
                if (clear) {
                    topPos = 0;
                } else {
                    // Top values are already scaled by ten, as setTop stores them: a 2000-high
                    // display in landscape gives 2000 * 10 * 0.532 = 10640.
                    topPos = (int) (AppConfig3.displayHeight * 10 * 0.532f);
                }
                value = topPos;
                AppPrefs.legacyLog.putInt(key, DensityUtils.toStoredValue(value)).apply();
                break;
            case "hw_fold_float_top_portait":
            case "hw_float_top_portait":
                if (clear) {
                    topPos = 0;
                } else {
                    // Portrait places the top at 65 percent, e.g. 13000 on a 2000-high display.
                    topPos = (int) (AppConfig3.displayHeight * 10 * 0.65f);
                }
                value = topPos;
                AppPrefs.legacyLog.putInt(key, DensityUtils.toStoredValue(value)).apply();
                break;
        }
        AppMethodBeat.o(134324);
        // The returned value is unconverted; getLeft, getRight and getHeight hand it back
        // directly.
        return value;
    }

    @Override
    public String getPositionKey() {
        // Returns a fixed prefix, distinct from the per-position keys built by the static
        // overload.
        return "game/";
    }
}
