/*
 * Hands frames from a producer to a render loop through a double buffer. submitFrame stores the
 * latest frame data, overlay bitmap, renderer and engine while holding writeBuffer's monitor. Each
 * onLoop call copies writeBuffer into readBuffer under that same monitor, applies any queued
 * listener additions and removals, and renders the copy. It then reports a smoothed frame time to
 * the engine's fps listener and passes the renderer's PointHolder result to every registered
 * FaceBackListener. writeBuffer's monitor guards every field that submitFrame sets.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.aremotion.framework.FaceNative2;
import com.baidu.input.aremotion.framework.RenderType;

import java.util.ArrayList;
import java.util.List;

public class FaceRenderThread extends LoopThread implements FrameListener {

  /**
   * Passed to renderFrame on every frame; recordFrameTime drops its sample while this holder
   * reports no points.
   */
  public PointHolder frameLimiter;
  /**
   * Exponentially smoothed frame time in milliseconds; 0.0 means no sample has been taken yet.
   */
  public double frameTimeAvg = 0.0;
  public volatile boolean running = false;
  public RenderType renderType;
  /**
   * Filled by submitFrame and guarded by its own monitor; readBuffer is the copy that the loop
   * renders from, so the producer can keep writing while a frame draws.
   */
  public AudioPacket writeBuffer;
  public AudioPacket readBuffer;
  /**
   * nextBitmap is the latest submitted overlay; currentBitmap is the overlay in use for the frame
   * being drawn, and is taken over from nextBitmap once per loop.
   */
  public Bitmap currentBitmap, nextBitmap;
  /**
   * Listeners are queued in addQueue or removeQueue under those lists' locks; faceCallbacks is
   * changed only by flushAdded and flushRemoved, which onLoop runs before it iterates.
   */
  public List<FaceBackListener> addQueue, removeQueue, faceCallbacks;
  public ArEngine callback;
  public ArRenderer renderer;
  public RunningAverage fpsCounter;

  public FaceRenderThread() {
    AppMethodBeat.i(110889);
    frameLimiter = new PointHolder();

    writeBuffer = new AudioPacket();
    readBuffer = new AudioPacket();

    renderType = RenderType.RENDER_TYPE_NORMAL;

    addQueue = new ArrayList<FaceBackListener>();
    removeQueue = new ArrayList<FaceBackListener>();
    faceCallbacks = new ArrayList<FaceBackListener>();

    fpsCounter = new RunningAverage();
    AppMethodBeat.o(110889);
  }

  /**
   * The listener takes effect at the next onLoop. The list keeps duplicates, so a listener queued
   * twice is called twice per frame.
   */
  public void enqueueCallback(FaceBackListener cb) {
    AppMethodBeat.i(110895);
    if (addQueue == null) {
      AppMethodBeat.o(110895);
      return;
    }
    synchronized (addQueue) {
      addQueue.add(cb);
    }
    AppMethodBeat.o(110895);
  }

  /**
   * Returns ArrayList.add's result, so true whenever the queue exists; at the next flush,
   * removeAll drops every occurrence of the listener.
   */
  public boolean scheduleRemoval(FaceBackListener listener) {
    AppMethodBeat.i(110903);
    if (removeQueue == null) {
      AppMethodBeat.o(110903);
      return false;
    }
    synchronized (removeQueue) {
      boolean add = removeQueue.add(listener);
      AppMethodBeat.o(110903);
      return add;
    }
  }

  public void swapBuffers() {
    AppMethodBeat.i(110952);
    synchronized (writeBuffer) {
      readBuffer.copyFrom(writeBuffer, true);
    }
    AppMethodBeat.o(110952);
  }

  public float getFps() {
    AppMethodBeat.i(110910);
    synchronized (fpsCounter) {
      float first;
      if (fpsCounter == null) {
        first = 0.0F;
        AppMethodBeat.o(110910);
        return first;
      }
      first = fpsCounter.getAverage();
      AppMethodBeat.o(110910);
      return first;
    }
  }

  public boolean isRunning() {
    return this.running;
  }

  public final void flushAdded() {
    AppMethodBeat.i(110929);
    synchronized (this.addQueue) {
      this.faceCallbacks.addAll(this.addQueue);
      this.addQueue.clear();
    }
    AppMethodBeat.o(110929);
  }

  public final void flushRemoved() {
    AppMethodBeat.i(110931);
    synchronized (this.removeQueue) {
      this.faceCallbacks.removeAll(this.removeQueue);
      this.removeQueue.clear();
    }
    AppMethodBeat.o(110931);
  }

  /**
   * Samples whole milliseconds since startTime, for example start 1000 and now 1016 gives a sample
   * of 16.
   */
  public void recordFrameTime(long startTime) {
    AppMethodBeat.i(110923);
    synchronized (this.fpsCounter) {
      if ((this.fpsCounter == null) || (!this.frameLimiter.hasPoints())) {
        AppMethodBeat.o(110923);
        return;
      }
      int elapsedTime = (int) (System.currentTimeMillis() - startTime);
      this.fpsCounter.addSample(elapsedTime);
    }
    AppMethodBeat.o(110923);
  }

  @Override
  public void onExit() {
    AppMethodBeat.i(110992);
    ArLog.logInfo("FaceThread", "onExit", "FaceThread Exit......");
    FaceNative2.d();
    AppMethodBeat.o(110992);
  }

  /**
   * Each call replaces the previous bitmap, renderer and engine; the loop renders whatever
   * writeBuffer holds when it next swaps.
   */
  public void submitFrame(byte[] data, int offset, int length, int width, int height, ArEngine callback, Bitmap overlay, ArRenderer renderer, long frameId) {
    AppMethodBeat.i(110944);
    synchronized (this.writeBuffer) {
      this.writeBuffer.set(data, offset, length, width, height, frameId);
      this.nextBitmap = overlay;
      this.renderer = renderer;
      this.callback = callback;
    }
    AppMethodBeat.o(110944);
  }

  @Override
  public void onLoop() {
    AppMethodBeat.i(110988);
    this.running = true;
    long startTime = System.nanoTime();

    // The swap comes first so that readBuffer is stable for the rest of the iteration.
    swapBuffers();

    flushAdded();
    flushRemoved();

    ArRenderer frameRenderer = null;
    ArEngine callback = null;
    double frameTime = 0.0D;

    // Takes a snapshot of renderer, engine and bitmap under the writer's lock, so a concurrent
    // submitFrame cannot change them partway through a frame.
    synchronized (this.writeBuffer) {
      frameRenderer = this.renderer;
      // The engine is flagged only when the overlay changes from one non-null bitmap to a
      // different non-null bitmap.
      if ((this.currentBitmap != null) && (this.nextBitmap != null) && (this.currentBitmap != this.nextBitmap) && (this.callback != null)) {
        this.callback.setHasBitmapInput(true);
      }
      this.currentBitmap = this.nextBitmap;
      callback = this.callback;
    }
    if (frameRenderer != null) {
      PointHolder points = frameRenderer.renderFrame(this.readBuffer.getData(), this.readBuffer.getOffset(), this.readBuffer.getLength(), this.readBuffer.getFlags(), this.readBuffer.getChannels(), callback, this.currentBitmap, this, this.frameLimiter);
      frameRenderer.setOverlayBitmap(this.readBuffer, this.currentBitmap);
      // The renderer is released when its type equals this.renderType, which is RENDER_TYPE_NORMAL
      // unless setRenderType changed it.
      if (frameRenderer.getRenderType() == this.renderType) {
        frameRenderer.release();
      }

      synchronized (ArEngine.FpsListener.class) {
        if ((callback != null) && (callback.fpsListener != null)) {
          // Long division drops the fraction, so 16,700,000 ns becomes 16 ms.
          frameTime = (System.nanoTime() - startTime) / 1000000L;

          // smoothed frame time in milliseconds
          if (this.frameTimeAvg == 0.0D) {
            this.frameTimeAvg = frameTime;
          }
          // The first sample seeds the average, so the first report equals frameTime; after that,
          // with an average of 16 and a frame of 49, the new average is (512+49)/33 = 17.
          this.frameTimeAvg = ((this.frameTimeAvg * 32.0D + frameTime) / 33.0D);
          callback.fpsListener.onFrameTime((int) this.frameTimeAvg);
        }

      }

      // Listeners are notified only on frames where a renderer was present, and they all receive
      // the same points.
      if (this.faceCallbacks != null)
        for (FaceBackListener cb : this.faceCallbacks) {
          cb.onFaceBack(frameRenderer.getRenderType(), points);
        }
    }
    AppMethodBeat.o(110988);
  }

  public void setRenderType(RenderType type) {
    this.renderType = type;
  }
}
