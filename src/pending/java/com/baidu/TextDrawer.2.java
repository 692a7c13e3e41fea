package com.baidu;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;

import com.baidu.facemoji.input.SuggestedWords;
import com.baidu.input.ImeService;
import com.baidu.input.ime.cand.brandexposure.BrandWordLxGlobal;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuIconColorType;
import com.baidu.input.ime.params.enumtype.FacadeState;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.CoreString;

import io.reactivex.subjects.PublishSubject;
import java.util.List;

public abstract class TextDrawer extends BaseCandidateView<CandidateLayoutManager.CandidateRequest> implements BubbleRenderer {
    /**
     * These statics are shared by every instance: drawCandidateRow moves scrollOffset toward
     * scrollOffset2, and pageIndex2 holds the slide position.
     */
    public static int scrollOffset;
    public static byte pendingAction;
    public static int selectedIndex;
    public static byte scrollDirection;
    public static boolean pendingRedraw;
    public static Bitmap moreIcon;
    public static CandidateManager candParam;
    public static ImeInputController inputController;
    public static Rect candBounds;
    public static boolean isFlinging;
    public static byte cachedIconType;
    public static Rect[] wordRects;
    public static int pageIndex;
    public static int pageIndex2;
    public static boolean fastScroll;
    public static int scrollOffset2;
    public static byte dragState;
    public static int highlightState;
    public static int cellGap;
    public static PublishSubject<Integer> clickSubject;
    /**
     * Two rise-and-fall cycles from 0 to 4 over 17 steps, starting and ending at 0.
     */
    public static final byte[] BOUNCE_TABLE = {0, 1, 2, 3, 4, 3, 2, 1, 0, 1, 2, 3, 4, 3, 2, 1, 0};
    public int candidateCount;
    public short candidateIndex;
    public ColorFilter colorFilter;
    public long bounceTime;
    public String highlightWord;
    public int lastTouchX;
    public TouchHandler touchHandler;
    public int lastPosition;
    public int touchY;
    public CandidateListener candPanel;
    public SwipeHandler swipeHandler;
    public boolean downInCandArea;
    public short touchedKey;
    public float downX;
    public boolean fromTouch;
    public boolean forceVisible;
    public byte alignment;
    public int[] itemOffsets;
    public boolean forceMeasure;
    public short scrollPosition;
    public CandidateBar2 candidateStyle;
    public boolean dragging;
    public int touchIndex;
    public boolean enabled;
    public boolean flinging;
    public int firstVisible;
    public boolean loaded;
    public int focusIndex;
    public int logoWidth;
    public int focusIndex2;
    public int cachedCount;
    public boolean overflowed;
    public boolean animating;
    public short textSize;
    public FacadeDrawer activeRect;
    public short baseTextSize;
    public short itemPadding;
    public short minTextSize;
    public byte animState2;
    public Bitmap cachedBitmap;
    /**
     * Holds x and y and is zeroed on down without a touched key, and on any action other than
     * down, up or move.
     */
    public final int[] touchPoint = {0, 0};
    public int lastSelected;
    public Rect currentWord;
    public float resScale;
    public CoreString coreWord;
    public byte itemType;
    public float[] alphaArray;
    public int specialIndex;
    public List<ViewRegion> accessibilityItems;
    public float lastReportedX;
    public CandidateLayoutManager candRenderer;
    public CandidateView4 candList;
    public Rect tempRect;
    public final Paint textPaint;
    public final Paint bgPaint;
    public int[] advances;
    public TouchInterceptor touchInterceptor;
    public final ShortIntAccessor handler;
    public PendingTask pendingTask;

    public void drawCandidate(Canvas canvas, int paramInt)
    {
        canvas.save();

        //绘制模蛋骨架
        DrawState imeState = candRenderer.getContext().stateHandler.getEntry(focusIndex);
        FacadeDrawer imeFacade = null;
        if (imeState != null && imeState.style != null){
            imeFacade = imeState.style.getShape();
        }
        // The clip is saved and restored so it does not carry into the text drawing.
        canvas.clipRect(candBounds);
        if (candRenderer.isDefaultSkin()) {
            DeviceLevel.drawBackground(canvas, textPaint, candBounds, false, imeFacade);
        } else if(imeFacade != null){
            imeFacade.draw(canvas,textPaint,candBounds, FacadeState.NORMAL, (byte) 0);
        }
        canvas.restore();

        int left = candBounds.left;
        FacadeDrawer facade = StyleIndex.styleOf(candRenderer.getContext().stateHandler.blockD);//候补区文本字段
        // The background is already drawn and restored, so returning here leaves the canvas
        // balanced.
        if(facade == null) return;
        int textSize = facade.fontSize;
        textPaint.setAntiAlias(facade.antiAlias == 1);
        int i = pageIndex2;
        // Content slides in only while pageIndex2 is below the width. drawCandidateRow clamps it
        // at the width, where the content is fully off.
        if(i < candBounds.width()){
            // Content starts shifted by paramInt: left 100 and paramInt 40 put it at 140.
            int l = left + paramInt;
            tempRect.top = candBounds.top + AppConfig3.cipherMode;
            tempRect.bottom = candBounds.bottom - AppConfig3.cipherMode;
            tempRect.left = l + AppConfig3.cipherMode;
            tempRect.right = candBounds.right - AppConfig3.cipherMode;
            canvas.save();
            canvas.clipRect(tempRect);
            drawCandidates(canvas, l, candBounds.top, DeviceLevel.getCurrentPanel(), DeviceLevel.getCurrentInputMode());
            canvas.restore();
            tempRect.left = candBounds.left + AppConfig3.cipherMode;
            tempRect.right = l - AppConfig3.cipherMode;

            // This clip is not restored, so the notification text and overlay below stay inside
            // the strip left of the shifted content, and the clip is still on the canvas on
            // return.
            canvas.clipRect(tempRect);
            // The text panel sits one full width left of the content and slides with it: l = 140
            // and width 300 put its left edge at -160.
            left =  l  - candBounds.width();
        }

        //通知中心面板
        String str;
        int keyCode;
        if (ImeUpdateNotifier.pendingTag == null) {
            str = inputController.imeService.getString(com.baidu.input_vivo.R.string.noti_center);
            keyCode = -1;
        } else {
            str = ImeUpdateNotifier.pendingTag;
            keyCode = ImeGlobal.keyCodeBuffer[0];
        }
        textPaint.setTextSize(textSize);
        if(candRenderer.getTextMode() != 0){
            int tmpWidth = candBounds.width() - (AppConfig3.cipherMode << 1);
            textPaint.setColor(candRenderer.getTextColor());
            // After the branch above this is true exactly when a pending tag was taken, because
            // keyCode is -1 otherwise.
            boolean isEnable = (str.equals(ImeUpdateNotifier.pendingTag)) || keyCode > 0;
            int resWidth = 0;
            if (isEnable) {
                textPaint.setAlpha(0xff);
                // When enabled, moreIcon must be non-null; its width is reserved beside the text.
                resWidth = moreIcon.getWidth();
            } else {
                textPaint.setAlpha(0x88);
            }
            int textW = (int) textPaint.measureText(str);
            if (textW > tmpWidth - resWidth) {
                // 文本超过长度显示...
                int w = (tmpWidth - resWidth) / (int) textPaint.measureText(String.valueOf('田'));
                int index = w - 1;
                if (index > 0 && index < str.length()) {
                    str = str.substring(0, w - 1);
                }
                str = str + "...";

                textW = (int) textPaint.measureText(str);
            }
            // Shift binds looser than subtraction, so this centres text plus icon: width 300, text
            // 180 and icon 20 give (300 - 180 - 20) >> 1 = 50.
            left += candBounds.width() - textW - resWidth >> 1;
            textPaint.setTextAlign(android.graphics.Paint.Align.LEFT);
            canvas.drawText(str, left, candBounds.centerY() + (textSize >> 1) - AppConfig3.cipherMode, textPaint);
            str.equals(ImeUpdateNotifier.pendingTag);
        }


        if(!candRenderer.isDefaultSkin()) {
            FacadeDrawer kagomeCellFacade = null;
            // This reads the focused entry again without the null check used above.
            if(candRenderer.getContext().stateHandler.getEntry(focusIndex).altStyle != null){
                kagomeCellFacade = candRenderer.getContext().stateHandler.getEntry(focusIndex).altStyle.getShape();
            }
            if(kagomeCellFacade != null){
                canvas.save();
                canvas.clipRect(candBounds);
                kagomeCellFacade.draw(canvas,textPaint, candBounds, FacadeState.NORMAL, (byte) 0);
                canvas.restore();
            }
        }
    }

    public void setWords(SuggestedWords paramSuggestedWords) {
        candList.setSuggestions(paramSuggestedWords);
    }

    public final void submitRequest(CandContext context, CustomTheme scale, byte pageType, boolean dirty)
    {
        CandidateLayoutManager.CandidateRequest request = new CandidateLayoutManager.CandidateRequest(
                context,null, scale, pageType,
                updateTouchState(context),newModelHelper());
        addRequest(request);
    }

    /**
     * Set scale factor affecting candidate word size.
     *
     * @param scaleFactor resource adaptation scale factor.
     */
    public void setScale(float scaleFactor) {
        if(candRenderer.isLandscape()) {
            // Both branches give iconScale × scaleFactor, e.g. 1.2 × 0.9 = 1.08, but only portrait
            // logs.
            resScale = CandIconManager.getCandIconScale() * 1.0F * 1.0F * scaleFactor;
        } else {
            resScale = CandIconManager.getCandIconScale() * 1.0F * scaleFactor;
            Log.i("bdimelog", "scale:" + scaleFactor + ", tmpResScale:" + resScale);
        }
    }

    @Override
    public void onRefresh(CandidateLayoutManager.CandidateRequest request) {
        int color;
        // The cache is cleared with an overlay colour chosen by night mode, or with the custom
        // background colour. If neither applies it is not cleared.
        if (ImeGlobal.useOverlayColor()) {
            color = NightModeUtil.isNightModeEnabled(ImeGlobal.imeService) ? -419430401 : -872415232;
            clearCache(color);

        } else if (ImeGlobal.imeService != null && ThemeHolder.hasCustomBackground()
                && (!NightModeUtil.isNightModeEnabled(ImeGlobal.imeService)
                || (NightModeUtil.isNightModeEnabled(ImeGlobal.imeService) && -12304834 != ThemeHolder.getTheme().theme))) { // 使用原始背景颜色
            color = ThemeHolder.getTheme().theme;
            clearCache(color);
        }
        // Scale factors are refreshed before setScale reads getCandIconScale.
        CandIconManager.updateScaleFactors();
        setScale(SettingsManager2.getInstance().getCandScale());
        SettingsManager2.getInstance().setWideMode(candRenderer.isLandscape() && !ThemeBarView.class.isInstance(this));
        updateFont(candRenderer.getContext());
        readCandIndexes();
        applyPanelTheme(DeviceLevel.getCurrentPanel(), DeviceLevel.getCurrentInputMode());

        FloatWindowController controller = ImeGlobal.imeService.getSceneManager();
        if (controller != null) {
            controller.setEnabled(true);
        }
    }

    public final int computeScrollOffset(int stored) {
        // 更新偏移值
        int calStored = scrollOffset + stored;
        // The raw stored value is kept in highlightState, and the sum is returned.
        highlightState = stored;

        // The centre x, less the combined offset, is looked up among the first seven word rects at
        // y = 1. If none contains it the index stays 7, and a non-positive offset gives 0.
        int relativeOffset = (candBounds.width() >> 1) - calStored;
        int index = 0;
        if (relativeOffset > 0) {
            for (; index < 7; index++) {
                if (wordRects[index].contains(relativeOffset, 1)) {
                    break;
                }
            }
        }

        pageIndex = index / 4;
        if(pageIndex >= 0 && canFastScroll())
        {
            if (pageIndex > 1){
                pageIndex = 1;
            }
        }else {
            pageIndex = 0;
        }
        pageIndex = 0;
        return calStored;
    }

    public void updateFont(CandContext context) {
        StateHandler stateHandler = context.stateHandler;
        if (stateHandler != null) {
            short baseSize = -1;
            if (stateHandler.getCurrentStyle() != null) {
                FacadeDrawer facade = StyleIndex.styleOf(context.stateHandler.getCurrentStyle().textStyleId);
                if (facade != null) {
                    this.textSize = facade.fontSize;
                    baseSize = this.textSize;
                    // This runs before the adjustment, with the style's own size.
                    onTextSizeChanged();
                }
            }
            // The adjuster runs even with no style facade, applying to the size kept from before.
            this.textSize = FontSizeAdjuster.getInstance().adjust(this.textSize);
            CandPopupManager.getInstance().setTextSize(this.textSize);
            // The brand word scale is adjusted over base size, so 40 adjusted to 48 gives 1.2. The
            // -1 sentinel skips it when no base was read.
            if (baseSize > 0) {
                BrandWordLxGlobal brandWord = BrandWordLxGlobal.INSTANCE;
                short size = this.textSize;
                brandWord.updateScale((float) size / baseSize, size);
            }
        }
    }

    public final boolean handleTouchEvent(MotionEvent event) {
        // Order sets precedence: popup manager, then interceptor, then the delegate, which takes
        // the event outright when active, then the popup window, and only then this view.
        if (CandPopupManager.getInstance().isShowing() && CandPopupManager.getInstance().onTouchEvent(event)) {
            return true;
        }
        if (TouchInterceptConfig.isEnabled() && touchInterceptor.onTouchEvent(event)) {
            return true;
        }
        if (CandTouchDelegate.getInstance().isActive()) {
            return CandTouchDelegate.getInstance().handleTouch(event);
        }
        if (CandPopupWindow.getInstance().isShowing() && CandPopupWindow.getInstance().dispatchTouch(event)) {
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean floating = ImeGlobal.isFloatingAllowed();
        boolean handled = false;
        if (floating) {
            if (event.getAction() == 0) {
                downX = event.getX();
                downInCandArea = false;
                SwipeHandler swipe = this.swipeHandler;
                if (swipe != null && swipe.isReady()) {
                    downInCandArea = candRenderer.getCandArea().contains(x, y);
                }
            }
            if (isSwipeEnabled()) {
                this.swipeHandler.onTouchEvent(event);
                AccessibilityHelper helper = ImeGlobal.accessibilityHelper;
                // Accessibility slide tracking reports x only after it moves more than 20 px from
                // lastReportedX.
                if (helper != null && helper.isSlideTracking() && Math.abs(event.getX() - lastReportedX) > 20.0F) {
                    clickSubject.onNext(Integer.valueOf((int) event.getX()));
                }
            }
        }
        // 0: down, 1: up, 2: move
        int action = event.getAction();
        // Pointer down and up actions carry the pointer index in their upper bits, so they never
        // match 0, 1 or 2 and reset touchPoint, like cancel.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    int[] point = this.touchPoint;
                    point[0] = 0;
                    point[1] = 0;
                } else {
                    // The previous x is passed so the move handler can work out the drag delta.
                    handled = onTouchMove(x, y, lastTouchX);
                }
            } else {
                handled = onTouchUp(x, y);
                // An unpinned popup window is dismissed only when the finger lifts outside
                // candBounds.
                if (!CandPopupWindow.getInstance().isPinned()) {
                    Rect bounds = candBounds;
                    if (bounds != null && !bounds.contains(x, y)) {
                        CandPopupWindow.getInstance().dismiss();
                    }
                }
            }
        } else {
            handled = onTouchDown(x, y);
            if (TouchRecorder.isRecording()) {
                if (hasTouchedKey()) {
                    short key = touchedKey;
                    int[] point = this.touchPoint;
                    TouchRecorder.record(1, event, key, point[0], point[1], -1, -1);
                } else {
                    int[] point = this.touchPoint;
                    point[0] = 0;
                    point[1] = 0;
                    TouchRecorder.record(1, event, -1, -1, -1, -1, -1);
                }
            }
        }
        // Events consumed by the popups, interceptor or delegate above return early and leave
        // lastTouchX unchanged, so the next move delta spans them.
        lastTouchX = x;
        return handled;
    }

    public final void applyPanelTheme(CustomTheme scale,byte slotIndex)
    {
        // The helper is replaced on every call and reapplied to the current session if there is
        // one.
        inputController.helper =new ResourceKeyPair(candRenderer.getContext(),scale,slotIndex);
        if(inputController.getCurrentSession()!=null)
        {
            inputController.getCurrentSession().apply(inputController.helper);
        }
        CandContext context =candRenderer.getContext();
        // Without a context or state handler, activeRect and itemPadding keep their previous
        // values.
        if(context!=null&&context.stateHandler!=null)
        {
            this.activeRect =StyleIndex.styleOf(context.stateHandler.getCurrentStyle().panelStyleId);
            this.itemPadding=context.stateHandler.getCurrentStyle().itemPadding;
        }
    }

    public void mergeRects(Rect selected, Rect hit8, Rect hit9) {
        if (hit9 != null) {
            // Only the right edge moves; nothing changes when hit9 is null.
            selected.right = hit9.right;
        }
    }

    public void applyFlags(boolean keepAnimation, boolean keepPosition) {
        if (!keepAnimation) {
            stopAnimation();
            if(candRenderer.isLandscape()) {
                candidateStyle.clearSelection();
            }
        }
        if (!keepPosition) {
            animState2 = 0;
            // The scroll position returns to the leading offset only when it is not kept.
            scrollPosition = getLeadingOffset();
            resetPosition();
        }
        // These flags are cleared whatever the two arguments say.
        dragging = false;
        flinging = false;
        loaded = false;
        enabled = false;
        isFlinging = false;
        highlightState = 0;
    }

    public final byte handleScrollDelta(int paramInt) {
        // Floating mode always returns 4 and leaves scroll state untouched.
        if (ImeGlobal.isFloatingAllowed()) {
            return 4;
        }
        // In states 5 and 6 deltas accumulate, and crossing zero flips between 5 and 6, with the
        // return code depending on scrollDirection.
        switch (selectedIndex) {

            case 5:
                scrollOffset2 += paramInt;
                if (scrollOffset2 < 0) {
                    setSelectedIndex(6);
                    if (scrollDirection == 1) {
                        return 9;
                    }
                    return 13;
                }
                return 4;
            case 6:
                scrollOffset2 += paramInt;
                if (scrollOffset2 > 0) {
                    setSelectedIndex(5);
                    if (scrollDirection == 2) {
                        return 8;
                    }
                    return 12;
                }
                return 4;
        }
        // cachedShapeType acts as a dead zone: a delta within ±cachedShapeType returns 4 with no
        // change, and a larger one clamps scrollOffset2 to ±cachedShapeType. With 10 and -15 it
        // becomes -10, selects 6 and returns 10.
        if (paramInt < 0 - ImeGlobal.cachedShapeType){
            scrollOffset2 = 0 - ImeGlobal.cachedShapeType;
        }else {
            if (paramInt <= ImeGlobal.cachedShapeType)
                return 4;
            scrollOffset2 =  ImeGlobal.cachedShapeType;
        }
        stopAnimation();
        resetCandState();
        if (paramInt < 0) {
            setSelectedIndex(6);
            return 10;
        }
        setSelectedIndex(5);
        return 11;
    }

    @Override
    public void initRenderParams(CandidateLayoutManager.RenderListener listener) {
        // More is shown once the last visible index reaches the fixed count and candidates are on
        // or overflowed, except in input mode 33 with a nonzero fixed count outside compat mode.
        listener.setShowMore(getLastVisibleIndex() >= candList.getFixedCount() && (candList.isCandOn() || overflowed) && !(inputController.inputState.mode == 33 && candList.getFixedCount() != 0 && !DeviceRomInfo.isCompatMode()));
        listener.setScrollPosition(scrollPosition);
        listener.setCandidateCount(candidateCount);
        listener.setVisible(true);
        // Content means hasContent, or candidates on with a non-empty word list.
        listener.setHasContent(candList.hasContent() || candList.isCandOn() && !candList.isWordsEmpty());
        listener.setRtl(ImeGlobal.isRtl);
        listener.setNightMode(isNightMode());
        listener.setTextPaint(textPaint);
        listener.setBgPaint(bgPaint);
        listener.setScale(SettingsManager2.getInstance().getCandScale());
        listener.setWideMode(candRenderer.isLandscape() && !EmptyDrawableLayer.class.isInstance(this));

        if (candList.isCandOn() && candList.isWordsEmpty()) Logger5.info("bdimelog", "onInitRenderParams>>>candState words empty");
        if (!candList.isCandOn() && !candList.isWordsEmpty()) Logger5.info("bdimelog", "onInitRenderParams>>>candState isCandOn false");
    }

    @Override
    public void drawSelected(Canvas canvas, CustomTheme scale, int paramInt2, DrawState entry, boolean isRtl, Paint textPaint, Paint bgPaint) {
        bgPaint.setColorFilter(colorFilter);
        if (!candRenderer.isDefaultSkin() && paramInt2 == cachedCount) {
            candRenderer.getLogoRect().set(tempRect);
            touchY = tempRect.right;
        }

        // The size check stops the single item from being rebuilt on every draw once the list
        // holds just it.
        if (ImeGlobal.accessibilityTipManager.isTouchExploration() && accessibilityItems != null && ImeGlobal.imeService != null&& ImeGlobal.imeService.keyboardController != null && CardUtilsKt.isKindZ(ImeGlobal.imeService.keyboardController.currentKeymap) && !VIVOUtils.isLegacyMode() && accessibilityItems.size() != 1) {
            accessibilityItems.clear();
            // The one region spans the candidate width hint by the status bar height.
            ViewRegion item = new ViewRegion("返回");
            int i = getCandWidthHint();
            item.setBounds(new Rect(0, 0,i, ImeGlobal.statusBarHeight));
            accessibilityItems.add(item);
        }
    }

    public CandidateHit hitTest(int x, int y) {

        // Hit precedence is logo, then the separator at firstVisible, then items 0 through
        // getLastIndex inclusive.
        if (candRenderer.hasLogo() && logoWidth > 0 && candRenderer.getLogoRect().contains(x, y)) {
            return CandidateHit.createDefault();
        }
        // && binds tighter than ||: special keyboard, or feature flag 9 outside keyboard mode 2.
        if (candRenderer.getItemRects() != null && (isSpecialKeyboard() || ImeGlobal.featureFlags[9] && ImeGlobal.keyboardMode != 2) && firstVisible >= 0 && firstVisible < candRenderer.getItemRects().length && candRenderer.getItemRects()[firstVisible].contains(x, y))
            return CandidateHit.createSeparator();
        for (int i = 0; i <= candRenderer.getLastIndex(); i++) {
            if (candRenderer.getItemRects() != null && candRenderer.getItemRects()[i] != null && candRenderer.getItemVisible()[i] && candRenderer.getItemRects()[i].contains(x, y)) {
                DrawState entry = candRenderer.getContext().stateHandler.getEntry(i);
                // Entries with flag 0 are skipped so a later rect at the same point can still take
                // the hit.
                if (entry == null || entry.flag == 0) {
                    continue;
                }

                // The focused item, while selected, is resolved per button by x rather than as a
                // whole word.
                return isSelected() && i == focusIndex ? getButtonAt(x) : CandidateHit.fromWordData(entry);
            }
        }
        return null;
    }

    @Override
    public final void drawBase(Canvas canvas) {
        candidateStyle.draw(canvas);
    }

    @Override
    public boolean accepts(DrawState entry) {
        if (DeviceRomInfo.isCompatMode()) {
            return true;
        }

        // Compat mode accepts every entry; otherwise the entry itself is not consulted.
        return !needsSmartPredict();
    }

    public void drawScrollBar(Canvas canvas, int paramInt) {
        if (candRenderer.getItemRects()[focusIndex] != null) {
            CandidateListener panel = this.candPanel;
            if (panel != null) {
                panel.draw(canvas, paramInt, ImeGlobal.scrollBarStyle);
            }
        }
    }

    public final void drawCandidateRow(Canvas canvas, CustomTheme scale, byte entry) {
        Rect[] rects = candRenderer.getItemRects();
        if (isSelected() && candRenderer.getItemVisible()[focusIndex]) {
            // tempRect and the shared static candBounds are both set to the focused rect, which
            // drawCandidate reads.
            tempRect.set(rects[focusIndex]);
            candBounds.set(rects[focusIndex]);
            switch (selectedIndex) {
                case 7:
                    drawCandidate(canvas, pageIndex2);
                    // Each frame draws first and then advances by one eighth of the width, so
                    // width 320 slides 40 px per frame and clamps at the edge after 8 frames.
                    pageIndex2 += candBounds.width() >> 3;
                    if (pageIndex2 > candBounds.width()) {
                        pageIndex2 = candBounds.width();
                        dragState = 1;
                    }
                    return;
                case 8:
                    drawCandidate(canvas, pageIndex2);
                    pageIndex2 -= candBounds.width() >> 3;
                    if (pageIndex2 < 0) {
                        pageIndex2 = 0;
                        dragState = 1;
                    }
                    return;
                case 11:
                    // scrollOffset steps toward scrollOffset2 by width/36 when fast or width/16
                    // otherwise, clamping at the target: width 360 steps 10 or 22 px.
                    if (scrollOffset < scrollOffset2) {
                        if (fastScroll) {
                            scrollOffset += candBounds.width() / 0x24;
                        } else {
                            scrollOffset += candBounds.width() / 0x10;
                        }
                        if (scrollOffset >= scrollOffset2) {
                            scrollOffset = scrollOffset2;
                            dragState = 1;
                        }
                        pendingRedraw = true;
                        if (scrollOffset == 0) {
                            bounceTime = System.currentTimeMillis();
                        }
                    } else if (scrollOffset > scrollOffset2) {
                        if (fastScroll) {
                            scrollOffset -= candBounds.width() / 0x24;
                        } else {
                            scrollOffset -= candBounds.width() / 0x10;
                        }
                        if (scrollOffset <= scrollOffset2) {
                            scrollOffset = scrollOffset2;
                            dragState = 1;
                        }
                    }
                    drawCandidates(canvas, candBounds.left, candBounds.top, scale, entry);
                    return;
                default:
                    if (cachedIconType != 1) {
                        drawCandidates(canvas, candBounds.left, candBounds.top, scale, entry);
                    } else {
                        // Icon type 1 redraws the sliding panel at its current position without
                        // advancing it.
                        drawCandidate(canvas, pageIndex2);
                    }
                    return;
            }
        }
    }

    public byte getCandidateColorIndex(int x, int y) {
        // 1 applies only inside the candidate area while candidates are on, and 2 applies
        // everywhere else.
        return candList.isCandOn() && candRenderer.getCandArea().contains(x, y) ?
                (byte) 1 : (byte) 2;
    }

    public final boolean isHighlighted(short key) {
        int loadState = CandIconManager.getLoadState();
        boolean isHighlighted = false;
        // The menu colour type is read only in load state 0; any other state yields false.
        if (loadState == 0) {
            MenuFunction menu = MenuFunctionCodes.functionFromCode(key);
            isHighlighted = menu != null && menu.getIconColorType() == MenuIconColorType.HIGHLIGHT;
        }
        return isHighlighted;
    }

    public static final void postCandidateRequest(TextDrawer drawer, boolean flag1, CandidateView3 candView, boolean isError, int x, int y, byte kind, int w, int h, CandidateHeader header, BitmapProvider provider) {
        // A null drawer passes a null facade to the render.
        provider.setFrontBitmap(provider.renderBitmap(candView, flag1, isError, x, y, w, h, header, SettingsManager2.getInstance().getRenderFlags(), drawer == null ? null : drawer.getFacade()));
    }

    public boolean isSpecialKey(short key) {
        return ImeGlobal.isShowingCandidate && (key == 3847 || key == 3849 || key == 3846);
    }

    public final void drawClipped(Canvas canvas, int startX, int top, int endX, int bottom) {
        canvas.save();
        // The clip narrows to the candidate area horizontally, so buttons drawn from startX are
        // cut at its edges.
        canvas.clipRect(Math.max(startX, candRenderer.getCandArea().left), top, Math.min(endX, candRenderer.getCandArea().right), bottom);
        drawButtons(canvas, startX, top, 255);
        canvas.restore();
    }

    public final boolean isIndexVisible(int index) {
        return isIndexOverflow(index, advances);
    }

    public final boolean isIndexOverflow(int index, int[] advanceMap) {
        if (index < 0) {
            return false;
        } else {
            // Each index owns five ints. Index 2 reads slots 11 and 14, and index * 5 + 4 must
            // stay inside the array.
            return (advanceMap[index * 5 + 1] - advanceMap[index * 5 + 4] > candRenderer.getCandArea().width());
        }
    }

    public final int clampIndex(int[] progress, int n) {
        // The result is clamped to [0, length - 1]: length 5 maps 9 to 4 and -2 to 0. An empty
        // array only lifts negatives to 0, so 3 stays 3.
        if(n>=progress.length && progress.length>0)
            n = progress.length-1;
        if(n<0)
            n=0;
        return n;
    }

    public final void startScrollAnimation(int paramInt, byte paramByte) {
        if(isSelected()) {
            fastScroll = paramByte != 0;
            switch (paramByte) {
                case 1:
                    pageIndex = 0;
                    scrollOffset2 = 0;
                    // Type 1 starts one page left, at -(wordRects[3].right + cellGap), and scrolls
                    // back to 0. Type 2 does the reverse.
                    scrollOffset = -(wordRects[3].right + cellGap);
                    dragState = 36;
                    break;
                case 2:
                    pageIndex = 1;
                    scrollOffset2 = -(wordRects[3].right + cellGap);
                    scrollOffset = 0;
                    dragState = 36;
                    break;
                default:
                    scrollOffset2 = paramInt;
                    dragState = 16;
                    break;
            }
            // State 11 drives the stepping in drawCandidateRow, so the offsets above must be set
            // first.
            setSelectedIndex(11);
            candParam.refresh((byte) 1, true);
        }
    }

    public void setAnimPhase(byte phase) {
        // Candidate state is reset before the new phase starts.
        resetCandState();
        animateTo(phase);
    }

    public final void logEvent(boolean paramBoolean, String paramString) {
        if (paramBoolean) {
            BehaviorLogger.getInstance().addCount(50177, paramString);
            return;
        }
        BehaviorLogger.getInstance().addCount(50175, paramString);
    }
}
