/*
 * Shows candidates in one horizontal row that can be tapped, dragged and flung, and shares the
 * row's width with a callback that owns a left region. setCandidates sorts the candidates by
 * weight, wraps each in a CandidateItem subclass and lays them out end to end from x 0. draw first
 * advances any fling, then lets the callback draw, then paints the visible items, optionally
 * through an offscreen bitmap while fading in. handleTouch turns events into selection, drag
 * (scrollBy) or fling (Scroller), and updateFling keeps the fling moving on each draw. scrollBy,
 * setLeftWidth and the listener callbacks (onResize, onKey, onMove, onShow, onDismiss, update) all
 * keep the invariant that clipRect.left + scrollOffset is the x origin of item 0.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.params.enumtype.FacadeState;
import com.baidu.input.pub.CoreString;
import com.baidu.util.GraphicsLibrary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CandidateBar2 implements ViewEventListener, PairCallback {
    /**
     * getTypeName indexes this array by CandidateItem.type, and the resulting name is the key of
     * the statistics counts recorded when items are built and tapped.
     */
    public static final String[] TYPE_NAMES = {"normal", "cloud", "yan_more", "hide", "emoji_invert"};

    /**
     * Static, so it is shared by every instance: slot 0 holds the time of the last loading-frame
     * advance and slot 1 the start time of the fade-in.
     */
    public static long[] frameTimes = new long[2];
    /**
     * Items in left-to-right order whose bounds were measured end to end from x 0, which is what
     * lets drawItems stop at the first item past the right edge.
     */
    public List<CandidateItem> items;
    public Canvas canvas;
    public Paint paint;
    /**
     * Offscreen bitmap used only during the fade-in; it is sized from contentRect when first
     * created, so it is recycled whenever the bounds or the animation state change.
     */
    public Bitmap buffer;
    public FacadeDrawer style;
    public boolean isVisible;
    /**
     * 0 means the gesture is not yet assigned, 1 means it began in leftRect and is also forwarded
     * to the callback, and 2 means this bar alone handles it.
     */
    public byte touchMode;
    /**
     * 0 is idle, 1 is a finger drag and 2 is a fling driven by the scroller.
     */
    public byte scrollState;
    /**
     * Last non-negative width passed to onResize; computeMaxOffset uses it as the rightmost
     * allowed item origin, and computeScrollLimit caps it at maxScroll.
     */
    public int scrollX;
    /**
     * X of the ACTION_DOWN, used on ACTION_UP to require a minimum travel before a fling.
     */
    public int downX;
    /**
     * Coordinates of the previous event; the drag threshold and each drag step are measured from
     * them, not from downX.
     */
    public int lastX;
    public int lastY;
    /**
     * Right edge of the last measured item, that is the full width of the row in item coordinates.
     */
    public int totalWidth;
    /**
     * Part of the item origin that the left region cannot absorb: negative once the row is
     * scrolled left past contentRect.left, positive past contentRect.right, and 0 otherwise.
     */
    public int scrollOffset;
    /**
     * One third of contentRect's width, recomputed by setBounds; it caps how far onResize and
     * computeScrollLimit let the left region grow.
     */
    public int maxScroll;
    // cached filter color for the pressed icon item, -1 until resolved
    public int pendingIndex;
    public TextDrawer imeState;
    /**
     * Index of the item under the touch, or -1; after a confirmed tap it stays set so
     * getSelectedIndex and getCandidateString can read it.
     */
    public int selectedIndex;
    /**
     * Text size used for every item, derived in setContent from the style's size and the region
     * height.
     */
    public int textSize;
    /**
     * Extra horizontal spacing added to itemPadding before it is halved into each item's side
     * margin.
     */
    public int textOffset;
    /**
     * contentRect is the whole bar; leftRect spans from its left edge to leftRect.right, and
     * clipRect always starts where leftRect ends, as setLeftWidth keeps them.
     */
    public Rect contentRect;
    public Rect leftRect;
    public Rect clipRect;
    public int itemPadding;
    /**
     * 0 is no animation, 1 is the loading indicator and 2 is the fade-in; change it only through
     * setAnimState so the timers and buffer are reset.
     */
    public byte animState;
    /**
     * Position in TextDrawer.gapPattern for the loading indicator, wrapped to 0 when it runs past
     * the end.
     */
    public int animFrame;
    public int minFlingVelocity;
    public int minFlingDistance;
    public int maxFlingVelocity;
    public int touchSlop;
    public VelocityTracker velocityTracker;
    public boolean isDragging;
    public Scroller scroller;
    /**
     * Receives geometry, data and, for some gestures, touch events; it is the no-op singleton
     * whenever no real callback is installed.
     */
    public CandidateCallback callback;
    public CandidateRegion candidateData;
    public ImeInputController facade;
    /**
     * Provider mode seen last by setCallback or updateDisplayMode; a change into or out of mode 2
     * triggers a full rescale.
     */
    public byte lastDisplayMode;
    public int bgColor;
    public int textColor;
    public int iconColor;
    public int pressedBgColor;
    public int pressedTextColor;
    public int pressedIconColor;

    public CandidateBar2(TextDrawer textDrawer) {
        AppMethodBeat.i(139997);
        animFrame = 0;
        pendingIndex = -1;
        isVisible = false;
        animState = 0;
        touchMode = 0;
        scrollState = 0;
        imeState = textDrawer;
        facade = TextDrawer.candRenderState;
        canvas = new Canvas();
        paint = new TypefacePaint();
        paint.setAntiAlias(true);
        contentRect = new Rect();
        leftRect = new Rect();
        clipRect = new Rect();
        items = new ArrayList();
        ImeService imeService = ImeGlobal.imeService;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(imeService);
        // The platform paging slop is scaled by the same 0.71428573 factor used elsewhere; a drag
        // starts only when the horizontal step exceeds it.
        touchSlop = (int) (((float) viewConfiguration.getScaledPagingTouchSlop()) * 0.71428573f);
        // Both fling thresholds scale with AppConfig3's text size, so a fling needs more speed and
        // travel at larger sizes.
        minFlingVelocity = (int) (AppConfig3.getTextSize() * 400.0f * 0.71428573f);
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        minFlingDistance = (int) (0.71428573f * (AppConfig3.getTextSize() * 25.0f));
        scroller = new Scroller(imeService);
        // Starts as the shared no-op callback, so every callback call made before accept or
        // refresh installs a real one simply does nothing.
        callback = NoopCallback.getInstance();
        AppMethodBeat.o(139997);
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void updateClipRect() {
        AppMethodBeat.i(140014);
        // The whole contentRect, not clipRect, is handed to the candidate view wrapper, so the
        // reported area does not change as the left region grows.
        ImeGlobal.imeService.getCandViewWrapper().setRect(this.contentRect);
        AppMethodBeat.o(140014);
    }

    /**
     * True while a fling runs or while either the loading or the fade-in animation is active.
     */
    public boolean isAnimating() {
        if (this.scrollState == 2) {
            return true;
        }
        return this.animState != 0;
    }

    public void resetRenderState() {
        // Drops the callback and frees the offscreen bitmap; the next fade-in will allocate a new
        // one.
        AppMethodBeat.i(140001);
        this.callback = NoopCallback.getInstance();
        recycleBitmap();
        AppMethodBeat.o(140001);
    }

    /**
     * Undoes a selection completely: the pressed state, the bit 2 flag on imeState.alignment that
     * handleTouch sets for a confirmed tap, and the index.
     */
    public void clearSelection() {
        AppMethodBeat.i(140035);
        deselectItem();
        TextDrawer textDrawer = this.imeState;
        textDrawer.alignment = BitUtils.clearBits(textDrawer.alignment, (byte) 2);
        this.selectedIndex = -1;
        AppMethodBeat.o(140035);
    }

    /** Selects the item at index (shown pressed); an index out of range clears the selection. */
    public void selectItem(int index) {
        // The previously selected item loses its pressed state before the new index is stored, so
        // only the newly selected item shows as pressed.
        deselectItem();
        if (index >= 0 && index < this.items.size() && this.items.get(index) != null) {
            this.selectedIndex = index;
            this.items.get(index).setPressed(true);
        } else {
            this.selectedIndex = -1;
        }
    }

    public final void deselectItem() {
        CandidateItem item;
        AppMethodBeat.i(140048);
        if (this.selectedIndex >= 0 && this.selectedIndex < this.items.size() && (item = this.items.get(this.selectedIndex)) != null) {
            item.setPressed(false);
        }
        AppMethodBeat.o(140048);
    }

    /**
     * Returns false only when the panel is closed or an ACTION_DOWN falls outside contentRect;
     * otherwise it consumes the event, except in provider mode 2 where the callback's answer is
     * returned.
     */
    public boolean handleTouch(MotionEvent motionEvent) {
        CandidateItem item;
        AppMethodBeat.i(140034);
        if (!this.facade.getPanelManager().isOpen()) {
            AppMethodBeat.o(140034);
            return false;
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Only a DOWN is tested against contentRect; later events of an accepted gesture are
            // handled wherever they land.
            if (!this.contentRect.contains(x, y)) {
                AppMethodBeat.o(140034);
                return false;
            }
            this.touchMode = 0;
        }
        // In provider mode 2 the callback gets every event and none of the scrolling or selection
        // below runs.
        if (2 == this.facade.getProvider().getMode()) {
            boolean onTouchEvent = this.callback.onTouchEvent(motionEvent);
            AppMethodBeat.o(140034);
            return onTouchEvent;
        }
        // The owner is fixed at the first event after a DOWN; leftRect is empty while its width is
        // 0, so the gesture then always goes to mode 2.
        if (this.touchMode == 0) {
            if (this.leftRect.contains(x, y)) {
                this.touchMode = 1;
            } else {
                this.touchMode = 2;
            }
        }
        // Gestures that began in the left region go to the callback and are still tracked here, so
        // a horizontal drag can take them over through cancelPressOnScroll.
        if (this.touchMode == 1) {
            this.callback.onTouchEvent(motionEvent);
        }
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(motionEvent);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A DOWN stops any fling and drag in progress before the item under the finger is
                // hit-tested and shown pressed.
                this.scrollState = 0;
                this.isDragging = false;
                this.downX = x;
                this.scroller.forceFinished(true);
                selectAt(x, y);
                if (this.selectedIndex >= 0 && this.selectedIndex < this.items.size() && (item = this.items.get(this.selectedIndex)) != null) {
                    item.setPressed(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap (no drag) counts only if the finger is released over the same item it went
                // down on; otherwise the selection is cleared.
                if (!this.isDragging) {
                    if (this.selectedIndex < 0 || this.selectedIndex >= this.items.size() || this.selectedIndex != hitTestIndex(x, y)) {
                        clearSelection();
                    } else {
                        TextDrawer textDrawer = this.imeState;
                        // Sets bit 2 of imeState.alignment to mark the confirmed tap, the same bit
                        // clearSelection removes.
                        textDrawer.alignment = BitUtils.setBits(textDrawer.alignment, (byte) 2);
                        CandidateItem item2 = getItem(this.selectedIndex);
                        if (item2 != null) {
                            if (2 == item2.type) {
                                StatisticsManager.getInstance().record(300);
                            }
                            StatisticsManager.getInstance().record(296);
                            StatisticsManager.getInstance().addCount(50081, item2.getTypeName());
                        }
                    }
                } else {
                    // Velocity is computed in pixels per second and clamped to maxFlingVelocity.
                    this.velocityTracker.computeCurrentVelocity(1000, (float) this.maxFlingVelocity);
                    int xVelocity = (int) this.velocityTracker.getXVelocity();
                    // A fling needs both enough speed and enough travel since the DOWN; for
                    // example 900 px/s with 10 px of travel only stops the row where it is.
                    if (Math.abs(xVelocity) <= this.minFlingVelocity || Math.abs(x - this.downX) <= this.minFlingDistance) {
                        this.scroller.forceFinished(true);
                        this.scrollState = 0;
                    } else {
                        this.scrollState = 2;
                        // The fling runs on the item origin, bounded by computeScrollLimit on the
                        // left and computeMaxOffset on the right, and updateFling feeds its
                        // positions back through scrollBy.
                        int i4 = this.clipRect.left + this.scrollOffset;
                        int computeScrollLimit = computeScrollLimit();
                        int computeMaxOffset = computeMaxOffset();
                        this.scroller.fling(i4, 0, xVelocity, 0, computeScrollLimit, computeMaxOffset, 0, 0);
                    }
                }
                // Pressed state and the velocity tracker end with every UP, while selectedIndex
                // survives for the caller.
                deselectItem();
                resetTouch();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!this.isDragging) {
                    int abs = Math.abs(x - this.lastX);
                    int abs2 = Math.abs(y - this.lastY);
                    // A drag starts only on a mostly horizontal step larger than touchSlop since
                    // the previous event; a slow movement made of small steps never starts one.
                    if (abs > this.touchSlop && abs > abs2) {
                        this.isDragging = true;
                        this.scrollState = 1;
                        // Once dragging, the callback's press is cancelled and the item under the
                        // finger is no longer shown pressed.
                        cancelPressOnScroll(motionEvent);
                        deselectItem();
                    }
                }
                if (this.isDragging) {
                    // Each MOVE scrolls by the step since the previous event, so successive steps
                    // add up to the total finger movement.
                    scrollBy(x - this.lastX);
                    break;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                this.scroller.forceFinished(true);
                this.scrollState = 0;
                resetTouch();
                clearSelection();
                break;
        }
        // Recorded after every handled event because the drag test and the drag step both measure
        // from the previous event.
        this.lastX = x;
        this.lastY = y;
        boolean z = true;
        AppMethodBeat.o(140034);
        return z;
    }

    /**
     * Stores the region and derives textOffset, textSize, colors and paint settings from its style
     * set, then binds the data to the callback; it returns early if the region, its handler, the
     * style set or the named font style is missing.
     */
    public void setContent(CandidateRegion candidateRegion, CustomTheme customTheme, byte b) {
        AppMethodBeat.i(140000);
        this.candidateData = candidateRegion;
        if (this.candidateData == null) {
            AppMethodBeat.o(140000);
        } else if (candidateRegion.stateHandler == null) {
            AppMethodBeat.o(140000);
        } else {
            EffectLayer effectLayer = this.candidateData.stateHandler.getLocaleSet();
            if (effectLayer == null) {
                AppMethodBeat.o(140000);
                return;
            }
            this.textOffset = (int) (((float) effectLayer.textSize) * 0.71428573f);
            FacadeDrawer itemByName = findStyle(effectLayer.fontStyleName);
            if (itemByName == null) {
                AppMethodBeat.o(140000);
                return;
            }
            // The paint is set to the style's full size first so that computeTextHeight measures
            // that size, and the ratio below scales from it.
            this.paint.setTextSize(itemByName.textSize);
            Paint.FontMetricsInt fontMetricsInt = this.paint.getFontMetricsInt();
            int computeTextHeight = computeTextHeight(fontMetricsInt, true);
            int[] iArr = candidateRegion.stateHandler.getLocaleSet().margins;
            float scale = SettingsManager2.getInstance().getScale();
            // The usable height is the region height minus the scaled top and bottom margins,
            // times 0.71428573, divided by the text height; e.g. size 40, height 100, margins 10
            // and 10, scale 1 and text height 50 give 57.1 / 50 = 1.14, capped at 0.75, so
            // textSize is 30.
            this.textSize = (int) (((float) itemByName.textSize) * Math.min(0.75f, ((((1.0f * (candidateRegion.bounds.height() - ((float) iArr[1] * scale))) - (iArr[3] * scale)) * 0.71428573f) / ((float) computeTextHeight))));
            // Colors must be loaded before bindData below, which passes textColor and
            // pressedTextColor to the callback.
            loadStyle(candidateRegion, customTheme, b);
            this.paint.setTextSize((float) this.textSize);
            this.paint.setTextAlign(Paint.Align.LEFT);
            this.paint.setStyle(Paint.Style.FILL);
            this.callback.setListener(this);
            this.callback.bindData(this.candidateData, this.textSize, this.textColor, this.pressedTextColor);
            AppMethodBeat.o(140000);
        }
    }

    /**
     * Fills the six colors, itemPadding and style from the region's style set, or from the custom
     * theme when b is above 1 and the theme has flag 1.
     */
    public final void loadStyle(CandidateRegion candidateRegion, CustomTheme customTheme, byte b) {
        AppMethodBeat.i(140004);
        if (b <= 1 || !customTheme.hasAnyFlag(1)) {
            FacadeDrawer itemByName = findStyle(candidateRegion.stateHandler.getLocaleSet().fontStyleName);
            if (itemByName == null) {
                this.bgColor = 0;
                this.textColor = 0;
            } else {
                this.bgColor = itemByName.color;
                this.textColor = itemByName.altColor;
            }
            FacadeDrawer itemByName2 = findStyle(candidateRegion.stateHandler.getLocaleSet().iconStyleName);
            if (itemByName2 == null) {
                this.iconColor = 0;
            } else {
                this.iconColor = itemByName2.color;
            }
            // A missing pressed background style reuses the normal colors, and a missing pressed
            // icon style reuses the normal icon color.
            FacadeDrawer itemByName3 = findStyle(candidateRegion.stateHandler.getLocaleSet().pressedBgStyleName);
            if (itemByName3 == null) {
                this.pressedBgColor = this.bgColor;
                this.pressedTextColor = this.textColor;
            } else {
                this.pressedBgColor = itemByName3.color;
                this.pressedTextColor = itemByName3.altColor;
            }
            FacadeDrawer itemByName4 = findStyle(candidateRegion.stateHandler.getLocaleSet().pressedIconStyleName);
            if (itemByName4 == null) {
                this.pressedIconColor = this.iconColor;
            } else {
                this.pressedIconColor = itemByName4.color;
            }
        } else {
            // In the theme branch the pressed background and icon colors start equal to the normal
            // ones, and only the pressed text color differs.
            this.bgColor = customTheme.highlightColor;
            this.textColor = customTheme.fallbackColor;
            this.iconColor = customTheme.normalColor;
            this.pressedBgColor = this.bgColor;
            this.pressedTextColor = customTheme.primaryColor;
            this.pressedIconColor = this.iconColor;
            // When ImeSettingsLoader.candidateEnabled is set, each theme color is passed through
            // GraphicsLibrary.changeToNightMode.
            if (ImeSettingsLoader.candidateEnabled) {
                this.bgColor = GraphicsLibrary.changeToNightMode(this.pressedBgColor);
                this.textColor = GraphicsLibrary.changeToNightMode(this.textColor);
                this.iconColor = GraphicsLibrary.changeToNightMode(this.iconColor);
                this.pressedBgColor = GraphicsLibrary.changeToNightMode(this.pressedBgColor);
                this.pressedTextColor = GraphicsLibrary.changeToNightMode(this.pressedTextColor);
                this.pressedIconColor = GraphicsLibrary.changeToNightMode(this.pressedIconColor);
            }
        }
        // itemPadding and style are set in both branches; style stays null when styleName matches
        // no facade, and then no item background is drawn.
        this.itemPadding = (int) (((float) candidateRegion.stateHandler.getLocaleSet().itemPadding) * 0.71428573f);
        this.style = findStyle(candidateRegion.stateHandler.getLocaleSet().styleName);
        AppMethodBeat.o(140004);
    }

    /**
     * Sets the bar's bounds, resets the left region to zero width so clipRect covers the whole
     * bar, and pushes the new geometry to the callback.
     */
    public void setBounds(int i, int i2, int i3, int i4) {
        AppMethodBeat.i(140006);
        this.contentRect.set(i, i2, i3, i4);
        // For example a 900 px wide bar gets a maxScroll of 300.
        this.maxScroll = (int) (((float) this.contentRect.width()) * 0.33333334f);
        this.leftRect.set(this.contentRect.left, this.contentRect.top, this.contentRect.left, this.contentRect.bottom);
        this.clipRect.set(this.leftRect.right, this.contentRect.top, this.contentRect.right, this.contentRect.bottom);
        this.callback.setMaxWidth(this.maxScroll);
        this.callback.setContentRect(this.contentRect);
        this.callback.requestLayout();
        // The fade buffer is sized from contentRect, so it must be dropped whenever the bounds
        // change.
        recycleBitmap();
        AppMethodBeat.o(140006);
    }

    /**
     * Moves all three rectangles vertically by i pixels without changing their size or the
     * horizontal layout.
     */
    public void offsetBounds(int i) {
        AppMethodBeat.i(140007);
        this.contentRect.top += i;
        this.contentRect.bottom += i;
        this.leftRect.top += i;
        this.leftRect.bottom += i;
        this.clipRect.top += i;
        this.clipRect.bottom += i;
        this.callback.setLeftRect(this.leftRect);
        this.callback.setContentRect(this.contentRect);
        this.callback.requestLayout();
        recycleBitmap();
        AppMethodBeat.o(140007);
    }

    /**
     * Advances any running fling before drawing, so the callback and the items are drawn at the
     * same updated scrollOffset.
     */
    public void draw(Canvas canvas2) {
        AppMethodBeat.i(140009);
        canvas2.save();
        canvas2.clipRect(this.contentRect);
        canvas2.restore();
        updateFling();
        canvas2.save();
        // The callback draws the left region with the current scrollOffset, and the candidate
        // items are drawn on top afterwards.
        this.callback.drawScrolled(canvas2, this.scrollOffset);
        drawItems(canvas2);
        canvas2.restore();
        AppMethodBeat.o(140009);
    }

    /**
     * Reacts to a new width i for the left region while visible; negative sizes are ignored and i
     * is always kept in scrollX, but the width is not changed during a drag or fling.
     */
    @Override
    public void onResize(int i, int i2) {
        int min;
        AppMethodBeat.i(140022);
        if (!this.isVisible) {
            AppMethodBeat.o(140022);
        } else if (i < 0 || i2 < 0) {
            AppMethodBeat.o(140022);
        } else {
            this.scrollX = i;
            if (this.scrollState != 0) {
                AppMethodBeat.o(140022);
            } else if (this.facade.inputState.getMode() == 3) {
                setLeftWidth(i);
                AppMethodBeat.o(140022);
            } else {
                byte mode = this.facade.getProvider().getMode();
                // Provider mode 1 keeps scrollOffset and allows up to the full width; mode 2 takes
                // the full width; any other mode is capped at maxScroll, e.g. i 500 on a 900 px
                // bar gives 300.
                if (mode != 1) {
                    if (mode == 2) {
                        this.scrollOffset = 0;
                        min = this.contentRect.width();
                    } else {
                        this.scrollOffset = 0;
                        min = Math.min(this.maxScroll, i);
                    }
                } else {
                    min = Math.min(this.contentRect.width(), i);
                }
                setLeftWidth(min);
                AppMethodBeat.o(140022);
            }
        }
    }

    /**
     * While visible, applies any change of provider mode, stops a running fling and, when b is 2,
     * hands the whole width to the left region.
     */
    @Override
    public void onKey(byte b) {
        AppMethodBeat.i(140021);
        if (!this.isVisible) {
            AppMethodBeat.o(140021);
            return;
        }
        updateDisplayMode();
        if (this.scrollState != 0) {
            // Only the scroller is stopped here; scrollState returns to 0 when updateFling next
            // sees the finished scroller.
            this.scroller.forceFinished(true);
        }
        if (b == 2) {
            this.scrollOffset = 0;
            setLeftWidth(this.contentRect.width());
        }
        AppMethodBeat.o(140021);
    }

    /**
     * Hides the bar and returns it to its start position with an empty left region; it behaves
     * exactly like onDismiss.
     */
    @Override
    public void update() {
        AppMethodBeat.i(140019);
        if (!this.isVisible) {
            AppMethodBeat.o(140019);
            return;
        }
        if (this.scrollState != 0) {
            this.scroller.forceFinished(true);
        }
        this.scrollOffset = 0;
        this.scrollX = 0;
        setLeftWidth(0);
        this.isVisible = false;
        AppMethodBeat.o(140019);
    }

    @Override
    public void onDismiss() {
        AppMethodBeat.i(140017);
        if (!this.isVisible) {
            AppMethodBeat.o(140017);
            return;
        }
        if (this.scrollState != 0) {
            this.scroller.forceFinished(true);
        }
        this.scrollOffset = 0;
        this.scrollX = 0;
        setLeftWidth(0);
        this.isVisible = false;
        AppMethodBeat.o(140017);
    }

    /**
     * Only marks the bar visible; scrollOffset, scrollX and the left width keep whatever values
     * they had.
     */
    @Override
    public void onShow() {
        AppMethodBeat.i(140020);
        if (this.isVisible) {
            AppMethodBeat.o(140020);
            return;
        }
        if (this.scrollState != 0) {
            this.scroller.forceFinished(true);
        }
        this.isVisible = true;
        AppMethodBeat.o(140020);
    }

    /**
     * Installs touchScrollTask2 as the callback when its type is 1 and sends it all current
     * geometry and data; any other type gets the no-op callback, and the first argument is not
     * read.
     */
    @Override
    public void accept(InputBar touchScrollTask, InputBar touchScrollTask2) {
        AppMethodBeat.i(140024);
        if (touchScrollTask2.getType() == 1) {
            // setCallback also records the provider mode and sets the global scale.
            setCallback((CandidateCallback) touchScrollTask2);
            this.callback.setLeftRect(this.leftRect);
            this.callback.setMaxWidth(this.maxScroll);
            this.callback.setContentRect(this.contentRect);
            this.callback.requestLayout();
            this.callback.setListener(this);
            this.callback.bindData(this.candidateData, this.textSize, this.textColor, this.pressedTextColor);
        } else {
            this.callback = NoopCallback.getInstance();
        }
        AppMethodBeat.o(140024);
    }

    /**
     * Sets scrollOffset to offset while visible, stopping any fling first; an unchanged offset
     * does nothing.
     */
    @Override
    public void onMove(int offset, int i2) {
        AppMethodBeat.i(140023);
        if (!this.isVisible) {
            AppMethodBeat.o(140023);
            return;
        }
        if (offset == this.scrollOffset) {
            AppMethodBeat.o(140023);
            return;
        }
        if (this.scrollState != 0) {
            this.scroller.forceFinished(true);
        }
        this.scrollOffset = offset;
        updateClipRect();
        AppMethodBeat.o(140023);
    }

    /**
     * Replaces the items with the given candidates sorted by ascending mWeight, measuring each one
     * and recording totalWidth as the right edge of the last.
     */
    public void setCandidates(List<CoreString> list) {
        int i;
        AppMethodBeat.i(140040);
        List<CandidateItem> list2 = null;
        if (list == null || list.isEmpty()) {
            i = 0;
        } else {
            // The sort works in place on the caller's list, with lower mWeight first.
            Collections.sort(list, new Comparator<CoreString>() {
                public int compareWeights(CoreString coreString, CoreString coreString2) {
                    if (coreString.mWeight == coreString2.mWeight) {
                        return 0;
                    }
                    return coreString.mWeight > coreString2.mWeight ? 1 : -1;
                }

                @Override
                public int compare(CoreString obj, CoreString obj2) {
                    AppMethodBeat.i(77084);
                    int compareWeights = compareWeights(obj, obj2);
                    AppMethodBeat.o(77084);
                    return compareWeights;
                }
            });
            int size = list.size();
            list2 = new ArrayList();
            int i2 = 0;
            for (int i3 = 0; i3 < size; i3++) {
                CoreString coreString = list.get(i3);
                // The first null or unavailable candidate ends the loop, so no candidate after it
                // becomes an item.
                if (coreString == null || !coreString.isAvailable()) {
                    break;
                }
                CandidateItem createItem = createItem(coreString);
                if (createItem != null) {
                    // Text size and alignment are reset before each measurement, since measuring
                    // can leave the paint changed.
                    this.paint.setTextSize((float) this.textSize);
                    this.paint.setTextAlign(Paint.Align.LEFT);
                    // Each item is laid out from the previous item's right edge; with two 90 px
                    // items the second spans 90 to 180 and totalWidth becomes 180.
                    i2 = createItem.measure(this.paint, i2, this.clipRect, this.textOffset);
                    list2.add(createItem);
                    StatisticsManager.getInstance().addCount(50082, createItem.getTypeName());
                }
            }
            i = i2;
        }
        this.totalWidth = i;
        // An empty or null input leaves items as the emptied old list with totalWidth 0.
        this.items.clear();
        if (!(list2 == null || list2.isEmpty())) {
            this.items = list2;
        }
        updateClipRect();
        AppMethodBeat.o(140040);
    }

    /**
     * Returns the candidate behind item i, or null when i is out of range.
     */
    public CoreString getCandidateString(int i) {
        AppMethodBeat.i(140002);
        CandidateItem item = getItem(i);
        if (item == null) {
            AppMethodBeat.o(140002);
            return null;
        }
        CoreString coreString = item.candidate;
        AppMethodBeat.o(140002);
        return coreString;
    }

    /**
     * Installs the callback returned by facade.switchState(1) unless the facade's candidate list
     * is empty; a null list also takes the switchState path.
     */
    public void refresh() {
        AppMethodBeat.i(139998);
        setCallback((facade.getCandidateList() == null || !facade.getCandidateList().isEmpty()) ? (CandidateCallback) facade.switchState((byte) 1) : NoopCallback.getInstance());
        AppMethodBeat.o(139998);
    }

    /**
     * The checks run in order, so an invisible candidate is always empty even with flag 128, and
     * the icon flag wins over the index and flag 512 tests.
     */
    public final CandidateItem createItem(CoreString coreString) {
        CandidateItem candidateItem;
        AppMethodBeat.i(140042);
        if (!coreString.isVisible()) {
            candidateItem = new EmptyItem(coreString);
        } else if (coreString.hasFlag((short) 128)) {
            candidateItem = new IconItem(coreString);
        } else {
            int i = coreString.index;
            // These two index values make a padding-only item with no content.
            if (-28 == i || -18 == i) {
                candidateItem = new SpaceItem(coreString);
            } else if (coreString.hasFlag((short) 512)) {
                candidateItem = new SymbolItem(coreString);
            } else {
                candidateItem = new TextItem(coreString);
            }
        }
        AppMethodBeat.o(140042);
        return candidateItem;
    }

    /**
     * Returns null for a missing list or an out-of-range index instead of throwing.
     */
    public final CandidateItem getItem(int i) {
        AppMethodBeat.i(140003);
        if (this.items == null) {
            AppMethodBeat.o(140003);
            return null;
        } else if (i < 0 || i >= this.items.size()) {
            AppMethodBeat.o(140003);
            return null;
        } else {
            CandidateItem candidateItem = this.items.get(i);
            AppMethodBeat.o(140003);
            return candidateItem;
        }
    }

    /**
     * While the panel is open, stores the item under (i, i2) as the selection, or -1 when none is
     * hit.
     */
    public final void selectAt(int i, int i2) {
        AppMethodBeat.i(140047);
        if (!this.facade.getPanelManager().isOpen()) {
            AppMethodBeat.o(140047);
        } else {
            this.selectedIndex = hitTestIndex(i, i2);
            AppMethodBeat.o(140047);
        }
    }

    /**
     * Plain text item whose width is the measured text plus one margin on each side.
     */
    public class TextItem extends CandidateItem {
        public TextItem(CoreString coreString) {
            super(coreString, (byte) 0);
        }

        @Override
        public int measureWidth(Paint paint, int i, Rect rect, int i2) {
            AppMethodBeat.i(142005);
            String str = this.candidate.value;
            int measureString = (this.candidate.isTopKp() || this.candidate.isTopChChor()) ? CandidateBar2.measureString(this.candidate, CandidateBar2.this.paint, 0.5f) : (int) paint.measureText(str);
            // Addition binds tighter than the shift, so the margin is (itemPadding + textOffset) /
            // 2; e.g. padding 10 and offset 20 give 15.
            this.itemWidth = CandidateBar2.this.itemPadding + i2 >> 1;
            // With text 60 px wide at x 100 and a 15 px margin, bounds run from 100 to 190 and 190
            // is returned as the next item's start.
            this.bounds.set(i, 0, measureString + i + (this.itemWidth << 1), rect.height());
            int i3 = this.bounds.right;
            AppMethodBeat.o(142005);
            return i3;
        }

        @Override
        public void drawContent(Canvas canvas, Paint paint, int i, int i2) {
            AppMethodBeat.i(142006);
            // A pressed item draws its text in bgColor, an unpressed one in textColor.
            paint.setColor(isPressed() ? CandidateBar2.this.bgColor : CandidateBar2.this.textColor);
            this.drawRect.set(this.bounds);
            this.drawRect.left += this.itemWidth;
            this.drawRect.right -= this.itemWidth;
            this.drawRect.offset(i, i2);
            if (this.candidate.isTopKp() || this.candidate.isTopChChor()) {
                CandidateBar2.drawString(this.candidate, canvas, this.drawRect, paint, 0.5f);
            } else {
                // Gravity 19 masked with 112 gives 16, which computeBaseline centers vertically,
                // and masked with 7 gives 3, which drawTextInRect treats as left-aligned.
                CandidateBar2.drawTextInRect(canvas, this.candidate.value, this.drawRect, paint, 19, true);
            }
            AppMethodBeat.o(142006);
        }
    }

    /**
     * Item with no content, taking only the two side margins.
     */
    public class SpaceItem extends CandidateItem {
        public SpaceItem(CoreString coreString) {
            super(coreString, (byte) 1);
        }

        @Override
        public int measureWidth(Paint paint, int i, Rect rect, int i2) {
            AppMethodBeat.i(54913);
            this.itemWidth = CandidateBar2.this.itemPadding + i2 >> 1;
            this.bounds.set(i, 0, i + 0 + (this.itemWidth << 1), rect.height());
            int i3 = this.bounds.right;
            AppMethodBeat.o(54913);
            return i3;
        }

        @Override
        public void drawContent(Canvas canvas, Paint paint, int i, int i2) {
        }
    }

    /**
     * Item whose content is drawn by EmojiMoreIconManager at a width fixed by AppConfig3's text
     * size.
     */
    public class IconItem extends CandidateItem {
        public IconItem(CoreString coreString) {
            super(coreString, (byte) 2);
        }

        @Override
        public int measureWidth(Paint paint, int i, Rect rect, int i2) {
            AppMethodBeat.i(134871);
            int textSize = (int) (AppConfig3.getTextSize() * 25.714287f);
            this.itemWidth = CandidateBar2.this.itemPadding + i2 >> 1;
            this.bounds.set(i, 0, i + textSize + (this.itemWidth << 1), rect.height());
            int i3 = this.bounds.right;
            AppMethodBeat.o(134871);
            return i3;
        }

        @Override
        public void drawContent(Canvas canvas, Paint paint, int i, int i2) {
            AppMethodBeat.i(134873);
            // The icon is drawn pressed while the item is pressed or while MoreEmojiIconPopup is
            // showing.
            boolean z = isPressed() || MoreEmojiIconPopup.isShowing();
            EmojiMoreIconManager.IconColorStyle buildIconState = buildIconState(z);
            int textSize = (int) (AppConfig3.getTextSize() * 24.0f * 1.1428572f);
            int textSize2 = (int) (AppConfig3.getTextSize() * 36.0f * 1.1428572f);
            // This writes bounds.top itself, so after the first draw at vertical offset 0 the
            // item's bounds start at y 1.
            if (this.bounds.top == 0 && i2 == 0) {
                this.bounds.top = 1;
            }
            // When the icon height exceeds the item height, the icon takes the full height and its
            // width shrinks in proportion; e.g. sizes 48 by 72 in a 40 px item give a 60 px wide
            // rectangle.
            if (textSize > this.bounds.height()) {
                this.drawRect.set(this.bounds.left, this.bounds.top, this.bounds.left + ((textSize2 * this.bounds.height()) / textSize), this.bounds.bottom);
            } else {
                // Otherwise the icon keeps its size and is centered vertically in the item.
                this.drawRect.set(this.bounds.left, this.bounds.top + ((this.bounds.height() - textSize) / 2), this.bounds.left + textSize2, this.bounds.top + ((this.bounds.height() - textSize) / 2) + textSize);
            }
            // After moving to screen position, the icon is shifted down by three times
            // AppConfig3's text size.
            this.drawRect.offset(i, i2 + ((int) (AppConfig3.getTextSize() * 3.0f)));
            EmojiMoreIconManager.getInstance(AppConfig3.getApplication()).drawMoreIcon(canvas, paint, this.drawRect, buildIconState, z, (this.drawRect.height() * 1.1428572f) / ((float) textSize));
            AppMethodBeat.o(134873);
        }

        /**
         * Builds the icon colors: dark skins only change the text color when pressed, while light
         * skins set a filter color in both states.
         */
        public final EmojiMoreIconManager.IconColorStyle buildIconState(boolean z) {
            AppMethodBeat.i(134875);
            EmojiMoreIconManager.IconColorStyle create = EmojiMoreIconManager.IconColorStyle.create();
            create.textColor = CandidateBar2.this.textColor;
            if (SettingsManager2.getInstance().isDarkSkin()) {
                if (z) {
                    create.textColor = MoreEmojiIconPopup.sBackgroundColor;
                }
            } else if (z) {
                create.textColor = CandidateBar2.this.pressedBgColor;
                // A non-zero pressed icon color becomes the filter directly; otherwise a filter
                // color is resolved and cached in pendingIndex.
                if (CandidateBar2.this.pressedIconColor != 0) {
                    create.filterColor = CandidateBar2.this.pressedIconColor;
                } else {
                    // The style's default color is read only while pendingIndex is still negative,
                    // so after the first resolution the cached value is reused.
                    if (CandidateBar2.this.style != null && CandidateBar2.this.pendingIndex < 0) {
                        CandidateBar2.this.pendingIndex = CandidateBar2.this.style.getDefaultColor();
                    }
                    if (CandidateBar2.this.pendingIndex == 0) {
                        // A zero default color is replaced by bgColor with its alpha ANDed with
                        // 0xc4; an opaque bgColor thus gets alpha 0xc4 while its RGB is unchanged.
                        CandidateBar2.this.pendingIndex = CandidateBar2.this.bgColor & 0xc4ffffff;
                        create.textColor = CandidateBar2.this.bgColor;
                    }
                    create.filterColor = CandidateBar2.this.pendingIndex;
                }
            } else {
                // Unpressed icons on light skins take their text color from ColorResolver2 and use
                // textColor as the filter.
                create.textColor = ColorResolver2.computeFloatColor();
                create.filterColor = CandidateBar2.this.textColor;
            }
            AppMethodBeat.o(134875);
            return create;
        }
    }

    /**
     * Item measured and drawn by EmojiTextRenderer, without the side-margin inset that TextItem
     * applies when drawing.
     */
    public class SymbolItem extends CandidateItem {
        public SymbolItem(CoreString coreString) {
            super(coreString, (byte) 4);
        }

        @Override
        public int measureWidth(Paint paint, int i, Rect rect, int i2) {
            AppMethodBeat.i(136900);
            int measure = EmojiTextRenderer.measure(this.candidate, paint, rect);
            this.itemWidth = CandidateBar2.this.itemPadding + i2 >> 1;
            this.bounds.set(i, 0, i + measure + (this.itemWidth << 1), rect.height());
            int i3 = this.bounds.right;
            AppMethodBeat.o(136900);
            return i3;
        }

        @Override
        public void drawContent(Canvas canvas, Paint paint, int i, int i2) {
            AppMethodBeat.i(136901);
            paint.setColor(isPressed() ? CandidateBar2.this.bgColor : CandidateBar2.this.textColor);
            this.drawRect.set(this.bounds);
            this.drawRect.offset(i, i2);
            EmojiTextRenderer.draw(this.candidate, this.drawRect, paint, canvas);
            AppMethodBeat.o(136901);
        }
    }

    /**
     * Placeholder with zero width that draws neither background nor content.
     */
    public class EmptyItem extends CandidateItem {
        public EmptyItem(CoreString coreString) {
            super(coreString, (byte) 3);
        }

        @Override
        public int measureWidth(Paint paint, int i, Rect rect, int i2) {
            return i;
        }

        @Override
        public void drawContent(Canvas canvas, Paint paint, int i, int i2) {
        }

        /**
         * Overrides draw itself so that not even the item background is painted.
         */
        @Override
        public void draw(Canvas canvas, Paint paint, int i, int i2) {
        }
    }

    /**
     * Base of all items: bounds are in row coordinates from measure, and drawRect is reused as
     * scratch space when drawing at a screen offset.
     */
    public abstract class CandidateItem {
        public CoreString candidate;
        public Rect bounds;
        public Rect drawRect;
        public int itemWidth;
        /**
         * Bit 0 is the pressed state, set and cleared by setPressed.
         */
        public int stateFlags;
        public byte type;

        public abstract void drawContent(Canvas canvas, Paint paint, int i, int i2);

        public abstract int measureWidth(Paint paint, int i, Rect rect, int i2);

        public CandidateItem(CoreString coreString, byte b) {
            this.type = -1;
            this.bounds = new Rect();
            this.drawRect = new Rect();
            this.candidate = coreString;
            this.type = b;
        }

        public String getTypeName() {
            // Returns the empty string for a type outside TYPE_NAMES.
            return (this.type <= -1 || this.type >= CandidateBar2.TYPE_NAMES.length) ? "" : CandidateBar2.TYPE_NAMES[this.type];
        }

        public boolean isPressed() {
            return (this.stateFlags & 1) == 1;
        }

        public final int measure(Paint paint, int i, Rect rect, int i2) {
            return measureWidth(paint, i, rect, i2);
        }

        /**
         * Background always comes first, so content is drawn over it.
         */
        public void draw(Canvas canvas, Paint paint, int i, int i2) {
            drawBackground(canvas, paint, i, i2);
            drawContent(canvas, paint, i, i2);
        }

        public void drawBackground(Canvas canvas, Paint paint, int i, int i2) {
            if (CandidateBar2.this.style != null) {
                this.drawRect.set(this.bounds);
                this.drawRect.offset(i, i2);
                // The normal-state style is drawn with variant 1 whenever DeviceLevel's current
                // input mode is non-zero.
                CandidateBar2.this.style.draw(canvas, paint, this.drawRect, FacadeState.NORMAL, DeviceLevel.getCurrentInputMode() != 0 ? (byte) 1 : (byte) 0);
                // Items with flag 128 get no pressed background here, since IconItem shows its
                // pressed state through its own colors.
                if (isPressed() && !this.candidate.hasFlag((short) 128)) {
                    // A non-zero pressedIconColor fills the item as a flat rectangle in place of
                    // the pressed style.
                    if (CandidateBar2.this.pressedIconColor != 0) {
                        paint.setColor(CandidateBar2.this.pressedIconColor);
                        canvas.drawRect(this.drawRect, paint);
                        return;
                    }
                    CandidateBar2.this.style.draw(canvas, paint, this.drawRect, FacadeState.PRESSED, (byte) 0);
                }
            }
        }

        public void setPressed(boolean z) {
            if (z) {
                this.stateFlags |= 1;
            } else {
                // ANDing with -2 clears bit 0 and leaves every other flag bit untouched.
                this.stateFlags &= -2;
            }
        }

        /**
         * Only the horizontal extent is compared; i2 is not read.
         */
        public boolean contains(int i, int i2) {
            return i <= this.bounds.right && i >= this.bounds.left;
        }
    }

    /**
     * Takes over a gesture that began in the left region: the mode changes to 2 so no more events
     * are forwarded, and the callback receives a copy of the event with action 3 (ACTION_CANCEL).
     */
    public final void cancelPressOnScroll(MotionEvent motionEvent) {
        AppMethodBeat.i(140044);
        if (this.touchMode == 1) {
            this.touchMode = 2;
            MotionEvent obtain = MotionEvent.obtain(motionEvent);
            obtain.setAction(3);
            // The source is set only where DeviceRomInfo reports API 12 or later; the copy is
            // recycled once the callback returns.
            if (DeviceRomInfo.isAtLeastApi12()) {
                obtain.setSource(4098);
            }
            this.callback.onTouchEvent(obtain);
            obtain.recycle();
        }
        AppMethodBeat.o(140044);
    }

    /**
     * Moves the row to the scroller's current x while a fling runs; once the scroller has finished
     * it returns scrollState to idle.
     */
    public final void updateFling() {
        AppMethodBeat.i(140029);
        if (this.scroller.isFinished() || !this.scroller.computeScrollOffset()) {
            this.scrollState = 0;
            AppMethodBeat.o(140029);
            return;
        }
        // The scroller runs in item-origin coordinates, so the step is its x minus the current
        // origin clipRect.left + scrollOffset.
        int currX = (this.scroller.getCurrX() - this.clipRect.left) - this.scrollOffset;
        if (currX != 0) {
            scrollBy(currX);
        }
        AppMethodBeat.o(140029);
    }

    /**
     * Paints the visible items clipped to contentRect, or the loading indicator while animState is
     * 1 in a non-zero keyboard mode.
     */
    public final void drawItems(Canvas canvas2) {
        int i;
        int i2;
        boolean z;
        float f;
        AppMethodBeat.i(140026);
        if (!this.facade.getPanelManager().isOpen() || this.clipRect.isEmpty()) {
            AppMethodBeat.o(140026);
            return;
        }
        canvas2.save();
        canvas2.clipRect(this.contentRect);
        // While loading, no items are drawn at all.
        if (this.animState == 1 && ImeGlobal.keyboardMode != 0) {
            drawLoading(canvas2);
            canvas2.restore();
            AppMethodBeat.o(140026);
            return;
        }
        // Item 0 starts at this x, the right end of the left region plus scrollOffset.
        int i3 = this.clipRect.left + this.scrollOffset;
        int i4 = this.clipRect.top;
        int i5 = this.contentRect.left;
        int i6 = this.contentRect.right;
        float f2 = 0.0f;
        if (this.animState != 2 || ImeGlobal.keyboardMode == 0) {
            i = i4;
            i2 = i5;
            z = false;
        } else {
            // Fade progress is the elapsed time over 200 ms, capped at 1; e.g. 50 ms gives 0.25,
            // later drawn at alpha 63, and reaching 1 ends the animation.
            f2 = Math.min(((float) (System.currentTimeMillis() - frameTimes[1])) / 200.0f, 1.0f);
            if (f2 == 1.0f) {
                setAnimState((byte) 0);
                i = i4;
                i2 = i5;
                z = false;
            } else {
                i2 = i5;
                i = i4;
                z = true;
            }
        }
        // while fading in, items are drawn into an offscreen buffer first
        Canvas canvas3;
        if (z) {
            canvas3 = getCanvasBuffer();
            // In the buffer the coordinates are moved to its origin, and the visible range becomes
            // 0 to contentRect's width.
            i3 -= this.contentRect.left;
            i = i - this.contentRect.top;
            f = f2;
            i6 = this.contentRect.width();
            i2 = 0;
        } else {
            canvas3 = canvas2;
            f = f2;
        }
        int size = this.items.size();
        int i7 = i3;
        int i8 = i2;
        int i9 = 0;
        while (i9 < size) {
            CandidateItem candidateItem = this.items.get(i9);
            // Items wholly left of the visible range are skipped, and the loop stops at the first
            // item starting past its right end, which is valid because items lie in order.
            if (candidateItem != null && candidateItem.bounds.right + i7 >= i8) {
                if (candidateItem.bounds.left + i7 > i6) {
                    break;
                }
                // The text size is reset for every item because drawTextInRect may shrink it to
                // fit the previous one.
                this.paint.setTextSize((float) this.textSize);
                this.paint.setTextAlign(Paint.Align.LEFT);
                candidateItem.draw(canvas3, this.paint, i7, i);
            }
            i9++;
        }
        // The whole buffer is then drawn over contentRect at the fade alpha, and the paint's
        // earlier alpha is restored.
        if (z) {
            canvas3.save();
            int alpha = this.paint.getAlpha();
            this.paint.setAlpha((int) (f * 255.0f));
            canvas2.drawBitmap(this.buffer, (Rect) null, this.contentRect, this.paint);
            this.paint.setAlpha(alpha);
        }
        canvas2.restore();
        AppMethodBeat.o(140026);
    }

    /**
     * Draws zero, one or two dots from the current gapPattern entry, advancing to the next entry
     * at most once every 95 ms.
     */
    public final void drawLoading(Canvas canvas2) {
        AppMethodBeat.i(140027);
        int i = this.clipRect.left;
        if (this.animFrame >= TextDrawer.gapPattern.length) {
            this.animFrame = 0;
        }
        byte b = TextDrawer.gapPattern[this.animFrame];
        long currentTimeMillis = System.currentTimeMillis();
        // frameTimes[0] is static, so the 95 ms pacing is shared by all instances; setAnimState(1)
        // zeroes it so the first draw advances at once.
        if (currentTimeMillis - frameTimes[0] >= 95) {
            frameTimes[0] = currentTimeMillis;
            this.animFrame++;
        }
        if (b > 0) {
            Bitmap bitmap = DeviceLevel.getBitmap((byte) 1);
            if (bitmap != null) {
                int centerY = this.clipRect.centerY() - (bitmap.getHeight() >> 1);
                int i2 = i + TextDrawer.gapPx;
                this.paint.setColor(this.textColor);
                // The second dot is drawn at a higher alpha and overlaps the first by AppConfig3's
                // density in pixels.
                this.paint.setAlpha(102);
                int density = (int) AppConfig3.density;
                canvas2.drawBitmap(bitmap, (float) i2, (float) centerY, this.paint);
                if (b > 1) {
                    int width = i2 + (bitmap.getWidth() - density);
                    this.paint.setColor(this.textColor);
                    this.paint.setAlpha(170);
                    canvas2.drawBitmap(bitmap, (float) width, (float) centerY, this.paint);
                }
            }
        }
        AppMethodBeat.o(140027);
    }

    /**
     * Lowest allowed item origin: the row's end may not pass contentRect.right, e.g. a 0 to 900
     * bar with a 2000 px row gives -1100, unless contentRect.left plus min(scrollX, maxScroll) is
     * lower.
     */
    public final int computeScrollLimit() {
        AppMethodBeat.i(140049);
        int min = Math.min(this.contentRect.right - this.totalWidth, this.contentRect.left + Math.min(this.scrollX, this.maxScroll));
        AppMethodBeat.o(140049);
        return min;
    }

    /**
     * Highest allowed item origin; it is never below computeScrollLimit, since that takes at most
     * contentRect.left + scrollX.
     */
    public final int computeMaxOffset() {
        return this.contentRect.left + this.scrollX;
    }

    /**
     * Ends the gesture: the owner is unassigned, dragging stops and the velocity tracker is
     * returned to the platform pool.
     */
    public final void resetTouch() {
        AppMethodBeat.i(140051);
        this.touchMode = 0;
        this.isDragging = false;
        if (this.velocityTracker != null) {
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }
        AppMethodBeat.o(140051);
    }

    /**
     * Moves the item origin by i, clamps it between computeScrollLimit and computeMaxOffset, then
     * splits it into a left-region width and scrollOffset so their sum with contentRect.left is
     * the clamped origin.
     */
    public final void scrollBy(int i) {
        AppMethodBeat.i(140050);
        int i2 = this.clipRect.left + this.scrollOffset + i;
        int computeScrollLimit = computeScrollLimit();
        int computeMaxOffset = computeMaxOffset();
        // Below the limit the origin takes the limit; otherwise it is capped at computeMaxOffset.
        if (i2 >= computeScrollLimit) {
            computeScrollLimit = i2 > computeMaxOffset ? computeMaxOffset : i2;
        }
        // Left of the bar the region collapses and scrollOffset carries the rest; e.g. origin -300
        // on a 0 to 900 bar gives width 0 and offset -300.
        if (computeScrollLimit < this.contentRect.left) {
            this.scrollOffset = computeScrollLimit - this.contentRect.left;
            setLeftWidth(0);
        } else if (computeScrollLimit > this.contentRect.right) {
            this.scrollOffset = computeScrollLimit - this.contentRect.right;
            setLeftWidth(this.contentRect.width());
        } else {
            // Inside the bar the left region absorbs the whole origin; e.g. origin 150 gives width
            // 150 and offset 0.
            this.scrollOffset = 0;
            setLeftWidth(computeScrollLimit - this.contentRect.left);
        }
        AppMethodBeat.o(140050);
    }

    /**
     * Moves the boundary between leftRect and clipRect to contentRect.left + i and tells the
     * callback; an unchanged width does nothing.
     */
    public final void setLeftWidth(int i) {
        AppMethodBeat.i(140013);
        if (i != this.leftRect.width()) {
            this.leftRect.right = this.contentRect.left + i;
            this.clipRect.left = this.leftRect.right;
            this.callback.setLeftRect(this.leftRect);
            updateClipRect();
        }
        AppMethodBeat.o(140013);
    }

    /**
     * Returns the shared canvas drawing into the fade buffer, creating the buffer at contentRect's
     * size on first use.
     */
    public final Canvas getCanvasBuffer() {
        AppMethodBeat.i(140011);
        if (this.buffer == null) {
            this.buffer = Bitmap.createBitmap(this.contentRect.width(), this.contentRect.height(), Bitmap.Config.ARGB_8888);
        }
        // The buffer is cleared to transparent on every call so no earlier frame shows through the
        // fade.
        this.buffer.eraseColor(0);
        this.canvas.setBitmap(this.buffer);
        Canvas canvas2 = this.canvas;
        AppMethodBeat.o(140011);
        return canvas2;
    }

    /**
     * Frees the fade buffer's pixels and drops it so the next fade creates one at the current
     * size.
     */
    public final void recycleBitmap() {
        AppMethodBeat.i(140012);
        if (this.buffer != null) {
            this.buffer.recycle();
            this.buffer = null;
        }
        AppMethodBeat.o(140012);
    }

    /**
     * On a change of provider mode, rebuilds scale and key layouts when mode 2 is entered or left;
     * any other change only records the new mode.
     */
    public final void updateDisplayMode() {
        AppMethodBeat.i(140025);
        byte mode = this.facade.getProvider().getMode();
        if (this.lastDisplayMode != mode) {
            if (mode == 2 || this.lastDisplayMode == 2) {
                // Mode 2 uses scale 1.1428572 and every other mode 0.71428573, the same rule
                // setCallback applies.
                SettingsManager2.getInstance().setScale(mode == 2 ? 1.1428572f : 0.71428573f);
                ImeGlobal.imeService.cleanKeyMaps(false);
                int keyCount = DeviceLevel.getKeyCount();
                // Layouts are applied from keyCount - 1 down to 1; e.g. a key count of 4 applies
                // 3, 2 and 1, and a count of 1 or less applies none.
                while (true) {
                    int i = keyCount - 1;
                    if (i <= 0) {
                        break;
                    }
                    ScaleConfigProvider.applyLayout((byte) i);
                    keyCount = i;
                }
                ImeGlobal.imeService.resetSysState();
                ImeGlobal.imeService.getCandViewWrapper().requestLayout();
            }
            this.lastDisplayMode = mode;
        }
        AppMethodBeat.o(140025);
    }

    /**
     * Changes the animation state, resetting the timer it uses and always dropping the fade
     * buffer; setting the current state again does nothing.
     */
    public void setAnimState(byte b) {
        AppMethodBeat.i(140037);
        if (this.animState == b) {
            AppMethodBeat.o(140037);
            return;
        }
        this.animState = b;
        switch (this.animState) {
            case 1:
                frameTimes[0] = 0;
                break;
            case 2:
                this.animFrame = 0;
                // The fade start time is taken here, so drawItems measures its 200 ms from this
                // call.
                frameTimes[1] = System.currentTimeMillis();
                break;
            default:
                this.animFrame = 0;
                break;
        }
        recycleBitmap();
        AppMethodBeat.o(140037);
    }

    /**
     * Besides storing the callback, records the provider mode so updateDisplayMode sees no change
     * for it, and sets the matching global scale.
     */
    public final void setCallback(CandidateCallback candidateCallback) {
        AppMethodBeat.i(139999);
        this.callback = candidateCallback;
        float f = 0.71428573f;
        this.lastDisplayMode = this.facade.getProvider().getMode();
        if (this.facade.getProvider().getMode() == 2) {
            f = 1.1428572f;
        }
        SettingsManager2.getInstance().setScale(f);
        AppMethodBeat.o(139999);
    }

    /**
     * Width of a candidate with chcor segments: each text part at the paint's size plus each
     * source part at f times that size; a null candidate, value or paint gives 0.
     */
    public static final int measureString(CoreString coreString, Paint paint, float f) {
        int i;
        AppMethodBeat.i(140054);
        int i2 = 0;
        if (!(coreString == null || coreString.value == null || paint == null)) {
            SelectionInfo[] selectionInfoArr = coreString.chcor;
            if (selectionInfoArr != null) {
                i = 0;
                while (i2 < selectionInfoArr.length) {
                    i += (int) paint.measureText(selectionInfoArr[i2].text);
                    if (selectionInfoArr[i2].source != null) {
                        // The size is cut to an int before scaling and restored from that int, so
                        // e.g. 30.5 becomes 30 and is measured at 15 with f 0.5.
                        float textSize = (float) ((int) paint.getTextSize());
                        paint.setTextSize(textSize * f);
                        i += (int) paint.measureText(selectionInfoArr[i2].source);
                        paint.setTextSize(textSize);
                    }
                    i2++;
                }
            } else {
                i = (int) paint.measureText(coreString.value);
            }
            AppMethodBeat.o(140054);
            return i;
        }
        i = 0;
        AppMethodBeat.o(140054);
        return i;
    }

    /**
     * Draws the chcor segments: text at the centered baseline, then each source character at f
     * times the size on a raised baseline, with a possible mark character centered over it.
     */
    public static final void drawString(CoreString coreString, Canvas canvas2, Rect rect, Paint paint, float f) {
        AppMethodBeat.i(140055);
        if (!(coreString == null || coreString.value == null || paint == null || canvas2 == null)) {
            int i4 = rect.left;
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Gravity 16 falls to computeBaseline's centered case, using the font's top and
            // bottom.
            float computeBaseline = (float) computeBaseline(fontMetricsInt, rect.top, rect.bottom, 16, true);
            // Ascent is negative, so the smaller text is raised by ascent * (1 - f); e.g. ascent
            // -28 with f 0.5 lifts it by 14 px.
            int smallBaseline = (int) ((((float) fontMetricsInt.ascent) * (1.0f - f)) + computeBaseline);
            SelectionInfo[] selectionInfoArr = coreString.chcor;
            if (selectionInfoArr != null) {
                for (int i5 = 0; i5 < selectionInfoArr.length; i5++) {
                    canvas2.drawText(selectionInfoArr[i5].text, (float) i4, computeBaseline, paint);
                    i4 += (int) paint.measureText(selectionInfoArr[i5].text);
                    if (selectionInfoArr[i5].source != null) {
                        float textSize = (float) ((int) paint.getTextSize());
                        paint.setTextSize(textSize * f);
                        for (int i7 = 0; i7 < selectionInfoArr[i5].source.length(); i7++) {
                            char c = selectionInfoArr[i5].source.charAt(i7);
                            // tone mark drawn centered over the character, 0 for none
                            int i2 = 0;
                            // Only the character at the segment's start index is changed; 'i' is
                            // swapped for another character chosen by end, while other characters
                            // get a separate mark character chosen by end.
                            if (i7 == selectionInfoArr[i5].start) {
                                if (c == 'i') {
                                    switch (selectionInfoArr[i5].end) {
                                        case 1:
                                            c = '\u012b';
                                            break;
                                        case 2:
                                            c = '\u00ed';
                                            break;
                                        case 3:
                                            c = '\u01d0';
                                            break;
                                        case 4:
                                            c = '\u00ec';
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    switch (selectionInfoArr[i5].end) {
                                        case 1:
                                            i2 = 713;
                                            break;
                                        case 2:
                                            i2 = 714;
                                            break;
                                        case 3:
                                            i2 = 711;
                                            break;
                                        case 4:
                                            i2 = 715;
                                            break;
                                        default:
                                            i2 = 0;
                                            break;
                                    }
                                }
                            }
                            String valueOf = String.valueOf(c);
                            float f3 = (float) i4;
                            float f2 = (float) smallBaseline;
                            canvas2.drawText(valueOf, f3, f2, paint);
                            int measureText2 = (int) paint.measureText(String.valueOf(c));
                            if (i2 != 0) {
                                paint.setTextAlign(Paint.Align.CENTER);
                                // The mark is centered at the character's left plus f times its
                                // width, which is its center when f is 0.5, and left alignment is
                                // restored straight after.
                                canvas2.drawText(String.valueOf((char) i2), f3 + (((float) measureText2) * f), f2, paint);
                                paint.setTextAlign(Paint.Align.LEFT);
                            }
                            i4 += measureText2;
                        }
                        paint.setTextSize(textSize);
                    }
                }
            } else {
                canvas2.drawText(coreString.value, (float) i4, computeBaseline, paint);
            }
        }
        AppMethodBeat.o(140055);
    }

    /**
     * Returns the baseline y for a rectangle from i to i2, using the font's top and bottom when z
     * is set and ascent and descent otherwise.
     */
    public static int computeBaseline(Paint.FontMetricsInt fontMetricsInt, int i, int i2, int i3, boolean z) {
        int i4;
        int i6;
        int i7 = z ? fontMetricsInt.top : fontMetricsInt.ascent;
        if (z) {
            i4 = fontMetricsInt.bottom;
        } else {
            i4 = fontMetricsInt.descent;
        }
        // Masked value 48 aligns the text top with i, 80 aligns the text bottom with i2, and any
        // other value centers; e.g. 0 to 100 with top -40 and bottom 10 gives (100 - 10 + 40) / 2
        // = 65.
        switch (i3 & 112) {
            case 48:
                i6 = i - i7;
                break;
            case 80:
                i6 = i2 - i4;
                break;
            default:
                i6 = (i2 + i - i4 - i7) / 2;
                break;
        }
        return i6;
    }

    /**
     * Height of a line as bottom minus top, or descent minus ascent when z is false.
     */
    public static int computeTextHeight(Paint.FontMetricsInt fontMetricsInt, boolean z) {
        int i;
        int i2;
        if (z) {
            i = fontMetricsInt.top;
        } else {
            i = fontMetricsInt.ascent;
        }
        if (z) {
            i2 = fontMetricsInt.bottom;
        } else {
            i2 = fontMetricsInt.descent;
        }
        return i2 - i;
    }

    /**
     * Draws str in rect with horizontal alignment from i masked by 7 and vertical placement from
     * computeBaseline.
     */
    public static void drawTextInRect(Canvas canvas2, String str, Rect rect, Paint paint, int i, boolean z) {
        int centerX;
        Paint.Align align;
        AppMethodBeat.i(140052);
        float measureText = paint.measureText(str);
        // Text wider than the rectangle is shrunk proportionally, e.g. 125 px in 100 px scales the
        // size by 0.8; the smaller size stays on the paint.
        if (measureText > ((float) rect.width())) {
            paint.setTextSize(paint.getTextSize() * (((float) rect.width()) / measureText));
        }
        int computeBaseline = computeBaseline(paint.getFontMetricsInt(), rect.top, rect.bottom, i, z);
        // 3 aligns at the left edge, 5 at the right edge, and anything else centers; only the
        // paint's alignment is put back afterwards.
        switch (i & 7) {
            case 3:
                centerX = rect.left;
                align = Paint.Align.LEFT;
                break;
            case 5:
                centerX = rect.right;
                align = Paint.Align.RIGHT;
                break;
            default:
                centerX = rect.centerX();
                align = Paint.Align.CENTER;
                break;
        }
        Paint.Align textAlign = paint.getTextAlign();
        paint.setTextAlign(align);
        canvas2.drawText(str, (float) centerX, (float) computeBaseline, paint);
        paint.setTextAlign(textAlign);
        AppMethodBeat.o(140052);
    }

    /**
     * Returns the index of the first item whose bounds contain the point once it is converted to
     * row coordinates, or -1 when none does.
     */
    public final int hitTestIndex(int i, int i2) {
        AppMethodBeat.i(140046);
        // Subtracting the item origin maps screen x into the coordinates of the measured bounds.
        int i3 = i - (this.clipRect.left + this.scrollOffset);
        int i4 = i2 - this.clipRect.top;
        int size = this.items.size();
        int i5 = 0;
        while (true) {
            if (i5 >= size) {
                i5 = -1;
                break;
            }
            CandidateItem candidateItem = this.items.get(i5);
            if (candidateItem != null && candidateItem.contains(i3, i4)) {
                break;
            }
            i5++;
        }
        AppMethodBeat.o(140046);
        return i5;
    }

    /**
     * While visible, hands rect, or contentRect when rect is null, to the candidate view wrapper.
     */
    @Override
    public void onLayout(Rect rect) {
        AppMethodBeat.i(140015);
        if (!this.isVisible) {
            AppMethodBeat.o(140015);
        } else {
            ImeGlobal.imeService.getCandViewWrapper().setRect(rect == null ? this.contentRect : rect);
            AppMethodBeat.o(140015);
        }
    }

    /**
     * Receiver of the bar's left-region geometry, data and forwarded touches; accept and refresh
     * install it, and NoopCallback stands in when there is none.
     */
    public interface CandidateCallback {
        void setMaxWidth(int i);

        void drawScrolled(Canvas canvas, int i);

        void setLeftRect(Rect rect);

        void setListener(ViewEventListener viewEventListener);

        void bindData(CandidateRegion candidateRegion, int i, int i2, int i3);

        void setContentRect(Rect rect);

        boolean onTouchEvent(MotionEvent motionEvent);

        void requestLayout();
    }

    /**
     * Shared callback that ignores everything and reports each touch event as handled.
     */
    public static final class NoopCallback implements CandidateCallback {
        public static volatile NoopCallback INSTANCE;

        public static NoopCallback getInstance() {
            AppMethodBeat.i(145228);
            // Double-checked creation on the volatile field, so at most one instance is ever built
            // even when threads race.
            if (INSTANCE == null) {
                synchronized (NoopCallback.class) {
                    try {
                        if (INSTANCE == null) {
                            INSTANCE = new NoopCallback();
                        }
                    } catch (Throwable th) {
                        AppMethodBeat.o(145228);
                        throw th;
                    }
                }
            }
            NoopCallback noopCallback = INSTANCE;
            AppMethodBeat.o(145228);
            return noopCallback;
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            return true;
        }

        @Override
        public void requestLayout() {
        }

        @Override
        public void drawScrolled(Canvas canvas, int i) {
        }

        @Override
        public void setLeftRect(Rect rect) {
        }

        @Override
        public void setContentRect(Rect rect) {
        }

        @Override
        public void bindData(CandidateRegion candidateRegion, int i, int i2, int i3) {
        }

        @Override
        public void setListener(ViewEventListener viewEventListener) {
        }

        @Override
        public void setMaxWidth(int i) {
        }
    }

    /** The cloud candidates for the bar's cloud slot; null when there are none. */
    public List<CoreString> cloudCandidates;

    /** Replaces the cloud candidates; null clears them. */
    public void setCloudCandidates(List<CoreString> candidates) {
        // The list is copied, so later changes to the caller's list do not reach the bar.
        this.cloudCandidates = candidates == null ? null : new ArrayList<>(candidates);
    }

    /** The style (facade) of the skin's css whose label is {@code name}, or null. */
    public static FacadeDrawer findStyle(String name) {
        // Returns null when the skin css, its facade list or the name is missing.
        CssLoader css = SettingsManager2.getCss();
        if (css == null || css.facades == null || name == null) {
            return null;
        }
        // A linear scan returning the first facade whose label equals name, skipping null entries.
        for (FacadeDrawer facade : css.facades) {
            if (facade != null && name.equals(facade.label)) {
                return facade;
            }
        }
        return null;
    }

    /**
     * Scrolls the row back to its start: a running fling stops and both scroll offsets return to
     * 0, as the show, dismiss and key paths leave them.
     */
    public void resetPosition() {
        if (this.scrollState != 0) {
            this.scroller.forceFinished(true);
        }
        this.scrollOffset = 0;
        this.scrollX = 0;
    }

    /**
     * The touch panel of the bar's candidate drawer, which shows the cloud message (the text that
     * ClipboardMonitor processes); null before the drawer has one.
     */
    public TouchablePanel getMessagePanel() {
        return this.imeState == null ? null : this.imeState.getCandTouchHandler();
    }
}
