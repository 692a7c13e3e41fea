/*
 * Supplies a per-frame ticker that repeatedly calls its listener with the milliseconds since the
 * previous tick. On API 16 and later it uses Choreographer frame callbacks. Older versions re-post
 * a Runnable on a Handler, which ticks as often as the message queue allows. Both variants keep a
 * running flag and the last frame time; onStart begins ticking and onStop ends it. Each tick
 * schedules the next one only while the ticker is running and a listener is set.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Choreographer;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public abstract class FrameTickers {

  /**
   * JELLY_BEAN is API 16, the level at which Choreographer became available.
   */
  public static CallbackBase create() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      return ChoreographerTicker.create();
    } else {
      return HandlerTicker.create();
    }
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  public static class ChoreographerTicker extends CallbackBase {

    public final Choreographer choreographer;
    public final Choreographer.FrameCallback frameCallback;

    public boolean running;
    public long lastFrameTime;

    public static ChoreographerTicker create() {
      AppMethodBeat.i(7930);
      ChoreographerTicker t = new ChoreographerTicker(Choreographer.getInstance());
      AppMethodBeat.o(7930);
      return t;
    }

    public ChoreographerTicker(Choreographer choreographer) {
      AppMethodBeat.i(7933);
      this.choreographer = choreographer;
      frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
          AppMethodBeat.i(7914);
          // When this check fails the callback is not posted again, so ticking stops.
          if (running && listener != null) {
            final long now = SystemClock.uptimeMillis();
            // Elapsed time comes from uptimeMillis rather than frameTimeNanos, so it is the gap in
            // milliseconds between callbacks; a start at 1000 and a callback at 1016 give 16.
            final long elapsed = now - lastFrameTime;
            listener.onFrame(elapsed);
            lastFrameTime = now;
            choreographer.postFrameCallback(frameCallback);
          }
          AppMethodBeat.o(7914);
        }
      };
      AppMethodBeat.o(7933);
    }

    @Override
    public void onStop() {
      AppMethodBeat.i(7948);
      running = false;
      choreographer.removeFrameCallback(frameCallback);
      AppMethodBeat.o(7948);
    }

    @Override
    public void onStart() {
      AppMethodBeat.i(7941);
      // Repeated starts are ignored, so the same callback is never queued twice.
      if (running) {
          AppMethodBeat.o(7941);
          return;
      }
      running = true;
      lastFrameTime = SystemClock.uptimeMillis();
      // Removing before posting leaves at most one pending callback if one was still queued.
      choreographer.removeFrameCallback(frameCallback);
      choreographer.postFrameCallback(frameCallback);
      AppMethodBeat.o(7941);
    }

  }

  public static class HandlerTicker extends CallbackBase {

    public final Handler handler;
    public final Runnable frameRunnable;

    public boolean running;
    public long lastFrameTime;

    public static CallbackBase create() {
      AppMethodBeat.i(7980);
      // new Handler() binds to the calling thread's Looper, so create must be called on a thread
      // that has one, and ticks then run on that thread.
      HandlerTicker t = new HandlerTicker(new Handler());
      AppMethodBeat.o(7980);
      return t;
    }

    public HandlerTicker(Handler handler) {
      AppMethodBeat.i(7983);
      this.handler = handler;
      this.frameRunnable = new Runnable() {
        @Override
        public void run() {
          AppMethodBeat.i(7976);
          if (running && listener != null) {
            final long now = SystemClock.uptimeMillis();
            final long elapsed = now - lastFrameTime;
            listener.onFrame(elapsed);
            lastFrameTime = now;
            handler.post(frameRunnable);
          }
          AppMethodBeat.o(7976);
        }
      };
      AppMethodBeat.o(7983);
    }

    @Override
    public void onStop() {
      AppMethodBeat.i(7991);
      running = false;
      handler.removeCallbacks(frameRunnable);
      AppMethodBeat.o(7991);
    }

    @Override
    public void onStart() {
      AppMethodBeat.i(7988);
      if (running) {
          AppMethodBeat.o(7988);
          return;
      }
      running = true;
      lastFrameTime = SystemClock.uptimeMillis();
      handler.removeCallbacks(frameRunnable);
      handler.post(frameRunnable);
      AppMethodBeat.o(7988);
    }

  }

}
