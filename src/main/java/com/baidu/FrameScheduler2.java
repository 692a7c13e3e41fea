/*
 * Runs registered FrameTask callbacks once per display frame, with one scheduler per thread held
 * in a ThreadLocal. postCallback adds a task and, while the list is empty, asks a FrameTimer for a
 * frame. The timer is Choreographer-based on Jelly Bean and later, and Handler-based before that.
 * Each frame, FrameTicker.tick records the time, calls dispatchFrame, and asks for another frame
 * while any task remains. The loop stops by itself once the list becomes empty. removeCallback
 * nulls the slot, and cleanupRemoved compacts the list after the dispatch, so removals made during
 * a dispatch do not shift the loop's indices.
 */
package com.baidu;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class FrameScheduler2
{
  public static final ThreadLocal<FrameScheduler2> threadInstance;
  /**
   * Absolute due times in uptime milliseconds. A task with no entry runs on every frame.
   */
  public final SimpleArrayMap<FrameTask, Long> callbackDelays;
  public final ArrayList<FrameTask> callbacks;
  /**
   * Set by removeCallback so that cleanupRemoved only walks the list when some slot was nulled.
   */
  public boolean hasRemovedCallbacks;
  public final FrameTicker frameTicker;
  public long lastFrameTime;
  public FrameTimer timer;
  
  static
  {
    AppMethodBeat.i(90984);
    threadInstance = new ThreadLocal<FrameScheduler2>();
    AppMethodBeat.o(90984);
  }
  
  public FrameScheduler2()
  {
    AppMethodBeat.i(90924);
    this.callbackDelays = new SimpleArrayMap<>();
    this.callbacks = new ArrayList();
    this.frameTicker = new FrameTicker();
    this.lastFrameTime = 0L;
    this.hasRemovedCallbacks = false;
    AppMethodBeat.o(90924);
  }
  
  public final void cleanupRemoved()
  {
    AppMethodBeat.i(90981);
    if (this.hasRemovedCallbacks)
    {
      // Walking backwards keeps the indices still to visit valid while entries are removed.
      int i = this.callbacks.size() - 1;
      while (i >= 0)
      {
        if (this.callbacks.get(i) == null) {
          this.callbacks.remove(i);
        }
        i -= 1;
      }
      this.hasRemovedCallbacks = false;
    }
    AppMethodBeat.o(90981);
  }
  
  /**
   * Each thread gets its own scheduler on first use. Its timer binds to that thread's
   * Choreographer or Looper.
   */
  public static FrameScheduler2 getInstance()
  {
    AppMethodBeat.i(90927);
    if (threadInstance.get() == null) {
      threadInstance.set(new FrameScheduler2());
    }
    FrameScheduler2 scheduler = threadInstance.get();
    AppMethodBeat.o(90927);
    return scheduler;
  }
  
  public final boolean isDue(FrameTask task, long now)
  {
    AppMethodBeat.i(90974);
    Long dueTime = this.callbackDelays.get(task);
    if (dueTime == null)
    {
      AppMethodBeat.o(90974);
      return true;
    }
    // Strictly later than the due time is required. A task posted at 1000 with a 50 ms delay first
    // runs on a frame after 1050, and its entry is then dropped, so it runs every frame after
    // that.
    if (dueTime.longValue() < now)
    {
      this.callbackDelays.remove(task);
      AppMethodBeat.o(90974);
      return true;
    }
    AppMethodBeat.o(90974);
    return false;
  }
  
  public void dispatchFrame(long frameTime)
  {
    AppMethodBeat.i(90967);
    long now = SystemClock.uptimeMillis();
    int i = 0;
    while (i < this.callbacks.size())
    {
      FrameTask task = this.callbacks.get(i);
      if ((task != null) && (isDue(task, now))) {
        // The frame time is the uptime in milliseconds from FrameTicker, not the Choreographer's
        // nanosecond stamp. The boolean result is ignored.
        task.doFrame2(frameTime);
      }
      i += 1;
    }
    cleanupRemoved();
    AppMethodBeat.o(90967);
  }
  
  public FrameTimer getOrCreateTimer()
  {
    AppMethodBeat.i(90939);
    if (this.timer == null)
    {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        this.timer = new ChoreographerTimer(this.frameTicker);
      } else {
        this.timer = new HandlerTimer(this.frameTicker);
      }
    }
    FrameTimer currentTimer = this.timer;
    AppMethodBeat.o(90939);
    return currentTimer;
  }
  
  public void postCallback(FrameTask task, long delayMillis)
  {
    AppMethodBeat.i(90952);
    // A frame is only requested while the list is empty; after that, tick keeps requesting frames
    // as long as tasks remain.
    if (this.callbacks.size() == 0) {
      getOrCreateTimer().scheduleFrame();
    }
    if (!this.callbacks.contains(task)) {
      this.callbacks.add(task);
    }
    // A zero or negative delay leaves any earlier due time in place for this task.
    if (delayMillis > 0L) {
      this.callbackDelays.put(task, Long.valueOf(SystemClock.uptimeMillis() + delayMillis));
    }
    AppMethodBeat.o(90952);
  }
  
  public void removeCallback(FrameTask task)
  {
    AppMethodBeat.i(90956);
    // Nulling the slot instead of removing it keeps positions stable if this runs inside
    // dispatchFrame's loop.
    this.callbackDelays.remove(task);
    int i = this.callbacks.indexOf(task);
    if (i >= 0)
    {
      this.callbacks.set(i, null);
      this.hasRemovedCallbacks = true;
    }
    AppMethodBeat.o(90956);
  }
  
  public static class ChoreographerTimer
    extends FrameScheduler2.FrameTimer
  {
    public final Choreographer choreographer;
    public final Choreographer.FrameCallback frameCallback;
    
    public ChoreographerTimer(FrameScheduler2.FrameTicker ticker)
    {
      super(ticker);
      AppMethodBeat.i(91826);
      this.choreographer = Choreographer.getInstance();
      this.frameCallback = new Choreographer.FrameCallback()
      {
        public void doFrame(long frameTimeNanos)
        {
          AppMethodBeat.i(89822);
          FrameScheduler2.ChoreographerTimer.this.ticker.tick();
          AppMethodBeat.o(89822);
        }
      };
      AppMethodBeat.o(91826);
    }
    
    public void scheduleFrame()
    {
      AppMethodBeat.i(91829);
      this.choreographer.postFrameCallback(this.frameCallback);
      AppMethodBeat.o(91829);
    }
  }
  
  /**
   * Inner class, so it reads and writes the fields of the scheduler that created it.
   */
  public class FrameTicker
  {
    public void tick()
    {
      AppMethodBeat.i(89098);
      // The check after dispatch sees the list already compacted, so the frame loop stops once
      // every task is removed.
      lastFrameTime = SystemClock.uptimeMillis();
      dispatchFrame(lastFrameTime);
      if (callbacks.size() > 0) {
        getOrCreateTimer().scheduleFrame();
      }
      AppMethodBeat.o(89098);
    }
  }
  
  public static abstract interface FrameTask
  {
    public abstract boolean doFrame2(long frameTime);
  }
  
  public static abstract class FrameTimer
  {
    public final FrameScheduler2.FrameTicker ticker;
    
    public FrameTimer(FrameScheduler2.FrameTicker ticker)
    {
      this.ticker = ticker;
    }
    
    public abstract void scheduleFrame();
  }
  
  public static class HandlerTimer
    extends FrameScheduler2.FrameTimer
  {
    public long lastFrameTime;
    public final Runnable frameRunnable;
    public final Handler handler;
    
    public HandlerTimer(FrameScheduler2.FrameTicker ticker)
    {
      super(ticker);
      AppMethodBeat.i(89582);
      // -1 makes the first gap huge, so the first frame is posted with no delay.
      this.lastFrameTime = -1L;
      this.frameRunnable = new Runnable()
      {
        public void run()
        {
          AppMethodBeat.i(92468);
          FrameScheduler2.HandlerTimer.this.lastFrameTime = SystemClock.uptimeMillis();
          FrameScheduler2.HandlerTimer.this.ticker.tick();
          AppMethodBeat.o(92468);
        }
      };
      this.handler = new Handler(Looper.myLooper());
      AppMethodBeat.o(89582);
    }
    
    public void scheduleFrame()
    {
      AppMethodBeat.i(89588);
      long now = SystemClock.uptimeMillis();
      long last = this.lastFrameTime;
      // keep at least 10 ms between frames
      long delay = Math.max(10L - (now - last), 0L);
      this.handler.postDelayed(this.frameRunnable, delay);
      AppMethodBeat.o(89588);
    }
  }
}
