/*
 * Hosts a handwriting surface inside a popup window placed over the keyboard, and decides for each
 * touch whether it is a pen stroke, a tap on a key or candidate, or a press on one of two corner
 * areas. Touches enter through onTouchEvent or onCandidateTouch, which shift the coordinates. They
 * then pass to dispatchHandwriteTouch, which routes them by action, by touchState and by hasDrawn.
 * Strokes go to the superclass writer through dispatchTouchEvent2, and taps go to the candidate
 * bar or the keyboard through dispatchCandTouch. The layout is held in shared state:
 * ImeThemeUtil.mode is static, keyRects, writingRects and excludeRect are rebuilt by
 * updateWritingRects, and offsetX and offsetY are recomputed by showPopup. Work after a finger
 * lifts runs later through run(), which the view posts to itself and which reads the pendingDraw
 * and pendingAction flags. onStart tears the object down and sets destroyed, after which most
 * entry points return at once.
 */
package com.baidu;

import com.baidu.Boxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.eventbus.ThreadMode;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input_vivo.R;
import com.carelife.handwriter.HandWriteView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runnable lets the view post itself for delayed stroke and popup work in run(). EventCallback2
 * receives IntEvent3 and IntEvent through onEvent once the constructor subscribes. LayoutListener
 * is called back through onLayoutChanged from the keyboard view.
 */
public final class HandWritingPopupView extends HandWriteView implements MotionEventHandler, Runnable, EventCallback2, SoftKeyboardView.LayoutListener {
    // Join points for the traced removeView and showAtLocation calls, set up in initJoinPoints().
    public static MethodInvocation.InvocationSource removeViewJoinPoint = null;
    public static MethodInvocation.InvocationSource showAtLocationJoinPoint = null;
    /**
     * Set by computeDirection on each candidate-routed down, reused for the later moves and the up
     * of that gesture, and set back to 0 on up. restoreInputState reads it to know which target to
     * reset.
     */
    public byte lastCandDirection;
    /**
     * Null after onStart. The runnables posted by run() and scheduleRedraw also synchronize on it,
     * so popup re-shows from those paths never overlap.
     */
    public CandidatePopup popupWindow;
    /**
     * Parent of this view (see updateLayoutParams) and content of popupWindow. It also provides
     * the left and right corner rectangles tested on down.
     */
    public HandwritingBarLayout popupLayout;
    /**
     * Volatile because run() and posted callbacks read it. onStart sets it as its last step, and
     * guarded methods then return without touching released references.
     */
    public volatile boolean destroyed;
    public ImeService imeService;
    public ImeInputController candidateManager;
    public HandwritingTouchHandler eventHandler;
    // 1/3: candidate touch, 4/5: left/right corner, 7: board touch, 8: candidate scroll
    public byte touchState;
    /**
     * Set when a board touch lifts, so the next run() sends a delayed up event from lastX/lastY.
     * Cleared on down, in run(), in applyBrushState and in onStart.
     */
    public boolean pendingDraw;
    /**
     * True from down until up or cancel. Move events are only acted on while it is set.
     */
    public boolean touchDown;
    /**
     * True once the current gesture is treated as writing. isPopupEvent returns it, and that
     * decides whether events go to the stroke engine or to keys and candidates.
     */
    public boolean hasDrawn;
    /**
     * Last point stored on down or on a candidate move. While writing it is compared with the new
     * point against a 3 pixel step.
     */
    public int lastX;
    public int lastY;
    /**
     * Down point of the gesture. It must be stored before isPopupEvent runs, because that method
     * tests it against excludeRect.
     */
    public int downX;
    public int downY;
    /**
     * Distance a finger must move from the down point before a tap becomes writing.
     * setAdjustSizeByScale writes it as scale times AppConfig3.baseSize, truncated to a byte, so
     * the product must stay within 127 to remain positive.
     */
    public byte moveThreshold;
    /**
     * Minimum per-move distance, in pixels, before a move is forwarded to the stroke engine while
     * writing. It is chosen from the brush optimization flag and the density in applyBrushState.
     */
    public byte moveThresholdLarge;
    /**
     * Request to run the handwriting cleanup in onResume. It is cleared there and at the end of
     * every showPopup call.
     */
    public boolean shouldClean;
    /**
     * Copy of the current keymap's key bounds, shifted down by the candidate back height.
     * findKeyIndex returns -1 for points inside it, and a down inside it ends drawing in
     * isPopupEvent.
     */
    public Rect excludeRect;
    /**
     * Four hit slots whose layout depends on the mode (see updateWritingRects). Null after
     * onStart.
     */
    public Rect[] keyRects;
    /**
     * Popup position used in showPopup. offsetEventLeft and offsetEventRight also use it to
     * convert between popup and writer coordinates.
     */
    public int offsetX;
    public int offsetY;
    /**
     * Top of the writing board, from getBoardY. mapCandY subtracts it in modes 2 and 4, and mode 2
     * uses half of it to place the corner rectangles.
     */
    public short boardY;
    /**
     * Mode 1 only: rectangles where a down is held back as a possible tap (threshold 15) instead
     * of starting writing at once.
     */
    public List<Rect> writingRects;
    /**
     * Candidate top Y captured at the last showPopup or onCandUpdate. The global layout listener
     * compares it with the current value to detect a moved candidate bar.
     */
    public int cachedState;
    /**
     * Set by sendDelayedTouch for a delayed up. run() consumes it to reset state and re-show the
     * popup or open the settings dialog.
     */
    public boolean pendingAction;
    /**
     * Set on up and cleared on down by dispatchTouchEvent2. dispatchCandTouch reads it to decide
     * whether an up also resets the writer.
     */
    public boolean touchUp;
    /**
     * Height of the candidate area. It is refreshed from the current state in getInputTop and
     * showPopup, and from IntEvent3 values in onCandUpdate.
     */
    public int cachedCandHeight;
    public int popupWidth;
    public int popupHeight;
    /**
     * Snapshot of the service's fullscreen flag, taken in updateWritingRects for modes 2 and 4.
     * When set, sendDelayedTouch dispatches straight to the keyboard root instead of posting
     * run().
     */
    public boolean fullscreenMode;
    /**
     * Theme colour used to tint the brush. It stays -1 until applyBrushState decodes a brush, and
     * onStart sets it back to -1.
     */
    public int hwColor = -1;
    /**
     * Set on a board up from popupLayout.isTouchInside. The runnable posted from run() reads it to
     * choose between opening the handwriting settings dialog and re-showing the popup, and then
     * clears it.
     */
    public boolean hwFlag = false;
    /**
     * Board bounds from updateBoardRegion. A mode 2 or 4 down outside this rect, with a positive
     * boardY, becomes a board touch (state 7).
     */
    public Rect boardRect;
    /**
     * Touch interceptor of the popup window. Below API 23 it returns false so every event passes
     * through. On newer APIs it gives handlePopupTouch the first chance, then turns ACTION_OUTSIDE
     * into a scheduleRedraw call, and it returns true only when handlePopupTouch consumed the
     * event.
     */
    public OnTouchListener touchListener = (view, event) -> {
        AppMethodBeat.i(148664);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AppMethodBeat.o(148664);
            return false;
        }

        if (handlePopupTouch(this, event)) {
            AppMethodBeat.o(148664);
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            redrawFrom(this);
        }
        AppMethodBeat.o(148664);
        return false;
    };
    /**
     * Same bounds as boardRect, but in landscape split screen it is intersected with the focused
     * window bounds. boardRect keeps the unclipped values.
     */
    public Region boardRegion;
    /**
     * Set by IntEvent through onLayoutChange. The global layout listener clears it after
     * re-placing the popup.
     */
    public boolean layoutDirty;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Order matters here: the event handler, popup layout and popup window must exist before
     * applyBrushState, which uses all three. The context is cast to ImeService, so any other
     * Context fails with ClassCastException.
     */
    public HandWritingPopupView(final Context context, final byte brushMode) {
        super(context, null);
        AppMethodBeat.i(151413);
        this.layoutDirty = false;
        this.setZOrderOnTop(true);
        this.destroyed = false;
        this.imeService = (ImeService)context;
        this.candidateManager = this.imeService.inputController;
        this.eventHandler = new HandwritingTouchHandler(this);
        this.boardRect = new Rect();
        this.boardRegion = new Region();
        this.keyRects = new Rect[4];
        this.popupLayout = new HandwritingBarLayout(context);
        this.popupWindow = new CandidatePopup((View)this.popupLayout);
        this.popupWindow.setBackgroundDrawable(null);
        this.popupWindow.setClippingEnabled(false);
        // The lambda reaches handlePopupTouch through the static bridge further down.
        this.popupWindow.setTouchInterceptor(this.touchListener);
        this.popupLayout.setSugOffset(0);
        // Both subscriptions are undone in onStart. Events arrive on the posting thread.
        EventBus3.getDefault().subscribe((EventCallback2)this, IntEvent3.class, false, 0, ThreadMode.PostThread);
        EventBus3.getDefault().subscribe((EventCallback2)this, IntEvent.class, false, 0, ThreadMode.PostThread);
        final HostView split = ImeGlobal.imeService.keyboardView;
        if (split != null) {
            // Runs on every global layout of the keyboard view. It does nothing when the effective
            // hw mode is 0 or below. Otherwise, if the popup is showing and either an IntEvent
            // marked the layout dirty or the candidate top moved since cachedState, it dismisses
            // the popup and shows it again. showPopup only calls showAtLocation on a popup that is
            // not showing, so the dismiss forces a fresh placement with new offsets.
            this.layoutListener = () -> {
                AppMethodBeat.i(151480);
                if (this.imeService != null) {
                    final InputModeController modeController = this.imeService.modeController;
                    if (modeController != null && modeController.getEffectiveHwMode() <= 0) {
                        AppMethodBeat.o(151480);
                        return;
                    }
                }
                // 1 when the keyboard view exists and the candidate top no longer matches the
                // value cached at the last show.
                final int n = ImeGlobal.imeService.keyboardView != null && this.cachedState != ImeGlobal.getCandidateTopY() ? 1 : 0;
                if (this.isPopupShowing() && (this.layoutDirty || n != 0)) {
                    this.onPause();
                    this.showPopup(ImeThemeUtil.mode, false);
                    this.updateLayoutParams();
                    this.layoutDirty = false;
                }
                AppMethodBeat.o(151480);
            };
            final ViewTreeObserver p2 = split.getTreeObserver();
            if (p2 != null) {
                p2.addOnGlobalLayoutListener(this.layoutListener);
            }
        }
        // Paired with removeLayoutListener in onStart.
        final SoftKeyboardView currentSplitView = ImeGlobal.imeService.keyboardView;
        if (currentSplitView != null) {
            currentSplitView.addLayoutListener(this);
        }
        // Sets the static mode, stroke parameters, thresholds and hit rectangles for the starting
        // brush mode.
        this.applyBrushState(brushMode);
        AppMethodBeat.o(151413);
    }

    /**
     * Builds the descriptors passed to the tracing recorders around the removeView call in
     * updateLayoutParams and the showAtLocation call in showPopup. It is called once from the
     * static initializer.
     */
    public static void initJoinPoints() {
        AppMethodBeat.i(151484);
        final JoinPointFactory factory = new JoinPointFactory("HandWritingView.java", HandWritingPopupView.class);
        HandWritingPopupView.removeViewJoinPoint = factory.createMethodId("method-call", factory.parseMethod("1", "removeView", "com.baidu.input.ime.handwriting.modified.HandwritingRelativeLayout", "android.view.View", "view", "", "void"), 1199);
        HandWritingPopupView.showAtLocationJoinPoint = factory.createMethodId("method-call", factory.parseMethod("1", "showAtLocation", "com.baidu.input.ime.editor.SubPanelPopWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 1433);
        AppMethodBeat.o(151484);
    }

    /**
     * Static bridge to the instance method, used by the touchListener lambda.
     */
    public static boolean handlePopupTouch(final HandWritingPopupView view, final MotionEvent event) {
        AppMethodBeat.i(151481);
        final boolean handled = view.handlePopupTouch(event);
        AppMethodBeat.o(151481);
        return handled;
    }

    /**
     * Accessors used by the anonymous runnables in run() and scheduleRedraw.
     */
    public static CandidatePopup getPopupWindow(final HandWritingPopupView view) {
        return view.popupWindow;
    }

    public static ImeService getImeService(final HandWritingPopupView view) {
        return view.imeService;
    }

    public static boolean isDrawing(final HandWritingPopupView view) {
        return view.hwFlag;
    }

    public static HandwritingBarLayout getPopupLayout(final HandWritingPopupView view) {
        return view.popupLayout;
    }

    public static void redrawFrom(final HandWritingPopupView view) {
        AppMethodBeat.i(151482);
        view.scheduleRedraw();
        AppMethodBeat.o(151482);
    }

    /**
     * Returns the value it stored, so callers can use it in an expression.
     */
    public static boolean setDrawing(final HandWritingPopupView view, final boolean drawing) {
        view.hwFlag = drawing;
        return drawing;
    }

    /**
     * Skin mode: getMode minus the saved height. Otherwise: getMode minus screenWidthBase minus
     * the candidate area height, for example 900 - 120 - 80 = 700. The result is cast to short, so
     * it must fit in that range.
     */
    private short getBoardY() {
        AppMethodBeat.i(151459);
        int n3;
        int n4;
        if (ImeGlobal.isInSkinMode()) {
            final int mode = KeyboardHeightUtils.getMode();
            final int savedHeight = ScreenCapability.getSavedHeight();
            n3 = mode;
            n4 = savedHeight;
        }
        else {
            final int mode2 = KeyboardHeightUtils.getMode();
            final int screenWidthBase = ImeGlobal.screenWidthBase;
            final int candAreaHeight = this.getCandAreaHeight();
            n3 = mode2 - screenWidthBase;
            n4 = candAreaHeight;
        }
        final short n5 = (short)(n3 - n4);
        AppMethodBeat.o(151459);
        return n5;
    }

    private int getCandidateBackHeight() {
        return ImeGlobal.keyboardBaseHeight;
    }

    private int getCandidateViewHeight() {
        return ImeGlobal.statusBarHeight;
    }

    /**
     * Returns 0 unless the cache is ready and feature flag 71 is off. Then hw modes 2 and 4 add
     * the split-screen left offset (only in split screen), and other modes use the skin start
     * position in skin mode.
     */
    private int getInputLeft() {
        AppMethodBeat.i(151473);
        int n = 0;
        if (ImeGlobal.isCacheReady() && !ImeGlobal.featureFlags[71]) {
            final byte effectiveHwMode = ImeGlobal.imeService.modeController.getEffectiveHwMode();
            if (effectiveHwMode == 2 || effectiveHwMode == 4) {
                n = 0;
                if (SettingsManager.getInstance().isSplitScreenMode()) {
                    n = 0 + SettingsManager.getInstance().getLeftOffset();
                }
            }
            else {
                n = 0;
                if (ImeGlobal.isInSkinMode()) {
                    n = ScreenCapability.getStartPosition();
                }
            }
        }
        AppMethodBeat.o(151473);
        return n;
    }

    /**
     * The skin end position in skin mode, otherwise ImeGlobal.candidateMarginEnd.
     */
    private int getInputRight() {
        AppMethodBeat.i(151474);
        int endPosition = ImeGlobal.candidateMarginEnd;
        if (ImeGlobal.isInSkinMode()) {
            endPosition = ScreenCapability.getEndPosition();
        }
        AppMethodBeat.o(151474);
        return endPosition;
    }

    /**
     * Top margin of the writer inside popupLayout: a mode-dependent base plus the candidate top Y.
     * For a ready cache, flag 71 off, hw mode 2 and no skin, it is screenWidthBase +
     * statusBarHeight - getMode + candidateTopY, for example 120 + 60 - 900 + 1000 = 280. It also
     * refreshes cachedCandHeight as a side effect.
     */
    private int getInputTop() {
        AppMethodBeat.i(151471);
        final int candidateTopY = ImeGlobal.getCandidateTopY();
        if (ImeGlobal.imeService.getCurentState() != null) {
            this.cachedCandHeight = ImeGlobal.imeService.getCurentState().getCandAreaHeight();
        }
        int n;
        if (ImeGlobal.isCacheReady()) {
            if (ImeGlobal.featureFlags[71]) {
                n = ImeGlobal.screenWidthBase + this.getCandidateViewHeight() - (KeyboardHeightUtils.getMode() - 1);
                if (ImeGlobal.isInSkinMode()) {
                    n = 0;
                }
            }
            else {
                final byte effectiveHwMode = ImeGlobal.imeService.modeController.getEffectiveHwMode();
                if (effectiveHwMode != 2 && effectiveHwMode != 4) {
                    // In this branch the non-skin result reduces to statusBarHeight -
                    // keyboardBaseHeight, because screenWidthBase cancels out.
                    final int n2 = ImeGlobal.screenWidthBase + this.getCandidateBackHeight();
                    if (ImeGlobal.isInSkinMode()) {
                        n = -ScreenCapability.getSavedHeight();
                    }
                    else {
                        final int screenWidthBase = ImeGlobal.screenWidthBase;
                        final int candidateViewHeight = this.getCandidateViewHeight();
                        n = screenWidthBase + candidateViewHeight - n2;
                    }
                }
                else {
                    final int mode = KeyboardHeightUtils.getMode();
                    if (ImeGlobal.isInSkinMode()) {
                        n = -KeyboardHeightUtils.getMode();
                    }
                    else {
                        final int screenWidthBase2 = ImeGlobal.screenWidthBase;
                        final int candidateViewHeight2 = this.getCandidateViewHeight();
                        n = screenWidthBase2 + candidateViewHeight2 - mode;
                    }
                }
            }
        }
        else {
            // Cache not ready: without skin the base reduces to statusBarHeight. With skin it is
            // minus the saved height minus screenWidthBase.
            final int screenWidthBase3 = ImeGlobal.screenWidthBase;
            if (ImeGlobal.isInSkinMode()) {
                n = -ScreenCapability.getSavedHeight() - screenWidthBase3;
            }
            else {
                final int screenWidthBase4 = ImeGlobal.screenWidthBase;
                final int candidateViewHeight3 = this.getCandidateViewHeight();
                n = screenWidthBase4 + candidateViewHeight3 - screenWidthBase3;
            }
        }
        final int n7 = n + candidateTopY;
        AppMethodBeat.o(151471);
        return n7;
    }

    /**
     * keyboardMode 2 uses the base keyboard height directly. Otherwise the base height is adjusted
     * by screenWidthBase minus the current keyboard height.
     */
    private int getKeyHandBoardH() {
        AppMethodBeat.i(151463);
        if (ImeGlobal.keyboardMode == 2) {
            final int keyboardBaseHeight = ImeGlobal.keyboardBaseHeight;
            AppMethodBeat.o(151463);
            return keyboardBaseHeight;
        }
        final int n = ImeGlobal.screenWidthBase + ImeGlobal.keyboardBaseHeight - ImeGlobal.getKeyboardHeight();
        AppMethodBeat.o(151463);
        return n;
    }

    /**
     * For example, with baseSize 2.0 a scale of 6 gives a threshold of 12 pixels and a scale of 15
     * gives 30.
     */
    private final void setAdjustSizeByScale(final int n) {
        this.moveThreshold = (byte)((float)n * AppConfig3.baseSize);
    }

    public final void updateBoardY() {
        AppMethodBeat.i(151460);
        this.boardY = this.getBoardY();
        AppMethodBeat.o(151460);
    }

    /**
     * Rebuilds boardRect and boardRegion for the current geometry. It is called from
     * updateWritingRects in modes 2 and 4.
     */
    public final void updateBoardRegion() {
        AppMethodBeat.i(151461);
        if (ImeGlobal.isInSkinMode()) {
            // Skin mode: bottom minus top works out to screenWidthBase plus keyboardBaseHeight.
            // For example, with 120 and 180 the board is 300 pixels tall.
            this.boardRect.left = ScreenCapability.getStartPosition();
            this.boardRect.bottom = KeyboardHeightUtils.getMode() - (ScreenCapability.getSavedHeight() - ImeGlobal.screenWidthBase - this.getCandidateBackHeight());
            this.boardRect.top = KeyboardHeightUtils.getMode() - ScreenCapability.getSavedHeight();
            this.boardRect.right = ScreenCapability.getEndPosition();
            this.boardRegion.set(this.boardRect);
        }
        else {
            // Without skin the top matches getBoardY's non-skin formula, so a down at or below
            // boardY falls inside the rect.
            this.boardRect.left = 0;
            this.boardRect.bottom = KeyboardHeightUtils.getMode();
            this.boardRect.top = KeyboardHeightUtils.getMode() - ImeGlobal.screenWidthBase - this.getCandAreaHeight();
            this.boardRect.right = KeyboardHeightUtils.getHeight();
            // In hw modes 2 and 4 with split screen at stack position 2, the right edge becomes
            // AppConfig3.minHeight.
            if ((ImeGlobal.imeService.modeController.getEffectiveHwMode() == 2 || ImeGlobal.imeService.modeController.getEffectiveHwMode() == 4) && SettingsManager.getInstance().isSplitScreenMode() && SettingsManager.getInstance().getStackPosition() == 2) {
                this.boardRect.right = AppConfig3.minHeight;
            }
            this.boardRegion.set(this.boardRect);
            // Only the region is clipped to the focused bounds; boardRect, which the touch code
            // tests, keeps the full size.
            if (SettingsManager.getInstance().isSplitScreenMode() && !AppConfig3.isPortrait) {
                final Rect focusedBounds = SettingsManager.getInstance().getFocusedBounds();
                if (focusedBounds != null) {
                    this.boardRegion.op(focusedBounds, Region.Op.INTERSECT);
                }
            }
            SettingsManager.getInstance().getLeftOffset();
        }
        AppMethodBeat.o(151461);
    }

    /**
     * Only acts while the keyboard view holds a handwriting view. It re-applies the layout
     * parameters and then shows the state overlay.
     */
    public final void refreshLayout() {
        AppMethodBeat.i(151470);
        final SoftKeyboardView currentSplitView = ImeGlobal.imeService.keyboardView;
        if (currentSplitView != null && currentSplitView.handwritingView != null) {
            this.updateLayoutParams();
            this.popupLayout.showStateOverlay();
        }
        AppMethodBeat.o(151470);
    }

    /**
     * Passes true to the handler's clearStrokes.
     */
    @Override
    public void clearTrack() {
        AppMethodBeat.i(151477);
        this.eventHandler.clearStrokes(true);
        AppMethodBeat.o(151477);
    }

    /**
     * Neither branch calls super.draw, so this override draws nothing itself whether or not the
     * mode is hidden.
     */
    @Override
    @Deprecated
    public final void draw(final Canvas canvas) {
        AppMethodBeat.i(151419);
        if (this.isHiddenMode()) {
            AppMethodBeat.o(151419);
            return;
        }
        AppMethodBeat.o(151419);
    }

    /**
     * Returns a new event with every pointer moved by (offsetX - inputLeft, offsetY), the space
     * used by dispatchHandwriteTouch. For example, offsetX 0, inputLeft 40 and offsetY 280 move
     * (100, 50) to (60, 330). offsetEventRight undoes the x shift, and undoes the y shift only on
     * API 26 and later.
     */
    public final MotionEvent offsetEventLeft(final MotionEvent motionEvent) {
        AppMethodBeat.i(151427);
        final int pointerCount = motionEvent.getPointerCount();
        final int inputLeft = this.getInputLeft();
        final MotionEvent.PointerCoords[] array = new MotionEvent.PointerCoords[pointerCount];
        final MotionEvent.PointerProperties[] array2 = new MotionEvent.PointerProperties[pointerCount];
        for (int i = 0; i < pointerCount; ++i) {
            array[i] = new MotionEvent.PointerCoords();
            motionEvent.getPointerCoords(i, array[i]);
            final MotionEvent.PointerCoords pointerCoords = array[i];
            pointerCoords.x += (float)(this.offsetX - inputLeft);
            final MotionEvent.PointerCoords pointerCoords2 = array[i];
            pointerCoords2.y += (float)this.offsetY;
        }
        // Pointer properties are copied unchanged so pointer ids survive into the new event.
        for (int j = 0; j < pointerCount; ++j) {
            array2[j] = new MotionEvent.PointerProperties();
            motionEvent.getPointerProperties(j, array2[j]);
        }
        final MotionEvent obtain = MotionEvent.obtain(motionEvent.getDownTime(), motionEvent.getEventTime(), motionEvent.getAction(), motionEvent.getPointerCount(), array2, array, motionEvent.getMetaState(), motionEvent.getButtonState(), motionEvent.getXPrecision(), motionEvent.getYPrecision(), motionEvent.getDeviceId(), motionEvent.getEdgeFlags(), motionEvent.getSource(), motionEvent.getFlags());
        AppMethodBeat.o(151427);
        return obtain;
    }

    /**
     * Returns early when there is no layout. Otherwise it removes the text and state views.
     */
    @Override
    public void hideOverlays() {
        AppMethodBeat.i(151422);
        if (this.popupLayout == null) {
            AppMethodBeat.o(151422);
            return;
        }
        this.popupLayout.removeTextView();
        this.popupLayout.removeStateView();
        AppMethodBeat.o(151422);
    }

    /**
     * Returns keyboardBaseHeight only when there is no search service, no scene, no special
     * keyboard layout, the candidate wrapper sits directly in the keymap container, and there is
     * no gesture view. In every other case it returns the cached height from the last candidate
     * update.
     */
    public int getCandAreaHeight() {
        AppMethodBeat.i(151466);
        if (!ImeGlobal.imeService.isSearchServiceOn() && !ImeGlobal.imeService.hasSceneOn()) {
            final SoftKeyboardView split = ImeGlobal.imeService.keyboardView;
            if (split == null || !split.isSpecialLayout()) {
                if (ImeGlobal.imeService.getCandViewWrapper().getParent() == ImeGlobal.imeService.getKeymapViewManager().getContainer()) {
                    final ImeInputController s = ImeGlobal.imeService.inputController;
                    if (s == null || !s.hasGestureView()) {
                        final int keyboardBaseHeight = ImeGlobal.keyboardBaseHeight;
                        AppMethodBeat.o(151466);
                        return keyboardBaseHeight;
                    }
                }
            }
        }
        final int cachedCandHeight = this.cachedCandHeight;
        AppMethodBeat.o(151466);
        return cachedCandHeight;
    }

    @Override
    public HwTouchHandler getEventHandler() {
        AppMethodBeat.i(151479);
        final HandwritingTouchHandler eventHandlerImpl = this.getEventHandlerImpl();
        AppMethodBeat.o(151479);
        return eventHandlerImpl;
    }

    public final int getHwColor() {
        return this.hwColor;
    }

    /**
     * Returns the keyboard panel's token whenever the service and its keyboard view exist, and
     * falls back to the view's own token otherwise.
     */
    @Override
    public IBinder getWindowToken() {
        AppMethodBeat.i(151472);
        if (this.imeService != null && this.imeService.keyboardView != null) {
            final IBinder token = this.imeService.keyboardView.getPanelToken();
            AppMethodBeat.o(151472);
            return token;
        }
        final IBinder windowToken = super.getWindowToken();
        AppMethodBeat.o(151472);
        return windowToken;
    }

    /**
     * Inverse of offsetEventLeft for x: it adds inputLeft - offsetX, so (60, 330) returns to x
     * 100. The y offset is subtracted only on API 26 and later, so below that the point stays at y
     * 330.
     */
    public final MotionEvent offsetEventRight(final MotionEvent motionEvent) {
        AppMethodBeat.i(151426);
        final int pointerCount = motionEvent.getPointerCount();
        final int inputLeft = this.getInputLeft();
        final MotionEvent.PointerCoords[] array = new MotionEvent.PointerCoords[pointerCount];
        final MotionEvent.PointerProperties[] array2 = new MotionEvent.PointerProperties[pointerCount];
        for (int i = 0; i < pointerCount; ++i) {
            array[i] = new MotionEvent.PointerCoords();
            motionEvent.getPointerCoords(i, array[i]);
            final MotionEvent.PointerCoords pointerCoords = array[i];
            pointerCoords.x += (float)(inputLeft - this.offsetX);
            if (AppConfig3.getSdkVersion() >= 26) {
                final MotionEvent.PointerCoords pointerCoords2 = array[i];
                pointerCoords2.y -= this.offsetY;
            }
        }
        for (int j = 0; j < pointerCount; ++j) {
            array2[j] = new MotionEvent.PointerProperties();
            motionEvent.getPointerProperties(j, array2[j]);
        }
        final MotionEvent obtain = MotionEvent.obtain(motionEvent.getDownTime(), motionEvent.getEventTime(), motionEvent.getAction(), motionEvent.getPointerCount(), array2, array, motionEvent.getMetaState(), motionEvent.getButtonState(), motionEvent.getXPrecision(), motionEvent.getYPrecision(), motionEvent.getDeviceId(), motionEvent.getEdgeFlags(), motionEvent.getSource(), motionEvent.getFlags());
        AppMethodBeat.o(151426);
        return obtain;
    }

    /**
     * Central router for all touches that are already in view coordinates. It returns false only
     * when the slide controller consumes the event; every other path returns true.
     */
    public final boolean dispatchHandwriteTouch(final MotionEvent motionEvent) {
        AppMethodBeat.i(151433);
        final int action = motionEvent.getAction();
        // Every event is reported here first, before any filtering below can drop it.
        ImeKeyUtil.dispatchTouchEvent(motionEvent, false, false);
        if (CandidateSlideController.getInstance() != null && CandidateSlideController.getInstance().onTouchEvent(motionEvent)) {
            AppMethodBeat.o(151433);
            return false;
        }
        TraceExtra2.getInstance().onTouch(motionEvent);
        // After onStart the handler is null, so events are swallowed without processing.
        if (this.eventHandler == null) {
            AppMethodBeat.o(151433);
            return true;
        }
        // ACTION_OUTSIDE returns here on API 23 and later, so the case 4 branch in the switch only
        // runs on older APIs. On newer APIs touchListener handles it.
        if (action == 4 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppMethodBeat.o(151433);
            return true;
        }
        // Overlays, floating windows, popup-touch keymaps and the voice panel take the event
        // before any handwriting logic.
        if (this.handlePopupTouch(motionEvent)) {
            AppMethodBeat.o(151433);
            return true;
        }
        final int touchX = (int)motionEvent.getX();
        final int touchY = (int)motionEvent.getY();
        // Down, up, cancel and outside break out of handled after the switch. Every other action,
        // moves in particular, breaks out of moveAction and reaches the move handling below.
        handled: {
            moveAction: {
                switch (action) {
                    case 4: {
                        this.scheduleRedraw();
                        break;
                    }
                    case 0: {
                        // Stored before isPopupEvent, which checks this point against excludeRect.
                        this.downX = touchX;
                        this.downY = touchY;
                        // Already writing: the down goes to the stroke engine, unless isPopupEvent
                        // just ended drawing because the down fell inside excludeRect.
                        if (this.isPopupEvent(motionEvent)) {
                            Logger5.log("bdimelog", "Down CheckDraw True");
                            this.dispatchTouchEvent2(motionEvent);
                            this.eventHandler.stopTracking();
                        }
                        else if (!this.popupLayout.getRectLt().contains(touchX, touchY) && !this.popupLayout.getRectRt().contains(touchX, touchY)) {
                            // In modes 2 and 4, with a positive boardY, a down outside boardRect
                            // becomes a board touch (state 7). Every other down goes through the
                            // key hit test.
                            if ((ImeThemeUtil.mode != 4 && ImeThemeUtil.mode != 2) || this.boardY <= 0 || this.boardRect.contains(touchX, touchY)) {
                                final int keyIndex = this.findKeyIndex(touchX, touchY);
                                boolean b;
                                // Mode 3: a key hit gives a threshold scale of keyIndex * 3 + 6,
                                // so slot 0 gives 6 and slot 3 gives 15. The hit is ignored when
                                // feature flag 4 is set and the input type is not 3.
                                if (ImeThemeUtil.mode == 3) {
                                    if ((ImeGlobal.featureFlags[4] && this.candidateManager.inputState.inputType != 3) || keyIndex < 0) {
                                        b = false;
                                    }
                                    else {
                                        this.setAdjustSizeByScale(keyIndex * 3 + 6);
                                        b = true;
                                    }
                                }
                                else if (ImeThemeUtil.mode != 1 || keyIndex < 0) {
                                    b = false;
                                }
                                else {
                                    // Mode 1: inside a writing rect the down waits with scale 15.
                                    // Outside all of them writing starts at once, with hasDrawn
                                    // set and scale 0.
                                    int adjustSizeByScale = 15;
                                    if (!this.isInWritingRects(touchX, touchY)) {
                                        this.candidateManager.getCandidateController().switchMode(ImeThemeUtil.mode);
                                        Logger5.log("bdimelog", "BOARD:" + this.hasDrawn);
                                        this.hasDrawn = true;
                                        if (!ImeThemeUtil.isActiveMode()) {
                                            this.candidateManager.onSessionStart();
                                        }
                                        this.postInvalidate();
                                        adjustSizeByScale = 0;
                                    }
                                    this.setAdjustSizeByScale(adjustSizeByScale);
                                    b = true;
                                }
                                // On a hit the down is also fed to the stroke engine under state
                                // 3. On a miss the gesture is a plain candidate touch (state 1).
                                if (b) {
                                    this.touchState = 3;
                                    this.dispatchTouchEvent2(motionEvent);
                                }
                                else {
                                    this.eventHandler.stopTracking();
                                    this.touchState = 1;
                                }
                                // While not writing, the down is also sent to the candidate bar or
                                // keyboard, so a short tap still reaches its target.
                                if (!this.hasDrawn) {
                                    this.dispatchCandTouch(motionEvent.getDownTime(), motionEvent.getEventTime(), touchX, touchY, action);
                                }
                            }
                            else {
                                this.candidateManager.getCandidateController().switchMode(ImeThemeUtil.mode);
                                this.eventHandler.handleBoardTouch(motionEvent);
                                this.touchState = 7;
                            }
                        }
                        else {
                            Logger5.log("bdimelog", "Action_Down:" + this.hasDrawn);
                            this.hasDrawn = false;
                            byte touchState;
                            if (this.popupLayout.getRectLt().contains(touchX, touchY)) {
                                touchState = 4;
                            }
                            else {
                                touchState = 5;
                            }
                            this.touchState = touchState;
                            this.eventHandler.stopTracking();
                        }
                        // Shared by every down path: clears the pending delayed work and records
                        // the point used by later move distance checks.
                        this.pendingAction = false;
                        this.pendingDraw = false;
                        this.eventHandler.onTouch(action, touchX, touchY, false);
                        this.lastX = touchX;
                        this.lastY = touchY;
                        this.touchDown = true;
                        this.eventHandler.onDown();
                        break;
                    }
                    // Up while writing: the stroke is finished and tracking stops. Otherwise the
                    // recorded touchState decides where the up goes.
                    case 1: {
                        this.touchDown = false;
                        if (this.isPopupEvent(motionEvent)) {
                            this.eventHandler.onTouch(action, touchX, touchY, true);
                            this.dispatchTouchEvent2(motionEvent);
                            this.eventHandler.finishStroke();
                            this.eventHandler.stopTracking();
                            if (ChannelHelper.shouldShowPaste()) {
                                ChannelHelper.clearLastRecordTime();
                            }
                        }
                        else {
                            final byte touchState2 = this.touchState;
                            if (touchState2 != 5 && touchState2 != 4) {
                                if (touchState2 != 1 && touchState2 != 3) {
                                    // Board up in modes 2 and 4: run() fires after 15 ms, finds
                                    // pendingDraw, and calls sendDelayedTouch with action 1.
                                    // Outside fullscreen that sets pendingAction and posts run()
                                    // again 100 ms later, which re-shows the popup or opens the
                                    // settings dialog. The action 0 call here only dispatches in
                                    // fullscreen. Feature flag 73 skips this whole chain.
                                    if (touchState2 == 7 && (ImeThemeUtil.mode == 2 || ImeThemeUtil.mode == 4)) {
                                        if (!ImeGlobal.featureFlags[73]) {
                                            this.eventHandler.handleBoardTouch(motionEvent);
                                            this.sendDelayedTouch(touchX, touchY, 0);
                                            this.pendingDraw = true;
                                            this.hwFlag = this.popupLayout.isTouchInside(motionEvent);
                                            this.postDelayed((Runnable)this, 15L);
                                        }
                                    }
                                    else if (this.touchState == 8) {
                                        this.dispatchCandTouch(motionEvent.getDownTime(), motionEvent.getEventTime(), touchX, touchY, 1);
                                    }
                                }
                                else {
                                    this.eventHandler.stopTracking();
                                    this.dispatchCandTouch(motionEvent.getDownTime(), motionEvent.getEventTime(), touchX, touchY, action);
                                }
                            }
                            else {
                                this.eventHandler.stopTracking();
                                // Android key codes 21 and 22 are DPAD_LEFT and DPAD_RIGHT, so the
                                // left corner moves the cursor left and the right corner moves it
                                // right.
                                this.imeService.sendDownUpKeyEvents((this.touchState == 5) ? 22 : 21);
                            }
                            if (this.eventHandler != null) {
                                this.eventHandler.setEnabled(true);
                            }
                            // Each gesture starts with touchState 0 after an up that was not
                            // writing.
                            this.touchState = 0;
                        }
                        this.onResume();
                        break;
                    }
                    // Cancel clears the writer and tracking, then resets key state and shows the
                    // panel again. Candidates are hidden first.
                    case 3: {
                        this.touchDown = false;
                        if (this.isPopupEvent(motionEvent)) {
                            this.dispatchTouchEvent2(motionEvent);
                        }
                        if (this.eventHandler != null) {
                            this.eventHandler.cancel();
                            this.eventHandler.stopTracking();
                        }
                        ImeThemeUtil.refreshTheme();
                        this.onResume();
                        KeyboardPanel.keyInput.active = false;
                        ImeGlobal.imeService.keyboardView.clearKeyState();
                        ImeGlobal.imeService.inputController.hideCandidateView2();
                        ImeGlobal.imeService.keyboardView.resetKeyboard();
                        ImeGlobal.imeService.inputController.showPanelNow();
                        break;
                    }
                    default: {
                        break moveAction;
                    }
                }
                break handled;
            }
            // Corner gestures ignore moves until their up.
            if (this.touchState == 5 || this.touchState == 4) {
                break handled;
            }
            // Candidate gestures forward only true moves (action 2). State 3 keeps forwarding only
            // while scrolling is enabled in settings.
            if (this.touchState == 1 || (this.touchState == 3 && this.imeService.settings.scrollEnabled)) {
                if (action == 2) {
                    this.dispatchCandTouch(motionEvent.getDownTime(), motionEvent.getEventTime(), touchX, touchY, 2);
                    this.lastX = touchX;
                    this.lastY = touchY;
                    if (!this.eventHandler.isEnabled()) {
                        this.eventHandler.setEnabled(true);
                    }
                }
                break handled;
            }
            if (this.touchDown) {
                // Writing. If the engine still needs a down, a synthetic down at the stored down
                // point is sent first. lastX and lastY are not updated on this path, so both
                // distances are measured from the last stored point. For example, with
                // moveThresholdLarge 6 a 5 pixel move reaches onTouch but not the engine.
                if (this.isPopupEvent(motionEvent)) {
                    if (this.eventHandler.needsDown()) {
                        this.dispatchTouchEvent2(MotionEvent.obtain(motionEvent.getDownTime(), 0L, 0, (float)this.downX, (float)this.downY, 0));
                    }
                    final int abs = Math.abs(touchX - this.lastX);
                    final int abs2 = Math.abs(touchY - this.lastY);
                    if (abs > 3 || abs2 > 3) {
                        this.eventHandler.onTouch(action, touchX, touchY, false);
                    }
                    if (abs > this.moveThresholdLarge || abs2 > this.moveThresholdLarge) {
                        this.dispatchTouchEvent2(motionEvent);
                    }
                }
                else {
                    // Not writing yet: a move shorter than moveThreshold in both axes from the
                    // down point keeps the gesture a tap.
                    final int abs3 = Math.abs(touchX - this.downX);
                    final int abs4 = Math.abs(touchY - this.downY);
                    if (abs3 < this.moveThreshold && abs4 < this.moveThreshold) {
                        break handled;
                    }
                    // Candidate-bar gestures in modes 1 and 3 stay with the candidates instead of
                    // turning into writing.
                    if (this.isCandTouch(abs3, abs4, this.downX, this.downY)) {
                        this.dispatchCandTouch(motionEvent.getDownTime(), motionEvent.getEventTime(), touchX, touchY, action);
                        break handled;
                    }
                    if (this.touchState == 3 && (this.candidateManager.getPanelManager().isShowing() || ImeGlobal.isRtl)) {
                        this.candidateManager.cancelKeyboardTask();
                        this.candidateManager.closeKeyboardTask();
                    }
                    // Past the threshold the gesture becomes writing. The threshold scale drops to
                    // 6, hasDrawn is set so the next move takes the writing path, and
                    // restoreInputState undoes any key or candidate press begun on down.
                    if (ImeThemeUtil.mode == 2 || ImeThemeUtil.mode == 4) {
                        this.eventHandler.startWriting();
                    }
                    else if (ImeThemeUtil.mode == 1) {
                        this.postInvalidate();
                    }
                    this.setAdjustSizeByScale(6);
                    Logger5.log("bdimelog", "Action_Else:" + this.hasDrawn);
                    this.hasDrawn = true;
                    if (!ImeThemeUtil.isActiveMode()) {
                        this.candidateManager.onSessionStart();
                    }
                    this.touchState = 0;
                    this.restoreInputState();
                }
            }
        }
        AppMethodBeat.o(151433);
        return true;
    }

    @Override
    public boolean isShow() {
        AppMethodBeat.i(151440);
        final boolean shown = this.isShown();
        AppMethodBeat.o(151440);
        return shown;
    }

    /**
     * Checks the other owners of touch in a fixed order: overlay manager, floating window,
     * popup-touch keymap, voice result panel. It returns true when one of them took the event. A
     * floating window without a popup handler falls through to the later checks.
     */
    public final boolean handlePopupTouch(final MotionEvent motionEvent) {
        AppMethodBeat.i(151421);
        if (ImeGlobal.isInSkinMode()) {
            AutoDimPaint.markInput();
        }
        if (ImeGlobal.imeService.overlayManager.isShowing()) {
            AppMethodBeat.o(151421);
            return true;
        }
        if (ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.isWindowShowing()) {
            this.eventHandler.setEnabled(true);
            this.restoreInputState();
            if (ImeGlobal.floatingWindowHolder.getPopupHandler() != null) {
                final boolean i = ImeGlobal.floatingWindowHolder.getPopupHandler().consumeTouch();
                AppMethodBeat.o(151421);
                return i;
            }
        }
        final KeyboardPanel currentKeymap = ImeGlobal.imeService.keyboardView.currentKeymap;
        if (CardUtilsKt.isPopupTouchKeymap(currentKeymap)) {
            ((PopupTouchHandler)currentKeymap.getSkinRenderer()).handleTouch(this, motionEvent);
            if (motionEvent.getAction() == 1) {
                this.onPause();
            }
            this.popupLayout.removeTextView();
            AppMethodBeat.o(151421);
            return true;
        }
        if (VoiceGlobal.getVoicePanel() != null && VoiceGlobal.getVoicePanel().isShowing() && VoiceGlobal.getVoicePanel() instanceof VoiceResultView) {
            ((VoiceResultView)VoiceGlobal.getVoicePanel()).onGenericTouch(this, motionEvent);
            // On up a dockable voice panel dismisses the popup. Otherwise the key press state is
            // cleared and the panel redrawn.
            if (motionEvent.getAction() == 1) {
                if (((VoiceResultView)VoiceGlobal.getVoicePanel()).isDockable()) {
                    this.onPause();
                }
                else {
                    ImeGlobal.imeService.keyboardView.keyState.pressed = false;
                    currentKeymap.resetState();
                    ImeGlobal.imeService.keyboardView.refreshPanel();
                }
            }
            this.hideOverlays();
            AppMethodBeat.o(151421);
            return true;
        }
        AppMethodBeat.o(151421);
        return false;
    }

    /**
     * Sizes the writer to getHeight by (getMode - inputTop), with top margin inputTop, inside
     * popupLayout; for example 900 - 280 gives a height of 620. When the view already has exactly
     * these parameters in that parent it returns early. Otherwise it removes the view, sets the
     * new parameters and adds it back.
     */
    public final void updateLayoutParams() {
        AppMethodBeat.i(151437);
        final int inputTop = this.getInputTop();
        final int height = KeyboardHeightUtils.getHeight();
        final int n = KeyboardHeightUtils.getMode() - inputTop;
        if (this.getParent() == this.popupLayout) {
            final ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams && layoutParams.width == height && layoutParams.height == n && ((RelativeLayout.LayoutParams)layoutParams).topMargin == inputTop) {
                AppMethodBeat.o(151437);
                return;
            }
        }
        final HandwritingBarLayout popupLayout = this.popupLayout;
        final MethodInvocation joinPoint = JoinPointFactory.newInvoker(HandWritingPopupView.removeViewJoinPoint, (Object)this, (Object)popupLayout, (Object)this);
        StackTraceRecorder.getInstance().record(joinPoint);
        popupLayout.removeView((View)this);
        final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(height, n);
        layoutParams2.topMargin = inputTop;
        this.setLayoutParams((ViewGroup.LayoutParams)layoutParams2);
        this.popupLayout.addView((View)this);
        AppMethodBeat.o(151437);
    }

    /**
     * Direction 2 (keyboard) clears key state and reloads the keymap. Direction 1 (candidates)
     * clears candidate selection and touch. Directions 0 and 3 change nothing.
     */
    public final void restoreInputState() {
        AppMethodBeat.i(151435);
        if (this.lastCandDirection == 2) {
            this.imeService.keyboardView.clearKeyState();
            this.imeService.keyboardView.resetKeyboard();
            this.imeService.keyboardView.updateKeymap();
            this.candidateManager.showCandidates();
            this.candidateManager.clearTouchEvent();
        }
        else if (this.lastCandDirection == 1) {
            CandidateView5.resetSelection();
            this.imeService.getCandViewWrapper().resetTouch();
            this.imeService.getCandViewWrapper().getCandidateBar().update(false, false);
            ImeGlobal.cachedFontSize = 1;
            this.candidateManager.clearTouchEvent();
        }
        AppMethodBeat.o(151435);
    }

    /**
     * Closes the controller's dialog, AppConfig3.currentDialog and ImeGlobal.activeDialog.
     * activeDialog is left open when it is the dialog returned by
     * AdDownloadDialogHelper.getCurrentDialog().
     */
    public final void dismissDialogs() {
        AppMethodBeat.i(151445);
        if (this.candidateManager != null) {
            this.candidateManager.dismissDialog();
        }
        if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
            AppConfig3.currentDialog.dismiss();
        }
        if (ImeGlobal.activeDialog != null && ImeGlobal.activeDialog.isShowing() && ImeGlobal.activeDialog != AdDownloadDialogHelper.getCurrentDialog()) {
            ImeGlobal.activeDialog.dismiss();
        }
        AppMethodBeat.o(151445);
    }

    /**
     * Shifts the keymap bounds down by keyboardBaseHeight, which is the value
     * getCandidateBackHeight returns, and leaves x unchanged.
     */
    public final void resetCandidateRect() {
        AppMethodBeat.i(151457);
        this.updateExcludeRect(0, this.getCandidateBackHeight());
        AppMethodBeat.o(151457);
    }

    /**
     * True for two mode types, 40 and 53.
     */
    @Deprecated
    public final boolean isHiddenMode() {
        final byte currentType = ImeGlobal.imeService.modeController.currentType;
        return currentType == 40 || currentType == 53;
    }

    /**
     * Events of other types are ignored.
     */
    @Override
    public void onEvent(final Event event) {
        AppMethodBeat.i(151468);
        if (event instanceof IntEvent3) {
            this.onCandUpdate((IntEvent3)event);
        }
        else if (event instanceof IntEvent) {
            this.onLayoutChange((IntEvent)event);
        }
        AppMethodBeat.o(151468);
    }

    /**
     * Under touch exploration, hover enter, move and exit (9, 7, 10) are replayed as down, move
     * and up on a recycled copy, and the hover is always consumed. dispatchHover performs the
     * reverse mapping.
     */
    @Override
    public boolean onHoverEvent(final MotionEvent motionEvent) {
        AppMethodBeat.i(151464);
        if (ImeGlobal.currentInputState != null && ImeGlobal.currentInputState.isTouchExploration()) {
            final int action = motionEvent.getAction();
            final MotionEvent copyEvent = CandidateHelper.copyEvent(motionEvent);
            switch (action) {
                case 10: {
                    copyEvent.setAction(1);
                    this.onTouchEvent(copyEvent);
                    break;
                }
                case 7: {
                    copyEvent.setAction(2);
                    this.onTouchEvent(copyEvent);
                    break;
                }
                case 9: {
                    copyEvent.setAction(0);
                    this.onTouchEvent(copyEvent);
                    break;
                }
            }
            copyEvent.recycle();
            AppMethodBeat.o(151464);
            return true;
        }
        final boolean onHoverEvent = super.onHoverEvent(motionEvent);
        AppMethodBeat.o(151464);
        return onHoverEvent;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        AppMethodBeat.i(151431);
        // Raw view events are shifted by offsetEventLeft before routing; onCandidateTouch uses
        // offsetEventDown instead.
        final boolean handwriteTouch = this.dispatchHandwriteTouch(this.offsetEventLeft(motionEvent));
        AppMethodBeat.o(151431);
        return handwriteTouch;
    }
    
    /**
     * Clears every slot and excludeRect, then lays out hit areas for the current mode. Modes 2 and
     * 4 split getHeight by getMode into quadrants in the order top-left, bottom-left, top-right,
     * bottom-right; for 1080 by 900 slot 1 is (0, 450, 540, 900). In those modes excludeRect stays
     * null. Any mode other than 1 to 4 leaves every slot null.
     */
    public final void updateWritingRects() {
        AppMethodBeat.i(151462);
        if (this.keyRects != null) {
            Arrays.fill(this.keyRects, null);
            this.excludeRect = null;
            if (ImeThemeUtil.mode == 2 || ImeThemeUtil.mode == 4) {
                this.keyRects[0] = new Rect(0, 0, KeyboardHeightUtils.getHeight() >> 1, KeyboardHeightUtils.getMode() >> 1);
                this.keyRects[1] = new Rect(0, KeyboardHeightUtils.getMode() >> 1, KeyboardHeightUtils.getHeight() >> 1, KeyboardHeightUtils.getMode());
                final int mode = KeyboardHeightUtils.getMode();
                final int height = KeyboardHeightUtils.getHeight();
                this.keyRects[2] = new Rect(height >> 1, 0, height, mode >> 1);
                this.keyRects[3] = new Rect(KeyboardHeightUtils.getHeight() >> 1, KeyboardHeightUtils.getMode() >> 1, KeyboardHeightUtils.getHeight(), KeyboardHeightUtils.getMode());
                boolean fullscreenMode;
                if (this.imeService != null) {
                    fullscreenMode = this.imeService.isFullscreenMode();
                }
                else {
                    fullscreenMode = false;
                }
                this.fullscreenMode = fullscreenMode;
                this.updateBoardY();
                // Mode 2 places both corner rectangles at half of boardY and disables the handler
                // until a later setEnabled(true).
                if (ImeThemeUtil.mode == 2) {
                    final int n = this.boardY >> 1;
                    this.popupLayout.setRectLt(n);
                    this.popupLayout.setRectRt(n);
                    this.eventHandler.setEnabled(false);
                }
                if (this.boardRect != null) {
                    this.updateBoardRegion();
                }
            }
            else if (ImeThemeUtil.mode == 3) {
                // Mode 3 builds a two by two grid over the top three quarters of the board height.
                // For a height of 800 the rows span 0 to 400 and 400 to 600.
                final int keyHandBoardH = this.getKeyHandBoardH();
                this.keyRects[0] = new Rect(0, 0, KeyboardHeightUtils.getHeight() >> 1, keyHandBoardH >> 1);
                this.keyRects[1] = new Rect(KeyboardHeightUtils.getHeight() >> 1, 0, KeyboardHeightUtils.getHeight(), keyHandBoardH >> 1);
                this.keyRects[2] = new Rect(0, keyHandBoardH >> 1, KeyboardHeightUtils.getHeight() >> 1, keyHandBoardH * 3 >> 2);
                this.keyRects[3] = new Rect(KeyboardHeightUtils.getHeight() >> 1, keyHandBoardH >> 1, KeyboardHeightUtils.getHeight(), keyHandBoardH * 3 >> 2);
                this.resetCandidateRect();
            }
            else if (ImeThemeUtil.mode == 1) {
                // Mode 1: slot 0 is the candidate strip when its height is positive. Later slots
                // take keys whose code is 983093, shifted down by the strip height, until all four
                // slots are filled. array mirrors those key slots but not slot 0.
                final Rect[] array = new Rect[this.keyRects.length];
                this.writingRects = new ArrayList<Rect>();
                int index = 1;
                if (this.getCandidateBackHeight() > 0) {
                    this.keyRects[0] = new Rect(0, 0, KeyboardHeightUtils.getHeight(), this.getCandidateBackHeight());
                    this.writingRects.add(this.keyRects[0]);
                }
                else {
                    index = 0;
                }
                if (CandidateHolderProvider.getInstance() != null && CandidateHolderProvider.getInstance().getKeys() != null) {
                    for (int i = 0; i < CandidateHolderProvider.getInstance().getKeys().length; ++i) {
                        final KeyItem2 key = CandidateHolderProvider.getInstance().getKeys()[i];
                        final int keyCode = KeyboardPanel.getKeyCode(key, (byte)2);
                        if (key != null && keyCode == 983093 && index < this.keyRects.length) {
                            final Rect f = key.bounds;
                            this.keyRects[index] = new Rect(f.left, f.top + this.getCandidateBackHeight(), f.right, f.bottom + this.getCandidateBackHeight());
                            array[index] = new Rect(f.left, f.top + this.getCandidateBackHeight(), f.right, f.bottom + this.getCandidateBackHeight());
                            ++index;
                        }
                    }
                    // Every other key that overlaps one of those slots adds the overlap to
                    // writingRects, so a down there waits instead of starting to write.
                    for (int j = 0; j < CandidateHolderProvider.getInstance().getKeys().length; ++j) {
                        final KeyItem2 key2 = CandidateHolderProvider.getInstance().getKeys()[j];
                        if (KeyboardPanel.getKeyCode(key2, (byte)2) != 983093 && key2 != null) {
                            final Rect rect = new Rect(key2.bounds);
                            rect.offset(0, this.getCandidateBackHeight());
                            for (int k = 0; k < array.length; ++k) {
                                if (array[k] != null && !array[k].isEmpty() && Rect.intersects(rect, array[k])) {
                                    final Rect rect2 = new Rect(array[k]);
                                    rect2.intersect(rect);
                                    this.writingRects.add(rect2);
                                }
                            }
                        }
                    }
                }
                this.resetCandidateRect();
            }
        }
        AppMethodBeat.o(151462);
    }

    /**
     * Shows a recognition type toast once per orientation. Bit 1 of the stored byte marks portrait
     * and bit 2 marks landscape. For example, stored flags 0 in portrait become 1 and the primary
     * type is shown; a later landscape show stores 3 and shows the secondary type.
     */
    public final void showRecTip() {
        AppMethodBeat.i(151446);
        final SettingStore settingStore = ImeGlobal.settingStore;
        if (settingStore != null && this.imeService != null) {
            final byte tipFlags = settingStore.getByte(2485);
            String recType = null;
            final String[] recTypes = this.imeService.getResources().getStringArray(R.array.hwRecType);
            if (AppConfig3.isPortrait) {
                if ((tipFlags & 1) == 0) {
                    ImeGlobal.settingStore.putInt(2485, tipFlags | 1);
                    recType = recTypes[HwConfig.primaryRecType];
                }
            }
            else if ((tipFlags & 2) == 0) {
                ImeGlobal.settingStore.putInt(2485, tipFlags | 2);
                recType = recTypes[HwConfig.secondaryRecType];
            }
            if (recType != null) {
                final String text = recType + this.imeService.getApplicationContext().getString(R.string.hw_rec_toast);
                ToastUtil.show(this.imeService.getApplicationContext(), text);
            }
        }
        AppMethodBeat.o(151446);
    }

    /**
     * Posted to this view after a finger lifts and by isKeyConsumed. onTimer runs on every pass.
     * pendingAction is handled before pendingDraw, so the pass that turns pendingDraw into
     * pendingAction leaves its handling to the next post.
     */
    @Override
    public final void run() {
        AppMethodBeat.i(151414);
        if (this.destroyed) {
            AppMethodBeat.o(151414);
            return;
        }
        if (this.eventHandler != null) {
            this.eventHandler.onTimer();
        }
        if (this.pendingAction) {
            this.pendingAction = false;
            this.touchState = 0;
            if (this.eventHandler != null) {
                this.eventHandler.stopTracking();
            }
            // Modes 2 and 4 refresh the theme and close the keyboard task, then post the popup
            // work for after the current message.
            if (ImeThemeUtil.mode == 2 || ImeThemeUtil.mode == 4) {
                if (ImeGlobal.featureFlags[72]) {
                    final PanelController2 hwController = this.imeService.keyboardView.hwController;
                    if (hwController != null) {
                        hwController.dismiss();
                    }
                }
                ImeThemeUtil.refreshTheme();
                this.candidateManager.closeKeyboardTask();
                this.post((Runnable)new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(146339);
                        try {
                            if (HandWritingPopupView.getPopupWindow(HandWritingPopupView.this) != null) {
                                synchronized (HandWritingPopupView.getPopupWindow(HandWritingPopupView.this)) {
                                    if (HandWritingPopupView.getImeService(HandWritingPopupView.this) != null) {
                                        HandWritingPopupView.getImeService(HandWritingPopupView.this).refreshSwitchWithHW(true);
                                    }
                                    // When the up landed inside popupLayout, the settings dialog
                                    // replaces any showing dialog and flag 71 is cleared.
                                    // Otherwise the popup is shown again.
                                    if (HandWritingPopupView.isDrawing(HandWritingPopupView.this)) {
                                        if (ImeGlobal.imeService != null) {
                                            if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
                                                AppConfig3.currentDialog.dismiss();
                                            }
                                            AppConfig3.currentDialog = HandWritingSettingDialogKt.showHandWritingSettingDialog(ImeGlobal.imeService);
                                            ImeGlobal.featureFlags[71] = false;
                                        }
                                        HandWritingPopupView.setDrawing(HandWritingPopupView.this, false);
                                    }
                                    else {
                                        HandWritingPopupView.this.showPopup(ImeThemeUtil.mode, false);
                                    }
                                }
                            }
                        }
                        finally {
                            AppMethodBeat.o(146339);
                        }
                    }
                });
            }
        }
        // Sends the delayed up at the last point. Outside fullscreen this queues the pendingAction
        // pass 100 ms later.
        if (this.pendingDraw) {
            this.pendingDraw = false;
            this.touchState = 0;
            this.sendDelayedTouch(this.lastX, this.lastY, 1);
        }
        AppMethodBeat.o(151414);
    }

    /**
     * Acts only while feature flag 71 is set, and clears it first, so repeated calls before the
     * delay do nothing. After 127 ms it re-shows the popup, but only when the service exists, the
     * mode controller is not locked, the effective hw mode is above 1, and a floating window
     * holder exists and is not showing.
     */
    public final void scheduleRedraw() {
        AppMethodBeat.i(151420);
        if (ImeGlobal.featureFlags[71]) {
            ImeGlobal.featureFlags[71] = false;
            this.invalidate();
            this.postDelayed((Runnable)new Runnable() {
                @Override
                public final void run() {
                    AppMethodBeat.i(144000);
                    try {
                        final ImeService imeService = HandWritingPopupView.getImeService(HandWritingPopupView.this);
                        if (imeService != null && !HandWritingPopupView.getImeService(HandWritingPopupView.this).modeController.isLockedAny() && HandWritingPopupView.getImeService(HandWritingPopupView.this).modeController.getEffectiveHwMode() > 1 && HandWritingPopupView.getPopupWindow(HandWritingPopupView.this) != null) {
                            synchronized (HandWritingPopupView.getPopupWindow(HandWritingPopupView.this)) {
                                if (ImeGlobal.floatingWindowHolder != null && !ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                                    if (HandWritingPopupView.getImeService(HandWritingPopupView.this) != null) {
                                        HandWritingPopupView.getImeService(HandWritingPopupView.this).refreshSwitchWithHW(false);
                                    }
                                    HandWritingPopupView.this.showPopup(ImeThemeUtil.mode, false);
                                }
                            }
                        }
                    }
                    finally {
                        AppMethodBeat.o(144000);
                    }
                }
            }, 127L);
        }
        AppMethodBeat.o(151420);
    }

    @Override
    public void setHasDraw(final boolean b) {
        AppMethodBeat.i(151442);
        Logger5.log("bdimelog", "SetDraw: " + b + "\n" + Log.getStackTraceString(new Throwable()));
        this.hasDrawn = b;
        AppMethodBeat.o(151442);
    }

    @Override
    public void setOffset(final int n) {
        AppMethodBeat.i(151415);
        this.popupLayout.setSugOffset(n);
        AppMethodBeat.o(151415);
    }

    @Override
    public void setShouldClean(final boolean shouldClean) {
        this.shouldClean = shouldClean;
    }

    /**
     * Applies only to a popup that is showing and attached. update() is needed after setTouchable
     * for the change to take effect on a popup that is already shown.
     */
    @Override
    public void setTouchable(final boolean touchable) {
        AppMethodBeat.i(151439);
        if (this.destroyed) {
            AppMethodBeat.o(151439);
            return;
        }
        if (this.popupWindow != null && this.popupWindow.isShowing() && ViewBackgroundUtils.isAttachedToWindow((View)this)) {
            this.popupWindow.setTouchable(touchable);
            this.popupWindow.update();
        }
        AppMethodBeat.o(151439);
    }

    @Override
    public void redraw() {
        AppMethodBeat.i(151416);
        this.invalidate();
        AppMethodBeat.o(151416);
    }

    /**
     * A null or empty exclude rect never matches.
     */
    public final boolean isInExcludeRect(final int n, final int n2) {
        AppMethodBeat.i(151423);
        if (this.excludeRect != null && !this.excludeRect.isEmpty()) {
            final boolean contains = this.excludeRect.contains(n, n2);
            AppMethodBeat.o(151423);
            return contains;
        }
        AppMethodBeat.o(151423);
        return false;
    }

    @Override
    public final void onPause() {
        AppMethodBeat.i(151448);
        this.dismissPopupWindow(false);
        AppMethodBeat.o(151448);
    }

    /**
     * Besides returning hasDrawn, a down at the stored down point inside excludeRect ends the
     * current writing: it clears hasDrawn, cancels the pending run() and resets the engine. The
     * caller then routes that down as a key touch.
     */
    public final boolean isPopupEvent(final MotionEvent motionEvent) {
        AppMethodBeat.i(151424);
        if (motionEvent.getAction() == 0 && this.hasDrawn && this.isInExcludeRect(this.downX, this.downY)) {
            Logger5.log("bdimelog", "CheckMontion:" + this.hasDrawn);
            this.hasDrawn = false;
            this.removeCallbacks((Runnable)this);
            this.eventHandler.resetDraw();
        }
        Logger5.log("bdimelog", "Return HWDraw:" + this.hasDrawn);
        final boolean hasDrawn = this.hasDrawn;
        AppMethodBeat.o(151424);
        return hasDrawn;
    }

    public final HandwritingTouchHandler getEventHandlerImpl() {
        return this.eventHandler;
    }

    @Override
    public byte getIsFromHw() {
        // Always 0.
        return 0;
    }

    @Override
    public View getView() {
        return (View)this;
    }

    /**
     * Schedules run() after the given delay and returns postDelayed's result.
     */
    @Override
    public boolean isKeyConsumed(final long n) {
        AppMethodBeat.i(151430);
        final boolean postDelayed = this.postDelayed((Runnable)this, n);
        AppMethodBeat.o(151430);
        return postDelayed;
    }

    @Override
    public final boolean onCandidateTouch(final MotionEvent motionEvent) {
        AppMethodBeat.i(151432);
        // Candidate events are only shifted down by the status bar height, not by the popup
        // offsets.
        final boolean handwriteTouch = this.dispatchHandwriteTouch(this.offsetEventDown(motionEvent));
        AppMethodBeat.o(151432);
        return handwriteTouch;
    }

    /**
     * Once destroyed this does nothing. Otherwise it dismisses the popup and refreshes the
     * service's switch state without handwriting.
     */
    @Override
    public void onImeHide(final boolean b) {
        AppMethodBeat.i(151450);
        if (!this.destroyed) {
            this.onPause();
            if (this.imeService != null) {
                this.imeService.refreshSwitchWithHW(false);
            }
        }
        AppMethodBeat.o(151450);
    }

    /**
     * Parameters are the absolute x and y move and the down point. Only modes 1 and 3 can return
     * true: when the panel is locked, or when the down was inside the candidate rect with the
     * panel hidden and the move is mostly horizontal and short. For example, with moveThreshold
     * 12, dx 40 and dy 10 gives true. A selection in progress also counts and sets state 8, which
     * then keeps later moves with the candidates.
     */
    public final boolean isCandTouch(final int n, final int n2, final int n3, final int n4) {
        AppMethodBeat.i(151434);
        if (ImeThemeUtil.mode == 1 || ImeThemeUtil.mode == 3) {
            if (this.candidateManager.getPanelManager().isLocked()) {
                AppMethodBeat.o(151434);
                return true;
            }
            if (!this.candidateManager.getPanelManager().isShowing() && this.imeService.getCandViewWrapper() != null) {
                final Rect r = this.imeService.getCandViewWrapper().getCandidateRect();
                if (r != null && r.contains(n3, n4)) {
                    if (n2 < n && n2 < this.moveThreshold * 2) {
                        AppMethodBeat.o(151434);
                        return true;
                    }
                    if (CandidateView5.isSelecting()) {
                        this.touchState = 8;
                        AppMethodBeat.o(151434);
                        return true;
                    }
                    if (this.touchState == 8) {
                        AppMethodBeat.o(151434);
                        return true;
                    }
                }
            }
        }
        AppMethodBeat.o(151434);
        return false;
    }

    /**
     * Tracks down and up for touchUp, resets the mode 2 state view on down, and converts back
     * through offsetEventRight before the superclass writer sees the event.
     */
    @Override
    public final void dispatchTouchEvent2(final MotionEvent motionEvent) {
        AppMethodBeat.i(151429);
        final int action = motionEvent.getAction();
        if (action == 0) {
            this.eventHandler.setFinished(false);
            this.touchUp = false;
            if (ImeThemeUtil.mode == 2) {
                this.popupLayout.setHandwritingState(0);
            }
        }
        if (1 == action) {
            this.touchUp = true;
        }
        super.onTouchEvent(this.offsetEventRight(motionEvent));
        AppMethodBeat.o(151429);
    }

    /**
     * Stores the mode globally first, because updateLayoutParams, updateWritingRects and the
     * listener below all read ImeThemeUtil.mode. It then initializes the writer from the display
     * metrics and resets gesture state.
     */
    public final void applyBrushState(final byte mode) {
        AppMethodBeat.i(151438);
        ImeThemeUtil.mode = mode;
        this.eventHandler.setMode(mode);
        final DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager)ImeGlobal.imeService.getSystemService("window")).getDefaultDisplay().getMetrics(outMetrics);
        this.init(outMetrics.density, outMetrics.widthPixels, outMetrics.heightPixels, this.eventHandler.getStrokeWidth());
        this.setHandWriteListener(new HandWriteStateListener() {
            @Override
            public void hide() {
                AppMethodBeat.i(143860);
                if (ImeThemeUtil.isActiveMode()) {
                    // When the writer reports hide, the popup layout becomes invisible and
                    // untouchable in active modes, and the mode 2 state view switches to state 1.
                    HandWritingPopupView.this.setPopupVisible(false);
                }
                if (ImeThemeUtil.mode == 2) {
                    HandWritingPopupView.getPopupLayout(HandWritingPopupView.this).setHandwritingState(1);
                }
                AppMethodBeat.o(143860);
            }
            
            @Override
            public void show() {
            }
        });
        this.updateLayoutParams();
        this.popupLayout.refreshCornerImages();
        this.boardY = 0;
        this.pendingDraw = false;
        this.touchDown = false;
        this.hasDrawn = false;
        this.pendingAction = false;
        // Optimized brush: baseSize on screens above density 3, four times baseSize otherwise.
        // Non-optimized: twice baseSize. For example, baseSize 3 without optimization gives 6
        // pixels.
        if (this.eventHandler.optimized) {
            if (AppConfig3.density > 3.0f) {
                this.moveThresholdLarge = (byte)(int)AppConfig3.baseSize;
            }
            else {
                this.moveThresholdLarge = (byte)(int)(AppConfig3.baseSize * 4.0f);
            }
        }
        else {
            this.moveThresholdLarge = (byte)(int)(AppConfig3.baseSize * 2.0f);
        }
        this.setAdjustSizeByScale(4);
        this.updateWritingRects();
        this.eventHandler.setEnabled(true);
        // Alpha is 255, 207 or 187 over 255, that is about 1.0, 0.81 or 0.73, depending on whether
        // the candidate controller is opaque, dimmed or neither.
        this.setStrokeAlpha((float)(1.0 * (this.candidateManager.getCandidateController().isOpaque() ? 255 : (this.candidateManager.getCandidateController().isDimmed() ? 207 : 187)) / 255.0));
        this.setWordFinishDelayTime(this.eventHandler.getFinishDelay());
        Bitmap decodeStream = null;
        try {
            if (this.eventHandler.optimized) {
                try (InputStream in = AppConfig3.getApplication().getResources().openRawResource(R.raw.brush3)) {
                    decodeStream = BitmapFactory.decodeStream(in);
                }
            }
            else {
                try (InputStream in = AppConfig3.getApplication().getResources().openRawResource(R.raw.brush_without_opt)) {
                    decodeStream = BitmapFactory.decodeStream(in);
                }
            }
        }
        catch (Throwable t) {}
        if (decodeStream != null) {
            // Only the alpha mask of the raw bitmap is kept. It is drawn through the theme colour
            // with SRC_ATOP into a new bitmap of the same size and config, giving a brush tinted
            // in hwColor.
            final Bitmap extractAlpha = decodeStream.extractAlpha();
            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setFlags(5);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.hwColor = ImeThemeUtil.getThemeColor();
            paint.setColorFilter(new PorterDuffColorFilter(this.hwColor, PorterDuff.Mode.SRC_ATOP));
            final Bitmap bitmap = Bitmap.createBitmap(decodeStream.getWidth(), decodeStream.getHeight(), decodeStream.getConfig());
            new Canvas(bitmap).drawBitmap(extractAlpha, new Matrix(), paint);
            this.skipPointRate(2);
            this.setBrushBitmap(bitmap);
        }
        AppMethodBeat.o(151438);
    }

    /**
     * Adds the status bar height to each pointer's y and leaves x unchanged.
     */
    public final MotionEvent offsetEventDown(final MotionEvent motionEvent) {
        AppMethodBeat.i(151425);
        final int pointerCount = motionEvent.getPointerCount();
        final MotionEvent.PointerCoords[] array = new MotionEvent.PointerCoords[pointerCount];
        final MotionEvent.PointerProperties[] array2 = new MotionEvent.PointerProperties[pointerCount];
        for (int i = 0; i < pointerCount; ++i) {
            array[i] = new MotionEvent.PointerCoords();
            motionEvent.getPointerCoords(i, array[i]);
            final MotionEvent.PointerCoords pointerCoords = array[i];
            pointerCoords.y += ImeGlobal.statusBarHeight;
        }
        for (int j = 0; j < pointerCount; ++j) {
            array2[j] = new MotionEvent.PointerProperties();
            motionEvent.getPointerProperties(j, array2[j]);
        }
        final MotionEvent obtain = MotionEvent.obtain(motionEvent.getDownTime(), motionEvent.getEventTime(), motionEvent.getAction(), motionEvent.getPointerCount(), array2, array, motionEvent.getMetaState(), motionEvent.getButtonState(), motionEvent.getXPrecision(), motionEvent.getYPrecision(), motionEvent.getDeviceId(), motionEvent.getEdgeFlags(), motionEvent.getSource(), motionEvent.getFlags());
        AppMethodBeat.o(151425);
        return obtain;
    }

    /**
     * True when any non-empty rect contains the point. A null list, an empty list or a list of
     * only empty rects also yields true, so the point is then treated as inside.
     */
    public final boolean isInWritingRects(final int n, final int n2) {
        AppMethodBeat.i(151456);
        boolean b = true;
        if (this.writingRects != null) {
            for (int n3 = 0; n3 < this.writingRects.size(); ++n3) {
                final Rect rect = this.writingRects.get(n3);
                if (rect != null && !rect.isEmpty()) {
                    b = rect.contains(n, n2);
                    if (b) {
                        break;
                    }
                }
            }
        }
        AppMethodBeat.o(151456);
        return b;
    }

    @Override
    public boolean isTracking() {
        AppMethodBeat.i(151441);
        Logger5.log("bdimelog", "GetDraw:" + this.hasDrawn);
        final boolean hasDrawn = this.hasDrawn;
        AppMethodBeat.o(151441);
        return hasDrawn;
    }

    /**
     * The parameter controls both visibility and touch. false in an active mode or mode 0 hides
     * the layout (INVISIBLE) and makes the popup untouchable. Any other case makes it VISIBLE and
     * touchable. Nothing happens unless the popup is showing.
     */
    public void setPopupVisible(final boolean touchable) {
        AppMethodBeat.i(151444);
        if (!this.destroyed && this.popupWindow != null && this.popupWindow.isShowing()) {
            if (!touchable && (ImeThemeUtil.isActiveMode() || ImeThemeUtil.mode == 0)) {
                this.popupLayout.setVisibility(4);
                this.setTouchable(false);
            }
            else {
                this.popupLayout.setVisibility(0);
                this.setTouchable(true);
            }
        }
        AppMethodBeat.o(151444);
    }

    /**
     * Mode 4 only, with positive sizes: recomputes boardY and subtracts the top padding when the
     * provider has padding. For example, 700 becomes 676 with a padding of 24.
     */
    @Override
    public final void onReset() {
        AppMethodBeat.i(151451);
        if (this.destroyed) {
            AppMethodBeat.o(151451);
            return;
        }
        if (ImeThemeUtil.mode == 4 && KeyboardHeightUtils.getMode() > 0 && ImeGlobal.screenWidthBase > 0) {
            this.boardY = this.getBoardY();
            if (this.candidateManager.getProvider().hasPadding()) {
                if (ImeGlobal.screenPaddingTop > 0) {
                    this.boardY -= (short)ImeGlobal.screenPaddingTop;
                }
            }
        }
        AppMethodBeat.o(151451);
    }

    @Override
    public boolean isTouchConsumed() {
        AppMethodBeat.i(151428);
        // Cancels any pending run() and returns removeCallbacks' result.
        final boolean b = this.removeCallbacks((Runnable)this);
        AppMethodBeat.o(151428);
        return b;
    }

    /**
     * Teardown. Pending run() posts are removed first, then the popup and handler are released and
     * references cleared. Subscriptions and both layout listeners are removed, and destroyed is
     * set last. popupLayout is kept but its views are released.
     */
    @Override
    public final void onStart() {
        AppMethodBeat.i(151436);
        this.removeCallbacks((Runnable)this);
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
            this.popupWindow = null;
        }
        if (this.eventHandler != null) {
            this.eventHandler.release();
            this.eventHandler = null;
        }
        this.pendingDraw = false;
        this.pendingAction = false;
        this.imeService = null;
        this.candidateManager = null;
        this.keyRects = null;
        this.writingRects = null;
        this.excludeRect = null;
        this.lastCandDirection = 0;
        this.hwColor = -1;
        this.popupLayout.releaseViews();
        EventBus3.getDefault().unsubscribe(this, IntEvent3.class);
        EventBus3.getDefault().unsubscribe(this, IntEvent.class);
        final SoftKeyboardView currentSplitView = ImeGlobal.imeService.keyboardView;
        if (currentSplitView != null) {
            currentSplitView.removeLayoutListener(this);
            if (this.layoutListener != null) {
                final ViewTreeObserver p = ImeGlobal.imeService.keyboardView.getTreeObserver();
                if (p != null) {
                    p.removeGlobalOnLayoutListener(this.layoutListener);
                }
                this.layoutListener = null;
            }
        }
        this.destroyed = true;
        AppMethodBeat.o(151436);
    }

    /**
     * Runs the requested cleanup once. When the settings mark handwriting as dirty, the keyboard's
     * handwriting is destroyed and the cached locale lists are dropped. The request is cleared
     * whether or not anything was dirty.
     */
    @Override
    public void onResume() {
        AppMethodBeat.i(151476);
        if (!this.destroyed && this.shouldClean) {
            final ImeService imeService = ImeGlobal.imeService;
            final ImeSettings settings = imeService.settings;
            if (settings.hwDirty) {
                settings.hwDirty = false;
                imeService.keyboardView.destroyHandwriting();
                ImeGlobal.cachedLocales = null;
                ImeGlobal.cachedLanguageTags = null;
            }
            this.shouldClean = false;
        }
        AppMethodBeat.o(151476);
    }

    @Override
    public void onLayoutChanged() {
        AppMethodBeat.i(151478);
        if (this.destroyed) {
            AppMethodBeat.o(151478);
            return;
        }
        this.refreshLayout();
        AppMethodBeat.o(151478);
    }

    /**
     * Shows or repositions the popup. It does nothing once destroyed, while editing the skin
     * layout, when DeviceRomInfo blocks, or while AppConfig3.currentDialog is showing. Any other
     * dialogs are closed first. offsetX and offsetY are rebuilt from zero on every call, so they
     * always describe the latest geometry.
     */
    @Override
    public final void showPopup(final byte mode, final boolean b) {
        AppMethodBeat.i(151443);
        if (this.destroyed) {
            AppMethodBeat.o(151443);
            return;
        }
        if (ImeGlobal.isInSkinMode() && KeyboardContainer.getInstance(this.imeService).isInEditMode()) {
            AppMethodBeat.o(151443);
            return;
        }
        if (DeviceRomInfo.isBlocked()) {
            AppMethodBeat.o(151443);
            return;
        }
        if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
            AppMethodBeat.o(151443);
            return;
        }
        this.dismissDialogs();
        if (this.popupWindow != null) {
            // Offsets start from zero each call; the branches below set them from geometry and
            // then add the cached candidate top.
            this.offsetY = 0;
            this.offsetX = 0;
            this.cachedState = ImeGlobal.getCandidateTopY();
            if (ImeGlobal.imeService.getCurentState() != null) {
                this.cachedCandHeight = ImeGlobal.imeService.getCurentState().getCandAreaHeight();
            }
            // Cache not ready: a strip minHeight wide and screenWidthBase tall.
            if (!ImeGlobal.isCacheReady()) {
                this.popupWidth = AppConfig3.minHeight;
                this.popupHeight = ImeGlobal.screenWidthBase;
                if (ImeGlobal.isInSkinMode()) {
                    this.offsetY = -ScreenCapability.getSavedHeight() - this.popupHeight;
                }
                else {
                    this.offsetY = ImeGlobal.screenWidthBase + this.getCandidateViewHeight() - this.popupHeight;
                }
                this.popupWindow.setOutsideTouchable(false);
            }
            else if (ImeGlobal.featureFlags[71]) {
                this.popupWidth = AppConfig3.minHeight;
                this.popupHeight = 1;
                this.offsetY = ImeGlobal.screenWidthBase + this.getCandidateViewHeight() - (KeyboardHeightUtils.getMode() - this.popupHeight);
                if (ImeGlobal.isInSkinMode()) {
                    this.offsetY = 0;
                }
                this.popupWindow.setOutsideTouchable(true);
            }
            else {
                // Normal case: the popup covers the keyboard size. Without skin, offsetY ends as
                // screenWidthBase + statusBarHeight - height + candidate top, for example 120 + 60
                // - 900 + 1000 = 280.
                this.popupWidth = KeyboardHeightUtils.getHeight();
                this.popupHeight = KeyboardHeightUtils.getMode();
                this.offsetX = 0;
                if (ImeGlobal.isInSkinMode()) {
                    this.offsetY = -KeyboardHeightUtils.getMode();
                }
                else {
                    this.offsetY = ImeGlobal.screenWidthBase + this.getCandidateViewHeight() - this.popupHeight;
                }
                this.popupWindow.setOutsideTouchable(false);
            }
            this.offsetY += this.cachedState;
            // With the cache not ready, modes 3 and 4 are never shown. Showing also needs the
            // keyboard panel token and a visible panel.
            if (ImeGlobal.isCacheReady() || (mode != 3 && mode != 4)) {
                if (this.imeService != null && this.imeService.keyboardView != null && this.imeService.keyboardView.getPanelToken() != null && this.imeService.keyboardView.isPanelShown()) {
                    try {
                        // showAtLocation runs only for a popup that is not showing; one already
                        // showing is moved and resized by update() below.
                        if (!this.popupWindow.isShowing()) {
                            final CandidatePopup popupWindow = this.popupWindow;
                            final View anchor = this.imeService.keyboardView.getView();
                            final int x = this.offsetX;
                            final int y = this.offsetY;
                            final MethodInvocation joinPoint = JoinPointFactory.newInvoker(HandWritingPopupView.showAtLocationJoinPoint, (Object)this, (Object)popupWindow, new Object[] { anchor, Boxing.boxInt(0), Boxing.boxInt(x), Boxing.boxInt(y) });
                            TraceManager2.getInstance().record(joinPoint);
                            popupWindow.showAtLocation(anchor, 0, x, y);
                        }
                        ImeThemeUtil.mode = mode;
                        if (this.popupWindow != null && this.popupWindow.isShowing() && ViewBackgroundUtils.isAttachedToWindow(this.imeService.keyboardView.getView())) {
                            this.popupWindow.update(this.offsetX, this.offsetY, this.popupWidth, this.popupHeight);
                        }
                        // Shows or hides the layout according to the mode set just above.
                        this.setPopupVisible(false);
                    }
                    catch (WindowManager.BadTokenException | IllegalArgumentException ex) {}
                }
            }
        }
        // Only callers passing true rebuild the hit rectangles and may show the recognition tip.
        if (ImeGlobal.isCacheReady() && b) {
            this.updateWritingRects();
            this.showRecTip();
        }
        this.shouldClean = false;
        AppMethodBeat.o(151443);
    }

    /**
     * Builds a single-point event at (n, n2) with action n3 and down time 0. In fullscreen it goes
     * to the keyboard root for any action. Otherwise only an up (1) has an effect: it arms
     * pendingAction and posts run() after 100 ms.
     */
    public final void sendDelayedTouch(final int n, final int n2, final int n3) {
        AppMethodBeat.i(151454);
        final MotionEvent obtain = MotionEvent.obtain(0L, 0L, n3, (float)n, (float)n2, 0);
        if (this.fullscreenMode) {
            this.imeService.keyboardView.getKeyboardRoot().dispatchTouchEvent(obtain);
        }
        else if (n3 == 1) {
            this.pendingAction = true;
            this.postDelayed((Runnable)this, 100L);
        }
        AppMethodBeat.o(151454);
    }

    /**
     * Leaves excludeRect unchanged when the service, keyboard view or keymap is missing. A null
     * copy leaves it null.
     */
    public final void updateExcludeRect(final int n, final int n2) {
        AppMethodBeat.i(151458);
        if (this.imeService != null && this.imeService.keyboardView != null && this.imeService.keyboardView.currentKeymap != null) {
            this.excludeRect = this.imeService.keyboardView.currentKeymap.getKeyBoundsCopy();
            if (this.excludeRect != null) {
                this.excludeRect.offset(n, n2);
            }
        }
        AppMethodBeat.o(151458);
    }

    @Override
    public void setPopupOutside(final boolean b) {
        AppMethodBeat.i(151467);
        if (!this.destroyed && this.popupLayout != null) {
            this.popupLayout.refreshSugView(b);
        }
        AppMethodBeat.o(151467);
    }

    /**
     * Shrinks the popup to zero size before dismissing it. Nothing happens once destroyed or when
     * it is not showing.
     */
    @Override
    public void dismissPopupWindow(final boolean b) {
        AppMethodBeat.i(151449);
        if (!this.destroyed && this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.update(0, 0);
            this.popupWindow.dismiss();
        }
        AppMethodBeat.o(151449);
    }

    // 3: above the candidate area, 1: candidate area, 2: keyboard below it
    public final byte computeDirection(final int n, final int n2, final int n3) {
        // n is the top padding, n2 the candidate area height, n3 the mapped y. With padding 24 and
        // height 80: y 20 gives 3, y 90 (at most 104) gives 1, and y 110 gives 2.
        if (n > 0 && n3 <= n) {
            this.lastCandDirection = 3;
        }
        else if (n2 > 0 && n3 <= n2 + n) {
            this.lastCandDirection = 1;
        }
        else {
            this.lastCandDirection = 2;
        }
        return this.lastCandDirection;
    }

    /**
     * Modes 1 and 3 add the candidate area height minus keyboardBaseHeight. Modes 2 and 4 subtract
     * boardY; for example, y 750 with boardY 700 maps to 50. Other modes keep y.
     */
    public final int mapCandY(final int n) {
        AppMethodBeat.i(151452);
        int n2;
        switch (ImeThemeUtil.mode) {
            case 1:
            case 3: {
                n2 = n + this.getCandAreaHeight() - this.getCandidateBackHeight();
                break;
            }
            case 2:
            case 4: {
                n2 = n - this.boardY;
                break;
            }
            default: {
                n2 = n;
                break;
            }
        }
        AppMethodBeat.o(151452);
        return n2;
    }

    /**
     * Forwards a tap or drag to the candidate strip, the candidate area or the keyboard. The
     * target is chosen on down and reused until up, so a gesture stays on one target even when it
     * crosses a boundary. An up that arrives without the writer seeing an up also resets the
     * writer.
     */
    public final void dispatchCandTouch(final long downTime, final long eventTime, int x, final int y, final int action) {
        AppMethodBeat.i(151453);
        if (1 == action && ImeThemeUtil.isActiveMode() && (this.eventHandler.needsDown() || !this.touchUp)) {
            this.setPopupVisible(false);
        }
        if (1 == action && !this.touchUp) {
            this.resetWrite();
        }
        final int candY = this.mapCandY(y);
        // Skin mode in modes 2 and 4: x is made relative to the skin start position.
        if (ImeGlobal.isInSkinMode()) {
            if (ImeThemeUtil.mode == 4 || ImeThemeUtil.mode == 2) {
                x -= ScreenCapability.getStartPosition();
            }
        }
        int paddingTop;
        // Padding applies only in mode 4 when the provider has padding and the screen padding is
        // positive; otherwise it is 0.
        if (ImeThemeUtil.mode != 4 || !this.candidateManager.getProvider().hasPadding() || (paddingTop = ImeGlobal.screenPaddingTop) <= 0) {
            paddingTop = 0;
        }
        final int candAreaHeight = this.getCandAreaHeight();
        byte direction;
        if (action == 0) {
            direction = this.computeDirection(paddingTop, candAreaHeight, candY);
        }
        else {
            direction = this.lastCandDirection;
            if (action == 1) {
                this.lastCandDirection = 0;
            }
        }
        if (direction == 3) {
            // The strip above the candidates gets x shifted left by candidateOffsetX and clamped
            // at 0.
            final MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, Math.max(0, x - ImeGlobal.candidateOffsetX), candY, 0);
            this.candidateManager.touchTarget.dispatchTouch(event);
        }
        else if (direction == 1) {
            // The candidate area gets y without padding, plus statusBarHeight minus
            // keyboardBaseHeight unless candidates are inline. An IllegalArgumentException from
            // dispatch is swallowed.
            final MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, x, candY - paddingTop + (!HwConfig.candInline ? this.getCandidateViewHeight() - this.getCandidateBackHeight() : 0), 0);
            if (ImeGlobal.currentInputState != null && ImeGlobal.currentInputState.isTouchExploration()) {
                this.dispatchHover(event, this.imeService.getCandViewWrapper().getHoverTarget());
            }
            else if (this.imeService.getCurentState() != null) {
                try {
                    this.imeService.getCurentState().dispatchTouchEvent(event);
                    if (SlideGuide.getInstance().onTouch(event)) {
                        SlideGuide.getInstance().dismiss();
                    }
                }
                catch (IllegalArgumentException e) {}
            }
        }
        else if (direction == 2) {
            // The keyboard gets y relative to its own top. For example, with padding 0, a
            // candidate height of 80 and a mapped y of 150, it receives y 70.
            final MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, x, candY - candAreaHeight - paddingTop, 0);
            if (ImeGlobal.currentInputState != null && ImeGlobal.currentInputState.isTouchExploration()) {
                this.dispatchHover(event, this.imeService.keyboardView);
            }
            else {
                this.imeService.keyboardView.dispatchTouchEvent(event);
            }
        }
        AppMethodBeat.o(151453);
    }

    @Override
    public final boolean isPopupShowing() {
        AppMethodBeat.i(151447);
        final boolean showing = this.popupWindow != null && this.popupWindow.isShowing();
        AppMethodBeat.o(151447);
        return showing;
    }

    /**
     * Returns the first slot containing the point, or -1. A point in excludeRect never hits. The
     * loop stops at the first null or empty slot, so slots after a gap are never checked. With the
     * panel showing, mode 1 ignores points in slot 0 and mode 3 ignores points on the candidate
     * bar.
     */
    public final int findKeyIndex(final int n, final int n2) {
        AppMethodBeat.i(151455);
        if (this.excludeRect != null && !this.excludeRect.isEmpty() && this.excludeRect.contains(n, n2)) {
            AppMethodBeat.o(151455);
            return -1;
        }
        if (this.keyRects != null) {
            for (int i = 0; i < this.keyRects.length; ++i) {
                if (this.keyRects[i] == null || this.keyRects[i].isEmpty()) {
                    AppMethodBeat.o(151455);
                    return -1;
                }
                if (ImeThemeUtil.mode == 1 && this.candidateManager.getPanelManager().isShowing() && this.keyRects[0].contains(n, n2)) {
                    AppMethodBeat.o(151455);
                    return -1;
                }
                if (ImeThemeUtil.mode == 3 && this.candidateManager.getPanelManager().isShowing() && this.imeService.getCandViewWrapper().getCandidateBar() != null && this.imeService.getCandViewWrapper().getCandidateBar().getBounds().contains(n, n2)) {
                    AppMethodBeat.o(151455);
                    return -1;
                }
                if (this.keyRects[i].contains(n, n2)) {
                    AppMethodBeat.o(151455);
                    return i;
                }
            }
        }
        AppMethodBeat.o(151455);
        return -1;
    }

    /**
     * Rewrites the passed event in place as hover enter, exit or move, for down, up or move
     * respectively; other actions keep theirs. Nothing is dispatched when
     * DeviceRomInfo.isAtLeastApi14 is false.
     */
    public void dispatchHover(final MotionEvent motionEvent, final HoverDelegate hoverDelegate) {
        AppMethodBeat.i(151465);
        if (DeviceRomInfo.isAtLeastApi14()) {
            switch (motionEvent.getAction()) {
                case 0: {
                    motionEvent.setAction(9);
                    break;
                }
                case 1: {
                    motionEvent.setAction(10);
                    break;
                }
                case 2: {
                    motionEvent.setAction(7);
                    break;
                }
            }
            hoverDelegate.dispatchHover(hoverDelegate.getView(), hoverDelegate.getHoverListener(), motionEvent);
        }
        AppMethodBeat.o(151465);
    }

    /**
     * Stores the new candidate height, rebuilds the hit rectangles and caches the candidate top.
     * The popup is re-shown when it is showing and the hw mode is nonzero. The layout is refreshed
     * only when the height actually changed.
     */
    public final void onCandUpdate(final IntEvent3 intEvent3) {
        AppMethodBeat.i(151469);
        if (this.destroyed) {
            AppMethodBeat.o(151469);
            return;
        }
        final int cachedCandHeight = this.cachedCandHeight;
        this.cachedCandHeight = intEvent3.getValue();
        this.updateWritingRects();
        this.cachedState = ImeGlobal.getCandidateTopY();
        if (this.popupWindow != null && this.popupWindow.isShowing() && this.imeService.modeController.getEffectiveHwMode() != 0) {
            this.showPopup(ImeThemeUtil.mode, false);
            this.postInvalidate();
        }
        if (cachedCandHeight != this.cachedCandHeight) {
            this.refreshLayout();
        }
        AppMethodBeat.o(151469);
    }

    public final void onLayoutChange(final IntEvent intEvent) {
        // Only marks the layout; the global layout listener re-places the popup on the next layout
        // pass.
        this.layoutDirty = true;
    }

    @Override
    public void onItemSelected(final StrokeDrawer strokeDrawer) {
    }

    @Override
    public void onItemRemoved(final StrokeDrawer strokeDrawer) {
    }

    @Override
    public void setIsFromHw(final byte b) {
    }

    static {
        // Runs once at class load, so both join points exist before updateLayoutParams or
        // showPopup can use them.
        AppMethodBeat.i(151483);
        initJoinPoints();
        AppMethodBeat.o(151483);
    }
}
