/*
 * Draws and drives the composition bar that shows the text being typed above the keyboard, inside
 * a popup window that refreshPopup chooses and replaces. Layout comes first: updateText measures
 * the text held in the SettingsProvider3 state and writes the bar's height and width into
 * ImeGlobal.screenPaddingTop and ImeGlobal.screenPaddingBottom. draw, the touch handlers,
 * drawArrows and updatePopupPosition then read those two values. In compact edit layout (state
 * type 2) the text wraps onto rows, with arrow buttons, an exit icon and a blinking cursor;
 * otherwise it stays on one row that is trimmed, faded or ellipsized to fit. Touches move the
 * cursor, step it with the arrows, or leave or roll back editing through the CandidateController2,
 * and run() serves both the deferred popup reposition and the blink and arrow repeat timer.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.input.ImeService;
import com.baidu.input.eventbus.EventBusException;
import com.baidu.input.eventbus.ThreadMode;
import com.baidu.input.ime.params.enumtype.FacadeState;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;
import com.baidu.stats.impl.TraceStats;
import com.baidu.util.GraphicsLibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Runnable so the view itself can be posted: run() serves both the pending popup
 * reposition and the cursor blink and arrow repeat loop, and removeCallbacks(this) cancels either
 * one.
 */
public class InputBarView extends View implements InputBar, EventCallback2, Runnable {
    /**
     * Static join-point descriptions built once by mockStaticInit in the static initializer;
     * refreshPopup and updatePopupPosition combine them with runtime arguments and hand them to
     * the trace recorders before removeView and showAtLocation.
     */
    public static JoinPoint.StaticPart removeViewJoinPoint;
    public static JoinPoint.StaticPart showPopupJoinPoint;
    /**
     * Left insets in pixels, recomputed from dp by every constructor. The large one offsets text
     * and touches in vivo mode, the medium one shifts wrapped edit text, and the small one
     * shortens the trimmed width in drawText.
     */
    public static int insetLeftLarge;
    public static int insetLeftMedium;
    public static int insetLeftSmall;
    /**
     * Width of the fade strip in vivo mode; getFadingTextWidth returns it only while isVivoMode()
     * holds.
     */
    public static int fadingTextWidth;
    /**
     * Movement thresholds for a text drag, set once at class load from the text scale. A move
     * shorter than both is ignored. At scale 2.0 they are 10 and 20 pixels, and they do not follow
     * later scale changes.
     */
    public static final float touchSlopX;
    public static final float touchSlopY;
    /**
     * Shared by all instances: pause() stores the popup to dismiss and posts this task, and show()
     * cancels it when the same popup comes back before it has run.
     */
    public static DismissTask dismissTask;
    /**
     * Touch areas of the two arrow halves, rebuilt by drawArrows in every edit-mode frame. A press
     * in prevHotRect, the right half, sets action 3; a press in nextHotRect, the left half, sets
     * action 4.
     */
    public Rect prevHotRect;
    public Rect nextHotRect;
    /**
     * The two layers of the background from buildBackground; drawBar recolours both each frame and
     * strokes layer 0 when a border colour is set.
     */
    public GradientDrawable[] backgroundDrawables;
    /**
     * Tile repeated under spell-checked spans by drawSpellWave; while it is null no wave is drawn.
     */
    public Bitmap cursorBitmap;
    public Bitmap editIconBitmap;
    public Bitmap editIconPressedBitmap;
    public Bitmap exitIconPressedBitmap;
    public Bitmap exitIconBitmap;
    /**
     * Colour of the icon shown in non-edit compact mode; 0 hides the icon and drops the space
     * drawBar reserves for it.
     */
    public int editIconColor;
    /**
     * Row height used for wrapping, hit testing and popup layout. init sets it from the font size
     * and then enlarges it to hold the undo bitmap above each row.
     */
    public int lineHeight;
    /**
     * Hit area of the pinyin run drawn over the rollback background, recorded by drawMultiLine. A
     * press inside it sets action 5, which clears the edit. drawBar resets it to null each frame.
     */
    public Rect editIconRect;
    public NinePatch rollbackNinePatch;
    /**
     * Background colour the cached fade gradient was built for; drawFade rebuilds the gradient
     * when backgroundColor no longer matches it.
     */
    public int lastBackgroundColor;
    public ProtocolPacketState keymapCtx;
    /**
     * Extent added to the right side of the fade in drawFade: 22 times the text scale, set in
     * init.
     */
    public int textOffsetX;
    /**
     * Facade drawn as the background when backgroundColor is 0; null when the current panel
     * supplies the colours.
     */
    public FacadeDrawer styleSpan;
    public CloudPopup popupHandle;
    /**
     * Font size taken from the style. textSize starts from it, and updateText enlarges it by 1.3
     * in edit mode or shrinks it until the text fits.
     */
    public int baseTextSize;
    public Bitmap undoBitmap;
    public int textSize;
    /**
     * Width in pixels of the ".." ellipsis plus one, reserved when drawText cuts a tail.
     */
    public byte ellipsisWidth;

    /*******************************************************************************************************************
     * 输出绘制UI需要的参数
     ******************************************************************************************************************/
    public int textColor;
    /**
     * True when the rows plus the exit-icon strip fit above the keyboard. The exit strip is then
     * drawn above the text, and all row arithmetic skips its height.
     */
    public boolean atBottom;
    public int cursorColor;
    public int selectionColor;
    public int foregroundColor;
    /**
     * Fill colour behind highlighted segments in drawTextWithBackground; init sets it to 0, which
     * draws no fill.
     */
    public int highlightColor;
    public int backgroundColor;
    public int borderColor;
    /**
     * Width the popup is updated to, and the cap on ImeGlobal.screenPaddingBottom; set by
     * updateText.
     */
    public int maxPopupWidth;
    public int arrowTintColor;
    /**
     * Set by scheduleUpdate. The next run() repositions the popup instead of blinking, and draw()
     * paints nothing until that has happened.
     */
    public boolean pendingRefresh;
    public Drawable backgroundDrawable;
    /**
     * Wrapped rows of the edit text, built by updateText. Touch hit tests, computeCursor,
     * moveCursorTo and drawMultiLine index into it, so it has to match the current text.
     */
    public List<String> lines;
    public Bitmap arrowLeftBitmap;
    public Bitmap arrowRightBitmap;
    public NinePatch arrowLeftNinePatch;
    public NinePatch arrowRightNinePatch;
    public Rect arrowRightRect;
    public Rect arrowLeftRect;
    /**
     * Gradient drawn over the cut left end of the text, built lazily by drawFade.
     */
    public GradientDrawable fadeGradient;
    /**
     * Reused rectangle for the bar. drawBar resets it to the full bar size each frame, then
     * narrows it to the text area passed to drawText or drawMultiLine.
     */
    public Rect textBounds;
    /**
     * Anchor of the current drag; -1 until the first move after a press. moveCursorTo runs only
     * when a move leaves the slop around this point.
     */
    public int touchDownX;
    public int touchDownY;
    public IUndoHost host;
    public SettingsProvider3 inputState;
    /**
     * Moves and commits the cursor and inserts text for this bar; the touch handlers,
     * leaveEditState and the arrow steps all go through it.
     */
    public final CandidateController2 candidateCursor;
    public AutoDimPaint paint;
    /**
     * Arrow repeat state read by run(): 0 when idle, the press time in milliseconds after
     * startBlinking, and -1 once repeating has begun, which also makes the release skip its own
     * single step.
     */
    public long blinkStartTime;
    /**
     * False when drawBar found that the text does not fit on one row; it selects between
     * single-row and wrapped hit testing and drawing.
     */
    public boolean singleLine;
    /**
     * Blink phase toggled by run(). drawCursor draws the cursor only while it is true, and forces
     * it true when the cursor index changes.
     */
    public boolean blinkVisible;
    /**
     * Number of leading characters drawText cut off when trimming, so moveCursorTo can map touch
     * positions back onto the full text.
     */
    public int fadeOffset;
    public int lastCursorPos;
    // 1 text, 2 exit button, 3 and 4 arrow areas, 5 rollback area
    public byte pressedAction;
    /**
     * Last drawn cursor area, so that run() can invalidate only that region for a blink.
     */
    public Rect cursorRect;
    /**
     * Vertical anchor given through setOffset; 0 makes updatePopupPosition compute the position
     * from the keyboard height instead.
     */
    public int offsetY;
    /**
     * Its isCandMode() chooses between the anchored popup and the legacy popup in refreshPopup.
     */
    public CandidateViewContract popupEnabledConfig;
    public PopupStrategy popupFactory;

    static {
        // mockStaticInit runs first so the join points exist before any instance records them. The
        // slop values use the text scale at class load.
        mockStaticInit();
        touchSlopX = AppConfig3.getTextSize() * 5.0f;
        touchSlopY = AppConfig3.getTextSize() * 10.0f;
        dismissTask = new DismissTask();
    }

    /**
     * Connects the bar to the service's input bar host and its state provider, starts in state
     * type 0, creates the first popup and subscribes to IntEvent3 so position changes reach
     * onEvent. release() removes the subscription.
     */
    public InputBarView(ImeService owner) {
        super(owner);
        this.fadeGradient = null;
        this.textBounds = new Rect();
        this.touchDownX = -1;
        this.touchDownY = -1;
        this.host = owner.inputBarHost;
        // inputState is read from host, so host has to be assigned first.
        this.inputState = this.host.getProvider();
        this.candidateCursor = new PositionCursor();
        this.paint = new AutoDimPaint();
        this.inputState.setType((byte) 0);
        this.blinkStartTime = 0L;
        this.singleLine = true;
        this.blinkVisible = true;
        this.fadeOffset = 0;
        this.lastCursorPos = 0;
        this.pressedAction = (byte) 0;
        this.cursorRect = null;
        setAnimation(null);
        this.offsetY = 0;
        this.popupEnabledConfig = ModuleManager2.get(ImeCoreApi.class).getState();
        this.popupFactory = ModuleManager2.get(ImeHost.class).getLayoutSettings().getPopupStrategy();
        // refreshPopup reads popupEnabledConfig and popupFactory, so it runs after both are set.
        refreshPopup();
        try {
            EventBus3.getDefault().subscribe(this, IntEvent3.class, false, 0, ThreadMode.PostThread);
        } catch (EventBusException e) {
            // a failed subscription leaves the bar without position events
        }
        // These statics are shared by all instances and recomputed from dp by each new one.
        insetLeftLarge = DensityUtils3.dpToPx(25.0f);
        insetLeftMedium = DensityUtils3.dpToPx(21.0f);
        insetLeftSmall = DensityUtils3.dpToPx(10.0f);
        fadingTextWidth = DensityUtils3.dpToPx(73.0f);
    }

    /**
     * Arrow height from the number of rows that fit in the bar, counted without the exit strip
     * when atBottom. One row gives 29 times the text scale, two or more give 41 times, none gives
     * 0. At scale 2.0 with two rows this is 82 pixels.
     */
    private final int getArrowHeight() {
        int cnt = (this.atBottom ? ImeGlobal.screenPaddingTop - getExitBGHotHeight() : ImeGlobal.screenPaddingTop) / this.lineHeight;
        if (cnt > 0) {
            return (int) (AppConfig3.getTextSize() * (cnt == 1 ? 29 : 41));
        }
        return 0;
    }

    /**
     * 62 times the text scale, rounded down to an even number so drawArrows can split it into two
     * equal halves. At scale 1.5, 93 becomes 92 and each half is 46.
     */
    private final int getArrowWidth() {
        int width = (int) (AppConfig3.getTextSize() * 62.0f);
        return width % 2 != 0 ? width - 1 : width;
    }

    /**
     * Stroke width for the border lines and the fade's top inset: 3 from scale 3.3, 2 from scale
     * 2.0, otherwise 1.
     */
    private int getBorderSize() {
        if (AppConfig3.getTextSize() >= 3.3f) {
            return 3;
        }
        if (AppConfig3.getTextSize() >= 2.0f) {
            return 2;
        }
        return 1;
    }

    /**
     * Ratio of the current text scale to AppConfig3.baseSize.
     */
    private float getCurrentScale() {
        return AppConfig3.getTextSize() / AppConfig3.baseSize;
    }

    /**
     * Extra bar height that getInputBarH adds for the edit icon in compact mode, chosen by
     * text-scale thresholds.
     */
    private final int getEditBmpHeightOffset() {
        if (AppConfig3.getTextSize() >= 3.3f) {
            return 8;
        }
        if (AppConfig3.getTextSize() >= 2.0f) {
            return 7;
        }
        if (AppConfig3.getTextSize() >= 1.5f) {
            return 3;
        }
        return AppConfig3.getTextSize() >= 1.0f ? 3 : 3;
    }

    private final int getEditBmpWidthOffset() {
        // This table follows split-screen scaling through getScale(0), unlike the neighbouring
        // tables that read AppConfig3.getTextSize() directly.
        float currentScale = getScale((byte) 0);
        if (currentScale >= 3.3f) {
            return 7;
        }
        if (currentScale >= 2.0f) {
            return 5;
        }
        if (currentScale >= 1.5f) {
            return 4;
        }
        return currentScale >= 1.0f ? 2 : 7;
    }

    /**
     * Gap between the non-edit icon and the bar's right edge. drawBar also subtracts it from the
     * text area. Chosen by text-scale thresholds.
     */
    private float getEditIconLeftOffset() {
        if (AppConfig3.getTextSize() >= 3.3f) {
            return 20.0f;
        }
        if (AppConfig3.getTextSize() >= 2.0f) {
            return 19.0f;
        }
        if (AppConfig3.getTextSize() >= 1.5f) {
            return 13.0f;
        }
        return AppConfig3.getTextSize() >= 1.0f ? 9.0f : 7.0f;
    }

    /**
     * Rightward shift of the exit glyph inside the exit icon area in drawBar, chosen by text-scale
     * thresholds.
     */
    private final int getExitBmpWidthOffset() {
        if (AppConfig3.getTextSize() >= 3.3f) {
            return 36;
        }
        if (AppConfig3.getTextSize() >= 2.0f) {
            return 22;
        }
        if (AppConfig3.getTextSize() >= 1.5f) {
            return 17;
        }
        return AppConfig3.getTextSize() >= 1.0f ? 11 : 9;
    }

    /**
     * A fixed dp width in vivo mode; otherwise textSize / 3.5, for example 20 pixels for a
     * 70-pixel font.
     */
    private int getFadingTextWidth() {
        if (isVivoMode()) {
            return fadingTextWidth;
        }
        return (int) (this.textSize / 3.5d);
    }

    /**
     * Left offset of the text when skin change is allowed. It is the candidate view's left padding
     * plus the keyboard width, which counts as 0 in mini-map mode. Without a candidate view it is
     * the keyboard width plus 6.
     */
    private int getInputBarOffset() {
        int leftOutMargin = ImeGlobal.getKeyboardWidth();
        if (ImeGlobal.miniMapMode > 0) {
            leftOutMargin = 0;
        }
        ImeService service = ImeGlobal.imeService;
        if (service != null && service.getCandViewWrapper() != null && ImeGlobal.imeService.getCandViewWrapper().getCandView() != null) {
            return ImeGlobal.imeService.getCandViewWrapper().getCandView().getLeftPadding() + leftOutMargin;
        }
        leftOutMargin += 6;
        return leftOutMargin;
    }

    /**
     * Share of the available width that a compact, ready bar may take on one row before it wraps.
     */
    private float getMaxWidthRate() {
        return isVivoMode() ? 0.5f : 0.42f;
    }

    /**
     * Inset from the bar's right edge recorded after the non-edit icon is drawn, chosen by
     * text-scale thresholds.
     */
    private final int getPaintRectIntersectWithEditBmp() {
        if (AppConfig3.getTextSize() >= 3.3f) {
            return 10;
        }
        if (AppConfig3.getTextSize() >= 2.0f) {
            return 9;
        }
        if (AppConfig3.getTextSize() >= 1.5f) {
            return 4;
        }
        return AppConfig3.getTextSize() >= 1.0f ? 4 : 4;
    }

    /**
     * Colour for the arrow and exit glyphs: a fixed colour when the secondary panel is on, the
     * text colour when not logged in and text is present, and another fixed colour otherwise.
     */
    private int getRightEditIconColor() {
        if (InputStatusChecker.isSecondaryPanelEnabled()) {
            return -10066330;
        }
        if (!ImeGlobal.isLoginState() && !ImeGlobal.isTextEmpty()) {
            return this.foregroundColor;
        }
        return -6052957;
    }

    /**
     * Space reserved above each edit row for the undo bitmap, or 0 when hasEditIcon() is false.
     * Row baselines, the cursor position and the text top in drawBar all include it.
     */
    private int getUndoBitmapHeight() {
        if (hasEditIcon()) {
            return this.undoBitmap.getHeight();
        }
        return 0;
    }

    // Builds the trace join points used around removeView and showAtLocation
    public static void mockStaticInit() {
        // The factory is tied to this class. The static parts only describe the two calls;
        // Factory.makeJP joins them with the runtime target and arguments at each call.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("InputBarView.java", InputBarView.class);
        removeViewJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 396);
        showPopupJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "showAtLocation", "com.baidu.input.ime.viewmanager.softpopwm.ISoftPopupWindow",
                        "android.view.View:int:int:int", "arg0:arg1:arg2:arg3", "", "void"), 2355);
    }

    /**
     * True only when no skin, mini-map, float or split-screen mode is active and VIVOUtils reports
     * support. Several layout paths then switch to fixed dp insets.
     */
    public static boolean isVivoMode() {
        if (!ImeGlobal.isInSkinMode() && !ImeGlobal.isMiniMapMode() && !SettingsManager2.getInstance().isFloatMode()
                && !SettingsManager.getInstance().isSplitScreenMode()) {
            return VIVOUtils.isSupported();
        }
        return false;
    }

    /**
     * Mirrors the visibility onto the parent container, so the root hides along with the bar. This
     * happens only on releases after Android R, and only while the legacy popup wrapper hosts this
     * view.
     */
    private void setPopRootViewVisibility(int visibility) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && this.popupHandle instanceof LegacyPopupWindow && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).setVisibility(visibility);
        }
    }

    /**
     * Chooses how many rows the edit text may use. It starts at 3 in portrait or 2 in landscape
     * and drops while the rows plus one spare row, the keyboard and the exit strip exceed the
     * display height, but never below 1. Example: lineHeight 60, keyboard 800, exit strip 57 and
     * display 1000. Three rows need 1097 and two need 1037, so 1 is chosen; atBottom is set
     * because 977 fits.
     */
    public final int updateLineCount() {
        int lines = AppConfig3.isPortrait ? 3 : 2;
        int keymapHeight = this.host.getKeyboardHeight();
        int exitHeight = getExitBGHotHeight();
        while (lines > 1 && (lines + 1) * this.lineHeight + keymapHeight + exitHeight > AppConfig3.displayHeight) {
            lines--;
        }
        // Recomputed for the chosen row count. It is false only when even one row with the exit
        // strip does not fit; the exit strip is then left out of the layout.
        this.atBottom = keymapHeight + (lines + 1) * this.lineHeight + exitHeight <= AppConfig3.displayHeight;
        return lines;
    }

    /**
     * Background with only its top-right corner rounded by 12 dp (the radii are x,y pairs starting
     * at top-left). Layer 1 is inset by the border size at the top and right, so a stroke on layer
     * 0 stays visible only along those two edges.
     */
    public final Drawable buildBackground() {
        int radius = DisplayUtils3.dpToPx(getContext(), 12.0f);
        float[] radius2 = {0.0f, 0.0f, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f};
        GradientDrawable background = new GradientDrawable();
        background.setShape(0);
        background.setCornerRadii(radius2);
        GradientDrawable background2 = new GradientDrawable();
        background2.setShape(0);
        background2.setCornerRadii(radius2);
        this.backgroundDrawables = new GradientDrawable[]{background, background2};
        LayerDrawable drawable = new LayerDrawable(this.backgroundDrawables);
        int borderSize = getBorderSize();
        drawable.setLayerInset(1, 0, borderSize, borderSize, 0);
        return drawable;
    }

    /**
     * Starts the arrow repeat timer in compact edit mode. It records the press time and schedules
     * run() in 600 ms; if the arrow is still held by then, run() starts stepping.
     */
    public final void startBlinking() {
        if (this.inputState.isCompact() && this.inputState.getType() == 2) {
            this.blinkStartTime = System.currentTimeMillis();
            postDelayed(this, 600L);
        }
    }

    /**
     * Keeps the current popup when popupFactory.dispatch accepts it. Otherwise it dismisses that
     * popup, detaches this view from its old parent, and builds a new popup that hosts this view.
     */
    public final void refreshPopup() {
        boolean isEnabled = this.popupEnabledConfig.isCandMode();
        if (!this.popupFactory.dispatch(this.popupHandle, isEnabled)) {
            if (this.popupHandle != null && this.popupHandle.isShowing()) {
                this.popupHandle.dismiss();
            }
            // A view can have only one parent, so it is removed from the old popup's container
            // before a new popup takes it.
            if (getParent() instanceof ViewGroup) {
                ViewGroup vgParent = (ViewGroup) getParent();
                JoinPoint args = org.aspectj.runtime.reflect.Factory.makeJP(removeViewJoinPoint, this, vgParent, this);
                StackTraceRecorder.getInstance().record(args);
                vgParent.removeView(this);
            }
            // With candidate mode enabled, the window is an AnchoredPopup. Otherwise it is a
            // legacy ImePopupWindow wrapped in LegacyPopupWindow. Both start non-touchable.
            if (isEnabled) {
                this.popupHandle = new AnchoredPopup(ModuleManager2.get(ImeHost.class).getLayoutSettings(), this);
                this.popupHandle.setTouchable(false);
                return;
            }
            ImePopupWindow popupWindow = new ImePopupWindow(this, 0, 0);
            popupWindow.setAnimationStyle(0);
            popupWindow.setTouchable(false);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.setClippingEnabled(false);
            popupWindow.applyWindowType(1000);
            popupWindow.applyLayoutFlag(true);
            this.popupHandle = new LegacyPopupWindow(popupWindow);
        }
    }

    @Override
    public final void draw(Canvas canvas2) {
        VivoNightModeHelper.applyCanvasNightMode(ImeGlobal.imeService, canvas2);
        this.inputState.setActive(false);
        String text = this.inputState.describe(true);
        if (text == null || text.length() == 0) {
            this.inputState.setType((byte) 0);
            setPopRootViewVisibility(View.GONE);
        } else if (this.inputState.isCompact() && this.editIconBitmap == null) {
            Logger5.log("bdimelog", "inputBarState.hasInputEditMode is true");
            this.inputState.setType((byte) 0);
        } else if (this.pendingRefresh) {
        } else {
            drawBar(canvas2, text);
            // Starts the blink loop after the first edit-mode frame when no arrow timer is
            // pending; run() then reschedules itself.
            if (this.inputState.getType() == 2 && this.inputState.isCompact() && this.blinkStartTime == 0L) {
                postDelayed(this, 600L);
            }
        }
    }

    /**
     * Marks a pending reposition and posts run(), which calls updatePopupPosition after the
     * current pass and then clears the flag.
     */
    public final void scheduleUpdate() {
        this.pendingRefresh = true;
        post(this);
    }

    /**
     * Height of the exit icon strip above the edit rows, chosen by text-scale thresholds but never
     * smaller than the exit bitmap. init must have loaded exitIconBitmap first.
     */
    public int getExitBGHotHeight() {
        int size;
        if (AppConfig3.getTextSize() >= 2.0f) {
            size = 57;
        } else if (AppConfig3.getTextSize() >= 1.5f) {
            size = 44;
        } else if (AppConfig3.getTextSize() >= 1.0f) {
            size = 29;
        } else {
            size = 22;
        }
        return Math.max(size, this.exitIconBitmap.getHeight());
    }

    /**
     * Width of the exit touch area at the right end of the strip, at least the bitmap width;
     * onTouchEvent tests presses against it.
     */
    public int getExitBGHotWidth() {
        int size;
        if (AppConfig3.getTextSize() >= 2.0f) {
            size = 122;
        } else if (AppConfig3.getTextSize() >= 1.5f) {
            size = 92;
        } else if (AppConfig3.getTextSize() >= 1.0f) {
            size = 62;
        } else {
            size = 46;
        }
        return Math.max(size, this.exitIconBitmap.getWidth());
    }

    /**
     * Bar height for the single-row layout: the font size plus twice cipherMode, plus the edit
     * icon offset in compact mode, raised to a minimum. Float mode uses a minimum of 100, or 70
     * when the scale is at most 3.0. Skin mode always adds the offset and has no minimum.
     * Otherwise the minimum follows getScale(1). Example: scale 1.5, font 40, cipherMode 2,
     * compact with offset 3 gives 47, which is raised to 54.
     */
    public int getInputBarH() {
        boolean floating = SettingsManager2.getInstance().isFloatMode();
        int minHeight = 100;
        if (floating) {
            if (!(getScale((byte) 0) > 3.0f)) {
                minHeight = 70;
            }
            int temH = this.baseTextSize + (AppConfig3.cipherMode << 1) + (this.inputState.isCompact() ? getEditBmpHeightOffset() : 0);
            return temH <= minHeight ? minHeight : temH;
        }
        if (ImeGlobal.isInSkinMode()) {
            return this.baseTextSize + (AppConfig3.cipherMode << 1) + getEditBmpHeightOffset();
        }
        float currentScale = getScale((byte) 1);
        if (currentScale >= 3.6f) {
            minHeight = 100;
        } else if (currentScale >= 3.3f) {
            minHeight = 81;
        } else if (currentScale >= 1.5f) {
            minHeight = 54;
        } else if (currentScale >= 1.0f) {
            minHeight = 50;
        } else {
            minHeight = 81;
        }
        int temH2 = this.baseTextSize + (AppConfig3.cipherMode << 1) + (this.inputState.isCompact() ? getEditBmpHeightOffset() : 0);
        return temH2 <= minHeight ? minHeight : temH2;
    }

    /**
     * Width available to a wrapped row: the popup width (keyboardPaddingBottom minus
     * candidateWidthLandscape) less the arrow buttons and twice cipherMode.
     */
    public int getTextLineWidth() {
        return ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape - getArrowWidth() - (AppConfig3.cipherMode << 1);
    }

    /**
     * Places the popup relative to the keymap view. The height is the laid-out bar height, or the
     * view's own height while the laid-out height is still 0 and the view is not gone. Without
     * setOffset, Y is screenWidthBase plus the status bar, minus the bar and keyboard heights.
     * With an offset, the bar sits directly above it: offset 1200 and height 100 give Y 1100.
     */
    public final void updatePopupPosition() {
        if (this.popupHandle != null && this.host != null) {
            View parent = this.host.getKeymapView();
            if (parent == null) {
                return;
            }
            int height;
            if (ImeGlobal.screenPaddingTop == 0 && View.GONE != getVisibility()) {
                height = getHeight();
            } else {
                height = ImeGlobal.screenPaddingTop;
            }
            int currentOffsetY;
            if (this.offsetY == 0) {
                currentOffsetY = ImeGlobal.screenWidthBase + ImeGlobal.statusBarHeight - height - this.host.getKeyboardHeight();
                // An active scene takes extra height above the keyboard, so the bar moves up by
                // that height.
                if (ImeGlobal.imeService.getSceneManager().isActive()) {
                    currentOffsetY -= ImeGlobal.imeService.getKeymapViewManager().getSceneHeight();
                }
                // While inputView is showing, Y is corrected by how far its window top differs
                // from screenWidthBase plus keyboardBaseHeight.
                if (ImeGlobal.imeService.inputView.isShowing()) {
                    currentOffsetY -= ImeGlobal.imeService.inputView.getWindowTop() - ImeGlobal.screenWidthBase - ImeGlobal.keyboardBaseHeight;
                }
            } else {
                currentOffsetY = this.offsetY - height;
                // In keyboard mode 2 with inputView showing, Y is measured from the inputView
                // window top instead of from the offset.
                if (ImeGlobal.imeService.inputView.isShowing() && ImeGlobal.imeService.keyboardState.getMode() == 2) {
                    currentOffsetY = ImeGlobal.screenWidthBase + ImeGlobal.statusBarHeight - height;
                    currentOffsetY -= ImeGlobal.imeService.inputView.getWindowTop();
                }
            }
            int currentOffsetX = ImeGlobal.candidateWidthLandscape;
            if (SettingsManager.getInstance().isSplitScreenMode()) {
                currentOffsetX += SettingsManager.getInstance().getLeftOffset();
            }
            // Skin mode leaves room for the edit view above the keyboard.
            if (ImeGlobal.isInSkinMode()) {
                currentOffsetY -= KeyboardContainer.getInstance(AppConfig3.getApplication()).getEditViewHeight();
            }
            // The popup is shown only once the keymap view is attached (it has a window token) and
            // shown. Until then only the posted update below runs.
            if (!this.popupHandle.isShowing() && this.host != null && parent.getWindowToken() != null && parent.isShown()) {
                CloudPopup popupHandle = this.popupHandle;
                JoinPoint args = org.aspectj.runtime.reflect.Factory.makeJP(showPopupJoinPoint, this, popupHandle, new Object[]{parent, Conversions.intObject(0), Conversions.intObject(currentOffsetX), Conversions.intObject(currentOffsetY)});
                TraceManager2.getInstance().record(args);
                popupHandle.showAtLocation(parent, 0, currentOffsetX, currentOffsetY);
            }
            // The update is posted so the size and position apply after the show has been
            // processed; the final copies keep this call's values.
            final int x = currentOffsetX;
            final int y = currentOffsetY;
            final int h = height;
            post(() -> this.popupHandle.update(x, y, this.maxPopupWidth, h));
        }
    }

    @Override
    public void init() {
        this.paint.resetAlpha();
        this.paint.setTypeface(PunctuationTypeface.getInstance().getTypeface());
        this.textOffsetX = (int) (AppConfig3.getTextSize() * 22.0f);
        this.keymapCtx = ImeGlobal.keymapHolder;
        if (this.keymapCtx == null) {
            Logger5.log("bdimelog", "param is null");
            return;
        }
        this.inputState.setActive(true);
        // Colours come from the current panel when the input mode is above 1 and the panel carries
        // flag 256; otherwise they come from the facade styles.
        boolean hasKeyMap = DeviceLevel.getCurrentInputMode() > 1 && DeviceLevel.getCurrentPanel().hasFlag(256);
        FacadeDrawer facadeState = StyleIndex.styleOf(this.keymapCtx.secondaryPacket);
        if (facadeState != null) {
            this.baseTextSize = facadeState.fontSize;
            this.textSize = this.baseTextSize;
            // Initial row height; it is raised later in this method when the undo bitmap is
            // present.
            this.lineHeight = this.textSize + (AppConfig3.cipherMode << 1);
            if (hasKeyMap) {
                this.foregroundColor = DeviceLevel.getCurrentPanel().inputTextColor;
                this.backgroundColor = DeviceLevel.getCurrentPanel().inputBackColor;
                this.borderColor = DeviceLevel.getCurrentPanel().borderColor;
                this.arrowTintColor = DeviceLevel.getCurrentPanel().accentColor;
                // With candidateEnabled, all four panel colours pass through
                // GraphicsLibrary.changeToNightMode.
                if (ImeSettingsLoader.candidateEnabled) {
                    this.foregroundColor = GraphicsLibrary.changeToNightMode(this.foregroundColor);
                    this.backgroundColor = GraphicsLibrary.changeToNightMode(this.backgroundColor);
                    this.borderColor = GraphicsLibrary.changeToNightMode(this.borderColor);
                    this.arrowTintColor = GraphicsLibrary.changeToNightMode(this.arrowTintColor);
                }
            } else {
                this.foregroundColor = facadeState.color;
                int color = -14581287;
                // The styles of the keymap's candidate section (its candidate region's loader).
                if (CandidateHolderProvider.getInstance() != null && CandidateHolderProvider.getInstance().getCurrentSkin() != null
                        && CandidateHolderProvider.getInstance().getCurrentSkin().stateHandler != null) {
                    CandLoaderConfig styles = CandidateHolderProvider.getInstance().getCurrentSkin().stateHandler.getConfig();
                    StyleIndex styleIndex = styles.highlightStyle;
                    // Prefers the highlight style and falls back to the candidate style. The fixed
                    // default colour stays when neither yields style data.
                    FacadeDrawer styleData = StyleIndex.styleOf(styleIndex == null ? styles.candidateStyle : styleIndex);
                    if (styleData != null) {
                        color = styleData.color;
                    }
                }
                this.arrowTintColor = color;
                if (ImeSettingsLoader.candidateEnabled) {
                    this.arrowTintColor = GraphicsLibrary.changeToNightMode(this.arrowTintColor);
                }
            }
            this.paint.setTextSize(this.textSize);
            // Measured after the text size is set, so the ellipsis width matches this font.
            this.ellipsisWidth = (byte) (this.paint.measureText("..") + 1.0f);
        } else {
            // Without style data the foreground is 0, and drawBar then skips all text.
            this.foregroundColor = 0;
        }
        if (hasKeyMap) {
            this.styleSpan = null;
        } else {
            this.styleSpan = StyleIndex.styleOf(this.keymapCtx.primaryPacket);
            if (this.styleSpan != null) {
                this.backgroundColor = this.styleSpan.color;
                this.borderColor = this.styleSpan.borderColor;
            } else {
                this.backgroundColor = 0;
                this.borderColor = 0;
            }
        }
        // In float colour mode the text colour is the default candidate colour, converted for
        // night mode when candidateEnabled and replaced by the theme colour when a custom
        // background is set. Otherwise it is derived from the background colour.
        if (SettingsManager2.getInstance().isFloatColorEnabled()) {
            this.textColor = ColorResolver2.getDefaultCandidateColor();
            int iColor = this.textColor;
            if (ImeSettingsLoader.candidateEnabled) {
                iColor = GraphicsLibrary.changeToNightMode(this.textColor);
            }
            this.textColor = iColor;
            if (ThemeHolder.hasCustomBackground()) {
                this.textColor = ThemeHolder.getTheme().textColor;
            }
        } else {
            this.textColor = ColorMatrixCache.getInstance(getContext()).quantizeColor(this.backgroundColor, 1);
        }
        this.cursorColor = -1;
        this.highlightColor = 0;
        // Colour of the spell wave under spans, mixed from the background and foreground colours.
        this.selectionColor = this.candidateCursor.mixColors(this.backgroundColor, this.foregroundColor);
        // The edit icon takes the foreground colour when the current packet is the secondary one
        // or when panel colours apply, and its own style colour otherwise. It is 0, and hidden,
        // when there is no style or the style colour is 0.
        FacadeDrawer styleData2 = StyleIndex.styleOf(this.keymapCtx.currentPacket);
        if (styleData2 == null) {
            this.editIconColor = 0;
        } else if (this.keymapCtx.currentPacket == this.keymapCtx.secondaryPacket) {
            this.editIconColor = this.foregroundColor;
        } else {
            int color2 = styleData2.color;
            if (color2 == 0) {
                this.editIconColor = 0;
            } else if (hasKeyMap) {
                this.editIconColor = this.foregroundColor;
            } else {
                this.editIconColor = color2;
            }
        }
        if (facadeState != null) {
            // Bitmaps are reloaded only when the undo bitmap from DeviceLevel is a different
            // object, which means the skin set changed.
            if (this.undoBitmap == null || this.undoBitmap != DeviceLevel.getBitmap((byte) 23)) {
                this.undoBitmap = DeviceLevel.getBitmap((byte) 23);
                this.exitIconBitmap = DeviceLevel.getBitmap((byte) 22);
                this.editIconPressedBitmap = DeviceLevel.getBitmap((byte) 21);
                this.exitIconPressedBitmap = DeviceLevel.getBitmap((byte) 20);
                this.editIconBitmap = DeviceLevel.getBitmap((byte) 19);
                this.cursorBitmap = DeviceLevel.getBitmap((byte) 28);
                Bitmap rollbackBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.inputbar_rollback_back);
                this.rollbackNinePatch = new NinePatch(rollbackBitmap, rollbackBitmap.getNinePatchChunk(), null);
                this.arrowRightBitmap = DeviceLevel.getBitmap((byte) 5);
                this.arrowLeftBitmap = DeviceLevel.getBitmap((byte) 6);
                this.arrowRightNinePatch = NinePatchUtils.buildNinePatchFromChunk(BitmapFactory.decodeResource(getResources(), R.drawable.inputbar_arrow_left), !InputStatusChecker.isPanelEnabled() || ImeSettingsLoader.candidateEnabled);
                this.arrowLeftNinePatch = NinePatchUtils.buildNinePatchFromChunk(BitmapFactory.decodeResource(getResources(), R.drawable.inputbar_arrow_right), !InputStatusChecker.isPanelEnabled() || ImeSettingsLoader.candidateEnabled);
                // With a border colour, the exit icon is redrawn into a new bitmap in the
                // background colour, with the overlay bitmap on top in the border colour.
                if (this.borderColor != 0) {
                    this.exitIconBitmap = tintBitmap(this.exitIconBitmap, DeviceLevel.getBitmap((byte) 37), this.backgroundColor, this.borderColor, this.paint);
                }
            }
            // Example: font 40, undo bitmap 20 pixels high and cipherMode 2 give (int)(40 × 1.3) +
            // 20 + 6 = 78.
            if (this.undoBitmap != null && hasEditIcon()) {
                this.lineHeight = (int) (this.baseTextSize * 1.3f) + getUndoBitmapHeight() + AppConfig3.cipherMode * 3;
            }
        }
        // Cleared so the next updateText computes the height and width anew.
        ImeGlobal.screenPaddingTop = 0;
        ImeGlobal.screenPaddingBottom = 0;
    }

    @Override
    public boolean isShowing() {
        return this.popupHandle != null && this.popupHandle.isShowing();
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof IntEvent3 && getVisibility() == View.VISIBLE) {
            updatePopupPosition();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Every touch first closes the host's open panel.
        this.host.closePanel();
        boolean consumed = super.onTouchEvent(event);
        if (!this.inputState.isCompact()) {
            return consumed;
        }
        String text = this.inputState.describe(true);
        // With no text, the touch is not consumed.
        if (text == null || text.length() == 0) {
            return false;
        }
        int offset1;
        if (ImeGlobal.isSkinChangeAllowed()) {
            offset1 = getInputBarOffset();
        } else if (isVivoMode()) {
            offset1 = insetLeftLarge;
        } else {
            offset1 = 0;
        }
        int x2 = (int) event.getX() - offset1;
        int y2 = (int) event.getY();
        int actionCode = event.getAction();
        // Captured before the up branch resets blinkStartTime; -1 means the repeat timer has
        // already stepped the cursor.
        boolean firstClick = this.blinkStartTime == -1L;
        if (actionCode == MotionEvent.ACTION_DOWN) {
            this.touchDownX = -1;
            this.touchDownY = -1;
            boolean isLongPress;
            // Arrow, rollback and exit areas exist only in edit mode (type 2). A later match
            // overrides an earlier one, and any match means the press is not on the text.
            if (this.inputState.getType() == 2) {
                int x26 = x2 + offset1;
                if (this.prevHotRect != null && this.prevHotRect.contains(x26, y2)) {
                    this.pressedAction = (byte) 3;
                    invalidate();
                    startBlinking();
                    isLongPress = false;
                } else {
                    isLongPress = true;
                }
                if (this.nextHotRect != null && this.nextHotRect.contains(x26, y2)) {
                    this.pressedAction = (byte) 4;
                    invalidate();
                    startBlinking();
                    isLongPress = false;
                }
                if (this.editIconRect != null && this.editIconRect.contains(x26, y2)) {
                    this.pressedAction = (byte) 5;
                    invalidate();
                    isLongPress = false;
                }
                // Exit area: the rightmost getExitBGHotWidth pixels of the bar, from the top down
                // to getExitBGHotHeight, tested only when atBottom.
                if (this.atBottom && x26 >= ImeGlobal.screenPaddingBottom - getExitBGHotWidth() && x26 <= ImeGlobal.screenPaddingBottom && y2 >= 0
                        && y2 <= getExitBGHotHeight()) {
                    this.pressedAction = (byte) 2;
                    invalidate();
                    isLongPress = false;
                }
            } else {
                isLongPress = true;
            }
            if (isLongPress) {
                // On a single row, a press right of the text is ignored. In compact mode the text
                // width is extended by three edit-icon widths, and in edit mode the limit is the
                // row width instead.
                if (this.singleLine) {
                    int offSetY = (int) this.paint.measureText(text);
                    int limit = this.editIconBitmap != null && this.inputState.isCompact() ? offSetY + this.editIconBitmap.getWidth() * 3 : offSetY;
                    if (x2 >= (this.inputState.getType() == 2 ? getTextLineWidth() - AppConfig3.cipherMode : limit)) {
                        this.pressedAction = (byte) 0;
                        isLongPress = false;
                    }
                } else if (this.inputState.getType() == 2) {
                    // 1-based row under the finger, counted below the exit strip. Example:
                    // lineHeight 60, exit strip 57, y 130 gives ceil(73 / 60) = 2. Presses on rows
                    // that do not exist, or past the row width, are ignored.
                    int line = (int) Math.ceil((double) (y2 - (this.atBottom ? getExitBGHotHeight() : 0)) / this.lineHeight);
                    if (line <= 0) {
                        line = 1;
                    }
                    if (this.lines == null || this.lines.size() < line) {
                        this.pressedAction = (byte) 0;
                        isLongPress = false;
                    }
                    if (x2 >= getTextLineWidth() - AppConfig3.cipherMode) {
                        this.pressedAction = (byte) 0;
                        isLongPress = false;
                    }
                }
            }
            // A press on the text enters edit mode (type 2) if it is not already active. The input
            // session's other panels are hidden, the text is laid out again, and the popup is
            // repositioned on the next run().
            if (isLongPress) {
                this.pressedAction = (byte) 1;
                if (this.inputState.getType() != 2) {
                    this.inputState.setType((byte) 2);
                    if (this.host.getProvider().isCompact()) {
                        PopupControl inputSession = this.host.getInputSession();
                        if (inputSession != null) {
                            inputSession.hideAll();
                            inputSession.resetMain();
                        }
                    }
                    updateText(false);
                    scheduleUpdate();
                    invalidate();
                    ServiceRegistry.get(TraceStats.class).sendByte((byte) 18, (byte) 9, (byte) 2);
                    this.candidateCursor.endEdit();
                }
            }
        } else if (actionCode == MotionEvent.ACTION_UP) {
            // The action is cleared before acting on it, so redraws triggered below show no
            // pressed state.
            byte lastPressAction = this.pressedAction;
            this.pressedAction = (byte) 0;
            this.blinkStartTime = 0L;
            switch (lastPressAction) {
                // Moves the cursor to the release point and commits it; a statistic is sent only
                // when the index changed.
                case 1:
                    int cursor0 = this.inputState.getCursorIndex();
                    moveCursorTo(x2, y2);
                    int cursor1 = this.candidateCursor.commitCursor();
                    if (cursor0 != cursor1) {
                        ServiceRegistry.get(TraceStats.class).sendInt((byte) 18, (byte) 14, cursor1);
                    }
                    break;
                // Exit: leaves edit mode, to type 1 while getSize() or getHeight() is positive and
                // to type 0 otherwise. It then commits the text and stops the blink loop.
                case 2:
                    if (this.inputState.getSize() <= 0 && this.inputState.getHeight() <= 0) {
                        this.inputState.setType((byte) 0);
                    } else {
                        this.inputState.setType((byte) 1);
                    }
                    updateText(false);
                    this.candidateCursor.insertText(text, text.length());
                    removeCallbacks(this);
                    scheduleUpdate();
                    ServiceRegistry.get(TraceStats.class).sendByte((byte) 18, (byte) 9, (byte) 4);
                    break;
                // An arrow release steps once, unless the repeat timer has already stepped
                // (firstClick), so a long hold does not end with an extra step.
                case 3:
                    if (!firstClick) {
                        stepCursorForward();
                    }
                    invalidate();
                    break;
                case 4:
                    if (!firstClick) {
                        stepCursorBack();
                    }
                    invalidate();
                    break;
                // Rollback: clears the edit state, selects the first candidate and restarts the
                // cursor edit before laying the text out again.
                case 5:
                    this.inputState.clearEdit();
                    ServiceRegistry.get(TraceStats.class).sendByte((byte) 18, (byte) 9, (byte) 1);
                    this.host.getCandidateSource().select(0);
                    this.candidateCursor.beginEdit();
                    this.candidateCursor.endEdit();
                    updateText(false);
                    scheduleUpdate();
                    invalidate();
                    break;
                default:
                    break;
            }
        } else if (actionCode == MotionEvent.ACTION_MOVE) {
            // Drags move the cursor only when the press started on the text. The first move sets
            // the anchor, and later moves within touchSlopX and touchSlopY of it are ignored. A
            // larger move resets the anchor and moves the cursor.
            if (1 == this.pressedAction) {
                if (this.touchDownX == -1 || this.touchDownY == -1) {
                    this.touchDownX = x2;
                    this.touchDownY = y2;
                    return true;
                }
                if (Math.abs(x2 - this.touchDownX) < touchSlopX && Math.abs(y2 - this.touchDownY) < touchSlopY) {
                    return true;
                }
                this.touchDownX = x2;
                this.touchDownY = y2;
                moveCursorTo(x2, y2);
            }
        } else {
            // Other actions return the default result; the handled ones consume the event.
            return consumed;
        }
        return true;
    }

    @Override
    public final void run() {
        boolean canScroll = false;
        if (this.pendingRefresh) {
            updatePopupPosition();
            this.pendingRefresh = false;
            return;
        }
        // Drops any other queued run so only one timer stays pending.
        removeCallbacks(this);
        if (this.inputState.getType() == 2 && this.inputState.isCompact()) {
            this.blinkVisible = !this.blinkVisible;
            // blinkStartTime -1 means repeating is already under way, and a positive press time
            // more than 600 ms old starts it.
            if (this.blinkStartTime == -1L || (this.blinkStartTime > 0L && System.currentTimeMillis() - this.blinkStartTime > 600L)) {
                this.blinkStartTime = -1L;
                if (this.pressedAction == 3) {
                    canScroll = stepCursorForward();
                } else if (this.pressedAction == 4) {
                    canScroll = stepCursorBack();
                }
            }
            int interval = 600;
            // After a successful step no redraw is requested here; otherwise only the cursor area
            // is invalidated when it is known.
            if (canScroll) {
                interval = 200;
            } else {
                if (this.cursorRect != null) {
                    invalidate(this.cursorRect);
                } else {
                    invalidate();
                }
            }
            postDelayed(this, interval);
        }
    }

    @Override
    public void setOffset(int offset) {
        this.offsetY = offset;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        setPopRootViewVisibility(visibility);
    }

    @Override
    public final void stop() {
        setVisibility(View.GONE);
        ImeGlobal.imeService.mockSendInputEditor();
        if (this.inputState.isCompact() && this.popupHandle != null && this.popupHandle.isShowing()) {
            if (this.popupHandle.isTouchable()) {
                this.popupHandle.setTouchable(false);
                this.popupHandle.update();
            }
            if (this.inputState.getType() == 2) {
                ServiceRegistry.get(TraceStats.class).sendByte((byte) 18, (byte) 9, (byte) 4);
            }
            this.inputState.setType((byte) 0);
        }
        EventBus3.getDefault().post(new ByteValue((byte) 1));
    }

    @Override
    public final void reset() {
        invalidate();
    }

    @Override
    public boolean leaveEditState() {
        if (this.inputState.getType() != 2 || !this.inputState.isCompact()) {
            return false;
        }
        this.inputState.setType((byte) 0);
        String describe = this.inputState.describe(true);
        this.candidateCursor.insertText(describe, describe.length());
        return true;
    }

    @Override
    public final void pause() {
        if (this.popupHandle != null && this.popupHandle.isShowing()) {
            dismissTask.setPopup(this.popupHandle);
            post(dismissTask);
            if (this.inputState.isCompact() && this.inputState.getType() != 0) {
                this.inputState.setType((byte) 0);
            }
            EventBus3.getDefault().post(new ByteValue((byte) 1));
        }
    }

    @Override
    public void release() {
        pause();
        EventBus3.getDefault().unsubscribe(this, IntEvent3.class);
    }

    @Override
    public final boolean stepCursorForward() {
        return this.candidateCursor.stepCursorForward(this);
    }

    @Override
    public final boolean stepCursorBack() {
        return this.candidateCursor.stepCursorBack(this);
    }

    @Override
    public void show(boolean show) {
        refreshPopup();
        if (this.keymapCtx == null) {
            init();
        }
        if (this.popupHandle != null && this.popupHandle == dismissTask.getPopup()) {
            removeCallbacks(dismissTask);
        }
        setVisibility(View.VISIBLE);
        updateText(show);
        // updateText left the height at 0, so nothing is placed.
        if (ImeGlobal.screenPaddingTop == 0) {
            setVisibility(View.INVISIBLE);
            EventBus3.getDefault().post(new ByteValue((byte) 1));
            if (show) {
                invalidate();
            }
            return;
        }
        if (this.popupHandle != null && this.host != null) {
            if (this.inputState.isCompact() && !this.popupHandle.isTouchable()) {
                this.popupHandle.setTouchable(true);
            }
            if (show || ImeGlobal.imeService.inputModeController.getMode() == 3) {
                this.popupHandle.setTouchable(false);
            }
            updatePopupPosition();
        }
        invalidate();
        EventBus3.getDefault().post(new ByteValue(show ? (byte) 1 : (byte) 0));
    }

    /**
     * Lays out the text and publishes the bar size in ImeGlobal.screenPaddingTop (height) and
     * screenPaddingBottom (width). Empty text without forceUpdate gives 0 by 0 and no rows. In
     * compact edit mode the text is wrapped into rows, shrinking the font until it fits; otherwise
     * the size comes from one row of text. The candidate view is closed whenever the height
     * changed.
     */
    public final void updateText(boolean forceUpdate) {
        int previousTextBoxHeight = ImeGlobal.screenPaddingTop;
        SettingsProvider3 settingsProvider3 = this.inputState;
        String describe = settingsProvider3.describe(true);
        if (!forceUpdate && (describe == null || describe.length() == 0)) {
            ImeGlobal.screenPaddingTop = 0;
            ImeGlobal.screenPaddingBottom = 0;
            if (this.lines != null) {
                this.lines.clear();
            }
        } else {
            if (shouldShowEdit()) {
                // Edit mode uses a font 1.3 times larger, for example 52 for a base of 40.
                this.textSize = this.inputState.getType() == 2 && this.inputState.isCompact() ? (int) (this.baseTextSize * 1.3f) : this.baseTextSize;
            } else {
                this.textSize = this.baseTextSize;
            }
            this.paint.setTextSize(this.textSize);
            if (this.inputState.isCompact() && this.inputState.getType() == 2) {
                // The row count and the row width fix the area the wrapped text has to fit;
                // updateLineCount also sets atBottom.
                int rowAvailable = updateLineCount();
                int oneLineMaxWidth = getTextLineWidth();
                if (this.lines == null) {
                    this.lines = new ArrayList<>();
                }
                boolean needReset = false;
                // Each pass after the first lowers the font by a tenth of the base size, at least
                // 1, and wraps again: a base of 40 gives 52, 48, 44 and so on. A pass ends with
                // continue, leaving the loop, when the rows fit. Any other way out of the labelled
                // block sets needReset and tries again.
                do {
                    if (needReset) {
                        // shrink the text until it fits into the available rows
                        int step = Math.max(1, (int) (this.baseTextSize * 0.1f));
                        this.textSize -= step;
                        // If the font reaches 0 without fitting, edit mode is abandoned. The bar
                        // falls back to one row of lineHeight at full width, the font is restored
                        // and the text is handed to insertText.
                        if (this.textSize <= 0) {
                            this.inputState.setType((byte) 0);
                            ImeGlobal.screenPaddingTop = this.lineHeight;
                            this.maxPopupWidth = ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape;
                            ImeGlobal.screenPaddingBottom = this.maxPopupWidth;
                            this.textSize = this.baseTextSize;
                            this.paint.setTextSize(this.textSize);
                            this.candidateCursor.insertText(describe, describe.length());
                            if (previousTextBoxHeight != this.lineHeight) {
                                this.host.closeCandidateView();
                            }
                            return;
                        }
                        this.paint.setTextSize(this.textSize);
                        needReset = false;
                    }
                    split:
                    {
                        // Quick test first: text wider than all rows together cannot fit at this
                        // size.
                        if ((int) this.paint.measureText(describe) <= oneLineMaxWidth * rowAvailable) {
                            this.lines.clear();
                            ImeGlobal.screenPaddingTop = 0;
                            StringBuffer editText = new StringBuffer(describe);
                            int leadPos = this.inputState.getPinyinStart();
                            int pinyinLength = this.inputState.getPinyinLength();
                            // Each pass of this loop fills one row from the front of the remaining
                            // text until the next character would pass the row width; the
                            // remainder stays in editText.
                            while ((int) this.paint.measureText(editText.toString()) + (AppConfig3.cipherMode << 1) > oneLineMaxWidth) {
                                StringBuffer result = new StringBuffer();
                                int width = AppConfig3.cipherMode << 1;
                                while (editText.length() > 0) {
                                    // leadPos counts down as characters move, so it reaches 0
                                    // exactly when the pinyin run of getPinyinLength() characters
                                    // is at the front. The run then moves as one piece, and a run
                                    // wider than a row sends the loop to a smaller font instead.
                                    if (leadPos == 0) {
                                        // the pinyin being edited stays on one line
                                        String trailPinyin = editText.substring(leadPos, pinyinLength);
                                        int pinyinWidth = (int) this.paint.measureText(trailPinyin);
                                        if (pinyinWidth + (AppConfig3.cipherMode << 1) > oneLineMaxWidth) {
                                            break split;
                                        }
                                        width += pinyinWidth;
                                        if (width > oneLineMaxWidth) {
                                            break;
                                        }
                                        result.append(trailPinyin);
                                        editText.delete(leadPos, pinyinLength);
                                    }
                                    // Plain characters move one by one while the row width allows;
                                    // the width starts at twice cipherMode as padding.
                                    char first = editText.charAt(0);
                                    width += (int) this.paint.measureText(String.valueOf(first));
                                    if (width > oneLineMaxWidth) {
                                        break;
                                    }
                                    result.append(first);
                                    editText.deleteCharAt(0);
                                    leadPos--;
                                }
                                this.lines.add(result.toString());
                                ImeGlobal.screenPaddingTop += this.lineHeight;
                            }
                            // The text left after wrapping becomes the last row and adds one more
                            // row height.
                            if (editText.length() >= 0) {
                                this.lines.add(editText.toString());
                                ImeGlobal.screenPaddingTop += this.lineHeight;
                            }
                            // When the rows fit, continue jumps to the loop test with needReset
                            // still false, which ends the loop.
                            if (this.lines.size() <= rowAvailable) {
                                continue;
                            }
                        }
                    }
                    needReset = true;
                } while (needReset);
                // The exit strip adds its height when it fits.
                if (this.atBottom) {
                    ImeGlobal.screenPaddingTop += getExitBGHotHeight();
                }
                this.maxPopupWidth = ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape;
                ImeGlobal.screenPaddingBottom = this.maxPopupWidth;
            } else {
                // Single-row layout: the height comes from getInputBarH and the width from the
                // text plus offsets and the edit icon. The width is capped at the popup width,
                // which is scaled by getMaxWidthRate when compact and ready. Example: 1000 minus
                // 100 gives 900, so the cap is 378 at rate 0.42.
                ImeGlobal.screenPaddingTop = getInputBarH();
                ImeGlobal.screenPaddingBottom = (int) this.paint.measureText(describe) + (AppConfig3.cipherMode << 1);
                if (ImeGlobal.isSkinChangeAllowed()) {
                    ImeGlobal.screenPaddingBottom += getInputBarOffset();
                }
                if (this.inputState.isCompact()) {
                    Bitmap bitmap = this.editIconBitmap;
                    if (bitmap != null) {
                        ImeGlobal.screenPaddingBottom += bitmap.getWidth() + AppConfig3.cipherMode;
                    }
                }
                boolean hasMultiLine = this.inputState.isCompact() && this.inputState.isReady();
                this.maxPopupWidth = (int) (hasMultiLine ? (ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape) * getMaxWidthRate()
                        : ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape);
                if (ImeGlobal.screenPaddingBottom > this.maxPopupWidth) {
                    ImeGlobal.screenPaddingBottom = this.maxPopupWidth;
                }
            }
        }
        // A height change alters the area above the keyboard, so the candidate view is closed.
        if (previousTextBoxHeight != ImeGlobal.screenPaddingTop && this.host != null) {
            this.host.closeCandidateView();
        }
    }

    /**
     * Scale used by the layout tables. In split-screen mode, keepRate 0 gives the split scale
     * factor times the base size and any other value gives the base size. Otherwise it is the
     * configured text size.
     */
    public final float getScale(byte keepRate) {
        if (SettingsManager.getInstance().isSplitScreenMode()) {
            if (keepRate == 0) {
                return SettingsManager.getInstance().getScaleFactor() * AppConfig3.baseSize;
            }
            return AppConfig3.baseSize;
        }
        return AppConfig3.getTextSize();
    }

    /**
     * Draws the background, icons and border, then narrows textBounds to the text area and hands
     * off to drawText or drawMultiLine. It also sets singleLine by comparing the text width plus
     * its left offset, and the edit icon, with the available width.
     */
    public void drawBar(Canvas canvas, String text) {
        this.textBounds.set(0, 0, ImeGlobal.screenPaddingBottom, ImeGlobal.screenPaddingTop);
        this.paint.setTypeface(PunctuationTypeface.getInstance().getTypeface());
        int width = (int) (this.paint.measureText(text) + (AppConfig3.cipherMode << 1));
        int right;
        // Left offset by mode: the input bar offset when skin change is allowed, six times the
        // scale outside vivo mode, and the large dp inset in vivo mode.
        if (ImeGlobal.isSkinChangeAllowed()) {
            right = width + getInputBarOffset();
        } else if (!isVivoMode()) {
            right = (int) (width + getScale((byte) 0) * 6.0f);
        } else {
            right = width + insetLeftLarge;
        }
        int exitHeight = this.atBottom ? getExitBGHotHeight() : 0;
        boolean hasEdit = this.inputState.isCompact() && this.inputState.getType() == 2;
        if (!hasEdit) {
            this.textBounds.top = 0;
            if (this.inputState.isCompact() && this.editIconColor != 0) {
                right += this.editIconBitmap.getWidth() + AppConfig3.cipherMode;
            }
            float maxWidth = this.inputState.isCompact() && this.inputState.isReady() ? (ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape) * getMaxWidthRate() : ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape;
            // Too wide: the text is drawn wrapped, right is capped, and textBounds.right keeps the
            // published width.
            if (right > maxWidth) {
                this.singleLine = false;
                right = (int) maxWidth;
            } else {
                this.textBounds.right = right;
                this.singleLine = true;
            }
        } else {
            // Edit mode caps the text at the row width and keeps the exit strip above
            // textBounds.top.
            int borderOffset = getTextLineWidth();
            if (right > borderOffset) {
                this.singleLine = false;
                right = borderOffset;
            } else {
                this.singleLine = true;
            }
            this.textBounds.top = exitHeight;
        }
        // right2 and bottom mark where the border lines end; the icon code below can move them.
        int right2 = this.textBounds.right - 1;
        int bottom = this.textBounds.top;
        // A zero background draws the facade style instead, if one exists.
        if (this.backgroundColor == 0) {
            if (this.styleSpan != null) {
                this.styleSpan.draw(canvas, this.paint, this.textBounds, FacadeState.NORMAL, (byte) 0);
            }
        } else {
            // In login state the background is at least 70 pixels wide.
            if (ImeGlobal.isLoginState() && this.textBounds.right < 70) {
                this.textBounds.right = 70;
            }
            if (!hasEdit) {
                if (this.backgroundDrawable == null) {
                    this.backgroundDrawable = buildBackground();
                }
                this.backgroundDrawable.setBounds(this.textBounds);
                this.backgroundDrawables[1].setColor(this.backgroundColor);
                this.backgroundDrawables[0].setColor(this.backgroundColor);
                if (this.borderColor != 0) {
                    this.backgroundDrawables[0].setStroke(getBorderSize(), this.borderColor);
                }
                this.backgroundDrawable.draw(canvas);
            } else {
                this.paint.setColor(this.backgroundColor);
                this.paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(this.textBounds, this.paint);
            }
        }
        if (this.inputState.isCompact()) {
            if (this.inputState.getType() != 2) {
                if (this.editIconColor != 0) {
                    // The pressed bitmap is drawn first in the background colour as a backdrop,
                    // then the icon in editIconColor at half alpha while the text is pressed.
                    int top = (int) (this.textBounds.top + getScale((byte) 1) * 4.0f);
                    int x = (int) (this.textBounds.right - this.editIconBitmap.getWidth() - getEditIconLeftOffset());
                    this.paint.setColor(this.backgroundColor);
                    canvas.drawBitmap(this.editIconPressedBitmap, x, top, this.paint);
                    this.paint.setColor(this.editIconColor);
                    int alpha = this.paint.getAlpha();
                    if (this.pressedAction == 1) {
                        this.paint.setAlpha(127);
                    }
                    canvas.drawBitmap(this.editIconBitmap, x, top, this.paint);
                    if (this.pressedAction == 1) {
                        this.paint.setAlpha(alpha);
                    }
                    right2 = this.textBounds.right - getPaintRectIntersectWithEditBmp();
                    bottom = top + this.editIconPressedBitmap.getHeight();
                }
            } else {
                // The exit icon sits at the right end of the strip. Its glyph is shifted right by
                // getExitBmpWidthOffset, or placed 0.6 of the icon width from the edge when it
                // would overflow, and drawn at half alpha while pressed.
                if (this.atBottom) {
                    this.paint.setColor(this.backgroundColor);
                    right2 = ImeGlobal.screenPaddingBottom - this.exitIconBitmap.getWidth();
                    canvas.drawBitmap(this.exitIconBitmap, right2, exitHeight - this.exitIconBitmap.getHeight(), this.paint);
                    this.paint.setColor(getRightEditIconColor());
                    int alpha2 = this.paint.getAlpha();
                    if (this.pressedAction == 2) {
                        this.paint.setAlpha(127);
                    }
                    int x3 = ImeGlobal.screenPaddingBottom - this.exitIconBitmap.getWidth() + getExitBmpWidthOffset();
                    int x3End = this.exitIconPressedBitmap.getWidth() + x3;
                    int screenRight = ImeGlobal.screenPaddingBottom;
                    int drawX = x3End > screenRight ? (int) (screenRight - this.exitIconBitmap.getWidth() * 0.6f) : x3;
                    canvas.drawBitmap(this.exitIconPressedBitmap, drawX, exitHeight - ((this.exitIconBitmap.getHeight() + this.exitIconPressedBitmap.getHeight()) >> 1), this.paint);
                    if (this.pressedAction == 2) {
                        this.paint.setAlpha(alpha2);
                    }
                }
                drawArrows(canvas, text);
            }
        }
        // Border lines are drawn only in edit mode.
        if (this.borderColor != 0 && hasEdit) {
            drawBorder(canvas, right2, bottom);
        }
        // A foreground of 0 means no text style; nothing more is drawn.
        if (this.foregroundColor == 0) {
            return;
        }
        // Text area: in edit mode it starts below the exit strip and the undo space. With the
        // non-edit icon it ends before the icon, and further left when the text is wrapped and
        // getHeight() is positive.
        if (hasEdit) {
            this.textBounds.top = getUndoBitmapHeight() + exitHeight;
            this.textBounds.right = right - AppConfig3.cipherMode;
        } else if (this.inputState.isCompact() && this.editIconColor != 0) {
            this.textBounds.right -= (int) (getEditIconLeftOffset() + this.editIconBitmap.getWidth());
            if (!this.singleLine && this.inputState.getHeight() > 0) {
                if (ImeGlobal.isSkinChangeAllowed()) {
                    Rect rect = this.textBounds;
                    rect.right = (int) (rect.right - (getEditIconLeftOffset() * 2.2f));
                } else {
                    Rect rect2 = this.textBounds;
                    rect2.right = (int) (rect2.right - getEditIconLeftOffset());
                }
            }
        } else {
            this.textBounds.right -= AppConfig3.cipherMode;
        }
        if (ImeGlobal.isSkinChangeAllowed()) {
            this.textBounds.left += getInputBarOffset();
        } else {
            this.textBounds.left += AppConfig3.cipherMode;
        }
        this.paint.setAntiAlias(true);
        this.paint.setColor(this.foregroundColor);
        this.paint.setTextAlign(Paint.Align.LEFT);
        // fadeOffset and editIconRect are recomputed by the text drawers below, so old values must
        // not carry over.
        this.fadeOffset = 0;
        this.editIconRect = null;
        if (this.inputState.isCompact() && this.inputState.getType() == 2) {
            drawMultiLine(canvas, this.textBounds, text, exitHeight);
        } else {
            drawText(canvas, this.textBounds, text);
        }
    }

    /**
     * Draws the vertical cursor line in compact edit mode while the blink phase is visible and
     * stores its area in cursorRect. The paint's stroke width and colour are restored afterwards.
     * A changed cursor index forces the visible phase, so a move shows at once.
     */
    public final void drawCursor(Canvas canvas, CursorInfo cursorPosition, Paint paint) {
        VivoNightModeHelper.applyCanvasNightMode(ImeGlobal.imeService, canvas);
        if (this.inputState.getType() == 2 && this.inputState.isCompact()) {
            if (this.lastCursorPos != this.inputState.getCursorIndex()) {
                this.blinkVisible = true;
                this.lastCursorPos = this.inputState.getCursorIndex();
            }
            if (this.blinkVisible) {
                int width = cursorPosition.cursorWidth;
                if (this.cursorRect == null) {
                    this.cursorRect = new Rect(cursorPosition.cursorX - width, cursorPosition.cursorY, cursorPosition.cursorX + width, cursorPosition.cursorY + cursorPosition.cursorHeight);
                } else {
                    this.cursorRect.set(cursorPosition.cursorX - width, cursorPosition.cursorY, cursorPosition.cursorX + width, cursorPosition.cursorY + cursorPosition.cursorHeight);
                }
                float strokeWidth = paint.getStrokeWidth();
                int color = paint.getColor();
                paint.setStrokeWidth(width);
                paint.setAntiAlias(false);
                paint.setColor(cursorPosition.cursorColor);
                canvas.drawLine(cursorPosition.cursorX, cursorPosition.cursorY, cursorPosition.cursorX, this.cursorRect.bottom, paint);
                paint.setAntiAlias(true);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(color);
            }
        }
    }

    /**
     * X is the width of getLabel() measured from rect.left. While that passes the row width, the
     * characters of the next row are dropped from its front and Y moves down a row. Example: with
     * a 10-character first row and a 13-character label past the row width, the first 10 are
     * removed and X becomes the width of 3 characters on row 2. Y centres the font in the row
     * below the undo space.
     */
    public CursorInfo computeCursor(Rect rect, int startY) {
        CursorInfo result = new CursorInfo();
        String output = this.inputState.getLabel();
        result.cursorX = rect.left + (int) this.paint.measureText(output);
        result.cursorY = startY + ((this.lineHeight + getUndoBitmapHeight() - this.textSize) >> 1) - AppConfig3.cipherMode;
        int maxWidth = getTextLineWidth();
        int index = 0;
        while (result.cursorX > maxWidth - AppConfig3.cipherMode) {
            output = StringUtils6.substringFrom(output, this.lines.get(index).length());
            result.cursorX = rect.left + (int) this.paint.measureText(output);
            result.cursorY += this.lineHeight;
            index++;
        }
        result.cursorWidth = (int) (AppConfig3.density * 2.0f);
        result.cursorHeight = this.textSize + (AppConfig3.cipherMode << 1);
        result.cursorColor = this.foregroundColor;
        return result;
    }

    /**
     * Rebuilds the arrow rects from the current bar size each frame. The arrow area at the right
     * end is split into two halves, centred vertically between the exit strip and the bottom,
     * while the touch rects span the full text height. The pressed half gets a translucent
     * nine-patch, and each glyph is dimmed according to the state's first or last position checks.
     */
    public final void drawArrows(Canvas canvas, String text) {
        VivoNightModeHelper.applyCanvasNightMode(ImeGlobal.imeService, canvas);
        if (this.inputState.getType() == 2 && this.inputState.isCompact()) {
            int exitHeight = this.atBottom ? getExitBGHotHeight() : 0;
            int arrowWidth = getArrowWidth();
            int arrowHeight = getArrowHeight();
            int halfWidth = arrowWidth >> 1;
            if (this.arrowRightRect == null) {
                this.arrowRightRect = new Rect(ImeGlobal.screenPaddingBottom - halfWidth - AppConfig3.cipherMode, (ImeGlobal.screenPaddingTop + exitHeight - arrowHeight) >> 1,
                        ImeGlobal.screenPaddingBottom - AppConfig3.cipherMode, (ImeGlobal.screenPaddingTop + exitHeight + arrowHeight) >> 1);
                this.arrowLeftRect = new Rect(ImeGlobal.screenPaddingBottom - arrowWidth - AppConfig3.cipherMode, (ImeGlobal.screenPaddingTop + exitHeight - arrowHeight) >> 1,
                        ImeGlobal.screenPaddingBottom - halfWidth - AppConfig3.cipherMode, (ImeGlobal.screenPaddingTop + exitHeight + arrowHeight) >> 1);
                this.prevHotRect = new Rect(ImeGlobal.screenPaddingBottom - halfWidth - AppConfig3.cipherMode, exitHeight, ImeGlobal.screenPaddingBottom, ImeGlobal.screenPaddingTop);
                this.nextHotRect = new Rect(ImeGlobal.screenPaddingBottom - arrowWidth - AppConfig3.cipherMode * 2, exitHeight,
                        ImeGlobal.screenPaddingBottom - halfWidth - AppConfig3.cipherMode, ImeGlobal.screenPaddingTop);
            } else {
                this.arrowRightRect.set(ImeGlobal.screenPaddingBottom - halfWidth - AppConfig3.cipherMode, (ImeGlobal.screenPaddingTop + exitHeight - arrowHeight) >> 1,
                        ImeGlobal.screenPaddingBottom - AppConfig3.cipherMode, (ImeGlobal.screenPaddingTop + exitHeight + arrowHeight) >> 1);
                this.arrowLeftRect.set(ImeGlobal.screenPaddingBottom - arrowWidth - AppConfig3.cipherMode, (ImeGlobal.screenPaddingTop + exitHeight - arrowHeight) >> 1,
                        ImeGlobal.screenPaddingBottom - halfWidth - AppConfig3.cipherMode, (ImeGlobal.screenPaddingTop + exitHeight + arrowHeight) >> 1);
                this.prevHotRect.set(ImeGlobal.screenPaddingBottom - halfWidth - AppConfig3.cipherMode, exitHeight, ImeGlobal.screenPaddingBottom, ImeGlobal.screenPaddingTop);
                this.nextHotRect.set(ImeGlobal.screenPaddingBottom - arrowWidth - AppConfig3.cipherMode * 2, exitHeight,
                        ImeGlobal.screenPaddingBottom - halfWidth - AppConfig3.cipherMode, ImeGlobal.screenPaddingTop);
            }
            int alpha = this.paint.getAlpha();
            this.paint.setColor(this.foregroundColor);
            // The pressed shape spans both halves but is clipped to the pressed half.
            Rect rect = new Rect(this.arrowLeftRect);
            rect.right = this.arrowRightRect.right;
            canvas.save();
            canvas.clipRect(this.arrowLeftRect);
            if (this.pressedAction == 4) {
                this.paint.setAlpha(76);
                this.arrowRightNinePatch.draw(canvas, rect, this.paint);
            }
            canvas.restore();
            canvas.save();
            canvas.clipRect(this.arrowRightRect);
            if (this.pressedAction == 3) {
                this.paint.setAlpha(76);
                this.arrowLeftNinePatch.draw(canvas, rect, this.paint);
            }
            canvas.restore();
            // Glyph alpha is 127 with candidateEnabled and 255 otherwise, and 63 when
            // isLastPosition or isFirstPosition holds for that glyph.
            int fullAlpha = ImeSettingsLoader.candidateEnabled ? 127 : 255;
            this.paint.setAlpha(fullAlpha);
            if (this.pressedAction == 3) {
                this.paint.setColor(this.arrowTintColor);
            } else {
                this.paint.setColor(getRightEditIconColor());
            }
            int length = text.length();
            this.inputState.findValue(text, length);
            int endIndex = this.inputState.mapIndex(length);
            if (this.inputState.isLastPosition(endIndex)) {
                this.paint.setAlpha(63);
            }
            canvas.drawBitmap(this.arrowLeftBitmap, this.arrowRightRect.centerX() - (this.arrowLeftBitmap.getWidth() >> 1),
                    this.arrowRightRect.centerY() - (this.arrowLeftBitmap.getHeight() >> 1), this.paint);
            this.paint.setAlpha(fullAlpha);
            if (this.pressedAction == 4) {
                this.paint.setColor(this.arrowTintColor);
            } else {
                this.paint.setColor(getRightEditIconColor());
            }
            int focus = !this.inputState.isDirty() ? this.inputState.getFocus() : 0;
            if (this.inputState.isFirstPosition(focus)) {
                this.paint.setAlpha(63);
            }
            canvas.drawBitmap(this.arrowRightBitmap, this.arrowLeftRect.centerX() - (this.arrowRightBitmap.getWidth() >> 1),
                    this.arrowLeftRect.centerY() - (this.arrowRightBitmap.getHeight() >> 1), this.paint);
            this.paint.setAlpha(alpha);
        }
    }

    /**
     * Draws text[pos1, pos2) at (x, y), split around spell spans; span starts are shifted by
     * offset1 into this line's indices. For each overlapping span, the gap before it is drawn
     * plain and the overlap with a wave. Example: pos1 0, pos2 10 and one span at 3 of length 4
     * give [0,3) plain, [3,7) with a wave and [7,10) plain. Returns the x after the last span
     * part, excluding the trailing plain part.
     */
    public final int drawSegments(String text, int pos1, int pos2, int x, int y, Canvas canvas, SpellSpan[] spanArray, int offset1) {
        int pos = pos1;
        for (int offset = 0; offset < spanArray.length; offset++) {
            if (spanArray[offset] != null) {
                int spanStart = spanArray[offset].start - offset1;
                if (spanArray[offset] != null && spanArray[offset].length + spanStart > pos1 && spanStart < pos2) {
                    if (pos < spanStart) {
                        String effect = StringUtils6.substringRange(text, pos, spanStart);
                        float fx = x;
                        canvas.drawText(effect, fx, y, this.paint);
                        x = (int) (fx + this.paint.measureText(effect));
                        pos = spanStart;
                    }
                    int spanEnd = Math.min(pos2, spanStart + spanArray[offset].length);
                    if (pos < spanEnd) {
                        String effect2 = StringUtils6.substringRange(text, pos, spanEnd);
                        canvas.drawText(effect2, x, y, this.paint);
                        drawSpellWave(canvas, this.paint, x, y, effect2);
                        x += (int) this.paint.measureText(effect2);
                        pos = spanEnd;
                    }
                }
            }
        }
        if (pos < pos2) {
            canvas.drawText(StringUtils6.substringRange(text, pos, pos2), x, y, this.paint);
        }
        return x;
    }

    /**
     * Tiles cursorBitmap under the text, starting the rounded text scale below the baseline and
     * clipped to the text width; a leading apostrophe is skipped. At least one tile is drawn, and
     * the paint colour is restored afterwards.
     */
    public final void drawSpellWave(Canvas canvas2, Paint paint2, int x, int y, String spell) {
        VivoNightModeHelper.applyCanvasNightMode(ImeGlobal.imeService, canvas2);
        if (canvas2 != null && paint2 != null && spell != null && spell.length() > 0 && this.cursorBitmap != null) {
            int colorSrc = paint2.getColor();
            paint2.setColor(this.selectionColor);
            paint2.setAntiAlias(true);
            int width = (int) paint2.measureText(spell);
            int offset = 0;
            if (spell.charAt(0) == '\'') {
                int w = (int) paint2.measureText(String.valueOf('\''));
                x += w;
                width -= w;
            }
            int py = y + Math.round(AppConfig3.getTextSize());
            canvas2.save();
            canvas2.clipRect(x, py, x + width, this.cursorBitmap.getHeight() + py);
            do {
                canvas2.drawBitmap(this.cursorBitmap, x + offset, py, paint2);
                offset += this.cursorBitmap.getWidth();
            } while (offset < width);
            canvas2.restore();
            paint2.setColor(colorSrc);
        }
    }

    /**
     * Draws the non-edit text. The first getHeight() characters (head) use textColor, and the rest
     * (tail) uses the foreground colour with spell spans. On one row both are drawn from a fixed
     * start. When wrapped, head and tail are trimmed to share the width, with ".." after a cut
     * tail or a fade over a cut head.
     */
    public final void drawText(Canvas canvas, Rect rect, String text) {
        int split = this.inputState.getHeight();
        String head = StringUtils6.substringRange(text, 0, split);
        String tail = StringUtils6.substringFrom(text, split);
        int baseline = rect.centerY() + this.textSize / 3;
        SpellSpan[] spans = this.inputState.getSpans();
        if (this.singleLine) {
            int startX = ImeGlobal.isSkinChangeAllowed() ? getInputBarOffset() : isVivoMode() ? insetLeftLarge : (int) (AppConfig3.getTextSize() * 6.0f);
            this.paint.setColor(this.textColor);
            float fx = startX;
            float fy = baseline;
            canvas.drawText(head, fx, fy, this.paint);
            int tailX = (int) (fx + this.paint.measureText(head));
            this.paint.setColor(this.foregroundColor);
            if (spans != null && spans.length != 0) {
                int length = head.length();
                drawSegments(text, length, length + tail.length(), tailX, baseline, canvas, spans, 0);
            } else {
                canvas.drawText(tail, tailX, fy, this.paint);
            }
        } else {
            if (isVivoMode()) {
                rect.left += insetLeftLarge;
            }
            StringBuilder tailBuilder = new StringBuilder();
            StringBuilder headBuilder = new StringBuilder();
            int fadingWidth = getFadingTextWidth();
            boolean dirty = this.inputState.isDirty();
            boolean fade = true;
            boolean ellipsis;
            int tailWidth;
            int headWidth;
            // Both parts are visible. If the head fits in half the width, the tail gets the rest
            // and ends in ".." when cut. Otherwise the head keeps its end within the width the
            // tail leaves plus the fade width, and a long tail is cut to half. Example: width 400,
            // head 150, tail 300: the tail is cut to 250 minus the ellipsis width, with no fade.
            if (!dirty && this.inputState.getType() != 0) {
                headWidth = (int) this.paint.measureText(head);
                tailWidth = (int) this.paint.measureText(tail);
                headBuilder.append(head);
                tailBuilder.append(tail);
                int half = rect.width() >> 1;
                if (headWidth <= half) {
                    int rest = rect.width() - headWidth;
                    if (tailWidth <= rest) {
                        fade = false;
                    } else {
                        tailWidth = trimText(tailBuilder, rest - this.ellipsisWidth, false);
                    }
                    // In this case ellipsis records whether the tail was cut, and no fade is
                    // drawn.
                    ellipsis = fade;
                    fade = false;
                } else {
                    int headMax;
                    int tailMax;
                    if (tailWidth <= half) {
                        headMax = rect.width() - tailWidth + fadingWidth;
                        ellipsis = false;
                        tailMax = tailWidth;
                    } else {
                        tailMax = half - this.ellipsisWidth;
                        headMax = half + fadingWidth;
                        ellipsis = true;
                    }
                    headWidth = trimText(headBuilder, headMax, true);
                    if (ellipsis) {
                        tailWidth = trimText(tailBuilder, tailMax, false);
                    }
                    // Characters dropped from the start of the head, used by moveCursorTo to map
                    // touches.
                    this.fadeOffset = head.length() - headBuilder.length();
                }
            } else {
                // Dirty state or type 0: only the end of the whole text that fits is kept, faded
                // at the left.
                this.paint.setColor(this.foregroundColor);
                int width = rect.width();
                if (ImeGlobal.isSkinChangeAllowed()) {
                    width -= getFadingTextWidth();
                }
                int maxWidth = isVivoMode() ? width - insetLeftSmall : width;
                tailBuilder.append(text);
                tailWidth = trimText(tailBuilder, maxWidth, true);
                this.fadeOffset = text.length() - tailBuilder.length();
                headWidth = 0;
                ellipsis = false;
            }
            if (ImeGlobal.isFadeDisabled()) {
                fade = false;
            }
            int left = rect.left;
            // The text starts fadingWidth further left so its cut start lies under the fade.
            if (fade && !ImeGlobal.isSkinChangeAllowed() && !isVivoMode()) {
                left -= fadingWidth;
            }
            if (headBuilder.length() > 0) {
                this.paint.setColor(this.textColor);
                canvas.drawText(headBuilder.toString(), left, baseline, this.paint);
                this.paint.setColor(this.foregroundColor);
                left += headWidth;
            }
            if (tailBuilder.length() > 0) {
                if (spans != null && spans.length != 0) {
                    int start = headBuilder.length() + this.fadeOffset;
                    drawSegments(text, start, start + tailBuilder.length(), left, baseline, canvas, spans, 0);
                } else {
                    canvas.drawText(tailBuilder.toString(), left, baseline, this.paint);
                }
                left += tailWidth;
            }
            if (ellipsis) {
                canvas.drawText("..", left, baseline, this.paint);
            }
            if (fade) {
                drawFade(canvas, rect, ImeGlobal.isSkinChangeAllowed() ? getInputBarOffset() : 0);
            }
        }
    }

    /**
     * Cuts the text in place to fit maxw and returns the width measured for it. Without leading it
     * keeps the longest prefix that fits, growing one character at a time; with leading it keeps
     * the longest suffix, growing from the end. One character remains even when none fits, and
     * empty text gives 0.
     */
    public final int trimText(StringBuilder text, int maxw, boolean leading) {
        if (text == null || text.length() == 0) {
            return 0;
        }
        int w2 = (int) this.paint.measureText(text.toString());
        if (w2 <= maxw) {
            return w2;
        }
        if (!leading) {
            int offset = 1;
            int index = 1;
            while (offset <= text.length()) {
                int w = (int) this.paint.measureText(text, 0, offset);
                if (w > maxw) {
                    break;
                }
                index = offset;
                offset++;
                w2 = w;
            }
            text.delete(index, text.length());
        } else {
            int last = text.length();
            int offset2 = last - 1;
            int index = offset2;
            while (offset2 >= 0) {
                int w3 = (int) this.paint.measureText(text, offset2, last);
                if (w3 > maxw) {
                    break;
                }
                index = offset2;
                offset2--;
                w2 = w3;
            }
            text.delete(0, index);
        }
        return w2;
    }

    /**
     * Overlays a left-to-right gradient from a partly opaque copy of the background colour to a
     * fully transparent one, cached until that colour changes. In vivo mode it covers
     * getFadingTextWidth from the rect's left. Otherwise it runs from the left edge, less the
     * offsets, to textOffsetX past it. Its top is inset by the border size.
     */
    public final void drawFade(Canvas canvas, Rect r, int dx) {
        if (this.fadeGradient == null || this.lastBackgroundColor != this.backgroundColor) {
            this.lastBackgroundColor = this.backgroundColor;
            int color = this.lastBackgroundColor;
            this.fadeGradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{color & 0xffffff | 0xb3000000, color & 0xffffff});
        }
        int inputOffset = 0;
        if (ImeGlobal.isSkinChangeAllowed()) {
            inputOffset = getInputBarOffset();
        }
        int left;
        int right;
        if (isVivoMode()) {
            left = r.left;
            right = getFadingTextWidth() + left;
        } else {
            int rectLeft = r.left;
            int inset = AppConfig3.cipherMode;
            right = inputOffset + (rectLeft - inset + this.textOffsetX);
            left = rectLeft - inset - inputOffset;
        }
        this.fadeGradient.setBounds(left, r.top + getBorderSize(), right, r.bottom);
        this.fadeGradient.draw(canvas);
    }

    // 整体绘制文字
    public void drawMultiLine(Canvas canvas, Rect rect, String text, int top) {
        if (isVivoMode()) {
            rect.left += insetLeftMedium;
        }
        // Draws the wrapped edit rows, with baselines centring the font below the undo space. A
        // dirty state draws every row plainly with spans. Otherwise the size, pinyin-start and
        // getHeight() positions are made row-relative by subtracting each row's length after it is
        // drawn. Each row is split into plain text before size, text highlighted up to
        // getHeight(), the pinyin run over the rollback background, and the rest with spans. The
        // cursor is drawn last.
        if (this.inputState.isCompact() && this.inputState.getType() == 2) {
            int visibleHeight = this.atBottom ? ImeGlobal.screenPaddingTop - getExitBGHotHeight() : ImeGlobal.screenPaddingTop;
            int rowCount = visibleHeight / this.lineHeight;
            // A bar shorter than one row still shows one row.
            if (rowCount == 0 && visibleHeight > 0) {
                rowCount = 1;
            }
            SpellSpan[] spans = this.inputState.getSpans();
            if (this.inputState.isDirty()) {
                this.editIconRect = null;
                int offset = 0;
                for (int yOffset = 0; yOffset < rowCount; yOffset++) {
                    int line = yOffset * this.lineHeight + top + ((this.lineHeight + getUndoBitmapHeight()) >> 1) + this.textSize / 3;
                    // In PC mode the baseline is computed from the font metrics so the glyph box
                    // is centred in the row.
                    if (DeviceRomInfo.isSupported() && PcModeManager.Companion.isInPcMode()) {
                        Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
                        float descent = fontMetrics.descent;
                        float ascent = fontMetrics.ascent;
                        line = yOffset * this.lineHeight + top + (int) ((this.lineHeight - (descent - ascent)) / 2.0f - ascent);
                    }
                    String text2 = getLine(yOffset);
                    if (spans != null && spans.length != 0) {
                        drawSegments(text2, 0, text2.length(), rect.left, line, canvas, spans, offset);
                    } else {
                        canvas.drawText(text2, rect.left, line, this.paint);
                    }
                    offset += text2.length();
                }
            } else {
                int size = this.inputState.getSize();
                int pos1 = this.inputState.getPinyinStart();
                int pos2 = this.inputState.getPinyinLength();
                int pos0 = this.inputState.getHeight();
                int offset = 0;
                for (int yOffset = 0; yOffset < rowCount && yOffset < this.lines.size(); yOffset++) {
                    int line2 = yOffset * this.lineHeight + top + ((this.lineHeight + getUndoBitmapHeight()) >> 1) + this.textSize / 3;
                    String text3 = getLine(yOffset);
                    int limit = text3.length();
                    int pinyinEnd = pos1 + pos2;
                    // The pinyin run lies entirely within this row.
                    if (pos1 >= 0 && pos1 < limit && pinyinEnd <= limit) {
                        String effect = text3.substring(pos1, pinyinEnd);
                        String test = text3.substring(0, pos1);
                        int x = rect.left;
                        if (size > 0) {
                            if (size == pinyinEnd) {
                                this.paint.setColor(this.foregroundColor);
                                float fx = x;
                                canvas.drawText(test, fx, line2, this.paint);
                                x = (int) (fx + this.paint.measureText(test));
                                test = null;
                            } else if (size <= pos1) {
                                this.paint.setColor(this.foregroundColor);
                                String colpart = test.substring(0, size);
                                float fx = x;
                                canvas.drawText(colpart, fx, line2, this.paint);
                                x = (int) (fx + this.paint.measureText(colpart));
                                test = test.substring(size);
                            }
                        }
                        if (test != null && test.length() > 0) {
                            int margin = drawTextWithBackground(canvas, test, x, top + this.lineHeight * yOffset, line2);
                            this.paint.setColor(this.foregroundColor);
                            x += margin;
                        }
                        int alpha = this.paint.getAlpha();
                        if (ImeSettingsLoader.candidateEnabled) {
                            this.paint.setAlpha(127);
                        }
                        int w = (int) this.paint.measureText(effect);
                        // The pinyin run is drawn over the rollback nine-patch with the undo
                        // bitmap above it, and its rect becomes the rollback touch area. A leading
                        // apostrophe is drawn outside that background.
                        if (hasEditIcon()) {
                            this.editIconRect = new Rect(x, yOffset * this.lineHeight + top, x + w, top + (yOffset + 1) * this.lineHeight);
                            if (effect.length() > 1 && effect.charAt(0) == '\'') {
                                int symbolWidth = (int) this.paint.measureText(String.valueOf('\''));
                                this.editIconRect.left += symbolWidth;
                                this.rollbackNinePatch.draw(canvas, this.editIconRect);
                                this.editIconRect.left -= symbolWidth;
                                drawTextWithBackground(canvas, String.valueOf('\''), x, top + this.lineHeight * yOffset, line2);
                                this.paint.setColor(this.foregroundColor);
                                x += symbolWidth;
                                w -= symbolWidth;
                                effect = effect.substring(1);
                            } else {
                                this.rollbackNinePatch.draw(canvas, this.editIconRect);
                            }
                            this.paint.setColor(this.cursorColor);
                            canvas.drawBitmap(this.undoBitmap, ((w - this.undoBitmap.getWidth()) >> 1) + x, this.lineHeight * yOffset + top + AppConfig3.cipherMode, this.paint);
                        }
                        float fy = line2;
                        canvas.drawText(effect, x, fy, this.paint);
                        this.paint.setColor(this.foregroundColor);
                        int x2 = x + w;
                        if (ImeSettingsLoader.candidateEnabled) {
                            this.paint.setAlpha(alpha);
                        }
                        // Text between the pinyin run and getHeight() is highlighted; the
                        // remainder uses spans.
                        int pos12 = Math.min(pos0, limit);
                        if (pos12 > pinyinEnd) {
                            x2 += drawTextWithBackground(canvas, text3.substring(pinyinEnd, pos12), x2, top + this.lineHeight * yOffset, line2);
                            this.paint.setColor(this.foregroundColor);
                        }
                        String text22 = text3.substring(pos12);
                        if (text22.length() > 0) {
                            if (spans != null && spans.length != 0) {
                                int pos22 = pos12 + text22.length();
                                // When the remainder starts with a space, the span offset is
                                // lowered by one before the spans are drawn.
                                if (text3.charAt(pos12) == ' ') {
                                    offset--;
                                }
                                drawSegments(text3, pos12, pos22, x2, line2, canvas, spans, offset);
                            } else {
                                canvas.drawText(text22, x2, fy, this.paint);
                            }
                        }
                    } else if (size > 0) {
                        int x3 = rect.left;
                        this.paint.setColor(this.foregroundColor);
                        if (size >= limit) {
                            if (spans != null && spans.length != 0) {
                                drawSegments(text3, 0, text3.length(), rect.left, line2, canvas, spans, offset);
                            } else {
                                canvas.drawText(text3, rect.left, line2, this.paint);
                            }
                        } else {
                            String partA = text3.substring(0, size);
                            float fx = x3;
                            canvas.drawText(partA, fx, line2, this.paint);
                            int x4 = (int) (fx + this.paint.measureText(partA));
                            drawTextWithBackground(canvas, text3.substring(size), x4, top + this.lineHeight * yOffset, line2);
                            this.paint.setColor(this.foregroundColor);
                        }
                    } else if (pos0 > 0) {
                        int x5 = rect.left;
                        if (pos0 >= limit) {
                            drawTextWithBackground(canvas, text3, x5, top + this.lineHeight * yOffset, line2);
                            this.paint.setColor(this.foregroundColor);
                        } else {
                            String test2 = text3.substring(0, pos0);
                            String correction2 = text3.substring(pos0);
                            int margin3 = drawTextWithBackground(canvas, test2, x5, top + this.lineHeight * yOffset, line2);
                            this.paint.setColor(this.foregroundColor);
                            int x6 = x5 + margin3;
                            if (spans != null && spans.length != 0) {
                                int pos3 = test2.length();
                                int pos23 = pos3 + correction2.length();
                                if (text3.charAt(pos3) == ' ') {
                                    offset--;
                                }
                                drawSegments(text3, pos3, pos23, x6, line2, canvas, spans, offset);
                            } else {
                                canvas.drawText(correction2, x6, line2, this.paint);
                            }
                        }
                    } else {
                        if (spans != null && spans.length != 0) {
                            drawSegments(text3, 0, text3.length(), rect.left, line2, canvas, spans, offset);
                        } else {
                            canvas.drawText(text3, rect.left, line2, this.paint);
                        }
                    }
                    // Positions become relative to the next row, and the span offset advances by
                    // this row's length.
                    size -= limit;
                    pos1 -= limit;
                    pos0 -= limit;
                    offset += this.lines.get(yOffset).length();
                }
            }
            drawCursor(canvas, computeCursor(rect, top), this.paint);
        }
    }

    public String getLine(int i) {
        return this.lines.get(i);
    }

    /**
     * Draws one highlighted segment at hx with baseline y and returns its width; line is the row
     * top used for the optional fill. The text is drawn in textColor, and the paint is left at the
     * foreground colour.
     */
    public final int drawTextWithBackground(Canvas canvas, String text, int hx, int line, int y) {
        VivoNightModeHelper.applyCanvasNightMode(ImeGlobal.imeService, canvas);
        int width = (int) this.paint.measureText(text);
        if (this.highlightColor != 0) {
            this.paint.setColor(this.highlightColor);
            canvas.drawRect(hx, line, hx + width, line + this.lineHeight, this.paint);
        }
        // translucent backgrounds get an opaque outline around the text
        if ((this.backgroundColor & ~0xffffff) != -16777216) {
            this.paint.setColor(this.backgroundColor | 0xff000000);
            float fy = y;
            canvas.drawText(text, hx + 1, fy, this.paint);
            canvas.drawText(text, hx - 1, fy, this.paint);
            float fx = hx;
            canvas.drawText(text, fx, y + 1, this.paint);
            canvas.drawText(text, fx, y - 1, this.paint);
        }
        this.paint.setColor(this.textColor);
        canvas.drawText(text, hx, y, this.paint);
        this.paint.setColor(this.foregroundColor);
        return width;
    }

    /**
     * Draws only the top and right border lines: the top from the left edge to right + 2, and the
     * right side from top - 2 downwards. The bounds shrink by one pixel while drawing and are
     * restored after, and the paint returns to fill with anti-aliasing.
     */
    public final void drawBorder(Canvas canvas, int right, int top) {
        this.textBounds.right--;
        this.textBounds.bottom--;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(this.borderColor);
        this.paint.setAntiAlias(false);
        this.paint.setStrokeWidth(getBorderSize());
        canvas.drawLine(this.textBounds.left, this.textBounds.top, right + 2, this.textBounds.top, this.paint);
        canvas.drawLine(this.textBounds.right, top - 2, this.textBounds.right, this.textBounds.bottom, this.paint);
        this.textBounds.right++;
        this.textBounds.bottom++;
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }

    /**
     * Maps a touch point to a cursor position in the controller, then redraws. It handles three
     * layouts: wrapped edit rows, wrapped non-edit text with fadeOffset hidden characters, and a
     * single row. At the end the cursor is moved up to the focus position (0 when dirty) if it
     * lies before it.
     */
    public final void moveCursorTo(int x, int y) {
        String text = this.inputState.describe(true);
        if (text == null || text.length() == 0) {
            return;
        }
        boolean dirty = this.inputState.isDirty();
        int index = 0;
        int focusAt = dirty ? 0 : this.inputState.getFocus();
        if (!this.singleLine) {
            if (this.inputState.getType() == 2) {
                // Row under the finger, clamped to the existing rows; the characters of the rows
                // above are counted and passed through findValue.
                int line = (int) Math.ceil((double) (y - (this.atBottom ? getExitBGHotHeight() : 0)) / this.lineHeight);
                if (line <= 0) {
                    line = 1;
                } else if (line > this.lines.size()) {
                    line = this.lines.size();
                }
                int consumed = 0;
                int lastRow = line - 1;
                for (int i = 0; i < lastRow; i++) {
                    String effect = this.lines.get(i);
                    int length = this.lines.get(i).length();
                    this.inputState.findValue(effect, length);
                    consumed += length;
                }
                int right = (int) this.paint.measureText(this.lines.get(lastRow));
                if (x >= getTextLineWidth() - AppConfig3.cipherMode) {
                    invalidate();
                    return;
                }
                found:
                {
                    int pos;
                    // Scans backwards from the row end, subtracting character widths, until the
                    // touch lies right of a character's start; the cursor then goes before that
                    // character. Example: three characters 20 pixels wide and x 45: the last one
                    // starts at 40, so 2 is added. A touch left of every character adds nothing,
                    // leaving the cursor at the row start.
                    if (x < right) {
                        while (true) {
                            if (index >= this.lines.get(lastRow).length()) {
                                break found;
                            }
                            pos = this.lines.get(lastRow).length() - 1 - index;
                            char ch = this.lines.get(lastRow).charAt(pos);
                            right = (int) (right - this.paint.measureText(String.valueOf(ch)));
                            if (x >= right) {
                                this.inputState.findValue(this.lines.get(lastRow), pos);
                                break;
                            }
                            index++;
                        }
                    } else {
                        String effect2 = this.lines.get(lastRow);
                        pos = this.lines.get(lastRow).length();
                        this.inputState.findValue(effect2, pos);
                    }
                    consumed += pos;
                }
                this.candidateCursor.moveCursorToCodePoint(consumed);
            } else {
                // Wrapped non-edit text: starts at the first visible character (fadeOffset) and
                // walks right, adding character widths until the touch falls inside one. The
                // cursor moves by that many characters, or to the end when the touch is past the
                // text.
                String part;
                if (this.fadeOffset > 0 && this.fadeOffset <= text.length()) {
                    part = text.substring(this.fadeOffset);
                } else {
                    part = text;
                }
                int start = this.fadeOffset;
                if (start > 0) {
                    this.inputState.findValue(text, start);
                } else {
                    start = 0;
                }
                this.candidateCursor.setCursorPosition(start);
                int width = 0;
                while (true) {
                    if (index >= part.length()) {
                        int length = part.length();
                        this.inputState.findValue(part, length);
                        this.candidateCursor.moveCursorBy(length);
                    } else {
                        char ch = part.charAt(index);
                        width = (int) (width + this.paint.measureText(String.valueOf(ch)));
                        if (x >= width) {
                            index++;
                            continue;
                        }
                        this.inputState.findValue(part, index);
                        this.candidateCursor.moveCursorBy(index);
                    }
                    this.candidateCursor.moveCursorToCodePoint(this.inputState.getCursorIndex());
                    break;
                }
            }
        } else {
            // Single row: a press past the text (plus three edit-icon widths in compact mode), or
            // past the row width in edit mode, only redraws. Otherwise the scan runs back from the
            // end as in the wrapped case, and the first character is the lowest position.
            int width = (int) this.paint.measureText(text);
            int limit = this.editIconBitmap != null && this.inputState.isCompact() ? this.editIconBitmap.getWidth() * 3 + width : width;
            if (x >= (this.inputState.getType() == 2 ? getTextLineWidth() - AppConfig3.cipherMode : limit)) {
                invalidate();
                return;
            }
            if (x < width) {
                for (; index < text.length(); index++) {
                    int j = text.length() - 1 - index;
                    char ch = text.charAt(j);
                    width = (int) (width - this.paint.measureText(String.valueOf(ch)));
                    if (x >= width || index == text.length() - 1) {
                        this.candidateCursor.replaceText(text, j);
                        break;
                    }
                }
            } else {
                this.candidateCursor.replaceText(text, text.length());
            }
        }
        if (this.candidateCursor.isCursorBefore(focusAt)) {
            this.candidateCursor.setCursorPosition(focusAt);
        }
        invalidate();
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size, with the bitmap drawn in color and the
     * overlay on top in overlayColor. A null bitmap is returned as it is. The given paint is left
     * set to overlayColor.
     */
    public static Bitmap tintBitmap(Bitmap bitmap, Bitmap overlay, int color, int overlayColor, Paint paint) {
        if (bitmap == null) {
            return bitmap;
        }
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        VivoNightModeHelper.applyCanvasNightMode(ImeGlobal.imeService, canvas);
        paint.setColor(color);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        paint.setColor(overlayColor);
        if (overlay != null) {
            canvas.drawBitmap(overlay, 0.0f, 0.0f, paint);
        }
        return result;
    }

    @Override
    public final void onTouchEvent2(MotionEvent motionEvent) {
        dispatchTouchEvent(motionEvent);
    }

    @Override
    public void setState(byte type) {
        this.inputState.setType(type);
    }

    /**
     * Returns true here, which keeps the undo space and the rollback area in the layout; a
     * subclass can override it.
     */
    public boolean hasEditIcon() {
        return true;
    }

    /**
     * Returns true here, so updateText enlarges the font in compact edit mode; a subclass can
     * override it.
     */
    public boolean shouldShowEdit() {
        return true;
    }

    @Override
    public byte getType() {
        return 0;
    }

    /** Builds the bar's popup again at the anchor ({@link #refreshPopup()}). */
    @Override
    public void refresh() {
        refreshPopup();
    }

    /** Lays the bar out for the current text ({@link #updateText(boolean)}). */
    @Override
    public void update(boolean force) {
        updateText(force);
    }

    /**
     * Cursor geometry filled by computeCursor and read by drawCursor: x of the line, its top, its
     * stroke width (also half the width of cursorRect), its height and its colour.
     */
    public static class CursorInfo {
        public int cursorX;
        public int cursorY;
        public int cursorWidth;
        public int cursorHeight;
        public int cursorColor;
    }

    /**
     * The single pending dismissal shared through the static dismissTask; it dismisses the popup
     * set last, if any.
     */
    public static class DismissTask implements Runnable {
        public CloudPopup popup;

        public void setPopup(CloudPopup popup) {
            this.popup = popup;
        }

        @Override
        public void run() {
            CloudPopup current = this.popup;
            if (current != null) {
                current.dismiss();
            }
        }

        public CloudPopup getPopup() {
            return this.popup;
        }
    }
}
