/*
 * Plays a frame-by-frame animation as an Android Drawable whose frames come from a FrameBackend
 * that is loaded lazily. Without a backend, start and startAnimationAtFrameProgress queue a
 * ConfigLoadTask with a LoadTask on a shared executor; LoadTask.run installs whatever backend was
 * set on it, sets bounds and the starting index, and posts the first frame. Each frame is sent as
 * a WebpDecodeTask carrying either frameTask, whose run calls scheduleNextFrame to keep playing,
 * or notifyTask, whose run only notifies the listener and clears pending. Most methods and every
 * task synchronize on the drawable, and the volatile running and pending flags decide whether
 * queued work still acts.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.facebook.drawable.base.DrawableWithCaches;
import com.facebook.drawee.drawable.DrawableProperties;
import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.frame.DropFramesFrameScheduler;
import com.facebook.fresco.animation.frame.FrameScheduler;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FrameAnimationDrawable2 extends Drawable
  implements Animatable, DrawableWithCaches, AnimCallback
{
  public DrawableProperties drawableProperties;
  public StateListener animationListener;
  public FrameBackend backend;
  public String cacheId;
  /**
   * Set by a frame-targeted start and cleared by NotifyTask, by stop, or by LoadTask when no
   * backend arrives. While it is set, further startAnimationAtFrameProgress calls return early.
   */
  public volatile boolean pending = false;
  public volatile boolean running;
  public Context context;
  public RectTransforms.RectTransform boundsCalculator;
  /**
   * The index an infinite animation restarts from after its last frame.
   */
  public int loopFrame = 0;
  /**
   * A concurrent queue, so reset can iterate while other threads add or remove callbacks;
   * addCallback skips callbacks that are already present.
   */
  public final ConcurrentLinkedQueue<AnimCallback> callbacks = new ConcurrentLinkedQueue<>();
  public FrameScheduler frameScheduler;
  /**
   * frameTask continues playback and notifyTask ends a one-off seek. loadTask serves start, and
   * prefetchTask carries a frame or progress request to apply once the backend is loaded.
   */
  public FrameTask frameTask;
  public LoadTask loadTask;
  public NotifyTask notifyTask;
  public LoadTask prefetchTask;
  /**
   * Shared by every instance and created with three core threads in the static block.
   */
  public static ScheduledThreadPoolExecutor executor;

  /**
   * Only stores the cache id, context and bounds transform; no backend is loaded until a start
   * method runs.
   */
  public FrameAnimationDrawable2(String paramString, Context paramContext, RectTransforms.RectTransform paramRectTransform)
  {
    AppMethodBeat.i(48783);
    this.frameTask = new FrameTask();
    this.loadTask = new LoadTask();
    this.notifyTask = new NotifyTask();
    this.prefetchTask = new LoadTask();
    this.cacheId = paramString;
    this.context = paramContext;
    this.boundsCalculator = paramRectTransform;
    AppMethodBeat.o(48783);
  }

  public void addCallback(AnimCallback paramAnimCallback)
  {
    AppMethodBeat.i(48790);
    if (!this.callbacks.contains(paramAnimCallback)) {
      this.callbacks.add(paramAnimCallback);
    }
    AppMethodBeat.o(48790);
  }

  public void removeCallback(AnimCallback paramAnimCallback)
  {
    AppMethodBeat.i(48787);
    this.callbacks.remove(paramAnimCallback);
    AppMethodBeat.o(48787);
  }

  /**
   * Draws whatever frame the backend currently holds. Drawing the last frame of a finite animation
   * stops playback; for example, with 10 frames, index 9 triggers stop.
   */
  @Override
  public synchronized void draw(Canvas paramCanvas)
  {
    AppMethodBeat.i(48844);
    if ((this.backend == null) || (this.frameScheduler == null))
    {
      AppMethodBeat.o(48844);
      return;
    }
    int i = this.backend.getCurrentFrameIndex();
    this.backend.drawFrame(this, paramCanvas, i);
    if ((i == getFrameCount32() - 1) && (!isInfinite())) {
      stop();
    }
    AppMethodBeat.o(48844);
  }

  @Override
  public synchronized void dropCaches()
  {
    AppMethodBeat.i(48919);
    if (this.backend != null) {
      this.backend.clear();
    }
    AppMethodBeat.o(48919);
  }

  /**
   * -3 is PixelFormat.TRANSLUCENT.
   */
  @Override
  public synchronized int getOpacity()
  {
    return -3;
  }

  @Override
  public synchronized void onBoundsChange(Rect paramRect)
  {
    AppMethodBeat.i(48831);
    super.onBoundsChange(paramRect);
    if (this.backend != null) {
      this.backend.setBounds(paramRect);
    }
    AppMethodBeat.o(48831);
  }

  /**
   * Returns true, which asks for a redraw, only when the animation is not running.
   */
  @Override
  public boolean onLevelChange(int paramInt)
  {
    return !this.running;
  }

  /**
   * Sets the backend to index -1, the same before-first-frame value that start uses.
   */
  public synchronized void pause()
  {
    AppMethodBeat.i(48824);
    this.running = false;
    if (this.backend != null) {
      this.backend.setCurrentFrameIndex(-1);
    }
    AppMethodBeat.o(48824);
  }

  /**
   * With backend null, the next start loads a new backend through ConfigLoadTask.
   */
  public synchronized void releaseBackend()
  {
    AppMethodBeat.i(48924);
    dropCaches();
    this.backend = null;
    this.running = false;
    AppMethodBeat.o(48924);
  }

  public synchronized void scheduleNextFrame()
  {
    AppMethodBeat.i(48950);
    if (this.backend == null)
    {
      AppMethodBeat.o(48950);
      return;
    }
    // Nothing is posted once running is false, which ends the chain of FrameTask runs.
    if (this.running)
    {
      int elapsed = this.backend.getElapsedMs();
      int i = getAnimationBackend().getCurrentFrameIndex();
      int j = getAnimationBackend().getFrameCount();
      // These flags mark the first and last frame for the listener.
      boolean bool1 = i == 0;
      boolean bool2 = i == j - 1;
      // An index of -1 or one out of range means there is no valid current frame, so the listener
      // gets onPanelUpdated and no further frame is posted.
      if ((i != -1) && (i < getAnimationBackend().getFrameCount()))
      {
        if (this.animationListener != null) {
          this.animationListener.onPanelChanged(bool1, bool2, i);
        }
        // With a 100 ms frame and 30 ms elapsed, the next frame is posted after 70 ms; if 120 ms
        // have elapsed, it is posted with no delay.
        int k = this.backend.getFrameDurationMs(i);
        // wait only for what is left of the current frame's duration
        long l1 = elapsed < k ? k - elapsed : 0L;
        int n = i + 1;
        // After the last frame, an infinite animation jumps to loopFrame and a finite one posts
        // nothing more. For example, with 10 frames, index 9 and loopFrame 2, frame 2 is posted.
        if (n == getFrameCount32()) {
          if (isInfinite()) {
            n = this.loopFrame;
          } else {
            n = -1;
          }
        }
        if (n != -1) {
          // The modulo brings a loopFrame at or beyond the frame count back into range.
          postFrame(n % getAnimationBackend().getFrameCount(), l1);
        }
      }
      else if (this.animationListener != null)
      {
        this.animationListener.onPanelUpdated(bool1, bool2, i);
      }
    }
    AppMethodBeat.o(48950);
  }

  /**
   * The value is recorded in drawableProperties, which is created on first use, and is passed on
   * to the backend when one exists.
   */
  @Override
  public synchronized void setAlpha(int paramInt)
  {
    AppMethodBeat.i(48849);
    if (this.drawableProperties == null) {
      this.drawableProperties = new DrawableProperties();
    }
    this.drawableProperties.setAlpha(paramInt);
    if (this.backend != null) {
      this.backend.setAlpha(paramInt);
    }
    AppMethodBeat.o(48849);
  }

  @Override
  public synchronized void setColorFilter(ColorFilter paramColorFilter)
  {
    AppMethodBeat.i(48852);
    if (this.drawableProperties == null) {
      this.drawableProperties = new DrawableProperties();
    }
    this.drawableProperties.setColorFilter(paramColorFilter);
    if (this.backend != null) {
      this.backend.setColorFilter(paramColorFilter);
    }
    AppMethodBeat.o(48852);
  }

  /**
   * Before a backend is loaded, this falls back to Drawable's default of -1, meaning no intrinsic
   * size.
   */
  @Override
  public synchronized int getIntrinsicWidth()
  {
    AppMethodBeat.i(48801);
    int i;
    if (this.backend == null) {
      i = super.getIntrinsicWidth();
    } else {
      i = this.backend.getIntrinsicWidth();
    }
    AppMethodBeat.o(48801);
    return i;
  }

  @Override
  public synchronized int getIntrinsicHeight()
  {
    AppMethodBeat.i(48806);
    int i;
    if (this.backend == null) {
      i = super.getIntrinsicHeight();
    } else {
      i = this.backend.getIntrinsicHeight();
    }
    AppMethodBeat.o(48806);
    return i;
  }

  /**
   * A null backend gives a null scheduler, which isInfinite reads as finite and draw treats as
   * nothing to draw.
   */
  public static FrameScheduler createDropFramesScheduler(AnimationBackend paramAnimationBackend)
  {
    AppMethodBeat.i(48910);
    if (paramAnimationBackend == null)
    {
      AppMethodBeat.o(48910);
      return null;
    }
    DropFramesFrameScheduler scheduler = new DropFramesFrameScheduler(paramAnimationBackend);
    AppMethodBeat.o(48910);
    return scheduler;
  }

  public synchronized void setLoopFrame(int paramInt)
  {
    this.loopFrame = paramInt;
  }

  /**
   * Returns 0 while no backend is loaded.
   */
  public synchronized int getFrameCount32()
  {
    AppMethodBeat.i(48891);
    int i = this.backend == null ? 0 : this.backend.getFrameCount();
    AppMethodBeat.o(48891);
    return i;
  }

  /**
   * Schedules decoding of frame paramInt after paramLong ms with frameTask as the follow-up, so
   * playback continues through scheduleNextFrame. It is not synchronized itself and reads the
   * backend through the synchronized getter.
   */
  public final void postFrame(int paramInt, long paramLong)
  {
    AppMethodBeat.i(48906);
    executor.schedule(new WebpDecodeTask(getAnimationBackend(), paramInt, this.frameTask), paramLong, TimeUnit.MILLISECONDS);
    AppMethodBeat.o(48906);
  }

  /**
   * Returns false when no scheduler has been created yet.
   */
  public synchronized boolean isInfinite()
  {
    AppMethodBeat.i(48871);
    boolean bool = (this.frameScheduler != null) && (this.frameScheduler.isInfiniteAnimation());
    AppMethodBeat.o(48871);
    return bool;
  }

  /**
   * An unsynchronized read of the volatile flag.
   */
  @Override
  public boolean isRunning()
  {
    return this.running;
  }

  /**
   * Does nothing if already running. Without a backend, loadTask carries no request, so it
   * resolves frame -1 with progress -1 to index 0 and starts playback through postFrame. With a
   * backend, index -1 makes frame 0 the first posted frame.
   */
  @Override
  public synchronized void start()
  {
    AppMethodBeat.i(48814);
    if (this.running)
    {
      AppMethodBeat.o(48814);
      return;
    }
    this.running = true;
    if (this.backend == null) {
      executor.execute(new ConfigLoadTask(this.cacheId, this.context, this.loadTask));
    } else {
      this.backend.setAnimCallback(this);
      this.backend.setCurrentFrameIndex(-1);
      postFrame(0, 0L);
    }
    invalidateSelf();
    AppMethodBeat.o(48814);
  }

  public static FrameScheduler createFrameScheduler(AnimationBackend paramAnimationBackend)
  {
    AppMethodBeat.i(49014);
    FrameScheduler scheduler = createDropFramesScheduler(paramAnimationBackend);
    AppMethodBeat.o(49014);
    return scheduler;
  }

  /**
   * These static helpers give LoadTask, an inner class, a route to the drawable's frame logic.
   */
  public static int resolveFrameIndex(int paramInt1, float paramFloat, int paramInt2)
  {
    AppMethodBeat.i(49016);
    int i = computeFrameIndex(paramInt1, paramFloat, paramInt2);
    AppMethodBeat.o(49016);
    return i;
  }

  /**
   * A seek request from LoadTask goes through here to executeFrame, which notifies once and does
   * not continue playback.
   */
  public static void scheduleFrameOf(FrameAnimationDrawable2 paramDrawable, int paramInt)
  {
    AppMethodBeat.i(49017);
    paramDrawable.executeFrame(paramInt);
    AppMethodBeat.o(49017);
  }

  /**
   * A plain start from LoadTask goes through here to postFrame, which begins continuous playback.
   */
  public static void scheduleFrameDelayedOf(FrameAnimationDrawable2 paramDrawable, int paramInt, long paramLong)
  {
    AppMethodBeat.i(49018);
    paramDrawable.postFrame(paramInt, paramLong);
    AppMethodBeat.o(49018);
  }

  public synchronized void setAnimationListener(StateListener paramStateListener)
  {
    this.animationListener = paramStateListener;
  }

  /**
   * Clears pending even when the animation is not running. It does not change the backend index
   * and does not cancel frames already scheduled; those tasks return early once they see running
   * is false.
   */
  @Override
  public synchronized void stop()
  {
    this.pending = false;
    if (!this.running) {
      return;
    }
    this.running = false;
  }

  public synchronized void onFrameCountChanged(int paramInt)
  {
  }

  public synchronized void onFrameIndexChanged(int paramInt)
  {
  }

  /**
   * Resets the backend's frames and forwards reset to every registered callback, skipping nulls.
   */
  @Override
  public synchronized void reset()
  {
    AppMethodBeat.i(48959);
    if (this.backend != null) {
      this.backend.resetFrames();
    }
    if (!this.callbacks.isEmpty())
    {
      for (AnimCallback localAnimCallback : this.callbacks)
      {
        if (localAnimCallback != null) {
          localAnimCallback.reset();
        }
      }
    }
    AppMethodBeat.o(48959);
  }

  public synchronized void setBoundsCalculator(RectTransforms.RectTransform paramRectTransform)
  {
    this.boundsCalculator = paramRectTransform;
  }

  /**
   * Integer.MAX_VALUE is clamped by computeFrameIndex to the last frame, so this seeks to the
   * final frame.
   */
  public synchronized void startAnimation(StateListener paramStateListener)
  {
    AppMethodBeat.i(48965);
    startAnimationAtFrame(2147483647, paramStateListener);
    AppMethodBeat.o(48965);
  }

  /**
   * Frame -1 lets the progress decide; a progress outside [0, 1] then falls back to frame 0.
   */
  public synchronized void startAnimationAtProgress(float paramFloat, StateListener paramStateListener)
  {
    AppMethodBeat.i(48970);
    startAnimationAtFrameProgress(-1, paramFloat, paramStateListener);
    AppMethodBeat.o(48970);
  }

  public synchronized void startAnimationAtFrame(int paramInt, StateListener paramStateListener)
  {
    AppMethodBeat.i(48975);
    startAnimationAtFrameProgress(paramInt, -1.0F, paramStateListener);
    AppMethodBeat.o(48975);
  }

  /**
   * Seeks to one frame and reports it to the listener instead of playing on, although running
   * stays true.
   */
  public final synchronized void startAnimationAtFrameProgress(int paramInt, float paramFloat, StateListener paramStateListener)
  {
    AppMethodBeat.i(48992);
    // A seek already in flight, or a request for the frame already shown, starts nothing new; in
    // the second case the drawable only redraws.
    if ((this.pending) || ((paramInt != -1) && (this.backend != null) && (paramInt == this.backend.getCurrentFrameIndex())))
    {
      if (!this.pending) {
        invalidateSelf();
      }
      AppMethodBeat.o(48992);
      return;
    }
    this.pending = true;
    setAnimationListener(paramStateListener);
    this.running = true;
    // Without a backend, the request is stored on prefetchTask so that LoadTask can resolve it
    // against the frame count once the backend exists.
    if (this.backend == null)
    {
      this.prefetchTask.requestFrame(paramInt, paramFloat);
      executor.execute(new ConfigLoadTask(this.cacheId, this.context, this.prefetchTask));
    }
    else
    {
      // For example, with 20 frames, progress 0.5 gives index 10, and frame 25 with progress -1
      // gives 19.
      paramInt = computeFrameIndex(paramInt, paramFloat, this.backend.getFrameCount());
      if (paramInt == this.backend.getCurrentFrameIndex())
      {
        this.pending = false;
        invalidateSelf();
        AppMethodBeat.o(48992);
        return;
      }
      this.backend.setAnimCallback(this);
      // The index is set one below the target, then frame paramInt is decoded with notifyTask.
      // notifyTask notifies the listener and clears pending rather than chaining to
      // scheduleNextFrame.
      this.backend.setCurrentFrameIndex(paramInt - 1);
      executeFrame(paramInt);
    }
    invalidateSelf();
    AppMethodBeat.o(48992);
  }

  // A progress in [0, 1] overrides the frame index; the result is clamped to the frame range.
  public static int computeFrameIndex(int paramInt1, float paramFloat, int paramInt2)
  {
    // Progress 1.0 with 8 frames gives 8, which is clamped to 7. With 0 frames every input returns
    // 0, because the upper clamp gives -1 and the lower clamp raises it to 0.
    if ((paramFloat >= 0.0F) && (paramFloat <= 1.0F)) {
      paramInt1 = (int)(paramInt2 * paramFloat);
    }
    if (paramInt1 >= paramInt2) {
      paramInt1 = paramInt2 - 1;
    }
    return paramInt1 < 0 ? 0 : paramInt1;
  }

  /**
   * Unlike postFrame, this runs without delay and uses notifyTask, so a seek does not continue
   * playback.
   */
  public final void executeFrame(int paramInt)
  {
    AppMethodBeat.i(48995);
    WebpDecodeTask task = new WebpDecodeTask(getAnimationBackend(), paramInt, this.notifyTask);
    executor.execute(task);
    AppMethodBeat.o(48995);
  }

  public synchronized FrameBackend getAnimationBackend()
  {
    return this.backend;
  }

  static
  {
    AppMethodBeat.i(49028);
    executor = new ScheduledThreadPoolExecutor(3);
    AppMethodBeat.o(49028);
  }

  /**
   * Handed to ConfigLoadTask. Its run installs the backend set through setBackend and starts from
   * the requested frame or progress, defaulting to frame 0.
   */
  public class LoadTask
    implements Runnable
  {
    public FrameBackend backend;
    public boolean hasRequest = false;
    public int requestedFrame = -1;
    public float requestedProgress = -1.0F;

    public LoadTask()
    {
    }

    public void setBackend(FrameBackend paramFrameBackend)
    {
      this.backend = paramFrameBackend;
    }

    public final void requestFrame(int paramInt, float paramFloat)
    {
      this.hasRequest = true;
      this.requestedFrame = paramInt;
      this.requestedProgress = paramFloat;
    }

    @Override
    public void run()
    {
      AppMethodBeat.i(61108);
      try
      {
        FrameAnimationDrawable2 drawable = FrameAnimationDrawable2.this;
        synchronized (drawable)
        {
          // Whatever backend was set is installed, replacing any current one, even if it is null.
          // A null backend only clears pending and leaves the drawable with nothing to draw.
          drawable.backend = this.backend;
          if (drawable.backend != null)
          {
            drawable.backend.prepare();
            drawable.frameScheduler = FrameAnimationDrawable2.createFrameScheduler(drawable.backend);
            if (drawable.boundsCalculator != null)
            {
              // A rect filled by SettingsManager2 is passed with the backend's intrinsic size to
              // boundsCalculator, and the result becomes the drawable's bounds.
              Rect localRect = new Rect();
              SettingsManager2.getInstance().fillRect((byte)2, localRect);
              Rect bounds = drawable.boundsCalculator.transform(localRect, drawable.backend.getIntrinsicWidth(), drawable.backend.getIntrinsicHeight());
              drawable.setBounds(bounds);
            }
            int i = FrameAnimationDrawable2.resolveFrameIndex(this.requestedFrame, this.requestedProgress, drawable.backend.getFrameCount());
            // The backend's bounds follow the drawable's bounds whether or not they were just
            // recomputed.
            drawable.backend.setBounds(drawable.getBounds());
            // As in start, the index is set one below the frame that is about to be decoded.
            drawable.backend.setCurrentFrameIndex(i - 1);
            drawable.backend.setAnimCallback(drawable);
            // A stored request seeks once through executeFrame; otherwise playback starts through
            // postFrame with no delay.
            if (this.hasRequest) {
              FrameAnimationDrawable2.scheduleFrameOf(drawable, i);
            } else {
              FrameAnimationDrawable2.scheduleFrameDelayedOf(drawable, i, 0L);
            }
            return;
          }
          drawable.pending = false;
        }
      }
      finally
      {
        AppMethodBeat.o(61108);
      }
    }
  }

  /**
   * A FrameTask whose run notifies the listener once and clears pending instead of scheduling the
   * next frame.
   */
  public class NotifyTask extends FrameAnimationDrawable2.FrameTask
  {
    public NotifyTask()
    {
      super();
    }

    public final void notifyListener()
    {
      AppMethodBeat.i(38344);
      FrameAnimationDrawable2 drawable = FrameAnimationDrawable2.this;
      // Nothing is reported when the animation is stopped or when there is no backend or listener.
      if ((drawable.backend != null) && (drawable.animationListener != null) && (drawable.running))
      {
        int i = drawable.backend.getCurrentFrameIndex();
        int j = drawable.backend.getFrameCount();
        boolean bool1 = i == 0;
        boolean bool2 = i == j - 1;
        // Uses the same first/last-frame flags as scheduleNextFrame: a valid index gives
        // onPanelChanged, while -1 or an out-of-range index gives onPanelUpdated.
        if ((i != -1) && (i < drawable.backend.getFrameCount()))
        {
          StateListener listener = drawable.animationListener;
          if (listener != null) {
            listener.onPanelChanged(bool1, bool2, i);
          }
        }
        else
        {
          StateListener listener = drawable.animationListener;
          if (listener != null) {
            listener.onPanelUpdated(bool1, bool2, i);
          }
        }
      }
      AppMethodBeat.o(38344);
    }

    @Override
    public void run()
    {
      AppMethodBeat.i(38309);
      try
      {
        synchronized (FrameAnimationDrawable2.this)
        {
          // A seek interrupted by stop or releaseBackend still clears pending, so later seeks are
          // not blocked.
          if ((FrameAnimationDrawable2.this.backend == null) || (!FrameAnimationDrawable2.this.isRunning()))
          {
            FrameAnimationDrawable2.this.pending = false;
            return;
          }
          FrameAnimationDrawable2.this.backend.setFrameObserver(this.frameObserver);
          notifyListener();
          FrameAnimationDrawable2.this.invalidateSelf();
          FrameAnimationDrawable2.this.pending = false;
        }
      }
      finally
      {
        AppMethodBeat.o(38309);
      }
    }
  }

  /**
   * The follow-up for each posted frame. It holds the drawable's lock while attaching its observer
   * and scheduling the next frame, so the chain ends as soon as running is false or the backend is
   * released.
   */
  public class FrameTask
    implements Runnable
  {
    public FrameObserver frameObserver;

    public FrameTask()
    {
    }

    public void setFrameObserver(FrameObserver paramFrameObserver)
    {
      this.frameObserver = paramFrameObserver;
    }

    @Override
    public void run()
    {
      AppMethodBeat.i(108197);
      try
      {
        synchronized (FrameAnimationDrawable2.this)
        {
          if ((FrameAnimationDrawable2.this.backend == null) || (!FrameAnimationDrawable2.this.isRunning())) {
            return;
          }
          FrameAnimationDrawable2.this.backend.setFrameObserver(this.frameObserver);
          FrameAnimationDrawable2.this.scheduleNextFrame();
          FrameAnimationDrawable2.this.invalidateSelf();
        }
      }
      finally
      {
        AppMethodBeat.o(108197);
      }
    }
  }
}
