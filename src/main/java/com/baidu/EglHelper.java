package com.baidu;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;

/**
 * One EGL session for a GL view's render thread: a display, a config with the buffer sizes that
 * the {@link Builder} asks for, a context (made by the builder's {@link EglContextFactory} when it
 * has one, so the caller can share it or learn its handle) and a window surface on the view's
 * surface. Everything runs on the thread that calls {@link #start}.
 */
public class EglHelper {
    private static final String TAG = "EglHelper";
    /** EGL_OPENGL_ES3_BIT_KHR: the config must run OpenGL ES 3 contexts. */
    private static final int EGL_OPENGL_ES3_BIT = 0x40;

    /** Makes and destroys the context of a session (both the EGL10 and the EGL14 kind). */
    public interface EglContextFactory {
        javax.microedition.khronos.egl.EGLContext createContext(EGL10 egl,
                javax.microedition.khronos.egl.EGLDisplay display,
                javax.microedition.khronos.egl.EGLConfig eglConfig,
                javax.microedition.khronos.egl.EGLContext shareContext);

        void destroyContext(EGL10 egl, javax.microedition.khronos.egl.EGLDisplay display,
                javax.microedition.khronos.egl.EGLContext context);

        EGLContext createContext(EGLDisplay display, EGLConfig eglConfig, EGLContext shareContext);

        void destroyContext(EGLDisplay display, EGLContext eglContext);
    }

    /** The settings of a session. */
    public static class Builder {
        boolean debug;
        int redSize = 8;
        int greenSize = 8;
        int blueSize = 8;
        int alphaSize = 8;
        int depthSize = 16;
        int stencilSize;
        EglContextFactory contextFactory;

        /** Logs each EGL step that fails with its error code. */
        public Builder setDebugEnabled(boolean enabled) {
            debug = enabled;
            return this;
        }

        /** The bits of the colour channels, the depth buffer and the stencil buffer. */
        public Builder setBufferSizes(int red, int green, int blue, int alpha, int depth, int stencil) {
            redSize = red;
            greenSize = green;
            blueSize = blue;
            alphaSize = alpha;
            depthSize = depth;
            stencilSize = stencil;
            return this;
        }

        public Builder setEglContextFactory(EglContextFactory factory) {
            contextFactory = factory;
            return this;
        }

        public EglHelper build() {
            return new EglHelper(this);
        }
    }

    private final Builder settings;
    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    private EGLConfig config;
    private EGLContext context = EGL14.EGL_NO_CONTEXT;
    private EGLSurface surface = EGL14.EGL_NO_SURFACE;

    public EglHelper(Builder builder) {
        settings = builder == null ? new Builder() : builder;
    }

    /**
     * Opens the session on the window (a SurfaceTexture or a Surface) and makes it current.
     * Returns false, with nothing left open, when a step fails.
     */
    public boolean start(Object window) {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            fail("eglInitialize");
            return false;
        }
        int[] attributes = {
                EGL14.EGL_RED_SIZE, settings.redSize,
                EGL14.EGL_GREEN_SIZE, settings.greenSize,
                EGL14.EGL_BLUE_SIZE, settings.blueSize,
                EGL14.EGL_ALPHA_SIZE, settings.alphaSize,
                EGL14.EGL_DEPTH_SIZE, settings.depthSize,
                EGL14.EGL_STENCIL_SIZE, settings.stencilSize,
                EGL14.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES3_BIT,
                EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            fail("eglChooseConfig");
            return false;
        }
        config = configs[0];
        if (settings.contextFactory != null) {
            context = settings.contextFactory.createContext(display, config, EGL14.EGL_NO_CONTEXT);
        } else {
            int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE};
            context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
        }
        if (context == null || context == EGL14.EGL_NO_CONTEXT) {
            fail("eglCreateContext");
            return false;
        }
        surface = EGL14.eglCreateWindowSurface(display, config, window, new int[]{EGL14.EGL_NONE}, 0);
        if (surface == null || surface == EGL14.EGL_NO_SURFACE) {
            fail("eglCreateWindowSurface");
            return false;
        }
        if (makeCurrent()) {
            return true;
        }
        finish();
        return false;
    }

    public boolean makeCurrent() {
        if (surface == EGL14.EGL_NO_SURFACE) {
            return false;
        }
        boolean ok = EGL14.eglMakeCurrent(display, surface, surface, context);
        if (!ok) {
            log("eglMakeCurrent");
        }
        return ok;
    }

    /** Shows the frame drawn into the window surface. */
    public boolean swap() {
        return surface != EGL14.EGL_NO_SURFACE && EGL14.eglSwapBuffers(display, surface);
    }

    public boolean isStarted() {
        return surface != EGL14.EGL_NO_SURFACE;
    }

    /** Closes the session: the surface, the context (through the factory that made it) and the display. */
    public void finish() {
        if (display == EGL14.EGL_NO_DISPLAY) {
            return;
        }
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        if (surface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglDestroySurface(display, surface);
            surface = EGL14.EGL_NO_SURFACE;
        }
        if (context != EGL14.EGL_NO_CONTEXT) {
            if (settings.contextFactory != null) {
                settings.contextFactory.destroyContext(display, context);
            } else {
                EGL14.eglDestroyContext(display, context);
            }
            context = EGL14.EGL_NO_CONTEXT;
        }
        EGL14.eglTerminate(display);
        display = EGL14.EGL_NO_DISPLAY;
    }

    private void fail(String step) {
        log(step);
        finish();
    }

    private void log(String step) {
        if (settings.debug) {
            Log.w(TAG, step + " failed: 0x" + Integer.toHexString(EGL14.eglGetError()));
        }
    }
}
