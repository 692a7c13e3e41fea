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
 * Drawing hooks for one keyboard key. DefaultImpls holds static fallbacks that take the delegate
 * as an explicit first argument.
 */
public interface KeyDrawingDelegate {
    /**
     * Interface fields are static and final, so this runs once during interface initialization and
     * forces Holder to load.
     */
    boolean begin$ = begin$();

    // Touches Holder so that its static initializer runs.
    static boolean begin$() {
        // The local is never used; only the field read matters.
        Holder holder = Holder.INSTANCE;
        return true;
    }

    /**
     * Stateless singleton. INSTANCE is assigned once, in the static initializer.
     */
    public static final class Holder {
        public static final Holder INSTANCE;

        static {
            AppMethodBeat.i(62187);
            INSTANCE = new Holder();
            AppMethodBeat.o(62187);
        }
    }

    void clearPaint(Paint paint);

    Paint applyPaintStyle(Paint paint);

    Boolean drawVoiceArea(Canvas canvas, Paint paint, Rect rect, int i);

    void drawBackground(Canvas canvas);

    void drawBitmapFrames(boolean flag, int i, int i2, Bitmap[] bitmaps);

    void drawDoutuKey(boolean flag, Paint paint, Canvas canvas, Rect rect, boolean flag2, Bitmap bitmap, int i, int i2, LightingColorFilter lightingColorFilter);

    void drawHighLightKey(boolean flag, Paint paint, Canvas canvas, Rect rect, boolean flag2, boolean flag3, Bitmap bitmap, Bitmap bitmap2);

    void drawKeyContent(Rect rect, Rect rect2, Rect rect3, RectF rectF, Rect rect4, Bitmap bitmap, float f, float f2);

    void drawKeyRect(Rect rect, float f, boolean flag);

    void drawLangLayout(Pair<Integer, Integer> pair, Rect rect, Rect rect2, Rect rect3, Rect rect4, RectF rectF, Rect rect5, float f, boolean flag);

    void drawNinePatchKey(boolean flag, Paint paint, Canvas canvas, Rect rect, RectF rectF, boolean flag2, String text, int i, int i2, LightingColorFilter lightingColorFilter, NinePatch ninePatch, float f, float f2);

    void drawNormalAndPressKey(boolean flag, Paint paint, Canvas canvas, Rect rect, boolean flag2, Bitmap bitmap, Bitmap bitmap2, int i, int i2, LightingColorFilter lightingColorFilter, float f);

    void drawPressedBitmap(boolean flag, Paint paint, Canvas canvas, Rect rect, boolean flag2, Bitmap bitmap, int i, int i2, LightingColorFilter lightingColorFilter);

    void drawPressedKey(boolean flag, Paint paint, Canvas canvas, Rect rect, boolean flag2, Bitmap bitmap, Bitmap bitmap2, int i, int i2, LightingColorFilter lightingColorFilter, float f);

    Pair<Float, Boolean> getAnimationState(float f);

    Bitmap getDefaultBitmap();

    float getDefaultLineSpacing();

    Typeface getDefaultTypeface();

    float getDrawY(Rect rect);

    Point getHintPosition(Rect rect, Rect rect2, float f, boolean flag, boolean flag2);

    Bitmap getHighLightBitmap();

    Pair<Float, Boolean> getHoverState(float f);

    Rect getInsetRect(Rect rect, float f);

    int getKeyOffset(int i, Rect rect);

    byte getKeyType();

    int getLangChooseRight(Rect rect, float f, float f2);

    int getLangChooseTop(Rect rect, float f, float f2);

    float getLineSpacing();

    float getMinHeight();

    float getMinWidth();

    Rect getPaddedRect(Rect rect);

    Pair<Float, Boolean> getPressAnimState(float f);

    Pair<Float, Boolean> getScaleState(float f);

    Pair<Float, Boolean> getCurrentState();

    float getRadius();

    float getScaledValue(int i, float f);

    float getStateScale(boolean flag);

    int getTextOffset(int i);

    float getTextSize();

    void setTextPaint(Paint paint);

    boolean hasIcon();

    boolean isAnimating();

    boolean isCompact();

    boolean isDisabled();

    boolean isEnabledState();

    boolean isHighlighted();

    Boolean isKeyEnabled(int i, int i2);

    Boolean isKeyVisible(int i);

    boolean isLongPressEnabled();

    boolean isPressed();

    boolean isShowing();

    boolean isTouchable();

    boolean isVisible();

    void onReset();

    void recycleBitmaps(Bitmap[] bitmaps);

    void resetPaint(Paint paint);

    void setClickHandler(Function0<Boolean> resultSupplier);

    void setupPaint(Paint paint);

    /**
     * Every fallback first hands its reference arguments to Intrinsics.checkNotNullParameter, each
     * with its parameter name. The void fallbacks do nothing beyond that.
     */
    final class DefaultImpls {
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

        public static int getLangChooseTop(KeyDrawingDelegate delegate, Rect langChooseKeyRect, float f, float f2) {
            AppMethodBeat.i(62398);
            Intrinsics.checkNotNullParameter(delegate, "this");
            Intrinsics.checkNotNullParameter(langChooseKeyRect, "langChooseKeyRect");
            // 0.7853981633974483 is pi/4, so cos is about 0.7071. Top moves down by f * 0.2929,
            // the distance from a bounding corner to the 45-degree point of an arc of radius f,
            // minus f2. For example, with top 100, f 20 and f2 4, the result is 100 + 5.86 - 4 =
            // 101.86. The int cast then truncates this to 101.
            double cos = Math.cos(0.7853981633974483);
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
         * No default bitmap: the fallback returns null.
         */
        public static Bitmap getDefaultBitmap(KeyDrawingDelegate delegate) {
            AppMethodBeat.i(62404);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62404);
            return null;
        }

        public static Bitmap getHighLightBitmap(KeyDrawingDelegate delegate) {
            AppMethodBeat.i(62409);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62409);
            return null;
        }

        /**
         * Default flags: visible, touchable, long-press and hasIcon are true. Disabled, pressed,
         * compact and animating are false.
         */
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
         * Fixed fallbacks that do not depend on the delegate's state: text size 12, minimum height
         * 11 and minimum width 12.
         */
        public static float getTextSize(KeyDrawingDelegate delegate) {
            AppMethodBeat.i(62424);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62424);
            return 12.0F;
        }

        public static float getMinHeight(KeyDrawingDelegate delegate) {
            AppMethodBeat.i(62432);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62432);
            return 11.0F;
        }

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

        /**
         * No default typeface: the fallback returns null.
         */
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

        public static int getLangChooseRight(KeyDrawingDelegate delegate, Rect langChooseKeyRect, float f, float f2) {
            AppMethodBeat.i(62393);
            Intrinsics.checkNotNullParameter(delegate, "this");
            Intrinsics.checkNotNullParameter(langChooseKeyRect, "langChooseKeyRect");
            double cos = Math.cos(0.7853981633974483);
            // Mirror of getLangChooseTop: right moves left by f * (1 - cos 45 degrees), about f *
            // 0.2929, then by f2. For example, with right 300, f 20 and f2 4, the result is 300 -
            // 5.86 - 4 = 290.14. The int cast truncates this to 290.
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
         * No default hint position: the fallback returns null.
         */
        public static Point getHintPosition(KeyDrawingDelegate delegate, Rect voiceArea, Rect hintRect, float f, boolean flag, boolean flag2) {
            AppMethodBeat.i(62509);
            Intrinsics.checkNotNullParameter(delegate, "this");
            Intrinsics.checkNotNullParameter(voiceArea, "voiceArea");
            Intrinsics.checkNotNullParameter(hintRect, "hintRect");
            AppMethodBeat.o(62509);
            return null;
        }

        /**
         * These Boolean fallbacks return null, not false. Unboxing the result directly throws
         * NullPointerException.
         */
        public static Boolean isKeyVisible(KeyDrawingDelegate delegate, int i) {
            AppMethodBeat.i(62514);
            Intrinsics.checkNotNullParameter(delegate, "this");
            AppMethodBeat.o(62514);
            return null;
        }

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
