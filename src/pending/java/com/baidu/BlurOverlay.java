/*
 * Draws a blurred copy of rootView's content inside blurTarget. resize allocates a scaled bitmap
 * and a BitmapCanvas for it and registers a pre-draw listener on rootView. On each pre-draw pass,
 * redraw paints rootView into that canvas, offset to the target's position, and runs the blur
 * algorithm. draw then scales the blurred bitmap back up onto the target's canvas and tints it
 * with overlayColor. The enabled and ready flags gate both redraw and draw, and setVisible and
 * destroy are the calls that clear them.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class BlurOverlay
        implements HoverRenderer {
    public final View blurTarget;           //模糊区域
    public final ViewGroup rootView;        //内容
    public final BlurEffect blurAlgorithm;  //提供模糊
    public float blurRadius = 16f;
    public Drawable overlayDrawable;    //每帧绘制前先画上的背景
    public int overlayColor;             //遮罩的颜色

    public Bitmap blurBitmap; //按缩放后尺寸生成的bitmap
    public BitmapCanvas blurCanvas; //依据blurBitmap得到的画布，在其上绘制rootView后进行模糊

    public final int[] parentLocation = new int[2];  //rootView
    public final int[] selfLocation = new int[2];    //blurTarget
    public boolean ready; // 图片准备完毕，
    public boolean enabled; //  模糊效果打开

    public BlurOverlay(View blurTarget, ViewGroup content, int overlayColor, BlurEffect algorithm) {
        super();
        AppMethodBeat.i(50339);
        enabled = true;
        rootView = content;
        this.blurTarget = blurTarget;
        this.overlayColor = overlayColor;
        this.blurAlgorithm = algorithm;
        // A RenderNodeBlurer gets the target's context before the first resize uses the algorithm.
        if (algorithm instanceof RenderNodeBlurer) {
            ((RenderNodeBlurer) algorithm).setContext(blurTarget.getContext());
        }
        resize(blurTarget.getMeasuredWidth(), blurTarget.getMeasuredHeight());
        AppMethodBeat.o(50339);
    }

    /**
     * 调整照片大小，调用绘制
     */
    public void resize(int width, int height) {
        AppMethodBeat.i(50352);
        // Registers the pre-draw listener even when the size check below ends the call early.
        setClickable(true);
        SizeCalculator sizeCalculator = new SizeCalculator(blurAlgorithm.getScaleFactor());
        // When isSizeValid returns true, the target is marked will-not-draw, no bitmap is
        // allocated, and ready keeps its previous value.
        if (sizeCalculator.isSizeValid(width, height)) {
            blurTarget.setWillNotDraw(true);
            AppMethodBeat.o(50352);
            return;
        } else {
            blurTarget.setWillNotDraw(false);
        }

        // computeSize maps the view size through the algorithm's scale factor. Each resize that
        // reaches this point replaces both the bitmap and its canvas.
        SizeCalculator.Size2 size = sizeCalculator.computeSize(width, height);
        //生成模糊处理后显示的场景
        blurBitmap = Bitmap.createBitmap(size.width, size.height, blurAlgorithm.getBitmapConfig());
        blurCanvas = new BitmapCanvas(blurBitmap);
        ready = true;
        redraw();//调用绘制
        AppMethodBeat.o(50352);
    }

    /**
     * 更新模糊处理的场景
     */
    public final void updateBlurredBitmap() {
        AppMethodBeat.i(50397);
        // process may return a different bitmap object. blurCanvas is rebound to it only when
        // isEnabled() is false; otherwise the canvas keeps its earlier bitmap.
        blurBitmap = blurAlgorithm.process(blurBitmap, blurRadius);
        if (!blurAlgorithm.isEnabled()) {
            blurCanvas.setBitmap(blurBitmap);
        }
        AppMethodBeat.o(50397);
    }

    /**
     * 将新的blurCanvas调整到目前窗口
     */
    public final void adjustCanvasToView() {
        AppMethodBeat.i(50378);
        rootView.getLocationOnScreen(parentLocation);
        blurTarget.getLocationOnScreen(selfLocation);

        //blurTarget相对rootView的位移
        int x = selfLocation[0] - parentLocation[0];
        int y = selfLocation[1] - parentLocation[1];

        float scaleFactorH = (float) blurTarget.getHeight() / blurBitmap.getHeight();  //放大或缩小的尺寸
        float scaleFactorW = (float) blurTarget.getWidth() / blurBitmap.getWidth();

        blurCanvas.translate(-x / scaleFactorW, -y / scaleFactorH);
        blurCanvas.scale(1 / scaleFactorW, 1 / scaleFactorH);
        AppMethodBeat.o(50378);
    }

    /**
     * 生成模糊图片，调用更新场景，得到重新模糊处理后的画布
     */
    public void redraw() {
        AppMethodBeat.i(50363);
        if (!enabled || !ready) {
            AppMethodBeat.o(50363);
            return;
        }

        // The drawable is drawn before save and adjustCanvasToView, so it lands in bitmap
        // coordinates over the previous frame's content without an erase.
        if (overlayDrawable == null) {
            //如果没有填充 就用透明色填充
            blurBitmap.eraseColor(Color.TRANSPARENT);
        } else {
            //填充模糊图片
            overlayDrawable.draw(blurCanvas);
        }

        // save and restore keep the translate and scale from building up over successive frames.
        blurCanvas.save();
        adjustCanvasToView();//调整尺寸
        rootView.draw(blurCanvas);
        blurCanvas.restore();

        updateBlurredBitmap();//进行模糊处理 更新场景
        AppMethodBeat.o(50363);
    }

    @Override
    public void destroy() {
        AppMethodBeat.i(50404);
        setClickable(false);
        blurAlgorithm.destroy();
        ready = false;
        AppMethodBeat.o(50404);
    }

    @Override
    public boolean draw(Canvas c) {
        AppMethodBeat.i(50392);
        if (!enabled || !ready) {
            AppMethodBeat.o(50392);
            return true;
        }
        // A BitmapCanvas, the type blurCanvas has, gets no drawing and a false result; any other
        // canvas gets the scaled blur.
        if (c instanceof BitmapCanvas) {
            AppMethodBeat.o(50392);
            return false;
        }

        // The inverse of adjustCanvasToView's scale. A 100×50 bitmap on a 400×200 target is drawn
        // at 4× in both directions.
        float scaleFactorH = (float) blurTarget.getHeight() / blurBitmap.getHeight();
        float scaleFactorW = (float) blurTarget.getWidth() / blurBitmap.getWidth();

        c.save();
        c.scale(scaleFactorW, scaleFactorH);
        blurAlgorithm.draw(c, blurBitmap);
        c.restore();

        // Drawn after restore, so the tint covers the canvas unscaled, over the blurred image.
        if (overlayColor != Color.TRANSPARENT) {
            c.drawColor(overlayColor);
        }
        AppMethodBeat.o(50392);
        return true;
    }

    /**
     * Returning true lets the draw pass continue, so a blur is computed before every frame of
     * rootView's tree.
     */
    public final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            AppMethodBeat.i(50590);
            redraw();
            AppMethodBeat.o(50590);
            return true;
        }
    };

    @Override
    public void updateSize() {
        AppMethodBeat.i(50402);
        resize(blurTarget.getMeasuredWidth(), blurTarget.getMeasuredHeight());
        AppMethodBeat.o(50402);
    }

    @Override
    public FluentBuilder setClickable(boolean value) {
        AppMethodBeat.i(50420);
        // Removing first keeps repeated calls with true from registering the listener twice.
        rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        if (value) {
            rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
        AppMethodBeat.o(50420);
        return this;
    }

    @Override
    public FluentBuilder setWeight(float weight) {
        // The new radius applies on the next redraw; nothing is invalidated here.
        blurRadius = weight;
        return this;
    }

    @Override
    public FluentBuilder setVisible(boolean visible) {
        AppMethodBeat.i(50414);
        // With false, the pre-draw listener is removed and draw returns early without drawing.
        // With true, both resume.
        enabled = visible;
        setClickable(visible);
        blurTarget.invalidate();
        AppMethodBeat.o(50414);
        return this;
    }

    @Override
    public FluentBuilder setCount(int color) {
        AppMethodBeat.i(50424);
        // Invalidates only when the color actually changes.
        if (overlayColor != color) {
            overlayColor = color;
            blurTarget.invalidate();
        }
        AppMethodBeat.o(50424);
        return this;
    }
}
