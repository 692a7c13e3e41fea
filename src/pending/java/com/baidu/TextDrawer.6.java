package com.baidu;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.ime.params.enumtype.FacadeState;
import com.baidu.input.pub.CoreString;

/**
 * Candidate bar drawing and hover handling. The static fields are shared by every instance rather
 * than held per view.
 */
public abstract class TextDrawer
        extends BaseCandidateView<CandidateBarPanel.CandidateRequest>
        implements BubbleRenderer {

    public static Rect viewBounds;
    public static byte keyType;
    public static Rect[] cellRects;
    public static int cellWidth;
    public static int cellLeft;
    public static boolean scrollable;
    public static int touchDelta;
    public static byte hitType;
    public static int selectedPos;
    public static boolean dirty = false;
    public byte candState;
    public Rect closeIconRect;
    public short scrollPosition;
    public byte phase;
    public String highlightWord;
    public CandidateTouchState touchState;
    /**
     * Last hit sent an enter; null after an exit.
     */
    public CandidateHit lastHit;
    public int touchY;
    public SlidingVisibleWindow<CoreStringSlidingCell> candidateList;
    public CandidateController candCtrl;
    public short candidateIndex;
    public boolean viewable;
    public boolean touchActive;
    public byte emojiStyle;
    public boolean alphaAnimating;
    public short pressedIndex;
    /**
     * -1 when nothing is highlighted.
     */
    public int highlightIndex;
    public CandidateScrollState scrollState;
    public boolean animating;
    public boolean flinging;
    public int trailingIconIndex;
    public int candidateCount;
    public int extraIconIndex;
    public FacadeDrawer facadeDrawer;
    public short minScroll;
    public short maxScroll;
    public int leftEdge;
    public int scrollSpeed;
    /**
     * Hover region last entered; 0 after a hover exit.
     */
    public byte lastAction;
    public CoreString currentWord;
    public byte contentType;
    public float[] alphaValues;
    public CandidateLayoutManager candRenderer;
    public CandidateBarPanel panel;
    public SuggestionSession candList;
    public Rect clipBounds;
    public final Paint textPaint;
    public final Paint bgPaint;
    public final InputViewMetrics metrics;

    @TargetApi(14)
    public void updateHoverMode(AccessibilityHelper accessibilityHelper, MotionEvent motionEvent, byte b) {
        // The exit and enter pair is synthesized on a copy so the caller's event keeps its own
        // action; the copy is recycled here because this method created it.
        if (this.lastAction != b) {
            // leave the previous region, then enter the new one
            MotionEvent copyEvent = CandidateHelper.copyEvent(motionEvent);
            copyEvent.setAction(10);
            dispatchTouch(accessibilityHelper, copyEvent, this.lastAction, null);
            copyEvent.setAction(9);
            dispatchTouch(accessibilityHelper, copyEvent, b, null);
            copyEvent.recycle();
            this.lastAction = b;
        }
        // The original event always reaches the current region, including right after a region
        // change, so the new region gets enter then move.
        dispatchTouch(accessibilityHelper, motionEvent, b, null);
    }

    @TargetApi(14)
    public boolean handleHoverEvent(View view, DelegatingSearchListener delegatingSearchListener, MotionEvent motionEvent, AccessibilityHelper.Toggle toggle) {
        int action = motionEvent.getAction();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // 7, 9 and 10 are MotionEvent's hover move, enter and exit actions; any other action is
        // ignored but still consumed.
        if (action == 7) {
            updateHoverMode(delegatingSearchListener, motionEvent, getCandidateColorIndex(x, y));
        } else if (action == 9) {
            dispatchTouch(delegatingSearchListener, motionEvent, getCandidateColorIndex(x, y), toggle);
        } else if (action == 10) {
            dispatchTouch(delegatingSearchListener, motionEvent, getCandidateColorIndex(x, y), toggle);
            // Resetting to 0 after an exit means the next hover move counts as a region change and
            // sends a fresh exit/enter pair.
            this.lastAction = (byte) 0;
        }
        // Hover events are always reported as consumed, whatever the action.
        return true;
    }

    @TargetApi(14)
    public boolean handleWordHover(DelegatingSearchListener delegatingSearchListener, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        int x = (int) motionEvent.getX();
        short s = ImeGlobal.candLeftOffset;
        // Only a positive left offset is removed; zero or negative offsets leave x unchanged.
        if (s > 0) {
            x -= s;
        }
        CoreString coreString;
        if (ImeGlobal.isSlidingCandMode()) {
            CoreStringSlidingCell coreStringSlidingCell = (CoreStringSlidingCell) this.candCtrl.getRegion(x, 0);
            if (coreStringSlidingCell != null) {
                coreString = coreStringSlidingCell.getWord();
            } else {
                SlidingVisibleWindow<CoreStringSlidingCell> slidingVisibleWindow = this.candidateList;
                if (slidingVisibleWindow != null && slidingVisibleWindow.getCells() != null) {
                    // With no cell under the pointer in sliding mode, the first visible cell's
                    // word is used as the fallback target.
                    CoreStringSlidingCell coreStringSlidingCell2 = (CoreStringSlidingCell) this.candidateList.getCells().get(0);
                    if (coreStringSlidingCell2 != null) {
                        coreString = coreStringSlidingCell2.getWord();
                    } else {
                        coreString = null;
                    }
                } else {
                    coreString = null;
                }
            }
        } else {
            int index = getCandidateIndexAt(x);
            // Indexes outside 0 to candidateCount - 1 are treated as hovering over no word.
            if (index >= 0 && index < this.candidateCount) {
                coreString = this.candList.getCandidate(index);
            } else {
                coreString = null;
            }
        }
        if (coreString != null) {
            if (action == 7) {
                CoreString previous = this.currentWord;
                // Words are compared by reference, so an equal text held in a different CoreString
                // object counts as a new word and triggers exit/enter.
                if (previous == coreString) {
                    delegatingSearchListener.sendWordHover(this.candList.getSource(), coreString, action);
                } else {
                    if (previous != null) {
                        delegatingSearchListener.sendWordHover(this.candList.getSource(), this.currentWord, 10);
                    }
                    this.currentWord = coreString;
                    // Switching words sends enter then move for the new word, after the exit for
                    // the old one.
                    delegatingSearchListener.sendWordHover(this.candList.getSource(), coreString, 9);
                    delegatingSearchListener.sendWordHover(this.candList.getSource(), coreString, 7);
                }
            } else if (action == 9) {
                this.currentWord = coreString;
                delegatingSearchListener.sendWordHover(this.candList.getSource(), coreString, action);
            } else if (action == 10) {
                this.currentWord = null;
                delegatingSearchListener.sendWordHover(this.candList.getSource(), coreString, action);
            }
        } else if (this.currentWord != null) {
            delegatingSearchListener.sendWordHover(this.candList.getSource(), this.currentWord, 10);
            this.currentWord = null;
        }
        return true;
    }

    @TargetApi(14)
    public boolean handleGroupHover(DelegatingSearchListener delegatingSearchListener, MotionEvent motionEvent, AccessibilityHelper.Toggle toggle) {
        int action = motionEvent.getAction();
        CandidateHit hitTest = hitTest((int) motionEvent.getX(), (int) motionEvent.getY());
        if (action == 7) {
            CandidateHit candidateHit = this.lastHit;
            // Hits are compared by value through CandidateHit.equals, unlike words, which are
            // compared by reference.
            if (candidateHit != null && candidateHit.equals(hitTest)) {
                delegatingSearchListener.sendHitHover(this, hitTest, action, toggle);
            } else {
                // lastHit can be null here (before any enter, or after an exit) and is passed
                // through as is.
                delegatingSearchListener.sendHitHover(this, this.lastHit, 10, toggle);
                this.lastHit = hitTest;
                delegatingSearchListener.sendHitHover(this, hitTest, 9, toggle);
                delegatingSearchListener.sendHitHover(this, hitTest, 7, toggle);
            }
        } else if (action == 9) {
            this.lastHit = hitTest;
            delegatingSearchListener.sendHitHover(this, hitTest, action, toggle);
        } else if (action == 10) {
            this.lastHit = null;
            delegatingSearchListener.sendHitHover(this, hitTest, action, toggle);
        }
        return true;
    }

    public Rect getMenuFunctionBounds(MenuFunction menuFunction) {
        Rect rect;
        this.candRenderer.getSelectedIndex();
        int index = PrefsHolder.getInstance().indexOfMenu(MenuFunctionCodes.toCode(menuFunction));
        Rect[] rectArr = cellRects;
        // Any missing rect, or an index outside the array, returns null.
        if (rectArr != null && index > -1 && index < rectArr.length && rectArr[index] != null) {
            // A copy is returned so offsetting it into view coordinates never moves the shared
            // cell rect.
            rect = new Rect(rectArr[index]);
            Rect bounds = viewBounds;
            // Cell rects are relative to viewBounds; the offset makes them relative to the view's
            // parent.
            rect.offset(bounds.left, bounds.top);
        } else {
            rect = null;
        }
        return rect;
    }

    public final int computeTextSize(Rect rect) {
        if (rect != null) {
            // Text size is 0.342 of the rect width scaled by screen scale over base scale, for
            // example width 200 with ratio 1 gives 68 and ratio 2 gives 136.
            return (int) (rect.width() * 0.342F * (AppConfig3.getScreenScale() / AppConfig3.baseScale));
        }
        // A null rect yields size 0.
        return 0;
    }

    public static final void queueDrawTask(TextDrawer textDrawer, boolean z, CandidateItem candidateItem, boolean z1, int i, int i1, byte type, int i2, int i3,
            CandidateDrawInfo drawInfo, DrawTaskQueue queue) {
        queue.enqueue(queue.createTask(candidateItem, z, z1, i, i1, i2, i3, drawInfo, SkinManager.getInstance().getCurrentSkin(),
                textDrawer == null ? null : textDrawer.getFacadeDrawer()));
    }

    public void onAccessibilityFocus(String s, Rect rect) {
        // the "more" and "clear" buttons are not candidates
        if (!AppConfig3.getContext().getString(com.baidu.input_vivo.R.string.accessibility_more_candidate_word).equals(s)
                && !AppConfig3.getContext().getString(com.baidu.input_vivo.R.string.accessibility_word_clear).equals(s)) {
            highlightWord = s;
            CoreStringSlidingCell cell = (CoreStringSlidingCell) candCtrl.getRegion(rect.centerX(), rect.centerY());
            // Only a cell whose word text equals the focused text is highlighted; the wrapper is
            // refreshed either way.
            if (cell != null && cell.getWord() != null && cell.getWord().value != null && cell.getWord().value.equals(highlightWord)) {
                candidateIndex = (short) cell.getIndex();
                applyHighlight();
            }
            ImeGlobal.imeService.getCandViewWrapper().refresh();
        }
    }

    public abstract int getCandidateCount();

    public short getExtraOffset() {
        return 0;
    }

    public void clearState() {
    }

    public int adjustIndex(int i, boolean z) {
        return i;
    }

    @Override
    public boolean isAccessible() {
        return true;
    }

    public abstract boolean handleTouch(int i, int i1, int i2);

    @Override
    public boolean isTouchable() {
        return true;
    }

    public int resolveIndex(int i, int i2) {
        return i2;
    }

    @Override
    public void drawForeground(Canvas canvas) {
    }

    @Override
    public void onHidden() {
    }

    public abstract boolean hitTestGroup(int i, int i2);

    public abstract boolean hitTestWord(int i, int i2);

    public abstract void drawContent3(Canvas canvas);

    public boolean isVisible() {
        return true;
    }

    public abstract byte getWordType(int i);

    public boolean canScrollPage() {
        return true;
    }

    public class CandidateScroller {
        public Rect bounds;
        public Rect[] rectCopy;
        public Rect[] wordRectsCopy;
        public int drawOffset;
        public int lastIndex;
        public int[] indexMap;
        public int scrollIndex;
        public int savedScroll;
        public int savedWidth;

        /**
         * Snapshots the cell rects and view bounds as independent copies, so later layout changes
         * don't alter them.
         */
        public CandidateScroller() {
            AppMethodBeat.i(151497);
            this.bounds = new Rect();
            new Rect();
            new Rect();
            new Paint();
            CandIconManager.updateScaleFactors();
            if (TextDrawer.this.panel.getIconRects() != null) {
                // Only the array is sized here; its elements are created in captureRects.
                this.rectCopy = new Rect[TextDrawer.this.panel.getIconRects().length];
            }
            Rect[] rects = TextDrawer.getCellRectArray();
            int i2 = 0;
            if (rects != null) {
                this.wordRectsCopy = new Rect[TextDrawer.getCellRectArray().length];
                int i = 0;
                while (true) {
                    Rect[] rectArr = this.wordRectsCopy;
                    if (i >= rectArr.length) {
                        break;
                    }
                    rectArr[i] = new Rect();
                    if (TextDrawer.getCellRectArray()[i] != null) {
                        this.wordRectsCopy[i].set(TextDrawer.getCellRectArray()[i]);
                    }
                    i++;
                }
            }
            if (TextDrawer.viewBounds != null) {
                this.bounds.set(TextDrawer.viewBounds);
            }
            // Slots 0 to 2 are word positions; slot 3 maps to the extra icon and slot 4 to the
            // trailing icon.
            this.indexMap = new int[5];
            // the first three slots map to themselves
            for (; i2 < 3; i2++) {
                this.indexMap[i2] = i2;
            }
            this.indexMap[3] = TextDrawer.this.extraIconIndex;
            this.indexMap[4] = TextDrawer.this.trailingIconIndex;
            AppMethodBeat.o(151497);
        }

        public void updateScroll(int i, int i2) {
            AppMethodBeat.i(151498);
            this.scrollIndex = i;
            // Offset equals screen height minus view and padding heights plus the bounds top and
            // the scroll, for example 2000 - 600 - 20 + 10 + 0 = 1390; viewBounds must be
            // non-null.
            this.drawOffset = AppConfig3.screenHeight - TextDrawer.this.metrics.getViewHeight() - TextDrawer.this.metrics.getPaddingHeight() + TextDrawer.viewBounds.top + i;
            this.lastIndex = i2;
            AppMethodBeat.o(151498);
        }

        public int getDrawOffset() {
            return this.drawOffset;
        }

        public int getPageIndex() {
            return this.scrollIndex;
        }

        public int getRectHeight() {
            AppMethodBeat.i(151506);
            if (TextDrawer.viewBounds != null) {
                int height = TextDrawer.viewBounds.height();
                AppMethodBeat.o(151506);
                return height;
            }
            AppMethodBeat.o(151506);
            return 0;
        }

        /**
         * Saves the pressed and pending indexes and a copy of every icon rect, then leaves only
         * the icon mapped from slot i, moved to the origin, so a panel draw renders that icon
         * alone. restoreRects must follow.
         */
        public final void captureRects(int i) {
            AppMethodBeat.i(151503);
            Rect[] iconRects = TextDrawer.this.panel.getIconRects();
            TextDrawer textDrawer = TextDrawer.this;
            this.savedScroll = textDrawer.pressedIndex;
            this.savedWidth = TextDrawer.getPageCount(textDrawer);
            if (iconRects != null) {
                int i2 = 0;
                while (true) {
                    Rect[] rectArr = this.rectCopy;
                    // rectCopy must have the same length as the panel's icon rects.
                    if (i2 >= rectArr.length) {
                        break;
                    }
                    rectArr[i2] = new Rect();
                    if (iconRects[i2] != null) {
                        this.rectCopy[i2].set(iconRects[i2]);
                    }
                    i2++;
                }
                // keep only the selected rect, moved to the origin
                for (int i3 = 0; i3 < iconRects.length; i3++) {
                    if (iconRects[i3] != null) {
                        if (i3 == this.indexMap[i]) {
                            // The selected rect keeps its size at the origin, for example
                            // (30,10,90,50) becomes (0,0,60,40).
                            iconRects[i3].right = iconRects[i3].right - iconRects[i3].left;
                            iconRects[i3].left = 0;
                            iconRects[i3].bottom = iconRects[i3].bottom - iconRects[i3].top;
                            iconRects[i3].top = 0;
                        } else {
                            // Every other icon collapses to an empty rect and draws nothing.
                            iconRects[i3].set(0, 0, 0, 0);
                        }
                    }
                }
            }
            AppMethodBeat.o(151503);
        }

        public int getLastIndex() {
            return this.lastIndex;
        }

        public int drawCandidate(Canvas canvas, boolean z, int i, int i2, int i3) {
            int i4;
            AppMethodBeat.i(151500);
            int selected = TextDrawer.getMoveAnimator(TextDrawer.this).getSelectedIndex();
            // A valid selection adds one extra slot after the switch items, which shifts every
            // later slot up by one.
            if (selected <= -1 || selected >= CandIconManager.candSwitchCount) {
                i4 = CandIconManager.candSwitchCount;
            } else {
                i4 = CandIconManager.candSwitchCount + 1;
            }
            if (i < i4) {
                i2 = drawScrolledWord(canvas, i, i2, i3);
            } else {
                if (i4 == CandIconManager.candSwitchCount + 1) {
                    // Undoes that shift so i indexes indexMap correctly.
                    i--;
                }
                captureRects(i);
                if (z) {
                    // pressedIndex is overwritten only for this draw; restoreRects puts the saved
                    // value back.
                    TextDrawer.this.pressedIndex = (short) this.indexMap[i];
                } else {
                    TextDrawer.this.pressedIndex = 0;
                }
                TextDrawer textDrawer = TextDrawer.this;
                textDrawer.panel.draw(canvas, textDrawer.textPaint, textDrawer.bgPaint);
                restoreRects(i);
                // Icons report offset 0; words report half their cell width.
                i2 = 0;
            }
            AppMethodBeat.o(151500);
            return i2;
        }

        public void setHighlight(boolean z, int i) {
            AppMethodBeat.i(151501);
            if (z) {
                TextDrawer.this.highlightIndex = (short) i;
                // Only indexes up to candSwitchCount reach highlightCandidate; larger ones only
                // record highlightIndex.
                if (i <= CandIconManager.candSwitchCount) {
                    TextDrawer.this.highlightCandidate(i);
                }
            } else {
                TextDrawer.this.highlightIndex = -1;
            }
            AppMethodBeat.o(151501);
        }

        public final int drawScrolledWord(Canvas canvas, int i, int i2, int i3) {
            AppMethodBeat.i(151502);
            int i4 = 0;
            if (TextDrawer.getCellRectArray() != null) {
                // Half the cell width, rounded down.
                int centerX = TextDrawer.getCellRectArray()[i].centerX() - TextDrawer.getCellRectArray()[i].left;
                if (TextDrawer.this.candList.isSlideMode()) {
                    canvas.save();
                    // Shifts drawing so cell i's left edge minus the gap lands at x 0; slide mode
                    // also removes the view's left edge. Cell i must be non-null.
                    canvas.translate(-(TextDrawer.getCellRectArray()[i].left - TextDrawer.getCandGap()) - TextDrawer.viewBounds.left, 0.0f);
                    // Fills the shared clipBounds, whose height bounds the slide content draw.
                    canvas.getClipBounds(TextDrawer.this.clipBounds);
                    TextDrawer textDrawer = TextDrawer.this;
                    textDrawer.drawSlideContent(canvas, textDrawer.clipBounds.height());
                    canvas.restore();
                } else {
                    canvas.save();
                    canvas.translate(-(TextDrawer.getCellRectArray()[i].left - TextDrawer.getCandGap()), 0.0f);
                    TextDrawer.this.drawCandidates(canvas, 0, 0, DeviceLevel.getTheme(), DeviceLevel.getThemeMode());
                    canvas.restore();
                }
                i4 = centerX;
            }
            AppMethodBeat.o(151502);
            return i4;
        }

        public final void drawHighlightBackground(Canvas canvas, Rect rect, boolean z, Bitmap bitmap, Paint paint) {
            int i;
            AppMethodBeat.i(151504);
            VivoNightModeHelper.applyCanvasNightMode(ImeGlobal.imeService, canvas);
            CustomTheme theme = DeviceLevel.getTheme();
            byte themeMode = DeviceLevel.getThemeMode();
            FacadeDrawer fontFacade = DataBox.findFacade(TextDrawer.this.panel.getStyle().candStyle.fontFacade);
            FacadeDrawer bgFacade = DataBox.findFacade(TextDrawer.this.panel.getStyle().candStyle.bgFacade);
            FacadeDrawer colorFacade = DataBox.findFacade(TextDrawer.this.panel.getStyle().candStyle.colorFacade);
            if (fontFacade != null) {
                paint.setAntiAlias(fontFacade.antiAlias == 1);
            }
            paint.setTextAlign(Paint.Align.CENTER);
            // Pressed styling is dropped when icons are hidden or the size setting is off.
            if ((CandIconManager.isHidden() || !ImeSettings2.vibrateSize) && z) {
                z = false;
            }
            // unpressed colors keep their RGB with alpha forced to 0x88
            if (TextDrawer.this.panel.isNightMode()) {
                if (z) {
                    i = theme.nightPressedColor;
                } else {
                    i = (TextDrawer.this.panel.getTextColor() & 16777215) | -2013265920;
                }
            } else if (TextDrawer.this.panel.isTransparentSkin()) {
                if (z) {
                    i = theme.transparentPressedColor;
                } else {
                    i = (TextDrawer.this.panel.getTextColor() & 16777215) | -2013265920;
                }
            } else {
                if (bgFacade != null) {
                    // The background facade is drawn only for regular skins; the last argument is
                    // 0 when pressed or when the theme mode is 0.
                    bgFacade.draw(canvas, paint, rect, z ? FacadeState.PRESSED : FacadeState.NORMAL, (z || themeMode == 0) ? (byte) 0 : (byte) 1);
                }
                if (colorFacade != null) {
                    if (z) {
                        if (InputStatusChecker.isEnabled() || ImeGlobal.isLoginState()) {
                            i = TextDrawer.this.panel.getTextColor();
                        } else {
                            i = colorFacade.pressedColor;
                        }
                    } else {
                        i = TextDrawer.this.panel.getTextColor();
                    }
                } else {
                    // Without a color facade the color is 0, which is fully transparent.
                    i = 0;
                }
            }
            if (CandIconManager.isHidden()) {
                // Hidden icons force alpha 0x88 even on a pressed color.
                i = (i & 16777215) | -2013265920;
            }
            if (bitmap != null) {
                if (CandIconManager.getLoadState() == 0) {
                    // A multiply of 0 plus an added color i turns every pixel's RGB into i's while
                    // the bitmap's alpha stays, tinting the icon solid.
                    paint.setColorFilter(new LightingColorFilter(0, i));
                }
                paint.setColor(i);
                TextDrawer.getViewRect(TextDrawer.this).left = 0;
                TextDrawer.getViewRect(TextDrawer.this).top = 0;
                TextDrawer.getViewRect(TextDrawer.this).right = bitmap.getWidth();
                TextDrawer.getViewRect(TextDrawer.this).bottom = bitmap.getHeight();
                // Destination is the bitmap size scaled by the drag width, then centered in rect,
                // for example 40x40 at 1.5 gives 60x60 and in (100,0,200,80) lands at
                // (120,10,180,70).
                TextDrawer.getContentRect(TextDrawer.this).left = 0;
                TextDrawer.getContentRect(TextDrawer.this).top = 0;
                TextDrawer.getContentRect(TextDrawer.this).right = TextDrawer.getContentRect(TextDrawer.this).left + ((int) (((float) bitmap.getWidth()) * TextDrawer.getDragWidth(TextDrawer.this)));
                TextDrawer.getContentRect(TextDrawer.this).bottom = TextDrawer.getContentRect(TextDrawer.this).top + ((int) (((float) bitmap.getHeight()) * TextDrawer.getDragWidth(TextDrawer.this)));
                int width = rect.left + ((rect.width() - TextDrawer.getContentRect(TextDrawer.this).width()) / 2);
                int height = rect.top + ((rect.height() - TextDrawer.getContentRect(TextDrawer.this).height()) / 2);
                TextDrawer.getContentRect(TextDrawer.this).left = width;
                TextDrawer.getContentRect(TextDrawer.this).top = height;
                TextDrawer.getContentRect(TextDrawer.this).right = TextDrawer.getContentRect(TextDrawer.this).right + width;
                TextDrawer.getContentRect(TextDrawer.this).bottom = TextDrawer.getContentRect(TextDrawer.this).bottom + height;
                canvas.drawBitmap(bitmap, TextDrawer.getViewRect(TextDrawer.this), TextDrawer.getContentRect(TextDrawer.this), paint);
                // The filter is cleared because the paint is reused by later draws.
                paint.setColorFilter(null);
            }
            AppMethodBeat.o(151504);
        }

        /**
         * Reverses captureRects: restores both saved indexes and copies every saved rect back into
         * the panel's icon rects.
         */
        public final void restoreRects(int i) {
            AppMethodBeat.i(151505);
            TextDrawer textDrawer = TextDrawer.this;
            textDrawer.pressedIndex = (short) this.savedScroll;
            TextDrawer.setPendingIndex(textDrawer, (short) this.savedWidth);
            Rect[] iconRects = TextDrawer.this.panel.getIconRects();
            if (iconRects != null) {
                int i2 = 0;
                while (true) {
                    Rect[] rectArr = this.rectCopy;
                    if (i2 >= rectArr.length) {
                        break;
                    }
                    if (iconRects[i2] != null) {
                        iconRects[i2].set(rectArr[i2]);
                    }
                    i2++;
                }
            }
            AppMethodBeat.o(151505);
        }
    }

    /**
     * Hover target identity. fromWordData and fromIndex share type 16 and differ by code, text,
     * extra and data.
     */
    public static class CandidateHit {
        public int code;
        public DrawState data;
        public int extra;
        public byte type;
        public String text;

        public static CandidateHit fromWordData(DrawState drawState) {
            AppMethodBeat.i(122374);
            CandidateHit candidateHit = new CandidateHit();
            candidateHit.type = 16;
            candidateHit.code = drawState.wordId;
            candidateHit.text = drawState.getText();
            candidateHit.data = drawState;
            AppMethodBeat.o(122374);
            return candidateHit;
        }

        public static CandidateHit fromIndex(int i) {
            AppMethodBeat.i(122386);
            CandidateHit candidateHit = new CandidateHit();
            candidateHit.type = 16;
            candidateHit.code = 983054;
            candidateHit.extra = i;
            AppMethodBeat.o(122386);
            return candidateHit;
        }

        public static CandidateHit createDefault() {
            AppMethodBeat.i(122378);
            CandidateHit candidateHit = new CandidateHit();
            candidateHit.type = 1;
            AppMethodBeat.o(122378);
            return candidateHit;
        }

        public static CandidateHit createSeparator() {
            AppMethodBeat.i(122382);
            CandidateHit candidateHit = new CandidateHit();
            candidateHit.type = 26;
            AppMethodBeat.o(122382);
            return candidateHit;
        }

        public byte getType() {
            return this.type;
        }

        public DrawState getWordData() {
            return this.data;
        }

        public int getWordId() {
            return this.code;
        }

        public String getText() {
            return this.text;
        }

        public int getPosition() {
            return this.extra;
        }

        @Override
        public boolean equals(Object obj) {
            AppMethodBeat.i(122400);
            // Requires the exact same class, so a subclass instance never equals a CandidateHit.
            if (this == obj) {
                AppMethodBeat.o(122400);
                return true;
            } else if (obj == null || CandidateHit.class != obj.getClass()) {
                AppMethodBeat.o(122400);
                return false;
            } else {
                CandidateHit candidateHit = (CandidateHit) obj;
                if (this.type != candidateHit.type) {
                    AppMethodBeat.o(122400);
                    return false;
                } else if (this.code != candidateHit.code) {
                    AppMethodBeat.o(122400);
                    return false;
                } else if (this.extra != candidateHit.extra) {
                    AppMethodBeat.o(122400);
                    return false;
                } else {
                    String str = this.text;
                    if (str != null ? !str.equals(candidateHit.text) : candidateHit.text != null) {
                        AppMethodBeat.o(122400);
                        return false;
                    }
                    DrawState drawState = this.data;
                    boolean z = drawState != null ? drawState.equals(candidateHit.data) : candidateHit.data == null;
                    AppMethodBeat.o(122400);
                    return z;
                }
            }
        }

        @Override
        public int hashCode() {
            AppMethodBeat.i(122405);
            // Hashes the same five fields equals compares, so equal hits always hash alike.
            int i = (this.type * 31 + this.code) * 31;
            String str = this.text;
            int i2 = ((i + (str != null ? str.hashCode() : 0)) * 31 + this.extra) * 31;
            DrawState drawState = this.data;
            int hashCode = i2 + (drawState != null ? drawState.hashCode() : 0);
            AppMethodBeat.o(122405);
            return hashCode;
        }
    }
}
