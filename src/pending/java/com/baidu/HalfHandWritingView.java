/*
 * Draws a half-screen handwriting overlay above the keyboard and candidate bar, and decides for
 * each gesture whether it is handwriting or a tap or drag meant for the controls underneath.
 * onTouchEvent is the hub. Handwriting goes to the HandWriteView base through dispatchTouchEvent2,
 * and everything else is rebuilt as new MotionEvents by dispatchTouch for the candidate
 * controller, candidate view or keyboard. The decision rests on shared fields: downX/downY,
 * touchMode, hasDraw, routeTarget and the candidate rectangles built by rebuildCandRects. The
 * constructor subscribes to events, adds a layout listener and calls initWithMode, showCandidate
 * attaches and positions the view, and release undoes the subscriptions and drops the references.
 */
package com.baidu;

import com.baidu.ScreenCapability;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.baidu.input.ImeService;
import com.baidu.input.eventbus.ThreadMode;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;
import com.carelife.handwriter.HandWriteView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Doubles as the Runnable it posts to itself: isKeyConsumed schedules run(), which ticks the touch
 * handler, and isTouchConsumed cancels that pending tick.
 */
public class HalfHandWritingView extends HandWriteView implements MotionEventHandler, Runnable, EventCallback2 {
    /**
     * Per-axis pixel distance from the DOWN point that a MOVE must reach before a pass-through
     * gesture can turn into handwriting. shouldIntercept also uses it doubled.
     * setAdjustSizeByScale sets it: scale 4 at init, 0 or 15 on DOWN, and 6 once drawing starts.
     */
    public byte moveThresholdSmall;
    /**
     * While drawing, a MOVE whose change from lastX/lastY exceeds this on either axis is also
     * forwarded to the stroke view. initWithMode fixes it from baseSize and density.
     */
    public byte moveThresholdLarge;
    /**
     * Set to null by release, so every path that runs after release must first check destroyed or
     * null.
     */
    public HwTouchHandler touchHandler;
    public ImeService imeService;
    public ImeInputController candController;
    /**
     * Four fixed slots. Slot 0 is the top strip when the back height is positive, and the
     * following slots hold the keys whose code matches the one tested in rebuildCandRects.
     * findCandAreaIndex stops at the first null slot.
     */
    public Rect[] candAreas;
    /**
     * Overlaps between the collected candidate areas and the other candidate keys, plus slot 0. A
     * DOWN that falls outside all of them starts handwriting at once in mode 1.
     */
    public List<Rect> candRects;
    /**
     * A copy of the current keymap's key bounds, shifted down by the back height. While drawing, a
     * new DOWN inside it ends the current word, and findCandAreaIndex ignores points inside it.
     */
    public Rect candRect;
    /**
     * Set on every DOWN before handleDownState runs, because that method tests downX/downY, not
     * the event.
     */
    public int downX;
    public int downY;
    /**
     * 1 means events are only forwarded through dispatchTouch, 3 means the stroke view gets them
     * as well, and shouldIntercept sets 8, which holds until the next DOWN.
     */
    public byte touchMode;
    public int lastX;
    public int lastY;
    /**
     * True once the gesture has turned into handwriting. It is reported by isTracking and decides
     * which branch each later event takes.
     */
    public boolean hasDraw;
    /**
     * Picked by chooseRouteTarget on DOWN, reused for each later event of the gesture, and reset
     * to 0 on UP.
     */
    public byte routeTarget;
    /**
     * Set by any IntEvent and cleared by the layout listener after it re-shows the view.
     */
    public boolean forceRefresh;
    /**
     * True from DOWN until UP or CANCEL. Only while it is set can a MOVE outside the pass-through
     * modes start or continue drawing.
     */
    public boolean touchActive;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * The undecorated brush decoded from a raw resource. updateBrush tints a new copy each time
     * and leaves this bitmap unchanged, so re-tinting for a new theme color works.
     */
    public Bitmap brushBitmap;
    public byte isFromHw;
    /**
     * Cleared at the end of showCandidate; onResume does its cleanup only while it is true.
     */
    public boolean shouldClean;
    /**
     * Updated by IntEvent3 and by showCandidate. getCandAreaHeight returns it only for the special
     * layouts it checks.
     */
    public int candHeight;
    /**
     * The candidate top Y recorded at the last showCandidate. The layout listener re-shows the
     * view when the live value differs.
     */
    public int lastKeyboardHeight;
    /**
     * Volatile because onStart may be called off the main thread. Set as the last step of release;
     * it makes release run only once and turns touch, hideSiblings and dismissAndRefresh into
     * no-ops.
     */
    public volatile boolean destroyed;
    /**
     * Whether the stroke view got the UP through dispatchTouchEvent2. dispatchTouch calls
     * resetWrite on an UP it has not seen.
     */
    public boolean upReceived;
    /**
     * Checked by showCandidate so that a released sibling is never picked as the matching view.
     */
    public boolean released;

    public HalfHandWritingView(Context context, byte mode) {
        super(context, null);
        forceRefresh = false;
        released = false;
        brushBitmap = null;
        destroyed = false;
        // The context must be the ImeService itself, or this cast throws.
        imeService = (ImeService) context;
        candController = imeService.inputController;
        // Created before initWithMode, which configures it and reads its brush width and word
        // delay.
        touchHandler = new HwTouchHandler(this);
        // The subscriptions to IntEvent and IntEvent3 are paired with the unsubscribe calls in
        // release, and onEvent dispatches both.
        EventBus3.getDefault().subscribe(this, IntEvent.class, false, 0, ThreadMode.PostThread);
        candAreas = new Rect[4];
        EventBus3.getDefault().subscribe(this, IntEvent3.class, false, 0, ThreadMode.PostThread);

        HostView hostView = ImeGlobal.imeService.keymapView;
        if (hostView != null) {
            // Runs on every global layout of the keymap view. When the handwriting mode is on,
            // this view is visible and either a refresh was forced or the candidate top moved, it
            // hides all siblings and shows again.
            layoutListener = () -> {
                if (imeService != null && imeService.hwSettings != null
                        && imeService.hwSettings.getEffectiveHwMode() <= 0) {
                    return;
                }
                boolean buttonTypeChange = ImeGlobal.imeService.keymapView != null &&
                        lastKeyboardHeight != ImeGlobal.getCandidateTopY();
                if (isVisibleInParent() && (forceRefresh || buttonTypeChange)) {
                    // Hiding first matters: showCandidate then makes visible only the view whose
                    // layout matches.
                    onPause();
                    showCandidate(ImeThemeUtil.mode, false);
                    forceRefresh = false;
                }

            };
            ViewTreeObserver observer = hostView.getLayoutObserver();
            if (observer != null) {
                observer.addOnGlobalLayoutListener(layoutListener);
            }

        }
        // Called last because it needs imeService, candController and touchHandler, all set above.
        initWithMode(mode);
    }

    /**
     * Height of the candidate band that sits above the keyboard in this view's coordinates. It is
     * candHeight in search, scene, special-layout, detached-wrapper or gesture-view cases,
     * otherwise the status bar height. dispatchTouch and adjustCandY use it to convert Y values.
     */
    public int getCandAreaHeight() {
        if (ImeGlobal.imeService.isSearchServiceOn()
                || ImeGlobal.imeService.hasSceneOn()
                || ((ImeGlobal.imeService.keymapView != null)
                && (ImeGlobal.imeService.keymapView.isSpecialLayout()))
                || (ImeGlobal.imeService.getCandViewWrapper().getParent()
                != ImeGlobal.imeService.getKeymapViewManager().getContainer())
                || ImeGlobal.imeService.inputController != null
                && ImeGlobal.imeService.inputController.hasGestureView()) {
            return candHeight;
        }
        return ImeGlobal.statusBarHeight;
    }

    @Override
    public HandWriteRender createHandWriteRender() {
        return new HandWriteRenderer(this);
    }

    private final void setAdjustSizeByScale(int scale) {
        // The product is narrowed to byte, so it is capped at 127: baseSize 10 with scale 4
        // gives 40, with scale 15 gives 150, which is held at 127.
        moveThresholdSmall = (byte) Math.min((float) AppConfig3.baseSize * (float) scale, Byte.MAX_VALUE);
    }

    /**
     * Takes a fresh copy on each call, so offsets never add up across rebuilds. When there is no
     * keymap, candRect keeps its value, which is null when called from rebuildCandRects.
     */
    public final void offsetCandRect(int x, int y) {
        if (imeService != null && imeService.keymapView != null && imeService.keymapView.currentKeymap != null) {
            candRect = imeService.keymapView.currentKeymap.getKeyBoundsCopy();
            if (candRect != null) {
                candRect.offset(x, y);
            }
        }
    }

    /**
     * Hides every handwriting view in the same parent, this one included, without removing them.
     */
    @Override
    public void onPause() {
        hideSiblings(false);
    }

    /**
     * Decodes only when the bitmap is missing or recycled, or when fullLoad forces it.
     * touchHandler.optimized picks the resource, and try-with-resources closes the stream. Any
     * Throwable, including an out-of-memory error, is logged and leaves brushBitmap as it was.
     */
    public final void loadBrushBitmap(boolean fullLoad) {
        try {
            if (brushBitmap == null || fullLoad || brushBitmap.isRecycled()) {
                if (touchHandler != null && touchHandler.optimized) {
                    try (InputStream in = AppConfig3.getApplication().getResources().
                            openRawResource(R.raw.brush3)) {
                        brushBitmap = BitmapFactory.decodeStream(in);
                    }
                } else {
                    try (InputStream in = AppConfig3.getApplication().getResources().
                            openRawResource(R.raw.brush_without_opt)) {
                        brushBitmap = BitmapFactory.decodeStream(in);
                    }
                }
            }
        } catch (Throwable t) {
            Logger5.log("bdimelog", t.getMessage());
        }
    }

    /**
     * Returns true when another owner takes the event and onTouchEvent must stop. The checks run
     * in order: touch blocking, then a showing floating window, then a kind-Z panel, then a
     * showing voice result view. With a floating window shown, it resets the routed target and
     * returns false early only when the voice view exists and is not a VoiceResultView.
     */
    public final boolean interceptTouch(MotionEvent event) {
        if (ImeGlobal.isInSkinMode()) {
            AutoDimPaint.markInput();
        }
        if (ImeGlobal.imeService.touchBlocker.isBlocking()) {
            return true;
        }

        if (ImeGlobal.floatingWindowHolder != null
                && ImeGlobal.floatingWindowHolder.isWindowShowing()) {
            touchHandler.refresh(true);
            handleRouteMode();
            if (VoiceGlobal.getVoiceView() != null && !(VoiceGlobal.getVoiceView() instanceof VoiceResultView)) {
                return false;
            }
        }

        // Assumes keymapView is non-null here.
        KeyboardPanel curpanel = ImeGlobal.imeService.keymapView.currentKeymap;
        if (CardUtilsKt.isKindZ(curpanel)) {
            ((PopupTouchHandler) curpanel.getSkinRenderer()).handleTouch(this, event);
            // The panel handles the whole gesture, and the UP then hides the handwriting views.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onPause();
            }
            return true;
        }

        if (VoiceGlobal.getVoiceView() != null
                && VoiceGlobal.getVoiceView().isShowing() && VoiceGlobal.getVoiceView() instanceof VoiceResultView) {
            // On UP the keyboard's pressed and touch state is cleared so no key stays down under
            // the voice result view.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ImeGlobal.imeService.keymapView.releaseTouch();
                ImeGlobal.imeService.keymapView.clearKeyState();
                ImeGlobal.imeService.keymapView.refreshKeys();
            }
            ((VoiceResultView) VoiceGlobal.getVoiceView()).onGenericTouch(this, event);
            return true;
        }
        return false;
    }

    @Override
    public boolean isShow() {
        return isShown();
    }

    /**
     * Static helper so the runnable posted from onStart can call release.
     */
    public static void releaseInstance(HalfHandWritingView view) {
        view.release();
    }

    /**
     * release removes callbacks and a ViewTreeObserver listener, so it must run on the main
     * thread; calls from other threads are posted to it.
     */
    @Override
    public void onStart() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            post(new Runnable() {
                @Override
                public void run() {
                    releaseInstance(HalfHandWritingView.this);
                }
            });
        } else {
            release();
        }
    }

    /**
     * Looks only at the first HalfHandWritingView child of the container found by DecorFinder, not
     * necessarily this one. Returns false when there is no container or no such child.
     */
    @Override
    public boolean isVisibleInParent() {
        boolean visible = false;
        Context context = this.getContext();
        ViewGroup parent = DecorFinder.findContainer(context);
        if (parent != null) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                if (child instanceof HalfHandWritingView) {
                    visible = child.getVisibility() == View.VISIBLE;
                    break;
                }
            }
        }
        return visible;
    }

    @Override
    public boolean isKeyConsumed(long delayMillis) {
        // Returns whether the delayed run(), which ticks touchHandler, was queued.
        return postDelayed(this, delayMillis);
    }

    @Override
    public boolean isTouchConsumed() {
        // Cancels a pending tick and returns the result of removeCallbacks.
        return removeCallbacks(this);
    }

    @Override
    public void setIsFromHw(byte isFromHw) {
        this.isFromHw = isFromHw;
    }

    @Override
    public byte getIsFromHw() {
        return isFromHw;
    }

    @Override
    public void setShouldClean(boolean shouldClean) {
        this.shouldClean = shouldClean;
    }

    @Override
    public void setHasDraw(boolean hasDraw) {
        this.hasDraw = hasDraw;
    }

    private int getCandidateBackHeight() {
        return ImeGlobal.statusBarHeight;
    }

    private int getCandidateViewHeight() {
        return ImeGlobal.keyboardBaseHeight;
    }

    public void resetActiveRect() {
        // Same size as the layout params used in showCandidate: full minimum width, status bar
        // height plus handwriting area height.
        setActiveRect(0, 0, AppConfig3.minWidth, ImeGlobal.statusBarHeight + ImeGlobal.hwAreaHeight);
    }

    @Override
    public boolean onVisibilityChanged(MotionEvent event) {
        // Marks the source as 2, then runs the full touch path.
        isFromHw = 2;
        return onTouchEvent(event);
    }

    @Override
    public void clearTrack() {
        touchHandler.clear(true);
    }

    @Override
    public void setOffset(int screenOffsetX) {

    }

    @Override
    public void setTouchable(boolean touchable) {

    }

    /**
     * SRC_ATOP keeps the brush's alpha and fills it with the theme color.
     */
    private PorterDuffColorFilter getPorterDuffColorFilter() {
        return new PorterDuffColorFilter(ImeThemeUtil.getThemeColor(), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Builds a tinted brush by drawing the alpha mask of brushBitmap through a filtered paint into
     * a new bitmap of the same size and config. Nothing happens when the bitmap is missing or
     * recycled. Each call allocates a new bitmap.
     */
    public final void updateBrush() {
        if (brushBitmap != null && !brushBitmap.isRecycled()) {
            Bitmap alpha = brushBitmap.extractAlpha();
            Paint mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            mPaint.setFilterBitmap(true);
            mPaint.setDither(true);
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            PorterDuffColorFilter filter = getPorterDuffColorFilter();
            mPaint.setColorFilter(filter);
            //new Canvas
            Bitmap result = Bitmap.createBitmap(brushBitmap.getWidth(), brushBitmap.getHeight(),
                    brushBitmap.getConfig());
            Canvas tempCanvas = new Canvas(result);
            //draw
            tempCanvas.drawBitmap(alpha, new Matrix(), mPaint);
            // The point rate is only skipped on a legacy dot ROM below API 24.
            if (DeviceRomInfo.isLegacyDotRom() && !DeviceRomInfo.isAtLeastApi24()) {
                skipPointRate(2);
            }
            setBrushBitmap(result);
        }
    }

    /**
     * Resets whatever the gesture had been routed to, once it becomes handwriting or a floating
     * window appears. For 2 the keyboard's key state, touch and composing are cleared; for 1 the
     * more panel closes and the candidate list scrolls back. Other values do nothing.
     */
    public final void handleRouteMode() {
        if (routeTarget == 2) {
            imeService.keymapView.clearKeyState();
            imeService.keymapView.releaseTouch();
            imeService.keymapView.resetComposing();
            candController.resetCand();
            candController.refreshCand();
        } else if (routeTarget == 1) {
            CandidateView5.dismissMore();
            imeService.getCandViewWrapper().resetScroll();
            imeService.getCandViewWrapper().getCandList().refresh(false, false);
            ImeGlobal.cachedFontSize = 1;
            candController.refreshCand();
        }
    }

    @Override
    public IBinder getWindowToken() {
        // In skin mode on API 26 and later, the input view's token is returned instead of this
        // view's own.
        if (ImeGlobal.isInSkinMode() && DeviceRomInfo.isAtLeastApi26()) {
            return ImeGlobal.imeService.inputView.getWindowToken();
        } else {
            return super.getWindowToken();
        }
    }

    @Override
    public HandWritingCallback getEventHandler() {
        return touchHandler;
    }

    @Override
    public void onItemSelected(StrokeDrawer curItem) {
        //do nothing
    }

    @Override
    public void onReset() {
        //do nothing
    }

    @Override
    public void onItemRemoved(StrokeDrawer item) {
        //do nothing
    }

    @Override
    public void onDraw2(boolean initialized) {
        //do nothing
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Two passes over the candidate keys. The first puts keys with the tested code into the free
     * slots, with the top fixed at the back height. The second intersects every other key with
     * those rects and adds the overlaps to candRects. For example, with back height 40, a tested
     * key at (0,0,100,50) becomes (0,40,100,90). Another key at (80,0,200,50) is shifted to
     * (80,40,200,90), and their overlap is (80,40,100,90).
     */
    public void rebuildCandRects() {
        if (candAreas != null) {
            // Clearing first keeps stale areas from an earlier keymap out of findCandAreaIndex.
            Arrays.fill(candAreas, null);
            candRect = null;
            Rect[] keyRects = new Rect[candAreas.length];
            candRects = new ArrayList<>();
            int index = 0;
            if (getCandidateBackHeight() > 0) {
                candAreas[0] = new Rect(0, 0, ImeGlobal.getCandidateHeightB(), getCandidateBackHeight());
                candRects.add(candAreas[0]);
                index++;
            }
            if (CandidateHolderProvider.getInstance() != null
                    && CandidateHolderProvider.getInstance().getKeys() != null) {
                for (int i = 0; i < CandidateHolderProvider.getInstance().getKeys().length; i++) {
                    KeyItem2 keyItem = CandidateHolderProvider.getInstance().getKeys()[i];
                    int code = KeyboardPanel.getKeyCode(keyItem, (byte) 2);
                    // index < length stops filling once all four slots are used; extra matching
                    // keys are skipped.
                    if (keyItem != null && code == 983093 && index < candAreas.length) {
                        candAreas[index] = new Rect(keyItem.bounds.left, getCandidateBackHeight(),
                                keyItem.bounds.right, keyItem.bounds.bottom + getCandidateBackHeight());
                        keyRects[index] = new Rect(keyItem.bounds.left, getCandidateBackHeight(),
                                keyItem.bounds.right, keyItem.bounds.bottom + getCandidateBackHeight());
                        index++;
                    }
                }
                for (int i = 0; i < CandidateHolderProvider.getInstance().getKeys().length; i++) {
                    KeyItem2 keyItem = CandidateHolderProvider.getInstance().getKeys()[i];
                    int code = KeyboardPanel.getKeyCode(keyItem, (byte) 2);
                    if (keyItem != null && code != 983093) {
                        Rect candRect = new Rect(keyItem.bounds);
                        // In split screen with a game float painter, the painter's display rect
                        // replaces the key bounds before the shift.
                        if (imeService.keymapView.currentKeymap
                                instanceof GameFloatCandidatePainter && SettingsManager.getInstance().isSplitScreenMode()) {
                            Rect tempRect = ((GameFloatCandidatePainter) imeService.keymapView.currentKeymap).getDisplayRect();
                            if (tempRect != null) {
                                candRect.set(tempRect);
                            }
                        }
                        candRect.offset(0, getCandidateBackHeight());
                        for (int j = 0; j < keyRects.length; j++) {
                            if (keyRects[j] != null
                                    && !keyRects[j].isEmpty()
                                    && Rect.intersects(candRect, keyRects[j])) {
                                Rect temp = new Rect(keyRects[j]);
                                temp.intersect(candRect);
                                candRects.add(temp);

                            }
                        }
                    }
                }
            }

            // Rebuilds candRect from the current keymap after it was cleared above.
            offsetByBackHeight();
        }
    }

    @Override
    public boolean isTracking() {
        return hasDraw;
    }

    @Override
    public void run() {
        if (touchHandler != null) {
            touchHandler.tick();
        }
    }

    /**
     * On DOWN while drawing, a touch inside candRect ends the word: hasDraw is cleared, the
     * pending tick is removed and the word is finished. Returns hasDraw, where true means the
     * event belongs to the stroke. For any other action it only reports hasDraw.
     */
    public final boolean handleDownState(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (hasDraw && isInCandRect(downX, downY)) {
                hasDraw = false;
                removeCallbacks(this);
                touchHandler.finishWord();
            }
            if (GestureOptimizer.getInstance().shouldReset(event)) {
                GestureOptimizer.getInstance().reset();
            }
        }
        return hasDraw;
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        int action = me.getAction();
        HoverUtil.dispatchTouchEvent(me, false, false);
        if (CandidateSlideController.getInstance() != null
                && CandidateSlideController.getInstance().onTouchEvent(me)) {
            return false;
        }
        SettingsManager2.getInstance().recordTouch(me);
        if (destroyed || touchHandler == null) {
            return false;
        }
        if (interceptTouch(me)) {
            return true;
        }
        // Coordinates are truncated to whole pixels.
        int x = (int) me.getX();
        int y = (int) me.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = x;
                downY = y;
                // A DOWN that continues a word in progress goes straight to the stroke view.
                if (handleDownState(me)) {
                    dispatchTouchEvent2(me);
                    touchHandler.endTouch();
                } else {
                    boolean showBrush = false;
                    int candIndex = findCandAreaIndex(x, y);
                    // Only in mode 1 can a DOWN on a candidate area go to the engine. Outside
                    // candRects writing starts at once with a zero threshold; inside one the start
                    // threshold is raised to scale 15, so a tap can still reach the key underneath.
                    if ((ImeThemeUtil.mode == 1) && (candIndex >= 0)) {
                        if (!isNotInCandRects(x, y)) {
                            byte candMode = ImeThemeUtil.mode;
                            candController.getCandidateController().setMode(candMode);
                            hasDraw = true;
                            if (!ImeThemeUtil.isActiveMode()) {
                                candController.hideCandidate();
                            }
                            candController.updateCand();
                            postInvalidate();
                            setAdjustSizeByScale(0);
                        } else {
                            setAdjustSizeByScale(15);
                        }
                        showBrush = true;
                    }
                    if (showBrush) {
                        touchMode = 3;
                        dispatchTouchEvent2(me);
                    } else {
                        touchHandler.endTouch();
                        touchMode = 1;
                    }
                    // A DOWN that does not start drawing is forwarded, which is where
                    // chooseRouteTarget picks the routed target.
                    if (!hasDraw) {
                        dispatchTouch(me.getDownTime(), me.getEventTime(), x, y, action);
                    }
                }
                // Runs for every DOWN, drawing or not, so the handler always sees the start point
                // and the touch becomes active.
                touchHandler.handleEvent(action, x, y, false);
                touchActive = true;
                touchHandler.markTouchDown();
            }
            break;
            case MotionEvent.ACTION_UP: {
                touchActive = false;
                // A drawn stroke ends in the stroke view; otherwise the UP is forwarded in modes 1
                // and 3 so the target releases and routeTarget returns to 0.
                if (handleDownState(me)) {
                    touchHandler.handleEvent(action, x, y, true);
                    dispatchTouchEvent2(me);
                    touchHandler.updateBrushState();
                    touchHandler.endTouch();
                    if (ClipboardMonitor.shouldShowPaste()) {
                        ClipboardMonitor.clearLastRecordTime();
                    }
                } else {
                    if (touchMode == 1 || touchMode == 3) {
                        touchHandler.endTouch();
                        dispatchTouch(me.getDownTime(), me.getEventTime(), x, y, action);
                    }
                    if (touchHandler != null) {
                        touchHandler.refresh(true);
                    }
                }
                // Runs on every UP so a pending cleanup is done at the end of the gesture.
                onResume();
            }
            break;
            default: {
                // CANCEL closes the stroke and clears the keyboard and candidate press state.
                // touchActive is now false, so below it only reaches the pass-through branch,
                // which acts on MOVE alone.
                if (action == MotionEvent.ACTION_CANCEL) {
                    touchActive = false;
                    dispatchTouchEvent2(me);
                    if (touchHandler != null) {
                        touchHandler.finishStroke();
                        touchHandler.endTouch();
                    }
                    ImeThemeUtil.refreshTheme();
                    onResume();
                    KeyboardPanel.keyInput.pressed = false;
                    ImeGlobal.imeService.keymapView.clearKeyState();
                    ImeGlobal.imeService.inputController.clearSelection();
                    ImeGlobal.imeService.keymapView.releaseTouch();
                    ImeGlobal.imeService.inputController.refreshState();
                }
                // touches on the keyboard, or on the candidates when they take touches, are passed on
                if (touchMode == 1 || (touchMode == 3 && imeService != null
                        && imeService.sessionState != null && imeService.sessionState.candTouchEnabled)) {
                    // Only MOVE is forwarded here, and lastX/lastY track it.
                    if (action == MotionEvent.ACTION_MOVE) {
                        dispatchTouch(me.getDownTime(), me.getEventTime(), x, y, action);
                        lastX = x;
                        lastY = y;
                        if (!touchHandler.isStarted()) {
                            touchHandler.refresh(true);
                        }
                    }
                } else if (touchActive) {
                    if (handleDownState(me)) {
                        // A pending event makes the stroke view get a synthetic DOWN at the saved
                        // point, with meta state 0, before the move.
                        if (touchHandler.hasPendingEvent()) {
                            MotionEvent pe = MotionEvent.obtain(me.getDownTime(), 0, MotionEvent.ACTION_DOWN, downX, downY, 0);
                            dispatchTouchEvent2(pe);
                        }
                        // The handler gets moves of more than 3 px on an axis, and the stroke view
                        // only those beyond moveThresholdLarge. For example, from lastX 100 to x
                        // 105 with a threshold of 20, only the handler sees the move.
                        int tempX = Math.abs(x - lastX);
                        int tempY = Math.abs(y - lastY);
                        if (tempX > 3 || tempY > 3) {
                            touchHandler.handleEvent(action, x, y, false);
                        }
                        if (tempX > moveThresholdLarge || tempY > moveThresholdLarge) {
                            dispatchTouchEvent2(me);
                        }
                        return true;
                    }
                    // Small jitter is swallowed. With moveThresholdSmall 40, a DOWN at (100,200)
                    // and a move to (130,210) give deltas 30 and 10, both under 40, so nothing
                    // happens.
                    int deltaX = Math.abs(x - downX);
                    int deltaY = Math.abs(y - downY);
                    if (deltaX < moveThresholdSmall && deltaY < moveThresholdSmall) {
                        return true;
                    }
                    // A gesture claimed by the candidate bar keeps going to the routed target
                    // instead of starting handwriting.
                    if (shouldIntercept(deltaX, deltaY, downX, downY)) {
                        dispatchTouch(me.getDownTime(), me.getEventTime(), x, y, action);
                        return true;
                    }
                    // From here on the gesture becomes handwriting. The candidates collapse or
                    // hide, the threshold moves to scale 6, and the routed target is reset; later
                    // MOVEs take the drawing branch.
                    if (touchMode == 3) {
                        if (candController.getCandState().isCollapsed() || ImeGlobal.forceCandReset) {
                            candController.collapse();
                            candController.updateCand();
                        }
                    }

                    if (ImeThemeUtil.mode == 1) {
                        postInvalidate();
                    }
                    setAdjustSizeByScale(6);
                    hasDraw = true;
                    if (!ImeThemeUtil.isActiveMode()) {
                        candController.hideCandidate();
                    }
                    handleRouteMode();
                }
            }
            break;
        }
        return true;
    }

    /**
     * The only way into the base HandWriteView's touch handling. DOWN deactivates the handler and
     * clears upReceived; UP sets it.
     */
    @Override
    public void dispatchTouchEvent2(MotionEvent me) {
        final int action = me.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            touchHandler.setActive(false);
            upReceived = false;
        }
        if (MotionEvent.ACTION_UP == action) {
            upReceived = true;
        }
        super.onTouchEvent(me);
    }

    /**
     * False for a null or empty candRect, so no area blocks touches before it is built.
     */
    public final boolean isInCandRect(int x, int y) {
        if (candRect == null || candRect.isEmpty()) {
            return false;
        } else {
            return candRect.contains(x, y);
        }
    }

    /**
     * Returns true when candRects is null or holds no non-empty rect, or when a non-empty rect
     * contains the point. It returns false only when non-empty rects exist and every one misses
     * the point.
     */
    public final boolean isNotInCandRects(int x, int y) {
        boolean result = true;
        if (candRects != null) {
            for (int i = 0; i < candRects.size(); i++) {
                Rect curRect = candRects.get(i);
                if (curRect != null && !curRect.isEmpty()) {
                    result = curRect.contains(x, y);
                    if (result) {
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns -1 inside candRect. Otherwise it scans the slots in order and stops at the first
     * null or empty one; for example, with slots [A, B, null, null], a point in B gives 1. In mode
     * 1 with collapsed candidates, a point in slot 0 always gives -1.
     */
    public final int findCandAreaIndex(int x, int y) {
        if (candRect != null && !candRect.isEmpty() && candRect.contains(x, y)) {
            return -1;
        }
        if (candAreas != null) {
            for (int i = 0; i < candAreas.length; i++) {
                if (candAreas[i] == null || candAreas[i].isEmpty()) {
                    return -1;
                }
                if (ImeThemeUtil.mode == 1 && candController.getCandState().isCollapsed()
                        && candAreas[0].contains(x, y)) {
                    return -1;
                }
                if (candAreas[i].contains(x, y)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Runs once; later calls return at the destroyed check. Pending ticks, the handler,
     * references, event subscriptions and the layout listener are dropped, and destroyed is set
     * last.
     */
    public final void release() {
        if (destroyed) {
            return;
        }
        removeCallbacks(this);
        if (touchHandler != null) {
            touchHandler.release();
            touchHandler = null;
        }
        imeService = null;
        candController = null;
        candAreas = null;
        candRects = null;
        candRect = null;
        routeTarget = 0;
        EventBus3.getDefault().unsubscribe(this, IntEvent3.class);
        EventBus3.getDefault().unsubscribe(this, IntEvent.class);
        // The global service is read here because imeService was nulled above.
        HostView hostView = ImeGlobal.imeService.keymapView;
        if (hostView != null && layoutListener != null) {
            ViewTreeObserver observer = hostView.getLayoutObserver();
            if (observer != null) {
                observer.removeGlobalOnLayoutListener(layoutListener);
            }
            layoutListener = null;
        }
        released = true;
        destroyed = true;
    }

    /**
     * Only in mode 1. It returns true when the candidates are locked or the fake editor is on, or
     * when the DOWN was inside the expanded candidate bounds and the move is mostly horizontal.
     * For example, with moveThresholdSmall 40, deltas (60,10) pass because 10 < 60 and 10 < 80.
     * While the more panel shows it sets touchMode 8, which keeps later moves intercepted after
     * the panel closes.
     */
    public final boolean shouldIntercept(int deltaX, int deltaY, int downX, int downY) {
        if (ImeThemeUtil.mode == 1) {
            if (candController.getCandState().isLocked()) {
                return true;
            }
            if (FakeEditorController.enabled) {
                return true;
            }
            if (!candController.getCandState().isCollapsed() && imeService.getCandViewWrapper() != null) {
                Rect rect = imeService.getCandViewWrapper().getCandBounds();
                if (rect != null && rect.contains(downX, downY)) {
                    if (deltaY < deltaX && deltaY < (moveThresholdSmall * 2)) {
                        return true;
                    }
                    if (CandidateView5.isMoreCandShowing()) {
                        this.touchMode = 8;
                        return true;
                    } else if (this.touchMode == 8) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void showCandidate(byte theMode, boolean onStart) {
        if (ImeGlobal.isInSkinMode()
                && InputModeController.from(this.imeService).isActive()) {
            return;
        }
        if (DeviceRomInfo.isBlocked()) {
            return;
        }
        if (AppConfig3.currentDialog != null
                && AppConfig3.currentDialog.isShowing()) {
            return;
        }
        dismissDialogs();
        if (ImeGlobal.imeService.getCurentState() != null) {
            candHeight = ImeGlobal.imeService.getCurentState().getCandHeight();
        }
        lastKeyboardHeight = ImeGlobal.getCandidateTopY();
        int leftMargin = getLeftMargin();
        int topMargin = getTopMargin();
        ViewGroup container = DecorFinder.findContainer(getContext());
        if (container != null) {
            if (VIVOUtils.isSplitScreenRom()) {
                if (SettingsManager.getInstance().isSplitScreenMode()) {
                    // Converts the top margin into container coordinates in split-screen mode.
                    topMargin -= container.getTop();
                }
            }
            int childCount = container.getChildCount();
            int i = 0;
            // hide every handwriting view that does not match the current layout
            for (; i < childCount; i++) {
                View child = container.getChildAt(i);
                if (child instanceof HalfHandWritingView) {
                    HalfHandWritingView capsule = (HalfHandWritingView) child;
                    FrameLayout.LayoutParams lParams =
                            (FrameLayout.LayoutParams) capsule.getLayoutParams();
                    // A sibling matches only if it is not released and has exactly the current
                    // margins and size. The loop stops at the first match and leaves later
                    // children untouched.
                    if (!capsule.released
                            && topMargin == lParams.topMargin
                            && leftMargin == lParams.leftMargin
                            && lParams.height == (ImeGlobal.statusBarHeight
                            + ImeGlobal.hwAreaHeight)
                            && lParams.width == AppConfig3.minWidth) {
                        break;
                    }
                    child.setVisibility(View.GONE);
                }
            }
            // This view is made visible even when a different sibling matched.
            setVisibility(View.VISIBLE);
            // Reaching the end of the loop means no sibling matched, so this view is placed with
            // new params.
            if (i >= childCount) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AppConfig3.minWidth,
                        ImeGlobal.statusBarHeight + ImeGlobal.hwAreaHeight,
                        Gravity.TOP);
                // Margins are left at zero in skin mode on API 26 and later.
                if (!ImeGlobal.isInSkinMode()
                        || !DeviceRomInfo.isAtLeastApi26()) {
                    params.leftMargin = leftMargin;
                    params.topMargin = topMargin;
                }
                // Already in the container, so only the params change; otherwise the view leaves
                // its old parent before being added.
                if (container.equals(getParent())) {
                    setLayoutParams(params);
                } else {
                    if (getParent() != null) {
                        ViewGroup parent = (ViewGroup) getParent();
                        parent.removeViewInLayout(this);
                    }
                    container.addView(this, params);
                }
            }
        }

        loadBrushBitmap(false);
        updateBrush();
        // The toast is only considered on a start call once the cache is ready.
        if (ImeGlobal.isCacheReady() && onStart) {
            showHwRecToast();
        }
        shouldClean = false;
    }

    @Override
    public void onResume() {
        // Consumes the pending reset once: the keyboard's handwriting is destroyed and the cached
        // locale data cleared.
        if (shouldClean) {
            ImeService imeService2 = ImeGlobal.imeService;
            if (imeService2.sessionState.pendingReset) {
                imeService2.sessionState.pendingReset = false;
                imeService2.keymapView.destroyHandwriting();
                ImeGlobal.cachedLocales = null;
                ImeGlobal.cachedLanguageTags = null;

            }
            shouldClean = false;
        }
    }

    private int getLeftMargin() {
        if (ImeGlobal.isInSkinMode()) {
            return ScreenCapability.getStartPosition();
        } else if (SettingsManager.getInstance().isSplitScreenMode()) {
            return SettingsManager.getInstance().getLeftOffset();
        }
        return 0;
    }

    /**
     * Top margin is the base offset plus the candidate top Y. For example, outside skin mode with
     * keyboardBaseHeight 200, statusBarHeight 60 and candidate top 300, it gives 140 + 300 = 440.
     */
    private int getTopMargin() {
        int topMargin;
        if (ImeGlobal.isInSkinMode()) {
            topMargin = -ScreenCapability.getSavedHeight();
        } else {
            topMargin = ImeGlobal.keyboardBaseHeight - ImeGlobal.statusBarHeight;
        }
        int ch = ImeGlobal.getCandidateTopY();
        return topMargin + ch;
    }

    @Override
    public void onStop() {
        invalidate();
    }

    @Override
    public void hideSiblings(boolean dismiss) {
        if (destroyed) {
            return;
        }
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            List<HalfHandWritingView> result = new ArrayList<>();
            ViewGroup container = (ViewGroup) parent;
            int childCount = container.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = container.getChildAt(i);
                if (child instanceof HalfHandWritingView) {
                    if (dismiss) {
                        result.add((HalfHandWritingView) child);
                    }
                    child.setVisibility(View.GONE);
                }
            }
            if (result.size() > 0) {
                for (final HalfHandWritingView view : result) {
                    container.post(() -> container.removeViewInLayout(view));
                }
            }
        }
    }

    /**
     * Shows the recognition toast at most once per orientation, using bit 1 for portrait and bit 2
     * for landscape of the stored flags. Each bit is set before showing, and nothing happens
     * without the config or a service.
     */
    public final void showHwRecToast() {
        if (ImeGlobal.abTestConfig == null || imeService == null) {
            return;
        }
        byte options = ImeGlobal.abTestConfig.getFlags(2485);
        String msg = null;
        String[] hwRecType = imeService.getResources().getStringArray(R.array.hwRecType);
        if (AppConfig3.isPortrait) {
            if ((options & 1) == 0) {
                ImeGlobal.abTestConfig.setFlags(2485, options | 1);
                msg = hwRecType[ImeSettingsLoader.screenWidthUnits];
            }
        } else {
            if ((options & 2) == 0) {
                ImeGlobal.abTestConfig.setFlags(2485, options | 2);
                msg = hwRecType[ImeSettingsLoader.screenHeightUnits];
            }
        }
        if (msg != null) {
            msg += imeService.getApplicationContext().getString(R.string.hw_rec_toast);
            ToastUtil.showText(imeService.getApplicationContext(), msg, 0);
        }
    }

    @Override
    public void dismissAndRefresh(boolean refresh) {
        if (destroyed) {
            return;
        }
        onPause();
        ImeService s = imeService;
        if (s != null) {
            s.refreshSwitchWithHW(false);
        }
    }

    public final void offsetByBackHeight() {
        offsetCandRect(0, getCandidateBackHeight());
    }

    public final void initWithMode(byte mode) {
        // Writes the mode globally in ImeThemeUtil, so it affects every reader of that field, not
        // just this view.
        ImeThemeUtil.mode = mode;
        touchHandler.setMode(mode);
        DisplayMetrics metrics = new DisplayMetrics();
        ImeService inputService = this.imeService;
        ((WindowManager) inputService.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        // Sets up the base view with the display density and size and the handler's brush width.
        init(metrics.density, metrics.widthPixels, metrics.heightPixels,
                touchHandler.getBrushWidth());
        setHandWriteListener(new VisibilityController() {
            @Override
            public void show() {
            }

            @Override
            public void hide() {
            }
        });
        touchActive = false;
        hasDraw = false;
        // With baseSize 10: optimized at density above 3 gives 10, optimized otherwise gives 40,
        // and not optimized gives 20. Each is narrowed to byte.
        if (touchHandler.optimized) {
            if (AppConfig3.density > 3) {
                moveThresholdLarge = (byte) AppConfig3.baseSize;
            } else {
                moveThresholdLarge = (byte) (AppConfig3.baseSize * 4);
            }
        } else {
            moveThresholdLarge = (byte) (AppConfig3.baseSize * 2);
        }
        setAdjustSizeByScale(4);
        rebuildCandRects();
        touchHandler.refresh(true);
        resetActiveRect();
        float alpha = 1.0f;
        // Without full alpha, strokes use 207/255, about 0.81, in night mode and 187/255, about
        // 0.73, otherwise.
        if (!candController.getCandidateController().isFullAlpha()) {
            float alphaVal = (float) ((candController.getCandidateController().isNightMode()
                    ? 207 : 187) * 1.0 / 0xFF);
            alpha = alphaVal;
        }
        setStrokeAlpha(alpha);
        setWordFinishDelayTime(touchHandler.getWordDelay());
        loadBrushBitmap(true);//first time load
        updateBrush();
    }

    // 3: candidate controller, 1: candidate view, 2: keyboard
    public final byte chooseRouteTarget(int candCaptureY, int historyCandY, int candCurrentY) {
        if (candCaptureY > 0 && candCurrentY <= candCaptureY) {
            routeTarget = 3;
        } else if (historyCandY > 0 && candCurrentY <= (candCaptureY + historyCandY)) {
            routeTarget = 1;
        } else {
            routeTarget = 2;
        }
        return routeTarget;
    }

    /**
     * Rebuilds the event in the chosen target's coordinates. The routed target is picked on DOWN
     * and held until UP. Target 3 shifts X left by the landscape candidate width, clamped at 0.
     * Target 1 adds the view and back height gap when offline voice is off. Target 2 subtracts the
     * band height, so with history 60, capture 0 and Y 150 the keyboard sees Y 90.
     */
    public final void dispatchTouch(long downTime, long eventTime, int x, int y, int action) {
        // An UP that never reached the stroke view resets the writing state.
        if (MotionEvent.ACTION_UP == action && !upReceived) {
            resetWrite();
        }
        int candCurrentY = adjustCandY(y);
        if (ImeGlobal.isInSkinMode() && (ImeThemeUtil.mode == 4
                || ImeThemeUtil.mode == 2)) {
            x -= ScreenCapability.getStartPosition();
        }
        int candCaptureY  = 0;
        if (ImeThemeUtil.mode == 4 &&
                candController.getProvider().hasPadding() && ImeGlobal.screenPaddingTop > 0) {
            candCaptureY  = ImeGlobal.screenPaddingTop;
        }
        int historyCandY  = getCandAreaHeight();
        byte targetMode;
        if (action == MotionEvent.ACTION_DOWN) {
            targetMode = chooseRouteTarget(candCaptureY, historyCandY, candCurrentY);
        } else {
            targetMode = routeTarget;
            if (action == MotionEvent.ACTION_UP) {
                routeTarget = 0;
            }
        }
        MotionEvent event;
        if (targetMode == 3) {
            event = MotionEvent.obtain(downTime, eventTime, action,
                    Math.max(0, x - ImeGlobal.candidateWidthLandscape),
                    candCurrentY,
                    0);
            candController.touchReceiver.onTouch(event);
        } else if (targetMode == 1) {
            event =
                    MotionEvent.obtain(downTime, eventTime, action,
                            x,
                            candCurrentY - candCaptureY
                                    + (!ImeSettingsLoader.enableOfflineVoice
                                    ? (getCandidateViewHeight() - getCandidateBackHeight())
                                    : 0),
                            0);

            if (ImeGlobal.currentInputState != null
                    && ImeGlobal.currentInputState.isAccessibilityOn()) {
                dispatchHwEvent(event, imeService.getCandViewWrapper().getHoverDelegate());
            } else {
                if (imeService.getCurentState() != null) {
                    try {
                        // Rejected touch events from the state are ignored.
                        imeService.getCurentState().dispatchTouchEvent(event);
                    } catch (IllegalArgumentException exp) {
                        // ignore invalid touch events
                    }
                }
            }
        } else if (targetMode == 2) {
            event = MotionEvent.obtain(downTime, eventTime, action,
                    x,
                    candCurrentY - historyCandY - candCaptureY,
                    0);
            // With accessibility on, the event goes through the hover path instead of the normal
            // dispatch.
            if (ImeGlobal.currentInputState != null
                    && ImeGlobal.currentInputState.isAccessibilityOn()) {
                dispatchHwEvent(event, imeService.keymapView);
            } else {
                imeService.keymapView.dispatchTouchEvent(event);
            }

        }
    }

    /**
     * Only mode 1 is shifted, by the band height minus the back height. In the usual case both
     * equal the status bar height, so the shift is 0; with candHeight 100 and back height 60 it is
     * +40.
     */
    public final int adjustCandY(int rawY) {
        if (ImeThemeUtil.mode != 1) {
            return rawY;
        }
        int delta = getCandAreaHeight() - getCandidateBackHeight();
        return rawY + delta;
    }

    /**
     * Rewrites DOWN, UP and MOVE in place as hover enter, exit and move, and passes other actions
     * unchanged. Below API 14 nothing is dispatched.
     */
    public void dispatchHwEvent(MotionEvent ev, HoverDelegate hoverDelegate) {
        if (DeviceRomInfo.isAtLeastApi14()) {
            final int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    ev.setAction(MotionEvent.ACTION_HOVER_ENTER);
                    break;
                case MotionEvent.ACTION_UP:
                    ev.setAction(MotionEvent.ACTION_HOVER_EXIT);
                    break;
                case MotionEvent.ACTION_MOVE:
                    ev.setAction(MotionEvent.ACTION_HOVER_MOVE);
                    break;
                default:
                    break;
            }
            hoverDelegate
                    .dispatchHover(hoverDelegate.getView(),
                            hoverDelegate.getHoverListener(), ev);
        }
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof IntEvent3) {
            applyCandHeight((IntEvent3) event);
        } else if (event instanceof IntEvent) {
            markForceRefresh((IntEvent) event);
        }
    }

    public final void applyCandHeight(IntEvent3 event) {
        candHeight = event.getValue();
    }

    /**
     * The event's content is ignored; the next layout pass re-shows the view.
     */
    public final void markForceRefresh(IntEvent event) {
        this.forceRefresh = true;
    }

    public final void dismissDialogs() {
        if (candController != null) {
            candController.dismissPopups();
        }

        if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
            AppConfig3.currentDialog.dismiss();
        }

        // The ad download dialog is left open.
        if (ImeGlobal.activeDialog != null
                && ImeGlobal.activeDialog.isShowing()
                && ImeGlobal.activeDialog != AdDownloadDialogHelper.getCurrentDialog()) {
            ImeGlobal.activeDialog.dismiss();
        }
    }

}
