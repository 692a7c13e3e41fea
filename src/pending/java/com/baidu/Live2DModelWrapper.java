/*
 * Model subclass that owns a GlBatchRenderer built in the constructor. loadModel wraps the byte
 * array in an in-memory stream and passes it with a fresh wrapper to the inherited static a. The
 * overridden a() releases the renderer's textures and b() hands the renderer to LayoutUtil.draw,
 * while resize and draw forward a size and a GL10 handle to it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.ByteArrayInputStream;

import javax.microedition.khronos.opengles.GL10;

import jp.telvifen.ALive2DModel;
import jp.telvifen.error.Live2DException;

public class Live2DModelWrapper extends ALive2DModel {

    public GlBatchRenderer renderer;

    public Live2DModelWrapper() {
        AppMethodBeat.i(104171);
        this.renderer = new GlBatchRenderer();
        AppMethodBeat.o(104171);
    }

    /**
     * Any Live2DException from a propagates, and the partly built wrapper is dropped.
     */
    public static Live2DModelWrapper loadModel(byte[] bytes) throws Live2DException {
        AppMethodBeat.i(104213);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
        Live2DModelWrapper model = new Live2DModelWrapper();
        a(model, inputStream);
        AppMethodBeat.o(104213);
        return model;
    }

    @Override
    public void a() {
        AppMethodBeat.i(104184);
        this.renderer.releaseTextures();
        AppMethodBeat.o(104184);
    }

    public void resize(int w, int h) {
        AppMethodBeat.i(104193);
        if (this.renderer == null) {
            Live2DLogger.log("LIVE2D for QT ERROR / setQtWidget() is not called!!");
        }
        this.renderer.setTextureId(w, h);
        AppMethodBeat.o(104193);
    }

    /**
     * Only passes the GL handle on; no drawing call is made here.
     */
    public void draw(GL10 gl) {
        AppMethodBeat.i(104174);
        this.renderer.setGL(gl);
        AppMethodBeat.o(104174);
    }

    @Override
    public void b() {
        AppMethodBeat.i(104178);
        LayoutUtil.draw(this.renderer);
        AppMethodBeat.o(104178);
    }
}
