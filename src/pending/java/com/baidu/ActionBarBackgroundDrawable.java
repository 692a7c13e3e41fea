/*
 * In split mode only the split background is drawn and outlined. Otherwise the main background is
 * drawn, with the stacked one layered over it when the container is stacked. The container's
 * fields are read on every call, so changes there take effect on the next draw. Alpha and color
 * filter calls are ignored.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

/**
 * An extension of {@link Drawable} that draws the correct background and split backgrounds for
 * {@link ActionBarContainer}.
 */
public class ActionBarBackgroundDrawable extends Drawable {
  public final ActionBarContainer container;

  public ActionBarBackgroundDrawable(ActionBarContainer container) {
    this.container = container;
  }

  @Override
  public void draw(Canvas canvas) {
    if (this.container.mIsSplit) {
      if (this.container.mSplitBackground != null) {
        this.container.mSplitBackground.draw(canvas);
      }
    } else {
      if (this.container.mBackground != null) {
        this.container.mBackground.draw(canvas);
      }
      // Drawn after the main background so it lies on top; it needs both a drawable and the
      // stacked flag.
      if (this.container.mStackedBackground != null && this.container.mIsStacked) {
        this.container.mStackedBackground.draw(canvas);
      }
    }
  }

  @Override
  public void setAlpha(int alpha) {
    // Empty implementation.
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    // Empty implementation.
  }

  @Override
  public int getOpacity() {
    // Reported as UNKNOWN because the result depends on whichever container drawables get drawn.
    return PixelFormat.UNKNOWN;
  }

  @Override
  public void getOutline(Outline outline) {
    // The outline comes from the same background that draw uses, but the stacked one never
    // contributes. When that drawable is null, the outline is left untouched.
    if (this.container.mIsSplit) {
      if (this.container.mSplitBackground != null) {
        this.container.mSplitBackground.getOutline(outline);
      }
    } else {
      if (this.container.mBackground != null) {
        this.container.mBackground.getOutline(outline);
      }
    }
  }
}
