/*
 * Per-thread dispatcher that calls registered receivers once per frame until each one reports it
 * is done. getInstance returns the calling thread's instance, which can only be created on a
 * thread with a Looper. addReceiver registers a receiver and, if no frame is pending, schedules
 * one shared runnable through a per-thread Scheduler. The Scheduler uses Choreographer frame
 * callbacks or a Handler with a 17 ms delay. Each frame stamps the uptime, calls every receiver
 * with it, drops those that return true, and reschedules while any remain. The receiver list is
 * guarded by the class object, a lock shared by every thread's instance.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Choreographer;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class FrameDispatcher {
   /**
    * Each thread gets its own dispatcher, created lazily by initialValue on the first get();
    * creation throws IllegalStateException on a thread without a Looper.
    */
   public static final ThreadLocal<FrameDispatcher> threadInstance;

   static {
      AppMethodBeat.i(51298);
      threadInstance = new ThreadLocal() {
         @Override // java.lang.ThreadLocal
         public FrameDispatcher initialValue() {
            AppMethodBeat.i(118928);
            FrameDispatcher dispatcher = initialValue_factoryproxy();
            AppMethodBeat.o(118928);
            return dispatcher;
         }

         public FrameDispatcher initialValue_factoryproxy() {
            AppMethodBeat.i(118926);
            if (Looper.myLooper() == null) {
               IllegalStateException illegalStateException = new IllegalStateException("The current thread must have a looper!");
               AppMethodBeat.o(118926);
               throw illegalStateException;
            }
            FrameDispatcher dispatcher = new FrameDispatcher();
            AppMethodBeat.o(118926);
            return dispatcher;
         }
      };
      AppMethodBeat.o(51298);
   }

   /**
    * Null until the first addReceiver, which is why removeReceiver checks for null.
    */
   public ArrayList<FrameReceiver> receivers;
   /**
    * True while the frame runnable is calling receivers; add and remove during that window only
    * log a stack trace and still change the list.
    */
   public boolean dispatching;
   /**
    * Built once on the first addReceiver and reused for every later frame, so each schedule posts
    * the same object.
    */
   public Runnable frameRunnable;
   /**
    * Uptime in milliseconds taken at the start of a frame; every receiver in that frame gets the
    * same value.
    */
   public long lastFrameTime = 0L;
   public Scheduler scheduler;
   /**
    * Set when a frame is posted and cleared only when a frame finds every receiver done;
    * removeReceiver does not reset it.
    */
   public boolean scheduled = false;

   // Rethrows a checked throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
      throw (T) th;
   }

   /**
    * Returns the calling thread's dispatcher, creating it on the first call from that thread.
    */
   public static FrameDispatcher getInstance() {
      AppMethodBeat.i(51239);
      FrameDispatcher frameDispatcher = threadInstance.get();
      AppMethodBeat.o(51239);
      return frameDispatcher;
   }

   public void addReceiver(FrameReceiver receiver) {
      Throwable th;
      try {
         AppMethodBeat.i(51259);
         // The scheduler is taken from the thread that first adds a receiver, so frames run on
         // that thread's Choreographer or Handler.
         if (this.scheduler == null) {
            this.scheduler = Scheduler.getInstance();
         }
         synchronized (FrameDispatcher.class) {
            try {
               // A receiver that calls addReceiver from inside onFrame reaches this point with
               // dispatching true, because the lock is reentrant; it is added to the live list and
               // first called on the next frame.
               if (this.dispatching) {
                  LogBridge.logIfWithinRange(3846, Log.getStackTraceString(new RuntimeException("error add recvr")));
               }
               if (this.receivers == null) {
                  this.receivers = new ArrayList<>();
               }
               // Duplicates are ignored by equals(), so adding the same receiver twice still
               // yields one onFrame call per frame.
               if (!this.receivers.contains(receiver)) {
                  this.receivers.add(receiver);
               }
            } catch (Throwable th2) {
               th = th2;
               AppMethodBeat.o(51259);
               throw th;
            }
         }
         if (this.frameRunnable == null) {
            this.frameRunnable = new Runnable() {
               @Override // java.lang.Runnable
               public void run() {
                  Throwable th3;
                  try {
                     AppMethodBeat.i(120334);
                     FrameDispatcher.this.lastFrameTime = SystemClock.uptimeMillis();
                     boolean empty;
                     synchronized (FrameDispatcher.class) {
                        try {
                           FrameDispatcher.this.dispatching = true;
                           empty = true;
                           // Iterating a copy lets receivers add or remove entries during onFrame
                           // without a ConcurrentModificationException; the removals below go to
                           // the live list.
                           ArrayList<FrameReceiver> arrayList = new ArrayList<>(FrameDispatcher.this.receivers);
                           for (FrameReceiver item : arrayList) {
                              if (item == null) {
                                 continue;
                              }
                              // Example: A returns true and B returns false, so A is removed,
                              // empty becomes false, and the next frame calls only B.
                              boolean done = item.onFrame(FrameDispatcher.this.lastFrameTime);
                              empty &= done;
                              if (done) {
                                 FrameDispatcher.this.receivers.remove(item);
                              }
                           }
                           FrameDispatcher.this.dispatching = false;
                        } catch (Throwable th4) {
                           th3 = th4;
                           AppMethodBeat.o(120334);
                           throw th3;
                        }
                     }
                     // Only when every non-null receiver finished is the flag cleared; the next
                     // addReceiver then posts a new frame.
                     if (empty) {
                        FrameDispatcher.this.scheduled = false;
                     } else {
                        FrameDispatcher.this.scheduler.schedule(FrameDispatcher.this.frameRunnable);
                     }
                     AppMethodBeat.o(120334);
                  } catch (Throwable th5) {
                     throw sneakyThrow(th5);
                  }
               }
            };
         }
         // The flag keeps a second addReceiver from posting the runnable again while a frame is
         // already pending.
         if (!this.scheduled) {
            this.scheduled = true;
            this.scheduler.schedule(this.frameRunnable);
         }
         AppMethodBeat.o(51259);
      } catch (Throwable th3) {
         throw sneakyThrow(th3);
      }
   }

   /**
    * Removal does not cancel a pending frame; that frame runs with the remaining receivers, and if
    * none remain it clears scheduled.
    */
   public void removeReceiver(FrameReceiver receiver) {
      Throwable th;
      try {
         AppMethodBeat.i(51270);
         synchronized (FrameDispatcher.class) {
            try {
               if (this.dispatching) {
                  LogBridge.logIfWithinRange(3846, Log.getStackTraceString(new RuntimeException("error remove recvr")));
               }
               if (this.receivers != null) {
                  this.receivers.remove(receiver);
               }
            } catch (Throwable th2) {
               th = th2;
               AppMethodBeat.o(51270);
               throw th;
            }
         }
         AppMethodBeat.o(51270);
      } catch (Throwable th3) {
         throw sneakyThrow(th3);
      }
   }

   /**
    * Posts a runnable to run on a later frame; one instance exists per thread, created on first
    * use.
    */
   public abstract static class Scheduler {
      public static final ThreadLocal<Scheduler> threadScheduler = new ThreadLocal() {
         @Override // java.lang.ThreadLocal
         public Scheduler initialValue() {
            AppMethodBeat.i(118802);
            Scheduler schedulerInitialValue_factoryproxy = initialValue_factoryproxy();
            AppMethodBeat.o(118802);
            return schedulerInitialValue_factoryproxy;
         }

         public Scheduler initialValue_factoryproxy() {
            Scheduler choreographerScheduler;
            AppMethodBeat.i(118801);
            if (Looper.myLooper() == null) {
               IllegalStateException illegalStateException = new IllegalStateException("The current thread must have a looper!");
               AppMethodBeat.o(118801);
               throw illegalStateException;
            }
            // Uses Choreographer when DeviceRomInfo.isAtLeastApi16() is true, because
            // Choreographer exists only from API 16.
            if (DeviceRomInfo.isAtLeastApi16()) {
               ChoreographerScheduler choreographerScheduler2 = new ChoreographerScheduler();
               choreographerScheduler2.setChoreographer(Choreographer.getInstance());
               choreographerScheduler = choreographerScheduler2;
            } else {
               HandlerScheduler handlerScheduler = new HandlerScheduler();
               // new Handler() binds to the current thread's Looper, which the check above
               // guarantees exists.
               handlerScheduler.setHandler(new Handler());
               choreographerScheduler = handlerScheduler;
            }
            AppMethodBeat.o(118801);
            return choreographerScheduler;
         }
      };

      public static Scheduler getInstance() {
         return threadScheduler.get();
      }

      public abstract void schedule(Runnable runnable);
   }

   public static class HandlerScheduler extends Scheduler {
      public Handler handler;

      public void setHandler(Handler handler) {
         this.handler = handler;
      }

      @Override
      public void schedule(Runnable runnable) {
         AppMethodBeat.i(129754);
         Handler handler = this.handler;
         if (handler != null) {
            // Posts after a fixed 17 ms delay, not in step with display frames; with no handler
            // set, nothing is posted.
            handler.postDelayed(runnable, 17L);
         }
         AppMethodBeat.o(129754);
      }
   }

   public static class ChoreographerScheduler extends Scheduler {
      public Choreographer choreographer;
      public Choreographer.FrameCallback frameCallback;

      @SuppressLint({"NewApi"})
      public ChoreographerScheduler() {
      }

      public void setChoreographer(Choreographer choreographer) {
         this.choreographer = choreographer;
      }

      @Override
      @SuppressLint({"NewApi"})
      public void schedule(final Runnable runnable) {
         AppMethodBeat.i(131368);
         // The callback captures the runnable from the first call, and later calls repost that
         // same callback; FrameDispatcher always passes its single frameRunnable.
         if (this.frameCallback == null) {
            this.frameCallback = new Choreographer.FrameCallback() {
               @Override // android.view.Choreographer.FrameCallback
               public void doFrame(long j) {
                  AppMethodBeat.i(119118);
                  runnable.run();
                  AppMethodBeat.o(119118);
               }
            };
         }
         Choreographer choreographer = this.choreographer;
         if (choreographer != null) {
            // A Choreographer frame callback fires once per post, so each frame that needs another
            // one must call schedule again.
            choreographer.postFrameCallback(this.frameCallback);
         }
         AppMethodBeat.o(131368);
      }
   }
}
