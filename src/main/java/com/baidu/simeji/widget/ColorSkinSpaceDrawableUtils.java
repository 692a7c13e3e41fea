/*
 * Builds state-dependent colored shape drawables from a ColorStateList. Each factory makes a
 * normal drawable from the list's default color and a selected drawable from the color for the
 * pressed, selected and focused states, with white when none matches. getDrawable then puts both
 * into a StateListDrawable. The three inner drawables each paint one shape with an anti-aliased
 * Paint: a rounded bar, a circle inside the bounds, or a circle spanning the longer side. Each
 * rebuilds its shape rectangle when bounds are set, and on every draw applies a ColorFilterCache
 * filter built from its own paint color to that paint.
 */
package com.baidu.simeji.widget;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.baidu.AppState;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.common.util.DensityUtil;

public class ColorSkinSpaceDrawableUtils {

    public static final int focused = android.R.attr.state_focused;
    public static final int pressed = android.R.attr.state_pressed;
    public static final int selected = android.R.attr.state_selected;

    public static Drawable getDrawable(ColorStateList colorList, Drawable normalDrawable, Drawable selectedDrawable) {
        AppMethodBeat.i(19611);
        // StateListDrawable uses the first entry whose states all match, so the catch-all empty
        // set must stay last; added first, it would match every state.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{pressed}, selectedDrawable);
        stateListDrawable.addState(new int[]{focused}, selectedDrawable);
        stateListDrawable.addState(new int[]{selected}, selectedDrawable);
        // A null normalDrawable, as from getKeyDrwable, leaves the normal state with nothing
        // drawn.
        stateListDrawable.addState(new int[]{}, normalDrawable);
        AppMethodBeat.o(19611);
        return stateListDrawable;
    }

    public static Drawable getEnterDrwable(ColorStateList colorList) {
        AppMethodBeat.i(19586);
        Drawable normalDrawable = new InnerColorSkinKeyDrawable(colorList.getDefaultColor());
        // Asks for the color of a state with all three flags set together, falling back to white
        // when the list has no matching entry.
        Drawable selectedDrawable = new InnerColorSkinKeyDrawable(colorList.getColorForState(new int[]{pressed, selected, focused}, Color.WHITE));
        Drawable drawable = getDrawable(colorList, normalDrawable, selectedDrawable);
        AppMethodBeat.o(19586);
        return drawable;
    }

    public static Drawable getKeyDrwable(ColorStateList colorList) {
        AppMethodBeat.i(19571);
        // No normal shape: the circle shows only in pressed, focused or selected states.
        Drawable normalDrawable = null;
        Drawable selectedDrawable = new InnerColorSkinKeyDrawable(colorList.getColorForState(new int[]{pressed, selected, focused}, Color.WHITE));
        Drawable drawable = getDrawable(colorList, normalDrawable, selectedDrawable);
        AppMethodBeat.o(19571);
        return drawable;
    }

    public static Drawable getPreviewDrwable(ColorStateList colorList) {
        AppMethodBeat.i(19601);
        Drawable normalDrawable = new InnerColorSkinPreviewDrawable(colorList.getDefaultColor());
        Drawable selectedDrawable = new InnerColorSkinPreviewDrawable(colorList.getColorForState(new int[]{pressed, selected, focused}, Color.WHITE));
        Drawable drawable = getDrawable(colorList, normalDrawable, selectedDrawable);
        AppMethodBeat.o(19601);
        return drawable;
    }

    public static Drawable getSpaceDrwable(ColorStateList colorList) {
        AppMethodBeat.i(19564);
        Drawable normalDrawable = new InnerColorSkinSpaceDrawable(colorList.getDefaultColor());
        Drawable selectedDrawable = new InnerColorSkinSpaceDrawable(colorList.getColorForState(new int[]{pressed, selected, focused}, Color.WHITE));
        Drawable drawable = getDrawable(colorList, normalDrawable, selectedDrawable);
        AppMethodBeat.o(19564);
        return drawable;
    }

    /**
     * space drawable
     */
    public static class InnerColorSkinSpaceDrawable extends Drawable {
        public Paint mPaint;
        /**
         * The bar keeps 15/22 of the bounds' height, centered vertically; an H_RADIO of 1 keeps
         * the full width.
         */
        public static final float V_RADIO = 15f / 22f;
        public static final float H_RADIO = 1.0f;
        public static final int corner;

        static {
            AppMethodBeat.i(39513);
            // 2 dp in pixels for the corner radius, resolved once when the class loads, so
            // AppState.getContext() must already be usable at that point.
            corner = DensityUtil.dp2px(AppState.getContext(), 2.0f);
            AppMethodBeat.o(39513);
        }

        public RectF mRectF;

        public InnerColorSkinSpaceDrawable(int color) {
            AppMethodBeat.i(39503);
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            //color
            mPaint.setColor(color);
            AppMethodBeat.o(39503);
        }

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            AppMethodBeat.i(39506);
            super.setBounds(left, top, right, bottom);
            // Example: bounds 0,0,200,100 give v = (int)(100 * 7/22 / 2) = (int)15.9 = 15 and h =
            // 0, so the bar spans y 15 to 85 across the full width.
            int v = (int) (Math.abs(top - bottom) * (1 - V_RADIO) / 2);
            int h = (int) (Math.abs(right - left) * (1 - H_RADIO) / 2);
            mRectF = new RectF(left + h, top + v, right - h, bottom - v);
            AppMethodBeat.o(39506);
        }

        @Override
        public int getIntrinsicHeight() {
            AppMethodBeat.i(39507);
            // Scales whatever the base class reports by the same ratios that shape the bar.
            int height = (int) (super.getIntrinsicHeight() * V_RADIO);
            AppMethodBeat.o(39507);
            return height;
        }

        @Override
        public int getIntrinsicWidth() {
            AppMethodBeat.i(39508);
            int width = (int) (super.getIntrinsicWidth() * H_RADIO);
            AppMethodBeat.o(39508);
            return width;
        }

        @Override
        public void draw(Canvas canvas) {
            AppMethodBeat.i(39505);
            // The filter comes from the paint's own color, SRC_ATOP when that color is opaque and
            // SRC_IN when it is translucent, and is shared through the cache.
            ColorFilter filter = ColorFilterCache.obtainColorFilter(mPaint.getColor());
            if (filter != null) {
                setColorFilter(null);
                setColorFilter(filter);
            }
            // mRectF is created in setBounds, so bounds must be set before the first draw.
            canvas.drawRoundRect(mRectF, corner, corner, mPaint);
            AppMethodBeat.o(39505);
        }

        @Override
        public void setAlpha(int alpha) {
            AppMethodBeat.i(39509);
            mPaint.setAlpha(alpha);
            AppMethodBeat.o(39509);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            AppMethodBeat.i(39510);
            mPaint.setColorFilter(cf);
            AppMethodBeat.o(39510);
        }


        @Override
        public int getOpacity() {
            // Reported translucent because the shape leaves its corners and margins unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }

    public static class InnerColorSkinKeyDrawable extends Drawable {
        public Paint mPaint;
        public RectF mRectF;

        public InnerColorSkinKeyDrawable(int color) {
            AppMethodBeat.i(40989);
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setColor(color);
            AppMethodBeat.o(40989);
        }

        /**
         * Only the Rect form of setBounds is overridden here, so mRectF is built only when bounds
         * arrive that way, and draw needs that to have happened first.
         */
        @Override
        public void setBounds(Rect bounds) {
            AppMethodBeat.i(41015);
            super.setBounds(bounds);
            // The radius is half the shorter side. Example: bounds 0,0,100,60 give r = 30, center
            // (50, 30) and an oval at 20,0,80,60, a circle touching top and bottom.
            int r = (bounds.width() > bounds.height() ? bounds.height() : bounds.width()) / 2;
            int cx = (bounds.left + bounds.right) / 2;
            int cy = (bounds.bottom + bounds.top) / 2;
            mRectF = new RectF(cx - r, cy - r, cx + r, cy + r);
            AppMethodBeat.o(41015);
        }
        
        @Override
        public void draw(Canvas canvas) {
            AppMethodBeat.i(40999);
            ColorFilter filter = ColorFilterCache.obtainColorFilter(mPaint.getColor());
            if (filter != null) {
                setColorFilter(null);
                setColorFilter(filter);
            }
            canvas.drawOval(mRectF, mPaint);
            AppMethodBeat.o(40999);
        }

        @Override
        public void setAlpha(int alpha) {
            AppMethodBeat.i(41006);
            mPaint.setAlpha(alpha);
            AppMethodBeat.o(41006);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            AppMethodBeat.i(41008);
            mPaint.setColorFilter(cf);
            AppMethodBeat.o(41008);
        }


        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    public static class InnerColorSkinPreviewDrawable extends Drawable {
        public Paint mPaint;
        public RectF mRectF;

        public InnerColorSkinPreviewDrawable(int color) {
            AppMethodBeat.i(23762);
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setColor(color);
            AppMethodBeat.o(23762);
        }

        /**
         * As with the key circle, mRectF comes only from setBounds(Rect), which must run before
         * draw.
         */
        @Override
        public void draw(Canvas canvas) {
            AppMethodBeat.i(23780);
            ColorFilter filter = ColorFilterCache.obtainColorFilter(mPaint.getColor());
            if (filter != null) {
                setColorFilter(null);
                setColorFilter(filter);
            }
            canvas.drawOval(mRectF, mPaint);
            AppMethodBeat.o(23780);
        }

        @Override
        public void setAlpha(int alpha) {
            AppMethodBeat.i(23787);
            mPaint.setAlpha(alpha);
            AppMethodBeat.o(23787);
        }

        @Override
        public void setBounds(Rect bounds) {
            AppMethodBeat.i(23814);
            super.setBounds(bounds);
            // The radius is half the longer side, so the circle covers the bounds. Example: bounds
            // 0,0,100,60 give r = 50 and an oval at 0,-20,100,80, reaching 20 px past the top and
            // bottom.
            int r = (bounds.width() < bounds.height() ? bounds.height() : bounds.width()) / 2;
            int cx = (bounds.left + bounds.right) / 2;
            int cy = (bounds.bottom + bounds.top) / 2;
            mRectF = new RectF(cx - r, cy - r, cx + r, cy + r);
            AppMethodBeat.o(23814);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            AppMethodBeat.i(23793);
            mPaint.setColorFilter(cf);
            AppMethodBeat.o(23793);
        }


        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

}
