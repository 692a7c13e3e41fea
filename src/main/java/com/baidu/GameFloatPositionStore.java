/*
 * Stores where the game floating window sits for the current orientation, in AppPrefs.legacyLog.
 * Each position has its own key, which keyFor picks from a type byte (0 left, 1 top, 2 right, any
 * other value height), the orientation and whether the device folds. Each getter first runs
 * ensureInitialized, which writes defaults for all four positions when left and right are still
 * unset. The getter then converts the stored dp value to pixels and clamps it. When the value is
 * out of range it falls back to applyDefaultPosition, or to the screen midpoint for top. Setters
 * clamp to the screen and store dp, with top on a ×10 scale, and alpha and auto-alpha stay fixed
 * off.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.oem.VIVOUtils;

public class GameFloatPositionStore implements FloatPositionStore {
    @Override
    public int getLeft() {
        AppMethodBeat.i(152071);
        ensureInitialized();
        // A missing key reads as 0, and only a negative pixel value falls back to the stored
        // default. A 0 is returned as is, unlike getRight, which also replaces 0.
        int left = AppPrefs.legacyLog.getInt(keyFor((byte) 0), 0);
        int i = DensityUtils3.dpToPx(left);
        if (i < 0) {
            i = (int) applyDefaultPosition(keyFor((byte) 0), ImeGlobal.abTestConfig, false);
        }
        AppMethodBeat.o(152071);
        return i;
    }

    @Override
    public void setLeft(int left) {
        AppMethodBeat.i(152072);
        // Clamps to [0, screenWidth] in pixels before converting to dp, so a drag past either edge
        // stores that edge.
        if (left < 0) {
            left = 0;
        } else if (left > AppConfig3.screenWidth) {
            left = AppConfig3.screenWidth;
        }
        AppPrefs.legacyLog.putInt(keyFor((byte) 0), DensityUtils3.pxToDp(left)).apply();
        AppMethodBeat.o(152072);
    }

    @Override
    public void setAlphaValue(int value) {
    }

    @Override
    public void setAutoAlpha(boolean autoAlpha) {
    }

    @Override
    public void setRight(int right) {
        AppMethodBeat.i(152078);
        // Only the upper bound is clamped here. A negative right is stored as given, and getRight
        // later replaces it with the default because it treats <= 0 as unset.
        if (right > AppConfig3.screenWidth) {
            right = AppConfig3.screenWidth;
        }
        AppPrefs.legacyLog.putInt(keyFor((byte) 2), DensityUtils3.pxToDp(right)).apply();
        AppMethodBeat.o(152078);
    }

    @Override
    public int getRight() {
        AppMethodBeat.i(152077);
        ensureInitialized();
        int right = AppPrefs.legacyLog.getInt(keyFor((byte) 2), 0);
        int i = right;
        i = DensityUtils3.dpToPx(i);
        // Values above the screen width are clamped, and values of 0 or less count as unset and
        // are replaced by the default.
        int max = AppConfig3.screenWidth;
        if (i > max) {
            i = max;
        } else if (i <= 0) {
            i = (int) applyDefaultPosition(keyFor((byte) 2), ImeGlobal.abTestConfig, false);
        }
        AppMethodBeat.o(152077);
        return i;
    }

    @Override
    public float getHeight() {
        AppMethodBeat.i(152081);
        ensureInitialized();
        float height = AppPrefs.legacyLog.getFloat(keyFor((byte) 3), 0);
        // Height is a float stored without dp conversion. Zero or below means unset, which gives
        // 79 in portrait or 73 in landscape when not recommended.
        if (height <= 0) {
            height = applyDefaultPosition(keyFor((byte) 3), ImeGlobal.abTestConfig, false);
        }
        AppMethodBeat.o(152081);
        return height;
    }

    /**
     * 确保首次启动时则重置所有设置数据
     */
    public final void ensureInitialized() {
        AppMethodBeat.i(152070);
        // Only the left and right keys for the current orientation are checked. If both read 0,
        // the default for a missing key, this counts as a first run and all four positions are
        // reset with non-recommended defaults.
        if (AppPrefs.legacyLog.getInt(keyFor((byte) 0), 0) == 0
                && AppPrefs.legacyLog.getInt(keyFor((byte) 2), 0) == 0
                && AppPrefs.legacyLog.getInt(keyFor((byte) 2), 0) == 0
                && AppPrefs.legacyLog.getInt(keyFor((byte) 2), 0) == 0) {
            resetAllPositions(
                    AppConfig3.isPortrait,
                    ImeGlobal.abTestConfig,
                    false
            );
        }
        AppMethodBeat.o(152070);
    }

    /**
     * Height stored as the default when not recommended: 79 in portrait, 73 in landscape.
     */
    public float getDefaultHeight() {
        return AppConfig3.isPortrait ? 79.0f : 73.0f;
    }

    /**
     * applyDefaultPosition uses this as the percentage of screen width the window spans when
     * centring left and right: 79 in portrait, 68.34 in landscape.
     */
    public float getDefaultTopHeight() {
        return AppConfig3.isPortrait ? 79.0f : 68.34f;
    }

    @Override
    public void setHeight(float height) {
        AppMethodBeat.i(152082);
        AppPrefs.legacyLog.putFloat(keyFor((byte) 3), height).apply();
        AppMethodBeat.o(152082);
    }

    @Override
    public void setSomeFlag(boolean someFlag) {
        // Writes a shared static in ImeSettingsLoader, not anything in this store's preferences.
        ImeSettingsLoader.gameFloatFlag = someFlag;
    }

    @Override
    public void resetAllPositions(boolean isPortrait, ImeConfig config, boolean isRecommend) {
        AppMethodBeat.i(152073);

        // Defaults are written for the orientation passed in, not AppConfig3.isPortrait, so either
        // orientation can be reset. The returned values are discarded.
        applyDefaultPosition(
                keyFor((byte) 0, isPortrait),
                config,
                isRecommend
        );

        applyDefaultPosition(
                keyFor((byte) 1, isPortrait),
                config,
                isRecommend
        );

        applyDefaultPosition(
                keyFor((byte) 2, isPortrait),
                config,
                isRecommend
        );

        applyDefaultPosition(
                keyFor((byte) 3, isPortrait),
                config,
                isRecommend
        );

        AppMethodBeat.o(152073);
    }

    @Override
    public int getAlphaValue() {
        // The game window keeps no alpha of its own: the setter ignores its input and this always returns 0.
        return 0;
    }

    @Override
    public void setTop(float top) {
        AppMethodBeat.i(152080);
        // Only the upper bound is clamped here; getTop enforces the lower bound when reading.
        if (top > AppConfig3.screenHeight) {
            top = AppConfig3.screenHeight;
        }
        // top is stored multiplied by 10
        AppPrefs.legacyLog.putInt(keyFor((byte) 1), DensityUtils3.pxToDp(top * 10f)).apply();
        AppMethodBeat.o(152080);
    }

    @Override
    public int getTop() {
        AppMethodBeat.i(152079);
        ensureInitialized();
        // Integer division by 10 drops the remainder before the pixel conversion, so a stored 2290
        // becomes 229 dp.
        int top = AppPrefs.legacyLog.getInt(keyFor((byte) 1), 0);
        int i = DensityUtils3.dpToPx(top / 10);
        // A top that is unset or not positive falls back to the vertical midpoint and is written
        // back. The clamp below still applies to that midpoint.
        if (i <= 0) {
            i = AppConfig3.screenHeight / 2;
            setTop(i);
        }
        // Clamped to [minTopPadding + minTopOffset, screenHeight], and each correction is
        // persisted so later reads start in range.
        if (i >= AppConfig3.screenHeight) {
            i = AppConfig3.screenHeight;
            setTop(i);
        } else if (i <= ImeGlobal.minTopPadding + ImeGlobal.minTopOffset) {
            i = ImeGlobal.minTopPadding + ImeGlobal.minTopOffset;
            setTop(i);
        }
        AppMethodBeat.o(152079);
        return i;
    }

    @Override
    public boolean isFixed() {
        return true;
    }

    @Override
    public String getPositionKey() {
        return "game/";
    }

    public final String keyFor(byte type) {
        AppMethodBeat.i(152074);
        // Uses the current orientation; resetAllPositions calls the two-argument overload to
        // target a given one.
        String keyFor = keyFor(type, AppConfig3.isPortrait);
        AppMethodBeat.o(152074);
        return keyFor;
    }

    @Override
    public String getStateKey(boolean isLand) {
        return "";
    }

    public String keyFor(byte type, boolean isPortrait) {
        AppMethodBeat.i(152075);
        // Fold devices get their own set of keys, so positions saved on one kind of device are
        // never read on the other.
        boolean isFold = VIVOUtils.isFoldDevice();
        String t;
        switch (type) {
            case 0:
                if (isFold) {
                    t = isPortrait ? "float_game_fold_float_left_portait_26" : "float_game_fold_float_left_land_26";
                } else {
                    t = isPortrait ? "float_game_left_portait_26" : "float_game_left_land_26";
                }
                break;
            case 1:
                if (isFold) {
                    t = isPortrait ? "float_game_fold_float_top_portait_26" : "float_game_fold_float_top_land_26";
                } else {
                    t = isPortrait ? "float_game_top_portait_26" : "float_game_top_land_26";
                }
                break;
            case 2:
                if (isFold) {
                    t = isPortrait ? "float_game_fold_float_right_portait_26" : "float_game_fold_float_right_land_26";
                } else {
                    t = isPortrait ? "float_game_right_portait_26" : "float_game_right_land_26";
                }
                break;
            // Any type other than 0, 1 or 2 maps to a height key.
            default:
                if (isFold) {
                    t = isPortrait ? "float_game_fold_float_height_portait_26" : "float_game_fold_float_height_land_26";
                } else {
                    t = isPortrait ? "float_game_height_portait_26" : "float_game_height_landscape_26";
                }
                break;
        }
        AppMethodBeat.o(152075);
        return t;
    }

    public float applyDefaultPosition(String key, ImeConfig config, boolean isRecommend) {
        AppMethodBeat.i(152076);
        float v = 0;
        // Every key keyFor can produce matches one case group. Each case writes its default to
        // that key and returns it, in pixels for left, right and top and as stored for height.
        switch (key) {
            case "float_game_left_portait_26":
            case "float_game_left_land_26":
            case "float_game_fold_float_left_portait_26":
            case "float_game_fold_float_left_land_26":
                // The left default centres a span of getDefaultTopHeight() percent of the width,
                // minus both background paddings. For width 1000 in portrait with no padding this
                // gives (1000 - 790) / 2 = 105 px.
                if (isRecommend) {
                    v = 0;
                } else {
                    v = (AppConfig3.screenWidth - AppConfig3.screenWidth * getDefaultTopHeight() / 100.0f - ScreenCapability.getBackgroundPadding().left - ScreenCapability.getBackgroundPadding().right) / 2f;
                }
                AppPrefs.legacyLog.putInt(key, DensityUtils3.pxToDp(v)).apply();
                break;
            case "float_game_right_portait_26":
            case "float_game_right_land_26":
            case "float_game_fold_float_right_portait_26":
            case "float_game_fold_float_right_land_26":
                // The right default mirrors the left: the same example gives (1000 + 790) / 2 =
                // 895 px.
                if (isRecommend) {
                    v = 0;
                } else {
                    v = (AppConfig3.screenWidth + AppConfig3.screenWidth * getDefaultTopHeight() / 100.0f + ScreenCapability.getBackgroundPadding().left + ScreenCapability.getBackgroundPadding().right) / 2f;
                }
                AppPrefs.legacyLog.putInt(key, DensityUtils3.pxToDp(v)).apply();
                break;
            case "float_game_top_portait_26":
            case "float_game_top_land_26":
            case "float_game_fold_float_top_portait_26":
            case "float_game_fold_float_top_land_26":
                // 2290 is written in either case and is on the ×10 dp scale getTop reads, which
                // gives 229 dp. The pixel value is returned only when not recommended; otherwise
                // the method returns 0.
                if (!isRecommend) {
                    v = DensityUtils3.dpToPx(229.0f);
                }
                AppPrefs.legacyLog.putInt(key, 2290).apply();
                break;
            case "float_game_height_portait_26":
            case "float_game_height_landscape_26":
            case "float_game_fold_float_height_portait_26":
            case "float_game_fold_float_height_land_26":
                // Recommended mode stores and returns 0, which getHeight treats as unset on its
                // next read.
                if (isRecommend) {
                    AppPrefs.legacyLog.putFloat(key, v).apply();
                } else {
                    v = getDefaultHeight();
                    AppPrefs.legacyLog.putFloat(key, v).apply();
                }
                break;
        }
        AppMethodBeat.o(152076);
        return v;
    }

    @Override
    public boolean isAutoAlpha() {
        return false;
    }
}
