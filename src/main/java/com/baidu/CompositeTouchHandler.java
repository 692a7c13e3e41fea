/*
 * Lays out two child panels side by side in one rectangle and forwards drawing, touch and message
 * calls to them. The first panel is a PasteItem and the second a CandidateCloseButton, both built
 * from the same View in initHandlers and also kept in the handlers array. Draw, touch and message
 * calls go through that array in order: the first panel, then the second. updateLayout must run
 * before drawing so that each child gets its own part of the bounds.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CompositeTouchHandler
  implements TouchablePanel
{
  /**
   * Copy of the last rectangle passed to updateLayout; stays null until then.
   */
  public Rect bounds;
  /**
   * Iteration order for onDraw, onTouchEvent and setMessage: primaryHandler first, then
   * secondaryHandler.
   */
  public TouchablePanel[] handlers;
  public TouchablePanel primaryHandler;
  public TouchablePanel secondaryHandler;
  
  public CompositeTouchHandler(View view)
  {
    AppMethodBeat.i(143492);
    initHandlers(view);
    AppMethodBeat.o(143492);
  }
  
  /**
   * Multiplier for the layout sizes in updateLayout. While multi-window is shown it returns the
   * fixed AppConfig3.baseSize, otherwise the current text size.
   */
  public final float getScale()
  {
    AppMethodBeat.i(143499);
    if (SettingsManager.getInstance().isMultiWindowShown())
    {
      float base = AppConfig3.baseSize;
      AppMethodBeat.o(143499);
      return base;
    }
    float scale = AppConfig3.getTextSize();
    AppMethodBeat.o(143499);
    return scale;
  }
  
  public final void initHandlers(View view)
  {
    AppMethodBeat.i(143493);
    this.primaryHandler = new PasteItem(view);
    this.secondaryHandler = new CandidateCloseButton(view);
    this.handlers = new TouchablePanel[] { this.primaryHandler, this.secondaryHandler };
    AppMethodBeat.o(143493);
  }
  
  /**
   * Returns false only when there are no handlers; otherwise every non-null handler draws and the
   * result is true.
   */
  public boolean onDraw(Canvas canvas)
  {
    AppMethodBeat.i(143495);
    if ((this.handlers == null) || (this.handlers.length <= 0))
    {
      AppMethodBeat.o(143495);
      return false;
    }
    int i = 0;
    while (i < this.handlers.length)
    {
      TouchablePanel handler = this.handlers[i];
      if (handler != null) {
        handler.onDraw(canvas);
      }
      i += 1;
    }
    AppMethodBeat.o(143495);
    return true;
  }
  
  /**
   * The first handler that consumes the event ends the loop, so the second handler never sees an
   * event the first one accepted.
   */
  public boolean onTouchEvent(MotionEvent event)
  {
    AppMethodBeat.i(143496);
    if ((this.handlers != null) && (this.handlers.length > 0))
    {
      int i = 0;
      while (i < this.handlers.length)
      {
        TouchablePanel handler = this.handlers[i];
        if ((handler != null) && (handler.onTouchEvent(event)))
        {
          AppMethodBeat.o(143496);
          return true;
        }
        i += 1;
      }
    }
    AppMethodBeat.o(143496);
    return false;
  }
  
  public void setMessage(String message)
  {
    AppMethodBeat.i(143498);
    if ((this.handlers != null) && (this.handlers.length > 0))
    {
      int i = 0;
      while (i < this.handlers.length)
      {
        TouchablePanel handler = this.handlers[i];
        if (handler != null) {
          handler.setMessage(message);
        }
        i += 1;
      }
    }
    AppMethodBeat.o(143498);
  }
  
  public void updateLayout(Rect rect, StyleIndex first, StyleIndex second)
  {
    AppMethodBeat.i(143494);
    // The incoming rect is copied, so later changes the caller makes to it do not move this panel.
    this.bounds = new Rect(rect);
    int gap = (int)(getScale() * 16.0F);
    int padding = (int)(getScale() * 18.0F);
    if (this.secondaryHandler != null)
    {
      // The secondary handler takes a right-hand strip 2*padding+gap wide. With scale 2, gap is 32
      // and padding 36, so the strip is 104 px; for bounds 0..500 it spans 396..500.
      Rect secondaryRect = new Rect(this.bounds.right - (padding << 1) - gap, this.bounds.top, this.bounds.right, this.bounds.bottom);
      this.secondaryHandler.updateLayout(secondaryRect, first, second);
    }
    if (this.primaryHandler != null)
    {
      // The primary handler ends where the secondary strip begins. In the same example it spans
      // 0..396, so the two strips neither overlap nor leave a gap.
      Rect primaryRect = new Rect(this.bounds.left, this.bounds.top, this.bounds.left + (this.bounds.width() - gap - (padding << 1)), this.bounds.bottom);
      this.primaryHandler.updateLayout(primaryRect, first, second);
    }
    AppMethodBeat.o(143494);
  }
}
