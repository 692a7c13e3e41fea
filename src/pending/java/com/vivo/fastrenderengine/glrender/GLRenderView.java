/*
 * Hosts an OpenGL ES 3.0 surface that draws only on request and hands init, resize and draw
 * callbacks to a FrameRenderer, which is set at construction or through setRender. When
 * hdrSupported is true and HDR is not forbidden, onSurfaceCreated marks the view's surface for
 * extended-range output and registers a listener on display 0 that requests a frame when the
 * HDR/SDR ratio changes. After each draw, onDrawFrame polls that ratio and pushes any new value to
 * the surface in a SurfaceControl transaction. destroy unregisters the listener and tears the view
 * down.
 */
package com.vivo.fastrenderengine.glrender;

import android.content.Context;
import android.hardware.DataSpace;
import android.hardware.display.DisplayManager;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.Display;
import android.view.SurfaceControl;

import com.baidu.DeviceFeatureInfo;
import com.baidu.FrameRenderer;
import com.baidu.GLSurfaceUtils;
import com.baidu.Logger;
import com.baidu.ReflectUtils2;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.function.Consumer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLRenderView extends GLSurfaceView implements GLSurfaceView.Renderer {

    /**
     * Read on the GL thread in every callback; while it is null, the init, resize and draw calls
     * are skipped.
     */
    public FrameRenderer renderer;

    /**
     * Only the boolean constructor sets this, so every other constructor leaves HDR handling off.
     */
    public boolean hdrSupported = false;
    public boolean forbiddenGLHdr = false;
    /**
     * Last HDR/SDR ratio pushed to the surface; onDrawFrame sends a transaction only when the
     * display's current ratio differs from it.
     */
    public float hdrSdrRatio = 1.0f;
    /**
     * Sent both when the surface is set up and with every brightness update.
     */
    public float desiredHdrHeadroom = 2.4f;
    public SurfaceControl surfaceControl;
    public DisplayManager displayManager = null;
    /**
     * Under RENDERMODE_WHEN_DIRTY no frame would otherwise follow a ratio change, so the ratio
     * would never be polled.
     */
    public Consumer<Display> hdrSdrRatioListener = display -> {
        requestRender();
    };

    public final void configureRenderer() {
        AppMethodBeat.i(89717);
        // Fetched once here; destroy, onDrawFrame and onSurfaceCreated use it only when HDR is
        // allowed.
        if (displayManager == null) {
            displayManager = (DisplayManager) getContext().getSystemService(Context.DISPLAY_SERVICE);
        }
        DeviceFeatureInfo ins = DeviceFeatureInfo.getInstance();

        // Devices with no system effect take the helper's surface configuration instead of the
        // fixed 8-bit RGBA choice below.
        if (ins.isSystemEffectNone()) {
            GLSurfaceUtils.applyToSurfaceView(this);
        } else {
            /**
             * 设置EGL配置。参数是每一个像素R、G、B、透明度保存的精度和深度缓冲区的精度（单位是bits）
             * 用来对EGL库进行初始化配置，以得到一个真实可用的EGL实例对象。
             */
            setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        }
        //设置EGL版本，使用OpenGL ES 3.0
        setEGLContextClientVersion(3);
        // setRenderer starts the GL thread, so the EGL options must be set before it and the
        // render mode after it.
        setRenderer(this);
        //设置渲染模式
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        //pause后不保留EGLContext
        setPreserveEGLContextOnPause(false);
        AppMethodBeat.o(89717);
    }

    public void destroy() {
        AppMethodBeat.i(89738);
        Logger.debug("GLRenderView",
                "destroy unregisterHdrSdrRatioChangedListener: " + hdrSdrRatioListener);
        // Registration in onSurfaceCreated also requires hdrSupported; forbiddenGLHdr may have
        // changed since then.
        if (hdrSupported) {
            try {
                displayManager.getDisplay(0)
                        .unregisterHdrSdrRatioChangedListener(hdrSdrRatioListener);
            } catch (Exception e) {
                Logger.error("VivoLcmBri",
                        "unregisterHdrSdrRatioChangedListener error: " + e.getMessage());
            }
        }
        // Calling the detach hook directly shuts down the GL thread, as removing the view from its
        // window would.
        onDetachedFromWindow();
        AppMethodBeat.o(89738);
    }

    public boolean isForbiddenGLHdr() {
        // HDR work is skipped when it is either forbidden or unsupported.
        return forbiddenGLHdr || !hdrSupported;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        AppMethodBeat.i(89730);
        if (renderer != null) {
            renderer.onDraw();

            if (isForbiddenGLHdr()) {
                AppMethodBeat.o(89730);
                return;
            }

            // Polled after every draw, from display 0, the same display the listener is registered
            // on.
            float currentRatio = displayManager.getDisplay(0).getHdrSdrRatio();
            if (hdrSdrRatio != currentRatio) {
                hdrSdrRatio = currentRatio;
                // Example: a ratio moving from 1.0 to 1.8 sends one transaction with ratio 1.8 and
                // headroom 2.4, and later frames at 1.8 send none.
                SurfaceControl.Transaction t = new SurfaceControl.Transaction();
                try {
                    t.setExtendedRangeBrightness(surfaceControl, hdrSdrRatio, desiredHdrHeadroom);
                } catch (Exception e) {
                    Logger.error("VivoLcmBri", "setExtendedRangeBrightness error: " + e.getMessage());
                }
                t.apply();
            }
        }
        AppMethodBeat.o(89730);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        AppMethodBeat.i(89724);
        if (renderer != null) {
            renderer.onResize(width, height);
        }
        AppMethodBeat.o(89724);
    }

    @Override
    public void onSurfaceCreated(GL10 arg0, EGLConfig arg1) {
        AppMethodBeat.i(89722);
        if (renderer != null) {
            renderer.onInit();
        }

        // Forbidden or unsupported HDR leaves the surface in its default data space and registers
        // no listener.
        if (isForbiddenGLHdr()) {
            AppMethodBeat.o(89722);
            return;
        }

        // Reset so that the first frame on a new surface pushes any display ratio other than 1.0.
        hdrSdrRatio = 1.0f;

        try {
            // The listener requests a frame, and Runnable::run runs it on the thread that delivers
            // the callback. The ratio itself is read by polling in onDrawFrame.
            displayManager.getDisplay(0).registerHdrSdrRatioChangedListener(Runnable::run,
                    hdrSdrRatioListener);
        } catch (Exception e) {
            Logger.error("VivoLcmBri", "registerHdrSdrRatioChangedListener error: " + e.getMessage());
        }

        try {
            // Fetched by reflection; if this fails, surfaceControl keeps its previous value, which
            // is null on the first creation.
            surfaceControl = (SurfaceControl) ReflectUtils2.invokeMethod(this,
                    "getBlastSurfaceControl",
                    null,
                    (Object[]) null);
        } catch (Exception e) {
            Logger.error("VivoLcmBri", "getBlastSurfaceControl error: " + e.getMessage());
        }

        SurfaceControl.Transaction t = new SurfaceControl.Transaction();
        // DCI-P3 standard, sRGB transfer, extended range
        final int dataSpace = DataSpace.pack(655360, 8388608, 402653184);

        try {
            Logger.debug("VivoLcmBri", "setUltraHdrMode");
            // Data space, headroom and the reflective Ultra HDR mode share one transaction, and an
            // exception in any step skips apply, so none of them takes effect.
            t.setDataSpace(surfaceControl, dataSpace);
            t.setDesiredHdrHeadroom(surfaceControl, desiredHdrHeadroom);
            ReflectUtils2.invokeMethod(t, "setUltraHdrMode", new Class[]{SurfaceControl.class, int.class},
                    new Object[]{surfaceControl, 300});
            t.apply();
        } catch (Exception e) {
            Logger.error("VivoLcmBri", "setUltraHdrMode error: " + e.getMessage());
        }
        AppMethodBeat.o(89722);
    }

    public void pause() {
        AppMethodBeat.i(89734);
        onPause();
        AppMethodBeat.o(89734);
    }

    public void renderOnce() {
        AppMethodBeat.i(89732);
        requestRender();
        AppMethodBeat.o(89732);
    }

    public void resume() {
        AppMethodBeat.i(89733);
        onResume();
        AppMethodBeat.o(89733);
    }

    public void setForbiddenGLHdr(boolean forbiddenGLHdr) {
        AppMethodBeat.i(89743);
        Logger.debug("GLRenderView", "setForbiddenGLHdr: " + forbiddenGLHdr);
        // Takes effect at the next frame or surface creation; a listener that is already
        // registered stays until destroy.
        this.forbiddenGLHdr = forbiddenGLHdr;
        AppMethodBeat.o(89743);
    }

    public void setRender(FrameRenderer render) {
        // The new renderer is used from the next GL callback, and its onInit runs only when a
        // surface is created afterward.
        if (renderer != render) {
            this.renderer = render;
        }
    }

    public GLRenderView(Context context, FrameRenderer r) {
        // Chains through the AttributeSet constructor, so the renderer is assigned only after
        // configureRenderer has run.
        this(context);
        renderer = r;
    }

    public GLRenderView(Context context) {
        this(context, (AttributeSet) null);
        AppMethodBeat.i(89693);
        AppMethodBeat.o(89693);
    }

    public GLRenderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AppMethodBeat.i(89708);
        configureRenderer();
        AppMethodBeat.o(89708);
    }

    public GLRenderView(Context context, boolean hdrSupported) {
        super(context, null);
        AppMethodBeat.i(89698);
        // Set before configureRenderer; this is the only constructor that can enable HDR.
        this.hdrSupported = hdrSupported;
        configureRenderer();
        AppMethodBeat.o(89698);
    }
}
