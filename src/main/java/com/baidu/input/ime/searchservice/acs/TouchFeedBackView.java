/*
 * A view that draws a point image at the finger's position. The image is fully opaque while the
 * finger is down or moving and fades out over 120 ms after it lifts. onTouchEvent writes pointX,
 * pointY and alpha and calls invalidate; onDraw reads those same fields to position and blend the
 * bitmap. init must have run before either method, because both use the bitmap, paint and animator
 * it creates. release recycles the bitmap and stops the fade.
 */
package com.baidu.input.ime.searchservice.acs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.AppConfig3;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class TouchFeedBackView extends View {
  public Bitmap bitmap;
  public ValueAnimator animator;
  /**
   * -1 in either coordinate means no touch has been recorded yet, so nothing is drawn.
   */
  public int pointX;
  public int pointY;
  /**
   * Ranges from 255 to 0. Touch handling sets it to 255, and the fade animator lowers it.
   */
  public int alpha;
  public Paint paint;

  public TouchFeedBackView(Context context) {
    super(context);
    AppMethodBeat.i(143570);
    this.pointX = -1;
    this.pointY = -1;
    this.alpha = 255;
    this.paint = null;
    init(context);
    AppMethodBeat.o(143570);
  }

  public TouchFeedBackView(Context context, AttributeSet attrs) {
    super(context, attrs);
    AppMethodBeat.i(143571);
    this.pointX = -1;
    this.pointY = -1;
    this.alpha = 255;
    this.paint = null;
    init(context);
    AppMethodBeat.o(143571);
  }

  @Override
  public void onDraw(Canvas canvas) {
    AppMethodBeat.i(143572);
    super.onDraw(canvas);
    int i;
    int j;
    if ((this.pointX > -1) && (this.pointY > -1)) {
      i = this.bitmap.getWidth();
      j = this.bitmap.getHeight();
      // Centers the image on the touch point. With a 40-pixel-wide bitmap, a touch at x=100 gives
      // left 80, while a touch at x=10 gives -10, which the next step clamps to 0.
      int m = this.pointX - (i >> 1);
      int n = this.pointY - (j >> 1);
      // Keep the point image inside the display bounds
      i = 0;
      j = m;
      if (m < 0) {
        j = 0;
      } else if (m > AppConfig3.displayWidth) {
        j = AppConfig3.displayWidth;
      }
      m = n;
      if (n < 0) {
        m = i;
      } else {
        m = n;
        if (n > AppConfig3.displayHeight) {
          m = AppConfig3.displayHeight;
        }
      }
      // The alpha is set on every draw, so each animator frame shows its new value.
      this.paint.setAlpha(this.alpha);
      canvas.drawBitmap(this.bitmap, j, m, this.paint);
    }
    AppMethodBeat.o(143572);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    AppMethodBeat.i(143573);
    int i = (int) event.getX();
    int j = (int) event.getY();
    boolean handled;
    switch (event.getAction()) {
      // Actions other than down, move and up go to View's default handling.
      default:
        handled = super.onTouchEvent(event);
        AppMethodBeat.o(143573);
        return handled;
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_POINTER_DOWN:
        // Down: show the point fully opaque
        if (this.animator.isRunning()) {
          this.animator.end();
        }
        this.pointX = i;
        this.pointY = j;
        this.alpha = 255;
        invalidate();
        AppMethodBeat.o(143573);
        // Returning true on down keeps the rest of the gesture coming to this view.
        return true;
      case MotionEvent.ACTION_MOVE:
        if (this.animator.isRunning()) {
          this.animator.end();
        }
        this.pointX = i;
        this.pointY = j;
        this.alpha = 255;
        invalidate();
        // Unlike down, move returns View's own result rather than always claiming the event.
        handled = super.onTouchEvent(event);
        AppMethodBeat.o(143573);
        return handled;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_POINTER_UP:
        // Up: fade the point out
        if (this.animator.isRunning()) {
          // cancel stops the fade where it is, and start then restarts it from 255.
          this.animator.cancel();
        }
        this.pointX = i;
        this.pointY = j;
        // Each frame of the 255-to-0 run stores the value in alpha and redraws.
        this.animator.start();
        handled = super.onTouchEvent(event);
        AppMethodBeat.o(143573);
        return handled;
    }
  }

  public void release() {
    AppMethodBeat.i(143575);
    if (this.bitmap != null) {
      this.bitmap.recycle();
      this.bitmap = null;
    }
    // The null check lets release run more than once.
    if ((this.animator != null) && (this.animator.isRunning())) {
      this.animator.cancel();
    }
    this.paint = null;
    this.animator = null;
    AppMethodBeat.o(143575);
  }

  public final void init(Context context) {
    AppMethodBeat.i(143574);
    // Decoded once per view; release recycles it.
    this.bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.acs_point);
    this.paint = new Paint();
    this.paint.setFilterBitmap(true);
    this.paint.setAntiAlias(true);
    // Animates the alpha from 255 down to 0; the listener below copies each value into the field
    // read by onDraw.
    this.animator = ValueAnimator.ofInt(new int[] { 255, 0 });
    this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        AppMethodBeat.i(131305);
        TouchFeedBackView.this.alpha = ((Integer) valueAnimator.getAnimatedValue())
            .intValue();
        TouchFeedBackView.this.invalidate();
        AppMethodBeat.o(131305);
      }
    });
    this.animator.setDuration(120L);
    AppMethodBeat.o(143574);
  }
}
