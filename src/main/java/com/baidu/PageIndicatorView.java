/*
 * Draws a row of equal-width text cells, one per label, with an optional indicator drawable behind
 * the current cell, and steps to the next label on each click. setStates stores the labels, resets
 * the selection to the first one and forces a layout pass so the cell rectangles match the new
 * count. onLayout computes one cell for the text (pagesRect, inset by the view padding) and one
 * for the indicator (pageCellRect, inset by paddingRect); onDraw shifts copies of them by one cell
 * width per index. currentPage is shared by advancePage, setState and onDraw.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class PageIndicatorView extends View implements View.OnClickListener {
  public String[] pages;
  public Drawable indicatorDrawable;
  public Rect pagesRect;
  public Paint normalPaint, selectedPaint;
  public int currentPage;
  public Rect drawingRect;
  public Rect paddingRect;
  public Rect pageCellRect;
  public Rect drawRect;
  public Rect tempRect;

  /**
   * A switch of labelled states ({@link #setStates}); a click moves to the next one. The selected
   * label is drawn bold, the others plain, all centred in their cells.
   */
  public PageIndicatorView(Context context) {
    super(context);
    pagesRect = new Rect();
    drawingRect = new Rect();
    paddingRect = new Rect();
    pageCellRect = new Rect();
    drawRect = new Rect();
    tempRect = new Rect();
    // Size is 14 scaled pixels, so it follows the user's font scale; with scaledDensity 2.0 the
    // text is 28 px.
    float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
    normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    normalPaint.setTextAlign(Paint.Align.CENTER);
    normalPaint.setTextSize(textSize);
    normalPaint.setColor(0xFF888888);
    // Copying normalPaint keeps anti-aliasing, centre alignment and size identical, so only
    // boldness and colour mark the selected label.
    selectedPaint = new Paint(normalPaint);
    selectedPaint.setFakeBoldText(true);
    selectedPaint.setColor(0xFF333333);
    setOnClickListener(this);
  }

  public final void advancePage() {
    AppMethodBeat.i(141055);
    // With no labels there is nothing to step to, and the wrap below would never reset.
    if (pages == null || pages.length == 0) {
      AppMethodBeat.o(141055);
      return;
    }
    currentPage += 1;
    // Wraps around: with 3 labels, index 2 becomes 3 and is reset to 0.
    if (currentPage >= pages.length)
      currentPage = 0;
    // postInvalidate may be called off the UI thread, unlike invalidate.
    postInvalidate();
    AppMethodBeat.o(141055);
  }

  public final int getState() {
    return currentPage;
  }

  @Override
  public final void onClick(View v) {
    AppMethodBeat.i(141063);
    advancePage();
    AppMethodBeat.o(141063);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    AppMethodBeat.i(141062);
    // Nothing is drawn until setStates has supplied labels.
    if (pages == null) {
      AppMethodBeat.o(141062);
      return;
    }
    getDrawingRect(drawingRect);
    if (indicatorDrawable != null) {
      drawRect.set(pageCellRect);
      // The indicator moves right by whole cells; with 100 px cells and currentPage 2 it is drawn
      // 200 px to the right of the first cell.
      drawRect.offset(currentPage * pageCellRect.width(), 0);
      // A disabled view draws the indicator at alpha 80 out of 255 instead of fully opaque.
      if (isEnabled())
        indicatorDrawable.setAlpha(0xFF);
      else
        indicatorDrawable.setAlpha(80);
      indicatorDrawable.setBounds(drawRect);
      indicatorDrawable.draw(canvas);
    }
    Paint paint;
    // A scratch copy is walked across the row so pagesRect keeps the first cell for the next draw.
    tempRect.set(pagesRect);
    for (int i = 0; i < pages.length; ++i) {
      if (i == currentPage)
        paint = selectedPaint;
      else
        paint = normalPaint;
      // Adding a third of the text size to the centre puts the baseline so the glyphs sit roughly
      // centred; at 28 px the baseline is about 9.3 px below centre.
      canvas.drawText(pages[i], tempRect.centerX(),
          tempRect.centerY() + paint.getTextSize() / 3,
          paint);
      tempRect.offset(tempRect.width(), 0);
    }
    AppMethodBeat.o(141062);
  }

  @Override
  public final void onLayout(boolean changed, int l, int t, int r, int b) {
    AppMethodBeat.i(141061);
    // Cell rects are recomputed only when the bounds or pages change. With no pages, division by zero is
    // avoided.
    if (!changed || pages == null || pages.length == 0) {
      AppMethodBeat.o(141061);
      return;
    }
    // Example: 320 px of content width and 3 labels give 106 px cells; the 2 px left over are
    // split, shifting the row right by 1 px, then by the left and top padding.
    int width = r - l;
    width -= getPaddingLeft();
    width -= getPaddingRight();
    int height = b - t;
    height -= getPaddingTop();
    height -= getPaddingBottom();
    pagesRect.set(0, 0, width / pages.length, height);
    pagesRect.offset((width - pagesRect.width() * pages.length) / 2, 0);
    pagesRect.offset(getPaddingLeft(), getPaddingTop());

    // The indicator cells repeat the same split but inset by paddingRect instead of the view's own
    // padding.
    width = r - l;
    width -= paddingRect.left;
    width -= paddingRect.right;
    height = b - t;
    height -= paddingRect.top;
    height -= paddingRect.bottom;
    pageCellRect.set(0, 0, width / pages.length, height);
    pageCellRect.offset((width - pageCellRect.width() * pages.length) / 2, 0);
    pageCellRect.offset(paddingRect.left, paddingRect.top);
    AppMethodBeat.o(141061);
  }

  public final void setState(int s) {
    AppMethodBeat.i(141054);
    // Out-of-range indexes and calls before setStates are ignored and leave the selection
    // unchanged.
    if (pages == null || s >= pages.length || s < 0) {
      AppMethodBeat.o(141054);
      return;
    }
    currentPage = s;
    postInvalidate();
    AppMethodBeat.o(141054);
  }

  public void setStates(String[] states) {
    AppMethodBeat.i(141056);
    // The selection is reset before the new labels are stored so it can never point past a shorter
    // array.
    currentPage = 0;
    pages = states;
    // onLayout is called directly with changed set to true so the cells are recomputed for the new
    // count even when the view's bounds have not changed.
    onLayout(true, getLeft(), getTop(), getRight(), getBottom());
    // Uses invalidate rather than postInvalidate, so setStates is meant to run on the UI thread.
    invalidate();
    AppMethodBeat.o(141056);
  }
}
