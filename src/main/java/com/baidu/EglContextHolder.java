/*
 * Keeps one EGL10 context and one android.opengl EGL context behind getters and setters, and
 * exposes a shared static instance. That instance starts as a NoOpEglContextHolder, which is
 * pinned to the "no context" constants. Reads through it return those constants until the static
 * field is replaced.
 */
package com.baidu;

import android.opengl.EGL14;
import android.os.Build;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

public class EglContextHolder {
  public EGLContext eglContext;
  public android.opengl.EGLContext platformEglContext;

  public static EglContextHolder instance;

  static {
    AppMethodBeat.i(107144);
    // Default instance, so code that reads contexts before any replacement gets the EGL10
    // no-context constant rather than null.
    instance = new NoOpEglContextHolder();
    AppMethodBeat.o(107144);
  }

  public void setEglContext(EGLContext eglContext) {
    this.eglContext = eglContext;
  }

  public EGLContext getEglContext() {
    return eglContext;
  }

  public android.opengl.EGLContext getPlatformEglContext() {
    return platformEglContext;
  }

  public void setPlatformEglContext(android.opengl.EGLContext platformEglContext) {
    this.platformEglContext = platformEglContext;
  }

  // Holds the EGL "no context" values and ignores later updates.
  public static class NoOpEglContextHolder extends EglContextHolder {
    public NoOpEglContextHolder() {
      AppMethodBeat.i(104960);
      // Calls the superclass setter because this class's own overrides discard every value.
      super.setEglContext(EGL10.EGL_NO_CONTEXT);

      // EGL14 exists only from API 17, so on older devices the platform context stays null.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        super.setPlatformEglContext(EGL14.EGL_NO_CONTEXT);
      }

      AppMethodBeat.o(104960);
    }


    @Override
    public void setEglContext(EGLContext eglContext) {

    }

    @Override
    public void setPlatformEglContext(android.opengl.EGLContext platformEglContext) {

    }
  }
}
