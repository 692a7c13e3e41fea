/*
 * Gives a GLTextureView the same request-driven OpenGL ES 3.0 setup as the surface-based view, but
 * without any HDR handling. The constructors configure the view, and the GL callbacks forward
 * init, resize and draw to the current FrameRenderer whenever one is set.
 */
package com.vivo.fastrenderengine.glrender;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.DeviceFeatureInfo;
import com.baidu.FrameRenderer;
import com.baidu.GLSurfaceUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLTextureRenderView extends GLTextureView implements GLTextureView.Renderer {

    /**
     * Checked for null in each callback; swapping it through setRender takes effect on the next
     * callback, without running onInit again.
     */
    public FrameRenderer renderer;

    private void configureRenderer() {
        AppMethodBeat.i(89611);
        DeviceFeatureInfo ins = DeviceFeatureInfo.getInstance();
        if (ins.isSystemEffectNone()) {
            // Devices with no system effect take the helper's texture-view configuration instead
            // of the fixed 8-bit RGBA choice below.
            GLSurfaceUtils.applyToTextureView(this);
        } else {
            /**
             * 设置EGL配置。参数是每一个像素R、G、B、透明度保存的精度和深度缓冲区的精度（单位是bits）
             * 用来对EGL库进行初始化配置，以得到一个真实可用的EGL实例对象。
             */
            setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        }
        //设置EGL版本，使用OpenGL ES 3.0
        setEGLContextClientVersion(3);
        setRenderer(this);
        //设置渲染模式：仅在请求时渲染
        setRenderMode(0);
        //pause后不保留EGLContext
        setPreserveEGLContextOnPause(false);
        AppMethodBeat.o(89611);
    }

    public void destroy() {
        AppMethodBeat.i(89652);
        // Invokes the detach hook directly, without the view being removed from its window.
        onDetachedFromWindow();
        AppMethodBeat.o(89652);
    }

    @Override
    public boolean onDrawFrame(GL10 gl) {
        AppMethodBeat.i(89629);
        if (renderer != null) {
            renderer.onDraw();
        }
        AppMethodBeat.o(89629);
        return true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        AppMethodBeat.i(89625);
        if (renderer != null) {
            renderer.onResize(width, height);
        }
        AppMethodBeat.o(89625);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig arg1) {
        AppMethodBeat.i(89619);
        if (renderer != null) {
            renderer.onInit();
        }
        AppMethodBeat.o(89619);
    }

    public void pause() {
        AppMethodBeat.i(89649);
        onPause();
        AppMethodBeat.o(89649);
    }

    public void renderOnce() {
        AppMethodBeat.i(89635);
        requestRender();
        AppMethodBeat.o(89635);
    }

    public void resume() {
        AppMethodBeat.i(89644);
        onResume();
        AppMethodBeat.o(89644);
    }

    @Override
    public void onSurfaceDestroyed() {

    }

    public void setRender(FrameRenderer render) {
        if (renderer != render) {
            this.renderer = render;
        }
    }

    public GLTextureRenderView(Context context, FrameRenderer r) {
        // The renderer is assigned only after the chained constructors have configured the view.
        this(context);
        renderer = r;
    }

    public GLTextureRenderView(Context context) {
        this(context, (AttributeSet) null);
        AppMethodBeat.i(89593);
        AppMethodBeat.o(89593);
    }

    public GLTextureRenderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AppMethodBeat.i(89607);
        configureRenderer();
        AppMethodBeat.o(89607);
    }

    public GLTextureRenderView(Context context, boolean hdrSupported) {
        // Skips the AttributeSet chain and configures the view directly.
        super(context, null);
        AppMethodBeat.i(89601);
        configureRenderer();
        AppMethodBeat.o(89601);
    }
}
