/*
 * Builds and recolours seekbar drawables. Thumbs come from a vector resource whose named paths are
 * recoloured through reflection. Tracks are layered drawables whose three layers carry fixed ids,
 * so applyLayerColors can recolour them later. A set of version checks combines the isVos flag,
 * fixed at class load, with DeviceInfo2's merged ROM version, and createDrawableForRes and
 * loadThumbDrawable use them to choose between a recoloured thumb and a plain DrawableLoader
 * drawable. Thumb recolouring runs loadSeekbarThumb, createSeekbarLayer, createThumbDrawable, then
 * fillSvgColors, which caches its reflective handles in static fields.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.resmap.bridge.ContextBridge;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorTargets;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class SeekbarDrawableUtil {
    /**
     * Reflective handles for VectorDrawable's internal state and its targets map; null until the
     * first fillSvgColors call sets them, then reused by every later call.
     */
    public static Field tMap;
    public static Field tMap2;
    /**
     * Hidden path setters looked up once by fillSvgColors and shared by later calls, in the same
     * way as tMap and tMap2.
     */
    public static Method fillMethod;
    public static Method strokeMethod;
    /**
     * Set only by the static block from VersionUtil.isOverSeas(); every version check below reads
     * it, while createGearLayer calls VersionUtil.isOverSeas() afresh.
     */
    public static boolean isVos;
    public static final int gearWidthLimit;

    static {
        // Runs once at class load, so isVos and gearWidthLimit are fixed for the process.
        // gearWidthLimit holds 24 scaled by ResourceUtils.scaleInt.
        AppMethodBeat.i(21835);
        isVos = VersionUtil.isOverSeas();
        ResourceUtils.scaleInt(6);
        ResourceUtils.scaleInt(4);
        ResourceUtils.scaleInt(3);
        ResourceUtils.scaleInt(0);
        ResourceUtils.scaleInt(4);
        ResourceUtils.scaleInt(8);
        gearWidthLimit = ResourceUtils.scaleInt(24);
        AppMethodBeat.o(21835);
    }

    /**
     * Returns false for null input, fewer than three colours, a non-LayerDrawable, or one with at
     * most one layer. Otherwise colours[0], [1] and [2] go to the three layer ids that
     * createGearLayerFull and createLayerFromDrawables assign. It returns true even if an id is
     * absent, because findDrawableByLayerId then yields null and setSolidColor ignores it.
     */
    public static boolean applyLayerColors(Drawable layer, int[] colors) {
        AppMethodBeat.i(21207);
        if (layer != null && colors != null && colors.length >= 3) {
            if (layer instanceof LayerDrawable) {
                LayerDrawable ld = (LayerDrawable) layer;
                // Math.min(3, n) <= 1 holds only for n <= 1, so two layers are enough to proceed.
                if (Math.min(3, ld.getNumberOfLayers()) <= 1) {
                    AppMethodBeat.o(21207);
                    return false;
                }
                setSolidColor(ld.findDrawableByLayerId(16908288), colors[0]);
                setSolidColor(ld.findDrawableByLayerId(16908301), colors[1]);
                setSolidColor(ld.findDrawableByLayerId(16908303), colors[2]);
                AppMethodBeat.o(21207);
                return true;
            }
            AppMethodBeat.o(21207);
            return false;
        }
        AppMethodBeat.o(21207);
        return false;
    }

    public static boolean isVosBelow7(Context context) {
        AppMethodBeat.i(21243);
        // The local isVos shadows the field, hence the qualified SeekbarDrawableUtil.isVos; the
        // version must be strictly below 7.
        boolean isVos = SeekbarDrawableUtil.isVos && DeviceInfo2.getMergedRomVersion(context) < 7.0f;
        AppMethodBeat.o(21243);
        return isVos;
    }

    public static boolean isVosAbove5(Context context) {
        AppMethodBeat.i(21238);
        boolean isVos = SeekbarDrawableUtil.isVos && DeviceInfo2.getMergedRomVersion(context) > 5.0f;
        AppMethodBeat.o(21238);
        return isVos;
    }

    /**
     * Gives the same result as isVosAbove5, computed through isVosAboveThreshold with a strict
     * bound of 5.
     */
    public static boolean isVosAbove5Check(Context context) {
        AppMethodBeat.i(21223);
        boolean isVosAbove = isVosAboveThreshold(context, 5.0f);
        AppMethodBeat.o(21223);
        return isVosAbove;
    }

    public static boolean isVosAbove6(Context context) {
        AppMethodBeat.i(21226);
        boolean isVosAbove = isVosAboveThreshold(context, 6.0f);
        AppMethodBeat.o(21226);
        return isVosAbove;
    }

    /**
     * True for an isVos ROM above 5 or a non-isVos ROM at 15 or higher; for example, non-isVos at
     * 15.0 gives true and isVos at 5.0 gives false.
     */
    public static boolean isRomAtLeast5Or15(Context context) {
        AppMethodBeat.i(21261);
        boolean isRomAtLeast5Or15 = isVosAbove5Check(context) || isAtLeast15(context);
        AppMethodBeat.o(21261);
        return isRomAtLeast5Or15;
    }

    /**
     * True only when isVos is false and the version is strictly above 15, so 15.0 itself gives
     * false, unlike isAtLeast15.
     */
    public static boolean isAbove15(Context context) {
        AppMethodBeat.i(21249);
        boolean isAbove15 = true;
        if (isVos || DeviceInfo2.getMergedRomVersion(context) <= 15.0f) {
            isAbove15 = false;
        }
        AppMethodBeat.o(21249);
        return isAbove15;
    }

    /**
     * Inclusive bound: a non-isVos ROM at exactly 14.0 passes.
     */
    public static boolean isAtLeast14(Context context) {
        AppMethodBeat.i(21269);
        boolean result = DeviceInfo2.getMergedRomVersion(context) >= 14.0f && !isVos;
        AppMethodBeat.o(21269);
        return result;
    }

    public static boolean isAtLeast15(Context context) {
        AppMethodBeat.i(21254);
        boolean isAtLeast15 = !isVos && DeviceInfo2.getMergedRomVersion(context) >= 15.0f;
        AppMethodBeat.o(21254);
        return isAtLeast15;
    }

    /**
     * Both halves are strict: isVos needs a version above 6, others one above 15. A non-isVos ROM
     * at 15.0 gives false here even though isAtLeast15 is true.
     */
    public static boolean isAtLeast6OrAbove15(Context context) {
        AppMethodBeat.i(21275);
        boolean isAtLeast6OrAbove15 = isVosAbove6(context) || isAbove15(context);
        AppMethodBeat.o(21275);
        return isAtLeast6OrAbove15;
    }

    /**
     * Strict comparison; false whenever isVos is unset, whatever the version.
     */
    public static boolean isVosAboveThreshold(Context context, float version) {
        AppMethodBeat.i(21235);
        boolean isVosAboveThreshold = isVos && DeviceInfo2.getMergedRomVersion(context) > version;
        AppMethodBeat.o(21235);
        return isVosAboveThreshold;
    }

    /**
     * Plain load with no recolouring, chosen only for isVos ROMs at version 5 or below.
     */
    public static Drawable loadVosDrawable(Context context, int resId) {
        AppMethodBeat.i(21795);
        Drawable drawable = DrawableLoader.getDrawable(context, resId);
        AppMethodBeat.o(21795);
        return drawable;
    }

    /**
     * Always draws the fixed thumb vector resource; rom135Res reaches createThumbDrawable as the
     * outer path colour, and color as the inner fill colour.
     */
    public static Drawable loadSeekbarThumb(Context context, int rom135Res, int color) {
        AppMethodBeat.i(21801);
        Drawable drawable = createSeekbarLayer(context, SeekbarResources.torviria_seekbar_thumb_normal_light_rom13_5, rom135Res, color);
        AppMethodBeat.o(21801);
        return drawable;
    }

    /**
     * Takes the recoloured thumb unless isVos is set, the version is 5 or lower and useVosDefault
     * is true; only that case loads vosDefault as a resource. On the thumb path, vosDefault
     * becomes the outer path colour and rom135Default the inner fill.
     */
    public static Drawable loadThumbDrawable(Context context, int vosDefault, int rom135Default, boolean useVosDefault) {
        AppMethodBeat.i(21793);
        if (!isVos || isVosAbove5Check(context) || !useVosDefault) {
            Drawable loadSeekbarThumb = loadSeekbarThumb(context, vosDefault, rom135Default);
            AppMethodBeat.o(21793);
            return loadSeekbarThumb;
        }
        Drawable loadVosDrawable = loadVosDrawable(context, vosDefault);
        AppMethodBeat.o(21793);
        return loadVosDrawable;
    }

    /**
     * Inflates under the theme of a ContextThemeWrapper over styleRes, and mutates the result so
     * recolouring it leaves other users of the resource alone.
     */
    public static VectorDrawableCompat createVectorCompat(Context bridge, int styleRes, int svgRes) {
        AppMethodBeat.i(21644);
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(bridge, styleRes);
        VectorDrawableCompat svg = (VectorDrawableCompat) VectorDrawableCompat.create(bridge.getResources(), svgRes,
                contextWrapper.getTheme()).mutate();
        AppMethodBeat.o(21644);
        return svg;
    }

    /**
     * Gives the recoloured thumb for non-isVos ROMs and for isVos ROMs above 5; isVos at 5 or
     * below gets the plain resource. On the thumb path, drawable is the outer path colour, and -1,
     * not being Integer.MIN_VALUE, is used as the inner fill instead of the default colour.
     */
    public static Drawable createDrawableForRes(Context context, int drawable) {
        AppMethodBeat.i(21779);
        Drawable loadThumbDrawable;
        if (isVos) {
            if (isVosAbove5(context)) {
                loadThumbDrawable = loadSeekbarThumb(context, drawable, -1);
                AppMethodBeat.o(21779);
                return loadThumbDrawable;
            }
            loadThumbDrawable = loadVosDrawable(context, drawable);
            AppMethodBeat.o(21779);
            return loadThumbDrawable;
        }
        loadThumbDrawable = loadSeekbarThumb(context, drawable, -1);
        AppMethodBeat.o(21779);
        return loadThumbDrawable;
    }

    /**
     * Recolours in place and returns the same instance, looking up the hidden getTargetByName on
     * each call. A missing method, or a key with no target (target.getClass() on null), throws
     * inside the loop. The catch logs it and leaves the remaining keys unset, while keys already
     * handled keep their colours.
     */
    public static Drawable fillVectorStrokes(Drawable drawable, HashMap<String, Integer> colormap) {
        AppMethodBeat.i(21741);
        if (drawable instanceof VectorDrawable) {
            VectorDrawable mVectorDrawable = (VectorDrawable) drawable;
            try {
                Method method = VectorDrawable.class.getDeclaredMethod("getTargetByName", new Class[]{String.class});
                method.setAccessible(true);
                for (String key : colormap.keySet()) {
                    Object target = method.invoke(mVectorDrawable, new Object[]{key});
                    Method strokeColor = target.getClass().getDeclaredMethod("setStrokeColor", new Class[]{Integer.TYPE});
                    strokeColor.setAccessible(true);
                    strokeColor.invoke(target, new Object[]{colormap.get(key)});
                }
            } catch (Exception e) {
                TorviRiaLog.logError("VSeekbarUtil_6.0.2.3", "getSvgAfterFillColor:" + e.getMessage());
            }
        } else {
            TorviRiaLog.logError("VSeekbarUtil_6.0.2.3", "not VectorDrawable");
        }
        AppMethodBeat.o(21741);
        return drawable;
    }

    /**
     * Works like fillVectorStrokes but calls setFillColor on each named target, with the same
     * in-place and partial-failure behaviour.
     */
    public static Drawable fillVectorFills(Drawable drawable, HashMap<String, Integer> colormap) {
        AppMethodBeat.i(21718);
        if (drawable instanceof VectorDrawable) {
            VectorDrawable mVectorDrawable = (VectorDrawable) drawable;
            try {
                Method method = VectorDrawable.class.getDeclaredMethod("getTargetByName", new Class[]{String.class});
                method.setAccessible(true);
                for (String key : colormap.keySet()) {
                    Object target = method.invoke(mVectorDrawable, new Object[]{key});
                    Method fillColor = target.getClass().getDeclaredMethod("setFillColor", new Class[]{Integer.TYPE});
                    fillColor.setAccessible(true);
                    fillColor.invoke(target, new Object[]{colormap.get(key)});
                }
            } catch (Exception e) {
                TorviRiaLog.logError("VSeekbarUtil_6.0.2.3", "getSvgAfterFillColor:" + e.getMessage());
            }
        } else {
            TorviRiaLog.logError("VSeekbarUtil_6.0.2.3", "not VectorDrawable");
        }
        AppMethodBeat.o(21718);
        return drawable;
    }

    /**
     * GradientDrawable and ColorDrawable get their colour replaced. Any other drawable is tinted
     * with an SRC_IN colour filter, which keeps its alpha shape and paints every visible pixel the
     * given colour. Null is ignored, which applyLayerColors relies on for missing layers.
     */
    public static void setSolidColor(Drawable drawable, int color) {
        AppMethodBeat.i(21220);
        if (drawable == null) {
            AppMethodBeat.o(21220);
        } else if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(color);
            AppMethodBeat.o(21220);
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(color);
            AppMethodBeat.o(21220);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            AppMethodBeat.o(21220);
        }
    }

    public static Drawable createSeekbarLayer(Context context, int baseRes, int defaultRes, int colorTarget) {
        AppMethodBeat.i(21814);
        Drawable seekbar = createThumbDrawable(context, baseRes, defaultRes, colorTarget, false);
        AppMethodBeat.o(21814);
        return seekbar;
    }

    /**
     * A height of 0 or less is replaced by one of two gear-width dimensions, picked by
     * VersionUtil.isOverSeas() at call time rather than by the cached isVos.
     */
    public static LayerDrawable createGearLayer(Context context, int background, int secondaryProgress, int progress, int height, boolean rounded) {
        AppMethodBeat.i(21284);
        if (height <= 0) {
            if (VersionUtil.isOverSeas()) {
                height = context.getResources().getDimensionPixelSize(SeekbarResIds.seekbar_gear_width_vos5);
            } else {
                height = context.getResources().getDimensionPixelSize(SeekbarResIds.seekbar_gear_width);
            }
        }
        LayerDrawable layer = createGearLayerFull(context, background, secondaryProgress, progress, height, rounded, false);
        AppMethodBeat.o(21284);
        return layer;
    }

    /**
     * Always uses the standard gear-width dimension and rounded corners.
     */
    public static LayerDrawable createTrackLayer(Context context, int background, int secondaryProgress, int progress) {
        AppMethodBeat.i(21507);
        LayerDrawable createGearLayerFull = createGearLayerFull(context, background, secondaryProgress, progress, context.getResources().getDimensionPixelSize(SeekbarResIds.seekbar_gear_width), true, false);
        AppMethodBeat.o(21507);
        return createGearLayerFull;
    }

    /**
     * Builds a three-layer track from solid shapes: background, a clipped shape in the progress
     * argument's colour, and a clipped shape in the secondary argument's colour, each with an id
     * that applyLayerColors later looks up.
     */
    public static LayerDrawable createGearLayerFull(Context context, int background, int secondary, int progress, int lineWidth, boolean rounded, boolean unusedFlag) {
        AppMethodBeat.i(21536);
        if (lineWidth <= 0) {
            lineWidth = context.getResources().getDimensionPixelSize(SeekbarResIds.seekbar_gear_width);
        }
        // Half the line width with integer division, so 9 px gives a corner radius of 4.
        int radius = lineWidth / 2;
        // Shapes start with radius 0 and no fixed size, since a width and height of -1 skip
        // setSize; the radius is set only when rounded is true.
        GradientDrawable backgroundDrawable = createRoundedShape(-1, -1, background, true, 0.0f);
        GradientDrawable progressDrawable = createRoundedShape(-1, -1, progress, true, 0.0f);
        ScaleDrawable scaleProgressDrawable = new ScaleDrawable(progressDrawable, 3, 1.0f, -1.0f);
        ClipDrawable clipProgress = new ClipDrawable(scaleProgressDrawable, 3, 1);
        GradientDrawable secondaryDrawable = createRoundedShape(-1, -1, secondary, true, 0.0f);
        if (rounded) {
            backgroundDrawable.setCornerRadius((float) radius);
            progressDrawable.setCornerRadius((float) radius);
            secondaryDrawable.setCornerRadius((float) radius);
        }
        ScaleDrawable scaledSecondary = new ScaleDrawable(secondaryDrawable, 3, 1.0f, -1.0f);
        // Callers pass the progress color as secondary and the secondary-progress color as
        // progress, so the secondary shape is the layer tagged as progress below.
        Drawable[] layers = new Drawable[]{backgroundDrawable, clipProgress, new ClipDrawable(scaledSecondary, 3, 1)};
        LayerDrawable progressBar = new LayerDrawable(layers);
        progressBar.setId(0, 16908288);
        progressBar.setId(1, 16908303);
        progressBar.setId(2, 16908301);
        // Layer gravity and height need API 23; only the background layer is centred and sized to
        // lineWidth, and below API 23 neither call is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            progressBar.setLayerGravity(0, 16);
            progressBar.setLayerHeight(0, lineWidth);
        }
        AppMethodBeat.o(21536);
        return progressBar;
    }

    /**
     * Returns null if background or secondary is null; a null progress falls back to background.
     */
    public static LayerDrawable createLayerFromDrawables(Context context, Drawable background, Drawable secondary, Drawable progress, int lineWidth, boolean round) {
        AppMethodBeat.i(21578);
        if (background == null || secondary == null) {
            AppMethodBeat.o(21578);
            return null;
        }
        Drawable secondaryDrawable;
        Drawable progressDrawable;
        if (lineWidth <= 0) {
            lineWidth = context.getResources().getDimensionPixelSize(SeekbarResIds.seekbar_gear_width);
        }
        int radius = lineWidth / 2;
        // When round is false, each drawable is rasterised by wrapTinted into a
        // RoundedBitmapDrawable with corner radius lineWidth / 2; when round is true, the
        // drawables are used as given.
        Drawable backgroundDrawable = round ? background : wrapTinted(context, background, radius);
        if (round) {
            secondaryDrawable = secondary;
        } else {
            secondaryDrawable = wrapTinted(context, secondary, radius);
        }
        ScaleDrawable scaledSecondary = new ScaleDrawable(secondaryDrawable, 3, 1.0f, -1.0f);
        Drawable drawable = progress != null ? progress : background;
        if (round) {
            progressDrawable = drawable;
        } else {
            progressDrawable = wrapTinted(context, drawable, radius);
        }
        ScaleDrawable scaledProgress = new ScaleDrawable(progressDrawable, 3, 1.0f, -1.0f);
        // Unlike createGearLayerFull, these layers are not clipped, and layer 1 gets the id that
        // createGearLayerFull gives layer 2, and vice versa.
        Drawable[] layers = new Drawable[]{backgroundDrawable, scaledSecondary, scaledProgress};
        LayerDrawable progressBar = new LayerDrawable(layers);
        progressBar.setId(0, 16908288);
        progressBar.setId(1, 16908301);
        progressBar.setId(2, 16908303);
        // On API 23 and up, all three layers are centred and sized to lineWidth, not only the
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            progressBar.setLayerGravity(0, 16);
            progressBar.setLayerGravity(1, 16);
            progressBar.setLayerGravity(2, 16);
            progressBar.setLayerHeight(0, lineWidth);
            progressBar.setLayerHeight(1, lineWidth);
            progressBar.setLayerHeight(2, lineWidth);
        }
        AppMethodBeat.o(21578);
        return progressBar;
    }

    /**
     * Returns null without a normal drawable; the pressed and disabled entries are optional.
     */
    public static StateListDrawable createPressedStateDrawable(Drawable normal, Drawable pressed, Drawable disabled) {
        AppMethodBeat.i(21603);
        if (normal == null) {
            AppMethodBeat.o(21603);
            return null;
        }
        StateListDrawable stateDrawable = new StateListDrawable();
        if (pressed != null) {
            stateDrawable.addState(new int[]{16842919}, pressed);
        }
        if (disabled != null) {
            stateDrawable.addState(new int[]{-16842910}, disabled);
        }
        // The empty state set matches every state, and the list picks the first matching entry, so
        // this catch-all must be added last or it would hide the pressed and disabled entries.
        stateDrawable.addState(new int[0], normal);
        AppMethodBeat.o(21603);
        return stateDrawable;
    }

    public static int dpToPx(Context context, int dp) {
        AppMethodBeat.i(21611);
        Resources r = context.getResources();
        DisplayMetrics outMetrics = r.getDisplayMetrics();
        // Rounds to the nearest pixel by adding 0.5 before truncating; 4 dp at density 2.75 gives
        // 11.5, then 11 px.
        int px = (int) ((((float) dp) * outMetrics.density) + 0.5f);
        AppMethodBeat.o(21611);
        return px;
    }

    public static Drawable tintTargetFill(Context context, int svgResId, String targetName, int color) {
        AppMethodBeat.i(21655);
        // Inflates with style 0 and sets targetName's fill through VectorTargets; a result that is
        // not a VectorDrawableCompat is returned uncoloured.
        Drawable drawable = createVectorCompat(context, 0, svgResId);
        if (drawable != null && (drawable instanceof VectorDrawableCompat)) {
            VectorTargets.setFillColor((VectorDrawableCompat) drawable, targetName, color);
        }
        AppMethodBeat.o(21655);
        return drawable;
    }

    /**
     * If either size is -1, no intrinsic size is set. rounded picks shape 0 with the given corner
     * radius, otherwise shape 1; the density argument is used only as that radius.
     */
    public static GradientDrawable createRoundedShape(int width, int height, int color, boolean rounded, float density) {
        AppMethodBeat.i(21424);
        GradientDrawable progressDrawable = new GradientDrawable();
        if (!(width == -1 || height == -1)) {
            progressDrawable.setSize(width, height);
        }
        if (rounded) {
            progressDrawable.setShape(0);
            progressDrawable.setCornerRadius(density);
        } else {
            progressDrawable.setShape(1);
        }
        progressDrawable.setColor(color);
        AppMethodBeat.o(21424);
        return progressDrawable;
    }

    public static int withAlpha(int color, float alpha) {
        AppMethodBeat.i(21487);
        // Scales the existing alpha byte and keeps the low 24 colour bits: for 0x80FF0000 and
        // alpha 0.5, 128 * 0.5 = 64, giving 0x40FF0000. With alpha above 1 only the low byte
        // survives the mask, so 255 * 2 = 510 becomes 254.
        int withAlpha = ((((int) (((float) Color.alpha(color)) * alpha)) << 24) & -16777216) | (16777215 & color);
        AppMethodBeat.o(21487);
        return withAlpha;
    }

    /**
     * Returns null for a null drawable or for one without a positive intrinsic width and height.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        AppMethodBeat.i(21683);
        if (drawable == null) {
            AppMethodBeat.o(21683);
            return null;
        }
        Bitmap.Config config;
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            AppMethodBeat.o(21683);
            return null;
        }
        // An opacity of -1 gets RGB_565, which has no alpha channel; any other value gets
        // ARGB_8888.
        if (drawable.getOpacity() != -1) {
            config = Bitmap.Config.ARGB_8888;
        } else {
            config = Bitmap.Config.RGB_565;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        // If setNightMode is missing or throws, a fresh Canvas on the same bitmap is used instead.
        // It is the vendor's hidden Canvas method, so it is looked up at run time.
        try {
            android.graphics.Canvas.class.getMethod("setNightMode", int.class).invoke(canvas, 0);
        } catch (NoSuchMethodError e) {
            canvas = new Canvas(bitmap);
        } catch (Exception e2) {
            canvas = new Canvas(bitmap);
        }
        // Bounds are reset to the bitmap size before drawing, which also changes the bounds of the
        // drawable passed in.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        AppMethodBeat.o(21683);
        return bitmap;
    }

    /**
     * Rasterises src with toBitmap and wraps the bitmap in a RoundedBitmapDrawable, applying
     * colorTarget as the corner radius in pixels.
     */
    public static Drawable wrapTinted(Context context, Drawable src, int colorTarget) {
        AppMethodBeat.i(21690);
        RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(context.getResources(), toBitmap(src));
        rounded.setCornerRadius(colorTarget);
        AppMethodBeat.o(21690);
        return rounded;
    }

    // Sets fill colors and either fill or stroke colors on the named paths of the loaded vector via reflection.
    public static VectorDrawable fillSvgColors(Context context, int resid, Map<String, Integer> mapColorFill, Map<String, Integer> mapColorStroke, boolean fillStroke) {
        AppMethodBeat.i(21403);
        // A private (mutated) copy, so the colours set below stay off other users of the resource.
        VectorDrawable vd = (VectorDrawable) context.getResources().getDrawable(resid, null).mutate();
        try {
            // The hidden state class, its targets map and the VFullPath setters are reached by
            // name. Any lookup or invoke failure jumps to the catch, which logs at debug level and
            // returns vd with whatever colours were set before the failure.
            Class vdsClass = Class.forName("android.graphics.drawable.VectorDrawable$VectorDrawableState");
            Class pathClass = Class.forName("android.graphics.drawable.VectorDrawable$VFullPath");
            if (tMap == null) {
                tMap = VectorDrawable.class.getDeclaredField("mVectorState");
                tMap.setAccessible(true);
            }
            Object vs = tMap.get(vd);
            if (tMap2 == null) {
                tMap2 = vdsClass.getDeclaredField("mVGTargetsMap");
                tMap2.setAccessible(true);
            }
            ArrayMap tcs = (ArrayMap) tMap2.get(vs);
            if (fillMethod == null) {
                fillMethod = pathClass.getDeclaredMethod("setFillColor", new Class[]{Integer.TYPE});
                fillMethod.setAccessible(true);
            }
            if (strokeMethod == null) {
                strokeMethod = pathClass.getDeclaredMethod("setStrokeColor", new Class[]{Integer.TYPE});
                strokeMethod.setAccessible(true);
            }
            for (String colorkey : mapColorFill.keySet()) {
                // A key with no target gets null from the map, and invoking an instance method on
                // null throws, which ends all remaining colouring.
                fillMethod.invoke(tcs.get(colorkey), new Object[]{mapColorFill.get(colorkey)});
            }
            // With fillStroke true, the stroke map is also applied through setFillColor, so those
            // paths get filled rather than stroked.
            if (fillStroke) {
                for (String colorkey2 : mapColorStroke.keySet()) {
                    fillMethod.invoke(tcs.get(colorkey2), new Object[]{mapColorStroke.get(colorkey2)});
                }
            } else {
                for (String colorkey22 : mapColorStroke.keySet()) {
                    strokeMethod.invoke(tcs.get(colorkey22), new Object[]{mapColorStroke.get(colorkey22)});
                }
            }
        } catch (Exception e) {
            TorviRiaLog.logDebug("VSeekbarUtil_6.0.2.3", "fillSvgColor error:" + e.getMessage());
        }
        AppMethodBeat.o(21403);
        return vd;
    }

    public static String getSystemProperty(String key, String defaultValue) {
        AppMethodBeat.i(21416);
        String ret;
        try {
            String str = "get";
            Object[] objArr = new Object[]{key, defaultValue};
            // Calls the hidden android.os.SystemProperties.get(key, default) by reflection; any
            // failure, including the class being absent off Android, returns defaultValue.
            ret = (String) Class.forName("android.os.SystemProperties").getMethod(str, new Class[]{String.class, String.class}).invoke(null, objArr);
            AppMethodBeat.o(21416);
            return ret;
        } catch (Exception e) {
            AppMethodBeat.o(21416);
            return defaultValue;
        }
    }

    /**
     * Thumb colours are keyed by the vector's path names. The inner path always gets a fill, and
     * the outer path gets backgroundColor, applied as a stroke, or as a fill when fillMode is
     * true.
     */
    public static Drawable createThumbDrawable(Context context, int svgResId, int backgroundColor, int innerColor, boolean fillMode) {
        AppMethodBeat.i(21827);
        Map<String, Integer> colorMapFill = new HashMap();
        Map<String, Integer> colorMapStroke = new HashMap();
        int colorTargetDefault = context.getResources().getColor(TorviRiaSeekbarColors.torviria_seekbar_thumb_color_rom13_5);
        // A ContextBridge maps the resource id before loading, so the id passed in may differ from
        // the one loaded.
        if (context instanceof ContextBridge) {
            svgResId = ((ContextBridge) context).getResMapId(svgResId);
        }
        // Integer.MIN_VALUE marks that no inner colour was given, so the default thumb colour
        // resource is used instead.
        if (innerColor != Integer.MIN_VALUE) {
            colorMapFill.put("SEEKBAR_THUMB_INNER_ROM13_5", Integer.valueOf(innerColor));
        } else {
            colorMapFill.put("SEEKBAR_THUMB_INNER_ROM13_5", Integer.valueOf(colorTargetDefault));
        }
        colorMapStroke.put("SEEKBAR_THUMB_ROM13_5", Integer.valueOf(backgroundColor));
        VectorDrawable baseDrawable = SeekbarDrawableUtil.fillSvgColors(context, svgResId, colorMapFill, colorMapStroke, fillMode);
        AppMethodBeat.o(21827);
        return baseDrawable;
    }
}
