/*
 * Supplies EGL config-choosing and window-surface callbacks for GLSurfaceView and GLTextureView,
 * built once in the static initializer and attached by applyToSurfaceView or applyToTextureView.
 * Both config choosers log the display's colorspace-related extensions, request one config from a
 * fixed attribute list, fall back to a second list through chooseFallbackIfNone, and log the
 * result. Both surface factories create a window surface, log the value queried from it, and
 * return null when creation throws IllegalArgumentException. The texture-view callbacks repeat the
 * surface-view logic step for step.
 */
package com.baidu;

import android.opengl.GLSurfaceView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.fastrenderengine.glrender.GLTextureView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class GLSurfaceUtils {
    /**
     * One instance of each callback is shared by every view it is applied to; the anonymous
     * implementations keep no fields, so nothing differs between views.
     */
    public static GLSurfaceView.EGLConfigChooser surfaceConfigChooser;
    public static GLSurfaceView.EGLWindowSurfaceFactory surfaceWindowFactory;
    public static GLTextureView.f textureConfigChooser;
    public static GLTextureView.h textureSurfaceFactory;

    static {
        AppMethodBeat.i(89304);
        surfaceConfigChooser = new GLSurfaceView.EGLConfigChooser() {
            @Override
            public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
                AppMethodBeat.i(87937);
                // Only logs extension support; it does not change the attribute list that follows.
                GLSurfaceUtils.checkColorspaceSupport(egl, display);
                // The same list appears in textureConfigChooser; changing one copy without the
                // other makes the two view types pick configs differently.
                int[] configAttribs = {12352, 4, 12339, 5, 12324, 16, 12323, 16, 12322, 16, 12321, 16, 13113, 13115, 12344};
                EGLConfig[] configs = new EGLConfig[1];
                // Only one matching config is requested, and the result flag is only logged. If
                // nothing matches, a plain 8-bit RGBA config is used.
                boolean chosen = egl.eglChooseConfig(display, configAttribs, configs, configs.length, new int[1]);
                chosen = GLSurfaceUtils.chooseFallbackIfNone(egl, display, configs, chosen);
                LogUtils.debug("GLSurfaceUtils", chosen + " " + configs[0]);
                int[] redSize = new int[1];
                // Read only for the log line below; configs[0] is non-null here because
                // chooseFallbackIfNone throws otherwise.
                egl.eglGetConfigAttrib(display, configs[0], 12324, redSize);
                LogUtils.debug("GLSurfaceUtils", chosen + " " + redSize[0]);
                EGLConfig config = configs[0];
                AppMethodBeat.o(87937);
                return config;
            }
        };
        surfaceWindowFactory = new GLSurfaceView.EGLWindowSurfaceFactory() {
            @Override
            public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow) {
                AppMethodBeat.i(85772);
                // Stays null when creation throws IllegalArgumentException, so the caller gets
                // null instead of the exception.
                EGLSurface surface = null;
                try {
                    // Colorspace attribute lists; the surface below is created with default attributes
                    int[] scrgbAttribs = {12445, 13136, 12344};
                    int[] altColorspaceAttribs = {12445, 13632, 12344};
                    surface = egl.eglCreateWindowSurface(display, config, nativeWindow, new int[]{12344});
                    int[] colorspace = new int[1];
                    // The query's boolean result and the value read into colorspace are only
                    // written to the log; nothing in this method acts on them.
                    LogUtils.info("GLSurfaceUtils", "eglCreateWindowSurface " + surface + " success " + egl.eglQuerySurface(display, surface, 12445, colorspace) + " re " + colorspace[0] + " 13136");
                } catch (IllegalArgumentException e) {
                    LogUtils.error("GLSurfaceUtils", "eglCreateWindowSurface", e);
                }
                AppMethodBeat.o(85772);
                return surface;
            }

            @Override
            public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
                AppMethodBeat.i(85777);
                // Releases the surface that createWindowSurface returned for the same display.
                egl.eglDestroySurface(display, surface);
                AppMethodBeat.o(85777);
            }
        };
        // Same steps as surfaceConfigChooser, including the fallback list and the exception thrown
        // when neither list matches.
        textureConfigChooser = new GLTextureView.f() {
            @Override
            public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
                AppMethodBeat.i(88207);
                GLSurfaceUtils.checkColorspaceSupport(egl, display);
                int[] configAttribs = {12352, 4, 12339, 5, 12324, 16, 12323, 16, 12322, 16, 12321, 16, 13113, 13115, 12344};
                EGLConfig[] configs = new EGLConfig[1];
                boolean chosen = egl.eglChooseConfig(display, configAttribs, configs, configs.length, new int[1]);
                chosen = GLSurfaceUtils.chooseFallbackIfNone(egl, display, configs, chosen);
                LogUtils.debug("GLSurfaceUtils", chosen + " " + configs[0]);
                int[] redSize = new int[1];
                egl.eglGetConfigAttrib(display, configs[0], 12324, redSize);
                LogUtils.debug("GLSurfaceUtils", chosen + " " + redSize[0]);
                EGLConfig config = configs[0];
                AppMethodBeat.o(88207);
                return config;
            }
        };
        // Same creation, logging and exception handling as surfaceWindowFactory.
        textureSurfaceFactory = new GLTextureView.h() {
            @Override
            public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow) {
                AppMethodBeat.i(87885);
                EGLSurface surface = null;
                try {
                    // Colorspace attribute lists; the surface below is created with default attributes
                    int[] scrgbAttribs = {12445, 13136, 12344};
                    int[] altColorspaceAttribs = {12445, 13632, 12344};
                    surface = egl.eglCreateWindowSurface(display, config, nativeWindow, new int[]{12344});
                    int[] colorspace = new int[1];
                    LogUtils.info("GLSurfaceUtils", "eglCreateWindowSurface " + surface + " success " + egl.eglQuerySurface(display, surface, 12445, colorspace) + " re " + colorspace[0] + " 13136");
                } catch (IllegalArgumentException e) {
                    LogUtils.error("GLSurfaceUtils", "eglCreateWindowSurface", e);
                }
                AppMethodBeat.o(87885);
                return surface;
            }

            @Override
            public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
                AppMethodBeat.i(87889);
                egl.eglDestroySurface(display, surface);
                AppMethodBeat.o(87889);
            }
        };
        AppMethodBeat.o(89304);
    }

    /**
     * Retries with a second, shorter attribute list only when the first choice left configs[0]
     * null, and returns the flag from whichever call ran last. The array is filled in place, so
     * callers read the chosen config from configs[0] afterwards.
     */
    private static boolean chooseFallbackIfNone(EGL10 egl, EGLDisplay display, EGLConfig[] configs, boolean chosen) {
        if (configs[0] == null) {
            chosen = egl.eglChooseConfig(display, new int[]{12352, 4, 12339, 5, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12344}, configs, configs.length, new int[1]);
        }
        // Neither list matched: the exception propagates out of chooseConfig, since neither
        // chooser catches it.
        if (configs[0] == null) {
            throw new IllegalArgumentException("No config chosen");
        }
        return chosen;
    }

    /**
     * Only delegates to logColorspaceSupport; both chooseConfig implementations call it before
     * choosing.
     */
    public static void checkColorspaceSupport(EGL10 egl, EGLDisplay display) {
        AppMethodBeat.i(89301);
        logColorspaceSupport(egl, display);
        AppMethodBeat.o(89301);
    }

    public static void logColorspaceSupport(EGL10 egl, EGLDisplay display) {
        AppMethodBeat.i(89290);
        // The returned extension string is searched for three extension names; a null string
        // counts as no support for all three, logged at debug level.
        String extensions = egl.eglQueryString(display, 12373);
        if (extensions != null && extensions.contains("EGL_KHR_gl_colorspace")) {
            LogUtils.info("GLSurfaceUtils", "Device supports EGL_KHR_gl_colorspace");
        } else {
            LogUtils.debug("GLSurfaceUtils", "Device does not support EGL_KHR_gl_colorspace");
        }
        if (extensions != null && extensions.contains("EGL_EXT_gl_colorspace_scrgb")) {
            LogUtils.info("GLSurfaceUtils", "Device supports EGL_EXT_gl_colorspace_scrgb");
        } else {
            LogUtils.debug("GLSurfaceUtils", "Device does not support EGL_EXT_gl_colorspace_scrgb");
        }
        if (extensions != null && extensions.contains("EGL_EXT_pixel_format_float")) {
            LogUtils.info("GLSurfaceUtils", "Device supports EGL_EXT_pixel_format_float");
        } else {
            LogUtils.debug("GLSurfaceUtils", "Device does not support EGL_EXT_pixel_format_float");
        }
        AppMethodBeat.o(89290);
    }

    /**
     * GLSurfaceView needs both setters called before setRenderer, so apply this before the
     * renderer is attached.
     */
    public static void applyToSurfaceView(GLSurfaceView view) {
        AppMethodBeat.i(89292);
        view.setEGLConfigChooser(surfaceConfigChooser);
        view.setEGLWindowSurfaceFactory(surfaceWindowFactory);
        AppMethodBeat.o(89292);
    }

    /**
     * Attaches textureConfigChooser and textureSurfaceFactory, the texture-view copies of the same
     * callbacks.
     */
    public static void applyToTextureView(GLTextureView view) {
        AppMethodBeat.i(89295);
        view.setEGLConfigChooser(textureConfigChooser);
        view.setEGLWindowSurfaceFactory(textureSurfaceFactory);
        AppMethodBeat.o(89295);
    }
}
