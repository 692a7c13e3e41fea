/*
 * Positions a popup-hosted view over the candidate bar and keyboard. It captures touches there and
 * decides, gesture by gesture, whether they become handwriting strokes or are forwarded to the
 * candidate view or keyboard in shifted coordinates. Strokes are drawn through the
 * HandWritingCanvas handler. updateSource sizes and shows the CandidatePopup for the mode in
 * ImeThemeUtil.mode, and setInputState switches that mode and rebuilds the touchRegions,
 * excludedRect and board geometry that onTouchEvent tests. Each touch first passes consumeTouch;
 * onTouchEvent then stores a zone for each pointer on down and acts on it on move and up, and
 * run() finishes delayed work. Layout changes, two event bus events and the keyboard's layout
 * listener rebuild or re-show the popup, and release() tears everything down once on the main
 * thread.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.eventbus.ThreadMode;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements Runnable so it can post itself with postDelayed. run() then lets the canvas handler
 * act on its delayed state, finishes a queued synthetic up (pendingUp) and completes an outside
 * tap (pendingClick). removeCallbacks(this) in isDraggingEvent drops such a pending run.
 */
public final class CandidatePopupView extends View implements TouchTrackView, Runnable, EventCallback2, SoftKeyboardView.LayoutListener {
    /**
     * Static description of the showAtLocation call. It is built once by initTrace in the static
     * block and handed to TraceManager2 before each show in updateSource.
     */
    public static JoinPoint.StaticPart traceCallSite = null;
    /**
     * Set by redraw(). draw() clears it and, in mode 4 with positive heights, recomputes boardY
     * from it.
     */
    public boolean needsRefresh;
    /**
     * Set through setShouldClean. cleanIfNeeded acts on it once, and updateSource clears it after
     * every layout.
     */
    public boolean shouldClean;
    /**
     * Target of the forwarded gesture, chosen on down by selectTouchZone: 3 is the top padding
     * band, 1 the candidate band and 2 the keyboard. forwardTouchToIme resets it to 0 on up, and
     * cancelForwardedTouch reads it to undo forwarded touches.
     */
    public byte touchZone;
    /**
     * Key bounds of the current keymap, shifted by updateHitRectFrom. A point in it never maps to
     * a touch region, and a new down in it ends a stroke in progress.
     */
    public Rect excludedRect;
    /**
     * Mode 1 only: the top strip plus the intersections of ordinary candidate keys with the
     * special key regions. isInSoftRegion tests against these.
     */
    public List<Rect> overlapRects;
    public StrokeDrawer strokeDrawer;
    /**
     * When set, the mask in draw() uses the tint color instead of 0. updateSource sets it and
     * clearMask clears it.
     */
    public boolean dimmed;
    /**
     * Candidate area height that getCandAreaHeight returns outside its plain case. It is set from
     * IntEvent3 values and from the current state's view height in updateSource.
     */
    public int fallbackCandAreaHeight;
    /**
     * Candidate top Y at the last layout. The global layout listener compares it with the current
     * value to detect a move, and updateSource adds it to the popup's y.
     */
    public int lastCandidateTopY;
    /**
     * Copied from the service in modes 2 and 4. postTouchEvent sends synthetic events straight to
     * the keyboard only while it is set.
     */
    public boolean fullscreen;
    /**
     * Position of the latest down, primary or secondary. It is used for slop checks, the
     * excludedRect test and a replayed down.
     */
    public int downX;
    public int downY;
    /**
     * Last forwarded move or outside tap position. run() posts the synthetic up there, and stroke
     * moves add a point only after moving more than 3 px from it.
     */
    public int lastX;
    public int lastY;
    /**
     * True while the gesture is handwriting. Forwarding to the IME stops, and isDraggingEvent,
     * isTracking and hasDraw report it.
     */
    public boolean hasDraw;
    /**
     * Set when postTouchEvent queues a synthetic up outside fullscreen; run() consumes it 100 ms
     * later and ends the handwriting session.
     */
    public boolean pendingUp;
    /**
     * True between a down and its up; moves turn into strokes only while it holds.
     */
    public boolean pointerDown;
    /**
     * Set by an outside tap in modes 2 and 4; run(), posted 15 ms later, consumes it and posts the
     * matching up.
     */
    public boolean pendingClick;
    /**
     * Top of the handwriting board in view coordinates for modes 2 and 4, from getBoardY. toLocalY
     * subtracts it, and 0 makes every down count as inside the board.
     */
    public short boardY;
    /**
     * Move distance in px under which a gesture still counts as a tap. setAdjustSizeByScale sets
     * it as a multiple of AppConfig3.baseSize, per down and per mode.
     */
    public byte touchSlop;
    /**
     * Minimum move before a stroke move is drawn; setInputState chooses it.
     */
    public byte drawSlop;
    /**
     * Cursor handle bitmaps for mode 2 with gestures on. The right one is the left one rotated 180
     * degrees.
     */
    public Bitmap leftHandle;
    public Bitmap rightHandle;
    /**
     * 1 makes draw() clear the canvas once. 2 makes it draw the keyboard panel with a fully
     * transparent paint in mode 1 on every later draw.
     */
    public byte redrawMode;
    /**
     * Zone for each pointer id. Only ids 0 and 1 are stored: 1 forwarded, 2 stroke area, 3
     * handwriting region, 4 and 5 left and right handle, 7 outside the board, 8 candidate drag, 0
     * none.
     */
    public byte[] pointerZones;
    public View.OnTouchListener touchInterceptor;
    /**
     * Set by onRefreshEvent. The next global layout re-shows the popup if it is showing and then
     * clears the flag.
     */
    public boolean layoutDirty;
    /**
     * Volatile because release() may be called off the main thread. Once it is true, onPause,
     * dismiss and pauseWithFlag return at once and onTouchEvent declines every event.
     */
    public volatile boolean released;
    public ImeService service;
    public ImeInputController controller;
    /**
     * Owns the stroke bitmap and the drawing state. It is null after onPause.
     */
    public HandWritingCanvas canvasHandler;
    public Paint bitmapPaint;
    public Paint maskPaint;
    public Paint labelPaint;
    public Rect leftHandleRect;
    public Rect rightHandleRect;
    public Rect labelRect;
    /**
     * Area handed to the stroke drawer. setInputState empties it except in modes 2 and 4 with
     * featureFlags[72], and draw() moves it next to the board before drawing.
     */
    public Rect strokeArea;
    /**
     * Board bounds from updateBoardRect. In modes 2 and 4, a down outside it and outside the
     * candidate region counts as a tap outside the board.
     */
    public Rect boardRect;
    /**
     * Set by rebuildTouchRegions and cleared by pauseWithFlag and onPause. run() does nothing
     * while it is false.
     */
    public boolean ready;
    /**
     * Up to four regions, rebuilt per mode. findTouchRegion stops at the first null entry, so
     * filled entries must be packed from index 0.
     */
    public Rect[] touchRegions;
    public CandidatePopup popup;
    /**
     * Upward shift of the theme label box, set through setOffset.
     */
    public int labelOffset;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Set by touchInterceptor after consumeTouch declined an event, so onTouchEvent does not call
     * consumeTouch a second time for the same event.
     */
    private boolean touchChecked;

    static {
        // Every method brackets its body with AppMethodBeat.i and AppMethodBeat.o using one shared
        // number, including before each early return.
        AppMethodBeat.i(149709);
        initTrace();
        AppMethodBeat.o(149709);
    }

    public CandidatePopupView(Context context) {
        super(context);
        AppMethodBeat.i(149646);
        // Two slots, so only pointer ids 0 and 1 ever get a stored zone.
        this.pointerZones = new byte[2];
        // Runs before the popup hands a touch to this view. consumeTouch gets the first claim,
        // other events go on to onTouchEvent with touchChecked set, and an outside touch calls
        // scheduleRefresh and is consumed.
        this.touchInterceptor = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                AppMethodBeat.i(140643);
                if (CandidatePopupView.this.consumeTouch(event)) {
                    AppMethodBeat.o(140643);
                    return true;
                } else if (event.getAction() != MotionEvent.ACTION_OUTSIDE) {
                    CandidatePopupView.this.touchChecked = true;
                    AppMethodBeat.o(140643);
                    return false;
                } else {
                    CandidatePopupView.this.scheduleRefresh();
                    AppMethodBeat.o(140643);
                    return true;
                }
            }
        };
        this.layoutDirty = false;
        this.released = false;
        // The context must be the ImeService itself; any other Context fails this cast with a
        // ClassCastException.
        this.service = (ImeService) context;
        this.controller = this.service.inputController;
        // The canvas handler gets this view, the service and its controller; onPause releases it
        // and sets it to null.
        this.canvasHandler = new HandWritingCanvas(this, this.service, this.controller);
        this.bitmapPaint = new TypefacePaint();
        this.maskPaint = new TypefacePaint();
        this.labelPaint = new TypefacePaint();
        this.labelPaint.setAntiAlias(true);
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        // Label text is nine times the configured text size.
        this.labelPaint.setTextSize(AppConfig3.getTextSize() * 9.0f);
        this.leftHandleRect = new Rect();
        this.rightHandleRect = new Rect();
        this.labelRect = new Rect();
        this.strokeArea = new Rect();
        this.boardRect = new Rect();
        this.ready = false;
        // Four slots, the most that any mode fills.
        this.touchRegions = new Rect[4];
        this.popup = new CandidatePopup(this);
        this.popup.setBackgroundDrawable(new BitmapDrawable());
        // Clipping is off so the popup may extend past the screen bounds. The y offsets computed
        // in updateSource can be negative relative to the candidate top.
        this.popup.setClippingEnabled(false);
        this.popup.setTouchInterceptor(this.touchInterceptor);
        this.labelOffset = 0;
        // Both subscriptions arrive through onEvent, and onPause removes them.
        EventBus3.getDefault().subscribe(this, IntEvent3.class, false, 0, ThreadMode.PostThread);
        EventBus3.getDefault().subscribe(this, IntEvent.class, false, 0, ThreadMode.PostThread);
        HostView hostView = ImeGlobal.imeService.hostView;
        if (hostView != null) {
            this.layoutListener = () -> {
                AppMethodBeat.i(149705);
                // A move of the candidate top counts only while the keyboard view exists.
                boolean topChanged = ImeGlobal.imeService.keyboardView != null && this.lastCandidateTopY != ImeGlobal.getCandidateTopY();
                if (isShowing() && (this.layoutDirty || topChanged)) {
                    // Hiding first lets updateSource reach showAtLocation again with the new
                    // geometry; refresh then rebuilds the regions for it.
                    hide();
                    updateSource(ImeThemeUtil.mode, false);
                    refresh();
                    this.layoutDirty = false;
                }
                AppMethodBeat.o(149705);
            };
            // If the host view has no observer, the listener is kept but never registered.
            ViewTreeObserver observer = hostView.getObserver();
            if (observer != null) {
                observer.addOnGlobalLayoutListener(this.layoutListener);
            }
        }
        SoftKeyboardView keyboardView = ImeGlobal.imeService.keyboardView;
        if (keyboardView != null) {
            // Makes onLayoutChanged rebuild the regions whenever the keyboard view lays out.
            keyboardView.addLayoutListener(this);
        }
        AppMethodBeat.o(149646);
    }

    /**
     * Builds the static description of the showAtLocation call made in updateSource, with its
     * declaring type, parameter types and parameter names.
     */
    public static void initTrace() {
        AppMethodBeat.i(149710);
        JoinPointFactory reflectFactory = new JoinPointFactory("OriginalHandWritingView.java", CandidatePopupView.class);
        traceCallSite = reflectFactory.createMethodId("method-call", reflectFactory.parseMethod("1", "showAtLocation", "com.baidu.input.ime.editor.SubPanelPopWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 1415);
        AppMethodBeat.o(149710);
    }

    /**
     * Background color of the theme label in draw(). With no skin of positive type at layout slot
     * 13, or with no keymap holder, it is the float color. Otherwise, when flag holds, a non-null
     * secondary style gives the panel's inputBackColor, night-converted in night mode, while a
     * null style keeps the float color. Without flag, the primary style's color is used, or 0 when
     * that style is null.
     */
    public static final int getBackColor() {
        AppMethodBeat.i(149652);
        DeviceLevel protocolPacketState = ScaleConfigProvider.getLayoutAt(13);
        boolean isFirstSkin = (protocolPacketState == null ? 0 : protocolPacketState.getType()) > 0;
        int i = ColorResolver2.computeFloatColor();
        if (!isFirstSkin) {
            AppMethodBeat.o(149652);
            return i;
        }
        ProtocolPacketState keymapHolder = ImeGlobal.keymapHolder;
        if (keymapHolder == null) {
            AppMethodBeat.o(149652);
            return i;
        }
        // flag needs both an input mode above 1 and bit 256 on the current panel.
        boolean flag = DeviceLevel.getCurrentInputMode() > 1 && DeviceLevel.getCurrentPanel().hasFlag(256);
        FacadeDrawer item = StyleIndex.styleOf(keymapHolder.secondaryPacket);
        if (item != null && flag) {
            i = DeviceLevel.getCurrentPanel().inputBackColor;
            if (ImeSettings2.nightMode) {
                i = GraphicsLibrary.changeToNightMode(i);
            }
        }
        // When flag is false this branch replaces the earlier value.
        if (!flag) {
            item = StyleIndex.styleOf(keymapHolder.primaryPacket);
            if (item != null) {
                i = item.color;
            } else {
                i = 0;
            }
        }
        AppMethodBeat.o(149652);
        return i;
    }

    /**
     * Text color of the theme label. With a skin of positive type, a null holder gives the
     * constant -16777216, and a secondary style gives the panel inputTextColor under flag or the
     * style's own color otherwise. Without such a skin, a panel with bit 1 in modes above 1 gives
     * its textColor; otherwise the candidate style of the current skin is used. Every path without
     * a style leaves 0.
     */
    public static final int getLabelColor() {
        AppMethodBeat.i(149653);
        DeviceLevel protocolPacketState = ScaleConfigProvider.getLayoutAt(13);
        boolean isDefaultSkin = (protocolPacketState == null ? 0 : protocolPacketState.getType()) > 0;
        int i = 0;
        if (isDefaultSkin) {
            ProtocolPacketState keymapHolder = ImeGlobal.keymapHolder;
            if (keymapHolder == null) {
                AppMethodBeat.o(149653);
                return -16777216;
            }
            boolean flag = DeviceLevel.getCurrentInputMode() > 1 && DeviceLevel.getCurrentPanel().hasFlag(256);
            FacadeDrawer item = StyleIndex.styleOf(keymapHolder.secondaryPacket);
            if (item != null) {
                if (flag) {
                    i = DeviceLevel.getCurrentPanel().inputTextColor;
                    if (ImeSettings2.nightMode) {
                        i = GraphicsLibrary.changeToNightMode(i);
                    }
                } else {
                    i = item.color;
                }
            }
        } else if (DeviceLevel.getCurrentInputMode() > 1 && DeviceLevel.getCurrentPanel().hasFlag(1)) {
            i = DeviceLevel.getCurrentPanel().textColor;
            if (ImeSettings2.nightMode) {
                i = GraphicsLibrary.changeToNightMode(i);
            }
        } else {
            // Each link of the current skin chain is null-checked, and any null yields no style.
            FacadeDrawer item2 = StyleIndex.styleOf((CandidateHolderProvider.getInstance() == null || CandidateHolderProvider.getInstance().getCurrentSkin() == null || CandidateHolderProvider.getInstance().getCurrentSkin().stateHandler == null) ? null : CandidateHolderProvider.getInstance().getCurrentSkin().stateHandler.getConfig().candidateStyle);
            if (item2 != null) {
                i = item2.color;
            }
        }
        AppMethodBeat.o(149653);
        return i;
    }

    /**
     * Only rebuilds the touch regions; it neither moves nor redraws the popup.
     */
    public final void refresh() {
        AppMethodBeat.i(149701);
        rebuildTouchRegions();
        AppMethodBeat.o(149701);
    }

    @Override
    public void clearTrack() {
        AppMethodBeat.i(149663);
        this.canvasHandler.finishAndClear(true);
        AppMethodBeat.o(149663);
    }

    /**
     * Board top in view coordinates. In skin mode it is heightA minus the saved height. Otherwise
     * it is heightA minus screenWidthBase minus the candidate area height, e.g. 1000 - 600 - 120 =
     * 280, which is also the value updateBoardRect uses as boardRect.top.
     */
    private short getBoardY() {
        int bottom;
        int height;
        AppMethodBeat.i(149688);
        if (ImeGlobal.isInSkinMode()) {
            bottom = ImeGlobal.getCandidateHeightA();
            height = ScreenCapability.getSavedHeight();
        } else {
            bottom = ImeGlobal.getCandidateHeightA() - ImeGlobal.screenWidthBase;
            height = getCandAreaHeight();
        }
        // The short cast wraps values outside -32768 to 32767.
        short s = (short) (bottom - height);
        AppMethodBeat.o(149688);
        return s;
    }

    @Override
    public void setOffset(int i) {
        this.labelOffset = i;
    }

    @Override
    public void setShouldClean(boolean clean) {
        this.shouldClean = clean;
    }

    /**
     * Takes effect on a popup that is already showing only after update(); does nothing once the
     * popup is null.
     */
    @Override
    public void setTouchable(boolean touchable) {
        AppMethodBeat.i(149669);
        PopupWindow current = this.popup;
        if (current != null) {
            current.setTouchable(touchable);
            this.popup.update();
        }
        AppMethodBeat.o(149669);
    }

    public final void updateBoardY() {
        AppMethodBeat.i(149689);
        this.boardY = getBoardY();
        AppMethodBeat.o(149689);
    }

    /**
     * Board bounds for the current layout. In skin mode the rect spans the screen start and end
     * positions, from heightA minus the saved height down to heightA minus (saved -
     * screenWidthBase - backHeight); e.g. heightA 1000, saved 700, screenWidthBase 600 and back 80
     * give top 300 and bottom 980. Otherwise it is [0, getBoardY(), heightB, heightA].
     */
    public final void updateBoardRect() {
        AppMethodBeat.i(149690);
        if (ImeGlobal.isInSkinMode()) {
            this.boardRect.left = ScreenCapability.getStartPosition();
            this.boardRect.bottom = ImeGlobal.getCandidateHeightA() - ((ScreenCapability.getSavedHeight() - ImeGlobal.screenWidthBase) - getCandidateBackHeight());
            this.boardRect.top = ImeGlobal.getCandidateHeightA() - ScreenCapability.getSavedHeight();
            this.boardRect.right = ScreenCapability.getEndPosition();
        } else {
            this.boardRect.left = 0;
            this.boardRect.bottom = ImeGlobal.getCandidateHeightA();
            this.boardRect.top = (ImeGlobal.getCandidateHeightA() - ImeGlobal.screenWidthBase) - getCandAreaHeight();
            this.boardRect.right = ImeGlobal.getCandidateHeightB();
        }
        AppMethodBeat.o(149690);
    }

    /**
     * touchSlop is i times baseSize narrowed to a byte, e.g. 4 * 3.0 = 12. Products above 127
     * wrap, so 25 * 6 = 150 is stored as -106.
     */
    private final void setAdjustSizeByScale(int i) {
        this.touchSlop = (byte) (i * AppConfig3.baseSize);
    }

    @Override
    public final void draw(Canvas canvas) {
        AppMethodBeat.i(149651);
        // Panel types 40 and 53 suppress all drawing, including the stroke cache; so does a trace
        // that the keyboard turned off.
        if (isSuppressed() || !this.trackEnabled) {
            AppMethodBeat.o(149651);
            return;
        }
        // boardY is recomputed once per redraw. In mode 4 with expanded candidates it
        // is raised by screenPaddingTop.
        if (this.needsRefresh) {
            this.needsRefresh = false;
            // Only mode 4 with positive heights recomputes boardY here; other modes keep the value
            // set by rebuildTouchRegions.
            if (ImeThemeUtil.mode == 4 && ImeGlobal.getCandidateHeightA() > 0 && ImeGlobal.screenWidthBase > 0) {
                this.boardY = getBoardY();
                if (this.controller.getProvider().isCandidateExpanded() && ImeGlobal.screenPaddingTop > 0) {
                    this.boardY = (short) (this.boardY - ImeGlobal.screenPaddingTop);
                }
            }
        }
        // Mode 1 is a one-shot clear. Mode 2 is not reset here, so in mode 1 the panel is redrawn
        // on each draw until setInputState or a new gesture changes it.
        byte b = this.redrawMode;
        if (b == 1) {
            this.redrawMode = (byte) 0;
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        } else if (b == 2 && ImeThemeUtil.mode == 1 && this.service != null && this.service.keyboardView != null && this.service.keyboardView.currentKeymap != null) {
            this.maskPaint.reset();
            this.maskPaint.setAlpha(0);
            this.service.keyboardView.currentKeymap.drawPanel(canvas, this.maskPaint);
        }
        // In modes 2 and 4 (mode 4 only without featureFlags[1]), the mask covers the full width
        // from the top down to the board top, tinted when dimmed and 0 otherwise.
        if (ImeThemeUtil.mode == 2 || (ImeThemeUtil.mode == 4 && !ImeGlobal.featureFlags[1])) {
            this.maskPaint.reset();
            this.maskPaint.setColor(this.dimmed ? 956301311 : 0);
            ImeGlobal.getCandidateHeightA();
            getCandAreaHeight();
            int maskBottom = ImeGlobal.isInSkinMode() ? ImeGlobal.getCandidateHeightA() : (ImeGlobal.getCandidateHeightA() - ImeGlobal.screenWidthBase) - getCandAreaHeight();
            canvas.drawRect(0.0f, 0.0f, ImeGlobal.getCandidateHeightB(), maskBottom, this.maskPaint);
        }
        // The handles are drawn only after rebuildTouchRegions gave them a height, which happens
        // in mode 2 with gestures on.
        if (this.leftHandleRect != null && this.leftHandleRect.height() > 0) {
            canvas.drawBitmap(this.leftHandle, this.leftHandleRect.left, this.leftHandleRect.top, this.bitmapPaint);
            canvas.drawBitmap(this.rightHandle, this.rightHandleRect.left, this.rightHandleRect.top, this.bitmapPaint);
        }
        // The theme label and stroke area are drawn only while the search service is off, and only
        // in mode 2.
        if (!ImeGlobal.imeService.isSearchServiceOn()) {
            byte b2 = ImeThemeUtil.mode;
            if (b2 == 2) {
                DeviceLevel protocolPacketState = ScaleConfigProvider.getLayoutAt(13);
                int t = protocolPacketState == null ? 0 : protocolPacketState.getType();
                byte b3 = ImeThemeUtil.mode;
                // The label needs hints enabled or a positive skin type, and either no composing
                // text or the A/B test flag.
                if (b3 == 2 && (SettingsManager2.getInstance().isHintEnabled() || t > 0) && (TextUtils.isEmpty(this.controller.getProvider().getComposingText()) || ImeGlobal.isAbTestEnabled())) {
                    String themeName = ImeThemeUtil.getThemeName();
                    // The box is the text width plus twice cipherMode wide, and the text size plus
                    // twice cipherMode tall. In skin mode it starts at the background padding;
                    // otherwise it starts at x 0 and ends at the top of the candidate view.
                    int right = (int) (this.labelPaint.measureText(themeName) + (AppConfig3.cipherMode << 1));
                    int textHeight = (int) (this.labelPaint.getTextSize() + (AppConfig3.cipherMode << 1));
                    int left;
                    int bottom;
                    int top;
                    if (ImeGlobal.isInSkinMode()) {
                        left = ScreenCapability.getStartPosition() + ScreenCapability.getBackgroundPadding().left;
                        bottom = ImeGlobal.getCandidateHeightA() - ScreenCapability.getSavedHeight();
                        top = bottom - textHeight;
                        right += left;
                    } else {
                        top = (ImeGlobal.getCandidateHeightA() - ImeGlobal.screenWidthBase) - getCandidateViewHeight() - textHeight;
                        bottom = (ImeGlobal.getCandidateHeightA() - ImeGlobal.screenWidthBase) - getCandidateViewHeight();
                        left = 0;
                    }
                    // labelOffset lifts the box without changing its size.
                    this.labelRect.set(left, top - this.labelOffset, right, bottom - this.labelOffset);
                    this.labelPaint.setColor(getBackColor());
                    // Alpha 204 of 255 lets the keyboard show through both the box and the text.
                    this.labelPaint.setAlpha(204);
                    canvas.drawRect(this.labelRect, this.labelPaint);
                    this.labelPaint.setColor(getLabelColor());
                    this.labelPaint.setAlpha(204);
                    // The baseline sits a third of the text size below the box center, e.g. 9 px
                    // for a 27 px size, so the text looks vertically centered.
                    canvas.drawText(themeName, this.labelRect.centerX(), this.labelRect.centerY() + (this.labelPaint.getTextSize() / 3.0f), this.labelPaint);
                }
                // With featureFlags[73] the stroke area sits just above boardY; without it, it
                // sits at the candidate area top. In skin mode it is also indented by the start
                // position and padding.
                if (ImeGlobal.featureFlags[72] && this.strokeArea != null && !this.strokeArea.isEmpty()) {
                    if (ImeGlobal.featureFlags[73]) {
                        if (ImeGlobal.isInSkinMode()) {
                            this.strokeArea.offsetTo(ScreenCapability.getStartPosition() + ScreenCapability.getBackgroundPadding().left, this.boardY - this.strokeArea.height());
                        } else {
                            this.strokeArea.offsetTo(0, this.boardY - this.strokeArea.height());
                        }
                    } else if (ImeGlobal.isInSkinMode()) {
                        this.strokeArea.offsetTo(ScreenCapability.getStartPosition() + ScreenCapability.getBackgroundPadding().left, (ImeGlobal.getCandidateHeightA() - ScreenCapability.getSavedHeight()) + getCandidateBackHeight());
                    } else {
                        this.strokeArea.offsetTo(0, ImeGlobal.getCandidateHeightA() - ImeGlobal.screenWidthBase);
                    }
                    this.strokeDrawer.draw(canvas, this.strokeArea);
                }
            }
        }
        // The stroke cache is drawn last so the trace lies over the mask, handles and label.
        this.canvasHandler.drawCache(canvas);
        AppMethodBeat.o(149651);
    }

    /**
     * Uses the action index, so for a pointer down or up this is the pointer that changed, not
     * always the first one.
     */
    public final int getPointerId(MotionEvent motionEvent) {
        AppMethodBeat.i(149660);
        int pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
        AppMethodBeat.o(149660);
        return pointerId;
    }

    /**
     * Pointers with id 2 or more have no stored zone and read as 0.
     */
    public final byte getPointerZone(MotionEvent motionEvent) {
        AppMethodBeat.i(149661);
        int pointerId = getPointerId(motionEvent);
        if (pointerId < 2) {
            byte b = this.pointerZones[pointerId];
            AppMethodBeat.o(149661);
            return b;
        }
        AppMethodBeat.o(149661);
        return (byte) 0;
    }

    /**
     * Lets other overlays claim a touch first; true means the event is taken and onTouchEvent
     * stops. The checks run in order: a blocking height adjust panel, a showing floating window, a
     * keymap of kind Z, then a showing voice result view. Only the final fall-through lets the
     * stroke drawer see the event, while no stroke is in progress and featureFlags[72] is on.
     */
    public final boolean consumeTouch(MotionEvent motionEvent) {
        AppMethodBeat.i(149655);
        if (ImeGlobal.isInSkinMode()) {
            FastSingleManager.getInstance();
        }
        // The height adjust panel, while it is shown over the keyboard, takes every touch.
        HeightAdjustView adjustPanel = ImeGlobal.imeService.touchBlocker;
        if (adjustPanel != null && adjustPanel.isBlocking()) {
            AppMethodBeat.o(149655);
            return true;
        }
        Announcement panelPopupView = ImeGlobal.floatingWindowHolder;
        // A showing floating window clears the canvas and cancels forwarded touches. Its popup
        // handler decides the result, and an overlay takes the event; with no handler the checks
        // go on.
        if (panelPopupView != null && panelPopupView.isWindowShowing()) {
            this.canvasHandler.clearAll(true);
            cancelForwardedTouch();
            if (ImeGlobal.floatingWindowHolder.getPopupHandler() != null) {
                if (ImeGlobal.floatingWindowHolder.getPopupHandler().isOverlay()) {
                    AppMethodBeat.o(149655);
                    return true;
                }
                AppMethodBeat.o(149655);
                return false;
            }
        }
        KeyboardPanel keyboardPanel = ImeGlobal.imeService.keyboardView.currentKeymap;
        // A kind Z keymap's skin renderer receives the touch, and its up hides this popup.
        if (CardUtilsKt.isKindZ(keyboardPanel)) {
            ((PopupTouchHandler) keyboardPanel.getSkinRenderer()).onTouch(this, motionEvent);
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                hide();
            }
            AppMethodBeat.o(149655);
            return true;
        } else if (VoiceGlobal.getVoicePanel() == null || !VoiceGlobal.getVoicePanel().isShowing() || !(VoiceGlobal.getVoicePanel() instanceof VoiceResultView)) {
            if (!this.hasDraw && ImeGlobal.featureFlags[72] && this.strokeDrawer != null) {
                this.strokeDrawer.onTouch(motionEvent);
            }
            AppMethodBeat.o(149655);
            return false;
        } else {
            ((VoiceResultView) VoiceGlobal.getVoicePanel()).onGenericTouch(this, motionEvent);
            // On up, a dockable voice view hides the popup; otherwise the keyboard's pressed state
            // and keymap are reset and the keyboard refreshes.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (((VoiceResultView) VoiceGlobal.getVoicePanel()).isDockable()) {
                    hide();
                } else {
                    ImeGlobal.imeService.keyboardView.keyState.pressed = false;
                    keyboardPanel.reset();
                    ImeGlobal.imeService.keyboardView.refresh();
                }
            }
            AppMethodBeat.o(149655);
            return true;
        }
    }

    /**
     * The region is used as returned; isInCandidateRectOrNull calls methods on it directly.
     */
    private Region getSoftPopWindowTouchableRegion() {
        AppMethodBeat.i(149691);
        Region region = ModuleManager2.get(ImeHost.class).getLayoutSettings().getPopupStrategy().getTouchRegion();
        AppMethodBeat.o(149691);
        return region;
    }

    /**
     * Rebuilds touchRegions, excludedRect and, in mode 1, overlapRects for the current mode, then
     * marks the view ready. Entries are cleared first, so modes outside 1 to 4 leave none and
     * findTouchRegion always answers -1.
     */
    public final void rebuildTouchRegions() {
        AppMethodBeat.i(149693);
        if (this.touchRegions != null) {
            Arrays.fill(this.touchRegions, null);
            this.excludedRect = null;
            switch (ImeThemeUtil.mode) {
                case 1:
                    // rects mirrors the special key regions by index. Index 0 stays null when the
                    // top strip holds slot 0.
                    Rect[] rects = new Rect[this.touchRegions.length];
                    this.overlapRects = new ArrayList<>();
                    int count = 0;
                    // The top strip spans the full width and the back height, and it always counts
                    // as soft.
                    if (getCandidateBackHeight() > 0) {
                        this.touchRegions[0] = new Rect(0, 0, ImeGlobal.getCandidateHeightB(), getCandidateBackHeight());
                        this.overlapRects.add(this.touchRegions[0]);
                        count = 1;
                    }
                    if (CandidateHolderProvider.getInstance() != null && CandidateHolderProvider.getInstance().getKeys() != null) {
                        // candidate keys of the special code get their own touch regions
                        for (int index = 0; index < CandidateHolderProvider.getInstance().getKeys().length; index++) {
                            KeyItem2 candidateKey = CandidateHolderProvider.getInstance().getKeys()[index];
                            int keyCode = KeyboardPanel.getKeyValue(candidateKey, (byte) 2);
                            // Candidate keys with value 983093 take the slots after the strip
                            // until all four are used. Keys beyond that get no region.
                            if (candidateKey != null && keyCode == 983093 && count < this.touchRegions.length) {
                                Rect bounds = candidateKey.bounds;
                                this.touchRegions[count] = new Rect(bounds.left, bounds.top + getCandidateBackHeight(), bounds.right, bounds.bottom + getCandidateBackHeight());
                                rects[count] = new Rect(bounds.left, bounds.top + getCandidateBackHeight(), bounds.right, bounds.bottom + getCandidateBackHeight());
                                count++;
                            }
                        }
                        // other keys overlapping those regions are recorded separately
                        for (int i3 = 0; i3 < CandidateHolderProvider.getInstance().getKeys().length; i3++) {
                            KeyItem2 otherKey = CandidateHolderProvider.getInstance().getKeys()[i3];
                            int keyCode = KeyboardPanel.getKeyValue(otherKey, (byte) 2);
                            if (otherKey != null && keyCode != 983093) {
                                Rect rect = new Rect(otherKey.bounds);
                                rect.offset(0, getCandidateBackHeight());
                                for (int i4 = 0; i4 < rects.length; i4++) {
                                    if (rects[i4] != null && !rects[i4].isEmpty() && Rect.intersects(rect, rects[i4])) {
                                        Rect rect2 = new Rect(rects[i4]);
                                        rect2.intersect(rect);
                                        this.overlapRects.add(rect2);
                                    }
                                }
                            }
                        }
                    }
                    // Modes 1 and 3 also refresh excludedRect from the keymap, shifted by the back
                    // height.
                    updateHitRect();
                    break;
                case 3:
                    // Quadrants of the top three quarters: e.g. width 1080 and height 400 give
                    // [0,0,540,200], [540,0,1080,200], [0,200,540,300] and [540,200,1080,300].
                    int keyHandBoardH = getKeyHandBoardH();
                    this.touchRegions[0] = new Rect(0, 0, ImeGlobal.getCandidateHeightB() >> 1, keyHandBoardH >> 1);
                    this.touchRegions[1] = new Rect(ImeGlobal.getCandidateHeightB() >> 1, 0, ImeGlobal.getCandidateHeightB(), keyHandBoardH >> 1);
                    this.touchRegions[2] = new Rect(0, keyHandBoardH >> 1, ImeGlobal.getCandidateHeightB() >> 1, (keyHandBoardH * 3) >> 2);
                    this.touchRegions[3] = new Rect(ImeGlobal.getCandidateHeightB() >> 1, keyHandBoardH >> 1, ImeGlobal.getCandidateHeightB(), (keyHandBoardH * 3) >> 2);
                    updateHitRect();
                    break;
                case 4:
                case 2:
                    // Four quadrants of the heightB by heightA area, ordered top-left,
                    // bottom-left, top-right, bottom-right; e.g. 1080 by 1000 splits at x 540 and
                    // y 500.
                    this.touchRegions[0] = new Rect(0, 0, ImeGlobal.getCandidateHeightB() >> 1, ImeGlobal.getCandidateHeightA() >> 1);
                    this.touchRegions[1] = new Rect(0, ImeGlobal.getCandidateHeightA() >> 1, ImeGlobal.getCandidateHeightB() >> 1, ImeGlobal.getCandidateHeightA());
                    this.touchRegions[2] = new Rect(ImeGlobal.getCandidateHeightB() >> 1, 0, ImeGlobal.getCandidateHeightB(), ImeGlobal.getCandidateHeightA() >> 1);
                    this.touchRegions[3] = new Rect(ImeGlobal.getCandidateHeightB() >> 1, ImeGlobal.getCandidateHeightA() >> 1, ImeGlobal.getCandidateHeightB(), ImeGlobal.getCandidateHeightA());
                    this.fullscreen = this.service != null ? this.service.isFullscreenMode() : false;
                    updateBoardY();
                    if (ImeThemeUtil.mode == 2) {
                        // The handles get their bottom edge at half of boardY, e.g. 140 for boardY
                        // 280, and keep the bitmap height.
                        int i5 = this.boardY >> 1;
                        if (this.leftHandleRect != null && this.leftHandleRect.width() > 0) {
                            this.leftHandleRect.bottom = i5;
                            this.leftHandleRect.top = i5 - this.leftHandle.getHeight();
                            this.rightHandleRect.bottom = i5;
                            this.rightHandleRect.top = i5 - this.rightHandle.getHeight();
                        }
                        this.canvasHandler.clearAll(false);
                    }
                    if (this.boardRect != null) {
                        updateBoardRect();
                    }
                    break;
            }
        }
        // ready becomes true even when touchRegions is null.
        this.ready = true;
        AppMethodBeat.o(149693);
    }

    /**
     * keyboardBaseHeight in the plain case. That case needs the search service, scene, special
     * layout and gesture view all off, and the candidate wrapper to be a direct child of the
     * keymap container. Otherwise the method returns the last fallbackCandAreaHeight.
     */
    public int getCandAreaHeight() {
        AppMethodBeat.i(149698);
        if (!ImeGlobal.imeService.isSearchServiceOn() && !ImeGlobal.imeService.hasSceneOn() && ((ImeGlobal.imeService.keyboardView == null || !ImeGlobal.imeService.keyboardView.isSpecialLayout()) && ImeGlobal.imeService.getCandViewWrapper().getParent() == ImeGlobal.imeService.getKeymapViewManager().getContainer() && (ImeGlobal.imeService.inputController == null || !ImeGlobal.imeService.inputController.hasGestureView()))) {
            int i = ImeGlobal.keyboardBaseHeight;
            AppMethodBeat.o(149698);
            return i;
        }
        int i2 = this.fallbackCandAreaHeight;
        AppMethodBeat.o(149698);
        return i2;
    }

    private int getCandidateBackHeight() {
        return ImeGlobal.keyboardBaseHeight;
    }

    private int getCandidateViewHeight() {
        return ImeGlobal.statusBarHeight;
    }

    /**
     * Mode-3 board height. keyboardMode 2 uses keyboardBaseHeight; otherwise it is screenWidthBase
     * plus base height minus keyboard height, e.g. 600 + 120 - 560 = 160.
     */
    private int getKeyHandBoardH() {
        AppMethodBeat.i(149694);
        int keyboardBaseHeight = ImeGlobal.keyboardMode == 2 ? ImeGlobal.keyboardBaseHeight : (ImeGlobal.screenWidthBase + ImeGlobal.keyboardBaseHeight) - ImeGlobal.getKeyboardHeight();
        AppMethodBeat.o(149694);
        return keyboardBaseHeight;
    }

    @Override
    public final HandWritingCallback getEventHandler() {
        return this.canvasHandler;
    }

    /**
     * Translates a popup touch into input bar, candidate view or keyboard coordinates and
     * dispatches it.
     */
    public final void forwardTouchToIme(MotionEvent motionEvent) {
        AppMethodBeat.i(149682);
        motionEvent.getDownTime();
        motionEvent.getEventTime();
        int action = motionEvent.getAction();
        int localX = toLocalX((int) motionEvent.getX());
        int localY = toLocalY((int) motionEvent.getY());
        // i is the top padding band. It is nonzero only in mode 4 with expanded candidates and a
        // positive screenPaddingTop.
        int i = 0;
        if (ImeThemeUtil.mode == 4 && this.controller.getProvider().isCandidateExpanded() && ImeGlobal.screenPaddingTop > 0) {
            i = ImeGlobal.screenPaddingTop;
        }
        int candAreaHeight = getCandAreaHeight();
        byte selectedZone;
        // The target is chosen on down and kept for the whole gesture, so a drag that leaves the
        // candidate band still goes to the candidate view.
        if (action == MotionEvent.ACTION_DOWN) {
            selectedZone = selectTouchZone(i, candAreaHeight, localY);
        } else {
            selectedZone = this.touchZone;
            // Reset on up only after selectedZone has captured it, so the up still reaches the
            // same target.
            if (action == MotionEvent.ACTION_UP) {
                this.touchZone = (byte) 0;
            }
        }
        if (selectedZone == 3) {
            MotionEvent obtain = MotionEvent.obtain(motionEvent);
            // offsetLocation takes deltas, hence the subtraction of the raw coordinates. Because i
            // equals screenPaddingTop whenever zone 3 can be chosen, y stays at localY, and x
            // loses candidateOffsetX with a floor of 0.
            obtain.offsetLocation(Math.max(0, localX - ImeGlobal.candidateOffsetX) - ((int) motionEvent.getX()), (localY - (i - ImeGlobal.screenPaddingTop)) - ((int) motionEvent.getY()));
            this.controller.currentState.onTouchEvent2(obtain);
        } else if (selectedZone == 1) {
            // Unless candidates float, y gains the view height minus the back height; e.g. 100
            // minus 80 adds 20.
            int candidateBackHeight = !ImeSettings2.candidateFloating ? getCandidateViewHeight() - getCandidateBackHeight() : 0;
            int x = localX - ((int) motionEvent.getX());
            int y = (localY - i) + candidateBackHeight - ((int) motionEvent.getY());
            MotionEvent obtain2 = MotionEvent.obtain(motionEvent);
            obtain2.offsetLocation(x, y);
            AccessibilityTipManager inputState = ImeGlobal.currentInputState;
            if (inputState != null && inputState.isTouchExploration()) {
                // With touch exploration the copy goes to the hover delegate instead of a touch
                // dispatch.
                dispatchHover(obtain2, this.service.getCandViewWrapper().getHoverDelegate());
            } else if (this.service.getCurentState() != null) {
                try {
                    this.service.getCurentState().dispatchTouchEvent(obtain2);
                } catch (IllegalArgumentException e) {
                }
            }
        } else if (selectedZone == 2) {
            int x = localX - ((int) motionEvent.getX());
            // The keyboard sees y measured below the candidate area: localY 300, a candidate area
            // of 120 and no padding land at y 180.
            int y = (localY - candAreaHeight) - i - ((int) motionEvent.getY());
            MotionEvent obtain3 = MotionEvent.obtain(motionEvent);
            obtain3.offsetLocation(x, y);
            if (obtain3 != null) {
                AccessibilityTipManager inputState = ImeGlobal.currentInputState;
                if (inputState != null && inputState.isTouchExploration()) {
                    dispatchHover(obtain3, this.service.keyboardView);
                } else {
                    this.service.keyboardView.dispatchTouchEvent(obtain3);
                }
            }
        }
        AppMethodBeat.o(149682);
    }

    /**
     * x is shifted left by the screen start position only in skin mode and only in modes 2 and 4.
     */
    public final int toLocalX(int i) {
        AppMethodBeat.i(149680);
        if (ImeGlobal.isInSkinMode() && (ImeThemeUtil.mode == 4 || ImeThemeUtil.mode == 2)) {
            i -= ScreenCapability.getStartPosition();
        }
        AppMethodBeat.o(149680);
        return i;
    }

    /**
     * Converts a view Y into the forward coordinate space. Modes 1 and 3 add the candidate area
     * height and subtract the back height, e.g. 10 + 120 - 80 = 50. Modes 2 and 4 subtract boardY,
     * e.g. 500 - 280 = 220. Other modes return y unchanged.
     */
    public final int toLocalY(int i) {
        int candAreaHeight;
        AppMethodBeat.i(149679);
        switch (ImeThemeUtil.mode) {
            case 1:
            case 3:
                candAreaHeight = i + getCandAreaHeight();
                i = candAreaHeight - getCandidateBackHeight();
                AppMethodBeat.o(149679);
                return i;
            case 2:
            case 4:
                candAreaHeight = i - this.boardY;
                i = candAreaHeight;
                AppMethodBeat.o(149679);
                return i;
            default:
                AppMethodBeat.o(149679);
                return i;
        }
    }

    /**
     * Splits the forward Y axis into bands and stores the result in touchZone. Up to i is zone 3
     * (only when i > 0), up to i + i2 is zone 1 (only when i2 > 0), and the rest is zone 2. E.g.
     * with i 20 and i2 100, y 15 gives 3, y 50 gives 1 and y 150 gives 2; with i 0 a negative y
     * still gives 1.
     */
    public final byte selectTouchZone(int i, int i2, int i3) {
        if (i > 0 && i3 <= i) {
            this.touchZone = (byte) 3;
        } else if (i2 > 0 && i3 <= i + i2) {
            this.touchZone = (byte) 1;
        } else {
            this.touchZone = (byte) 2;
        }
        return this.touchZone;
    }

    /**
     * Returns the index of the region holding (x, y), or -1. The result is -1 for a point in
     * excludedRect, for a null or empty entry reached before a match, and for a mode 1 point in
     * region 0 while the panel shows. It is also -1 for a mode 3 point on the expanded candidate
     * wrapper or on the keyboard's candidate view, tested at y minus statusBarHeight.
     */
    public final int findTouchRegion(int x, int y) {
        AppMethodBeat.i(149684);
        if (this.excludedRect != null && !this.excludedRect.isEmpty() && this.excludedRect.contains(x, y)) {
            AppMethodBeat.o(149684);
            return -1;
        }
        if (this.touchRegions != null) {
            for (int i2 = 0; i2 < this.touchRegions.length; i2++) {
                if (this.touchRegions[i2] == null || this.touchRegions[i2].isEmpty()) {
                    AppMethodBeat.o(149684);
                    return -1;
                } else if (ImeThemeUtil.mode == 1 && this.controller.getPanelManager().isShowing() && this.touchRegions[0].contains(x, y)) {
                    AppMethodBeat.o(149684);
                    return -1;
                } else if (ImeThemeUtil.mode == 3 && this.controller.getPanelManager().isShowing() && this.service.getCandViewWrapper().isExpanded() && this.service.getCandViewWrapper().getBounds().contains(x, y)) {
                    AppMethodBeat.o(149684);
                    return -1;
                }
                if (ImeThemeUtil.mode == 3) {
                    CandidateView3 candidateView = this.service.keyboardView == null ? null : this.service.keyboardView.candidateView;
                    if (candidateView != null && candidateView.containsTouch(x, y - ImeGlobal.statusBarHeight)) {
                        AppMethodBeat.o(149684);
                        return -1;
                    }
                }
                if (this.touchRegions[i2].contains(x, y)) {
                    AppMethodBeat.o(149684);
                    return i2;
                }
            }
        }
        AppMethodBeat.o(149684);
        return -1;
    }

    public final boolean isInExcludedRect(int x, int y) {
        AppMethodBeat.i(149656);
        Rect rect = this.excludedRect;
        if (rect != null && !rect.isEmpty()) {
            boolean contains = this.excludedRect.contains(x, y);
            AppMethodBeat.o(149656);
            return contains;
        }
        AppMethodBeat.o(149656);
        return false;
    }

    /**
     * Builds a synthetic event with action i3 at (i, i2) and times 0. In fullscreen it goes
     * straight to the keyboard view. Otherwise a down is dropped and an up only sets pendingUp and
     * runs run() after 100 ms. Off fullscreen, the outside tap in onTouchEvent therefore ends the
     * session about 115 ms after its up.
     */
    public final void postTouchEvent(int i, int i2, int i3) {
        AppMethodBeat.i(149683);
        MotionEvent obtain = MotionEvent.obtain(0L, 0L, i3, i, i2, 0);
        if (this.fullscreen) {
            this.service.keyboardView.dispatchTouchEvent(obtain);
        } else if (i3 == 1) {
            this.pendingUp = true;
            postDelayed(this, 100L);
        }
        AppMethodBeat.o(149683);
    }

    public final void updateHitRect() {
        AppMethodBeat.i(149686);
        updateHitRectFrom(0, getCandidateBackHeight());
        AppMethodBeat.o(149686);
    }

    /**
     * excludedRect becomes the rect from the keymap's getKeyBoundsCopy, offset by (i, i2). When
     * the keyboard view or keymap is missing it keeps its value, which rebuildTouchRegions has
     * just set to null.
     */
    public final void updateHitRectFrom(int i, int i2) {
        AppMethodBeat.i(149687);
        if (this.service != null && this.service.keyboardView != null) {
            KeyboardPanel keyboardPanel = this.service.keyboardView.currentKeymap;
            if (keyboardPanel != null) {
                this.excludedRect = keyboardPanel.getKeyBoundsCopy();
                if (this.excludedRect != null) {
                    this.excludedRect.offset(i, i2);
                }
            }
        }
        AppMethodBeat.o(149687);
    }

    public final boolean isSuppressed() {
        return ImeGlobal.imeService.inputModeController.currentType == 40 || ImeGlobal.imeService.inputModeController.currentType == 53;
    }

    /**
     * True when (x, y) lies in a non-empty overlap rect, and also when overlapRects is null or
     * holds no non-empty rect. If non-empty rects exist and none contains the point, the last test
     * leaves false.
     */
    public final boolean isInSoftRegion(int i, int i2) {
        AppMethodBeat.i(149685);
        boolean z = true;
        if (this.overlapRects != null) {
            int i3 = 0;
            while (true) {
                if (i3 >= this.overlapRects.size()) {
                    break;
                }
                Rect rect = this.overlapRects.get(i3);
                if (rect != null && !rect.isEmpty()) {
                    z = rect.contains(i, i2);
                    if (z) {
                        break;
                    }
                }
                i3++;
            }
        }
        AppMethodBeat.o(149685);
        return z;
    }

    /**
     * The popup strategy's region is shifted so its bottom meets boardRect.top. With a top of 300
     * and a region bottom of 250, the point is tested at y - 50.
     */
    public final boolean isInCandidateRectOrNull(int i, int i2) {
        AppMethodBeat.i(149692);
        Region softPopWindowTouchableRegion = getSoftPopWindowTouchableRegion();
        boolean contains = softPopWindowTouchableRegion.contains(i, i2 - (this.boardRect.top - softPopWindowTouchableRegion.getBounds().bottom));
        AppMethodBeat.o(149692);
        return contains;
    }

    @Override
    public boolean handleTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void setHasDraw(boolean z) {
        this.hasDraw = z;
    }

    @Override
    public boolean isTracking() {
        return this.hasDraw;
    }

    /** Whether a stroke is on the surface (the same flag isTracking reads). */
    @Override
    public boolean hasDraw() {
        return this.hasDraw;
    }

    @Override
    public byte getIsFromHw() {
        return (byte) 0;
    }

    @Override
    public void setIsFromHw(byte b) {
    }

    @Override
    public void setPaused(boolean paused) {
    }

    /**
     * Acts only while shouldClean is set and the view is not released. A pending reset on the
     * service's input status is consumed once: the keyboard's handwriting view is destroyed and
     * both cached locale lists are dropped. shouldClean is cleared either way.
     */
    @Override
    public void cleanIfNeeded() {
        AppMethodBeat.i(149662);
        if (this.shouldClean && !this.released) {
            ImeService imeService = ImeGlobal.imeService;
            InputStatus inputStatus = imeService.inputStatus;
            if (inputStatus.pendingReset) {
                inputStatus.pendingReset = false;
                imeService.keyboardView.destroyHandwritingView();
                ImeGlobal.cachedLocales = null;
                ImeGlobal.cachedLanguageTags = null;
            }
            this.shouldClean = false;
        }
        AppMethodBeat.o(149662);
    }

    /**
     * Without touch exploration, normal hover handling applies. With it, a copy of each hover
     * event becomes the matching touch action (move 2, down 0, up 1) and goes through
     * onTouchEvent, so explore-by-touch drives the same zone logic. Other hover actions are
     * dropped, the copy is always recycled, and the method returns true.
     */
    @Override
    public boolean onHoverEvent(MotionEvent motionEvent) {
        AppMethodBeat.i(149696);
        AccessibilityTipManager inputState = ImeGlobal.currentInputState;
        if (inputState == null || !inputState.isTouchExploration()) {
            boolean onHoverEvent = super.onHoverEvent(motionEvent);
            AppMethodBeat.o(149696);
            return onHoverEvent;
        }
        int action = motionEvent.getAction();
        MotionEvent copyEvent = CandidateHelper.copyEvent(motionEvent);
        switch (action) {
            case MotionEvent.ACTION_HOVER_MOVE:
                copyEvent.setAction(2);
                onTouchEvent(copyEvent);
                break;
            case MotionEvent.ACTION_HOVER_ENTER:
                copyEvent.setAction(0);
                onTouchEvent(copyEvent);
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                copyEvent.setAction(1);
                onTouchEvent(copyEvent);
                break;
        }
        copyEvent.recycle();
        AppMethodBeat.o(149696);
        return true;
    }

    /**
     * Entry point for popup touches. After the slide controller, the recorder and consumeTouch, a
     * down picks a pointer zone in this order: a stroke in progress, the stroke area, a cursor
     * handle, the board or candidate region, then outside the board. A move keeps forwarding,
     * extends the stroke, or past touchSlop turns the gesture into handwriting. An up acts on the
     * zone stored at down.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        AppMethodBeat.i(149658);
        // touchChecked is read and cleared first, so the flag never carries over to a later event.
        boolean checked = this.touchChecked;
        this.touchChecked = false;
        ImeKeyUtil.dispatchTouchEvent(motionEvent, false, false);
        // If the slide controller takes the event, the method returns false without any handling
        // here.
        if (CandidateSlideController.getInstance() != null && CandidateSlideController.getInstance().onTouchEvent(motionEvent)) {
            AppMethodBeat.o(149658);
            return false;
        }
        TouchRecorder.record(1, motionEvent, -1, -1, -1, -1, -1);
        // The low byte of getAction is the masked action, so the AND leaves the masked action,
        // e.g. 5 for a second pointer going down.
        int i = motionEvent.getAction() & motionEvent.getActionMasked();
        // ACTION_OUTSIDE (4) returns true before any other check.
        if (i == 4) {
            AppMethodBeat.o(149658);
            return true;
        } else if (this.released) {
            AppMethodBeat.o(149658);
            return false;
        } else if (!checked && consumeTouch(motionEvent)) {
            AppMethodBeat.o(149658);
            return true;
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Read before the switch, so a move or up uses the zone stored at its own pointer's down.
        byte pointerZone = getPointerZone(motionEvent);
        switch (i) {
            // a secondary pointer going down is handled like the first one
            case 0:
            case 5:
                // A secondary pointer down (5) is handled like the first, so downX and downY
                // always hold the latest down.
                this.canvasHandler.onPointerDown();
                this.downX = x;
                this.downY = y;
                // Checked after downX and downY are set, because isDraggingEvent tests them
                // against excludedRect.
                if (isDraggingEvent(motionEvent)) {
                    this.canvasHandler.drawEvent(motionEvent);
                    this.canvasHandler.resetStateFlag();
                } else if (this.strokeArea != null && !this.strokeArea.isEmpty() && this.strokeArea.contains(x, y)) {
                    this.hasDraw = false;
                    setPointerZone(motionEvent, (byte) 2);
                    this.canvasHandler.drawEvent(motionEvent);
                    this.canvasHandler.resetStateFlag();
                    setAdjustSizeByScale(12);
                } else if (this.leftHandleRect.contains(x, y) || this.rightHandleRect.contains(x, y)) {
                    this.hasDraw = false;
                    // The left handle gives zone 4 and the right handle zone 5; their up sends key
                    // codes 21 and 22.
                    setPointerZone(motionEvent, this.leftHandleRect.contains(x, y) ? (byte) 4 : (byte) 5);
                    this.canvasHandler.resetStateFlag();
                } else if ((ImeThemeUtil.mode != 4 && ImeThemeUtil.mode != 2) || this.boardY <= 0 || this.boardRect.contains(x, y) || isInCandidateRectOrNull(x, y)) {
                    int region = findTouchRegion(x, y);
                    boolean z2;
                    byte mode = ImeThemeUtil.mode;
                    if (mode == 3) {
                        // Mode 3: a region counts unless featureFlags[4] is on with an inputType
                        // other than 3. The slop grows with the region index: 16, 19, 22 or 25
                        // times baseSize for regions 0 to 3.
                        if ((ImeGlobal.featureFlags[4] && this.controller.inputState2.inputType != 3) || region < 0) {
                            z2 = false;
                        } else {
                            setAdjustSizeByScale((region * 3) + 16);
                            z2 = true;
                        }
                    } else if (mode != 1 || region < 0) {
                        z2 = false;
                    } else {
                        int scale = 15;
                        // Mode 1: outside every soft region the stroke starts at once with slop 0.
                        // Inside one, it waits for a move beyond 15 times baseSize.
                        if (!isInSoftRegion(x, y)) {
                            this.controller.getStatistics().record(ImeThemeUtil.mode);
                            this.hasDraw = true;
                            if (!ImeThemeUtil.isActiveMode()) {
                                this.controller.onHandwritingStart();
                            }
                            this.redrawMode = (byte) 2;
                            postInvalidate();
                            scale = 0;
                        }
                        setAdjustSizeByScale(scale);
                        z2 = true;
                    }
                    // A counted region gets zone 3 and the down is drawn; otherwise zone 1, which
                    // only forwards.
                    if (z2) {
                        setPointerZone(motionEvent, (byte) 3);
                        this.canvasHandler.drawEvent(motionEvent);
                    } else {
                        this.canvasHandler.resetStateFlag();
                        setPointerZone(motionEvent, (byte) 1);
                    }
                    // Forwarding stops at once if handwriting started in this down.
                    if (!this.hasDraw) {
                        forwardTouchToIme(motionEvent);
                    }
                } else {
                    // Outside the board in modes 2 and 4, the event is recorded for the canvas
                    // handler, and zone 7 lets the up complete it as a tap.
                    this.controller.getStatistics().record(ImeThemeUtil.mode);
                    this.canvasHandler.recordEvent(motionEvent);
                    setPointerZone(motionEvent, (byte) 7);
                }
                // A new down drops any queued synthetic up or outside tap completion.
                this.pendingUp = false;
                this.pendingClick = false;
                this.canvasHandler.addPoint(i, x, y, false);
                this.pointerDown = true;
                this.canvasHandler.onDownHandled();
                // A pending tip is shown 100 ms after the down, unless one is already showing.
                if (!TipScheduler.getInstance().isShowing() && TipScheduler.getInstance().isPending()) {
                    postDelayed(() -> {
                        AppMethodBeat.i(149704);
                        TipScheduler.getInstance().show();
                        AppMethodBeat.o(149704);
                    }, 100L);
                }
                AppMethodBeat.o(149658);
                return true;
            case 1:
            case 3:
            case 6:
                this.pointerDown = false;
                // Without a stroke, the zone from the down decides what happens. With one, the
                // last point is added, the stroke is finished and recognition is scheduled.
                if (!isDraggingEvent(motionEvent)) {
                    if (pointerZone == 2) {
                        this.canvasHandler.resetStateFlag();
                    } else if (pointerZone == 5 || pointerZone == 4) {
                        this.canvasHandler.resetStateFlag();
                        // The handles act as a tap: the right handle sends 22 and the left handle
                        // 21 as a down-up pair.
                        this.service.sendDownUpKeyEvents(pointerZone == 5 ? 22 : 21);
                    } else if (pointerZone == 1 || pointerZone == 3) {
                        this.canvasHandler.resetStateFlag();
                        forwardTouchToIme(motionEvent);
                    } else if (pointerZone == 7) {
                        // Outside tap in modes 2 and 4 without featureFlags[73]: a synthetic down
                        // is posted now, and run(), 15 ms later through pendingClick, posts the up
                        // at lastX and lastY.
                        if ((ImeThemeUtil.mode == 2 || ImeThemeUtil.mode == 4) && !ImeGlobal.featureFlags[73]) {
                            this.canvasHandler.recordEvent(motionEvent);
                            postTouchEvent(x, y, 0);
                            this.lastX = x;
                            this.lastY = y;
                            this.pendingClick = true;
                            postDelayed(this, 15L);
                        }
                    } else if (pointerZone == 8) {
                        forwardTouchToIme(motionEvent);
                    }
                    // The canvas is cleared and the pointer zone reset after every up that ends no
                    // stroke.
                    if (this.canvasHandler != null) {
                        this.canvasHandler.clearAll(true);
                    }
                    setPointerZone(motionEvent, (byte) 0);
                } else {
                    this.canvasHandler.addPoint(i, x, y, true);
                    this.canvasHandler.drawEvent(motionEvent);
                    this.canvasHandler.finishStroke();
                    this.canvasHandler.scheduleRecognize();
                    this.canvasHandler.resetStateFlag();
                    // An active clipboard monitor session ends with the stroke.
                    if (ClipboardMonitor.isActive()) {
                        ClipboardMonitor.setActiveSession(false);
                    }
                }
                // Runs after every up, cancel and pointer up.
                cleanIfNeeded();
                AppMethodBeat.o(149658);
                return true;
            case 4:
                scheduleRefresh();
                AppMethodBeat.o(149658);
                return true;
            default:
                // Forward-only gestures skip all stroke logic and go to forwardTouchToIme below:
                // zone 1, an intercepting TouchSessionManager, or zone 3 while hwInputEnabled is
                // set.
                if (pointerZone != 1 && !TouchSessionManager.getInstance().isIntercepting() && (pointerZone != 3 || !this.service.inputStatus.hwInputEnabled)) {
                    // Handle zones, and moves with no pointer down, are neither drawn nor
                    // forwarded, but still return true.
                    if (pointerZone != 5 && pointerZone != 4 && this.pointerDown) {
                        if (isDraggingEvent(motionEvent)) {
                            // If the handler still waits for its down, a synthetic down at downX
                            // and downY is drawn first so the stroke starts where the finger went
                            // down.
                            if (this.canvasHandler.isPendingDown()) {
                                MotionEvent downEvent = MotionEvent.obtain(motionEvent.getDownTime(), 0L, 0, this.downX, this.downY, 0);
                                this.canvasHandler.drawEvent(downEvent);
                            }
                            // A point is added only after a move of more than 3 px from lastX or
                            // lastY on either axis. Drawing waits for drawSlop, e.g. 12 px with
                            // baseSize 3 and useTraceOpt at density 3 or below.
                            int dx = Math.abs(x - this.lastX);
                            int dy = Math.abs(y - this.lastY);
                            if (dx > 3 || dy > 3) {
                                this.canvasHandler.addPoint(i, x, y, false);
                            }
                            if (dx > this.drawSlop || dy > this.drawSlop) {
                                this.canvasHandler.drawEvent(motionEvent);
                            }
                        } else {
                            int dx = Math.abs(x - this.downX);
                            int dy = Math.abs(y - this.downY);
                            // In mode 1 a down inside a soft region sets a slop of 15, which is 45
                            // px with baseSize 3. A move of dx 20 and dy 30 is still forwarded as
                            // a tap, while dx 50 goes on to the candidate check.
                            if (dx < this.touchSlop && dy < this.touchSlop) {
                                forwardTouchToIme(motionEvent);
                                AppMethodBeat.o(149658);
                                return true;
                            }
                            // A candidate scroll or drag keeps forwarding instead of starting
                            // handwriting.
                            if (handleCandidateTouch(dx, dy, this.downX, this.downY, motionEvent, pointerZone)) {
                                forwardTouchToIme(motionEvent);
                                AppMethodBeat.o(149658);
                                return true;
                            }
                            // From here the gesture becomes handwriting: statistics for zone 3, a
                            // composing finish for the stroke area in RTL, a redraw or a replay of
                            // the recorded events, and a slop of 6.
                            if (pointerZone == 3) {
                                this.controller.getStatistics().record(ImeThemeUtil.mode);
                            } else if (pointerZone == 2 && ImeGlobal.isRtl) {
                                this.controller.finishComposing();
                            }
                            byte b2 = ImeThemeUtil.mode;
                            if (b2 != 2 && b2 != 4) {
                                if (b2 == 1) {
                                    this.redrawMode = (byte) 2;
                                    postInvalidate();
                                }
                            } else {
                                this.canvasHandler.replayEvents();
                            }
                            setAdjustSizeByScale(6);
                            this.hasDraw = true;
                            if (!ImeThemeUtil.isActiveMode()) {
                                this.controller.onHandwritingStart();
                            }
                            setPointerZone(motionEvent, (byte) 0);
                            // Runs after the zone reset; it reads touchZone, the forward target
                            // from the down, to cancel what the keyboard or candidate view
                            // received so far.
                            cancelForwardedTouch();
                        }
                    }
                    AppMethodBeat.o(149658);
                    return true;
                }
                forwardTouchToIme(motionEvent);
                // Here only ACTION_MOVE (2) updates lastX/lastY; an outside tap also sets them.
                // run() later uses them as the position of the synthetic up.
                if (i == 2) {
                    // The canvas is cleared when it holds anything, so a forwarded drag leaves no
                    // trace.
                    this.lastX = x;
                    this.lastY = y;
                    if (!this.canvasHandler.isBlankCanvas()) {
                        this.canvasHandler.clearAll(true);
                    }
                }
                AppMethodBeat.o(149658);
                return true;
        }
    }

    /**
     * Decides, for a move past the slop, whether the gesture stays with the candidate view (true)
     * instead of becoming handwriting. This applies only in modes 1 and 3, where a busy panel
     * always keeps it. With the panel hidden, the down must lie in the wrapper's touch rect. Then
     * a mostly horizontal move (dy < dx and dy < 2 * touchSlop), a drag past CandidateView5's
     * threshold (which sets zone 8) or an earlier zone 8 keeps it. E.g. dx 30, dy 10 and slop 12
     * keep it.
     */
    public final boolean handleCandidateTouch(int i, int i2, int i3, int i4, MotionEvent motionEvent, byte b) {
        AppMethodBeat.i(149664);
        if (ImeThemeUtil.mode == 1 || ImeThemeUtil.mode == 3) {
            if (this.controller.getPanelManager().isBusy()) {
                AppMethodBeat.o(149664);
                return true;
            } else if (!this.controller.getPanelManager().isShowing() && this.service.getCandViewWrapper() != null) {
                Rect r = this.service.getCandViewWrapper().getTouchRect();
                if (r == null || !r.contains(i3, i4)) {
                    AppMethodBeat.o(149664);
                    return false;
                } else if (i2 < i && i2 < this.touchSlop * 2) {
                    AppMethodBeat.o(149664);
                    return true;
                } else if (CandidateView5.isDragBeyondThreshold()) {
                    setPointerZone(motionEvent, (byte) 8);
                    AppMethodBeat.o(149664);
                    return true;
                } else if (b == 8) {
                    AppMethodBeat.o(149664);
                    return true;
                }
            }
        }
        AppMethodBeat.o(149664);
        return false;
    }

    /**
     * Replaces the array with a fresh zeroed pair; run() calls it before completing a synthetic up
     * or tap.
     */
    public final void resetPointerZones() {
        this.pointerZones = new byte[]{0, 0};
    }

    /**
     * Ids 2 and above are ignored, which matches getPointerZone.
     */
    public final void setPointerZone(MotionEvent motionEvent, byte b) {
        AppMethodBeat.i(149659);
        int pointerId = getPointerId(motionEvent);
        if (pointerId < 2) {
            this.pointerZones[pointerId] = b;
        }
        AppMethodBeat.o(149659);
    }

    /**
     * Releases everything at most once, as released guards reentry. Must run on the main thread,
     * which release() ensures. Afterwards most fields are null, and callers rely on the released
     * checks.
     */
    public final void onPause() {
        AppMethodBeat.i(149667);
        if (this.released) {
            AppMethodBeat.o(149667);
            return;
        }
        this.released = true;
        this.ready = false;
        // The popup is dismissed before its reference is dropped, so no window is left on screen.
        if (this.popup != null) {
            this.popup.dismiss();
            this.popup = null;
        }
        if (this.canvasHandler != null) {
            // The bitmap is recycled before the handler's own release.
            this.canvasHandler.recycleBitmap();
            this.canvasHandler.release();
            this.canvasHandler = null;
        }
        this.ready = false;
        this.pendingClick = false;
        this.pendingUp = false;
        this.service = null;
        this.controller = null;
        this.leftHandle = null;
        this.leftHandleRect = null;
        this.rightHandle = null;
        this.rightHandleRect = null;
        this.strokeArea = null;
        this.bitmapPaint = null;
        this.maskPaint = null;
        this.needsRefresh = false;
        this.touchRegions = null;
        this.overlapRects = null;
        this.excludedRect = null;
        this.touchZone = (byte) 0;
        // After unsubscribing, later events no longer reach the fields nulled above.
        EventBus3.getDefault().unsubscribe(this, IntEvent3.class);
        EventBus3.getDefault().unsubscribe(this, IntEvent.class);
        // The layout listeners are removed only while the keyboard view still exists.
        SoftKeyboardView keyboardView = ImeGlobal.imeService.keyboardView;
        if (keyboardView != null) {
            keyboardView.removeLayoutListener(this);
            if (this.layoutListener != null) {
                HostView hostView = ImeGlobal.imeService.hostView;
                ViewTreeObserver observer = hostView != null ? hostView.getObserver() : null;
                if (observer != null) {
                    observer.removeGlobalOnLayoutListener(this.layoutListener);
                }
                this.layoutListener = null;
            }
        }
        AppMethodBeat.o(149667);
    }

    @Override
    public final boolean isShowing() {
        AppMethodBeat.i(149674);
        PopupWindow current = this.popup;
        boolean z = current != null && current.isShowing();
        AppMethodBeat.o(149674);
        return z;
    }

    /**
     * Unlike isShowing, which asks the popup window, this reports View.isShown, which needs this
     * view and every ancestor to be visible.
     */
    @Override
    public boolean isShow() {
        AppMethodBeat.i(149670);
        boolean shown = isShown();
        AppMethodBeat.o(149670);
        return shown;
    }

    /**
     * Called by the keyboard view through the listener added in the constructor.
     */
    @Override
    public void onLayoutChanged() {
        AppMethodBeat.i(149702);
        refresh();
        AppMethodBeat.o(149702);
    }

    /**
     * Hides the popup, tells the service to refresh its switch with false, and clears ready so any
     * queued run() does nothing.
     */
    @Override
    public void pauseWithFlag(boolean z) {
        AppMethodBeat.i(149677);
        if (this.released) {
            AppMethodBeat.o(149677);
            return;
        }
        hide();
        if (this.service != null) {
            this.service.refreshSwitchWithHW(false);
        }
        this.ready = false;
        AppMethodBeat.o(149677);
    }

    @Override
    public final void hide() {
        AppMethodBeat.i(149675);
        dismiss(false);
        AppMethodBeat.o(149675);
    }

    /**
     * Hides the popup without releasing it. update(0, 0) is tried first, and if it throws
     * IllegalArgumentException dismiss is still called. The stroke bitmap is recycled even when
     * the popup was not showing; updateSource calls ensureBitmapSize again on the next show.
     */
    @Override
    public void dismiss(boolean immediate) {
        AppMethodBeat.i(149676);
        if (this.released) {
            AppMethodBeat.o(149676);
            return;
        }
        PopupWindow current = this.popup;
        if (current != null && current.isShowing()) {
            try {
                this.popup.update(0, 0);
                this.popup.dismiss();
            } catch (IllegalArgumentException e) {
                this.popup.dismiss();
            }
        }
        if (this.canvasHandler != null) {
            this.canvasHandler.recycleBitmap();
        }
        AppMethodBeat.o(149676);
    }

    /**
     * Sizes, places and shows the popup for mode b, then, when z is true and the cache is ready,
     * switches the input state to b. It does nothing while floating mode is active in skin mode,
     * when DeviceRomInfo blocks it, or while AppConfig3.currentDialog is showing. Other dialogs
     * are dismissed and the mask is dimmed. The candidate top Y is recorded so the layout listener
     * can detect a move.
     */
    @Override
    public final void updateSource(byte b, boolean z) {
        AppMethodBeat.i(149671);
        if (ImeGlobal.isInSkinMode() && FloatingModeHelper.get(this.service).isActive()) {
            AppMethodBeat.o(149671);
            return;
        }
        if (DeviceRomInfo.isBlocked()) {
            AppMethodBeat.o(149671);
            return;
        }
        Dialog currentDialog = AppConfig3.currentDialog;
        if (currentDialog != null && currentDialog.isShowing()) {
            AppMethodBeat.o(149671);
            return;
        }
        this.dimmed = true;
        dismissDialogs();
        if (this.popup != null) {
            this.lastCandidateTopY = ImeGlobal.getCandidateTopY();
            if (ImeGlobal.imeService.getCurentState() != null) {
                this.fallbackCandAreaHeight = ImeGlobal.imeService.getCurentState().getViewHeight();
            }
            int offsetY;
            int height;
            int width;
            int x;
            // Three layouts. A cache that is not ready gives a popup as tall as screenWidthBase.
            // With featureFlags[71] off, modes 2 and 4 get the full heightB by heightA area and
            // other modes the candidate-and-keyboard area. With the flag on, the popup collapses
            // to 1 px with outside touches, which scheduleRefresh later expands.
            if (!ImeGlobal.isCacheReady()) {
                short minHeight = AppConfig3.minHeight;
                short keyboardHeight = ImeGlobal.screenWidthBase;
                offsetY = (ImeGlobal.isInSkinMode() ? -ScreenCapability.getSavedHeight() : ImeGlobal.screenWidthBase + getCandidateViewHeight()) - keyboardHeight;
                this.popup.setOutsideTouchable(false);
                height = keyboardHeight;
                width = minHeight;
                x = 0;
            } else if (!ImeGlobal.featureFlags[71]) {
                if (b != 2 && b != 4) {
                    width = AppConfig3.minHeight;
                    height = ImeGlobal.screenWidthBase + getCandidateBackHeight();
                    if (ImeGlobal.isInSkinMode()) {
                        int startPosition = ScreenCapability.getStartPosition();
                        offsetY = -ScreenCapability.getSavedHeight() + ModuleManager2.get(ImeHost.class).getKeyCount();
                        x = SettingsManager.getInstance().isSideBarEnabled() ? startPosition + DensityUtils3.dpToPx(57.0f) : startPosition;
                    } else {
                        // E.g. screenWidthBase 600, view height 100 and back height 80 give a
                        // height of 680 and offsetY 20, so y is lastCandidateTopY plus 20.
                        offsetY = (ImeGlobal.screenWidthBase + getCandidateViewHeight()) - height;
                        x = 0;
                    }
                } else {
                    width = ImeGlobal.getCandidateHeightB();
                    height = ImeGlobal.getCandidateHeightA();
                    if (ImeGlobal.isInSkinMode()) {
                        offsetY = -ImeGlobal.getCandidateHeightA();
                    } else {
                        // E.g. heightA 1000 with the same 700 gives offsetY -300, so the popup
                        // starts 300 px above the candidate top.
                        offsetY = (ImeGlobal.screenWidthBase + getCandidateViewHeight()) - height;
                    }
                    x = 0;
                }
                this.popup.setOutsideTouchable(false);
            } else {
                width = AppConfig3.minHeight;
                int collapsedY = (ImeGlobal.screenWidthBase + getCandidateViewHeight()) - (ImeGlobal.getCandidateHeightA() - 1);
                offsetY = ImeGlobal.isInSkinMode() ? 0 : collapsedY;
                this.popup.setOutsideTouchable(true);
                height = 1;
                x = 0;
            }
            int y = offsetY + this.lastCandidateTopY;
            if (SettingsManager.getInstance().isSplitScreenMode()) {
                x += SettingsManager.getInstance().getLeftOffset();
            }
            // In modes 3 and 4 nothing is shown until the cache is ready.
            if (ImeGlobal.isCacheReady() || (b != 3 && b != 4)) {
                ImeService imeService = this.service;
                if (imeService != null) {
                    HostView hostView = imeService.hostView;
                    // Showing needs an attached host root and a ready keymap; otherwise only the
                    // state switch below may run.
                    if (hostView != null && hostView.getAttachedRoot() != null && this.service.keyboardView.isKeymapReady()) {
                        try {
                            // showAtLocation runs only for a hidden popup, and the call
                            // description goes to TraceManager2 just before it.
                            if (!this.popup.isShowing()) {
                                CandidatePopup candidatePopup = this.popup;
                                View anchor = this.service.keyboardView.getAnchorView();
                                JoinPoint methodInvocation = JoinPointFactory.newInvoker(CandidatePopupView.traceCallSite, this, candidatePopup, new Object[]{anchor, Boxing.boxInt(0), Boxing.boxInt(x), Boxing.boxInt(y)});
                                TraceManager2.getInstance().onCall(methodInvocation);
                                candidatePopup.showAtLocation(anchor, 0, x, y);
                            }
                        } catch (WindowManager.BadTokenException e) {
                        }
                        if (ViewUtils3.isAttached(this.service.keyboardView.getAnchorView())) {
                            try {
                                // update moves and resizes a popup that is already showing; an
                                // IllegalArgumentException from it is ignored.
                                this.popup.update(x, y, width, height);
                            } catch (IllegalArgumentException e2) {
                            }
                        }
                        // The stroke bitmap follows the popup's width and height.
                        this.canvasHandler.ensureBitmapSize(width, height);
                    }
                }
            }
        }
        if (ImeGlobal.isCacheReady() && z) {
            setInputState(b);
        }
        // Any clean requested before this layout is dropped.
        this.shouldClean = false;
        AppMethodBeat.o(149671);
    }

    /**
     * Closes the controller's popups and any showing dialogs, except the one
     * AdDownloadDialogHelper.getCurrentDialog returns, so nothing covers the popup being laid out.
     */
    public final void dismissDialogs() {
        AppMethodBeat.i(149672);
        if (this.controller != null) {
            this.controller.dismissPopups();
        }
        if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
            AppConfig3.currentDialog.dismiss();
        }
        if (ImeGlobal.activeDialog != null && ImeGlobal.activeDialog.isShowing() && ImeGlobal.activeDialog != AdDownloadDialogHelper.getCurrentDialog()) {
            ImeGlobal.activeDialog.dismiss();
        }
        AppMethodBeat.o(149672);
    }

    /**
     * Switches to mode b and resets the per-mode touch state; updateSource calls it only when the
     * cache is ready.
     */
    public final void setInputState(byte b) {
        AppMethodBeat.i(149668);
        // ImeThemeUtil.mode is a shared static that draw, the touch handling and the layout
        // listener all read.
        ImeThemeUtil.mode = b;
        this.canvasHandler.startDrawing(b);
        // boardY goes back to 0 until rebuildTouchRegions recomputes it for modes 2 and 4. While
        // it is 0, onTouchEvent treats every down in those modes as inside the board.
        this.boardY = (short) 0;
        this.pendingClick = false;
        this.pointerDown = false;
        // The stroke area survives only in modes 2 and 4 with featureFlags[72].
        if (ImeThemeUtil.mode == 4 || ImeThemeUtil.mode == 2) {
            if (!ImeGlobal.featureFlags[72]) {
                this.strokeArea.set(0, 0, 0, 0);
            }
        } else {
            this.strokeArea.set(0, 0, 0, 0);
        }
        this.leftHandleRect.set(0, 0, 0, 0);
        this.rightHandleRect.set(0, 0, 0, 0);
        // Handles exist only in mode 2 with gestures enabled. The bitmaps are decoded once and
        // kept; only the widths are set here, and rebuildTouchRegions sets the heights.
        if (ImeSettings2.enableGestures && ImeThemeUtil.mode == 2) {
            if (this.leftHandle == null) {
                this.leftHandle = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.hw_lt);
                Matrix matrix = new Matrix();
                matrix.postRotate(180.0f);
                this.rightHandle = Bitmap.createBitmap(this.leftHandle, 0, 0, this.leftHandle.getWidth(), this.leftHandle.getHeight(), matrix, true);
            }
            this.leftHandleRect.right = this.leftHandle.getWidth();
            this.rightHandleRect.right = ImeGlobal.getCandidateHeightB();
            this.rightHandleRect.left = this.rightHandleRect.right - this.rightHandle.getWidth();
        }
        this.hasDraw = false;
        this.pendingUp = false;
        // drawSlop with baseSize 3: useTraceOpt gives 3 above density 3 and 12 otherwise; without
        // useTraceOpt it is 6.
        if (this.canvasHandler.useTraceOpt) {
            if (AppConfig3.density > 3.0f) {
                this.drawSlop = (byte) AppConfig3.baseSize;
            } else {
                this.drawSlop = (byte) (AppConfig3.baseSize * 4.0f);
            }
        } else {
            this.drawSlop = (byte) (AppConfig3.baseSize * 2.0f);
        }
        // touchSlop starts at 4 times baseSize; downs in certain zones then raise or lower it.
        setAdjustSizeByScale(4);
        rebuildTouchRegions();
        this.canvasHandler.clearAll(true);
        AppMethodBeat.o(149668);
    }

    /**
     * Reports whether a stroke is in progress. On a down during a stroke, if downX and downY
     * (already the new down) lie in excludedRect, the stroke is abandoned. hasDraw is cleared,
     * pending run() callbacks are removed and drawing is cancelled, so that down takes the
     * ordinary branches.
     */
    public final boolean isDraggingEvent(MotionEvent motionEvent) {
        AppMethodBeat.i(149657);
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && this.hasDraw && isInExcludedRect(this.downX, this.downY)) {
            this.hasDraw = false;
            removeCallbacks(this);
            this.canvasHandler.cancelDrawing();
        }
        boolean z = this.hasDraw;
        AppMethodBeat.o(149657);
        return z;
    }

    @Override
    public void onStop() {
        AppMethodBeat.i(149648);
        invalidate();
        AppMethodBeat.o(149648);
    }

    /**
     * Clears dimmed so the next draw uses 0 for the mask color.
     */
    @Override
    public void clearMask() {
        AppMethodBeat.i(149703);
        this.dimmed = false;
        invalidate();
        AppMethodBeat.o(149703);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(149647);
        // Does nothing after pauseWithFlag or release, however long ago the run was posted.
        if (!this.ready) {
            AppMethodBeat.o(149647);
            return;
        }
        // Runs before the flags are checked, so the handler sees its delayed state even when
        // neither flag is set.
        this.canvasHandler.handleDelayedState();
        // pendingUp ends the handwriting session. Pointer zones and handler flags reset, and in
        // modes 2 and 4 composing is finished and the popup is laid out again on a later loop
        // pass.
        if (this.pendingUp) {
            this.pendingUp = false;
            resetPointerZones();
            this.canvasHandler.resetStateFlag();
            if (ImeThemeUtil.mode == 2 || ImeThemeUtil.mode == 4) {
                // With featureFlags[72] the keyboard's hwController is dismissed as well.
                if (ImeGlobal.featureFlags[72]) {
                    PanelController2 panelController2 = this.service.keyboardView.hwController;
                    if (panelController2 != null) {
                        panelController2.dismiss();
                    }
                }
                this.controller.finishComposing();
                post(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(146266);
                        CandidatePopup current = CandidatePopupView.this.popup;
                        if (current != null) {
                            // Locks the popup instance, the same object scheduleRefresh locks, so
                            // the two delayed re-shows never run their blocks at once.
                            // AppMethodBeat.o is called before any rethrow.
                            synchronized (current) {
                                try {
                                    if (CandidatePopupView.this.service != null) {
                                        CandidatePopupView.this.service.refreshSwitchWithHW(true);
                                    }
                                    CandidatePopupView.this.updateSource(ImeThemeUtil.mode, false);
                                } catch (Throwable e) {
                                    AppMethodBeat.o(146266);
                                    throw e;
                                }
                            }
                        }
                        AppMethodBeat.o(146266);
                    }
                });
            }
        }
        // Completes the outside tap begun in onTouchEvent with an up at the tap position.
        if (this.pendingClick) {
            this.pendingClick = false;
            resetPointerZones();
            postTouchEvent(this.lastX, this.lastY, 1);
        }
        AppMethodBeat.o(149647);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Marks boardY for recomputation on the next draw() and requests that draw; postInvalidate may
     * be called from any thread.
     */
    @Override
    public final void redraw() {
        AppMethodBeat.i(149678);
        this.needsRefresh = true;
        postInvalidate();
        AppMethodBeat.o(149678);
    }

    /**
     * The selected drawer takes strokeArea as its area, and draw() moves that rect with offsetTo
     * before each strokeDrawer.draw call.
     */
    @Override
    public void onItemSelected(StrokeDrawer drawer) {
        AppMethodBeat.i(149695);
        this.strokeDrawer = drawer;
        drawer.setArea(this.strokeArea);
        AppMethodBeat.o(149695);
    }

    @Override
    public void onItemRemoved(StrokeDrawer drawer) {
        // Clears the drawer only if it is the one currently held.
        if (this.strokeDrawer == drawer) {
            this.strokeDrawer = null;
        }
    }

    /**
     * Reverse of onHoverEvent: rewrites the given event in place from down, up or move into hover
     * enter (9), exit (10) or move (7) and hands it to the delegate. Nothing is sent while
     * AccessibilityHelper reports accessibility off; other actions are sent unchanged.
     */
    public void dispatchHover(MotionEvent motionEvent, HoverDelegate hoverDelegate) {
        AppMethodBeat.i(149697);
        if (AccessibilityHelper.isEnabled()) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    motionEvent.setAction(9);
                    break;
                case MotionEvent.ACTION_UP:
                    motionEvent.setAction(10);
                    break;
                case MotionEvent.ACTION_MOVE:
                    motionEvent.setAction(7);
                    break;
            }
            hoverDelegate.dispatchHover(hoverDelegate.getView(), hoverDelegate.getHoverListener(), motionEvent);
        }
        AppMethodBeat.o(149697);
    }

    /**
     * The event value becomes fallbackCandAreaHeight. Regions are rebuilt, the top Y is recorded,
     * and a showing popup is laid out again while the keyboard state count is nonzero. refresh()
     * runs a second rebuild only when the value changed.
     */
    public final void onCandidateEvent(IntEvent3 intEvent3) {
        AppMethodBeat.i(149700);
        int previous = this.fallbackCandAreaHeight;
        this.fallbackCandAreaHeight = intEvent3.getValue();
        rebuildTouchRegions();
        this.lastCandidateTopY = ImeGlobal.getCandidateTopY();
        PopupWindow current = this.popup;
        if (current != null && current.isShowing() && this.service.keyboardState.getCount() != 0) {
            updateSource(ImeThemeUtil.mode, false);
            postInvalidate();
        }
        if (previous != this.fallbackCandAreaHeight) {
            refresh();
        }
        AppMethodBeat.o(149700);
    }

    /**
     * IntEvent3 carries a new candidate area height; IntEvent only marks the layout dirty.
     */
    @Override
    public void onEvent(Event event) {
        AppMethodBeat.i(149699);
        if (event instanceof IntEvent3) {
            onCandidateEvent((IntEvent3) event);
        } else if (event instanceof IntEvent) {
            onRefreshEvent((IntEvent) event);
        }
        AppMethodBeat.o(149699);
    }

    /**
     * Acts once per collapsed state. It clears featureFlags[71], which makes updateSource collapse
     * the popup to 1 px, invalidates, and after 127 ms lays the popup out at full size. That
     * delayed step needs the service, a keyboard that is not hidden with a count above 1, a popup,
     * and a floating window holder that exists but is not showing.
     */
    public final void scheduleRefresh() {
        AppMethodBeat.i(149654);
        boolean[] featureFlags = ImeGlobal.featureFlags;
        if (featureFlags[71]) {
            featureFlags[71] = false;
            invalidate();
            postDelayed(new Runnable() {
                @Override
                public final void run() {
                    AppMethodBeat.i(142197);
                    ImeService imeService = CandidatePopupView.this.service;
                    if (imeService != null && !imeService.keyboardState.isHidden() && imeService.keyboardState.getCount() > 1 && CandidatePopupView.this.popup != null) {
                        CandidatePopup current = CandidatePopupView.this.popup;
                        synchronized (current) {
                            try {
                                if (ImeGlobal.floatingWindowHolder != null && !ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                                    if (CandidatePopupView.this.service != null) {
                                        CandidatePopupView.this.service.refreshSwitchWithHW(false);
                                    }
                                    CandidatePopupView.this.updateSource(ImeThemeUtil.mode, false);
                                }
                            } catch (Throwable e) {
                                AppMethodBeat.o(142197);
                                throw e;
                            }
                        }
                    }
                    AppMethodBeat.o(142197);
                }
            }, 127L);
        }
        AppMethodBeat.o(149654);
    }

    /**
     * The global layout listener acts on this only while the popup is showing.
     */
    public final void onRefreshEvent(IntEvent intEvent) {
        this.layoutDirty = true;
    }

    /**
     * onPause must run on the main thread. From any other thread it is posted to this view's
     * queue, so release returns before the teardown happens.
     */
    @Override
    public final void release() {
        AppMethodBeat.i(149666);
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(146790);
                    CandidatePopupView.this.onPause();
                    AppMethodBeat.o(146790);
                }
            });
        } else {
            onPause();
        }
        AppMethodBeat.o(149666);
    }

    /**
     * Undoes touches already forwarded, by touchZone. For the keyboard (2) it clears key state,
     * long press and touch state and shows candidates. For the candidate view (1) it adjusts the
     * scroll offset, cancels the touch, collapses the wrapper and sets candidate focus to 1. Zones
     * 3 and 0 do nothing.
     */
    public final void cancelForwardedTouch() {
        AppMethodBeat.i(149665);
        if (this.touchZone == 2) {
            this.service.keyboardView.clearKeyState();
            this.service.keyboardView.cancelLongPress();
            this.service.keyboardView.resetTouchState();
            this.controller.showCandidates();
            this.controller.clearTouchEvent();
        } else if (this.touchZone == 1) {
            CandidateView5.adjustScrollOffset();
            this.service.getCandViewWrapper().cancelTouch();
            this.service.getCandViewWrapper().setExpanded(false);
            ImeGlobal.candidateFocus = 1;
            this.controller.clearTouchEvent();
        }
        AppMethodBeat.o(149665);
    }

    // ---- TouchTrackView: showing the view and the state of its trace ----

    /** Whether the trace is drawn (the keyboard turns it off while the trace view is hidden). */
    public boolean trackEnabled = true;
    /** Whether a stroke is being drawn now. */
    public boolean drawing;
    /** Whether the view takes strokes. */
    public boolean active = true;

    /** Shows the popup for the current input mode, without switching the input state. */
    @Override
    public void show() {
        updateSource(ImeThemeUtil.mode, false);
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void setDrawing(boolean drawing) {
        // Invalidates so draw() runs again after the flag changes.
        this.drawing = drawing;
        invalidate();
    }

    @Override
    public void setTrackEnabled(boolean enabled) {
        // invalidate makes draw() read the new value at once.
        this.trackEnabled = enabled;
        invalidate();
    }
}
