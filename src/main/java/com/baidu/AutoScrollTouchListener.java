/*
 * Scrolls a view automatically while a touch stays near its edges. onTouch turns each touch
 * position into a signed per-axis speed in pixels per millisecond (computeAxisVelocity via
 * computeRelativeSpeed and computeEdgeScale) and stores it in ScrollerState. When shouldScroll
 * agrees, startScrolling launches ScrollRunnable, which reposts itself each animation frame and
 * passes that frame's pixel delta to onScrollBy. Lifting or cancelling the touch puts
 * ScrollerState into a release phase that slows the scroll to zero, and the runnable then stops.
 * The flags active, scrolling, delayStarted and needsReset are shared by onTouch, stopScrolling
 * and the runnable, while subclasses supply the actual scrolling and its limits.
 */
package com.baidu;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public abstract class AutoScrollTouchListener implements View.OnTouchListener {
   public final View view;
   public final ScrollerState scroller;
   public final Interpolator interpolator;
   /**
    * Fraction of the touched view's size, per axis (index 0 is x, 1 is y), that forms the edge
    * zone where scrolling starts.
    */
   public float[] edgeThreshold;
   /**
    * Upper bound in pixels on the edge zone width, not on speed; computeRelativeSpeed clamps
    * threshold times size to it.
    */
   public float[] maxSpeed;
   public float[] accelerateSpeed;
   /**
    * Lower bound on scroll speed in pixels per millisecond, filled by setMinSpeed; any nonzero
    * edge response is raised to at least this.
    */
   public float[] decelerateSpeed;
   /**
    * Upper bound on scroll speed in pixels per millisecond, per axis.
    */
   public float[] maxVelocity;
   public int startDelay;
   /**
    * Modes 0 and 1 react only inside the edge zone, and mode 1 also gives full response once an
    * active touch leaves the view; mode 2 reacts only outside the view.
    */
   public int edgeMode;
   public Runnable scrollRunnable;
   public boolean enabled;
   public boolean consumeEvents;
   /**
    * True from startScrolling until the runnable's first run, which consumes it to restart the
    * ScrollerState clock.
    */
   public boolean scrolling;
   /**
    * Set after the first start of a gesture so later starts skip startDelay; ACTION_DOWN clears
    * it.
    */
   public boolean delayStarted;
   /**
    * True while auto-scroll runs or is pending; the runnable exits as soon as it is false.
    */
   public boolean active;
   /**
    * Set on ACTION_DOWN so the first scroll step of each gesture sends one cancel event to the
    * view.
    */
   public boolean needsReset;
   public static final int tapTimeout = ViewConfiguration.getTapTimeout();

   public AutoScrollTouchListener(View view) {
      this.scroller = new ScrollerState();
      this.interpolator = new AccelerateInterpolator();
      this.edgeThreshold = new float[]{0.0F, 0.0F};
      this.maxSpeed = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
      this.accelerateSpeed = new float[]{0.0F, 0.0F};
      this.decelerateSpeed = new float[]{0.0F, 0.0F};
      this.maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
      this.view = view;
      float density = Resources.getSystem().getDisplayMetrics().density;
      // Density-scaled and rounded to whole pixels: at density 2, 1575 becomes 3150 px/s, which
      // setMaxVelocity stores as 3.15 px/ms.
      int velocity = (int)(1575.0F * density + 0.5F);
      this.setMaxVelocity((float)velocity, (float)velocity);
      velocity = (int)(315.0F * density + 0.5F);
      // Same scaling for the minimum: 315 at density 2 is 630 px/s, stored as 0.63 px/ms.
      this.setMinSpeed((float)velocity, (float)velocity);
      this.setEdgeMode(1);
      this.setMaxSpeed(Float.MAX_VALUE, Float.MAX_VALUE);
      this.setEdgeThreshold(0.2F, 0.2F);
      this.setAccelerateSpeed(1.0F, 1.0F);
      this.setStartDelay(tapTimeout);
      this.setRampDuration(500);
      this.setMaxDuration(500);
   }

   public AutoScrollTouchListener setEnabled(boolean enabled) {
      // Switching off while on also stops any running scroll, so it does not continue without
      // touch input.
      if (this.enabled && !enabled) {
         this.stopScrolling();
      }

      this.enabled = enabled;
      return this;
   }

   public AutoScrollTouchListener setMaxSpeed(float relativeX, float relativeY) {
      this.maxSpeed[0] = relativeX;
      this.maxSpeed[1] = relativeY;
      return this;
   }

   public AutoScrollTouchListener setMaxVelocity(float x, float y) {
      // Stored per millisecond because computeScrollDelta multiplies speed by elapsed
      // milliseconds.
      this.maxVelocity[0] = x / 1000.0F;
      this.maxVelocity[1] = y / 1000.0F;
      return this;
   }

   public AutoScrollTouchListener setMinSpeed(float x, float y) {
      this.decelerateSpeed[0] = x / 1000.0F;
      this.decelerateSpeed[1] = y / 1000.0F;
      return this;
   }

   public AutoScrollTouchListener setEdgeThreshold(float x, float y) {
      this.edgeThreshold[0] = x;
      this.edgeThreshold[1] = y;
      return this;
   }

   public AutoScrollTouchListener setAccelerateSpeed(float x, float y) {
      // With the default 1.0, full edge response is 0.001 times the view size per millisecond, so
      // a 1000 px view gives 1 px/ms before clamping.
      this.accelerateSpeed[0] = x / 1000.0F;
      this.accelerateSpeed[1] = y / 1000.0F;
      return this;
   }

   @Override
   public boolean onTouch(View target, MotionEvent event) {
      if (!this.enabled) {
         return false;
      } else {
         int action = event.getActionMasked();
         switch(action) {
         // No break here: a down event also runs the move branch, so the first touch already sets
         // a velocity.
         case MotionEvent.ACTION_DOWN:
            this.needsReset = true;
            this.delayStarted = false;
         case MotionEvent.ACTION_MOVE:
            // The edge zone is measured on the touched target, while the speed scales with
            // this.view's own size.
            float velocityX = this.computeAxisVelocity(0, event.getX(), 
                    (float)target.getWidth(), 
                    (float)this.view.getWidth());
            float velocityY = this.computeAxisVelocity(1, event.getY(),
                    (float)target.getHeight(), (float)this.view.getHeight());
            this.scroller.setVelocity(velocityX, velocityY);
            if (!this.active && this.shouldScroll()) {
               this.startScrolling();
            }
            break;
         case MotionEvent.ACTION_UP:
            this.stopScrolling();
            return this.consumeEvents && this.active;
         case MotionEvent.ACTION_CANCEL:
            this.stopScrolling();
            break;
         }

         // The event is consumed only when consumeEvents is set and auto-scroll is active;
         // otherwise the view still handles it.
         return this.consumeEvents && this.active;
      }
   }

   public final void stopScrolling() {
      // While the first run is still pending, for example during the start delay, clearing active
      // makes it return without scrolling; once running, the scroller instead enters its slow-down
      // phase and the runnable stops when that ends.
      if (this.scrolling) {
         this.active = false;
      } else {
         this.scroller.startRelease();
      }

   }

   public AutoScrollTouchListener setStartDelay(int delay) {
      this.startDelay = delay;
      return this;
   }

   public AutoScrollTouchListener setEdgeMode(int edgeMode) {
      this.edgeMode = edgeMode;
      return this;
   }

   public AutoScrollTouchListener setMaxDuration(int maxDuration) {
      this.scroller.setMaxDuration(maxDuration);
      return this;
   }

   public AutoScrollTouchListener setRampDuration(int durationMillis) {
      this.scroller.setRampDuration(durationMillis);
      return this;
   }

   public final float computeAxisVelocity(int axis, float coordinate, float size, float otherSize) {
      // Signed response in [-1, 1]; zero means the touch is outside every edge zone.
      float relativeSpeed = this.computeRelativeSpeed(this.edgeThreshold[axis], size, this.maxSpeed[axis], coordinate);
      if (relativeSpeed == 0.0F) {
         return 0.0F;
      } else {
         float accelerate = this.accelerateSpeed[axis];
         float minSpeed = this.decelerateSpeed[axis];
         float maxSpeed = this.maxVelocity[axis];
         float targetSpeed = accelerate * otherSize;
         // The magnitude is clamped and the sign restored. Example: response -0.5625 on a 1000 px
         // view at 0.001/ms gives 0.5625 px/ms, raised to the 0.63 minimum and returned as -0.63.
         return relativeSpeed > 0.0F ? clamp(relativeSpeed * targetSpeed, minSpeed, maxSpeed) : -clamp(-relativeSpeed * targetSpeed, minSpeed, maxSpeed);
      }
   }

   public final float computeRelativeSpeed(float threshold, float size, float maxSpeed, float coordinate) {
      float edge = clamp(threshold * size, 0.0F, maxSpeed);
      float leadingScale = this.computeEdgeScale(coordinate, edge);
      // Pull from the start edge is subtracted and pull from the far edge added. Example: size
      // 1000 and threshold 0.2 give edge 200; at coordinate 50 the leading scale is 0.75 and the
      // trailing 0, so value is -0.75 and the interpolator (t squared) yields -0.5625.
      float value = this.computeEdgeScale(size - coordinate, edge) - leadingScale;
      float interpolated;
      if (value < 0.0F) {
         interpolated = -this.interpolator.getInterpolation(-value);
      } else {
         // Exactly zero, in the middle of the view or with equal pull from both edges, means no
         // scroll.
         if (!(value > 0.0F)) {
            return 0.0F;
         }

         interpolated = this.interpolator.getInterpolation(value);
      }

      // Mode 2 scales can exceed 1, so the result is bounded here.
      return clamp(interpolated, -1.0F, 1.0F);
   }

   public final float computeEdgeScale(float coordinate, float edge) {
      // A zero-width edge zone, from a zero threshold, size or cap, disables the axis and avoids
      // dividing by zero.
      if (edge == 0.0F) {
         return 0.0F;
      } else {
         switch(this.edgeMode) {
         case 0:
         case 1:
            // Linear from 1 at the edge itself down to 0 at the zone's inner boundary.
            if (coordinate < edge) {
               if (coordinate >= 0.0F) {
                  return 1.0F - coordinate / edge;
               }

               // Touch beyond the view gives full response only in mode 1 and only once scrolling
               // is active, so it cannot start scrolling from outside.
               if (this.active && this.edgeMode == 1) {
                  return 1.0F;
               }
            }

            return 0.0F;
         case 2:
            // Grows with distance past the edge: 100 px outside a 200 px zone gives 0.5; inside
            // the view this case falls through to 0.
            if (coordinate < 0.0F) {
               return coordinate / -edge;
            }
         default:
            return 0.0F;
         }
      }
   }

   public boolean shouldScroll() {
      ScrollerState scroller = this.scroller;
      int directionY = scroller.getDirectionY();
      int directionX = scroller.getDirectionX();
      // Directions are the signs -1, 0 or 1 from ScrollerState; an axis counts only if it has a
      // direction and the subclass check used for that axis allows it.
      return directionY != 0 && this.canScrollBackward(directionY) || directionX != 0 && this.canScrollForward(directionX);
   }

   public final void startScrolling() {
      if (this.scrollRunnable == null) {
         this.scrollRunnable = new ScrollRunnable();
      }

      this.active = true;
      this.scrolling = true;
      // Only the first start of a gesture waits startDelay, the tap timeout by default, so a brief
      // tap near an edge does not scroll; later starts run at once.
      if (!this.delayStarted && this.startDelay > 0) {
         ViewUtils3.postOnAnimationDelayed(this.view, this.scrollRunnable, this.startDelay);
      } else {
         this.scrollRunnable.run();
      }

      this.delayStarted = true;
   }

   public void cancelTouch() {
      long now = SystemClock.uptimeMillis();
      // Action 3 is ACTION_CANCEL; sending it makes the view end any press it is tracking now that
      // auto-scroll has taken over, and the event is recycled after use.
      MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
      this.view.onTouchEvent(cancelEvent);
      cancelEvent.recycle();
   }

   public static float clamp(float value, float min, float max) {
      if (value > max) {
         return max;
      }
      if (value < min) {
         return min;
      }
      return value;
   }

   public static int clamp(int value, int min, int max) {
      if (value > max) {
         return max;
      }
      if (value < min) {
         return min;
      }
      return value;
   }

   /**
    * Scrolls the content by the given pixels; called once per animation frame while scrolling.
    */
   public abstract void onScrollBy(int deltaX, int deltaY);

   public abstract boolean canScrollForward(int direction);

   public abstract boolean canScrollBackward(int direction);

   public class ScrollRunnable implements Runnable {
      @Override
      public void run() {
         if (!AutoScrollTouchListener.this.active) {
            return;
         } else {
            // First run after startScrolling restarts the scroller clock, so ramp-up begins now
            // rather than at touch down or before the delay.
            if (AutoScrollTouchListener.this.scrolling) {
               AutoScrollTouchListener.this.scrolling = false;
               AutoScrollTouchListener.this.scroller.start();
            }

            AutoScrollTouchListener.ScrollerState scroller = AutoScrollTouchListener.this.scroller;
            // Continues until the release phase ends or the subclass reports the content cannot
            // scroll further.
            if (!scroller.isFinished() && AutoScrollTouchListener.this.shouldScroll()) {
               if (AutoScrollTouchListener.this.needsReset) {
                  AutoScrollTouchListener.this.needsReset = false;
                  AutoScrollTouchListener.this.cancelTouch();
               }

               scroller.computeScrollDelta();
               int deltaX = scroller.getDeltaX();
               int deltaY = scroller.getDeltaY();
               AutoScrollTouchListener.this.onScrollBy(deltaX, deltaY);
               // Reposts itself for the next frame; the loop ends only through the else branch or
               // active turning false.
               ViewUtils3.postOnAnimation(AutoScrollTouchListener.this.view, this);
            } else {
               AutoScrollTouchListener.this.active = false;
            }
         }
      }
   }

   public static class ScrollerState {
      /**
       * MIN_VALUE until start() runs; releaseTime -1 means no release has begun.
       */
      public long startTime = Long.MIN_VALUE;
      public long releaseTime = -1L;
      public float velocityX;
      public float velocityY;
      public int rampDuration;
      public int maxDuration;
      public float progress;
      public int releaseDuration;
      /**
       * Zero means start() has not run, which computeScrollDelta rejects.
       */
      public long lastTime = 0L;
      public int deltaX = 0;
      public int deltaY = 0;

      public void setVelocity(float x, float y) {
         this.velocityX = x;
         this.velocityY = y;
      }

      public void setMaxDuration(int maxDuration) {
         this.maxDuration = maxDuration;
      }

      public void setRampDuration(int durationMillis) {
         this.rampDuration = durationMillis;
      }

      public void startRelease() {
         long now = AnimationUtils.currentAnimationTimeMillis();
         // Slow-down lasts as long as the scroll ran, capped at maxDuration: started 300 ms ago
         // with a 500 max gives 300 ms; held 2 s gives 500.
         int duration = clamp((int)(now - this.startTime), 0, this.maxDuration);
         this.releaseDuration = duration;
         this.progress = this.computeProgress(now);
         this.releaseTime = now;
      }

      public boolean isFinished() {
         // Never true before a release; afterwards true once releaseDuration has fully elapsed.
         return this.releaseTime > 0L && AnimationUtils.currentAnimationTimeMillis() > this.releaseTime + (long)this.releaseDuration;
      }

      public void start() {
         this.startTime = AnimationUtils.currentAnimationTimeMillis();
         this.releaseTime = -1L;
         this.lastTime = this.startTime;
         this.progress = 0.5F;
         this.deltaX = 0;
         this.deltaY = 0;
      }

      public int getDirectionX() {
         float velocity = this.velocityX;
         float magnitude = Math.abs(velocity);
         // Sign of the velocity as -1 or 1; a zero velocity gives 0/0, NaN, which the int cast
         // turns into 0.
         float direction = this.velocityX / magnitude;
         return (int)direction;
      }

      public int getDirectionY() {
         float velocity = this.velocityY;
         float magnitude = Math.abs(velocity);
         float direction = this.velocityY / magnitude;
         return (int)direction;
      }

      public int getDeltaX() {
         return this.deltaX;
      }

      public int getDeltaY() {
         return this.deltaY;
      }

      public void computeScrollDelta() {
         if (this.lastTime == 0L) {
            throw new RuntimeException("Cannot compute scroll delta before calling start()");
         } else {
            long now = AnimationUtils.currentAnimationTimeMillis();
            float scale = this.parabolic(this.computeProgress(now));
            long elapsed = now - this.lastTime;
            this.lastTime = now;
            // Pixels moved since the previous frame are speed in px/ms times elapsed ms times the
            // parabolic scale. Example: 2 px/ms over a 16 ms frame at progress 0.5 (scale 1) moves
            // 32 px; fractions are truncated toward zero and lost.
            float factor = (float)elapsed * scale;
            this.deltaX = (int)(this.velocityX * factor);
            this.deltaY = (int)(factor * this.velocityY);
         }
      }

      // Maps progress in [0, 1] onto a curve that peaks at 0.5
      public final float parabolic(float input) {
         // Examples: 0 gives 0, 0.25 gives 0.75, 0.5 gives 1, and 1 gives 0.
         return -4.0F * input * input + 4.0F * input;
      }

      // Ramps up to 0.5 over the ramp duration, then toward 1 after release
      public final float computeProgress(long currentTime) {
         if (currentTime < this.startTime) {
            return 0.0F;
         } else {
            if (this.releaseTime >= 0L && currentTime >= this.releaseTime) {
               float elapsed = (float)(currentTime - this.releaseTime);
               float ratio = elapsed / (float)this.releaseDuration;
               float progress = this.progress;
               // Mirrors the ramp so speed stays continuous: released at progress 0.25, it resumes
               // at 0.75, where the parabola has the same value 0.75, then reaches 1 (speed 0)
               // once releaseDuration has passed.
               return 1.0F - progress + progress * AutoScrollTouchListener.clamp(ratio, 0.0F, 1.0F);
            } else {
               float elapsed = (float)(currentTime - this.startTime);
               float ramp = (float)this.rampDuration;
               float ratio = AutoScrollTouchListener.clamp(elapsed / ramp, 0.0F, 1.0F);
               // Example: with a 500 ms ramp, 250 ms after start gives 0.25; from 500 ms on it
               // holds at 0.5, full speed.
               return 0.5F * ratio;
            }
         }
      }
   }
}
