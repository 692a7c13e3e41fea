/*
 * Loads a drawable by resource id, trying the AppCompat loader first and falling back to plain
 * Resources through ResourcesCompat. loadDrawable does the work: getDrawable passes no theme, and
 * getDrawableWithTheme uses one context for both roles. A process-wide volatile flag records that
 * the AppCompat path failed with NoClassDefFoundError, so later calls go straight to the Resources
 * path.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.res.ResourcesCompat;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class DrawableLoader2 {
    // Cleared once the AppCompat loader turns out to be missing at runtime.
    public static volatile boolean vectorDrawableEnabled = true;

    public static Drawable getDrawable(Context appCtx, Context resourceCtx, int resId) {
        AppMethodBeat.i(4969);
        Drawable loadDrawable = loadDrawable(appCtx, resourceCtx, resId, null);
        AppMethodBeat.o(4969);
        return loadDrawable;
    }

    public static Drawable getDrawableWithTheme(Context resourceCtx, int resId, Resources.Theme theme) {
        AppMethodBeat.i(4972);
        Drawable loadDrawable = loadDrawable(resourceCtx, resourceCtx, resId, theme);
        AppMethodBeat.o(4972);
        return loadDrawable;
    }

    /**
     * appCtx is read only to compare package names when AppCompat throws IllegalStateException. If
     * the resource context belongs to another package, ColorResolver.getDrawable handles the
     * request; otherwise the exception is rethrown. A Resources.NotFoundException from AppCompat
     * falls through to the Resources path.
     */
    public static Drawable loadDrawable(Context appCtx, Context resourceCtx, int resId, Resources.Theme theme) {
        Drawable drawableFromContext;
        AppMethodBeat.i(4977);
        if (vectorDrawableEnabled) {
            try {
                drawableFromContext = getDrawableFromContext(resourceCtx, resId, theme);
                AppMethodBeat.o(4977);
                return drawableFromContext;
            } catch (NoClassDefFoundError e) {
                // Once cleared, this call and every later one skip AppCompat and use the Resources
                // path below.
                vectorDrawableEnabled = false;
            } catch (IllegalStateException e2) {
                if (!appCtx.getPackageName().equals(resourceCtx.getPackageName())) {
                    drawableFromContext = ColorResolver.getDrawable(resourceCtx, resId);
                    AppMethodBeat.o(4977);
                    return drawableFromContext;
                }
                AppMethodBeat.o(4977);
                throw e2;
            } catch (Resources.NotFoundException e3) {
                // fall back to the plain resources below
            }
        }
        // With no theme given, the resource context's own theme is used, so ResourcesCompat still
        // resolves theme attributes.
        drawableFromContext = getDrawableFromResources(resourceCtx, resId, theme == null ? resourceCtx.getTheme() : theme);
        AppMethodBeat.o(4977);
        return drawableFromContext;
    }

    public static Drawable getDrawableFromResources(Context context, int resId, Resources.Theme theme) {
        AppMethodBeat.i(4984);
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), resId, theme);
        AppMethodBeat.o(4984);
        return drawable;
    }

    public static Drawable getDrawableFromContext(Context context, int resId, Resources.Theme theme) {
        AppMethodBeat.i(4979);
        if (theme != null) {
            // AppCompatResources.getDrawable takes only a context, so wrapping the context is how
            // the requested theme gets applied.
            context = new ContextThemeWrapper(context, theme);
        }
        Drawable drawable = AppCompatResources.getDrawable(context, resId);
        AppMethodBeat.o(4979);
        return drawable;
    }
}
