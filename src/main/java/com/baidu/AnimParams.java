/*
 * Carries the settings for one animation element: transform defaults, per-property arrays of
 * times, values and interpolation bytes, frame images, hotspots and click listeners. As a
 * LayoutSpec it hands out a DrawableAnimController bound to itself in layoutFor. Frame images
 * arrive as DataBox entries in frameDrawables. ensureDrawables turns them into Android Drawables
 * through buildDrawables, but only while drawables is still null, so the conversion happens once
 * unless buildDrawables is called directly.
 */
package com.baidu;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class AnimParams implements LayoutSpec {
    public String animName;

    public int width;

    public int height;

    public int currentFrame;

    public long startTime;

    public int frameCount;

    public float pivotX;

    public float pivotY;

    public float offsetX;

    public float offsetY;

    public float translateX;

    public float translateY;

    public float rotation;

    public float skewX;

    public float scaleX;

    public float scaleY;

    public float alpha;

    public float alphaOffset;

    public float shearX;

    public float shearY;

    public float translateZ;

    public float elevation;

    public int alphaValue;

    public int maxAlpha;

    public float anchorX;

    public float anchorY;

    /**
     * The constructor allocates none of the time, value or interpolation arrays, so each stays
     * null until assigned.
     */
    public long[] positionTimes;

    public float[] positionXs;

    public float[] positionYs;

    public byte[] positionInterps;

    public long[] scaleTimes;

    public float[] scaleXs;

    public float[] scaleYs;

    public byte[] scaleInterps;

    public long[] rotateTimes;

    public float[] rotateValues;

    public float[] rotateEasing;

    public byte[] rotateInterps;

    public long[] alphaTimes;

    public float[] alphaValues;

    public float[] alphaEasing;

    public byte[] alphaInterps;

    public long[] translateTimes;

    public float[] translateValues;

    public float[] pivotValues;

    public byte[] translateInterps;

    /**
     * Source frames for buildDrawables. Only the leading entries before the first getIndex() of 0,
     * and at most 10 of them, are converted.
     */
    public DataBox[] frameDrawables;

    /**
     * Null until buildDrawables runs. Once set, even to an empty list, ensureDrawables leaves it
     * alone.
     */
    public List<Drawable> drawables;

    public List<HotspotHost.LineSpec> hotspots;

    public View.OnClickListener clickListener;

    public View.OnClickListener longClickListener;

    /**
     * Defaults to the full 0 to 1 range on both axes.
     */
    public UvRegion bounds;

    public boolean visible;

    /**
     * UV参数坐标的结构体
     */
    public static class UvRegion {
        /**
         * Stored exactly as given, with no ordering or range check between the u pair or the v
         * pair.
         */
        public float u0, v0, u1, v1;

        /**
         * 注意参数顺序：第二个参数写入 u1，第三个参数写入 v0
         */
        public UvRegion(float u0, float u1, float v0, float v1) {
            this.u0 = u0;
            this.v0 = v0;
            this.u1 = u1;
            this.v1 = v1;
        }
    }

    public AnimParams() {
        AppMethodBeat.i(36942);
        this.width = 0;
        this.height = 0;
        this.currentFrame = 0;
        this.startTime = 0L;
        this.pivotX = 0.0f;
        this.pivotY = 0.0f;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.rotation = 0.0f;
        this.skewX = 0.0f;
        // Both scales start at 1, so an untouched instance draws at natural size. alpha starts at
        // 0, while alphaValue and maxAlpha start at 255.
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 0.0f;
        this.alphaOffset = 0.0f;
        this.shearX = 0.0f;
        this.shearY = 0.0f;
        this.translateZ = 0.0f;
        this.elevation = 0.0f;
        this.alphaValue = 255;
        this.maxAlpha = 255;
        this.anchorX = 0.0f;
        this.anchorY = 0.0f;
        // With the (u0, u1, v0, v1) order, this stores u0 = 0, u1 = 1, v0 = 0, v1 = 1.
        this.bounds = new UvRegion(0f, 1f, 0f, 1f);
        this.visible = true;
        AppMethodBeat.o(36942);
    }

    /**
     * The rect argument is not used. Each call returns a new controller bound to this same object,
     * so every controller reads and shares these fields.
     */
    @Override
    public DrawableItem layoutFor(Rect bounds) {
        AppMethodBeat.i(36952);
        final DrawableAnimController controller =
                new DrawableAnimController();
        controller.bind(this);
        AppMethodBeat.o(36952);
        return controller;
    }

    @Override
    public void setVisible(boolean flag) {
    }

    public void ensureDrawables() {
        AppMethodBeat.i(36964);
        // 已有 drawables 或没有 frameDrawables 时直接返回
        if (drawables != null || frameDrawables == null) {
            AppMethodBeat.o(36964);
            return;
        }

        // 由 frameDrawables 构建 drawables
        buildDrawables(frameDrawables);
        AppMethodBeat.o(36964);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    public static AnimParams fromHolder(TouchKeyLayout holder) {
        AppMethodBeat.i(36957);
        if (holder == null) {
            AppMethodBeat.o(36957);
            return null;
        }
        AnimParams params = holder.toKeyInfo();
        AppMethodBeat.o(36957);
        return params;
    }

    public final void buildDrawables(DataBox[] inputDrawables) {
        AppMethodBeat.i(36987);
        // A fresh list replaces drawables on every call. A null input therefore leaves an empty,
        // non-null list, which stops later ensureDrawables calls from rebuilding.
        final List<Drawable> buffer = new ArrayList<>();
        if (inputDrawables != null) {
            // 有效元素个数：前 10 个中第一个 getIndex() 为 0 的位置，没有则为 10
            int size = 10;
            // The scan indexes entries directly. The array needs at least 10 elements unless a
            // zero index appears earlier, and every element reached must be non-null. Example:
            // indexes 4, 7, 0 give size 2.
            for (int i = 0; i < 10; i++) {
                if (inputDrawables[i].getIndex() == 0) {
                    size = i;
                    break;
                }
            }
            // 将各帧的图片转换为 Drawable
            for (int i = 0; i < size; i++) {
                // Null entries, shapes without a paletteBox and boxes without a palette are
                // skipped, so drawables can end up shorter than size.
                DataBox source = (inputDrawables[i] == null) ? null : inputDrawables[i].getShape().paletteBox;
                TintableDrawable drawable = (source == null) ? null : source.getPalette();
                if (drawable == null) {
                    continue;
                }
                // A bitmap is used in preference to a nine-patch, and a palette with neither adds
                // nothing. Both wrappers take the application's Resources, so they get its display
                // density.
                if (drawable.bitmap != null) {
                    buffer.add(new BitmapDrawable(
                            SettingsManager2.getApplicationContext().getResources(),
                            drawable.bitmap));
                } else if (drawable.ninePatch != null) {
                    buffer.add(new NinePatchDrawable(
                            SettingsManager2.getApplicationContext().getResources(),
                            drawable.ninePatch));
                }
            }
        }
        // 数据资源赋值
        drawables = buffer;
        AppMethodBeat.o(36987);
    }
}
