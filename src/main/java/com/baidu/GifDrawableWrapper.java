/*
 * Wraps a ResourceGifDrawable as an AnimatedAction, so an animated GIF can be drawn, cached and
 * controlled like the other animations. attachCallback builds the drawable lazily from the
 * BorderLayer's path and loop level. It then registers the wrapper's listeners and the host
 * callback on it. Drawing goes through drawFrame, which prepares and draws the drawable and may
 * cache a non-transparent frame under the current skin name. Start, stop, reset and frame queries
 * pass through to the drawable whenever one exists. They fall back to the inherited state
 * otherwise.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.GraphicsLibrary;

import java.io.IOException;
import java.util.List;

public class GifDrawableWrapper
  extends AnimatedAction
{
  public boolean autoStart = true;
  public ResourceGifDrawable gifDrawable;
  /**
   * Source of the GIF path, loop level and the visibility and enabled flags. With it null,
   * attachCallback does nothing.
   */
  public BorderLayer params;
  
  public GifDrawableWrapper(BorderLayer params, Rect rect)
  {
    AppMethodBeat.i(80879);
    this.params = params;
    this.bounds = new Rect(rect);
    AppMethodBeat.o(80879);
  }
  
  public boolean addListener(AnimCallback callback)
  {
    AppMethodBeat.i(80956);
    // The first stored callback is taken off the drawable before the list is rebuilt and
    // registered again through addListeners.
    if ((this.gifDrawable != null) && (this.frameCallbacks != null) && (!this.frameCallbacks.isEmpty()))
    {
      AnimCallback first = this.frameCallbacks.get(0);
      if (first != null) {
        this.gifDrawable.removeListener(first);
      }
    }
    List<AnimCallback> list = obtainListeners();
    if (!list.contains(callback)) {
      list.add(callback);
    }
    boolean result = addListeners(list);
    AppMethodBeat.o(80956);
    return result;
  }
  
  /**
   * Returns false and registers nothing while no drawable exists; attachCallback calls this again
   * once a drawable is built.
   */
  public boolean addListeners(List<AnimCallback> list)
  {
    AppMethodBeat.i(80951);
    if (this.gifDrawable != null)
    {
      for (AnimCallback callback : list)
      {
        this.gifDrawable.removeListener(callback);
        this.gifDrawable.addListener(callback);
      }
      AppMethodBeat.o(80951);
      return true;
    }
    AppMethodBeat.o(80951);
    return false;
  }
  
  public void applyBounds()
  {
    AppMethodBeat.i(80935);
    if ((this.gifDrawable != null) && (this.rectTransform != null))
    {
      Rect rect = new Rect(this.bounds);
      RectTransforms.RectTransform transform = this.rectTransform;
      Rect target;
      // Only the padding transform uses the scaled size. For example, an intrinsic size of 100x50
      // with scale 1.5 gives 150x75, while the other transforms get 100x50.
      if (transform == RectTransforms.paddingTransform) {
        target = transform.transform(rect, (int)(this.gifDrawable.getIntrinsicWidth() * this.scale), (int)(this.gifDrawable.getIntrinsicHeight() * this.scale));
      } else {
        target = transform.transform(rect, this.gifDrawable.getIntrinsicWidth(), this.gifDrawable.getIntrinsicHeight());
      }
      this.gifDrawable.setBounds(target);
      AppMethodBeat.o(80935);
      return;
    }
    AppMethodBeat.o(80935);
  }
  
  public void attachCallback(Drawable.Callback callback)
  {
    AppMethodBeat.i(80924);
    if (this.params == null)
    {
      AppMethodBeat.o(80924);
      return;
    }
    // A new drawable is built only when none exists or the old one was recycled, and only if both
    // animation checks pass.
    if ((this.gifDrawable == null) || (this.gifDrawable.isRecycled())) {
      try
      {
        if (FeatureFlags3.isAnimationEnabled() && (ResourceGifDrawable.isAnimated()))
        {
          this.gifDrawable = new ResourceGifDrawable(this.params.path);
          int level = this.params.getLevel();
          // The level becomes the loop count clamped to 0..65535. For example, -3 gives 0 and
          // 70000 gives 65535.
          if (level < 0) {
            level = 0;
          } else if (level > 65535) {
            level = 65535;
          }
          this.gifDrawable.setLoopCount(level);
          if (!this.autoStart) {
            reset();
          }
        }
      }
      catch (IOException e)
      {
        // the wrapper simply stays without a drawable
      }
    }
    // Listeners and the host callback are attached every time this runs, not only when the
    // drawable is new.
    if (this.gifDrawable != null)
    {
      addListeners(obtainListeners());
      this.gifDrawable.setCallback(callback);
      prepareDrawable(this.gifDrawable);
    }
    AppMethodBeat.o(80924);
  }
  
  public void cacheCurrentFrame(boolean force)
  {
    AppMethodBeat.i(80944);
    if (!canCache())
    {
      AppMethodBeat.o(80944);
      return;
    }
    if ((shouldCacheFrame()) && (this.gifDrawable != null) && (!this.gifDrawable.isRecycled()))
    {
      Bitmap frame = this.gifDrawable.getCurrentFrame();
      // Frames whose average alpha is zero are not cached, so the cache does not keep a blank
      // bitmap.
      if (!isTransparent(frame))
      {
        this.cachedBitmap = frame;
        // The entry is keyed by the current skin name plus the GIF path from getCacheKey.
        bitmapCache.put(ImeGlobal.currentSkinName, getCacheKey(), frame);
        onFrameCached();
      }
    }
    AppMethodBeat.o(80944);
  }
  
  public void drawFrame(Canvas canvas)
  {
    AppMethodBeat.i(80940);
    if ((this.gifDrawable != null) && (!this.gifDrawable.isRecycled()))
    {
      prepareDrawable(this.gifDrawable);
      this.gifDrawable.draw(canvas);
      // Each draw may refresh the cached frame, subject to the canCache and shouldCacheFrame
      // checks.
      cacheCurrentFrame(false);
    }
    AppMethodBeat.o(80940);
  }
  
  public String getCacheKey()
  {
    if (this.params != null) {
      return this.params.path;
    }
    return null;
  }
  
  public String[] getFileNames()
  {
    AppMethodBeat.i(80967);
    if (this.params != null)
    {
      String[] paths = this.params.getPaths();
      AppMethodBeat.o(80967);
      return paths;
    }
    AppMethodBeat.o(80967);
    return null;
  }
  
  public int getFrameCount()
  {
    AppMethodBeat.i(80976);
    if (this.gifDrawable != null)
    {
      int count = this.gifDrawable.getNumberOfFrames();
      AppMethodBeat.o(80976);
      return count;
    }
    int count = super.getFrameCount();
    AppMethodBeat.o(80976);
    return count;
  }
  
  public void getFrameAsync(final int index, final StateListener listener)
  {
    AppMethodBeat.i(80974);
    if ((this.gifDrawable != null) && (!this.gifDrawable.isRecycled()))
    {
      ThreadPools.getExecutor().execute(new Runnable()
      {
        public void run()
        {
          AppMethodBeat.i(52534);
          // This runs on a pool thread, so the listener is called off the caller's thread.
          Bitmap frame = GifDrawableWrapper.this.gifDrawable.seekToFrameAndGet(index);
          if ((frame == null) || (frame.isRecycled()))
          {
            // The flags mark the first and last frame. With 10 frames, index 9 gives last=true.
            // onPanelUpdated is used when the frame is null or recycled, and onPanelChanged
            // otherwise.
            listener.onPanelUpdated(index == 0, index == GifDrawableWrapper.this.gifDrawable.getNumberOfFrames() - 1, index);
            AppMethodBeat.o(52534);
            return;
          }
          listener.onPanelChanged(index == 0, index == GifDrawableWrapper.this.gifDrawable.getNumberOfFrames() - 1, index);
          AppMethodBeat.o(52534);
        }
      });
    }
    AppMethodBeat.o(80974);
  }
  
  public int getLoopCount()
  {
    return 0;
  }
  
  /**
   * True when there are no params. Otherwise the layer must be visible and its level non-negative.
   */
  public boolean hasValidLoopCount()
  {
    AppMethodBeat.i(80965);
    if (this.params != null)
    {
      boolean valid = (this.params.isVisible()) && (this.params.getLevel() >= 0);
      AppMethodBeat.o(80965);
      return valid;
    }
    AppMethodBeat.o(80965);
    return true;
  }
  
  /**
   * While a live drawable exists, finished is refreshed from it; otherwise the last stored value
   * is returned.
   */
  public boolean isFinished()
  {
    AppMethodBeat.i(80892);
    if ((this.gifDrawable != null) && (!this.gifDrawable.isRecycled())) {
      this.finished = this.gifDrawable.isAnimationCompleted();
    }
    boolean result = this.finished;
    AppMethodBeat.o(80892);
    return result;
  }
  
  public boolean isReady()
  {
    AppMethodBeat.i(80981);
    boolean ready = this.params != null ? this.params.isEnabled() : true;
    AppMethodBeat.o(80981);
    return ready;
  }
  
  public boolean isRunning()
  {
    AppMethodBeat.i(80887);
    if (this.gifDrawable != null)
    {
      boolean running = this.gifDrawable.isRunning();
      AppMethodBeat.o(80887);
      return running;
    }
    AppMethodBeat.o(80887);
    return false;
  }
  
  public final boolean isTransparent(Bitmap bitmap)
  {
    AppMethodBeat.i(80978);
    // Bits 24..31 of the average color hold its alpha. For example, 0x00FFFFFF counts as
    // transparent.
    int avgColor = GraphicsLibrary.getAvgClrAll(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
    if ((avgColor >> 24 & 0xFF) == 0)
    {
      AppMethodBeat.o(80978);
      return true;
    }
    AppMethodBeat.o(80978);
    return false;
  }
  
  public void releaseFrame()
  {
    AppMethodBeat.i(80912);
    if ((this.gifDrawable != null) && (!this.gifDrawable.isRecycled())) {
      this.gifDrawable.recycle();
    }
    // The cached bitmap is dropped even when there was no drawable to recycle.
    this.cachedBitmap = null;
    AppMethodBeat.o(80912);
  }
  
  public boolean removeListener(AnimCallback callback)
  {
    AppMethodBeat.i(80961);
    if (this.frameCallbacks != null) {
      this.frameCallbacks.remove(callback);
    }
    if (this.gifDrawable != null)
    {
      boolean removed = this.gifDrawable.removeListener(callback);
      AppMethodBeat.o(80961);
      return removed;
    }
    AppMethodBeat.o(80961);
    return false;
  }
  
  public void reset()
  {
    AppMethodBeat.i(80904);
    this.started = false;
    this.finished = false;
    if (this.gifDrawable != null) {
      this.gifDrawable.stop();
    }
    AppMethodBeat.o(80904);
  }
  
  public void setAutoStart(boolean autoStart)
  {
    this.autoStart = autoStart;
  }
  
  public void startAnimation()
  {
    AppMethodBeat.i(80930);
    if (this.gifDrawable != null)
    {
      this.gifDrawable.start();
      if (this.frameListener != null)
      {
        int current = this.gifDrawable.getCurrentFrameIndex();
        int count = this.gifDrawable.getNumberOfFrames();
        // The first flag is always true here, whatever the current frame index is.
        this.frameListener.onPanelChanged(true, current == count - 1, current);
      }
    }
    AppMethodBeat.o(80930);
  }
  
  public void startOrResume()
  {
    AppMethodBeat.i(80900);
    // With a drawable, this calls its release(); without one, it falls back to the inherited
    // start().
    if (this.gifDrawable != null) {
      this.gifDrawable.release();
    } else {
      start();
    }
    AppMethodBeat.o(80900);
  }
  
  public void stopAnimation()
  {
    AppMethodBeat.i(80908);
    if (this.gifDrawable != null)
    {
      this.gifDrawable.stop();
      this.gifDrawable.recycle();
    }
    // The drawable is already recycled at this point, so releaseFrame only clears the cached
    // bitmap.
    releaseFrame();
    AppMethodBeat.o(80908);
  }
}
