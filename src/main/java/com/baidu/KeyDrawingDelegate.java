/*
 * Declares what a voice-key painter supplies: abstract geometry, bitmap, state-pair and drawing
 * methods that each implementer must write, plus overridable defaults whose fallbacks check
 * arguments for null and then return a fixed answer. Those answers are no drawing, null for
 * bitmaps, typeface, point and Boolean results, fixed true or false flags, and the constants 11 or
 * 12. Several defaults forward to statics named like other members, so getLineSpacing, isSelected,
 * isShowing, isEnabledState and getIconScale never consult the implementer's own getMinHeight,
 * isPressed, isVisible, isAnimating or getMinWidth. Interface initialization also loads the Holder
 * singleton through the begin$ field.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drawing hooks for the voice key of the standard voice area (VoiceIconPainter draws it). The
 * default methods defer to DefaultImpls, static fallbacks that take the delegate as an explicit
 * first argument.
 */
public interface KeyDrawingDelegate {
    /**
     * Interface fields are implicitly static final, so this runs once, when the interface is
     * initialized. Because the interface declares default methods, initializing any implementing
     * class initializes the interface too.
     */
    boolean begin$ = begin$();

    // Touches Holder so that its static initializer runs.
    static boolean begin$() {
        Holder holder = Holder.INSTANCE;
        return true;
    }

    /**
     * Its only state is INSTANCE, which is created inside the static block between the trace entry
     * and exit marks.
     */
    public static final class Holder {
        public static final Holder INSTANCE;

        static {
            AppMethodBeat.i(62187);
            INSTANCE = new Holder();
            AppMethodBeat.o(62187);
        }
    }

    /**
     * The return type is Boolean, not boolean, and the default yields null, so callers must check
     * for null before unboxing. The canvas, paint and rect must be non-null even for the default.
     */
    default Boolean drawVoiceArea(Canvas canvas, Paint paint, Rect closeRect, int offsetY) {
        return DefaultImpls.drawVoiceArea(this, canvas, paint, closeRect, offsetY);
    }

    /**
     * The default forwards to drawNormalAndPressKey, which draws nothing; paint, canvas, bounds
     * and both bitmaps must still be non-null, or Intrinsics.checkNotNullParameter rejects the
     * call.
     */
    default void drawPressedIcon(boolean drawOverlay, Paint paint, Canvas canvas, Rect bounds, boolean isPressed, Bitmap backgroundIcon, Bitmap overlayIcon, int backgroundColor, int overlayColor, LightingColorFilter colorFilter, float alphaValue) {
        DefaultImpls.drawNormalAndPressKey(this, drawOverlay, paint, canvas, bounds, isPressed, backgroundIcon, overlayIcon, backgroundColor, overlayColor, colorFilter, alphaValue);
    }

    default boolean isDisabled() {
        return DefaultImpls.isDisabled(this);
    }

    default void resetPaint(Paint paint) {
        DefaultImpls.resetPaint(this, paint);
    }

    /**
     * The default accepts any non-null paint and leaves it unchanged.
     */
    default void setTextPaint(Paint drawDryRun) {
        DefaultImpls.setTextPaint(this, drawDryRun);
    }

    /**
     * Returns 11.0 from DefaultImpls.getMinHeight, not the value of this interface's abstract
     * getMinHeight().
     */
    default float getLineSpacing() {
        return DefaultImpls.getMinHeight(this);
    }

    /**
     * Returns false from DefaultImpls.isPressed and never asks the implementer's abstract
     * isPressed().
     */
    default boolean isSelected() {
        return DefaultImpls.isPressed(this);
    }

    /**
     * Implementers must supply this; the default getIconScale does not call it and returns 12.0
     * instead.
     */
    float getMinWidth();

    /**
     * A null default means the implementer's paint setup must cope with having no typeface.
     */
    default Typeface getTypeface() {
        return DefaultImpls.getDefaultTypeface(this);
    }

    /**
     * Both the normal and the pressed bitmap default to null, so callers that draw them must
     * handle a missing bitmap.
     */
    default Bitmap getNormalBitmap() {
        return DefaultImpls.getDefaultBitmap(this);
    }

    /**
     * Defaults to true, independent of the implementer's abstract isVisible().
     */
    default boolean isShowing() {
        return DefaultImpls.isVisible(this);
    }

    /**
     * Defaults to false through DefaultImpls.isAnimating, independent of the implementer's
     * abstract isAnimating().
     */
    default boolean isEnabledState() {
        return DefaultImpls.isAnimating(this);
    }

    default boolean hasIcon() {
        return DefaultImpls.hasIcon(this);
    }

    /**
     * Defaults to the constant 12.0 from DefaultImpls.getMinWidth.
     */
    default float getIconScale() {
        return DefaultImpls.getMinWidth(this);
    }

    float getRadius();

    default Bitmap getPressBitmap() {
        return DefaultImpls.getHighLightBitmap(this);
    }

    Pair<Float, Boolean> getDefaultState();

    default boolean isTouchable() {
        return DefaultImpls.isTouchable(this);
    }

    /**
     * The default only checks the delegate for null and then returns, so it resets nothing.
     */
    default void refresh() {
        DefaultImpls.onReset(this);
    }

    /**
     * The default draws nothing, but paint, canvas, bounds and both bitmaps must still be
     * non-null.
     */
    default void drawHighLightKey(boolean drawPrimary, Paint paint, Canvas canvas, Rect bounds, boolean drawSecondary, boolean isActive, Bitmap primaryBitmap, Bitmap secondaryBitmap) {
        DefaultImpls.drawHighLightKey(this, drawPrimary, paint, canvas, bounds, drawSecondary, isActive, primaryBitmap, secondaryBitmap);
    }

    /**
     * Forwards to getLangChooseRight, which computes drawRect.right + bitmapHeight·(cos 45° − 1) −
     * textHeight and truncates the result to an int.
     */
    default int getDrawY(Rect drawRect, float bitmapHeight, float textHeight) {
        return DefaultImpls.getLangChooseRight(this, drawRect, bitmapHeight, textHeight);
    }

    default void clearPaint(Paint paint) {
        DefaultImpls.clearPaint(this, paint);
    }

    default boolean isCompact() {
        return DefaultImpls.isCompact(this);
    }

    default float getTextSize() {
        return DefaultImpls.getTextSize(this);
    }

    /**
     * The rect and baselineY arguments arrive in the fallback as voiceArea and hintRect; both must
     * be non-null, and the default point is null.
     */
    default Point getHintPosition(Rect rect, Rect baselineY, float originalKeyRect, boolean positionX, boolean positionY) {
        return DefaultImpls.getHintPosition(this, rect, baselineY, originalKeyRect, positionX, positionY);
    }

    default boolean isLongPressEnabled() {
        return DefaultImpls.isLongPressEnabled(this);
    }

    Pair<Float, Boolean> getHoverState(float scaleFactor);

    Pair<Float, Boolean> getFocusState(float cornerRadius);

    /**
     * Forwards to getLangChooseTop, which computes baselineY.top + originalKeyRect·(1 − cos 45°) −
     * key and truncates the result to an int.
     */
    default int getHintOffset(Rect baselineY, float originalKeyRect, float key) {
        return DefaultImpls.getLangChooseTop(this, baselineY, originalKeyRect, key);
    }

    float getCornerRadius(Rect bitmapRect);

    default void setupPaint(Paint paint) {
        DefaultImpls.setupPaint(this, paint);
    }

    /**
     * The default checks the function for null and then neither stores nor invokes it, so a click
     * handler set through it has no effect.
     */
    default void setClickHandler(Function0<Boolean> text) {
        DefaultImpls.setClickHandler(this, text);
    }

    void drawPressedBitmap(boolean drawBackground, Paint paint, Canvas canvas, Rect closeIconRect, boolean isSelected, Bitmap normalBitmap, int primaryColor, int secondaryColor, LightingColorFilter colorFilter);

    /**
     * Like the other Boolean defaults, this yields null rather than true or false.
     */
    default Boolean isKeyVisible(int touchY) {
        return DefaultImpls.isKeyVisible(this, touchY);
    }

    /**
     * The default ignores both coordinates and yields null.
     */
    default Boolean isKeyEnabled(int touchY, int touchX) {
        return DefaultImpls.isKeyEnabled(this, touchY, touchX);
    }

    void recycleBitmaps(Bitmap[] imgIconModes);

    void drawBitmapFrames(boolean isVivoCustomized, int iconColor, int theme, Bitmap[] imgIconModes);

    Pair<Float, Boolean> getPressAnimState(float normalizedValue);

    Paint applyPaintStyle(Paint originPaint);

    Rect getInsetRect(Rect voiceAreaRect, float insetY);

    void drawLangLayout(Pair<Integer, Integer> widthHeight, Rect closeIconRect, Rect voiceSettingRect, Rect douTuRect, Rect languageChooseRect, RectF langChooseKeyRectF, Rect standardRect, float keyTop, boolean keyLeftX);

    void drawBackground(Canvas canvas);

    void drawNinePatchKey(boolean divisor, Paint paint, Canvas canvas, Rect langChooseKeyRect, RectF langChooseKeyRectF, boolean getPaintConfigHolder, String languageFullName, int manualCapture, int enableQuantumSystem, LightingColorFilter colorFilterGrey, NinePatch isRawInputEnabled, float textSize, float movePointAlpha);

    void drawPressedKey(boolean drawBackground, Paint paint, Canvas canvas, Rect voiceSettingKeyRect, boolean isSelected, Bitmap normalBitmap, Bitmap pressBitmap, int primaryColor, int secondaryColor, LightingColorFilter colorFilter, float textOpacity);

    void drawDoutuKey(boolean drawBackground, Paint paint, Canvas canvas, Rect voiceSettingKeyRect, boolean isSelected, Bitmap normalBitmap, int primaryColor, int secondaryColor, LightingColorFilter colorFilter);

    Rect getPaddedRect(Rect voiceAreaRect);

    void drawKeyRect(Rect originRect, float minWidth, boolean rect);

    float getStateScale(boolean state);

    Pair<Float, Boolean> getAnimationState(float borderStroke);

    int getKeyOffset(int minIconSize, Rect voiceAreaRect);

    float getScaledValue(int dimen, float scaleFactor);

    int getTextOffset(int textSize);

    float getMinHeight();

    byte getKeyType();

    boolean isVisible();

    boolean isAnimating();

    boolean isPressed();

    void drawKeyContent(Rect standardRect, Rect offlineBackRect, Rect offlineIconRect, RectF rectF, Rect offlineTextRect, Bitmap offlineIconBitmap, float scaleY, float resolutionScale);

    /**
     * Every fallback first hands its reference arguments to Intrinsics.checkNotNullParameter, each
     * with its parameter name. The void fallbacks do nothing beyond that.
     */
    final class DefaultImpls {
        /**
         * The default for drawPressedIcon; only paint, canvas, the rect and both bitmaps are
         * checked, and the remaining arguments may take any value.
         */
        public static void drawNormalAndPressKey(KeyDrawingDelegate delegate, boolean flag, Paint paint, Canvas canvas, Rect doutuKeyRect,
                boolean flag2, Bitmap normalBitmap, Bitmap pressBitmap, int i, int i2, LightingColorFilter filter, float f) {
            AppMethodBeat.i(62371);
            Intrinsics.checkNotNullParameter(delegate, "this");
            Intrinsics.checkNotNullParameter(paint, "paint");
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            Intrinsics.checkNotNullParameter(doutuKeyRect, "doutuKeyRect");
            Intrinsics.checkNotNullParameter(normalBitmap, "normalBitmap");
            Intrinsics.checkNotNullParameter(pressBitmap, "pressBitmap");
            AppMethodBeat.o(62371);
        }

        /**
         * Moves the top edge down by f·(1 − cos π/4) and then up by f2. For example, with top 50,
         * f 20 and f2 4: 50 + 20·0.2929 − 4 ≈ 51.86, which becomes 51.
         */
        public static int getLangChooseTop(KeyDrawingDelegate delegate, Rect langChooseKeyRect, float f, float f2) {
            AppMethodBeat.i(62398);
            Intrinsics.checkNotNullParameter(delegate, "this");
            Intrinsics.checkNotNullParameter(langChooseKeyRect, "langChooseKeyRect");
            // 0.7853981633974483 is π/4, so cos is about 0.7071.
            double cos = Math.cos(0.7853981633974483);
            // The int cast truncates toward zero, so a negative sum such as −3.7 becomes −3, not
            // −4.
            int top = (int) (langChooseKeyRect.top + f * (1 - cos) - f2);
            AppMethodBeat.o(62398);
            return top;
        }

        public static void clearPaint(KeyDrawingDelegate delegate, Paint paint) {
            AppMethodBeat.i(62482);
            Intrinsics.checkNotNullParameter(delegate, "this");
            Intrinsics.checkNotNullParameter(paint, "paint");
            AppMethodBeat.o(62482);
        }

        /**
         * Backs getNormalBitmap.
         */
        public static Bitmap getDefaultBitmap(KeyDrawingDelegate delegate) {
            AppMethodBeat.i(62404);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62404);
            return null;
        }

        /**
         * Backs getPressBitmap.
         */
        public static Bitmap getHighLightBitmap(KeyDrawingDelegate delegate) {
            AppMethodBeat.i(62409);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62409);
            return null;
        }

        public static boolean isVisible(KeyDrawingDelegate delegate) {
            AppMethodBeat.i(62457);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62457);
            return true;
        }

        public static boolean isDisabled(KeyDrawingDelegate delegate) {
            AppMethodBeat.i(62449);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62449);
            return false;
        }

        public static boolean isPressed(KeyDrawingDelegate delegate) {
            AppMethodBeat.i(62444);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62444);
            return false;
        }

        public static boolean isTouchable(KeyDrawingDelegate delegate) {
            AppMethodBeat.i(62467);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62467);
            return true;
        }

        public static boolean isLongPressEnabled(KeyDrawingDelegate delegate) {
            AppMethodBeat.i(62499);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62499);
            return true;
        }

        public static boolean isCompact(KeyDrawingDelegate delegate) {
            AppMethodBeat.i(62535);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62535);
            return false;
        }

        public static void onReset(KeyDrawingDelegate delegate) {
            AppMethodBeat.i(62359);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62359);
        }

        /**
         * Backs getTextSize; the delegate's text size defaults to 12.0.
         */
        public static float getTextSize(KeyDrawingDelegate delegate) {
            AppMethodBeat.i(62424);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62424);
            return 12.0F;
        }

        /**
         * Backs getLineSpacing, not the interface's abstract getMinHeight, which each implementer
         * supplies separately.
         */
        public static float getMinHeight(KeyDrawingDelegate delegate) {
            AppMethodBeat.i(62432);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62432);
            return 11.0F;
        }

        /**
         * Backs getIconScale, not the interface's abstract getMinWidth.
         */
        public static float getMinWidth(KeyDrawingDelegate delegate) {
            AppMethodBeat.i(62419);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62419);
            return 12.0F;
        }

        public static void drawHighLightKey(KeyDrawingDelegate delegate, boolean flag, Paint paint, Canvas canvas, Rect doutuKeyRect,
                boolean flag2, boolean flag3, Bitmap normalBitmap, Bitmap highLightBitmap) {
            AppMethodBeat.i(62376);
            Intrinsics.checkNotNullParameter(delegate, "this");
            Intrinsics.checkNotNullParameter(paint, "paint");
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            Intrinsics.checkNotNullParameter(doutuKeyRect, "doutuKeyRect");
            Intrinsics.checkNotNullParameter(normalBitmap, "normalBitmap");
            Intrinsics.checkNotNullParameter(highLightBitmap, "highLightBitmap");
            AppMethodBeat.o(62376);
        }

        public static Typeface getDefaultTypeface(KeyDrawingDelegate delegate) {
            AppMethodBeat.i(62504);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62504);
            return null;
        }

        public static void resetPaint(KeyDrawingDelegate delegate, Paint paint) {
            AppMethodBeat.i(62469);
            Intrinsics.checkNotNullParameter(delegate, "this");
            Intrinsics.checkNotNullParameter(paint, "paint");
            AppMethodBeat.o(62469);
        }

        /**
         * Moves the right edge inward by f·(1 − cos π/4) and then further left by f2. For example,
         * with right 100, f 20 and f2 4: 100 − 5.86 − 4 ≈ 90.14, which becomes 90.
         */
        public static int getLangChooseRight(KeyDrawingDelegate delegate, Rect langChooseKeyRect, float f, float f2) {
            AppMethodBeat.i(62393);
            Intrinsics.checkNotNullParameter(delegate, "this");
            Intrinsics.checkNotNullParameter(langChooseKeyRect, "langChooseKeyRect");
            double cos = Math.cos(0.7853981633974483);
            int right = (int) (langChooseKeyRect.right + f * (cos - 1) - f2);
            AppMethodBeat.o(62393);
            return right;
        }

        public static void setTextPaint(KeyDrawingDelegate delegate, Paint paint) {
            AppMethodBeat.i(62485);
            Intrinsics.checkNotNullParameter(delegate, "this");
            Intrinsics.checkNotNullParameter(paint, "paint");
            AppMethodBeat.o(62485);
        }

        public static boolean isAnimating(KeyDrawingDelegate delegate) {
            AppMethodBeat.i(62497);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62497);
            return false;
        }

        public static void setClickHandler(KeyDrawingDelegate delegate, Function0<Boolean> function) {
            AppMethodBeat.i(62439);
            Intrinsics.checkNotNullParameter(delegate, "this");
            Intrinsics.checkNotNullParameter(function, "function");
            AppMethodBeat.o(62439);
        }

        public static void setupPaint(KeyDrawingDelegate delegate, Paint paint) {
            AppMethodBeat.i(62464);
            Intrinsics.checkNotNullParameter(delegate, "this");
            Intrinsics.checkNotNullParameter(paint, "paint");
            AppMethodBeat.o(62464);
        }

        /**
         * The float and both flags are not checked; only the two rects must be non-null.
         */
        public static Point getHintPosition(KeyDrawingDelegate delegate, Rect voiceArea, Rect hintRect, float f, boolean flag, boolean flag2) {
            AppMethodBeat.i(62509);
            Intrinsics.checkNotNullParameter(delegate, "this");
            Intrinsics.checkNotNullParameter(voiceArea, "voiceArea");
            Intrinsics.checkNotNullParameter(hintRect, "hintRect");
            AppMethodBeat.o(62509);
            return null;
        }

        public static Boolean isKeyVisible(KeyDrawingDelegate delegate, int i) {
            AppMethodBeat.i(62514);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62514);
            return null;
        }

        /**
         * The parameter name for the canvas is "c", and that name appears in the null-check
         * message.
         */
        public static Boolean drawVoiceArea(KeyDrawingDelegate delegate, Canvas c, Paint paint, Rect voiceAreaRect, int i) {
            AppMethodBeat.i(62523);
            Intrinsics.checkNotNullParameter(delegate, "this");
            Intrinsics.checkNotNullParameter(c, "c");
            Intrinsics.checkNotNullParameter(paint, "paint");
            Intrinsics.checkNotNullParameter(voiceAreaRect, "voiceAreaRect");
            AppMethodBeat.o(62523);
            return null;
        }

        public static Boolean isKeyEnabled(KeyDrawingDelegate delegate, int i, int i2) {
            AppMethodBeat.i(62527);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62527);
            return null;
        }

        public static boolean hasIcon(KeyDrawingDelegate delegate) {
            AppMethodBeat.i(62530);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62530);
            return true;
        }
    }
}
