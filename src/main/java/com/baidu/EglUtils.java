/*
 * Measures the largest texture size the GL driver reports by briefly creating an offscreen EGL
 * context. getMaxTextureSize uses the EGL14 path on API 17 and later and the EGL10 path otherwise,
 * and turns any Exception into 0. Each path initializes the default display, asks for one config
 * that matches a fixed attribute list, creates a pbuffer surface and a context, and makes them
 * current. It then queries the limit, unbinds, and releases them. A result of 0 means no config
 * matched or the probe failed.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.GLES10;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EglUtils {
    @TargetApi(17)
    public static int getMaxTextureSizeEgl14() {
        int maxSize;
        // Each return is preceded by an o call that carries the same number as this i call; keep
        // that pairing when adding exits.
        AppMethodBeat.i(52640);
        android.opengl.EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // eglInitialize writes the major version into slot 0 and the minor version into slot 1 of
        // the same array.
        EGL14.eglInitialize(display, version, 0, version, 1);
        int[] configAttribs = {12351, 12430, 12329, 0, 12352, 4, 12339, 1, 12344};
        android.opengl.EGLConfig[] configs = new android.opengl.EGLConfig[1];
        int[] numConfigs = new int[1];
        EGL14.eglChooseConfig(display, configAttribs, 0, configs, 0, configs.length, numConfigs, 0);
        // With no matching config, 0 is returned before any surface or context has been created.
        if (numConfigs[0] == 0) {
            AppMethodBeat.o(52640);
            return 0;
        }
        android.opengl.EGLConfig config = configs[0];
        android.opengl.EGLSurface surface = EGL14.eglCreatePbufferSurface(display, config, new int[]{12375, 64, 12374, 64, 12344}, 0);
        android.opengl.EGLContext context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, new int[]{12440, 2, 12344}, 0);
        // glGetIntegerv reads from the current context, so the query only gives a value after this
        // call.
        EGL14.eglMakeCurrent(display, surface, surface, context);
        int[] maxTextureSize = new int[1];
        // 3379 is GL_MAX_TEXTURE_SIZE
        GLES20.glGetIntegerv(3379, maxTextureSize, 0);
        // Unbinding first means the surface and context are no longer current when they are
        // destroyed.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, surface);
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);
        maxSize = maxTextureSize[0];
        AppMethodBeat.o(52640);
        return maxSize;
    }

    @TargetApi(14)
    public static int getMaxTextureSizeEgl10() {
        int maxSize;
        AppMethodBeat.i(52671);
        EGL10 egl10 = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl10.eglInitialize(display, new int[2]);
        int[] configAttribs = {12351, 12430, 12329, 0, 12339, 1, 12344};
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        egl10.eglChooseConfig(display, configAttribs, configs, 1, numConfigs);
        if (numConfigs[0] == 0) {
            AppMethodBeat.o(52671);
            return 0;
        }
        EGLConfig config = configs[0];
        EGLSurface surface = egl10.eglCreatePbufferSurface(display, config, new int[]{12375, 64, 12374, 64, 12344});
        EGLContext context = egl10.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, new int[]{12440, 1, 12344});
        egl10.eglMakeCurrent(display, surface, surface, context);
        int[] maxTextureSize = new int[1];
        // 3379 is GL_MAX_TEXTURE_SIZE
        GLES10.glGetIntegerv(3379, maxTextureSize, 0);
        egl10.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl10.eglDestroySurface(display, surface);
        egl10.eglDestroyContext(display, context);
        egl10.eglTerminate(display);
        maxSize = maxTextureSize[0];
        AppMethodBeat.o(52671);
        return maxSize;
    }

    public static int getMaxTextureSize() {
        int i;
        AppMethodBeat.i(52610);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                i = getMaxTextureSizeEgl14();
                AppMethodBeat.o(52610);
            } else {
                i = getMaxTextureSizeEgl10();
                AppMethodBeat.o(52610);
            }
        } catch (Exception e) {
            Log.d("EglUtils", "getMaxTextureSize: ", e);
            AppMethodBeat.o(52610);
            return 0;
        }
        return i;
    }
}
