/*
 * Creates a renderer for each instance, registers it with the native layer, and attaches it to a
 * GL texture view whose EGL contexts come from a custom factory. Whenever that factory creates a
 * context, it stores the context's native handle in eglContextHandle. A task queued on the render
 * thread then hands that handle to the native side, and a render is requested. runOnRenderThread
 * is the only route for such tasks. destroyNative clears the native registration but leaves each
 * instance's renderer field set.
 */
package com.baidu;

import android.opengl.EGL14;
import android.util.Log;

import com.baidu.aremotion.ARNative;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.aremotion.framework.TextureView.GLTextureView;

import java.lang.reflect.Field;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class AREmotionManager {
   /**
    * Native handle of the last context the factory below created; 0 until one is created or if the
    * reflective read fails.
    */
   public long eglContextHandle = 0;
   public ARRenderer renderer = null;
   public GLTextureView textureView = null;

   public AREmotionManager() {
      AppMethodBeat.i(111576);
      // renderer is still null when the constructor body starts, so this check always passes and a
      // new renderer is always built.
      if (!this.isInitialized()) {
         this.initRenderer();
      }

      AppMethodBeat.o(111576);
   }

   public static void destroyNative() {
      AppMethodBeat.i(111596);
      ARNative.setRenderer(null);
      AppMethodBeat.o(111596);
   }

   public final void initRenderer() {
      AppMethodBeat.i(111584);
      this.renderer = new ARRenderer();
      ArLog.logInfo("AREmotion", "init", this.renderer.toString());
      ARNative.setRenderer(this.renderer);
      AppMethodBeat.o(111584);
   }

   public boolean isInitialized() {
      return this.renderer != null;
   }

   public void setListener(ArEngine engine) {
      AppMethodBeat.i(111586);
      this.renderer.setListener(engine);
      AppMethodBeat.o(111586);
   }

   public void setTextureView(GLTextureView textureView) {
      AppMethodBeat.i(111591);
      this.textureView = textureView;
      // The renderer receives the view even when it is null, while everything below runs only for
      // a non-null view.
      this.renderer.setTextureView(this.textureView);
      if (this.textureView != null) {
         EglHelper.Builder builder = new EglHelper.Builder();
         builder.setDebugEnabled(true);
         builder.setBufferSizes(8, 8, 8, 8, 16, 0);
         builder.setEglContextFactory(new EglHelper.EglContextFactory() {
            @Override
            public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig, EGLContext eglContext) {
               AppMethodBeat.i(104996);
               Field field = null;
               int[] attrib_list = new int[]{12440, 3, 12344};
               // This EGL10 path passes EGL_NO_CONTEXT as the share context and does not use the
               // eglContext argument, unlike the EGL14 path below.
               EGLContext eglContext1 = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list);

               try {
                  // Reads the native pointer from the context object's private mEGLContext field;
                  // if the field is missing or inaccessible, the stack trace is printed and
                  // eglContextHandle keeps its previous value.
                  field = eglContext1.getClass().getDeclaredField("mEGLContext");
                  field.setAccessible(true);
                  AREmotionManager.this.eglContextHandle = field.getLong(eglContext1);
                  Log.i("egl share context   ", String.valueOf(AREmotionManager.this.eglContextHandle));
               } catch (NoSuchFieldException e1) {
                  e1.printStackTrace();
               } catch (IllegalAccessException e) {
                  e.printStackTrace();
               }

               AppMethodBeat.o(104996);
               return eglContext1;
            }

            @Override
            public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
               AppMethodBeat.i(104999);
               egl.eglDestroyContext(display, context);
               AppMethodBeat.o(104999);
            }

            @Override
            public android.opengl.EGLContext createContext(android.opengl.EGLDisplay display, android.opengl.EGLConfig eglConfig, android.opengl.EGLContext eglContext) {
               AppMethodBeat.i(105006);
               int[] attrib_list = new int[]{12440, 3, 12344};
               // Here the passed eglContext is the share context, and the handle comes from
               // getNativeHandle without reflection.
               android.opengl.EGLContext eglContext1 = EGL14.eglCreateContext(display, eglConfig, eglContext, attrib_list, 0);
               AREmotionManager.this.eglContextHandle = eglContext1.getNativeHandle();
               ArLog.logInfo("AREmotion", "createContextAPI17", "mCurEGLContext = " + AREmotionManager.this.eglContextHandle);
               AppMethodBeat.o(105006);
               return eglContext1;
            }

            @Override
            public void destroyContext(android.opengl.EGLDisplay display, android.opengl.EGLContext eglContext) {
               AppMethodBeat.i(105010);
               ArLog.logInfo("AREmotion", "destroyContext", "");
               EGL14.eglDestroyContext(display, eglContext);
               AppMethodBeat.o(105010);
            }
         });

         this.textureView.setRenderer(this.renderer);
         this.textureView.setGlBuilder(builder);
         // The task reads eglContextHandle when it runs on the render thread, not when it is
         // queued, so it passes whatever handle a factory call has stored by then, or 0.
         this.runOnRenderThread(new Runnable() {
            @Override
            public void run() {
               AppMethodBeat.i(106631);
               ArLog.logInfo("AREmotion", "setGlTextureView", "nativeInitEGLContext");
               ARNative.nativeInitEGLContext(AREmotionManager.this.eglContextHandle);
               AppMethodBeat.o(106631);
            }
         });
         this.textureView.requestRender();
      }

      AppMethodBeat.o(111591);
   }

   public ARRenderer getRenderer() {
      return this.renderer;
   }

   public void runOnRenderThread(Runnable runnable) {
      AppMethodBeat.i(111603);
      // The runnable is dropped without running when there is no texture view, and also when
      // renderer is null.
      if (this.textureView == null) {
         AppMethodBeat.o(111603);
      } else {
         if (this.renderer != null) {
            this.renderer.runOnRenderThread(runnable);
         }

         AppMethodBeat.o(111603);
      }
   }
}
