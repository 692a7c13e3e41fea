package com.baidu.input.aremotion.framework.TextureView;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.TextureView;

import com.baidu.EglHelper;

/**
 * A TextureView that a renderer draws into with OpenGL ES on a thread of its own: the EGL session
 * (made from the {@link EglHelper.Builder} set with {@link #setGlBuilder}) opens when the view's
 * surface comes and closes when it goes. Frames are drawn on request ({@link #requestRender}).
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    /** What draws into the view; every call comes on the view's GL thread. */
    public interface Renderer {
        void onSurfaceCreated();

        void onSurfaceChanged(int width, int height);

        void onDrawFrame();
    }

    private HandlerThread glThread = new HandlerThread("GLTextureView");
    private Handler glHandler;
    private volatile Renderer renderer;
    private EglHelper.Builder glBuilder = new EglHelper.Builder();
    private EglHelper egl;
    private int surfaceWidth;
    private int surfaceHeight;

    public GLTextureView(Context context) {
        this(context, null);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        glThread.start();
        glHandler = new Handler(glThread.getLooper());
        setSurfaceTextureListener(this);
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    /** The EGL settings for the next session (the one that opens when the surface comes). */
    public void setGlBuilder(EglHelper.Builder builder) {
        if (builder != null) {
            glBuilder = builder;
        }
    }

    /** Draws one frame on the GL thread (nothing while the surface is not there). */
    public void requestRender() {
        glHandler.post(this::drawFrame);
    }

    /** Runs the task on the GL thread, before the frames that are asked for after it. */
    public void queueEvent(Runnable task) {
        if (task != null) {
            glHandler.post(task);
        }
    }

    private void drawFrame() {
        Renderer current = renderer;
        if (egl == null || current == null || !egl.makeCurrent()) {
            return;
        }
        current.onDrawFrame();
        egl.swap();
    }

    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surfaceTexture, final int width, final int height) {
        glHandler.post(() -> {
            EglHelper helper = glBuilder.build();
            if (!helper.start(surfaceTexture)) {
                return;
            }
            egl = helper;
            surfaceWidth = width;
            surfaceHeight = height;
            Renderer current = renderer;
            if (current != null) {
                current.onSurfaceCreated();
                current.onSurfaceChanged(width, height);
            }
            drawFrame();
        });
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, final int width, final int height) {
        glHandler.post(() -> {
            surfaceWidth = width;
            surfaceHeight = height;
            Renderer current = renderer;
            if (egl != null && current != null && egl.makeCurrent()) {
                current.onSurfaceChanged(width, height);
            }
            drawFrame();
        });
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        glHandler.post(() -> {
            if (egl != null) {
                egl.finish();
                egl = null;
            }
        });
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (glThread.getState() == Thread.State.NEW) {
            glThread.start();
            glHandler = new Handler(glThread.getLooper());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        glHandler.post(() -> {
            if (egl != null) {
                egl.finish();
                egl = null;
            }
        });
        glThread.quitSafely();
        glThread = new HandlerThread("GLTextureView");
    }
}
