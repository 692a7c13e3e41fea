/*
 * Draws the composing text of an input method in a horizontal bar and turns touches on that bar
 * into cursor moves, edit-mode switches and scrolling. Text, cursor indices and the state byte
 * (new, complete, edit) come from the SettingsProvider3 that the input connection supplies.
 * drawScrolled is the drawing entry: it picks drawEditableText, drawComposingText or
 * drawNormalText from the state and the compact flag, then records the text and state so the next
 * frame can detect changes. onTouchEvent chooses a touch mode on press and acts on it at release,
 * while drags and flings move scrollOffset through scrollBy and updateScroll. The object is also a
 * Runnable posted on a Handler to blink the cursor and repeat arrow steps while a button is held,
 * and every outward notification goes through ListenerDelegate.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input_vivo.R;
import com.baidu.stats.impl.TraceStats;
import com.baidu.util.GraphicsLibrary;

import java.lang.ref.WeakReference;

public class ComposingBarView implements InputBar, CandidateBar2.CandidateCallback, Runnable {
  /**
   * Delay in ms before the next run() after a held arrow button has stepped the cursor;
   * STATE_UPDATE_PERIOD2 is the normal blink delay and the first delay after a press.
   */
  private static final int STATE_UPDATE_PERIOD = 200;
  private static final int STATE_UPDATE_PERIOD2 = 600;
  /**
   * Touch modes record which target the current press landed on: ACTION_DOWN sets one, ACTION_UP
   * acts on it, and drawing dims or highlights the matching button.
   */
  private static final byte TM_ARROW = 2;
  private static final byte TM_DELETE = 5;
  private static final byte TM_DRAG = 1;
  /**
   * TM_EDIT_DIRTY belongs to rollbackRect and steps the cursor forward; TM_EDIT_REDO belongs to
   * redoRect and steps it back.
   */
  private static final byte TM_EDIT_DIRTY = 3;
  private static final byte TM_EDIT_REDO = 4;
  private static final byte TM_NONE = 0;
  /**
   * State values written through inputState.setType; compact plus TPS_EDIT draws the editable
   * layout, compact plus TPS_COMPLETE the composing layout, and any other combination the normal
   * layout.
   */
  private static final byte TPS_COMPLETE = 1;
  private static final byte TPS_EDIT = 2;
  private static final byte TPS_NEW = 0;
  /**
   * Every notification goes through this holder, so a call does nothing when no listener is set or
   * the listener has been collected.
   */
  public ListenerDelegate listenerHolder = new ListenerDelegate();
  public Paint paint;
  public boolean showing;
  public boolean initialized = false;
  public DataBox themeSpec;
  public SettingsProvider3 inputState;
  /**
   * Clip area for drawing and the rect passed to onLayout for invalidation; setLeftRect replaces
   * the whole object.
   */
  public Rect contentRect = new Rect();
  /**
   * Set by setContentRect; drawing, scrolling and the width helpers read it, so it must be set
   * before the first draw or touch.
   */
  public Rect bounds;
  public int textSize;
  public int largeTextSize;
  public int baseTextSize;
  /**
   * Set in bindData; getCandidateOffset divides by it and updateTextLayout publishes it as the bar
   * height in edit mode.
   */
  public int lineHeight;
  public int underlineColor;
  public int backgroundColor;
  public int foregroundColor;
  public int themeColor;
  public int textColor;
  public int iconColor;
  public int tagColor;
  public int highlightColor;
  public InputConnection2 owner;
  public Handler handler;
  public final CandidateController2 textEditor;
  /**
   * Upper limit for the width published in ImeGlobal.screenPaddingBottom outside compact edit
   * mode.
   */
  public int maxWidth;
  /**
   * State seen at the end of the previous drawScrolled; a different state on the next frame
   * triggers onResize.
   */
  public byte lastState;
  public boolean dragging;
  /**
   * Six slots filled by init: 0 is drawn at the right end of the edit layout and sizes the arrow
   * area, 1 and 2 are the back and forward arrow icons, 3 sits above the composing segment, 4 is
   * the underline tile, and 5 is the trailing icon of the other layouts.
   */
  public Bitmap[] bitmaps;
  public byte touchMode;
  /**
   * Slot 0 is the background behind the composing segment; slots 1 and 2 are the pressed
   * backgrounds of the forward and back buttons.
   */
  public NinePatch[] ninePatches;
  /**
   * Measured in drawEditableText; getMinScrollX reads it, so scroll limits follow the last
   * edit-mode frame.
   */
  public int textWidth;
  /**
   * 0 means no button press, a positive value is the time an arrow button was pressed, and -1
   * means the press has outlasted 600 ms and run() is repeating steps.
   */
  public long pressTime;
  /**
   * Makes the next run() only clear the flag and return, so that pass neither toggles the cursor
   * nor reschedules itself.
   */
  public boolean pendingRefresh;
  public int gradientWidth;
  /**
   * Half of the style's left plus right padding, added in front of the text in the non-edit
   * layouts.
   */
  public int textPaddingLeft;
  public int halfPadding;
  public boolean textFits;
  /**
   * Toggled by each blink pass in run(); drawCursorLine forces it back to true whenever the cursor
   * index changes.
   */
  public boolean cursorVisible;
  public int lastCursorPos;
  /**
   * Down position, used at release to require a minimum fling distance.
   */
  public int downX;
  public int lastTouchX;
  public int lastTouchY;
  public int touchSlop;
  public int minFlingDistance;
  public int minFlingVelocity;
  public int maxFlingVelocity;
  public VelocityTracker velocityTracker;
  public Scroller scroller;
  /**
   * Horizontal text shift in px; scrollBy keeps it between getMinScrollX() - bounds.left and 0.
   */
  public int scrollOffset;
  /**
   * Left x where the text was last drawn in the composing or normal layout; a tap outside edit
   * mode hit-tests characters from here.
   */
  public int textStartX = 0;
  /**
   * The four button rects stay null until drawRollbackButtons runs in edit mode, so presses before
   * the first edit frame fall through to TM_DRAG.
   */
  public Rect rollbackRect;
  public Rect redoRect;
  public Rect clearRect;
  /**
   * Built in drawEditableText from the arrow icon to the right edge; drawRollbackButtons reads its
   * width, so it must be set first.
   */
  public Rect arrowRect;
  public Rect textRect = new Rect();
  public Rect leftArrowRect;
  public Rect rightArrowRect;
  /**
   * Area around the drawn cursor; once set, the blink pass invalidates only this rect instead of
   * the whole bar.
   */
  public Rect dirtyRect;
  /**
   * updateColors rewrites both from themeColor: the start keeps its RGB at alpha 0xb3, the end is
   * the same RGB at alpha 0.
   */
  public int gradientStartColor = 0xb3ffffff;
  public int gradientEndColor = 0xffffff;
  /**
   * Lazily built cache of four gradients; setContentRect and bindData clear it so new bounds or
   * colors apply.
   */
  public LinearGradient[] edgeGradients;
  public boolean textChanged;
  /**
   * Set by requestLayout; the next drawScrolled treats the text as changed, and setLastTexts
   * clears it.
   */
  public boolean layoutRequested;
  public String lastText;
  public String lastRollbackText;

  public ComposingBarView(ImeService svc) {
    AppMethodBeat.i(128562);
    new Runnable() {
      @Override
      public void run() {
        AppMethodBeat.i(150841);
        ComposingBarView.this.listenerHolder.onLayout(ComposingBarView.this.contentRect);
        AppMethodBeat.o(150841);
      }
    };
    // owner must be set before inputState, which is read from it on the next lines, and setState2
    // needs inputState.
    this.owner = svc.inputConnection;
    this.textEditor = new PositionCursor();
    this.inputState = this.owner.getProvider();
    this.handler = new Handler();
    this.paint = new Paint();
    this.bitmaps = new Bitmap[6];
    this.ninePatches = new NinePatch[3];
    // No listener is attached yet, so the onKey call inside setState2 reaches nobody.
    setState2(TPS_NEW);
    this.lastState = this.inputState.getType();
    this.pressTime = 0L;
    this.textFits = true;
    this.cursorVisible = true;
    this.lastCursorPos = 0;
    this.touchMode = TM_NONE;
    this.dirtyRect = null;
    var sc = ViewConfiguration.get(svc);
    // The paging slop is scaled down by a fixed factor, so a shorter horizontal move starts a
    // drag.
    this.touchSlop = (int)(sc.getScaledPagingTouchSlop() * 0.71428573f);
    // Fling thresholds scale with AppConfig3.getTextSize(); at 2.0 a fling needs more than 800
    // px/s and more than 50 px of travel from the down point.
    this.minFlingVelocity = (int)(AppConfig3.getTextSize() * 400.0f);
    this.maxFlingVelocity = sc.getScaledMaximumFlingVelocity();
    this.minFlingDistance = (int)(AppConfig3.getTextSize() * 25.0f);
    this.scroller = new Scroller(svc);
    this.scrollOffset = 0;
    this.textWidth = 0;
    AppMethodBeat.o(128562);
  }

  /**
   * Width of the two-button arrow area, scaled from 62; an even result is lowered by one, so scale
   * 2.0 gives 124 then 123, while 1.5 gives 93 unchanged.
   */
  public final int getHandleWidth() {
    AppMethodBeat.i(128654);
    int retval = (int)(AppConfig3.getTextSize() * 62.0f);
    if (retval % 2 == 0)
      retval--;
    AppMethodBeat.o(128654);
    return retval;
  }

  /**
   * Vertical inset for the trailing icon in three steps of the text-size scale: 8 from 2.0, 5 from
   * 1.5, and 3 for anything smaller, including below 1.0.
   */
  public final int getBitmapInset() {
    AppMethodBeat.i(128695);
    if (AppConfig3.getTextSize() >= 2.0f) {
      AppMethodBeat.o(128695);
      return 8;
    } else if (AppConfig3.getTextSize() >= 1.5f) {
      AppMethodBeat.o(128695);
      return 5;
    } else if (AppConfig3.getTextSize() >= 1.0f) {
      AppMethodBeat.o(128695);
      return 3;
    }
    AppMethodBeat.o(128695);
    return 3;
  }

  /**
   * Needs init to have loaded bitmaps[5].
   */
  public final int getTrailWidth() {
    AppMethodBeat.i(128694);
    int width = this.bitmaps[5].getWidth() + AppConfig3.cipherMode;
    AppMethodBeat.o(128694);
    return width;
  }

  public final int getLeftBound() {
    return this.bounds.left;
  }

  /**
   * Leftmost position the text's left edge may scroll to: bounds.left when the text fits,
   * otherwise shifted left by the overflow. With left 0 and visible width 300, textWidth 500 gives
   * -200, while textWidth 200 gives min(100, 0) = 0.
   */
  public final int getMinScrollX() {
    AppMethodBeat.i(128621);
    int min = Math.min(getVisibleWidth() - this.textWidth + this.bounds.left, this.bounds.left);
    AppMethodBeat.o(128621);
    return min;
  }

  /**
   * Bar width left for text after the arrow handle, one and a half widths of bitmaps[0] and two
   * cipherMode margins; width 1000, handle 123, bitmap 40 and cipherMode 10 give 1000 - 123 - 60 -
   * 20 = 797.
   */
  public final int getVisibleWidth() {
    AppMethodBeat.i(128648);
    int width = this.bounds.width() - getHandleWidth() - this.bitmaps[0].getWidth() * 3 / 2 - (AppConfig3.cipherMode << 1);
    AppMethodBeat.o(128648);
    return width;
  }

  @Override
  public final void init() {
    AppMethodBeat.i(128572);
    this.initialized = true;
    this.inputState.setActive(true);
    //检查bitmap是否需要重新初始化
    if (this.bitmaps[3] != null && this.bitmaps[3] != DeviceLevel.getBitmap((byte) 23)) {
      AppMethodBeat.o(128572);
      return;
    }
    this.bitmaps[3] = DeviceLevel.getBitmap((byte) 23);
    this.bitmaps[0] = DeviceLevel.getBitmap((byte) 36);
    this.bitmaps[5] = DeviceLevel.getBitmap((byte) 19);
    this.bitmaps[4] = DeviceLevel.getBitmap((byte) 28);//下划线
    //九块图背景
    var bitmap = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), R.drawable.inputbar_rollback_back);
    var chunk = bitmap.getNinePatchChunk();
    this.ninePatches[0] = new NinePatch(bitmap, chunk, null);
    this.bitmaps[1] = DeviceLevel.getBitmap((byte) 5);//左右侧箭头图标
    this.bitmaps[2] = DeviceLevel.getBitmap((byte) 6);//左右侧箭头图标
    bitmap = BitmapFactory.decodeResource(
            AppConfig3.getApplication().getResources(),
            R.drawable.inputbar_arrow_left
    );
    // The pressed arrow backgrounds are built by NinePatchUtils, with a flag that is true when the
    // panel is disabled or night mode is on.
    this.ninePatches[2] = NinePatchUtils.buildNinePatchFromChunk(
            bitmap,
            !InputStatusChecker.isPanelEnabled() || ImeSettings2.nightMode
    );
    bitmap = BitmapFactory.decodeResource(
            AppConfig3.getApplication().getResources(),
            R.drawable.inputbar_arrow_right
    );
    this.ninePatches[1] = NinePatchUtils.buildNinePatchFromChunk(
            bitmap,
            !InputStatusChecker.isPanelEnabled() || ImeSettings2.nightMode
    );
    AppMethodBeat.o(128572);
  }

  @Override
  public final boolean isShowing() {
    return this.showing;
  }

  /**
   * Arms the long-press repeat only in compact edit mode: the stored press time lets run() see,
   * 600 ms later, that the button is still held.
   */
  public final void startCursorBlink() {
    AppMethodBeat.i(128667);
    if (this.inputState.isCompact() && this.inputState.getType() == TPS_EDIT) {
      this.pressTime = System.currentTimeMillis();
      this.handler.postDelayed(this, STATE_UPDATE_PERIOD2);
    }
    AppMethodBeat.o(128667);
  }

  /**
   * Publishes the bar size through ImeGlobal, height in screenPaddingTop and width in
   * screenPaddingBottom, and closes the candidate view when the height changes.
   */
  public final void updateTextLayout() {
    AppMethodBeat.i(128663);
    var oldPaddingTop = ImeGlobal.screenPaddingTop;

    var text = this.inputState.describe(true);

    if (text != null && text.length() != 0) {
      // The text size is chosen before measuring, so the width below uses the size the layout will
      // draw with.
      this.textSize = (this.inputState.getType() == TPS_EDIT && this.inputState.isCompact()) ? this.largeTextSize : this.baseTextSize;
      this.paint.setTextSize(this.textSize);
      if (this.inputState.isCompact() && this.inputState.getType() == TPS_EDIT) {
        // In compact edit mode the bar takes the full line height and the visible width regardless
        // of text length.
        ImeGlobal.screenPaddingTop = this.lineHeight;
        ImeGlobal.screenPaddingBottom = getVisibleWidth();
      } else {
        // With baseTextSize 40, cipherMode 10 and compact at scale 2.0, the height is 40 + 20 + 8
        // = 68.
        ImeGlobal.screenPaddingTop = this.baseTextSize + (AppConfig3.cipherMode << 1);
        if (this.inputState.isCompact())
          ImeGlobal.screenPaddingTop += getBitmapInset();
        // Width is the measured text plus two margins, plus the trailing icon when compact, capped
        // at maxWidth.
        ImeGlobal.screenPaddingBottom = (int)(this.paint.measureText(text) + (AppConfig3.cipherMode << 1));
        if (this.inputState.isCompact())
          ImeGlobal.screenPaddingBottom += bitmaps[5].getWidth() + AppConfig3.cipherMode;
        if (ImeGlobal.screenPaddingBottom > this.maxWidth)
          ImeGlobal.screenPaddingBottom = this.maxWidth;
      }
    } else {
      // Empty or null text collapses the bar to zero size.
      ImeGlobal.screenPaddingTop = 0;
      ImeGlobal.screenPaddingBottom = 0;
    }
    // Only a change in height closes the candidate view; a change in width alone leaves it open.
    if (oldPaddingTop != ImeGlobal.screenPaddingTop && this.owner != null) {
      this.owner.closeCandidateView();
    }
    AppMethodBeat.o(128663);
  }

  /**
   * The posted run() finds pendingRefresh set and returns after clearing it, so this pass skips
   * the blink toggle.
   */
  public final void requestRedraw() {
    AppMethodBeat.i(128665);
    this.pendingRefresh = true;
    this.handler.post(this);
    AppMethodBeat.o(128665);
  }

  /**
   * themeColor is recomputed from ColorResolver2 unless the input mode is above 1 and the current
   * panel has flag 256; in that case it keeps the value bindData set.
   */
  public final void updateColors() {
    AppMethodBeat.i(128607);
    boolean intl = DeviceLevel.getCurrentInputMode() > 1
            && DeviceLevel.getCurrentPanel().hasAnyFlag(256);
    if (!intl) {
      DataBox.styleOf(this.themeSpec);
      this.themeColor = ColorResolver2.computeFloatColor();
    }
    // For themeColor 0xff336699 this gives a start of 0xb3336699 and an end of 0x00336699.
    this.gradientStartColor = this.themeColor & 0xffffff | 0xb3000000;
    this.gradientEndColor = this.themeColor & 0xffffff;
    AppMethodBeat.o(128607);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    AppMethodBeat.i(128644);
    String text;
    // Touches are consumed but ignored unless the bar is compact, showing and has non-empty text.
    if (!this.inputState.isCompact() || !this.showing ||
        (text = this.inputState.describe(true)) == null ||
        text.length() == 0) {
      AppMethodBeat.o(128644);
      return true;
    }

    int eventX = (int) event.getX();
    int eventY = (int) event.getY();
    int action = event.getAction();
    // The tracker is obtained lazily and recycled in resetTouchState after up, cancel or any other
    // action.
    if (this.velocityTracker == null) {
      this.velocityTracker = VelocityTracker.obtain();
    }
    this.velocityTracker.addMovement(event);
    switch (action) {
      // Button rects are hit-tested in the order rollback, redo, clear, arrow, using the rects
      // from the last edit-mode frame; outside edit mode a press right of contentRect does
      // nothing.
      case MotionEvent.ACTION_DOWN -> {
        this.dragging = false;
        this.downX = eventX;
        this.lastTouchX = eventX;
        this.lastTouchY = eventY;
        // Stops a running fling so the finger takes over the scroll position.
        this.scroller.forceFinished(true);
        if (this.inputState.getType() == TPS_EDIT) {
          if (this.rollbackRect != null && this.rollbackRect.contains(eventX, eventY)) {
            this.touchMode = TM_EDIT_DIRTY;
            this.listenerHolder.onLayout(this.contentRect);
            // Only the two step buttons arm the long-press repeat.
            startCursorBlink();
            AppMethodBeat.o(128644);
            return true;
          }
          if (this.redoRect != null && this.redoRect.contains(eventX, eventY)) {
            this.touchMode = TM_EDIT_REDO;
            this.listenerHolder.onLayout(this.contentRect);
            startCursorBlink();
            AppMethodBeat.o(128644);
            return true;
          }
          if (this.clearRect != null && this.clearRect.contains(eventX, eventY)) {
            this.touchMode = TM_DELETE;
            this.listenerHolder.onLayout(this.contentRect);
            AppMethodBeat.o(128644);
            return true;
          }
          if (this.arrowRect != null && this.arrowRect.contains(eventX, eventY)) {
            this.touchMode = TM_ARROW;
            this.listenerHolder.onLayout(this.contentRect);
            AppMethodBeat.o(128644);
            return true;
          }
        } else if (eventX >= this.contentRect.right) {
          this.touchMode = TM_NONE;
          AppMethodBeat.o(128644);
          return true;
        }
        // Any other press in the bar starts as a potential tap or drag.
        this.touchMode = TM_DRAG;
        this.listenerHolder.onLayout(this.contentRect);
      }
      case MotionEvent.ACTION_UP -> {
        if (this.dragging) {
          // Units of 1000 give px per second, capped at maxFlingVelocity; the fling runs between
          // getMinScrollX and getLeftBound and updateScroll applies it while drawing.
          this.velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
          var velocityX = (int) this.velocityTracker.getXVelocity();
          if (Math.abs(velocityX) > this.minFlingVelocity &&
              Math.abs(eventX - this.downX) > this.minFlingDistance)
            this.scroller.fling(this.bounds.left + this.scrollOffset, 0, velocityX, 0, getMinScrollX(), getLeftBound(), 0, 0);
          else
            this.scroller.forceFinished(true);
        } else {
          // is_longpressed is read before pressTime is reset, so a step button whose press already
          // repeated does not step once more on release.
          var oldTouchMode = this.touchMode;
          this.touchMode = TM_NONE;
          var is_longpressed = this.pressTime == -1L;
          this.pressTime = 0L;
          switch (oldTouchMode) {
            case TM_DRAG -> {
              // A tap does nothing here while the owner has a gesture view and its input state is
              // enabled.
              if (this.owner.hasGestureView() && this.owner.inputState.isEnabled())
                break;
              var oldPos = this.inputState.getCursorIndex();
              // Lower bound for the cursor: 0 when the state is dirty, otherwise getWeight().
              var pos1 = this.inputState.isDirty() ? 0 : this.inputState.getWeight();
              if (this.inputState.getType() == TPS_EDIT) {
                // Character widths are summed from textRect.left until the tap is at or left of
                // the running total; with 20 px characters and localX 45 the totals are 0, 20, 40,
                // 60, so the cursor goes to index 3.
                var localX = eventX - this.textRect.left;
                var curText = 0;
                var i = 0;
                for (; i < text.length(); i++) {
                  if (localX <= curText) {
                    this.textEditor.replaceText(text, i);
                    break;
                  }
                  char c = text.charAt(i);
                  curText = (int) (curText + this.paint.measureText(String.valueOf(c)));
                }
                // A tap past the last character puts the cursor at the end.
                if (i >= text.length())
                  this.textEditor.replaceText(text, text.length());
                if (this.textEditor.isCursorBefore(pos1))
                  this.textEditor.setCursorPosition(pos1);
                int size = this.textEditor.commitCursor();
                // The trace report and endEdit happen only when the committed cursor differs from
                // the previous index; size is cast to a byte for the report.
                if (oldPos != size) {
                  var ts = ServiceLocator5.get(TraceStats.class);
                  ts.sendByte((byte) 18, (byte) 14, (byte) size);
                  this.textEditor.endEdit();
                }
              } else {
                // A tap right of contentRect only invalidates the bar.
                if (eventX >= this.contentRect.right) {
                  this.listenerHolder.onLayout(this.contentRect);
                  AppMethodBeat.o(128644);
                  return true;
                }
                // The tapped character is the first whose right edge lies beyond eventX; with
                // textStartX 10, 30 px characters and eventX 50 the edges are 40 and 70, so pos is
                // 1.
                var curText = this.textStartX;
                var i = 0;
                int pos;
                //计算第几个汉字被点到？
                while (true) {
                  if (i >= text.length()) {
                    pos = text.length();
                    this.inputState.findValue(text, pos);
                    break;
                  }
                  var ch = text.charAt(i);
                  curText = (int) (curText + this.paint.measureText(String.valueOf(ch)));
                  //如果点到该汉字
                  if (eventX < curText) {
                    this.inputState.findValue(text, i);
                    pos = i;
                    break;
                  }
                  i++;
                }

                // The index is converted to a cursor position and raised to the lower bound pos1
                // when needed.
                var pos2 = this.inputState.getOffset(pos);
                this.textEditor.setCursorPosition(pos2 < pos1 ? pos1 : pos2);

                // 状态上报
                int size = this.textEditor.commitCursor();
                if (oldPos != size) {
                  var ts = ServiceLocator5.get(TraceStats.class);
                  ts.sendByte((byte) 18, (byte) 14, (byte) size);
                }

                String label = this.inputState.getLabel();
                // The edit layout draws with the large size, so widths for its scroll offset are
                // measured at that size.
                this.paint.setTextSize(this.largeTextSize);
                var visibleWidth = getVisibleWidth();
                var localX = eventX - this.contentRect.left;
                var remainX = visibleWidth - localX;
                var textW = (int) this.paint.measureText(text) + (AppConfig3.cipherMode << 1);
                var labelW = (int) this.paint.measureText(label) + AppConfig3.cipherMode;
                var tailW = textW - labelW;
                // When the text overflows and the tap is within the label width, the offset
                // depends on what remains: visible 300, text 500, label 200 and localX 150 leave
                // 150 against a tail of 300, giving localX - labelW = -50.
                if (visibleWidth <= textW && localX <= labelW && remainX <= tailW)
                  this.scrollOffset = localX - labelW;
                else if (visibleWidth <= textW && localX <= labelW && remainX > tailW)
                  this.scrollOffset = visibleWidth - textW;
                else
                  this.scrollOffset = 0;

                // Entering edit mode changes the published height, so updateTextLayout may close
                // the candidate view before the redraw.
                setState2(TPS_EDIT);
                if (this.owner.getProvider().isCompact()) {
                  var kc = this.owner.getInputSession();
                  if (kc != null) {
                    kc.commit();
                    kc.refresh();
                  }
                }
                this.textEditor.beginEdit();
                updateTextLayout();
                requestRedraw();
                var ts = ServiceLocator5.get(TraceStats.class);
                ts.sendByte((byte) 18, (byte) 9, (byte) 2);
                this.textEditor.endEdit();
              }
              this.listenerHolder.onLayout(this.contentRect);
            }
            // Leaving edit mode goes to TPS_COMPLETE when size or height is above zero, otherwise
            // to TPS_NEW.
            case TM_ARROW -> {
              this.textEditor.endEdit();
              if (this.inputState.getSize() > TPS_NEW ||
                  this.inputState.getHeight() > TPS_NEW)
                setState2(TPS_COMPLETE);
              else
                setState2(TPS_NEW);
              updateTextLayout();
              this.textEditor.insertText(text, text.length());
              this.listenerHolder.onLayout(this.contentRect);
              requestRedraw();
              var ts = ServiceLocator5.get(TraceStats.class);
              ts.sendByte((byte) 18, (byte) 9, (byte) 4);
            }
            case TM_EDIT_DIRTY -> {
              // A short tap steps forward once; if the part after the label is narrower than the
              // hidden right part, the text scrolls so its end meets the right edge. textWidth
              // 800, visible 300, offset -100 and tail 250 give 250 < 400, so the offset becomes
              // -250.
              if (!is_longpressed && stepCursorForward()) {
                String label = this.inputState.getLabel();
                int labelLen = (label != null) ? label.length() : 0;
                int len = Math.abs(this.scrollOffset);
                int tailW = (int) (this.paint.measureText(text.substring(labelLen)) + AppConfig3.cipherMode);
                if (tailW < this.textWidth - getVisibleWidth() - len)
                  this.scrollOffset = -(this.textWidth - getVisibleWidth() - tailW);
              }
              this.listenerHolder.onLayout(this.contentRect);
            }
            case TM_EDIT_REDO -> {
              // A short tap steps back once; if the label is narrower than the current scroll, the
              // label's end is brought to the left edge, so labelW 120 with offset -200 gives
              // -120.
              if (!is_longpressed && stepCursorBack()) {
                int len = Math.abs(this.scrollOffset);
                int labelW = (int) (this.paint.measureText(this.inputState.getLabel()) + AppConfig3.cipherMode);
                if (labelW < len)
                  this.scrollOffset = -labelW;
              }
              this.listenerHolder.onLayout(this.contentRect);
            }
            case TM_DELETE -> {
              this.inputState.isLocked();
              // The delete path reports the action, resets the candidate selection to 0 and
              // republishes the bar size.
              var ts = ServiceLocator5.get(TraceStats.class);
              ts.sendByte((byte) 18, (byte) 9, (byte) 1);
              this.owner.getCandidateSource().setSelection(0);
              this.textEditor.beginEdit();
              this.textEditor.endEdit();
              updateTextLayout();
              this.listenerHolder.onLayout(this.contentRect);
              requestRedraw();
            }
          }
        }
        // Runs after both fling and tap handling, so dragging and the tracker are reset at every
        // release.
        resetTouchState();
      }
      case MotionEvent.ACTION_MOVE -> {
        if (!this.dragging) {
          // Travel is measured from the previous event, not the down point; a drag starts once it
          // is more than touchSlop and mostly horizontal.
          int dx = Math.abs(eventX - this.lastTouchX);
          int dy = Math.abs(eventY - this.lastTouchY);
          if (dx > this.touchSlop && dx > dy) {
            this.dragging = true;
            // Clearing the touch mode means the release is treated as the end of a drag, not as a
            // tap.
            this.touchMode = TM_NONE;
          }
        }
        if (this.dragging)
          scrollBy(eventX - this.lastTouchX);
      }
      case MotionEvent.ACTION_CANCEL -> {
        this.scroller.forceFinished(true);
        this.touchMode = TM_NONE;
        resetTouchState();
      }
      default -> {
        this.scroller.forceFinished(true);
        resetTouchState();
      }
    }//switch (event.getAction())
    // Stored for every action, so the next move is measured from this event.
    this.lastTouchX = eventX;
    this.lastTouchY = eventY;
    AppMethodBeat.o(128644);
    return true;
  }

  @Override
  public final void onTouchEvent2(MotionEvent event) {

  }

  @Override
  public void requestLayout() {
    // Only sets the flag; the next drawScrolled treats the text as changed and calls onResize.
    this.layoutRequested = true;
  }

  @Override
  public void run() {
    AppMethodBeat.i(128568);
    boolean fast = false;
    if (this.pendingRefresh) {
      this.pendingRefresh = false;
    } else {
      // Pending posts of this Runnable are removed first, so only one blink loop is scheduled at a
      // time.
      this.handler.removeCallbacks(this);
      if (this.inputState.getType() == TPS_EDIT && this.inputState.isCompact()) {
        this.cursorVisible ^= true;
        // Once the press is older than 600 ms, or already repeating, pressTime becomes -1 and each
        // pass steps the cursor in the direction of the held button.
        if (this.pressTime == -1L || this.pressTime > 0L && System.currentTimeMillis() - this.pressTime > 600L) {
          this.pressTime = -1L;
          if (this.touchMode == TM_EDIT_DIRTY) {
            fast = stepCursorForward();
          } else if (this.touchMode == TM_EDIT_REDO) {
            fast = stepCursorBack();
          }
        }
        int delay;
        // A successful step reschedules after 200 ms without invalidating here; otherwise the
        // cursor area, or the whole bar if there is none, is invalidated and the next pass follows
        // after 600 ms.
        if (!fast) {
          if (this.dirtyRect != null) {
            this.listenerHolder.onLayout(this.dirtyRect);
          } else {
            this.listenerHolder.onLayout(this.contentRect);
          }
          delay = STATE_UPDATE_PERIOD2;
        } else {
          delay = STATE_UPDATE_PERIOD;
        }
        // Outside compact edit mode nothing is posted, so the loop ends until drawScrolled or
        // startCursorBlink starts it again.
        this.handler.postDelayed(this, delay);
      }
    }
    AppMethodBeat.o(128568);
  }

  @Override
  public final void stop() {
    AppMethodBeat.i(128583);
    this.showing = false;
    // When compact, the bar reports leaving edit mode and then returns to TPS_NEW; the listener
    // then gets the resulting type.
    if (this.inputState.isCompact()) {
      if (this.inputState.getType() == TPS_EDIT) {
        var ts = ServiceLocator5.get(TraceStats.class);
        ts.sendByte((byte) 18, (byte) 9, (byte) 4);
      }
      setState2(TPS_NEW);
    }
    this.listenerHolder.onKey(this.inputState.getType());
    AppMethodBeat.o(128583);
  }

  @Override
  public final void reset() {
    AppMethodBeat.i(128575);
    this.listenerHolder.onLayout(this.contentRect);
    AppMethodBeat.o(128575);
  }

  @Override
  public boolean leaveEditState() {
    AppMethodBeat.i(128699);
    if (this.inputState.getType() == TPS_EDIT && this.inputState.isCompact()) {
      this.inputState.setType(TPS_NEW);
      String text = this.inputState.describe(true);
      this.textEditor.insertText(text, text.length());
      AppMethodBeat.o(128699);
      return true;
    }
    AppMethodBeat.o(128699);
    return false;
  }

  @Override
  public final void pause() {
    AppMethodBeat.i(128580);
    this.showing = false;
    if (this.inputState.isCompact())
      setState2(TPS_NEW);

    this.listenerHolder.onDismiss();
    AppMethodBeat.o(128580);
  }

  @Override
  public void release() {
    AppMethodBeat.i(128590);
    pause();
    this.listenerHolder.setTarget(null);
    this.bitmaps = null;
    this.ninePatches = null;
    AppMethodBeat.o(128590);
  }

  @Override
  public final boolean stepCursorForward() {
    AppMethodBeat.i(128594);
    boolean result = this.textEditor.stepCursorForward(this);
    AppMethodBeat.o(128594);
    return result;
  }

  @Override
  public final boolean stepCursorBack() {
    AppMethodBeat.i(128591);
    boolean result = this.textEditor.stepCursorBack(this);
    AppMethodBeat.o(128591);
    return result;
  }

  @Override
  public final void setState(byte type) {
    AppMethodBeat.i(128598);
    setState2(type);
    AppMethodBeat.o(128598);
  }

  /**
   * Moves the text by offset px and clamps it to the scroll range; with left 0, offset -50, a
   * delta of -300 and minimum -200, the new offset is -200.
   */
  public final void scrollBy(int offset) {
    AppMethodBeat.i(128610);
    int newScrollPos = this.bounds.left + this.scrollOffset + offset;
    int minScrollPos = getMinScrollX();
    int maxScrollPos = getLeftBound();
    if (newScrollPos < minScrollPos)
      newScrollPos = minScrollPos;
    else if (newScrollPos > maxScrollPos)
      newScrollPos = maxScrollPos;
    this.scrollOffset = newScrollPos - this.bounds.left;
    this.listenerHolder.onLayout(this.contentRect);
    AppMethodBeat.o(128610);
  }

  @Override
  public final void show(boolean show) {
    AppMethodBeat.i(128586);
    if (!this.initialized)
      init();
    this.showing = true;
    this.listenerHolder.onShow();
    updateTextLayout();
    this.listenerHolder.onLayout(this.contentRect);
    AppMethodBeat.o(128586);
  }

  /**
   * 此函数主要设置params
   * @param keys 主题资源
   * @param baseTextSize 基础字号
   * @param foreColor 前景色
   * @param fg 光标前已输入部分的文字颜色
   */
  @Override
  public void bindData(CandidateRegion keys, int baseTextSize, int foreColor, int fg) {
    AppMethodBeat.i(128605);
    // A null region leaves every field as it was.
    if (keys == null) {
      AppMethodBeat.o(128605);
      return;
    }
    this.inputState.setActive(true);
    this.foregroundColor = foreColor;
    this.textColor = fg;
    var intl = DeviceLevel.getCurrentInputMode() > 1
            && DeviceLevel.getCurrentPanel().hasAnyFlag(256);
    this.themeSpec = keys.stateHandler.getStyle().candidateSpec;
    // Sizes are taken only when the style resolves; base 40 gives large 48, and with bitmaps[3] 12
    // px high and cipherMode 10 the line height is 48 + 12 + 30 = 90.
    if (DataBox.styleOf(this.themeSpec) != null) {
      this.baseTextSize = baseTextSize;
      this.largeTextSize = (int) (this.baseTextSize * 1.2f);
      this.textSize = this.baseTextSize;
      this.lineHeight = this.baseTextSize + (AppConfig3.cipherMode << 1);
      if (this.bitmaps[3] != null)
        this.lineHeight = this.largeTextSize + this.bitmaps[3].getHeight() + AppConfig3.cipherMode * 3;
      if (intl) {
        this.themeColor = ColorResolver2.computeFloatColor();
        // In the mode tested above the highlight is the foreground RGB at alpha 0x80; otherwise it
        // comes from the current skin's float or candidate style, with a fixed fallback.
        this.highlightColor = 0x80000000 | foreColor & 0xffffff;
        if (ImeSettings2.nightMode)
          this.highlightColor = GraphicsLibrary.changeToNightMode(this.highlightColor);
      } else {
        var provider = CandidateHolderProvider.getInstance();
        if (provider != null && provider.getCurrentSkin() != null) {
          var floatSpec = CandidateHolderProvider.getInstance().getCurrentSkin().stateHandler.getStyle().floatSpec;
          var param = DataBox.styleOf(floatSpec == null
                  ? CandidateHolderProvider.getInstance().getCurrentSkin().stateHandler.getStyle().candidateSpec
                  : floatSpec);
          if (param != null)
            this.highlightColor = param.color;
          else
            this.highlightColor = -14581287;
        } else {
          this.highlightColor = -14581287;
        }
        if (ImeSettings2.nightMode)
          this.highlightColor = GraphicsLibrary.changeToNightMode(this.highlightColor);
      }
      this.paint.setTextSize(this.textSize);
    }

    // Runs after themeColor may have been set above, so gradient and tag colors follow it.
    updateColors();
    this.tagColor = this.themeColor;
    this.backgroundColor = 0;
    this.underlineColor = this.textEditor.mixColors(this.tagColor, foreColor);
    this.iconColor = foreColor;
    // The published size is reset until updateTextLayout runs again.
    ImeGlobal.screenPaddingTop = 0;
    ImeGlobal.screenPaddingBottom = 0;
    this.gradientWidth = dpToPx(AppConfig3.getApplication(), 17.0f);
    // The shift binds after the addition, so this is half the sum of left and right padding.
    this.textPaddingLeft = keys.stateHandler.getStyle().paddingLeft + keys.stateHandler.getStyle().paddingRight >> 1;
    this.halfPadding = AppConfig3.cipherMode >> 1;
    // Cleared so that getEdgeGradient rebuilds the gradients with the new colors.
    this.edgeGradients = null;
    AppMethodBeat.o(128605);
  }

  public final void resetTouchState() {
    AppMethodBeat.i(128612);
    this.dragging = false;
    if (this.velocityTracker != null) {
      this.velocityTracker.recycle();
      this.velocityTracker = null;
    }
    AppMethodBeat.o(128612);
  }

  public final int getCandidateOffset() {
    AppMethodBeat.i(128658);
    // Number of line heights in the published height: 0 gives no offset, 1 gives 29 scaled (58 at
    // 2.0), 2 or more gives 41 scaled; lineHeight must already be set by bindData.
    int idx = ImeGlobal.screenPaddingTop / this.lineHeight;
    if (idx > 0) {
      int h = idx == 1 ? 29 : 41;
      int offset = (int)(AppConfig3.getTextSize() * h);
      AppMethodBeat.o(128658);
      return offset;
    }
    AppMethodBeat.o(128658);
    return 0;
  }

  @Override
  public void setContentRect(Rect bounds) {
    // The cached gradients depend on the bounds and are rebuilt on next use.
    this.bounds = bounds;
    this.edgeGradients = null;
  }

  /**
   * Builds four gradients on first use: 0 and 1 fade horizontally over gradientWidth at the left
   * and right bounds, while 2 and 3 fade diagonally over a wider span at the left edge and at the
   * right end of the visible width.
   */
  public final LinearGradient getEdgeGradient(byte sideIdx) {
    AppMethodBeat.i(128692);
    if (edgeGradients == null) {
      updateColors();
      // gradientWidth 34 gives 34 × 1.1428572 / 0.71428573 ≈ 54.4, so 54.
      int fadeWidth = (int)(this.gradientWidth * 1.1428572f / 0.71428573f);
      int visibleWidth = getVisibleWidth();
      edgeGradients = new LinearGradient[4];
      this.edgeGradients[0] = new LinearGradient(this.bounds.left, 0.0f, this.bounds.left + this.gradientWidth, 0.0f, new int[]{this.gradientStartColor, this.gradientEndColor}, null, Shader.TileMode.CLAMP);
      this.edgeGradients[1] = new LinearGradient(this.bounds.right - this.gradientWidth, 0.0f, this.bounds.right, 0.0f, new int[]{this.gradientEndColor, this.gradientStartColor}, null, Shader.TileMode.CLAMP);
      this.edgeGradients[2] = new LinearGradient(this.bounds.left, this.bounds.top, this.bounds.left + fadeWidth, this.bounds.bottom, new int[]{this.gradientStartColor, this.gradientEndColor}, null, Shader.TileMode.MIRROR);
      this.edgeGradients[3] = new LinearGradient(this.bounds.left + visibleWidth - fadeWidth, this.bounds.top, this.bounds.left + visibleWidth, this.bounds.bottom, new int[]{this.gradientEndColor, this.gradientStartColor}, null, Shader.TileMode.MIRROR);
      this.paint.getShader();
    }
    LinearGradient gradient = this.edgeGradients[sideIdx];
    AppMethodBeat.o(128692);
    return gradient;
  }

  /**
   * The listener hears only real changes; setting the current state again does nothing.
   */
  public final void setState2(byte state2) {
    AppMethodBeat.i(128650);
    if (this.inputState.getType() != state2) {
      this.inputState.setType(state2);
      this.listenerHolder.onKey(state2);
    }
    AppMethodBeat.o(128650);
  }

  public final void drawComposingText(Canvas canvas, String text, int screenPaddingBottom, int scrollOffset, boolean requestLayout) {
    AppMethodBeat.i(128675);
    // With foregroundColor 0 nothing is drawn and onMove is not sent.
    if (foregroundColor == 0) {
      AppMethodBeat.o(128675);
      return;
    }

    // getHeight() is the cursor split index; the text before it is drawn in textColor and the rest
    // in foregroundColor.
    int cursor = inputState.getHeight();
    String pre = text.substring(0, cursor);
    String post = text.substring(cursor);
    var termEntries = inputState.getItems();
    // For text wider than the bar the offset is recomputed from half the bar width: with bar 400
    // and text 600, pre 150 gives 200 (showing the start), pre 300 with post 300 gives 100, and
    // pre 450 with post 150 gives 0 (showing the end).
    if (requestLayout) {
      int inputWidth = bounds.width();
      if (screenPaddingBottom > inputWidth) {
        int preWidth = (int) paint.measureText(pre) + AppConfig3.cipherMode;
        int postWidth = screenPaddingBottom - preWidth;
        int halfWidth = inputWidth >> 1;
        if (preWidth < halfWidth)
          scrollOffset = screenPaddingBottom - inputWidth;
        else if (postWidth >= halfWidth)
          scrollOffset = postWidth - halfWidth;
        else
          scrollOffset = 0;
      } else {
        scrollOffset = 0;
      }
    }
    textRect.set(contentRect);
    textRect.right += scrollOffset;

    //icon相关
    if (inputState.isCompact() && iconColor != 0) {
      int x = textRect.right - getTrailWidth();
      int y = this.textRect.top - getBitmapInset() + AppConfig3.cipherMode;
      paint.setColor(iconColor);
      var cacheAlpha = paint.getAlpha();
      if (touchMode == TM_DRAG)
        paint.setAlpha(0x7f);
      canvas.drawBitmap(bitmaps[5], x, y, paint);
      if (touchMode == TM_DRAG)
        paint.setAlpha(cacheAlpha);

    }
    // Text is laid out right to left: it starts at the shifted right edge minus the total width
    // plus the left padding.
    int compositingTopX = textRect.right - screenPaddingBottom + textPaddingLeft;
    Paint.FontMetricsInt fm = this.paint.getFontMetricsInt();
    // The baseline sits between the top and the underline tile height, so underlines stay inside
    // the bar.
    int baseline = CandidateBar2.computeBaseline(fm, textRect.top, textRect.bottom - bitmaps[4].getHeight(), 16, false);
    // Stored so that a tap outside edit mode can hit-test characters from this x.
    textStartX = compositingTopX;
    paint.setColor(textColor);
    canvas.drawText(pre, compositingTopX, baseline, paint);
    compositingTopX = (int) (compositingTopX + this.paint.measureText(pre));
    paint.setColor(foregroundColor);

    int preEndIdx = pre.length();
    int compEndIdx = preEndIdx + post.length();
    //draw compositing RT Font
    if (termEntries == null || termEntries.length == 0)
      canvas.drawText(post, compositingTopX, baseline, paint);
    else
      drawSpans(text, preEndIdx, compEndIdx, compositingTopX, baseline, canvas, termEntries, 0);
    //draw LeadingEdgeEffect if need
    if (textRect.right - screenPaddingBottom < bounds.left) {
      LinearGradient grad = getEdgeGradient((byte) 0);
      paint.setShader(grad);
      canvas.drawRect(bounds.left, bounds.top, bounds.left + gradientWidth, bounds.bottom, paint);
      paint.setShader(null);
    }
    if (textRect.right > bounds.right) {
      LinearGradient grad = getEdgeGradient((byte) 1);
      paint.setShader(grad);
      canvas.drawRect(bounds.right - gradientWidth, bounds.top, bounds.right, bounds.bottom, paint);
      paint.setShader(null);
    }
    // Reports the offset actually used to the listener.
    this.listenerHolder.onMove(scrollOffset, 0);
    AppMethodBeat.o(128675);
  }

  @Override
  public void setListener(ViewEventListener ec) {
    AppMethodBeat.i(128613);
    this.listenerHolder.setTarget(ec);
    AppMethodBeat.o(128613);
  }

  @Override
  public void setLeftRect(Rect bar) {
    this.contentRect = bar;
  }

  @Override
  public void setMaxWidth(int w) {
    this.maxWidth = w;
  }

  @Override
  public final void drawScrolled(Canvas canvas, int scrollOffset) {
    AppMethodBeat.i(128618);
    var text = this.inputState.describe(true);
    // Empty text resets the state, forgets the previous frame and reports a zero size.
    if (TextUtils.isEmpty(text)) {
      setState2(TPS_NEW);
      setLastTexts(null, null);
      this.listenerHolder.onResize(0, 0);
      AppMethodBeat.o(128618);
      return;
    }
    if (!this.showing) {
      AppMethodBeat.o(128618);
      return;
    }

    this.inputState.setActive(false);
    // A compact bar whose trailing icon was never loaded is reset instead of drawn.
    if (this.inputState.isCompact() && this.bitmaps[5] == null) {
      setState2(TPS_NEW);
      setLastTexts(null, null);
      AppMethodBeat.o(128618);
      return;
    }
    if (this.lastText == null) {
      this.textChanged = text != null;
    } else {
      this.textChanged = !this.lastText.equals(text);
    }
    this.paint.setAntiAlias(true);
    this.paint.setColor(this.foregroundColor);
    this.paint.setTextAlign(Paint.Align.LEFT);
    this.paint.setTypeface(PunctuationTypeface.getInstance().getTypeface());
    // Width reported to onResize: measured text plus padding and half of cipherMode, plus the
    // trailing icon when compact with a non-zero icon color.
    var wl = (int) (this.paint.measureText(text) + this.textPaddingLeft + this.halfPadding);
    if (this.inputState.isCompact() && this.iconColor != 0)
      wl += getTrailWidth();
    var cursor = this.inputState.getHeight();
    String rollbackText = text == null ? null : text.substring(0, cursor);
    // In TPS_COMPLETE a changed text whose part before the cursor is unchanged falls back to
    // TPS_NEW; "abc" becoming "abd" with cursor 2 keeps "ab" and so resets.
    if (this.inputState.getType() == TPS_COMPLETE && this.textChanged) {
      if (this.lastRollbackText == null ? rollbackText == null : this.lastRollbackText.equals(rollbackText))
        setState2(TPS_NEW);
    }
    this.textChanged = this.textChanged || this.layoutRequested;
    // The listener is resized only when the text or the state changed since the last frame.
    if (this.textChanged || this.lastState != this.inputState.getType())
      this.listenerHolder.onResize(wl, this.contentRect.height());
    // Cleared every frame, so a delete target exists only while the edit layout redraws it.
    this.clearRect = null;
    canvas.save();
    canvas.clipRect(this.contentRect);
    if (this.inputState.isCompact() && this.inputState.getType() == TPS_EDIT) {
      drawEditableText(canvas, text);
    } else if (this.inputState.isCompact() && this.inputState.getType() == TPS_COMPLETE) {
      drawComposingText(canvas, text, wl, scrollOffset, this.textChanged);
    } else {
      drawNormalText(canvas, text, wl, scrollOffset, this.textChanged);
    }
    canvas.restore();
    // Also clears layoutRequested and stores the state for the next comparison.
    setLastTexts(text, rollbackText);
    // Starts the blink loop when no button press is pending.
    if (this.inputState.getType() == TPS_EDIT &&
            this.inputState.isCompact() && this.pressTime == 0L) {
      this.handler.postDelayed(this, 600L);
    }
    AppMethodBeat.o(128618);
  }

  public final void drawRollbackButtons(Canvas canvas, String text) {
    AppMethodBeat.i(128686);
    // Only compact edit mode draws the buttons; the rects are created once and then updated in
    // place each frame.
    if (this.inputState.getType() == TPS_EDIT && this.inputState.isCompact()) {
      int handleWidth = getHandleWidth();
      int buttonHeight = getCandidateOffset();
      int halfHandle = handleWidth >> 1;
      if (this.rightArrowRect == null) {
        // Touch rects span the full height, drawn rects are buttonHeight tall and centered; with
        // right 1000, arrow width 60, handle 123 and cipherMode 10, the forward button spans
        // 869..930 and the back button 807..869.
        this.rightArrowRect = new Rect(this.contentRect.right - this.arrowRect.width() - halfHandle - AppConfig3.cipherMode,
                this.contentRect.top + (this.contentRect.height() - buttonHeight >> 1),
                this.contentRect.right - this.arrowRect.width() - AppConfig3.cipherMode,
                this.contentRect.top + (this.contentRect.height() + buttonHeight >> 1));
        this.leftArrowRect = new Rect(this.contentRect.right - this.arrowRect.width() - handleWidth - AppConfig3.cipherMode,
                this.contentRect.top + (this.contentRect.height() - buttonHeight >> 1),
                this.contentRect.right - this.arrowRect.width() - halfHandle - AppConfig3.cipherMode,
                this.contentRect.top + (this.contentRect.height() + buttonHeight >> 1));
        this.rollbackRect = new Rect(this.contentRect.right - this.arrowRect.width() - halfHandle - AppConfig3.cipherMode,
                this.contentRect.top, this.contentRect.right - this.arrowRect.width(), this.contentRect.bottom);
        this.redoRect = new Rect(this.contentRect.right - this.arrowRect.width() - handleWidth - AppConfig3.cipherMode * 2,
                this.contentRect.top, this.contentRect.right - this.arrowRect.width() - halfHandle - AppConfig3.cipherMode,
                this.contentRect.bottom);
      } else {
        this.rightArrowRect.set(this.contentRect.right - this.arrowRect.width() - halfHandle - AppConfig3.cipherMode,
                this.contentRect.top + (this.contentRect.height() - buttonHeight >> 1),
                this.contentRect.right - this.arrowRect.width() - AppConfig3.cipherMode,
                this.contentRect.top + (this.contentRect.height() + buttonHeight >> 1));
        this.leftArrowRect.set(this.contentRect.right - this.arrowRect.width() - handleWidth - AppConfig3.cipherMode,
                this.contentRect.top + (this.contentRect.height() - buttonHeight >> 1),
                this.contentRect.right - this.arrowRect.width() - halfHandle - AppConfig3.cipherMode,
                this.contentRect.top + (this.contentRect.height() + buttonHeight >> 1));
        this.rollbackRect.set(this.contentRect.right - this.arrowRect.width() - halfHandle - AppConfig3.cipherMode,
                this.contentRect.top, this.contentRect.right - this.arrowRect.width(), this.contentRect.bottom);
        this.redoRect.set(this.contentRect.right - this.arrowRect.width() - handleWidth - AppConfig3.cipherMode * 2,
                this.contentRect.top, this.contentRect.right - this.arrowRect.width() - halfHandle - AppConfig3.cipherMode,
                this.contentRect.bottom);
      }
      int cacheAlpha = this.paint.getAlpha();
      this.paint.setColor(this.foregroundColor);
      // Each pressed background is drawn over both buttons but clipped to one of them, so the two
      // halves form one shape.
      Rect buttonsRect = new Rect(this.leftArrowRect);
      buttonsRect.right = this.rightArrowRect.right;
      canvas.save();
      canvas.clipRect(this.leftArrowRect);
      if (this.touchMode == TM_EDIT_REDO) {
        this.paint.setAlpha(76);
        this.ninePatches[2].draw(canvas, buttonsRect, this.paint);
      }
      canvas.restore();
      canvas.save();
      canvas.clipRect(this.rightArrowRect);
      if (this.touchMode == TM_EDIT_DIRTY) {
        this.paint.setAlpha(76);
        this.ninePatches[1].draw(canvas, buttonsRect, this.paint);
      }
      canvas.restore();
      int fullAlpha;
      // Icons are dimmer when ImeSettings2.nightMode is set.
      if (ImeSettings2.nightMode) {
        fullAlpha = 127;
      } else {
        fullAlpha = 255;
      }
      this.paint.setAlpha(fullAlpha);
      if (this.touchMode == TM_EDIT_DIRTY) {
        this.paint.setColor(this.highlightColor);
      } else {
        this.paint.setColor(this.foregroundColor);
      }
      int length = text.length();
      // The forward arrow is dimmed to alpha 128 when the end of the text is already the last
      // position.
      this.inputState.findValue(text, length);
      int endOffset = this.inputState.getOffset(length);
      //已到末尾时箭头变暗
      if (this.inputState.isLastPosition(endOffset)) {
        this.paint.setAlpha(128);
      }
      canvas.drawBitmap(this.bitmaps[2], this.rightArrowRect.centerX() - (this.bitmaps[2].getWidth() >> 1),
              this.rightArrowRect.centerY() - (this.bitmaps[2].getHeight() >> 1), this.paint);
      this.paint.setAlpha(fullAlpha);
      if (this.touchMode == TM_EDIT_REDO) {
        this.paint.setColor(this.highlightColor);
      } else {
        this.paint.setColor(this.foregroundColor);
      }
      // The back arrow uses the same lower bound as a tap (0 when dirty, otherwise the weight) and
      // is dimmed at the first position.
      int minPos = this.inputState.isDirty() ? 0 : this.inputState.getWeight();
      //已到开头时箭头变暗
      if (this.inputState.isFirstPosition(minPos)) {
        this.paint.setAlpha(128);
      }
      canvas.drawBitmap(this.bitmaps[1], this.leftArrowRect.centerX() - (this.bitmaps[1].getWidth() >> 1),
              this.leftArrowRect.centerY() - (this.bitmaps[1].getHeight() >> 1), this.paint);
      // Only alpha is restored; the paint keeps the last color set here.
      this.paint.setAlpha(cacheAlpha);
    }
    AppMethodBeat.o(128686);
  }

  public final void setLastTexts(String s, String lastS2) {
    AppMethodBeat.i(128619);
    this.lastText = s;
    this.lastRollbackText = lastS2;
    this.lastState = this.inputState.getType();
    this.layoutRequested = false;
    AppMethodBeat.o(128619);
  }

  public final void updateScroll() {
    AppMethodBeat.i(128668);
    // Called from drawEditableText; each frame advances the Scroller and applies the change
    // through scrollBy, whose clamping and invalidation keep frames coming until the fling ends.
    if (this.scroller.isFinished() || !this.scroller.computeScrollOffset()) {
      AppMethodBeat.o(128668);
      return;
    }
    // The Scroller tracks bounds.left plus the offset, the same value the fling started from.
    var delta = this.scroller.getCurrX() - this.bounds.left - this.scrollOffset;
    if (delta != 0)
      scrollBy(delta);
    AppMethodBeat.o(128668);
  }

  public final void drawEditableText(Canvas canvas, String text) {
    AppMethodBeat.i(128671);
    this.textRect.set(contentRect);
    // Measured at the large size set by updateTextLayout; getMinScrollX uses this width.
    this.textWidth = (int) (this.paint.measureText(text) + (AppConfig3.cipherMode << 1));
    var visibleWidth = getVisibleWidth();
    if (this.textWidth > visibleWidth)
      this.textFits = false;
    else
      this.textFits = true;
    if (this.inputState.isCompact()) {
      paint.setColor(this.foregroundColor);
      var cacheAlpha = this.paint.getAlpha();
      if (this.touchMode == TM_ARROW) {
        this.paint.setAlpha(127);
        canvas.drawRect(new Rect(this.textRect.right - AppConfig3.cipherMode - this.bitmaps[0].getWidth() * 3 / 2, this.textRect.top,
                this.textRect.right - AppConfig3.cipherMode, this.textRect.bottom), this.paint);
        this.paint.setAlpha(cacheAlpha);
      }
      // The arrow icon's left edge also starts arrowRect, which drawRollbackButtons needs before
      // building the step buttons.
      int pos = this.textRect.right - this.bitmaps[0].getWidth() * 5 / 4 - AppConfig3.cipherMode;
      int ty = this.textRect.top + (this.textRect.height() - this.bitmaps[0].getHeight() >> 1);
      canvas.drawBitmap(this.bitmaps[0], pos, ty, this.paint);
      if (this.touchMode == TM_ARROW)
        this.paint.setAlpha(cacheAlpha);
      if (this.arrowRect == null)
        this.arrowRect = new Rect(pos, this.textRect.top, this.textRect.right, this.textRect.bottom);
      else
        this.arrowRect.set(pos, this.textRect.top, this.textRect.right, this.textRect.bottom);
      drawRollbackButtons(canvas, text);
    }

    // Scrolling is applied before scrollOffset is read below.
    updateScroll();
    if (this.foregroundColor == 0) {
      AppMethodBeat.o(128671);
      return;
    }

    // The text splits at three indices: before the composing segment at getExtent(), the segment
    // of getCount() characters, a shadowed part up to the cursor split getHeight(), and the rest.
    int lstart = this.inputState.getExtent();
    int llen = this.inputState.getCount();
    int driftRange = this.inputState.getHeight();

    var rollbackText = text.substring(0, driftRange);
    text.substring(driftRange);
    var tag = this.inputState.getLabel();
    // When the text before the cursor changed and the text overflows, it is scrolled around the
    // middle: bar 600 (half 300), wl 200 gives 0, wl 700 with wr 200 gives visibleWidth -
    // textWidth, and wl 400 with wr 500 gives -100.
    if (rollbackText != null && !rollbackText.equals(this.lastRollbackText)) {
      int inputWidth = this.bounds.width();
      if (!this.textFits) {
        var wl = (int) (this.paint.measureText(rollbackText) + AppConfig3.cipherMode);
        var wr = this.textWidth - wl;
        var wm = inputWidth >> 1;
        if (wl < wm)
          this.scrollOffset = 0;
        else if (wr < wm)
          this.scrollOffset = visibleWidth - this.textWidth;
        else
          this.scrollOffset = wm - wl;
      }
    } else if (this.textChanged && this.touchMode == TM_NONE) {
      if (!this.textFits) {
        var wl = (int) (this.paint.measureText(tag) + AppConfig3.cipherMode);
        var wr = this.textWidth - wl;
        if (wl < visibleWidth)
          this.scrollOffset = 0;
        else if (wr < visibleWidth)
          this.scrollOffset = visibleWidth - this.textWidth;
      } else {
        this.scrollOffset = 0;
      }
    }
    if (this.inputState.isCompact() && this.inputState.getType() == TPS_EDIT) {
      // In compact edit mode the right edge becomes textWidth - cipherMode, which the trailing
      // fade test below compares with.
      this.textRect.right = this.textWidth - AppConfig3.cipherMode;
    }
    this.textRect.left += AppConfig3.cipherMode;
    this.paint.setAntiAlias(true);
    this.paint.setColor(this.foregroundColor);
    this.paint.setTextAlign(Paint.Align.LEFT);
    this.clearRect = null;

    visibleWidth = getVisibleWidth();
    this.textRect.left += this.scrollOffset;
    canvas.save();
    // Text is clipped to the visible width, so it never draws under the buttons.
    canvas.clipRect(this.bounds.left, this.bounds.top, this.bounds.left + visibleWidth, this.bounds.bottom);
    var x = this.textRect.left;
    int baseline = CandidateBar2.computeBaseline(this.paint.getFontMetricsInt(), this.textRect.top + this.bitmaps[3].getHeight(), this.textRect.bottom - this.bitmaps[4].getHeight(), 16, false);
    var wl2 = (int) (this.gradientWidth * 1.1428572f / 0.71428573f);

    SettingsItem[] terms = this.inputState.getItems();

    this.clearRect = null;
    var pre = text.substring(0, lstart);
    if (pre != null && pre.length() > 0) {
      this.paint.setColor(this.textColor);
      canvas.drawText(pre, x, baseline, this.paint);
      x = (int) (x + this.paint.measureText(pre));
    }
    int composeEnd = llen + lstart;
    var txt = text.substring(lstart, composeEnd);
    if (txt != null && txt.length() > 0) {
      var oldTxtAlpha = this.paint.getAlpha();
      if (ImeSettings2.nightMode)
        paint.setAlpha(0x7f);
      int wl = (int) this.paint.measureText(txt);
      // clearRect is the composing segment's hit area, used for TM_DELETE on the next press.
      this.clearRect = new Rect(x, this.textRect.top, x + wl, this.textRect.bottom);
      // A leading apostrophe is drawn with a shadow outside the background, and the rest of the
      // segment is drawn with background and marker.
      if (txt.length() > 1 && txt.charAt(0) == '\'') {
        int trailW = (int) this.paint.measureText(String.valueOf('\''));
        this.clearRect.left += trailW;
        this.ninePatches[0].draw(canvas, this.clearRect);
        this.clearRect.left -= trailW;
        drawTextWithShadow(canvas, String.valueOf('\''), x, this.textRect.top, baseline);
        this.paint.setColor(this.foregroundColor);
        x += trailW;
        wl -= trailW;
        txt = txt.substring(1);
      } else {
        this.ninePatches[0].draw(canvas, this.clearRect);
      }
      this.paint.setColor(this.tagColor);
      // bitmaps[3] is centered above the segment in the tag color.
      canvas.drawBitmap(this.bitmaps[3], (wl - this.bitmaps[3].getWidth() >> 1) + x, this.textRect.top + AppConfig3.cipherMode, this.paint);
      canvas.drawText(txt, x, baseline, this.paint);
      this.paint.setColor(this.foregroundColor);
      x += wl;
      if (ImeSettings2.nightMode)
        paint.setAlpha(oldTxtAlpha);
    }
    // Characters between the segment end and the cursor split are drawn with a shadow.
    if (driftRange > composeEnd) {
      x += drawTextWithShadow(canvas, text.substring(composeEnd, driftRange), x, this.textRect.top, baseline);
      this.paint.setColor(this.foregroundColor);
    }
    var post = text.substring(driftRange);
    if (post.length() > 0) {
      if (terms != null && terms.length != 0) {
        drawSpans(text, driftRange, driftRange + post.length(), x, baseline, canvas, terms, 0);
      } else {
        canvas.drawText(post, x, baseline, this.paint);
      }
    }
    // The left fade appears only when the text is scrolled and starts at or left of the bounds.
    if (this.scrollOffset < 0 && this.textRect.left <= this.bounds.left - AppConfig3.cipherMode) {
      var lg = getEdgeGradient((byte) 2);
      this.paint.setShader(lg);
      canvas.drawRect(this.bounds.left, this.textRect.top, this.bounds.left + wl2, this.textRect.bottom, this.paint);
      this.paint.setShader(null);
    }
    if (this.textWidth > Math.abs(this.scrollOffset) + visibleWidth && this.textRect.right >= Math.abs(this.scrollOffset) + visibleWidth + AppConfig3.cipherMode) {
      var lg = getEdgeGradient((byte) 3);
      this.paint.setShader(lg);
      canvas.drawRect(this.bounds.left + visibleWidth - wl2, this.textRect.top, this.bounds.left + visibleWidth, this.textRect.bottom, this.paint);
      this.paint.setShader(null);
    }
    // The cursor sits after the label, measured from the scrolled left edge.
    drawCursorLine(canvas, this.textRect.left + (int) this.paint.measureText(tag), (this.lineHeight + this.bitmaps[3].getHeight() - this.textSize >> 1) - AppConfig3.cipherMode, this.paint);
    canvas.restore();
    AppMethodBeat.o(128671);
  }

  public final void drawNormalText(Canvas canvas, String text, int screenPaddingBottom, int scrollOffset, boolean requestLayout) {
    AppMethodBeat.i(128680);
    if (foregroundColor == 0) {
      AppMethodBeat.o(128680);
      return;
    }

    // Same layout as drawComposingText, but scrollOffset is used as passed without recentering,
    // and onMove is not sent.
    int cursor = inputState.getHeight();
    String pre = text.substring(0, cursor);
    String post = text.substring(cursor);
    var termEntries = inputState.getItems();
    textRect.set(contentRect);
    textRect.right += scrollOffset;

    //icon相关
    if (!(this.owner.hasGestureView() && this.owner.inputState.isEnabled())
            && inputState.isCompact() &&
            iconColor != 0) {
      int x = textRect.right - getTrailWidth();
      int y = textRect.top - getBitmapInset() + AppConfig3.cipherMode;
      paint.setColor(iconColor);
      var cacheAlpha = this.paint.getAlpha();
      if (touchMode == TM_DRAG)
        paint.setAlpha(0x7f);
      canvas.drawBitmap(bitmaps[5], x, y, paint);
      if (touchMode == TM_DRAG)
        paint.setAlpha(cacheAlpha);
    }
    int preTopX = textRect.right - screenPaddingBottom + textPaddingLeft;
    var fm = paint.getFontMetricsInt();
    int baseline = CandidateBar2.computeBaseline(fm, textRect.top, textRect.bottom - bitmaps[4].getHeight(), 16, false);
    textStartX = preTopX;
    paint.setColor(textColor);
    canvas.drawText(pre, preTopX, baseline, paint);
    preTopX = (int) (preTopX + paint.measureText(pre));
    paint.setColor(foregroundColor);
    var preEndIdx = pre.length();
    var compEndIdx = preEndIdx + post.length();
    //draw compositing RT Font
    if (termEntries == null || termEntries.length == 0) {
      canvas.drawText(post, preTopX, baseline, paint);
    } else
      drawSpans(text, preEndIdx, compEndIdx, preTopX, baseline, canvas, termEntries, 0);
    //draw LeadingEdgeEffect if need
    if (textRect.right - screenPaddingBottom < bounds.left) {
      // The previous shader is put back rather than cleared.
      Shader holder = paint.getShader();
      LinearGradient grad = getEdgeGradient((byte) 0);
      paint.setShader(grad);
      canvas.drawRect(bounds.left, bounds.top, bounds.left + gradientWidth, bounds.bottom, paint);
      paint.setShader(holder);
    }
    //draw trailingEdgeEffect if need
    if (textRect.right > bounds.right) {
      Shader holder = paint.getShader();
      var grad = getEdgeGradient((byte) 1);
      paint.setShader(grad);
      canvas.drawRect(bounds.right - gradientWidth, bounds.top, bounds.right, bounds.bottom, paint);
      paint.setShader(holder);
    }
    AppMethodBeat.o(128680);
  }

  public final int drawSpans(String text, int termStartIdx, int endIdx, int startX, int baseline, Canvas canvas, SettingsItem[] termEntries, int offset) {
    AppMethodBeat.i(128687);
    int lft = termStartIdx;
    // Entries are taken in array order; each overlapping [termStartIdx, endIdx) after subtracting
    // offset draws the gap before it plain and its overlap underlined. For range 2..10 and an
    // entry at 4 of length 3 this draws 2..4 plain, 4..7 underlined and 7..10 plain.
    for (int i = 0; i < termEntries.length; i++) {
      if (termEntries[i] == null)
        continue;
      var termStart = termEntries[i].start - offset;
      if (termEntries[i] == null || termStart + termEntries[i].length <= termStartIdx || termStart >= endIdx)
        continue;
      // An entry starting before the current position contributes only its part after that
      // position.
      if (lft < termStart) {
        var tmp = text.substring(lft, termStart);
        canvas.drawText(tmp, startX, baseline, paint);
        startX = (int) (startX + paint.measureText(tmp));
        lft = termStart;
      }
      var rt = Math.min(endIdx, termStart + termEntries[i].length);
      if (lft < rt) {
        var tm = text.substring(lft, rt);
        canvas.drawText(tm, startX, baseline, paint);
        drawTiledUnderline(canvas, paint, startX, baseline, tm);
        startX += (int) paint.measureText(tm);
        lft = rt;
      }
    }

    if (lft < endIdx)
      canvas.drawText(text.substring(lft, endIdx), startX, baseline, paint);
    AppMethodBeat.o(128687);
    // Returns the x after the last underlined piece; the plain tail is not counted.
    return startX;
  }

  /**
   *@param canvas 画布
   *@param paint 画笔
   *@param x 起始位置
   *@param baseline 文字基线
   *@param str text
   *
   * */
  public final void drawTiledUnderline(Canvas canvas, Paint paint, int x, int baseline, String str) {
    AppMethodBeat.i(128688);
    if (canvas == null || paint == null || str == null || str.length() <= 0 || bitmaps[4] == null) {
      AppMethodBeat.o(128688);
      return;
    }
    int cacheColor = paint.getColor();
    paint.setColor(this.underlineColor);
    paint.setAntiAlias(true);
    var lineWidth = (int) paint.measureText(str);//str may has "quote" char at start pos
    // A leading apostrophe is left without underline.
    if (str.charAt(0) == '\'') {//rm th "quote" char counter
      int quoteWidth = (int) paint.measureText(String.valueOf('\''));
      x += quoteWidth;
      lineWidth -= quoteWidth;
    }
    //offset the underline below the baseline
    int leading = Math.round(AppConfig3.getTextSize());
    // The underline starts below the baseline by the rounded text-size scale.
    baseline += leading;
    canvas.save();
    canvas.clipRect(x, baseline, x + lineWidth, baseline + bitmaps[4].getHeight());
    //draw underline
    int offset = 0;
    // The tile is drawn at least once and repeated until it covers the width; the clip trims the
    // last tile.
    do {
      canvas.drawBitmap(bitmaps[4], offset + x, baseline, paint);
      offset += bitmaps[4].getWidth();
    } while (offset < lineWidth);
    canvas.restore();
    paint.setColor(cacheColor);
    AppMethodBeat.o(128688);
  }

  public final int drawTextWithShadow(Canvas canvas, String text, int x, int y, int baseline) {
    AppMethodBeat.i(128690);
    int lineWidth = (int) paint.measureText(text);
    // bindData sets backgroundColor to 0, so the rect is drawn only after a later change.
    if (backgroundColor != 0) {
      paint.setColor(backgroundColor);
      //draw background area
      canvas.drawRect(x, y, x + lineWidth, y + lineHeight, paint);
    }
    //draw text shadow
    if ((themeColor & 0xff000000) != 0xff000000) {
      paint.setColor(themeColor | 0xff000000);
      canvas.drawText(text, x + 1, baseline, paint);
      canvas.drawText(text, x - 1, baseline, paint);
      canvas.drawText(text, x, baseline + 1, paint);
      canvas.drawText(text, x, baseline - 1, paint);
    }
    paint.setColor(textColor);
    //draw text
    canvas.drawText(text, x, baseline, paint);
    //recover paint color
    paint.setColor(foregroundColor);
    AppMethodBeat.o(128690);
    //return text line used width
    return lineWidth;
  }

  public final void drawCursorLine(Canvas canvas, int lft, int y, Paint paint) {
    AppMethodBeat.i(128691);
    if (this.inputState.getType() == TPS_EDIT && this.inputState.isCompact()) {
      // After a cursor move the cursor is shown at once, whatever the blink phase.
      if (this.lastCursorPos != this.inputState.getCursorIndex()) {
        this.cursorVisible = true;
        this.lastCursorPos = this.inputState.getCursorIndex();
      }
      if (this.cursorVisible) {
        var halfWidth = (int) (AppConfig3.density * 2.0f);
        if (this.dirtyRect == null) {
          // The bottom leaves the same margin below as y leaves above; with top 0, height 100 and
          // y 20 the line runs to 80.
          this.dirtyRect = new Rect(lft - halfWidth, y, lft + halfWidth, this.bounds.top + (this.bounds.height() - (y - this.bounds.top)));
        } else {
          this.dirtyRect.set(lft - halfWidth, y, lft + halfWidth, this.bounds.top + (this.bounds.height() - (y - this.bounds.top)));
        }
        var paintWidth = paint.getStrokeWidth();
        paint.setStrokeWidth(halfWidth);
        // Anti-aliasing is turned off for the line and back on afterwards, and the stroke width is
        // restored.
        paint.setAntiAlias(false);

        canvas.drawLine(lft, y, lft, this.dirtyRect.bottom, paint);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(paintWidth);
      }
    }
    AppMethodBeat.o(128691);
  }

  public static int dpToPx(Context context, float dp) {
    AppMethodBeat.i(128697);
    final var scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 rounds to the nearest px: 17 dp at density 2.75 gives 47.25, so 47.
    int px = (int) (dp * scale + 0.5f);
    AppMethodBeat.o(128697);
    return px;
  }

  @Override
  public byte getType() {
    return 1;
  }

  /** Draws the bar again ({@link #requestRedraw()}). */
  @Override
  public void refresh() {
    requestRedraw();
  }

  /**
   * Publishes the bar size for the current text ({@link #updateTextLayout()}); the composing bar
   * collapses on empty text whatever force says.
   */
  @Override
  public void update(boolean force) {
    updateTextLayout();
  }

  @Override
  public void setOffset(int offset) {

  }

  /**
   * Holds the listener through a WeakReference, so the bar does not keep it alive; each forward
   * does nothing when the referent is gone.
   */
  public class ListenerDelegate implements ViewEventListener {
    public WeakReference<ViewEventListener> targetRef;

    public ListenerDelegate() {
    }

    public void setTarget(ViewEventListener nc) {
      AppMethodBeat.i(87940);
      if (nc == null) {
        this.targetRef = null;
      }
      // With null this stores a reference whose get() returns null, so later forwards do nothing.
      this.targetRef = new WeakReference<>(nc);
      AppMethodBeat.o(87940);
    }

    public final ViewEventListener getTarget() {
      AppMethodBeat.i(87944);
      ViewEventListener ref;
      if (this.targetRef != null) {
        ref = this.targetRef.get();
        AppMethodBeat.o(87944);
        return ref;
      }
      AppMethodBeat.o(87944);
      return null;
    }

    @Override
    public void onDismiss() {
      AppMethodBeat.i(87954);
      var ref = getTarget();
      if (ref != null)
        ref.onDismiss();
      AppMethodBeat.o(87954);
    }

    @Override
    public void onShow() {
      AppMethodBeat.i(87963);
      var ref = getTarget();
      if (ref != null)
        ref.onShow();
      AppMethodBeat.o(87963);
    }

    @Override
    public void onLayout(Rect bounds) {
      AppMethodBeat.i(87947);
      var ref = getTarget();
      if (ref != null)
        ref.onLayout(bounds);
      AppMethodBeat.o(87947);
    }

    @Override
    public void onResize(int newWidth, int newHeight) {
      AppMethodBeat.i(87971);
      var ref = getTarget();
      if (ref != null)
        ref.onResize(newWidth, newHeight);
      AppMethodBeat.o(87971);
    }

    @Override
    public void update() {
      AppMethodBeat.i(87958);
      var ref = getTarget();
      if (ref != null)
        ref.update();
      AppMethodBeat.o(87958);
    }

    @Override
    public void onKey(byte keyCode) {
      AppMethodBeat.i(87967);
      var ref = getTarget();
      if (ref != null) {
        // Sends the current inputState type instead of the argument; setState2 calls it right
        // after setType, so the two match there.
        ref.onKey(inputState.getType());
      }
      AppMethodBeat.o(87967);
    }

    @Override
    public void onMove(int x, int y) {
      AppMethodBeat.i(87973);
      var ref = getTarget();
      if (ref != null) {
        ref.onMove(x, y);
      }
      AppMethodBeat.o(87973);
    }
  }
}
