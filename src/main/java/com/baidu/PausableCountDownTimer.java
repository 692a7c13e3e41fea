/*
 * Counts down a fixed span of time, calling onTick about every countDownInterval milliseconds and
 * onFinish once the end time passes. start fixes stopTime from the remaining millisInFuture and
 * sends the first message. The handler then re-arms itself until it is cancelled or time runs out.
 * pause stores the time left and cancels, so a later start resumes from that point. All state
 * changes hold the instance lock.
 */
package com.baidu;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public abstract class PausableCountDownTimer
{
  public boolean isCancelled = false;
  public final long countDownInterval;
  /**
   * The no-argument Handler binds to the Looper of the thread that creates the timer, so onTick
   * and onFinish run on that thread.
   */
  public Handler handler = new Handler()
  {
    @Override
    public void handleMessage(Message paramAnonymousMessage)
    {
      AppMethodBeat.i(43806);
      try
      {
        // Holding the same lock as cancel and pause means a cancel cannot slip in between the
        // check and the re-send.
        synchronized (PausableCountDownTimer.this)
        {
          if (!isCancelled(PausableCountDownTimer.this))
          {
            long millisLeft = getStopTime(PausableCountDownTimer.this) - SystemClock.elapsedRealtime();
            if (millisLeft <= 0L)
            {
              PausableCountDownTimer.this.onFinish();
            }
            else
            {
              long tickStart = SystemClock.elapsedRealtime();
              PausableCountDownTimer.this.onTick(millisLeft);
              long tickDuration = SystemClock.elapsedRealtime() - tickStart;
              long delay;
              // When less than one interval remains, the next message is timed for the end itself,
              // reduced by the time onTick took and floored at 0, so it lands in the onFinish
              // branch.
              if (millisLeft < getCountDownInterval(PausableCountDownTimer.this))
              {
                delay = millisLeft - tickDuration;
                if (delay < 0L) {
                  delay = 0L;
                }
              }
              else
              {
                // skip whole intervals when onTick took longer than one interval
                for (delay = getCountDownInterval(PausableCountDownTimer.this) - tickDuration; delay < 0L; delay += getCountDownInterval(PausableCountDownTimer.this)) {}
              }
              // Example of the interval branch: with an interval of 1000 and an onTick that took
              // 2300, the delay goes -1300, -300, 700.
              sendMessageDelayed(obtainMessage(1), delay);
            }
          }
        }
      }
      finally
      {
        AppMethodBeat.o(43806);
      }
    }
  };
  public long millisInFuture;
  public long stopTime;
  
  public PausableCountDownTimer(long paramLong1, long paramLong2)
  {
    this.millisInFuture = paramLong1;
    this.countDownInterval = paramLong2;
  }
  
  public static boolean isCancelled(PausableCountDownTimer paramTimer)
  {
    return paramTimer.isCancelled;
  }
  
  public static long getStopTime(PausableCountDownTimer paramTimer)
  {
    return paramTimer.stopTime;
  }
  
  public static long getCountDownInterval(PausableCountDownTimer paramTimer)
  {
    return paramTimer.countDownInterval;
  }
  
  public final synchronized void cancel()
  {
    this.isCancelled = true;
    this.handler.removeMessages(1);
  }
  
  public abstract void onFinish();
  
  public abstract void onTick(long paramLong);
  
  /**
   * Does nothing once the timer is cancelled, so a second pause cannot overwrite the saved time.
   */
  public final synchronized void pause()
  {
    if (!this.isCancelled)
    {
      // If the end time has already passed, the saved time is 0 or negative, and the next start
      // calls onFinish immediately.
      this.millisInFuture = (this.stopTime - SystemClock.elapsedRealtime());
      cancel();
    }
  }
  
  public final synchronized PausableCountDownTimer start()
  {
    this.isCancelled = false;
    // With no time left, onFinish runs right away on the caller's thread and no message is sent.
    if (this.millisInFuture <= 0L)
    {
      onFinish();
      return this;
    }
    this.stopTime = (SystemClock.elapsedRealtime() + this.millisInFuture);
    this.handler.sendMessage(this.handler.obtainMessage(1));
    return this;
  }
}
