/*
 * Draws a placeholder onto a TextureView's surface once, when its SurfaceTexture becomes
 * available, by handing a locked canvas to a PlaceholderDrawListener. Size changes and frame
 * updates are ignored.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import pl.droidsonroids.gif.GifTextureView;

/**
 * SurfaceTexture可用时通过回调把内容画到Surface上
 */

public class GifSurfaceListener implements TextureView.SurfaceTextureListener {
    public final GifTextureView.PlaceholderDrawListener callback;

    public GifSurfaceListener(GifTextureView.PlaceholderDrawListener resetCallback) {
        this.callback = resetCallback;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        AppMethodBeat.i(72486);
        Surface surface = new Surface(surfaceTexture);
        // A null dirty rectangle locks the whole surface, so the callback draws the full frame.
        Canvas canvas = surface.lockCanvas(null);
        // 拿到画布后交给回调绘制
        this.callback.onDrawPlaceholder(canvas);
        surface.unlockCanvasAndPost(canvas);
        // The Surface wrapper is released after posting; the SurfaceTexture itself stays with the
        // TextureView.
        surface.release();
        AppMethodBeat.o(72486);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false tells TextureView not to release the SurfaceTexture itself, which leaves
        // that release to other code.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
