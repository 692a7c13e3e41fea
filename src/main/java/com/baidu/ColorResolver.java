package com.baidu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.torviria.resmap.attr.ViewAttrConstant;

/**
 * Colours, drawables and permissions read from a context, across API levels (through AndroidX's
 * ContextCompat / ResourcesCompat), plus the swap of a widget resource for the one of the same name
 * that an applied global theme supplies.
 */
public final class ColorResolver {

    private ColorResolver() {
    }

    /** A colour resource, themed by the context. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** A colour resource, themed by the given theme (null for none). */
    public static int getColor(Resources resources, int colorRes, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, colorRes, theme);
    }

    /** A drawable resource, themed by the context; null if it cannot be had. */
    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /** {@link android.content.pm.PackageManager#PERMISSION_GRANTED} when the app holds the permission. */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** Same as {@link #getColor(Context, int)}. */
    public static int resolve(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    /** Same as {@link #getColor(Context, int)}. */
    public static int resolveColor(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    /**
     * The colour resource to use: while a global theme is applied (and the widget follows it), the
     * resource named {@code name} of {@code type} in {@code pkg} when it exists; else {@code colorRes}.
     */
    public static int resolveColor(Context context, int colorRes, boolean applyGlobalTheme, String name, String type, String pkg) {
        return resolveResId(context, colorRes, applyGlobalTheme, name, type, pkg);
    }

    /**
     * The resource id to use: while a global theme is applied (and the widget follows it), the
     * resource named {@code name} of {@code type} in {@code pkg} when it exists; else {@code resId}.
     */
    public static int resolveResId(Context context, int resId, boolean applyGlobalTheme, String name, String type, String pkg) {
        if (!applyGlobalTheme || !isColorOverridden(context) || context == null || TextUtils.isEmpty(name)) {
            return resId;
        }
        int themed = context.getResources().getIdentifier(name, type, pkg);
        return themed != 0 ? themed : resId;
    }

    /** Whether an applied global theme replaces the widgets' own colours. */
    public static boolean isColorOverridden(Context context) {
        return ViewAttrConstant.isGlobalTheme;
    }

    /** The key text colour of the current skin, once the skin gave it. */
    private static volatile int keyColor;
    private static volatile boolean colorLoaded;

    public static int getKeyColor() {
        return keyColor;
    }

    /** Whether the skin's key colour has been set. */
    public static boolean isColorLoaded() {
        return colorLoaded;
    }

    public static void setKeyColor(int color) {
        keyColor = color;
        colorLoaded = true;
    }
}
