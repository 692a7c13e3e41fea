/*
 * Supplies size ratios for key preview popups, mostly picked by whether DensityUtil.isLand reports
 * landscape for the app context. The ratio-with-height and ratio-with-width getters load lazily.
 * Each reads a dimension resource, lets the current theme's keyboard model string override it, and
 * caches the result in static fields guarded by init flags. reset clears those flags, so the next
 * call reloads both sources.
 */
package com.android.inputmethod.keyboard.internal;

import android.text.TextUtils;
import android.util.TypedValue;

import com.baidu.input_vivo.R;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.AppState;
import com.baidu.simeji.common.util.DensityUtil;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.SettingsManager;

public final class KeyPreviewViewConfig {
    public final static float APK_HW_RATIO = 1.33f;
    public final static float DEFAULT_BLACK_HW_RATIO = 1.32f;
    public final static float DEFAULT_WHITE_HW_RATIO = 1.32f;
    public final static float DEFAULT_OVAL_WH_RATIO = 0.78f;

    public final static float APK_V_WIDTH_RATIO = 1.478f;
    public final static float APK_H_WIDTH_RATIO = 0.84f;

    public final static float DEFAULT_OVAL_H_WIDTH_RATIO = 1.2f;
    public final static float DEFAULT_OVAL_V_WIDTH_RATIO = 2.1f;

    public final static float DEFAULT_BLACK_H_GAME_WIDTH_RATIO = 1.478f;
    public final static float DEFAULT_BLACK_H_WIDTH_RATIO = 1f;
    public final static float DEFAULT_BLACK_V_WIDTH_RATIO = 1.68f;

    public final static float DEFAULT_WHITE_H_WIDTH_RATIO = 0.84f;
    public final static float DEFAULT_WHITE_V_WIDTH_RATIO = 1.5f;

    public final static float DIGITAL_H_WIDTH_RATIO = 1.12f;
    public final static float DIGITAL_V_WIDTH_RATIO = 1.12f;

    public final static float DIGITAL_H_HEIGHT_RATIO = 1.2f;
    public final static float DIGITAL_V_HEIGHT_RATIO = 1f;

    /**
     * Cached results of the two lazy getters. Each value means something only once its matching
     * mInit flag below is true.
     */
    public static float mRatioWithHeight;
    public static float mRatioWithWidth;
    /**
     * Set true after the first load, so later calls return the cached float without touching
     * resources or the theme. reset sets both back to false.
     */
    public static boolean mInitWidth;
    public static boolean mInitHeight;

    public static float getApkHWRatio() {
        return APK_HW_RATIO;
    }

    public static float getApkWidthRatio() {
        AppMethodBeat.i(36451);
        float ratio = DensityUtil.isLand(AppState.getContext()) ? APK_H_WIDTH_RATIO : APK_V_WIDTH_RATIO;
        AppMethodBeat.o(36451);
        return ratio;
    }

    public static float getDefaultBlackHWRatio() {
        return DEFAULT_BLACK_HW_RATIO;
    }

    public static float getDefaultBlackWidthRatio() {
        AppMethodBeat.i(36444);
        // Game mode picks 1.478 instead of 1 as the landscape value.
        float ratio = SettingsManager.getInstance().isGameMode() ? DEFAULT_BLACK_H_GAME_WIDTH_RATIO : DEFAULT_BLACK_H_WIDTH_RATIO;
        // Portrait overrides the game-mode choice, so in portrait the result is always 1.68
        // whatever the game mode.
        ratio = !DensityUtil.isLand(AppState.getContext()) ? DEFAULT_BLACK_V_WIDTH_RATIO : ratio;
        AppMethodBeat.o(36444);
        return ratio;
    }

    public static float getDefaultOvalWHRatio() {
        return DEFAULT_OVAL_WH_RATIO;
    }

    public static float getDefaultOvalWidthRatio() {
        AppMethodBeat.i(36435);
        float ratio = DensityUtil.isLand(AppState.getContext()) ? DEFAULT_OVAL_H_WIDTH_RATIO : DEFAULT_OVAL_V_WIDTH_RATIO;
        AppMethodBeat.o(36435);
        return ratio;
    }

    public static float getDefaultWhiteHWRatio() {
        return DEFAULT_WHITE_HW_RATIO;
    }

    public static float getDefaultWhiteWidthRatio() {
        AppMethodBeat.i(36430);
        float ratio = DensityUtil.isLand(AppState.getContext()) ? DEFAULT_WHITE_H_WIDTH_RATIO : DEFAULT_WHITE_V_WIDTH_RATIO;
        AppMethodBeat.o(36430);
        return ratio;
    }

    public static float getDigitalHeightRatio() {
        AppMethodBeat.i(36460);
        float ratio = DensityUtil.isLand(AppState.getContext()) ? DIGITAL_H_HEIGHT_RATIO : DIGITAL_V_HEIGHT_RATIO;
        AppMethodBeat.o(36460);
        return ratio;
    }

    public static float getDigitalWidthRatio() {
        AppMethodBeat.i(36465);
        float ratio = DensityUtil.isLand(AppState.getContext()) ? DIGITAL_H_WIDTH_RATIO : DIGITAL_V_WIDTH_RATIO;
        AppMethodBeat.o(36465);
        return ratio;
    }

    public static float getRatioWithHeight() {
        AppMethodBeat.i(36485);
        if (!mInitHeight) {
            TypedValue valueTop = new TypedValue();
            // The resource default is loaded first, with references resolved because of the true
            // argument. It stays as the result if the theme gives no override or gives one that
            // does not parse.
            AppState.getContext().getResources().getValue(R.dimen.out_key_preview_ratio_with_height, valueTop, true);
            mRatioWithHeight = valueTop.getFloat();
            // With no current theme, heightRatio is null and the resource value is kept.
            String heightRatio = ThemeManager.getInstance().getCurrentTheme() == null ? null : ThemeManager
                    .getInstance().getCurrentTheme().getModelString("keyboard","preview_key_ratio_height");
            try {
                if (!TextUtils.isEmpty(heightRatio)) {
                    mRatioWithHeight = Float.parseFloat(heightRatio);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                mInitHeight = true;
                AppMethodBeat.o(36485);
                throw e;
            }
            mInitHeight = true;
        }
        AppMethodBeat.o(36485);
        return mRatioWithHeight;
    }

    public static float getRatioWithWidth() {
        AppMethodBeat.i(36473);
        if (!mInitWidth) {
            TypedValue valueTop = new TypedValue();
            // Same load order as getRatioWithHeight: the resource default first, then the theme
            // override from "preview_key_ratio_width", with the same exception handling.
            AppState.getContext().getResources().getValue(R.dimen.out_key_preview_ratio_with_width, valueTop, true);
            mRatioWithWidth = valueTop.getFloat();
            String widthRatio = ThemeManager.getInstance().getCurrentTheme() == null ? null : ThemeManager
                    .getInstance().getCurrentTheme().getModelString("keyboard", "preview_key_ratio_width");
            try {
                if (!TextUtils.isEmpty(widthRatio)) {
                    mRatioWithWidth = Float.parseFloat(widthRatio);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                mInitWidth = true;
                AppMethodBeat.o(36473);
                throw e;
            }
            mInitWidth = true;
        }
        AppMethodBeat.o(36473);
        return mRatioWithWidth;
    }

    /**
     * Makes both lazy getters reload the resource and theme values on their next call. The cached
     * floats themselves are left as they are until that reload.
     */
    public static void reset() {
        mInitWidth = false;
        mInitHeight = false;
    }
}
