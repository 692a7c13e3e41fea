/*
 * Runs per-frame callbacks for one thread, with one dispatcher per thread held in a ThreadLocal.
 * postTask adds a task and, if the list was empty, asks the scheduler for a frame. On each frame,
 * FrameTicker.tick stamps the time, calls dispatchFrame and schedules again while tasks remain.
 * The scheduler is a Choreographer frame callback on Jelly Bean and later, and otherwise a Handler
 * post spaced about 10 ms apart. removeTask only nulls a slot and marks the list dirty, and
 * compact drops the nulls after the pass, so a removal during dispatch does not shift indices.
 */
package com.baidu;

import androidx.collection.SimpleArrayMap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class FrameDispatcher2 {
  public static final ThreadLocal<FrameDispatcher2> threadInstance;
  /**
   * Start times in uptime milliseconds for each task; a task absent from this map is due at once.
   */
  public final SimpleArrayMap<FrameTask, Long> deadlines;
  /**
   * Set when removeTask leaves a null slot; compact clears it after removing the nulls.
   */
  public boolean dirty;
  public long lastFrameTime;
  public Scheduler scheduler;
  public final FrameTicker ticker;
  public final ArrayList<FrameTask> tasks;

  public abstract static class Scheduler {
    public final FrameTicker ticker;

    public Scheduler(FrameTicker ticker) {
      this.ticker = ticker;
    }

    public abstract void schedule();
  }

  static {
    AppMethodBeat.i(1683);
    threadInstance = new ThreadLocal<>();
    AppMethodBeat.o(1683);
  }

  public FrameDispatcher2() {
    AppMethodBeat.i(1598);
    deadlines = new SimpleArrayMap<>();
    tasks = new ArrayList<>();
    ticker = new FrameTicker();
    lastFrameTime = 0;
    dirty = false;
    AppMethodBeat.o(1598);
  }

  public static FrameDispatcher2 getInstance() {
    AppMethodBeat.i(1606);
    // Creates the dispatcher for the calling thread on first use, so each thread has its own task
    // list and scheduler.
    if (threadInstance.get() == null) {
      threadInstance.set(new FrameDispatcher2());
    }
    FrameDispatcher2 instance = threadInstance.get();
    AppMethodBeat.o(1606);
    return instance;
  }

  public void postTask(FrameTask task, long duration) {
    AppMethodBeat.i(1631);
    // Only an empty list triggers a schedule here; while entries remain, tick requests the next
    // frame itself.
    if (tasks.size() == 0) {
      getScheduler().schedule();
    }
    if (!tasks.contains(task)) {
      tasks.add(task);
    }
    // A positive duration delays the task: duration 100 at uptime 5000 makes it due once a frame
    // sees uptime above 5100. Zero or a negative value leaves any earlier deadline in place.
    if (duration > 0) {
      deadlines.put(task, Long.valueOf(SystemClock.uptimeMillis() + duration));
    }
    AppMethodBeat.o(1631);
  }

  public Scheduler getScheduler() {
    AppMethodBeat.i(1623);
    if (scheduler == null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        scheduler = new ChoreographerScheduler(ticker);
      } else {
        scheduler = new HandlerScheduler(ticker);
      }
    }
    Scheduler current = scheduler;
    AppMethodBeat.o(1623);
    return current;
  }

  /**
   * Returns true when the task has no deadline or the deadline is strictly earlier than now, and
   * it removes a passed deadline so later frames skip the lookup. For example, deadline 5100 is
   * due at 5101 but not at 5100.
   */
  public final boolean isDue(FrameTask task, long now) {
    AppMethodBeat.i(1662);
    Long deadline = deadlines.get(task);
    if (deadline == null) {
      AppMethodBeat.o(1662);
      return true;
    }
    if (deadline < now) {
      deadlines.remove(task);
      AppMethodBeat.o(1662);
      return true;
    }
    AppMethodBeat.o(1662);
    return false;
  }

  public void removeTask(FrameTask task) {
    AppMethodBeat.i(1641);
    deadlines.remove(task);
    int index = tasks.indexOf(task);
    // The slot is nulled rather than removed so that a dispatchFrame loop in progress keeps its
    // indices.
    if (index >= 0) {
      tasks.set(index, null);
      dirty = true;
    }
    AppMethodBeat.o(1641);
  }

  public void dispatchFrame(long now) {
    AppMethodBeat.i(1655);
    // Deadlines are checked against a fresh uptime reading, while tasks receive the now value
    // passed in by tick.
    long passedTime = SystemClock.uptimeMillis();
    // tasks.size() is read on each pass, so tasks that onFrame adds during the loop run in the
    // same frame.
    for (int i = 0; i < tasks.size(); i++) {
      FrameTask task = tasks.get(i);
      if (task != null && isDue(task, passedTime)) {
        task.onFrame(now);
      }
    }
    compact();
    AppMethodBeat.o(1655);
  }

  public final void compact() {
    AppMethodBeat.i(1679);
    if (dirty) {
      // Walks backward so that removing an index does not skip the next element.
      for (int i = tasks.size() - 1; i >= 0; i--) {
        if (tasks.get(i) == null) {
          tasks.remove(i);
        }
      }
      dirty = false;
    }
    AppMethodBeat.o(1679);
  }

  public static class ChoreographerScheduler extends Scheduler {
    public final Choreographer choreographer;
    public final Choreographer.FrameCallback frameCallback;

    public ChoreographerScheduler(FrameTicker ticker) {
      super(ticker);
      AppMethodBeat.i(1564);
      choreographer = Choreographer.getInstance();
      frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
          AppMethodBeat.i(1552);
          ticker.tick();
          AppMethodBeat.o(1552);
        }
      };
      AppMethodBeat.o(1564);
    }

    @Override
    public void schedule() {
      AppMethodBeat.i(1567);
      choreographer.postFrameCallback(frameCallback);
      AppMethodBeat.o(1567);
    }
  }

  public class FrameTicker {
    public void tick() {
      AppMethodBeat.i(1486);
      lastFrameTime = SystemClock.uptimeMillis();
      dispatchFrame(lastFrameTime);
      // Keeps requesting frames only while the list holds entries, after compact has dropped the
      // null slots.
      if (tasks.size() > 0) {
        getScheduler().schedule();
      }
      AppMethodBeat.o(1486);
    }
  }

  public static class HandlerScheduler extends Scheduler {
    public final Runnable frameRunnable;
    public final Handler handler;
    public long lastRun;

    public HandlerScheduler(FrameTicker ticker) {
      super(ticker);
      AppMethodBeat.i(1529);
      lastRun = -1;
      frameRunnable = new Runnable() {
        @Override
        public void run() {
          AppMethodBeat.i(1513);
          lastRun = SystemClock.uptimeMillis();
          ticker.tick();
          AppMethodBeat.o(1513);
        }
      };
      // Bound to the looper of the thread that builds the scheduler, so that thread must have a
      // looper.
      handler = new Handler(Looper.myLooper());
      AppMethodBeat.o(1529);
    }

    @Override
    public void schedule() {
      AppMethodBeat.i(1537);
      // Spaces runs about 10 ms apart: if the last run was 4 ms ago the delay is 6 ms, and after
      // 10 ms or more it is 0. The initial lastRun of -1 also gives 0.
      handler.postDelayed(frameRunnable, Math.max(10 - (SystemClock.uptimeMillis() - lastRun), 0));
      AppMethodBeat.o(1537);
    }
  }

  public interface FrameTask {
    boolean onFrame(long passedTime);
  }
}
