/*
 * Blurs by recording a bitmap into a RenderNode and attaching a RenderEffect blur, so hardware
 * drawing does the work. process must run before draw: it sizes the node, records the bitmap and
 * sets the effect. On a software canvas, draw instead creates a RenderScriptBlur once from the
 * stored context and keeps it for later draws. setContext should run before the first software
 * draw. destroy releases the node's display list and any fallback.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * RenderEffect blur implementation
 */
public class RenderNodeBlurer implements BlurEffect {

    public final RenderNode renderNode;
    /**
     * Saved by process so the software fallback in draw can blur with the same radius.
     */
    public float blurRadius;

    // value pair to determine renderNode size
    public int lastWidth;
    /**
     * Kept so the node's bounds are reset only when the bitmap size changes.
     */
    public int lastHeight;

    // fallback support
    public Context context;
    public BlurEffect fallbackBlurer;

    public RenderNodeBlurer() {
        AppMethodBeat.i(50513);
        renderNode = new RenderNode("BlurViewNode");
        blurRadius = 1f;
        AppMethodBeat.o(50513);
    }

    @Override
    public void destroy() {
        AppMethodBeat.i(50529);
        renderNode.discardDisplayList();
        if (fallbackBlurer != null) {
            fallbackBlurer.destroy();
        }
        AppMethodBeat.o(50529);
    }

    @Override
    public float getStrength() {
        return 6;
    }


    @Override
    public Bitmap process(Bitmap bitmapToBlur, float newBlurRadius) {
        AppMethodBeat.i(50523);
        blurRadius = newBlurRadius;

        final boolean notSameSize = bitmapToBlur.getHeight() != lastHeight
                || bitmapToBlur.getWidth() != lastWidth;

        // E.g. a 100x50 bitmap followed by a 100x60 one makes the second call reset the node to
        // 0,0,100,60; a repeat at 100x60 skips it.
        if (notSameSize) {
            lastHeight = bitmapToBlur.getHeight();
            lastWidth = bitmapToBlur.getWidth();
            renderNode.setPosition(0, 0, lastWidth, lastHeight);
        }

        // Re-recorded on every call, since the bitmap's pixels may change even when its size does
        // not.
        RecordingCanvas canvas = renderNode.beginRecording();
        canvas.drawBitmap(bitmapToBlur, 0f, 0f, null);
        renderNode.endRecording();

        // MIRROR tiling fills edge samples from reflected pixels instead of transparent ones.
        renderNode.setRenderEffect(RenderEffect.createBlurEffect(
                newBlurRadius, newBlurRadius, Shader.TileMode.MIRROR
        ));
        AppMethodBeat.o(50523);
        return bitmapToBlur; // We don't care what gets written to it, since we only draw the render node
    }

    @Override
    public void draw(Canvas canvas, Bitmap blurredBitmap) {
        AppMethodBeat.i(50544);
        if (canvas.isHardwareAccelerated()) {
            canvas.drawRenderNode(renderNode);
        } else {
            // Fallback for a software Canvas, which can't draw the render node
            if (fallbackBlurer == null) {
                // Uses the context given to setContext; created once and reused on later software
                // draws.
                fallbackBlurer = new RenderScriptBlur(context);
            }
            // The fallback blurs blurredBitmap again with the radius saved from the last process
            // call, then draws it.
            fallbackBlurer.process(blurredBitmap, blurRadius);
            fallbackBlurer.draw(canvas, blurredBitmap);
        }
        AppMethodBeat.o(50544);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Bitmap.Config getConfig() {
        return Bitmap.Config.ARGB_8888;
    }

    public void setContext(Context context) {
        this.context = context;
    }

}
