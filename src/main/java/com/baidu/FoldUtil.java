package com.baidu;

import android.content.Context;

/** Device form questions (tablet, foldable, flip, brand) asked by the widgets; answered by {@link DeviceUtils}. */
public final class FoldUtil {
    private FoldUtil() {
    }

    public static boolean isTablet() {
        return DeviceUtils.isTablet();
    }

    public static boolean isVivo() {
        return DeviceUtils.isVivo();
    }

    public static boolean isFoldable() {
        return DeviceUtils.isFoldable();
    }

    public static boolean isFlip() {
        return DeviceUtils.isFlip();
    }

    public static boolean isFlipOpened(Context context) {
        return DeviceUtils.isFlipOpened(context);
    }

    public static boolean isDomesticBrand() {
        return DeviceUtils.isDomesticBrand();
    }

    public static boolean isRamlessSupported() {
        return DeviceUtils.isRamlessSupported();
    }

    public static int getScreenWidth(Context context) {
        return DeviceUtils.getScreenWidth(context);
    }
}
