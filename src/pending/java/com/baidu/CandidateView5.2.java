package com.baidu;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.Button;
import com.baidu.input.ImeService;
import com.baidu.input.ime.ocr.OcrHelper;
import com.baidu.input.pub.CoreString;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Much of the scroll, slide and bounce state lives in static fields. It is shared by every
 * instance of this view and outlives any single one.
 */
public abstract class CandidateView5 extends BaseCandidateView<CandidateLayoutManager.CandidateRequest> implements BubbleRenderer {
    public static int scrollOffset;
    public static byte pendingAction;
    public static int selectedIndex;
    public static byte scrollDirection;
    public static boolean isFlinging;
    public static ImeViewState candParam;
    public static ImeInputController candRenderState;
    public static Rect buttonBounds;
    public static byte cachedIconType;
    public static Rect[] wordRects;
    public static int pageIndex;
    public static int pageIndex2;
    public static boolean sharedFlag;
    public static int scrollOffset2;
    public static byte dragState;
    public static int animState;
    public static int highlightState;
    public static int scrollBaseOffset;
    public static PublishSubject<Integer> clickSubject;
    public static final byte[] STATE_TABLE = {1, 1, 2, 2, 2, 0, 0};
    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 6 dp in pixels (18 px at density 3.0). It
     * is computed once at class load.
     */
    public static final int gapPx = (int) TypedValue.applyDimension(1, 6.0F, AppConfig3.getApplication().getResources().getDisplayMetrics());
    /**
     * Rises 0..4 and falls back twice. advanceAnimation moves bounceStep one entry per 100 ms
     * until the last index (16), so a full bounce takes about 1.6 s.
     */
    public static final byte[] BOUNCE_TABLE = {0, 1, 2, 3, 4, 3, 2, 1, 0, 1, 2, 3, 4, 3, 2, 1, 0};
    /**
     * Index 1 is a timestamp checked against a 271 ms window in scrollToCurrentIndex. Index 2 is
     * the slide start time and index 3 the slide duration used by drawCandidates and
     * advanceAnimation.
     */
    public static long[] sharedTimes = new long[4];
    public CandidateHelper candidateHelper;
    public int candidateCount;
    public LightingColorFilter lightingFilter;
    public short lastSelected;
    public byte bounceStep;
    public long bounceTime;
    public CandidateScroller scroller;
    public int offsetY;
    public int drawLayer;
    public CandidateAnimator candAnimator;
    public SlidingVisibleWindow<CoreStringSlidingCell> candidateList;
    public CandidateController candWordSlot;
    public boolean forceVisible;
    public short candidateIndex;
    public float scaleFactor;
    public boolean atStart;
    public boolean atEnd;
    public byte alignment;
    public int[] candPositions;
    public boolean keyHandled;
    public short scrollPosition;
    public boolean layoutChanged;
    public int modeValue;
    public CandidateBar2 candidateStyle;
    public boolean opened;
    public int specialIndex;
    public boolean flinging;
    public boolean queued;
    public int firstVisible;
    public boolean resized;
    public int focusIndex;
    public int candidateCount2;
    public int focusIndex2;
    public int touchIndex;
    public boolean updated;
    public boolean fromTouch;
    public short savedStart;
    public FacadeDrawer highlightDrawer;
    public short savedEnd;
    public short savedIndex;
    public short savedCursor;
    public int reservedWidth;
    public byte animState2;
    public int animIndex;
    public Bitmap arrowBitmap;
    public int cursorPos;
    public Rect srcRect;
    public Rect contentRect;
    public float iconScale;
    public byte lastAction;
    public CoreString currentWord;
    public byte phase;
    public float dragStartX;
    public float baseX;
    public AnimatorSet animator;
    public int[] cellWidths;
    public float[] cellLefts;
    public float[] alphaArray;
    public CandidateSwitchHelper bitmapSource;
    public CoreString[] itemStringsCache;
    public int shownCount;
    public int iconOffset;
    public int lastCommitIndex;
    public List<ViewRegion> accessibilityItems;
    public float downX;
    public final int[] cursorPos2;
    public CandidateLayoutManager candRenderer;
    public CandidateView4 candList;
    public Rect tempRect;
    public final Paint textPaint;
    public final Paint bgPaint;
    public int[] advances;
    public TouchablePanel touchHandler;
    public final ShortIntAccessor handler;
    public RxSubscription candHandlerState;

    /**
     * Distance the slide animation travels for a direction code. Directions -1, 2 and 6 read
     * candPositions keyed by the last shown item. Directions -2, 1 and 5 read advances keyed by
     * the last item of candidateCount2. Other codes use the content width.
     */
    public final int measureWidth(int direction) {
        int width;
        switch (direction) {
            case -1:
            case 2:
            case 6: {
                int last = shownCount - 1;
                // The lookup key is the last index times five: 3 shown items give key 10, and none
                // shown gives -5.
                int index = clampIndex(this.candPositions, last * 5 + 0);
                int[] positions = this.candPositions;
                width = positions[index];
                // The stored width is used only when isInRange accepts it; otherwise the full
                // content width is returned.
                if (isInRange(last, positions)) {
                    return width;
                }
                return candRenderer.getContentBounds().width();
            }
            case -2:
            case 1:
            case 5: {
                int last = candidateCount2 - 1;
                int index = clampIndex(this.advances, last * 5 + 0);
                int[] widths = this.advances;
                width = widths[index];
                if (!isInRange(last, widths)) {
                    width = candRenderer.getContentBounds().width();
                }
                return width;
            }
            default:
                return candRenderer.getContentBounds().width();
        }
    }

    /**
     * Items are numbered from 1 up to and including getCount(), so slot 0 is never examined. If
     * several items match, the last one wins, and 0 means no match.
     */
    public final void findEmojiIndex() {
        specialIndex = 0;
        if (candRenderer.getCount() > 0) {
            for (int i = 1; i <= candRenderer.getCount(); i++) {
                DrawState cs = candRenderer.getCandidateData().items.getItem(i);
                if (cs != null && cs.code == 983124) {
                    // The short cast wraps any index above 32767.
                    specialIndex = (short) i;
                }
            }
        }
    }

    public final void drawScrolling(Canvas canvas) {
        // Draws only when there are candidates, in RTL, or with feature flag 9 set. The
        // save/restore pair keeps the clip from leaking into later drawing.
        if (candidateCount2 > 0 || ImeGlobal.isRtl || ImeGlobal.featureFlags[9]) {
            canvas.save();
            // The clip extends past the content's right edge by getExtraWidth() so items
            // overhanging that edge stay visible.
            canvas.clipRect(candRenderer.getContentBounds().left, candRenderer.getContentBounds().top, candRenderer.getContentBounds().right + getExtraWidth(), candRenderer.getContentBounds().bottom);
            textPaint.setTextAlign(Paint.Align.LEFT);
            // Flag 78 is cleared on every scrolling draw, before the candidates are drawn.
            ImeGlobal.featureFlags[78] = false;
            candWordSlot.drawCandidates(canvas, candidateCount2, isNotDragging());
            refreshAccessibility();
            canvas.restore();
        }
    }

    public void flushRenderer() {
        CandidateController slot = this.candWordSlot;
        if (slot != null) {
            slot.hide();
        }
    }

    public final void drawBody(Canvas canvas) {
        drawSpecialSection(canvas, KeymapLoader.getCurrentPanel(), KeymapLoader.getCurrentInputMode());
    }

    public final boolean hasWords() {
        if (candList.hasItems()) {
            return true;
        }
        return false;
    }

    /**
     * Floating mode always takes the scrolling path. Otherwise a selectedIndex outside the six
     * slide directions draws the static buttons at full alpha (255).
     */
    public void drawCandidates(Canvas canvas) {
        if (ImeGlobal.isFloatingAllowed()) {
            drawScrolling(canvas);
            return;
        }
        canvas.save();
        if (candidateCount2 > 0 || ImeGlobal.isRtl || ImeGlobal.featureFlags[9]) {
            int direction = selectedIndex;
            if (direction != -2 && direction != -1 && direction != 1 && direction != 2 && direction != 5 && direction != 6) {
                canvas.save();
                canvas.clipRect(candRenderer.getContentBounds());
                drawButtons(canvas, candRenderer.getContentBounds().left, candRenderer.getContentBounds().top, 255);
                canvas.restore();
            } else {
                int width = measureWidth(selectedIndex);
                int progress;
                if (selectedIndex != 5 && selectedIndex != 6) {
                    long now = System.currentTimeMillis();
                    long[] times = sharedTimes;
                    // Progress is elapsed time scaled to width: width 600, 100 ms elapsed and 300
                    // ms duration give 200. Directions 5 and 6 use progress 0.
                    progress = (int) ((now - times[2]) * width / times[3]);
                } else {
                    progress = 0;
                }
                // Every frame shortens the stored duration by 12 ms, so later frames advance
                // further per millisecond.
                sharedTimes[3] -= 12L;
                // -2 slides the offset from width to 0, -1 from 0 to -width, 1 from 0 to width,
                // and 2 from -width to 0. Progress outside 0..width snaps to the end value.
                // Directions 5 and 6 leave scrollOffset2 as it was.
                switch (selectedIndex) {
                    case -2:
                        if (progress >= 0 && progress <= width) {
                            scrollOffset2 = width - progress;
                        } else {
                            scrollOffset2 = 0;
                        }
                        break;
                    case -1:
                        if (progress >= 0 && progress <= width) {
                            scrollOffset2 = 0 - progress;
                        } else {
                            scrollOffset2 = 0 - width;
                        }
                        break;
                    case 1:
                        if (progress >= 0 && progress <= width) {
                            scrollOffset2 = progress;
                        } else {
                            scrollOffset2 = width;
                        }
                        break;
                    case 2:
                        if (progress >= 0 && progress <= width) {
                            scrollOffset2 = progress - width;
                        } else {
                            scrollOffset2 = 0;
                        }
                        break;
                    default:
                        break;
                }
                int start = candRenderer.getContentBounds().left + scrollOffset2;
                int end;
                int clip;
                // The new content spans one width before start for -2/1/5 and one width after it
                // for -1/2/6. The clip flag decides whether the outgoing content is drawn as well.
                // It is skipped when scrollDirection is 1 for the first group and 2 for the
                // second.
                switch (selectedIndex) {
                    case -2:
                    case 1:
                    case 5:
                        end = start - width;
                        clip = scrollDirection == 1 ? 0 : 1;
                        break;
                    case -1:
                    case 2:
                    case 6:
                        end = width + start;
                        clip = scrollDirection != 2 ? 1 : 0;
                        break;
                    default:
                        end = 0;
                        clip = 0;
                        break;
                }
                // When start < end, the new candidates fill start..end and the outgoing content
                // fills end..right. Otherwise the new candidates fill start..right and the
                // outgoing content fills end..start.
                if (start < end) {
                    drawClippedCandidates(canvas, start, candRenderer.getContentBounds().top, end, candRenderer.getContentBounds().bottom);
                    if (clip != 0) {
                        drawClipped(canvas, end, candRenderer.getContentBounds().top, candRenderer.getContentBounds().right, candRenderer.getContentBounds().bottom);
                    }
                } else {
                    drawClippedCandidates(canvas, start, candRenderer.getContentBounds().top, candRenderer.getContentBounds().right, candRenderer.getContentBounds().bottom);
                    if (clip != 0) {
                        drawClipped(canvas, end, candRenderer.getContentBounds().top, start, candRenderer.getContentBounds().bottom);
                    }
                }
                canvas.clipRect(0, 0, AppConfig3.displayWidth, AppConfig3.displayHeight);
            }
        }
        canvas.save();
        canvas.restore();
        refreshAccessibility();
    }

    public final boolean needsSmartPredict() {
        return isSpecialKeyboard() || isPredictSupported() || ImeGlobal.imeService.getSmartPredictor().isActive();
    }

    public void drawFrame(Canvas canvas) {
        drawDefault(canvas);
    }

    /**
     * Special devices are always treated as forced visible, whatever forceVisible holds.
     */
    public boolean isForcedVisible() {
        if (DeviceRomInfo.isSpecialDevice()) {
            return true;
        }
        return forceVisible;
    }

    public boolean updateCandidates(int delay) {
        boolean hasUpdate = candRenderer.update(delay);
        handler.setScrollState(candRenderer.getScrollState());
        ImeGlobal.navBarHeight = candRenderer.getNavHeight();
        // Narrowing to the full bounds happens only in sliding mode 2 with the mini-map on. The
        // short casts wrap coordinates above 32767.
        if (SlidingLayoutManager.getInstance().getMode() == 2 && ImeGlobal.isMiniMapMode()) {
            handler.setRange((short) candRenderer.getFullBounds().left, (short) candRenderer.getFullBounds().right);
        }
        // The old bar style's render state is reset before the bar is dropped. Special devices
        // switch to state 2, and other non-bar layouts switch to state 0.
        if (DeviceRomInfo.isSpecialDevice()) {
            CandidateBar2 style = this.candidateStyle;
            if (style != null) {
                style.resetRenderState();
            }
            candRenderState.switchState((byte) 2);
            this.candidateStyle = null;
        } else if (candRenderer.isBarMode()) {
            // The bar is created lazily and re-bounded on every update while bar mode lasts.
            if (this.candidateStyle == null) {
                this.candidateStyle = new CandidateBar2(this);
            }
            this.candidateStyle.refresh();
            this.candidateStyle.setBounds(candRenderer.getBarBounds().left, candRenderer.getBarBounds().top, candRenderer.getBarBounds().right, candRenderer.getBarBounds().bottom);
        } else {
            CandidateBar2 style = this.candidateStyle;
            if (style != null) {
                style.resetRenderState();
            }
            candRenderState.switchState((byte) 0);
            this.candidateStyle = null;
        }
        return hasUpdate;
    }

    public final boolean hasSpecialFlag() {
        return candRenderState.isSystemKey(31);
    }

    public final void resetState2() {
        pageIndex2 = 0;
        dragState = 0;
        // 0 is not a slide direction, so drawCandidates falls back to the static button path.
        setSelectedIndex(0);
        scrollOffset2 = 0;
        cachedIconType = 0;
    }

    public boolean isEnabledAndUpdated() {
        return isCandVisible() && fromTouch;
    }

    public final void setLayoutIndex(int index) {
        candRenderer.setStartIndex(index);
        candRenderer.setEndIndex(index);
        candRenderer.setPageIndex(index);
    }

    /**
     * Returns true while another frame is needed. The checks run in priority order: drag
     * countdown, timed slide, pending action, bounce, then bar animation.
     */
    public final boolean advanceAnimation() {
        byte drag = dragState;
        if (drag > 0) {
            dragState = (byte) (drag - 1);
            if (dragState <= 0) {
                dragState = 0;
                // For direction 11 the final slide offset becomes the new resting scroll offset.
                if (11 == selectedIndex) {
                    scrollOffset = scrollOffset2;
                }
                setSelectedIndex(0);
                scrollOffset2 = 0;
                candParam.update((byte) 1, false);
            }
            return true;
        }
        if (animState > 0) {
            long now = System.currentTimeMillis();
            long[] times = sharedTimes;
            // The timed slide ends once the elapsed time exceeds the stored duration.
            if (now - times[2] > times[3]) {
                animState = 0;
            }
            if (animState == 0) {
                switch (selectedIndex) {
                    case -2:
                        if (scrollDirection != 1) {
                            animState2 = 9;
                        }
                        break;
                    case 2:
                        if (scrollDirection != 2) {
                            animState2 = 8;
                        }
                        break;
                    default:
                        animState2 = 0;
                        break;
                }
                setSelectedIndex(0);
                clearCandData();
                scrollOffset2 = 0;
                // A queued follow-up (9 after -2, 8 after 2) returns false so the caller stops
                // this cycle, after the touch event is cleared.
                if (animState2 != 0) {
                    candParam.update((byte) 1, false);
                    candRenderState.clearTouchEvent();
                    return false;
                }
            }
            return true;
        }
        // The pending action is consumed even when scrolling is disabled and no animation starts.
        if (pendingAction != 0) {
            if (SlidingLayoutManager.getInstance().isScrollEnabled()) {
                startScrollAnimation(0, pendingAction);
            }
            pendingAction = 0;
            return true;
        }
        // The bounce advances at most one step per 100 ms and stops at the table's last index.
        if (isFlinging && bounceStep < BOUNCE_TABLE.length - 1) {
            long now = System.currentTimeMillis();
            if (now - bounceTime > 100L) {
                bounceStep++;
                bounceTime = now;
            }
            return true;
        }
        if (candRenderer.isBarMode()) {
            // This relies on updateCandidates having created candidateStyle while bar mode is on.
            return candidateStyle.isAnimating();
        }
        return false;
    }

    public final boolean isHidden() {
        // && binds tighter than ||, so the first term is "pressed and window not resized". The
        // preference defaults to false, which makes the method return false until it is set.
        boolean hideFont = SmsHintBar.getInstance().isPressed() && !ImeGlobal.isWindowResized || !TextUtils.isEmpty(SmsHintBar.getInstance().getContent()) || isOcrActive() || ClipboardMonitor.isActive() || SettingsHolder.getInstance().isShowing() || !TextUtils.isEmpty(OcrHelper.unusedString) || !AppPrefs.defaultLog.getBoolean("pref key_trigger_quick_switch_view", false);
        if (hideFont || !FontSwitchView.getInstance().isEnabled() || buttonBounds == null) {
            return false;
        }
        return true;
    }

    public boolean hasNextCandidate() {
        // A negative index means nothing is selected. In forced-visible mode any non-negative
        // index counts; otherwise it must be below candidateCount2.
        if (this.candidateIndex < 0) {
            return false;
        }
        if (isForcedVisible()) {
            return true;
        }
        return this.candidateIndex < this.candidateCount2;
    }

    public final void setCursor(int newIndex) {
        candRenderer.setCursorIndex(newIndex);
        if (candRenderer.isBarMode()) {
            candidateStyle.selectIndex(newIndex);
        }
    }

    public final void commitSelected() {
        if (hasNextCandidate()) {
            CoreString word = getCurrentCandText();
            if (word != null) {
                candList.setCurrent(word, false);
            }
        }
    }

    public boolean isSpecialKeyboard() {
        return FeatureSwitch3.isEnabled();
    }

    public CandidateScroller getFlipper() {
        return scroller;
    }

    public Rect getCandidateRect() {
        int index = bitmapSource.getSwitchIndex();
        Rect[] rects = wordRects;
        Rect rect;
        if (rects != null && index > -1 && index < rects.length && rects[index] != null) {
            // A copy is offset so that the shared wordRects entry stays unchanged. buttonBounds
            // must be non-null whenever a rect is found.
            rect = new Rect(rects[index]);
            rect.offset(buttonBounds.left, AppConfig3.displayHeight - ImeGlobal.screenWidthBase - handler.getCount());
        } else {
            rect = null;
        }
        return rect;
    }

    public boolean isPredictSupported() {
        return ImeGlobal.featureFlags[9] && !hasCandFlag() && ImeGlobal.keyboardMode != 2;
    }

    public FacadeDrawer getLeftKey() {
        if (getCandParam() != null) {
            return StyleIndex.getDrawer(getCandParam().leftStyle);
        }
        return null;
    }

    public boolean isEnabledFlag() {
        return ToolbarLogo.getInstance().enabled;
    }

    public FacadeDrawer getRightKey() {
        if (getCandParam() != null) {
            return StyleIndex.getDrawer(getCandParam().rightStyle);
        }
        return null;
    }

    public boolean isOcrActive() {
        return ClipboardMonitor.isActive();
    }

    public SkinBackground getLayout() {
        return candRenderer;
    }

    public boolean isConfigured() {
        return ToolbarLogo.getInstance().isConfigured();
    }

    /**
     * ImeGlobal.imeService must already be set, because the candidate list and touch host are read
     * from it here. advances has room for 80 item widths, and lastCommitIndex -1 means nothing
     * committed yet.
     */
    public CandidateView5(ShortIntAccessor handler) {
        new ArrayList<>();
        cursorPos = 0;
        srcRect = new Rect();
        contentRect = new Rect();
        iconScale = 1.0F;
        lastAction = 0;
        currentWord = null;
        phase = 0;
        new Rect();
        dragStartX = 0.0F;
        baseX = 0.0F;
        animator = null;
        cellWidths = new int[2];
        cellLefts = new float[]{1.0F, 1.0F};
        alphaArray = new float[1];
        bitmapSource = new CandidateSwitchHelper();
        itemStringsCache = new CoreString[32];
        shownCount = 0;
        iconOffset = 0;
        lastCommitIndex = -1;
        accessibilityItems = new ArrayList<>();
        downX = 0.0F;
        cursorPos2 = new int[4];
        candRenderer = new CandidateLayoutManager(this);
        candList = ImeGlobal.imeService.inputController.getCandList();
        tempRect = new Rect();
        textPaint = new TextPaint();
        textPaint.setTypeface(new DefaultTypefaceProvider().getTypeface());
        textPaint.setFilterBitmap(true);
        bgPaint = new TextPaint();
        bgPaint.setTypeface(new DefaultTypefaceProvider().getTypeface());
        bgPaint.setFilterBitmap(true);
        candList.init();
        advances = new int[80];
        touchHandler = new CompositeTouchHandler(ImeGlobal.imeService.getCandViewWrapper().getHost());
        this.handler = handler;
        // The subject is static and created only once. Only the first instance constructed
        // subscribes, and later instances get a null candHandlerState. All emissions reach the
        // first instance.
        if (clickSubject == null) {
            clickSubject = PublishSubject.create();
            // Debounced selection updates delivered on the main thread
            candHandlerState = clickSubject.c(50L, TimeUnit.MILLISECONDS).a(UiSchedulers.mainThread()).a(new ThrowingConsumer<Integer>() {
                // -1 still reaches updateSelection but never overwrites downX; downX receives the
                // index value, not a coordinate.
                public void accept(Integer index) {
                    updateSelection(index.intValue());
                    if (index.intValue() != -1) {
                        downX = index.intValue();
                    }
                }
            }, new ThrowingConsumer<Throwable>() {
                // Errors are ignored here, but under RxJava rules an error still ends the
                // subscription, so later emissions are not delivered.
                public void accept(Throwable throwable) {
                }
            });
        }
    }

    public static Rect getViewRect(CandidateView5 instance) {
        return instance.srcRect;
    }

    public static Rect getContentRect(CandidateView5 instance) {
        return instance.contentRect;
    }

    public static boolean isPresentable(CandidateRegion wrapper) {
        return isCandVisible() && wrapper != null && wrapper.isActiveState();
    }

    public void updateCandidate(CandidateRegion wrapper) {
        applyRegion(wrapper, KeymapLoader.getCurrentPanel(), KeymapLoader.getCurrentInputMode(), true);
    }

    /**
     * The font switch view wins whenever isHidden() holds, expanded or not. The scroll bar is
     * drawn only when the list is expanded and not hidden.
     */
    @Override
    public final void drawTop(Canvas canvas) {
        if (!candList.isExpanded() && !isHidden()) {
            drawBody(canvas);
        } else if (isHidden()) {
            FontSwitchView.getInstance().draw(canvas, buttonBounds);
        } else {
            drawScrollBar(canvas, canvas.getHeight());
        }
    }

    /**
     * The argument is ignored; only scrollPosition is reset.
     */
    public void clearSelection(short startIndex) {
        scrollPosition = 0;
    }

    @Override
    public final void drawLeft(Canvas canvas) {
        // While the SMS hint is pressed and the window is not resized, only the hint is drawn.
        // Otherwise the touch handler, the settings view and the candidates are tried in that
        // order.
        if (!SmsHintBar.getInstance().isPressed() || ImeGlobal.isWindowResized) {
            if (isOcrActive()) {
                touchHandler.onDraw(canvas);
            } else if (SettingsHolder.getInstance().isShowing()) {
                SettingsHolder.getInstance().draw(canvas);
            } else if (isCandPanelEnabled()) {
                drawCandidates(canvas);
            }
        } else {
            SmsHintBar.getInstance().drawHint(canvas);
        }
    }

    @Override
    public void resetCandidates() {
        candRenderer.reset(false);
    }

    public final byte scrollToCurrentIndex() {
        // Within 271 ms of the recorded time, the offset is first nudged half a button width
        // toward highlightState. The shift is arithmetic: width 101 gives -51 one way and 50 the
        // other.
        if (System.currentTimeMillis() - sharedTimes[1] <= 271L) {
            int direction = highlightState;
            if (direction < 0) {
                computeScrollOffset(0 - buttonBounds.width() >> 1);
            } else if (direction > 0) {
                computeScrollOffset(buttonBounds.width() >> 1);
            }
        }
        int index = pageIndex * 4;
        // Pages are four rects apart: pageIndex 2 uses rect 8, and left 900 with base 100 gives
        // target -800. wordRects and buttonBounds must be non-null.
        int target = -(wordRects[index].left - scrollBaseOffset);
        int current = scrollOffset;
        if (current < target) {
            ImeGlobal.abTestConfig.record((short) 120);
        } else if (current > target) {
            ImeGlobal.abTestConfig.record((short) 122);
            ImeGlobal.abTestConfig.recordValue(2476, -128);
        }
        if (scrollOffset != target) {
            startScrollAnimation(target, (byte) 0);
            // 21 means a scroll animation was started; 0 means the offset was already on target.
            return 21;
        }
        return 0;
    }

    public final void updateAnimState() {
        short pressed = scrollPosition;
        short last = lastSelected;
        // State 18 is set only when the selection moved away from a positive lastSelected, which
        // is then cleared.
        if (pressed == last) {
            animState2 = 0;
        } else if (last > 0) {
            lastSelected = 0;
            animState2 = 18;
        } else {
            animState2 = 0;
        }
        if (focusIndex == scrollPosition) {
            KeymapSwitcher.updateSelection(animIndex);
        }
    }

    public CandidateLayoutManager.SizeProvider newModelHelper() {
        return new CandidateLayoutManager.DefaultSizeProvider();
    }

    public static AnimatorSet setAnimator(CandidateView5 instance, AnimatorSet set) {
        instance.animator = set;
        return set;
    }

    public final void resetForInput(boolean clearList) {
        updateFocusIndex();
        clearSelection(scrollPosition);
        this.alignment = BitUtils.clearBits(this.alignment, (byte) 1);
        boolean handwrite = false;
        // In handwriting mode, with the core holding words, candidateCount2 is kept so that
        // already delivered words still draw. The debug line only records that case.
        if ((CandidateQueue.getInstance().hasPending() || candidateCount2 > 0) && candList != null && candList.isHandwriteMode() && ImeGlobal.keyboardMode == 2) {
            handwrite = true;
        }
        if (clearList && handwrite) {
            Logger5.debug("bdimelog", "inputcore has update words ,don't reset countCanDraw");
        }
        if (clearList && !handwrite) {
            candidateCount2 = 0;
        }
        candidateCount = 0;
        bounceStep = 0;
        isFlinging = false;
        // Bar mode requires candidateStyle to exist.
        if (candRenderer.isBarMode()) {
            candidateStyle.clear();
        }
    }

    @Override
    public boolean isReady() {
        return !ImeGlobal.imeService.getSmartPredictor().isActive();
    }

    public final boolean selectCandidateAt(int x, int y) {
        Rect[] rects = candRenderer.getItemRects();
        // Items are 1-based and the first hit wins. Items with code 0 never match. The rects and
        // visibility arrays need at least getCount()+1 entries.
        for (int i = 1; i <= candRenderer.getCount(); i++, i = (short) i) {
            if (rects[i] != null && candRenderer.getItemVisibility()[i] && rects[i].contains(x, y) && candRenderer.getCandidateData().items.getItem(i) != null
                    && candRenderer.getCandidateData().items.getItem(i).code != 0) {
                scrollPosition = (short) i;
                candRenderer.setPressedIndex((short) i);
                return true;
            }
        }
        // On a miss, scrollPosition falls back to the leading offset rather than 0.
        scrollPosition = getLeadingOffset();
        return false;
    }

    @Override
    public void drawRight(Canvas canvas) {
        drawContent3(canvas);
    }

    public final void addHideKeyboardAccessibility() {
        byte code = ImeGlobal.imeService.inputController.keyboard.getType();
        if (ImeGlobal.currentInputState.isAccessibilityActive()) {
            FloatPanel panel = ImeGlobal.floatPanel;
            // The item is added only when no float panel is showing, and not when the special
            // layout is active with keyboard type 40 or 53.
            if ((panel == null || !panel.isShowing()) && (!candParam.isSpecialLayout || 40 != code && 53 != code)) {
                ViewRegion region = new ViewRegion(AppConfig3.getApplication().getString(com.baidu.input_vivo.R.string.accessibility_more_hide_keyboard));
                region.setBounds(getNextRect());
                region.label = Button.class.getName();
                accessibilityItems.add(region);
            }
        }
    }

    public static int setCandidateCount(CandidateView5 instance, int count) {
        instance.candidateCount = count;
        return count;
    }

    public final boolean updateTouchState(CandidateRegion wrapper) {
        fromTouch = wrapper.isActiveState();
        return isEnabledAndUpdated();
    }

    public void drawHighlight(Canvas canvas, Paint sharedPaint) {
        int first;
        Rect firstRect;
        // firstVisible is bounds-checked before indexing. The highlight fills the strip between
        // the content's right edge and the full bounds' right edge.
        if (candRenderer.getItemRects() != null && (first = this.firstVisible) >= 0 && first < candRenderer.getItemRects().length) {
            firstRect = candRenderer.getItemRects()[this.firstVisible];
        } else {
            firstRect = null;
        }
        if (firstRect != null && candRenderer.getContentBounds() != null && candRenderer.getFullBounds() != null) {
            tempRect.set(candRenderer.getContentBounds().right, candRenderer.getContentBounds().top, candRenderer.getFullBounds().right, candRenderer.getContentBounds().bottom);
            getCandAnimator().draw(canvas, sharedPaint, tempRect, highlightDrawer, flinging);
        }
    }

    public final void updateHighlightRect(int newIndex) {
        if (ImeGlobal.cachedBounds == null) {
            ImeGlobal.cachedBounds = new Rect();
        }
        if (buttonBounds == null) {
            ImeGlobal.cachedBounds.setEmpty();
        } else {
            ImeGlobal.cachedBounds.top = buttonBounds.top;
            ImeGlobal.cachedBounds.bottom = buttonBounds.bottom;
            int count = CandidateSwitchHelper.getPageSize();
            // A page size of 0 is treated as 1 to avoid division by zero.
            if (count == 0) {
                count = 1;
            }
            // Each page shifts by one button width. With page size 4, newIndex 6, left 10 and
            // width 300, page is 1 and offset is -290.
            int offset = (buttonBounds.left - (buttonBounds.width() * (newIndex / count))) - 0;
            int page = newIndex / count;
            if (page == pageIndex) {
                ImeGlobal.cachedBounds.left = wordRects[newIndex].left + offset;
                ImeGlobal.cachedBounds.right = offset + wordRects[newIndex].right;
            } else {
                // Items on another page collapse to a zero-width rect at x 0.
                ImeGlobal.cachedBounds.left = 0;
                ImeGlobal.cachedBounds.right = 0;
            }
        }
        // Set on every call, including when bounds are empty.
        ImeGlobal.isCloudEnabled = true;
    }

    public boolean dismissPanel() {
        // The list is marked hidden even when there is no panel to dismiss.
        candList.setShowing(false);
        if (getCandPanel() != null) {
            getCandPanel().dismiss();
            setPanelListener((PanelListener) null);
            return true;
        }
        return false;
    }

    public List<ViewRegion> getAccessibilityNodes() {
        return accessibilityItems;
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        // While the popup flag stays set, each overlay draw schedules another redraw 70 ms later.
        if (SceneDelegate.popupVisible) {
            ImeGlobal.imeService.getCandViewWrapper().postInvalidate(70L);
        }
    }

    /**
     * Android key codes 19-23 are DPAD_UP, DPAD_DOWN, DPAD_LEFT, DPAD_RIGHT and DPAD_CENTER. A
     * return of 0 means the key was not handled.
     */
    public final byte handleKeyCode(int keyCode) {
        short startTextIndex = 0;
        switch (keyCode) {
            case 19:
                if (atStart) {
                    return 0;
                }
                candidateIndex = 0;
                commitSelected();
                return 8;
            case 20:
                if (atEnd) {
                    return 0;
                }
                candidateIndex = 0;
                commitSelected();
                return 9;
            case 21: {
                if (ImeGlobal.currentInputState.isAccessibilityActive() && ImeGlobal.isFloatingAllowed() && candidateList.getVisibleItems() != null) {
                    CoreStringSlidingCell firstCandidate = (CoreStringSlidingCell) candidateList.getVisibleItems().get(0);
                    int firstIndex;
                    if (firstCandidate != null) {
                        firstIndex = firstCandidate.getIndex();
                    } else {
                        firstIndex = 0;
                    }
                    // In accessibility floating mode the lower bound is the first visible cell's
                    // index, clamped to 0. At that bound the selection jumps to that cell and
                    // returns 2.
                    int minIndex = firstIndex < 0 ? 0 : firstIndex;
                    short current = candidateIndex;
                    if (current > minIndex) {
                        candidateIndex = (short) (current - 1);
                        commitSelected();
                        return 4;
                    }
                    if (firstCandidate != null) {
                        candidateIndex = (short) firstCandidate.getIndex();
                    } else {
                        candidateIndex = 0;
                    }
                    commitSelected();
                    return 2;
                }
                short current = candidateIndex;
                if (current > 0) {
                    candidateIndex = (short) (current - 1);
                    commitSelected();
                    return 4;
                }
                if (atStart) {
                    return 0;
                }
                candidateIndex = 0;
                commitSelected();
                return 2;
            }
            case 22: {
                if (ImeGlobal.currentInputState.isAccessibilityActive() && ImeGlobal.isFloatingAllowed() && candidateList.getVisibleItems() != null) {
                    // -1 (no selection) is treated as 0 before stepping.
                    if (candidateIndex == -1) {
                        candidateIndex = 0;
                    }
                    CoreStringSlidingCell endCandidate = (CoreStringSlidingCell) candidateList.getVisibleItems().get(candidateList.getVisibleItems().size() - 1);
                    int cursorCandidateCount = this.candidateCount2;
                    if (endCandidate != null) {
                        cursorCandidateCount = endCandidate.getIndex();
                    }
                    if (cursorCandidateCount < 0) {
                        cursorCandidateCount = this.candidateCount2;
                    }
                    if (candidateList.getVisibleItems().get(0) != null) {
                        startTextIndex = (short) ((CoreStringSlidingCell) candidateList.getVisibleItems().get(0)).getIndex();
                    }
                    short current = candidateIndex;
                    // The step must stay inside the visible window, up to and including the last
                    // visible cell's index. Otherwise the selection wraps to the first visible
                    // cell and returns 3.
                    if (current + 1 <= cursorCandidateCount && current + 1 >= startTextIndex) {
                        candidateIndex = (short) (current + 1);
                        commitSelected();
                        return 4;
                    }
                    candidateIndex = startTextIndex;
                    commitSelected();
                    return 3;
                }
                short current = candidateIndex;
                // Outside accessibility mode the index stops at candidateCount2 - 1. Past that,
                // unless atEnd is set, it resets to 0 and returns 3.
                if (current + 1 < this.candidateCount2) {
                    candidateIndex = (short) (current + 1);
                    commitSelected();
                    return 4;
                }
                if (atEnd) {
                    return 0;
                }
                candidateIndex = 0;
                commitSelected();
                return 3;
            }
            case 23:
                // Bit 1 of alignment is set only for a valid selection, but the key is reported as
                // handled (4) either way.
                if (hasNextCandidate()) {
                    alignment = BitUtils.setBits(alignment, (byte) 1);
                }
                return 4;
            default:
                return 0;
        }
    }

    public boolean isCandidateHit(int x, int y) {
        for (int i = 1; i <= candRenderer.getCount(); i++, i = (short) i) {
            // A hit counts only when the touched item is also the one at focusIndex2.
            if (candRenderer.getItemRects()[i] != null && candRenderer.getItemVisibility()[i] && candRenderer.getItemRects()[i].contains(x, y) && focusIndex2 == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Must run before any code that reads candParam or candRenderState, such as advanceAnimation
     * or updateCandidates.
     */
    public static final void bindServices(ImeService service) {
        candParam = service.viewState;
        candRenderState = service.inputController;
    }

    @Override
    public boolean isSelected() {
        // focusIndex must be positive because item indices start at 1.
        return candRenderer.getCandidateData() != null && candRenderer.getCandidateData().items != null && candRenderer.getCandidateData().items.extra != null && focusIndex > 0;
    }
}
