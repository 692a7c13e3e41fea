/*
 * Keeps a floating window's saved layout in preferences: its left, top and right edges, its height
 * as a percentage, and its alpha settings, under keys that differ on fold devices. Edges are
 * written in dp (the top in tenths of a dp) and turned back into pixels on read. Each edge and
 * height getter first runs ensureDefaults. A stored value that is unset or out of range is
 * replaced by a default from applyPosition, which computes it from the display width, the
 * multi-window stack bounds, the background padding and the navigation bar, and writes it back.
 * Setters clamp to the display before saving.
 */
package com.baidu;

import com.baidu.simeji.common.util.DensityUtil;
import android.graphics.Rect;
import android.view.Surface;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.PreferenceKeys;

/**
 * 画中画数据保存
 */
public class PipSettings implements FloatPositionStore {

    private static final byte KEY_LEFT = 0;
    private static final byte KEY_TOP = 1;
    private static final byte KEY_RIGHT = 2;
    private static final byte KEY_HEIGHT = 3;
    private static final byte KEY_AUTO_ALPHA = 4;
    private static final byte KEY_ALPHA = 5;

    /**
     * Measured once when the class loads, through ImeGlobal.imeService. That service must
     * therefore exist by then, and later changes to the navigation bar are not picked up.
     */
    public static final int navBarHeight;

    static {
        AppMethodBeat.i(146371);
        navBarHeight = DensityUtil.getNavigationBarHeight(ImeGlobal.imeService);
        AppMethodBeat.o(146371);
    }

    @Override
    public int getLeft() {
        AppMethodBeat.i(146355);
        ensureDefaults();
        // The stored dp is converted to px. Only a negative value triggers a recomputation, which
        // also rewrites the stored left edge.
        int x = DensityUtils3.dpToPx(AppPrefs.legacyLog.getInt(keyFor(KEY_LEFT), 0));
        if (x < 0) {
            x = (int) applyPosition(keyFor(KEY_LEFT), ImeGlobal.abTestConfig, false);
        }
        AppMethodBeat.o(146355);
        return x;
    }

    @Override
    public void setLeft(int x) {
        AppMethodBeat.i(146356);
        // Clamps x to 0..displayWidth before converting it to dp, so an off-screen x is saved as
        // the nearest screen edge.
        if (x < 0) {
            x = 0;
        }

        if (x > AppConfig3.displayWidth) {
            x = AppConfig3.displayWidth;
        }
        AppPrefs.legacyLog.putInt(keyFor(KEY_LEFT), DensityUtils3.pxToDp(x)).apply();
        AppMethodBeat.o(146356);
    }

    @Override
    public int getAlphaValue() {
        AppMethodBeat.i(146363);
        // Falls back to 255 when nothing has been saved under the current key.
        int alpha = AppPrefs.legacyLog.getInt(keyFor(KEY_ALPHA), 255);
        AppMethodBeat.o(146363);
        return alpha;
    }

    @Override
    public int getRight() {
        AppMethodBeat.i(146365);
        ensureDefaults();
        // Clamped to the display width. Zero or a negative value, including one never saved, is
        // replaced by the default from applyPosition, which also stores it.
        int fold = DensityUtils3.dpToPx(AppPrefs.legacyLog.getInt(keyFor(KEY_RIGHT), 0));
        if (fold > AppConfig3.displayWidth) {
            fold = AppConfig3.displayWidth;
        } else if (fold <= 0) {
            fold = (int) applyPosition(keyFor(KEY_RIGHT), ImeGlobal.abTestConfig, false);
        }
        AppMethodBeat.o(146365);
        return fold;
    }

    @Override
    public boolean isAutoAlpha() {
        AppMethodBeat.i(146361);
        boolean autoAlpha = AppPrefs.legacyLog.getBoolean(keyFor(KEY_AUTO_ALPHA), false);
        AppMethodBeat.o(146361);
        return autoAlpha;
    }

    @Override
    public float getHeight() {
        AppMethodBeat.i(146369);
        ensureDefaults();
        // Height is stored as a float percentage, not in dp. Zero or below counts as unset and
        // becomes getDefaultHeight's value through applyPosition.
        float height = AppPrefs.legacyLog.getFloat(keyFor(KEY_HEIGHT), 0);
        if (height <= 0) {
            height = applyPosition(keyFor(KEY_HEIGHT), ImeGlobal.abTestConfig, false);
        }
        AppMethodBeat.o(146369);
        return height;
    }

    @Override
    public void setHeight(float percent) {
        AppMethodBeat.i(146370);
        // Stored as given, with no range check.
        AppPrefs.legacyLog.putFloat(keyFor(KEY_HEIGHT),
                percent).apply();
        AppMethodBeat.o(146370);
    }


    public final void ensureDefaults() {
        AppMethodBeat.i(146354);
        // Treats the layout as never saved when the stored left and right edges both read 0, and
        // then writes defaults for every edge and the height. A left edge that was deliberately
        // saved as 0, together with a right edge of 0, also triggers this reset.
        if (AppPrefs.legacyLog.getInt(keyFor(KEY_LEFT), 0) == 0
            && AppPrefs.legacyLog.getInt(keyFor(KEY_RIGHT), 0) == 0
            && AppPrefs.legacyLog.getInt(keyFor(KEY_RIGHT), 0) == 0
            && AppPrefs.legacyLog.getInt(keyFor(KEY_RIGHT), 0) == 0) {
            resetAllPositions(AppConfig3.isPortrait, ImeGlobal.abTestConfig, false);
        }
        AppMethodBeat.o(146354);
    }

    /**
     * The default height percentage is 79 in portrait and 73 otherwise.
     */
    public float getDefaultHeight() {
        return AppConfig3.isPortrait ? 79.0f : 73.0f;
    }

    /**
     * The width share is 79% in portrait and 41.87% otherwise. applyPosition multiplies it by the
     * display width to get the window width.
     */
    public float getWidthPercent() {
        return AppConfig3.isPortrait ? 79.0f : 41.87f;
    }

    @Override
    public void setRight(int position) {
        AppMethodBeat.i(146366);
        // Only the upper bound is clamped. A negative position is saved as it is, and getRight
        // later reads it back as unset.
        int pipRight = position;
        if (position > AppConfig3.displayWidth) {
            pipRight = AppConfig3.displayWidth;
        }
        AppPrefs.legacyLog.putInt(keyFor(KEY_RIGHT), DensityUtils3.pxToDp(pipRight)).apply();
        AppMethodBeat.o(146366);
    }


    @Override
    public void resetAllPositions(boolean game, ImeConfig config, boolean isLand) {
        AppMethodBeat.i(146357);
        applyPosition(keyFor(KEY_LEFT, game), config, isLand);
        applyPosition(keyFor(KEY_TOP, game), config, isLand);
        applyPosition(keyFor(KEY_RIGHT, game), config, isLand);
        applyPosition(keyFor(KEY_HEIGHT, game), config, isLand);
        AppMethodBeat.o(146357);
    }

    @Override
    public int getTop() {
        AppMethodBeat.i(146367);
        ensureDefaults();
        // The stored value is ten times the dp, so it is divided by 10 before conversion to px.
        int fold = DensityUtils3.dpToPx(AppPrefs.legacyLog.getInt(keyFor(KEY_TOP), 0) / 10);
        // An unset or non-positive top moves to mid-screen and is saved. It then still passes
        // through the checks below.
        if (fold <= 0) {
            fold = AppConfig3.displayHeight / 2;
            setTop(fold);
        }
        // Keeps the result between screenWidthBase plus the status bar height and the display
        // height, saving any corrected value. For example, with displayHeight 2000, a stored top
        // of 3000 px is saved and returned as 2000.
        if (fold >= AppConfig3.displayHeight) {
            fold = AppConfig3.displayHeight;
            setTop(fold);
        } else if (fold <= ImeGlobal.screenWidthBase + ImeGlobal.statusBarHeight) {
            fold = ImeGlobal.screenWidthBase + ImeGlobal.statusBarHeight;
            setTop(fold);
        }
        AppMethodBeat.o(146367);
        return fold;
    }

    @Override
    public void setSomeFlag(boolean game) {
        // Writes a static flag in ImeSettingsLoader, so every instance shares it.
        ImeSettingsLoader.gameMode = game;
    }

    /**
     * Passes AppConfig3.isPortrait as the boolean argument.
     */
    public final String keyFor(final byte key) {
        AppMethodBeat.i(146358);
        String prefKey = keyFor(key, AppConfig3.isPortrait);
        AppMethodBeat.o(146358);
        return prefKey;
    }

    @Override
    public String getStateKey(boolean game) {
        return "";
    }

    @Override
    public String getPositionKey() {
        return "game/";
    }

    @Override
    public boolean isFixed() {
        return true;
    }

    /**
     * Maps each KEY_ constant to its preference name, taking the fold_ or float_fold_ variant when
     * VIVOUtils.isFoldDevice() is true. KEY_HEIGHT and any unknown key fall through to the height
     * key.
     */
    public String keyFor(final byte key, boolean isLand) {
        AppMethodBeat.i(146359);
        boolean isFold = VIVOUtils.isFoldDevice();
        String prefKey;
        switch (key) {
            case KEY_LEFT:
                prefKey = isFold ? "fold_pip_left_land_vivo" : "pip_left_land_vivo";
                break;
            case KEY_TOP:
                prefKey = isFold ? "fold_pip_top_land_vivo" : "pip_top_land_vivo";
                break;
            case KEY_RIGHT:
                prefKey = isFold ? "fold_pip_right_land_vivo" : "pip_right_land_vivo";
                break;
            case KEY_AUTO_ALPHA:
                // On non-fold devices the two alpha keys come from PreferenceKeys. applyPosition
                // has a case for none of the alpha keys.
                prefKey = isFold ? "float_fold_game_alpha_auto" : PreferenceKeys.getInstance().getKey(314);
                break;
            case KEY_ALPHA:
                prefKey = isFold ? "float_fold_game_alpha_value" : PreferenceKeys.getInstance().getKey(311);
                break;
            default:
                prefKey = isFold ? "fold_pip_height_landscape_vivo" : "pip_height_landscape_vivo";
                break;
        }
        AppMethodBeat.o(146359);
        return prefKey;
    }

    public float applyPosition(String key, ImeConfig config, boolean isLand) {
        AppMethodBeat.i(146360);
        // The window's anchor x is the left of the multi-window stack bounds when they exist, and
        // otherwise half the display width.
        Rect stackBounds = MultiWindowUtils.getStackBounds();
        int questionTextHideIndex = stackBounds != null ? stackBounds.left : AppConfig3.displayWidth / 2;
        float value = 0.0f;
        switch (key) {
            case "pip_left_land_vivo":
            case "fold_pip_left_land_vivo": {
                float left;
                if (isLand) {
                    left = 0.0f;
                } else {
                    // The default left edge puts the window's right side at the anchor: the
                    // anchor, minus the window width, minus both paddings. For example, in
                    // landscape with displayWidth 2400, no stack bounds and zero padding: 1200 -
                    // 2400*41.87/100 = 195.12 px.
                    left = questionTextHideIndex
                            - AppConfig3.displayWidth * getWidthPercent() / 100.0f
                            - ScreenCapability.getBackgroundPadding().left
                            - ScreenCapability.getBackgroundPadding().right;
                }
                // 旋转 270 度且有导航栏时扣除导航栏高度
                if (ImeGlobal.imeService.getCurrentSurfaceRotate() == Surface.ROTATION_270
                        && DensityUtil.hasNavigationBar(ImeGlobal.imeService)) {
                    left -= navBarHeight;
                }
                // A negative result stays at 0, the starting value. The method stores dp but
                // returns px.
                if (!(left < 0)) {
                    value = left;
                }
                AppPrefs.legacyLog.putInt(key, DensityUtils3.pxToDp(value)).apply();
                break;
            }
            case "pip_right_land_vivo":
            case "fold_pip_right_land_vivo":
                if (!isLand) {
                    // The left edge is computed as in the left case, but truncated to int before
                    // the padding is taken off, and floored at 0. The right edge is that plus the
                    // window width; with the numbers above, 195 + 1004.88 = 1199.88 px.
                    int defaultLeft = (int) (questionTextHideIndex - AppConfig3.displayWidth * getWidthPercent() / 100.0f)
                            - ScreenCapability.getBackgroundPadding().left
                            - ScreenCapability.getBackgroundPadding().right;
                    // 旋转 270 度且有导航栏时扣除导航栏高度
                    if (ImeGlobal.imeService.getCurrentSurfaceRotate() == Surface.ROTATION_270
                            && DensityUtil.hasNavigationBar(ImeGlobal.imeService)) {
                        defaultLeft -= navBarHeight;
                    }
                    if (defaultLeft <= 0) {
                        defaultLeft = 0;
                    }
                    value = AppConfig3.displayWidth * getWidthPercent() / 100.0f + defaultLeft;
                }
                // When isLand is true, the stored and returned right edge is 0, which getRight
                // later treats as unset.
                AppPrefs.legacyLog.putInt(key, DensityUtils3.pxToDp(value)).apply();
                break;
            case "pip_top_land_vivo":
            case "fold_pip_top_land_vivo":
                if (!isLand) {
                    value = DensityUtils3.dpToPx(2597.0f) * 10;
                }
                // The stored top is a fixed value written whatever isLand is; only the returned
                // value depends on isLand.
                AppPrefs.legacyLog.putInt(key, 2597).apply();
                break;
            case "pip_height_landscape_vivo":
            case "fold_pip_height_landscape_vivo":
                if (!isLand) {
                    // When isLand is true, the height stored and returned is 0, which getHeight
                    // treats as unset.
                    value = getDefaultHeight();
                }
                AppPrefs.legacyLog.putFloat(key, value).apply();
                break;
            // Alpha keys and any other key store nothing and return 0.
            default:
                break;
        }
        AppMethodBeat.o(146360);
        return value;
    }

    @Override
    public void setAutoAlpha(final boolean visible) {
        AppMethodBeat.i(146362);
        AppPrefs.legacyLog.putBoolean(keyFor(KEY_AUTO_ALPHA), visible).apply();
        AppMethodBeat.o(146362);
    }

    @Override
    public void setAlphaValue(int alpha) {
        AppMethodBeat.i(146364);
        AppPrefs.legacyLog.putInt(keyFor(KEY_ALPHA), alpha).apply();
        AppMethodBeat.o(146364);
    }

    @Override
    public void setTop(float top) {
        AppMethodBeat.i(146368);
        // Clamps only above the display height. The px value is scaled by 10 before conversion, so
        // the stored value keeps tenths of a dp.
        float clamped = top > AppConfig3.displayHeight ? AppConfig3.displayHeight : top;
        AppPrefs.legacyLog.putInt(keyFor(KEY_TOP), DensityUtils3.pxToDp(clamped * 10.0f)).apply();
        AppMethodBeat.o(146368);
    }
}
