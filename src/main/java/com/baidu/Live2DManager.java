/*
 * Drives a Live2D model scene through update calls that take the GL10 handle. requestLoad records
 * a model folder and raises two flags, and successive updates act on them in two steps. The first
 * update releases the old models, loads a model with its background texture and adds it. The next
 * update loads that model's textures, clears the flag and notifies the listener. Taps and drags go
 * to every loaded model, and buffers passed to loadTexture go to the FaceTracker. initialize must
 * run before update, getDelegate or onSurfaceChanged, because they use the renderer it creates.
 */
package com.baidu;

import android.content.Context;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import jp.telvifen.Live2D;

public class Live2DManager {
  public ArPackageLoadCallback listener;
  public FaceTracker bitmapLoader;
  public ToggleState auxManager;
  public GestureHandler renderer;
  /**
   * Guarded by the bitmapLoader lock: refresh sets it, and consumePendingUpdates reads it and
   * resets it to zero.
   */
  public volatile int pendingUpdates;
  public volatile Boolean loadRequested = loaded = false;
  public volatile Boolean loaded;
  public ArrayList<Live2DModel> models;
  public String modelDir;
  public LocaleTag touchManager;

  public Live2DManager() {
    AppMethodBeat.i(106335);
    Live2D.init();
    Live2DSetup.setLogSink(new LogSink2());
    models = new ArrayList<>();
    touchManager = new LocaleTag();
    bitmapLoader = new FaceTracker();
    auxManager = new ToggleState();
    AppMethodBeat.o(106335);
  }

  public void update(GL10 gl) {
    AppMethodBeat.i(106372);
    renderer.updateView();
    // loaded gates all the work and loadRequested picks the step: both true means load a new
    // model, while loaded alone means load textures for the first model.
    if (loaded) {
      String modelDir = getModelDir();
      if (loadRequested) {
        releaseModels();
        try {
          Live2DModel model = new Live2DModel();
          model.load(modelDir);
          getDelegate().loadTexture(gl, modelDir + File.separator + model.getBackgroundPath());
          model.prepare();
          models.add(model);
        } catch (Exception e) {
          e.printStackTrace();
          Log.e("SampleLive2DManager", "Failed to load bg." + e.getStackTrace());
        } finally {
          // loadRequested is cleared even when loading fails, so the next update still runs the
          // texture step and notifies the listener.
          loadRequested = false;
        }
      } else {
        try {
          if (models.size() > 0) {
            models.get(0).loadTextures(gl);
          }
        } catch (Exception e2) {
          e2.printStackTrace();
          Log.e("SampleLive2DManager", "Failed to load." + e2.getStackTrace());
        } finally {
          // Cleared in finally, so a failed texture load also ends the cycle and the listener
          // hears onLoaded either way.
          loaded = false;
          if (listener != null) {
            listener.onLoaded();
          }
        }
      }
    }
    AppMethodBeat.o(106372);
  }

  public boolean onTap(float viewX, float viewY) {
    AppMethodBeat.i(106418);
    if (Live2DConfig.DEBUG) {
      Log.d("SampleLive2DManager", "tapEvent view x:" + viewX + " y:" + viewY);
    }
    // The head is tested first, so a point inside both regions triggers only the face reaction;
    // the method always returns true.
    for (int i = 0; i < models.size(); i++) {
      if (models.get(i).hitTest("head", viewX, viewY)) {
        if (Live2DConfig.DEBUG) {
          Log.d("SampleLive2DManager", "Tap face.");
        }
        models.get(i).onFaceTapped();
      } else if (models.get(i).hitTest("body", viewX, viewY)) {
        if (Live2DConfig.DEBUG) {
          Log.d("SampleLive2DManager", "Tap body.");
        }
        models.get(i).startMotion("tap_body", 2);
      }
    }
    AppMethodBeat.o(106418);
    return true;
  }

  public int getModelCount() {
    AppMethodBeat.i(106381);
    int count = models.size();
    AppMethodBeat.o(106381);
    return count;
  }

  public GlSceneRenderer getDelegate() {
    AppMethodBeat.i(106458);
    GlSceneRenderer delegate = renderer.getViewTransform();
    AppMethodBeat.o(106458);
    return delegate;
  }

  public float getScale() {
    AppMethodBeat.i(106340);
    GlSceneRenderer delegate = getDelegate();
    // Returns 0 when there is no delegate; otherwise the result is the delegate's average frame
    // time.
    if (delegate == null || !(delegate instanceof GlSceneRenderer)) {
      AppMethodBeat.o(106340);
      return 0.0f;
    }
    float scale = delegate.getAverageFrameTime();
    AppMethodBeat.o(106340);
    return scale;
  }

  public ToggleState getAuxManager() {
    return auxManager;
  }

  public LocaleTag getTouchManager() {
    return touchManager;
  }

  public ModelProxy getModelProxy() {
    AppMethodBeat.i(106452);
    ModelProxy proxy = renderer.getProjection();
    AppMethodBeat.o(106452);
    return proxy;
  }

  public void dispose() {
    AppMethodBeat.i(106346);
    releaseModels();
    AppMethodBeat.o(106346);
  }

  public void releaseModels() {
    AppMethodBeat.i(106345);
    for (int i = 0; i < models.size(); i++) {
      models.get(i).release();
    }
    models.clear();
    touchManager.reset();
    AppMethodBeat.o(106345);
  }

  public int consumePendingUpdates() {
    int updates;
    // Read and reset under the bitmapLoader lock, so a concurrent refresh cannot slip in between
    // the two steps.
    synchronized (bitmapLoader) {
      updates = pendingUpdates;
      pendingUpdates = 0;
    }
    return updates;
  }

  public void refresh() {
    AppMethodBeat.i(106478);
    synchronized (bitmapLoader) {
      int current = bitmapLoader.getTrackedCount();
      // pendingUpdates changes only to a nonzero count that differs from it: with pendingUpdates
      // at 2, a count of 3 stores 3, while a count of 0 leaves 2.
      if (!(current == pendingUpdates || current == 0)) {
        pendingUpdates = current;
      }
    }
    GlSceneRenderer delegate = getDelegate();
    if (delegate != null) {
      // The toggle reset is handed to the delegate rather than run here, and it is skipped when no
      // delegate exists.
      delegate.queueSingleTask(new Runnable() {
        @Override
        public void run() {
          auxManager.setTrackStatus(false);
          auxManager.updateToggle();
        }
      });
    }
    AppMethodBeat.o(106478);
  }

  public final void setModelDir(String modelDir) {
    // modelDir is read and written under this object's lock, so getModelDir sees a value set from
    // another thread.
    synchronized (this) {
      this.modelDir = modelDir;
    }
  }

  public FaceTracker getBitmapLoader() {
    return bitmapLoader;
  }

  public Live2DModel getModel(int index) {
    AppMethodBeat.i(106377);
    // An index at or past the end yields null; a negative index goes to ArrayList.get, which
    // throws.
    Live2DModel model = index >= models.size() ? null : models.get(index);
    AppMethodBeat.o(106377);
    return model;
  }

  public void initialize(Context context) {
    AppMethodBeat.i(106387);
    renderer = new GestureHandler(context);
    renderer.initialize(this);
    AppMethodBeat.o(106387);
  }

  public void onSurfaceChanged(GL10 gl, int width, int height) {
    AppMethodBeat.i(106400);
    if (Live2DConfig.DEBUG) {
      Log.d("SampleLive2DManager", "onSurfaceChanged " + width + " " + height);
    }
    renderer.onSizeChanged(width, height);
    AppMethodBeat.o(106400);
  }

  public void requestLoad(String path) {
    AppMethodBeat.i(106404);
    setModelDir(path);
    // The directory is set before the flags, so an update that sees the flags reads the new path.
    loadRequested = true;
    loaded = true;
    AppMethodBeat.o(106404);
  }

  public void onDrag(float latitude, float longitude) {
    AppMethodBeat.i(106451);
    for (int i = 0; i < models.size(); i++) {
      models.get(i).setDrag(latitude, longitude);
    }
    AppMethodBeat.o(106451);
  }

  public PointHolder loadTexture(byte[] buf, int width, int height, int format, int orientation, boolean isMirror, FaceRenderThread renderThread) {
    AppMethodBeat.i(106472);
    // detectFace takes format before width and height, which is the reverse of this method's
    // parameter order.
    PointHolder result = bitmapLoader.detectFace(buf, format, width, height, orientation, isMirror,
        renderThread);
    AppMethodBeat.o(106472);
    return result;
  }

  public void post(Runnable runnable) {
    AppMethodBeat.i(106483);
    GlSceneRenderer delegate = getDelegate();
    if (delegate != null) {
      // Tasks are dropped without notice when there is no delegate.
      delegate.queueTask(runnable);
    }
    AppMethodBeat.o(106483);
  }

  public final String getModelDir() {
    String str;
    synchronized (this) {
      str = modelDir;
    }
    return str;
  }

  public void setListener(ArPackageLoadCallback listener) {
    this.listener = listener;
  }
}
