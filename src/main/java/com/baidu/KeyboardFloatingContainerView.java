/*
 * Hosts the floating keyboard window: a RelativeLayout, shown in its own PopupWindow, that stacks
 * an anchor strip, an optional edit row mirroring the editor's text, a corpus panel, the candidate
 * window and the soft keyboard, with a move handle, an adjust button and an exit button around
 * them. showPopup creates the popup and a WaterSlideAnimHelper, attaches the views through
 * attachViews and places the window from the position kept in ScreenCapability. Touches on the
 * handle go to that helper, onDrag clamps and stores the new position, and updatePopupPosition
 * moves the popup to it. Which controls exist and where they sit depends on which of three
 * candidate states ImeGlobal.imeService reports: plain float, game float or tiny voice float. A
 * Timer and the ContainerHandler hide the adjust and exit buttons after idle time, and the
 * editor's text reaches the edit row through startEditing, syncEditText and onExtractedTextUpdate.
 */
package com.baidu;

import com.baidu.input.emotion.cocomodule.IEmotion;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.input.gamekeyboard.corpus.GameCorpusLayout;
import com.baidu.input.gamekeyboard.widget.GameEditText;
import com.baidu.input.gamekeyboard.widget.GameSwitchView;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;
import com.vivo.systemlighteffect.sdk.ViewEffect;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the touch listener of the three buttons, told apart by the view ids 4, 5 and 6 that
 * attachViews assigns, as the dismiss listener of its own popup, and as the object registered with
 * the touch controller's update and end listeners.
 */
public class KeyboardFloatingContainerView extends RelativeLayout
        implements View.OnTouchListener, PopupWindow.OnDismissListener, Draggable, ToggleListener3 {
    /**
     * The soft keyboard view handed to attachViews; it gets id 3, and the candidate window, the
     * handwriting container and the decor view align their edges to it.
     */
    public View softKeyboardView;
    /**
     * The candidate window handed to attachViews as its second argument; it gets id 2, the soft
     * keyboard is laid out below it, and the move, adjust and exit buttons are placed above it.
     */
    public View keyboardView;
    /**
     * Empty strip with id 1 at the top of the window, sized by containerParams; the edit row hangs
     * below it, and its height enters the drag limits in onDrag and the menu's minimum Y in
     * showMenu.
     */
    public View anchorView;
    /**
     * A single request object reused for every getExtractedText call; startEditing sets its
     * monitor flag and a new token before each read.
     */
    public ExtractedTextRequest extractRequest = new ExtractedTextRequest();
    /**
     * Incremented by each startEditing so every extraction request carries a token different from
     * the previous one.
     */
    public int extractToken;
    /**
     * Created once in showPopup with this view as content and as dismiss listener; release3 drops
     * it, and a failed showAtLocation also clears it, so the next showPopup builds a fresh one.
     */
    public PopupWindow popupWindow;
    /**
     * Latest snapshot of the editor's text; its startOffset converts editor selection offsets into
     * offsets inside the edit box in setSelectionFromExtract.
     */
    public ExtractedText lastExtractedText;
    /**
     * Window origin as last read from ScreenCapability: startY is the negated saved height and
     * startX the saved start position. Both are refreshed in showPopup, on touch-down of the
     * handle and when onDrag reports state 1.
     */
    public int startY;
    public int startX;
    /**
     * Drives dragging of the window; created once in showPopup, fed every handle touch in onTouch,
     * and given its sliding range and window size by resetWindowPosition and updateTouchPosition.
     */
    public WaterSlideAnimHelper touchController;
    /**
     * Raw screen coordinates captured at touch-down of the handle and compared with downRawX and
     * downRawY on release; all four are zeroed at the end of ACTION_UP.
     */
    public float lastRawX;
    public float lastRawY;
    /**
     * Vertical room the window may use, computed in showPopup; onDrag, getMinWindowTop and
     * showMenu derive their limits from it, so it is zero until showPopup has run.
     */
    public int availableHeight;
    /**
     * Panel with id 7 below the edit row; it is started and shown only when game mode is on, and
     * hideCorpusLayout releases it when it is hidden.
     */
    public GameCorpusLayout corpusLayout;
    /**
     * Toggle with id 8 that shows or hides the edit row; it exists only in the game and tiny voice
     * states and updateSwitchView drops it otherwise.
     */
    public GameSwitchView gameSwitchView;
    /**
     * Background container used only in the game and tiny voice states; attachViews puts the
     * content views into it instead of this view. refreshViews and updatePopupPosition compare its
     * presence with the current state to decide whether the whole hierarchy must be rebuilt.
     */
    public RelativeLayout innerContainer;

    /**
     * Top margin of the move handle, converted from 10 dp when the class loads.
     */
    public static final int topMarginPx;
    /**
     * Height of the edit row and of the edit text, copied from ScreenCapability.extraPaddingPx
     * when the class loads.
     */
    public static final int keyHeight;
    /**
     * Move-handle images, decoded in initViews only while the field is null; onDismiss clears them
     * so they are decoded again on the next build.
     */
    public Bitmap normalBitmap;
    public Bitmap pressedBitmap;
    /**
     * Height of the anchor strip: the height of the move-handle image for the current state plus
     * ten times AppConfig3.baseSize, recomputed by every initViews call.
     */
    public int topOffset;
    /**
     * Floating edit menu created on demand by showMenu; while it is showing, isInEditMode returns
     * true and repositioning reloads it.
     */
    public FloatEditPopupView menuPopup;
    /**
     * Layout sizes of the edit row: divider height, width of the finish column, finish button
     * height and the margin beside the finish column.
     */
    public static final int dividerHeight;
    public static final int rightPanelWidth;
    public static final int finishButtonHeight;
    public static final int innerMargin;
    /**
     * Height the edit row adds to the top of the window: keyHeight while the row is visible and 0
     * while it is gone. It is part of getTopViewHeight, which lifts the popup above the saved
     * position.
     */
    public int editHeight = keyHeight;
    /**
     * Latch so the cancel-zone report and the floating menu fire at most once per drag;
     * ACTION_DOWN clears it and the first qualifying ACTION_MOVE sets it.
     */
    public boolean cancelDragTriggered = false;
    /**
     * Size of the game switch toggle, converted from 104 by 35 dp when the class loads.
     */
    public static final int switchWidth;
    public static final int switchHeight;
    /**
     * Images for the game switch, decoded lazily in updateSwitchView in the game states and
     * dropped when leaving them.
     */
    public Bitmap switchNormalBitmap;
    public Bitmap aiBitmap;
    public Bitmap gameBitmap;
    public Bitmap switchPressedBitmap;

    /**
     * Time of the latest handle touch or of the latest scheduleHideTimer call; the hide timer
     * compares it with the clock before hiding the buttons.
     */
    public long lastTouchTime;
    /**
     * AspectJ static parts, one per recorded call site; initJoinPoints fills them, and each is
     * turned into a JoinPoint with Factory.makeJP just before the matching removeAllViews,
     * removeView or showAtLocation call and handed to a recorder.
     */
    public static JoinPoint.StaticPart removeAllViewsInDestroy = null;
    public static JoinPoint.StaticPart removeSwitchViewInRefresh = null;
    public static JoinPoint.StaticPart removeAllViewsInAttach = null;
    public static JoinPoint.StaticPart removeCorpusViewInAttach = null;
    public static JoinPoint.StaticPart removeEditViewInAttach = null;
    public static JoinPoint.StaticPart removeTextViewInAttach = null;
    public static JoinPoint.StaticPart removeHintViewInAttach = null;
    public static JoinPoint.StaticPart removeLayoutInAttach = null;
    public static JoinPoint.StaticPart removeInputViewInAttach = null;
    public static JoinPoint.StaticPart removeSoftViewInAttach = null;
    public static JoinPoint.StaticPart removeFrameInAttach = null;
    public static JoinPoint.StaticPart removeDecorInAttach = null;
    public static JoinPoint.StaticPart showAtLocationInShow = null;
    public static JoinPoint.StaticPart showAtLocationInTinyPopup = null;


    /**
     * Layout parameters of the anchor strip; initViews sets their width to the window width and
     * their height to topOffset on every call.
     */
    public RelativeLayout.LayoutParams containerParams;
    /**
     * Layout parameters created once and reused across rebuilds; initViews adds their positioning
     * rules against the view ids 1, 2, 3, 7 and 9.
     */
    public RelativeLayout.LayoutParams softParams;
    public RelativeLayout.LayoutParams switchParams;
    public RelativeLayout.LayoutParams adjustParams;
    public RelativeLayout.LayoutParams dividerParams;
    public View divider;
    public GameEditText editText;
    public TextView finishButton;
    public RelativeLayout editLayout;
    public RelativeLayout.LayoutParams editLayoutParams;
    public RelativeLayout.LayoutParams finishParams;
    public RelativeLayout.LayoutParams editParams;
    public RelativeLayout.LayoutParams corpusParams;
    public RelativeLayout.LayoutParams inputParams;
    public FrameLayout handWritingContainer;
    public RelativeLayout.LayoutParams handWritingParams;
    public RelativeLayout.LayoutParams handWritingBottomParams;
    public TextView adjustButton;
    public ImageView floatMoveButton;
    public TextView exitButton;
    /**
     * Two variants of the move handle's layout parameters, rebuilt by every initViews call;
     * updateMoveButton applies the round variant in the rounded style and the normal one
     * otherwise.
     */
    public RelativeLayout.LayoutParams normalMoveParams;
    public RelativeLayout.LayoutParams aiMoveParams;
    public RelativeLayout.LayoutParams exitParams;
    /**
     * Surface light effects, one per lit view; each start call removes the old effect before
     * building a new one, and stopAllLights, destroy and dismissAll stop and remove them while
     * keeping the references.
     */
    public ViewEffect keyboardLight;
    public ViewEffect softLight;


    public ViewEffect adjustLight;
    public ViewEffect exitLight;
    public ViewEffect moveLight;

    /**
     * One Timer reused by scheduleHideTimer and created there when null; destroy cancels it and
     * clears the field.
     */
    public Timer hideTimer;
    /**
     * Guide popup shown at the bottom of the root view while the handle is held in the plain float
     * state; created on first use and dismissed on release and in onDismiss.
     */
    public PopupWindow tinyPopup;
    /**
     * Receives the hide message 0 from the timer task and the alpha message 1 from
     * scheduleRefresh, so those view changes are made by the handler rather than on the Timer's
     * own thread.
     */
    public Handler messageHandler = new ContainerHandler(this);

    static {
        // This must stay after the null initializers above. The sizes below are converted from dp
        // once, when the class loads, and never recomputed. keyHeight keeps the value
        // ScreenCapability.extraPaddingPx had at that moment.
        initJoinPoints();
        keyHeight = ScreenCapability.extraPaddingPx;
        dividerHeight = AppConfig3.dpToPx(18.3f);
        rightPanelWidth = AppConfig3.dpToPx(56.0f);
        finishButtonHeight = AppConfig3.dpToPx(24.0f);
        innerMargin = AppConfig3.dpToPx(0.0f);
        switchWidth = AppConfig3.dpToPx(104.0f);
        switchHeight = AppConfig3.dpToPx(35.0f);
        topMarginPx = AppConfig3.dpToPx(10.0f);
    }

    /**
     * Starts empty with wrap-content size; children are only added by attachViews, which showPopup
     * calls.
     */
    public KeyboardFloatingContainerView(Context context) {
        super(context);
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }


    /**
     * Builds every call-site descriptor through an AspectJ Factory bound to this class, each
     * giving the call kind and the signature of the called method. The static initializer runs it,
     * so the fields are set before attachViews, destroy, showPopup or setTinyPopupVisible read
     * them.
     */
    public static void initJoinPoints() {
        Factory reflectFactory = new Factory("KeyboardFloatingContainerView.java", KeyboardFloatingContainerView.class);
        removeAllViewsInDestroy = reflectFactory.makeSJP("method-call", reflectFactory.makeMethodSig("1", "removeAllViews", "com.baidu.input.ime.floatmode.KeyboardFloatingContainerView", "", "", "", "void"), 299);
        removeSwitchViewInRefresh = reflectFactory.makeSJP("method-call", reflectFactory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 474);
        removeFrameInAttach = reflectFactory.makeSJP("method-call", reflectFactory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 976);
        removeDecorInAttach = reflectFactory.makeSJP("method-call", reflectFactory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 1017);
        showAtLocationInShow = reflectFactory.makeSJP("method-call", reflectFactory.makeMethodSig("1", "showAtLocation", "android.widget.PopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 1109);
        showAtLocationInTinyPopup = reflectFactory.makeSJP("method-call", reflectFactory.makeMethodSig("1", "showAtLocation", "android.widget.PopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 1665);
        removeAllViewsInAttach = reflectFactory.makeSJP("method-call", reflectFactory.makeMethodSig("1", "removeAllViews", "com.baidu.input.ime.floatmode.KeyboardFloatingContainerView", "", "", "", "void"), 886);
        removeCorpusViewInAttach = reflectFactory.makeSJP("method-call", reflectFactory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 912);
        removeEditViewInAttach = reflectFactory.makeSJP("method-call", reflectFactory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 928);
        removeTextViewInAttach = reflectFactory.makeSJP("method-call", reflectFactory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 934);
        removeHintViewInAttach = reflectFactory.makeSJP("method-call", reflectFactory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 941);
        removeLayoutInAttach = reflectFactory.makeSJP("method-call", reflectFactory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 946);
        removeInputViewInAttach = reflectFactory.makeSJP("method-call", reflectFactory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 960);
        removeSoftViewInAttach = reflectFactory.makeSJP("method-call", reflectFactory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 969);
    }

    /**
     * Clips the view to a rounded rectangle of radius 30 px; the outline is computed from the
     * view's current width and height whenever the framework asks for it, so it follows later size
     * changes. A null view is ignored.
     */
    private void setOutlineProvider(View view) {
        if (view == null) {
            return;
        }
        view.setClipToOutline(true);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30.0f);
            }
        });
    }
    public static int getKeyHeight() {
        return keyHeight;
    }
    /**
     * Lowest allowed popup origin, expressed as a negated saved height. Example: availableHeight
     * 1800 and a top view height of 200 give -1600, so updatePopupPosition caps the saved height
     * at 1600.
     */
    private int getMinWindowTop() {
        int i = availableHeight - getTopViewHeight();
        return -(i);
    }
    /**
     * Candidate height used by the drag, cancel-zone and touch-window calculations.
     */
    private int getCandHeight() {
        return ImeGlobal.keyboardBaseHeight;
    }
    /**
     * Returns 0 in the game and tiny voice states. Otherwise it returns the anchor strip's height
     * from containerParams, 0 before initViews has created them, and the anchor's measured height
     * when the stored height is negative, as MATCH_PARENT or WRAP_CONTENT would be.
     */
    public int getControlViewHeight() {
        if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState() ||
                ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
            return 0;
        }
        int height = containerParams == null ? 0 : containerParams.height;
        if (height < 0) {
            if (anchorView != null) {
                height = anchorView.getMeasuredHeight();
            }
        }
        return height;
    }
    /**
     * Height of the content above the saved position: anchor strip, edit row and tiny voice area.
     * Example: topOffset 90, a hidden edit row and a tiny voice height of 0 give 90; showPopup and
     * updatePopupPosition subtract it from the popup's Y.
     */
    public int getTopViewHeight() {
        return topOffset + editHeight + ScreenCapability.getTinyVoiceHeight();
    }
    public int getEditViewHeight() {
        return editHeight;
    }

    public View getFloatMoveView() {
        return floatMoveButton;
    }

    public ViewGroup getHandWritingContainer() {
        return handWritingContainer;
    }

    /**
     * Applies ScreenCapability.getScreenTop() as the alpha of the game switch and of the
     * container's background drawable, skipping whichever is absent. scheduleRefresh reaches it
     * through message 1.
     */
    public void applyAlpha() {
        if (gameSwitchView != null)
            gameSwitchView.setAlpha(ScreenCapability.getScreenTop());
        if (innerContainer != null && innerContainer.getBackground() != null)
            innerContainer.getBackground().setAlpha(ScreenCapability.getScreenTop());
    }

    /**
     * Overrides View.isInEditMode so that it reports whether the floating edit menu is showing,
     * and false while no menu exists.
     */
    @Override
    public boolean isInEditMode() {
        return (menuPopup != null && menuPopup.isPopupShowing());
    }

    public boolean isPopupShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    /**
     * Widens the drag range to the whole display, then refreshes the window size the controller
     * drags.
     */
    public void resetWindowPosition() {
        if (touchController != null)
            touchController.setSlidingRange(0.0f, 0.0f, AppConfig3.displayWidth, AppConfig3.displayHeight);
        updateTouchPosition();
    }

    /**
     * Dismisses popups, menu and lights, then drops the popup and menu, so the next showPopup and
     * showMenu create new ones.
     */
    public void release3() {
        dismissAll();
        popupWindow = null;
        menuPopup = null;
    }

    /**
     * Rebuilds the lights of the adjust, exit and move buttons in that order: each old effect is
     * removed, a floating-keyboard light is built on the view, one of two colour modes is picked
     * by night mode and the light is played. Nothing happens until both adjust and exit buttons
     * exist, and any throwable is swallowed, so a failure leaves the lights started so far in
     * place.
     */
    public final void startKeyLights() {
        try {
            if (adjustButton != null && exitButton != null) {
                if (adjustLight != null)
                    adjustLight.removeSurfaceLight();
                adjustLight = ViewEffect.builder(Objects.requireNonNull(this.adjustButton)).addFloatingKeyboardLight(0f, true);

                if (VivoNightModeHelper.isNightModeEnabled(getContext())) {
                    adjustLight.setColorMode(206);
                } else {
                    adjustLight.setColorMode(205);
                }
                adjustLight.playSurfaceLight();
                if (exitLight != null)
                    exitLight.removeSurfaceLight();
                exitLight = ViewEffect.builder(Objects.requireNonNull(exitButton)).addFloatingKeyboardLight(0f, true);

                if (VivoNightModeHelper.isNightModeEnabled(getContext())) {
                    exitLight.setColorMode(206);
                } else {
                    exitLight.setColorMode(205);
                }
                exitLight.playSurfaceLight();
                if (moveLight != null)
                    moveLight.removeSurfaceLight();
                moveLight = ViewEffect.builder(Objects.requireNonNull(floatMoveButton)).addFloatingKeyboardLight(0f, true);

                if (VivoNightModeHelper.isNightModeEnabled(getContext())) {
                    moveLight.setColorMode(206);
                } else {
                    moveLight.setColorMode(205);
                }
                moveLight.playSurfaceLight();
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * Starts the button lights, then the same kind of light on the candidate window and the soft
     * keyboard once both are attached.
     */
    public final void startSoftLights() {
        try {
            startKeyLights();
            if (keyboardView != null && softKeyboardView != null) {
                if (keyboardLight != null)
                    keyboardLight.removeSurfaceLight();
                keyboardLight = ViewEffect.builder(Objects.requireNonNull(keyboardView)).addFloatingKeyboardLight(0f, true);

                if (VivoNightModeHelper.isNightModeEnabled(getContext())) {
                    keyboardLight.setColorMode(206);
                } else {
                    keyboardLight.setColorMode(205);
                }
                keyboardLight.playSurfaceLight();
                if (softLight != null)
                    softLight.removeSurfaceLight();
                softLight = ViewEffect.builder(Objects.requireNonNull(softKeyboardView)).addFloatingKeyboardLight(0f, true);

                if (VivoNightModeHelper.isNightModeEnabled(getContext())) {
                    softLight.setColorMode(206);
                } else {
                    softLight.setColorMode(205);
                }
                softLight.playSurfaceLight();
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * Reports the combined height of soft keyboard and candidate window under a portrait or
     * landscape key, then counts a show for the game and tiny voice states. Both heights are read
     * without a null check, so both views must have been attached first, as showPopup does.
     */
    public final void reportKeyboardShown() {
        if (AppConfig3.portrait) {
            ImeGlobal.abTestConfig.reportValue(2604,
                    softKeyboardView.getHeight() + keyboardView.getHeight());
        } else {
            ImeGlobal.abTestConfig.reportValue(2605,
                    softKeyboardView.getHeight() + keyboardView.getHeight());
        }
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.getCurentState() ==
                ImeGlobal.imeService.getGameFloatCandState()) {
            BehaviorLogger.getInstance().addCount(50173, 3);
        } else if (ImeGlobal.imeService != null && ImeGlobal.imeService.getCurentState() ==
                ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
            BehaviorLogger.getInstance().addCount(50173, 2);
        }
    }

    /**
     * Runs when the main popup closes: dismisses and drops the menu, hides the floating holder's
     * popup when its type is 19 or 21, cancels the pending fade, registers this view through
     * appendUpdateListener and appendEndListener, and dismisses the guide popup. Clearing the
     * bitmap fields makes the next initViews decode them again.
     */
    @Override
    public void onDismiss() {
        if (menuPopup != null) {
            menuPopup.dismiss();
            menuPopup = null;
        }
        if (normalBitmap != null) {
            normalBitmap = null;
        }
        if (aiBitmap != null) {
            aiBitmap = null;
        }
        gameBitmap = null;
        if (pressedBitmap != null) {
            pressedBitmap = null;
        }
        switchNormalBitmap = null;
        if (ImeGlobal.floatingWindowHolder != null) {
            if (ImeGlobal.floatingWindowHolder.getType() == 19) {
                ImeGlobal.floatingWindowHolder.hidePopup();
            }
        }
        if (ImeGlobal.floatingWindowHolder != null) {
            if (ImeGlobal.floatingWindowHolder.getType() == 21) {
                ImeGlobal.floatingWindowHolder.hidePopup();
            }
        }
        AutoDimPaint.cancelFade();
        if (this.touchController != null) {
            this.touchController.appendUpdateListener(this);
            this.touchController.appendEndListener(this);
        }
        if (tinyPopup != null) {
            tinyPopup.dismiss();
            tinyPopup = null;
        }
    }

    /**
     * Every event on the three buttons is consumed, since all paths return true. Id 4 is the move
     * handle, id 5 the adjust button and id 6 the exit button, as attachViews assigns them.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == 4) {
            // Stamps the touch so the pending hide check sees recent activity, then feeds the
            // event to the drag controller before the per-action handling below.
            lastTouchTime = System.currentTimeMillis();
            touchController.onTouchEvent(event);
            switch (event.getAction()) {
                // Touch-down on the handle: listeners get event 2, input state is reset, any open
                // panel is closed and the window origin is re-read from ScreenCapability.
                case MotionEvent.ACTION_DOWN:
                    touchListeners.dispatchKeyEvent(2);
                    ImeKeyUtil.resetImeState();
                    ImeGlobal.imeService.inputController.closePanel();
                    startX = ScreenCapability.getStartPosition();
                    startY = -ScreenCapability.getSavedHeight();
                    // x1 and y1 are the finger's distance from the window origin, which tells the
                    // controller where the window was grabbed. Example: rawX 500 and startX 120
                    // give x1 380; with a saved height of 600, topOffset 90 and candidate top Y
                    // 1500 the origin Y is -600 - 90 + 1500 = 810, so rawY 850 gives y1 40. In the
                    // tiny voice state the tiny voice height is also subtracted, and once more
                    // after the absolute value when game mode is on.
                    float x1 = Math.abs(event.getRawX() - (float) startX);
                    float y1 = 0;
                    if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
                        y1 = Math.abs(event.getRawY() - (float) (startY - topOffset - ScreenCapability.getTinyVoiceHeight() + ImeGlobal.getCandidateTopY()));
                        if (SettingsManager.getInstance().isGameModeOn()) {
                            y1 -= (float) ScreenCapability.getTinyVoiceHeight();
                        }
                    } else {
                        y1 = Math.abs(event.getRawY() - (float) (startY - topOffset + ImeGlobal.getCandidateTopY()));
                    }
                    touchController.handleActionDown(x1, y1);
                    if (ImeGlobal.isInSkinMode()) AutoDimPaint.markInput();
                    ImeKeyUtil.onInputViewHidden();
                    // Shows the guide popup; setTinyPopupVisible does so only in the plain float
                    // state.
                    setTinyPopupVisible(true);
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    // Remembers where the drag began, for the more-than-10-pixel check on release.
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    // Paired with unfreezeLayout on ACTION_UP and ACTION_CANCEL, so the freeze
                    // lasts for the whole drag.
                    ScreenCapability.freeze();
                    // Reveals the adjust and exit buttons in the plain float state and only the
                    // adjust button in the game float state; the tiny voice state shows neither.
                    if (ImeGlobal.imeService.getCurentState()
                            == ImeGlobal.imeService.getFloatCandState()) {
                        adjustButton.setVisibility(VISIBLE);
                        exitButton.setVisibility(VISIBLE);
                    } else if (ImeGlobal.imeService.getCurentState()
                            == ImeGlobal.imeService.getGameFloatCandState()) {
                        adjustButton.setVisibility(VISIBLE);
                    }
                    cancelDragTriggered = false;
                    // Any composing text is dropped before the drag: the composer is emptied,
                    // input is cancelled and the system state is reset.
                    if (CandidatePanel.getInstance().hasComposing()) {
                        ImeGlobal.imeService.inputController.getComposer().update(null);
                        ImeGlobal.imeService.inputController.cancelInput();
                        ImeGlobal.imeService.resetSysState();
                    }
                    ImeGlobal.imeService.inputController.refreshPanel();
                    ImeGlobal.imeService.inputController.handleKeyPress2(40);
                    if (ImeGlobal.screenWidthBase > 0) {
                        ImeGlobal.imeService.inputController.dismissFloatTips();
                    }
                    // Replaces whatever the floating holder shows with its type-19 popup anchored
                    // to the keymap view; onDrag refreshes it while it shows, and release and
                    // onDismiss hide it again.
                    if (ImeGlobal.floatingWindowHolder != null) {
                        if (ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                            ImeGlobal.floatingWindowHolder.hidePopup();
                        }
                        ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 19);
                        ImeGlobal.floatingWindowHolder.showAt(
                                ImeGlobal.imeService.getKeymapViewManager().getKeymapView());
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchListeners.dispatchKeyEvent(2);
                    touchController.handleActionMove();
                    // The cancel zone starts candidate height plus screenWidthBase above the
                    // display bottom, moved down by 50 times baseSize. Example: display height
                    // 2400, screenWidthBase 0, candidate height 300 and baseSize 2 put it at 2400
                    // - 0 - 300 + 100 = 2200, so a finger below 2200 triggers it once per drag.
                    if ((event.getRawY() > AppConfig3.displayHeight - ImeGlobal.screenWidthBase - this.getCandHeight() + AppConfig3.baseSize * 50.0f) && !cancelDragTriggered) {
                        cancelDragTriggered = true;
                        if (ImeGlobal.abTestConfig != null) {
                            if (AppConfig3.portrait) {
                                ImeGlobal.abTestConfig.reportEvent((short) 544);
                                StatisticsManager.getInstance().record(64);
                            } else {
                                ImeGlobal.abTestConfig.reportEvent((short) 560);
                            }
                        }
                        // Only the plain float state opens the floating menu and hides the guide
                        // popup; the other states only report.
                        if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getFloatCandState()) {
                            if (touchController != null) {
                                touchController.appendUpdateListener(KeyboardFloatingContainerView.this);
                            }
                            showFloatingMenu();
                            setTinyPopupVisible(false);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Release: the controller finishes the drag and the guide popup is hidden
                    // before counts are reported for the current state.
                    touchController.handleActionUp();
                    setTinyPopupVisible(false);
                    if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState()) {
                        BehaviorLogger.getInstance().addCount(50174, 3);
                    } else if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
                        BehaviorLogger.getInstance().addCount(50174, 2);
                    } else if (ImeGlobal.abTestConfig != null && (lastRawX != downRawX || lastRawY != downRawY)) {
                        if (AppConfig3.portrait) {
                            ImeGlobal.abTestConfig.reportEvent((short) 548);
                            StatisticsManager.getInstance().record(66);
                        } else {
                            ImeGlobal.abTestConfig.reportEvent((short) 564);
                        }
                    }
                    // A move of more than 10 pixels along either axis, counted from the touch-down
                    // point, marks the keyboard panel as game float while the service is in that
                    // state.
                    if (Math.abs(event.getRawX() - downRawX) > 10 || Math.abs(event.getRawY() - downRawY) > 10) {
                        if (ImeGlobal.imeService != null && ImeGlobal.imeService.isGameFloatCand())
                            ImeGlobal.imeService.inputView.keyboardPanel.setGameFloat(true);
                    }
                    // Clears the drag coordinates, restyles the three buttons and starts the idle
                    // timer that later hides adjust and exit.
                    downRawX = downRawY = lastRawX = lastRawY = 0;
                    updateMoveButton();
                    updateExitButton();
                    scheduleHideTimer();
                    updateAdjustButton();
                    if (ImeGlobal.floatingWindowHolder.getType() == 19) {
                        ImeGlobal.floatingWindowHolder.hidePopup();
                    }
                    // Refreshes the trail view with the configured trail count when one is set.
                    if (ImeGlobal.imeService != null && ImeGlobal.imeService.imeSettings.getTrailCount() > 0) {
                        if (ImeGlobal.imeService.inputView.trailView != null) {
                            ImeGlobal.imeService.inputView.trailView.updateTrail(ImeGlobal.imeService.imeSettings.getTrailCount(), true);
                        }
                    }
                    ScreenCapability.unfreezeLayout();
                    break;
                // Cancel only unfreezes and falls through to default; the controller has already
                // received the event above.
                case MotionEvent.ACTION_CANCEL:
                    ScreenCapability.unfreezeLayout();
                default:
                    break;
            }
        } else if (v.getId() == 5) {
            switch (event.getAction()) {
                // Adjust button: touch-down sends event 0 to the listeners.
                case MotionEvent.ACTION_DOWN:
                    touchListeners.dispatchKeyEvent(0);
                    // Keyboard type 50 is the emotion keyboard: its module is reset, as ImeInputController
                    // does for type 50.
                    if (ImeGlobal.imeService.inputModeController.currentType == 50) ServiceLocator2.get(IEmotion.class).reset();
                    break;
                case MotionEvent.ACTION_UP:
                    // Release reports the tap, closes the floating holder's popup, hides corpus
                    // candidates, and releases and clears the corpus edit layout before the edit
                    // menu opens.
                    if (ImeGlobal.abTestConfig != null) {
                        if (AppConfig3.portrait) {
                            ImeGlobal.abTestConfig.reportEvent((short) 546);
                            StatisticsManager.getInstance().record(68);
                        } else {
                            ImeGlobal.abTestConfig.reportEvent((short) 562);
                        }
                    }
                    if (ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                        ImeGlobal.floatingWindowHolder.dismissWithEvent();
                    }
                    if (CorpusEditorState.getCorpusConfig() != null && CorpusEditorState.getCorpusConfig().isCandidateVisible()) {
                        CorpusEditorState.getCorpusConfig().hideCandidate();
                    }
                    if (CorpusEditorState.getEditLayout() != null) {
                        CorpusEditorState.getEditLayout().release();
                        CorpusEditorState.setEditLayout((GameCorpusLayout) null);
                    }

                    // Opens the edit menu in its non-logo form and restyles the adjust button.
                    showMenu(false);
                    updateAdjustButton();
                    break;
                case MotionEvent.ACTION_CANCEL:
                default:
                    break;
            }
        } else if (v.getId() == 6) {
            switch (event.getAction()) {
                // Exit button: touch-down sends event 1 to the listeners.
                case MotionEvent.ACTION_DOWN:
                    touchListeners.dispatchKeyEvent(1);
                    ImeGlobal.imeService.inputController.handleKeyPress2(40);
                    break;
                case MotionEvent.ACTION_UP:
                    // Release leaves the game keyboard in the game and tiny voice states, turning
                    // the setting off first; in the plain float state it opens the floating menu
                    // instead.
                    if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState() ||
                            ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
                        SettingsManager.getInstance().setGameKeyboardOn(false);
                        ImeGlobal.imeService.exitGameKeyBoard();
                    } else {
                        showFloatingMenu();
                    }
                    StatisticsManager.getInstance().record(408);
                    break;
                case MotionEvent.ACTION_CANCEL:
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * Gives the drag controller the window size: AppConfig3.minHeight across and
     * AppConfig3.minWidth plus candidate height plus topOffset down. showPopup builds the
     * controller with statusBarHeight where this uses the candidate height, and calls this right
     * after.
     */
    public void updateTouchPosition() {
        if (touchController != null) {
            touchController.setWindowSize(AppConfig3.minHeight, AppConfig3.minWidth + getCandHeight() + topOffset);
        }
    }

    /**
     * Releases the corpus panel and removes it from layout; nothing happens before initViews
     * creates it.
     */
    public void hideCorpusLayout() {
        if (corpusLayout != null) {
            corpusLayout.release();
            corpusLayout.setVisibility(GONE);
        }
    }

    /**
     * Stops and removes every light that has been built; the references stay, and any throwable is
     * swallowed.
     */
    public final void stopAllLights() {
        try {
            if (adjustLight != null) {
                adjustLight.stopSurfaceLight();
                adjustLight.removeSurfaceLight();
            }
            if (exitLight != null) {
                exitLight.stopSurfaceLight();
                exitLight.removeSurfaceLight();
            }
            if (moveLight != null) {
                moveLight.stopSurfaceLight();
                moveLight.removeSurfaceLight();
            }
            if (keyboardLight != null) {
                keyboardLight.stopSurfaceLight();
                keyboardLight.removeSurfaceLight();
            }
            if (softLight != null) {
                softLight.stopSurfaceLight();
                softLight.removeSurfaceLight();
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * Queues message 1, so the handler reapplies alpha later rather than the caller doing it
     * directly.
     */
    public void scheduleRefresh() {
        messageHandler.sendEmptyMessage(1);
    }

    /**
     * Changes the soft keyboard's visibility only when it differs from the current one, and
     * requests a layout pass so the window resizes.
     */
    public void setSoftViewVisible(int visibility) {
        if (softKeyboardView != null && visibility != softKeyboardView.getVisibility()) {
            softKeyboardView.setVisibility(visibility);
            softKeyboardView.requestLayout();
        }
    }

    /**
     * Resets the adjust button's label, background and placement, creating adjustParams if
     * missing. adjustButton must already exist, so initViews has to have run first.
     */
    public final void updateAdjustButton() {
        adjustButton.setText(getResources().getString(R.string.float_board_board_adjust));
        if (adjustParams == null) {
            adjustParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
        }
        // In the game states the button uses the night background whatever the night mode, and is
        // shifted from the right edge. Example: minHeight 1000, text size 5 and a button width of
        // 80 give 1000 / 20 - 40 = 10 pixels; before the first layout the width is 0 and the
        // margin is 50.
        if (ImeGlobal.imeService.getCurentState()
                == ImeGlobal.imeService.getGameFloatCandState()
                || ImeGlobal.imeService.getCurentState()
                == ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
            if (ImeGlobal.isRoundedStyle()) {
                setOutlineProvider(adjustButton);
            } else {
                adjustButton.setBackgroundResource(R.drawable.shape_float_edit_bg_night);
            }
            adjustParams.rightMargin = (int) (AppConfig3.minHeight
                    / (AppConfig3.getTextSize() * 4.0f) - (float) adjustButton.getWidth() / 2.0f);
            adjustButton.setLayoutParams(adjustParams);
            return;
        }
        // In the plain float state the button hugs the right edge and its background follows night
        // mode, unless the rounded style clips it instead.
        adjustParams.rightMargin = 0;
        adjustButton.setLayoutParams(adjustParams);
        if (ImeGlobal.isRoundedStyle()) {
            setOutlineProvider(adjustButton);
        } else {
            if (VivoNightModeHelper.isNightModeEnabled(getContext()))
                adjustButton.setBackgroundResource(R.drawable.shape_float_edit_bg_night);
            else
                adjustButton.setBackgroundResource(R.drawable.shape_float_edit_bg_light);
        }
    }

    /**
     * Picks the handle image: the untinted game image in the game and tiny voice states; in the
     * rounded style the round image, tinted half-transparent white at night and black by day and
     * clipped to an oval; otherwise the untinted normal image. Then the layout variant follows the
     * style, with 7 dp padding in the rounded style and none otherwise.
     */
    public final void updateMoveButton() {
        if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState() ||
                ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
            if (floatMoveButton.getImageTintList() != null) {
                floatMoveButton.setImageTintList(null);
            }
            floatMoveButton.setImageBitmap(gameBitmap);
        } else {
            if (ImeGlobal.isRoundedStyle()) {
                if (VivoNightModeHelper.isNightModeEnabled(AppConfig3.getApplication()))
                    floatMoveButton.setImageTintList(ColorStateList.valueOf(0x80FFFFFF));
                else
                    floatMoveButton.setImageTintList(ColorStateList.valueOf(0x80000000));
                floatMoveButton.setImageBitmap(aiBitmap);
                floatMoveButton.setClipToOutline(true);
                floatMoveButton.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setOval(0, 0, view.getWidth(), view.getHeight());
                    }
                });
            } else {
                if (floatMoveButton.getImageTintList() != null) {
                    floatMoveButton.setImageTintList(null);
                }
                floatMoveButton.setImageBitmap(normalBitmap);
            }
        }

        int padding = 0;
        if (ImeGlobal.isRoundedStyle()) {
            if (aiMoveParams != null) {
                floatMoveButton.setLayoutParams(aiMoveParams);
            }
            padding = AppConfig3.dpToPx(7.0f);
        } else {
            if (normalMoveParams != null) {
                floatMoveButton.setLayoutParams(normalMoveParams);
            }
            padding = 0;
        }
        floatMoveButton.setPadding(padding, padding, padding, padding);
        floatMoveButton.postInvalidate();
    }

    /**
     * Sets the exit button's background by style and night mode and resets its label; exitButton
     * must already exist.
     */
    public final void updateExitButton() {
        if (ImeGlobal.isRoundedStyle()) {
            setOutlineProvider(exitButton);
        } else {
            if (VivoNightModeHelper.isNightModeEnabled(getContext()))
                exitButton.setBackgroundResource(R.drawable.shape_float_edit_bg_night);
            else
                exitButton.setBackgroundResource(R.drawable.shape_float_edit_bg_light);
        }
        exitButton.setText(getResources().getString(R.string.float_board_exit));
    }

    /**
     * Follows game mode: starts and shows the corpus panel when it is on and hides it otherwise,
     * without releasing it.
     */
    public final void updateCorpusVisibility() {
        if (corpusLayout == null) {
            return;
        }
        if (SettingsManager.getInstance().isGameModeOn()) {
            corpusLayout.start();
            corpusLayout.setVisibility(VISIBLE);
        } else {
            corpusLayout.setVisibility(GONE);
        }
    }

    /**
     * Shows the buttons for the current state and schedules a one-shot check 2000 ms later that
     * sends message 0 if no touch came in the last 1800 ms. Example: called at 0 and left
     * untouched, the check at 2000 sees 2000 ms and hides adjust and exit; a handle touch at 1500
     * makes it see 500 and keep them. Earlier tasks on the same Timer are not cancelled; the time
     * check is what stops them hiding buttons during recent activity.
     */
    public void scheduleHideTimer() {
        if (hideTimer == null) hideTimer = new Timer();
        if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getFloatCandState()) {
            if (adjustButton.getVisibility() != VISIBLE) {
                adjustButton.setVisibility(VISIBLE);
            }
            if (exitButton.getVisibility() != VISIBLE) {
                exitButton.setVisibility(VISIBLE);
            }
        } else if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState()) {
            if (adjustButton.getVisibility() != VISIBLE) {
                adjustButton.setVisibility(VISIBLE);
            }
        }
        lastTouchTime = System.currentTimeMillis();
        // Hide the buttons when no touch has happened for a while
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (System.currentTimeMillis() - lastTouchTime > 1800L) {
                    messageHandler.sendEmptyMessage(0);
                }
            }
        }, 2000L);
    }

    /**
     * Mirrors the editor's full text into the edit box when the finish action is enabled, inside
     * an internal-change bracket. A missing connection, missing text or empty text clears the box.
     * Different text is cleared and then set, and skipExtractUpdate is raised so the next
     * onExtractedTextUpdate does not apply the same text again. Exceptions are swallowed.
     */
    public final void syncEditText() {
        if (SettingsManager.getInstance().isFinishActionEnabled())
            try {
                InputConnection ic =
                        ImeGlobal.imeService.getCurrentInputConnection();
                // Flag 0 asks for a one-time copy; the monitoring request is made by startEditing.
                ExtractedText extracted =
                        null == ic ? null :
                                ic.getExtractedText(extractRequest, 0);
                editText.startInternalChanges();
                if (extracted != null) {
                    if (TextUtils.isEmpty(extracted.text)) {
                        editText.setText("");
                    } else {
                        if (!TextUtils.equals(editText.getText().toString(), extracted.text)) {
                            editText.setText("");
                            editText.setText(extracted.text);
                            skipExtractUpdate = true;
                        }
                    }
                } else {
                    editText.setText("");
                }
                editText.finishInternalChanges();
            } catch (Exception e) {
            }
    }

    /**
     * Builds the handle's layout: 36 by 36 dp with a 7 dp bottom margin for the round variant, 32
     * by 42 dp with none for the normal one, top margin topMarginPx, centred horizontally above
     * the candidate window (id 2).
     */
    public final RelativeLayout.LayoutParams createMoveButtonParams(boolean isAI) {
        RelativeLayout.LayoutParams params;
        if (isAI) {
            params = new RelativeLayout.LayoutParams(DisplayUtils3.dpToPx(36.0f),
                    DisplayUtils3.dpToPx(36.0f));
        } else {
            params = new RelativeLayout.LayoutParams(DisplayUtils3.dpToPx(32.0f),
                    DisplayUtils3.dpToPx(42.0f));
        }
        params.setMargins(0, topMarginPx, 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ABOVE, 2);

        if (isAI) {
            params.bottomMargin = AppConfig3.dpToPx(7.0f);
        } else {
            params.bottomMargin = 0;
        }

        // In the game states a second ABOVE rule replaces the first, since RelativeLayout keeps
        // one subject per rule, so the handle sits above the corpus panel (id 7) instead.
        if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState() ||
                ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
            params.addRule(RelativeLayout.ABOVE, 7);
        }

        return params;
    }

    /**
     * Shows the guide popup across the bottom of the root view (gravity 80 is Gravity.BOTTOM) only
     * outside the game and tiny voice states; otherwise, or when visible is false, dismisses it if
     * it shows. The popup is created on first use and each showing is recorded as a join point
     * first.
     */
    public final void setTinyPopupVisible(boolean visible) {
        boolean isGame = (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState() ||
                ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState());
        if (visible && !isGame) {
            if (tinyPopup == null) {
                FloatKeyboardGuideView floatKeyboardGuideView = new FloatKeyboardGuideView(getContext());
                tinyPopup = new PopupWindow(floatKeyboardGuideView, LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
            }

            tinyPopup.setOutsideTouchable(false);
            PopupWindow window = tinyPopup;
            View parentView = ImeGlobal.imeService.rootView;
            JoinPoint joinPoint = Factory.makeJP(showAtLocationInTinyPopup, this, window,
                    new Object[]{parentView, Conversions.intObject(80), Conversions.intObject(0), Conversions.intObject(0)});
            TraceManager2.getInstance().record(joinPoint);
            window.showAtLocation(parentView, 80, 0, 0);
        } else {
            if (tinyPopup != null && tinyPopup.isShowing()) {
                tinyPopup.dismiss();
            }
        }

    }

    /**
     * Final teardown: stops and removes all lights, records and removes every child, cancels and
     * clears the hide timer and dismisses the popup, which runs onDismiss through the listener.
     * The popup field itself is kept.
     */
    public void destroy() {
        if (adjustLight != null) {
            adjustLight.stopSurfaceLight();
            adjustLight.removeSurfaceLight();
        }
        if (exitLight != null) {
            exitLight.stopSurfaceLight();
            exitLight.removeSurfaceLight();
        }
        if (moveLight != null) {
            moveLight.stopSurfaceLight();
            moveLight.removeSurfaceLight();
        }
        if (keyboardLight != null) {
            keyboardLight.stopSurfaceLight();
            keyboardLight.removeSurfaceLight();
        }
        if (softLight != null) {
            softLight.stopSurfaceLight();
            softLight.removeSurfaceLight();
        }
        JoinPoint joinPoint = Factory.makeJP(removeAllViewsInDestroy, this, this);
        StackTraceRecorder.getInstance().record(joinPoint);
        removeAllViews();
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Stops lights, dismisses the popup and menu and cancels the drag animation, but keeps
     * children, timer and references; release3 builds on it.
     */
    public void dismissAll() {
        if (adjustLight != null) {
            adjustLight.stopSurfaceLight();
            adjustLight.removeSurfaceLight();
        }
        if (exitLight != null) {
            exitLight.stopSurfaceLight();
            exitLight.removeSurfaceLight();
        }
        if (moveLight != null) {
            moveLight.stopSurfaceLight();
            moveLight.removeSurfaceLight();
        }
        if (keyboardLight != null) {
            keyboardLight.stopSurfaceLight();
            keyboardLight.removeSurfaceLight();
        }
        if (softLight != null) {
            softLight.stopSurfaceLight();
            softLight.removeSurfaceLight();
        }
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (menuPopup != null)
            menuPopup.dismiss();
        if (touchController != null)
            touchController.cancelAnimation();
    }

    /**
     * Creates whatever views, bitmaps and layout parameters are still null and reapplies the sizes
     * and rules that can change, so it can run on every refresh. It reads the current candidate
     * state, so calling it after a state change reshapes the controls.
     */
    public final void initViews() {
        // mint pads the anchor strip beyond the handle image: ten times baseSize.
        int mint = (int) (AppConfig3.baseSize * 10.0f);
        if (normalBitmap == null) {
            normalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.float_mode_move_button_normal);
        }
        if (aiBitmap == null) {
            aiBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.float_mode_move_button_ai);
        }
        if (gameBitmap == null) {
            gameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.game_float_mode_move_button_normal);
        }
        if (pressedBitmap == null) {
            pressedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.float_mode_move_button_pressed);
        }
        // With BitmapUtils enabled, the pressed image is decoded again on every call from a
        // resolved resource, replacing the default one.
        if (BitmapUtils.isEnabled()) {
            pressedBitmap = BitmapFactory.decodeResource(getResources(), ResourceIdResolver.getIdByIndex(10));
        }
        if (floatMoveButton == null) {
            floatMoveButton = new ImageView(ImeGlobal.imeService);
            VivoNightModeHelper.applyNightModeToView(floatMoveButton.getContext(), floatMoveButton);
        }
        floatMoveButton.setScaleType(ImageView.ScaleType.FIT_XY);
        // The adjust button is built once; its initial background is chosen here and
        // updateAdjustButton changes it afterwards.
        if (adjustButton == null) {
            adjustButton = new TextView(ImeGlobal.imeService);
            adjustButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils3.dpToPx(12.0f));
            adjustButton.setTextColor(ColorResolver.resolveColor(getContext(),
                    com.baidu.input.api.R.color.white));
            if (ImeGlobal.isRoundedStyle()) {
                setOutlineProvider(adjustButton);
            } else {
                if (ImeGlobal.imeService.getCurentState()
                        == ImeGlobal.imeService.getGameFloatCandState()
                        || ImeGlobal.imeService.getCurentState()
                        == ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
                    adjustButton.setBackgroundResource(R.drawable.shape_float_edit_bg_night);
                } else {
                    if (VivoNightModeHelper.isNightModeEnabled(getContext()))
                        adjustButton.setBackgroundResource(R.drawable.shape_float_edit_bg_night);
                    else
                        adjustButton.setBackgroundResource(R.drawable.shape_float_edit_bg_light);
                }
            }
            adjustButton.setGravity(Gravity.CENTER);
            adjustButton.setPadding(DisplayUtils3.dpToPx(11.0f), DisplayUtils3.dpToPx(3.0f),
                    DisplayUtils3.dpToPx(11.0f), DisplayUtils3.dpToPx(3.0f));
            adjustButton.setClickable(true);
            updateAdjustButton();
        }
        if (exitButton == null) {
            exitButton = new TextView(ImeGlobal.imeService);
            exitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils3.dpToPx(12.0f));
            exitButton.setTextColor(ColorResolver.resolveColor(getContext(),
                    com.baidu.input.api.R.color.white));
            exitButton.setGravity(Gravity.CENTER);
            exitButton.setPadding(DisplayUtils3.dpToPx(23.0f), DisplayUtils3.dpToPx(3.0f),
                    DisplayUtils3.dpToPx(23.0f), DisplayUtils3.dpToPx(3.0f));
            updateExitButton();
        }
        if (editLayout == null) {
            editLayout = new RelativeLayout(AppConfig3.getApplication());
        }
        // Needs the bitmaps decoded above, since it starts with updateMoveButton; it may also
        // change editHeight and create the game container before the sizes below are set.
        updateSwitchView();
        // The window width is the span between the saved start and end positions, and the anchor
        // height is the handle image plus mint. Example: a 60-pixel image with baseSize 3 gives
        // topOffset 60 + 30 = 90.
        int width = ScreenCapability.getEndPosition() - ScreenCapability.getStartPosition();
        if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState() ||
                ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
            topOffset = gameBitmap.getHeight() + mint;
        } else {
            topOffset = normalBitmap.getHeight() + mint;
        }
        if (containerParams == null)
            containerParams = new RelativeLayout.LayoutParams(width, topOffset);
        else {
            containerParams.width = width;
            containerParams.height = topOffset;
        }
        // The divider is one pixel wide, vertically centred and right-aligned with a margin of
        // rightPanelWidth plus one, so it stands just left of the finish column.
        if (divider == null) {
            divider = new View(AppConfig3.getApplication());
            divider.setBackgroundColor(0x33FFFFFF);
        }
        if (dividerParams == null) {
            dividerParams = new RelativeLayout.LayoutParams(1, dividerHeight);
            dividerParams.addRule(RelativeLayout.CENTER_VERTICAL);
            dividerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            dividerParams.setMargins(0, 0, rightPanelWidth + 1, 0);
        }
        if (editLayoutParams == null) {
            editLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
        }
        // Added on every call; the edit row hangs below the anchor strip (id 1).
        editLayoutParams.addRule(RelativeLayout.BELOW, 1);
        // The finish button is created once and hides the soft input when clicked.
        if (finishButton == null) {
            finishButton = new TextView(AppConfig3.getApplication());
            finishButton.setTextColor(0xFFFFFFFF);
            finishButton.setGravity(Gravity.CENTER);
            finishButton.setText(R.string.bt_finish);
            finishButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            finishButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSoftInput();
                }
            });
        }
        if (finishParams == null) {
            finishParams = new RelativeLayout.LayoutParams(rightPanelWidth, finishButtonHeight);
        }
        // Finish button: rightPanelWidth wide, finishButtonHeight tall, centred vertically at the
        // right edge of the edit row.
        finishParams.addRule(RelativeLayout.CENTER_VERTICAL);
        finishParams.addRule(RelativeLayout.BELOW, 1);
        finishParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        finishParams.setMargins(innerMargin, 0, innerMargin, 0);
        // Inflated without a parent; attachViews puts it into the edit row.
        if (editText == null) {
            editText = (GameEditText)
                    LayoutInflater.from(AppConfig3.getApplication()).inflate(R.layout.game_edittext_bg, null);
            editText.setTextColor(0xFFFFFFFF);
            editText.setBackgroundDrawable(null);
        }
        if (editParams == null) {
            editParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
        }
        editParams.addRule(RelativeLayout.BELOW, 1);
        // The right margin keeps the edit text clear of the finish column.
        editParams.setMargins(0, 0, rightPanelWidth + innerMargin, 0);

        if (corpusLayout == null) {
            corpusLayout = new GameCorpusLayout(AppConfig3.getApplication());
        }
        // The corpus panel's height comes from GameCorpusPresenter.getPopupWidth(); it is placed
        // below the edit row (id 9).
        if (corpusParams == null) {
            corpusParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, GameCorpusPresenter.getPopupWidth());
        }
        if (inputParams == null) {
            inputParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        corpusParams.addRule(RelativeLayout.BELOW, 9);
        // Candidate window: below the corpus panel, with a top margin of
        // ImeGlobal.keyboardBaseHeight minus the status bar height.
        inputParams.addRule(RelativeLayout.BELOW, 7);
        // The candidate window spans the soft keyboard's width, which a module's row in it fills.
        inputParams.addRule(RelativeLayout.ALIGN_LEFT, 3);
        inputParams.addRule(RelativeLayout.ALIGN_RIGHT, 3);
        inputParams.topMargin = ImeGlobal.keyboardBaseHeight - ImeGlobal.statusBarHeight;

        if (softParams == null)
            softParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The soft keyboard goes below the candidate window (id 2).
        softParams.addRule(RelativeLayout.BELOW, 2);

        if (handWritingContainer == null) {
            handWritingContainer = new FrameLayout(AppConfig3.getApplication());
        }

        if (handWritingParams == null) {
            handWritingParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }

        // The handwriting container spans from below the corpus panel down to the soft keyboard's
        // bottom edge.
        handWritingParams.addRule(RelativeLayout.BELOW, 7);
        handWritingParams.addRule(RelativeLayout.ALIGN_BOTTOM, 3);

        // Used for the soft popup's decor view: from the anchor strip's top to the soft keyboard's
        // bottom, so it covers the whole content.
        if (handWritingBottomParams == null) {
            handWritingBottomParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            handWritingBottomParams.addRule(RelativeLayout.ALIGN_TOP, 1);
            handWritingBottomParams.addRule(RelativeLayout.ALIGN_BOTTOM, 3);
        }

        // Rebuilt on every call so the handle's ABOVE rule matches the current state.
        normalMoveParams = createMoveButtonParams(false);
        aiMoveParams = createMoveButtonParams(true);

        if (adjustParams == null)
            adjustParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        adjustParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        adjustParams.addRule(RelativeLayout.ABOVE, 2);
        // In the game states the adjust button also aligns its bottom with the anchor strip.
        if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState() ||
                ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
            adjustParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
        }
        adjustParams.bottomMargin = AppConfig3.dpToPx(7.0f);

        if (exitParams == null)
            exitParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        exitParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        exitParams.addRule(RelativeLayout.ABOVE, 2);
        exitParams.bottomMargin = AppConfig3.dpToPx(7.0f);

        // With the finish action enabled, the finish button gets the action label and the edit box
        // is reloaded from the editor.
        if (SettingsManager.getInstance().isFinishActionEnabled()) {
            setHintText(ImeGlobal.imeService.getText(R.string.action_finish));
        }
    }

    /**
     * Flips the corpus panel by whether it is currently shown, stores the choice with
     * SettingsManager, starts the panel when showing it and rebuilds without keeping the selection
     * visible.
     */
    public void toggleCorpusLayout() {
        if (corpusLayout == null) {
            return;
        }
        if (!corpusLayout.isShown()) {
            SettingsManager.getInstance().setGameKeyboardVisible(true);
            corpusLayout.start();
            corpusLayout.setVisibility(VISIBLE);
            refreshViews(false);
        } else {
            SettingsManager.getInstance().setGameKeyboardVisible(false);
            corpusLayout.setVisibility(GONE);
            refreshViews(false);
        }
    }

    /**
     * Brings the game switch and edit row in line with the current state. In the game and tiny
     * voice states it creates the background container and the switch when missing; in the plain
     * float state it detaches the switch, drops container, switch, switch images and layout, and
     * hides the edit row. Since attachViews uses the container's presence to choose a parent, this
     * decides where the content goes on the next rebuild.
     */
    public final void updateSwitchView() {
        updateMoveButton();
        if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState() ||
                ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
            if (innerContainer == null) {
                innerContainer = new RelativeLayout(AppConfig3.getApplication());
                innerContainer.setBackgroundResource(R.drawable.game_float_back);
            }
            if (gameSwitchView == null) {
                gameSwitchView = new GameSwitchView(AppConfig3.getApplication());
                gameSwitchView.setId(8);
                gameSwitchView.setBackgroundResource(R.drawable.game_switch_bg);
            }
            applyAlpha();
            if (switchNormalBitmap == null) {
                switchNormalBitmap = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), R.drawable.game_keyboard_switch_btn_normal);
            }
            switchNormalBitmap.getHeight();
            if (switchPressedBitmap == null) {
                switchPressedBitmap = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), R.drawable.game_keyboard_switch_btn_pressed);
            }
            if (switchParams == null) {
                switchParams = new RelativeLayout.LayoutParams(switchWidth, switchHeight);
                // Margins set once: the left background padding minus 4, and a negative bottom
                // margin of half the bottom padding plus 2, so the switch overhangs the anchor's
                // bottom. Example: paddings of 20 and 16 give 16 and -10.
                switchParams.setMargins(ScreenCapability.getBackgroundPadding().left - 4, 0, 0,
                        -ScreenCapability.getBackgroundPadding().bottom / 2 - 2);
                switchParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                switchParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
            }

            // In the game float state the switch is hidden while an input bar that is a View is
            // visible and showing and feature flag 4 is set; otherwise it shows and the edit row
            // follows the stored game-layout setting.
            if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState()) {
                InputBar taskView;
                if ((taskView = ImeGlobal.imeService.inputController.currentState) == null
                        || !(taskView instanceof View)
                        || ((View) taskView).getVisibility() != VISIBLE || !ImeGlobal.imeService.inputController.currentState.isShowing() || !ImeGlobal.featureFlags[4]) {
                    gameSwitchView.setVisibility(View.VISIBLE);
                    boolean editLayoutOn = ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState() &&
                            SettingsManager.getInstance().isGameLayoutShown();
                    editLayout.setVisibility(editLayoutOn ? VISIBLE : GONE);
                    editHeight = editLayoutOn ? keyHeight : 0;
                    // The switch is checked while the edit row is hidden.
                    gameSwitchView.setChecked(!editLayoutOn);
                } else {
                    gameSwitchView.setVisibility(View.GONE);
                }
                gameSwitchView.setListener(new GameSwitchView.OnSwitchListener() {

                    // Flips the edit row, stores the new choice, sets editHeight to match and
                    // rebuilds, so the popup moves by keyHeight.
                    @Override
                    public void onSwitchChanged() {
                        if (editLayout.getVisibility() == GONE) {
                            editLayout.setVisibility(VISIBLE);
                            SettingsManager.getInstance().setGameLayoutShown(true);
                            editHeight = keyHeight;
                        } else {
                            editLayout.setVisibility(GONE);
                            SettingsManager.getInstance().setGameLayoutShown(false);
                            editHeight = 0;
                        }
                        if (ImeGlobal.imeService != null && ImeGlobal.imeService.isGameFloatCand())
                            ImeGlobal.imeService.inputView.keyboardPanel.setGameFloat(true);
                        refreshViews(false);
                    }

                    // With composing text present, only key 4 is sent. Otherwise the menu, the
                    // floating holder and the corpus candidates are closed, and when the float
                    // candidate mode is not 0 the service switches to the tiny voice state, resets
                    // the mode to 0 and shows or hides the corpus panel by game mode.
                    @Override
                    public void onLogoClick() {
                        if (CandidatePanel.getInstance().hasComposing()) {
                            ImeGlobal.imeService.inputController.handleKeyPress2(4);
                            return;
                        }
                        if (menuPopup != null && menuPopup.isPopupShowing())
                            menuPopup.dismiss();
                        StatisticsManager.getInstance().record(706);
                        if (ImeGlobal.floatingWindowHolder != null) {
                            if (ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                                ImeGlobal.floatingWindowHolder.hidePopup();
                            }
                        }
                        if (CorpusEditorState.getEditLayout() != null)
                            CorpusEditorState.getEditLayout().release();
                        if (CorpusEditorState.getCorpusConfig() != null && CorpusEditorState.getCorpusConfig().isCandidateVisible()) {
                            CorpusEditorState.getCorpusConfig().hideCandidate();
                        }
                        if (SettingsManager.getInstance().getFloatCandMode() != 0) {
                            ImeGlobal.imeService.switchToFloatTinyVoiceCandState();
                            SettingsManager.getInstance().setFloatCandMode(0);
                            if (SettingsManager.getInstance().isGameModeOn()) {
                                toggleCorpusLayout();
                            } else {
                                hideCorpusLayout();
                            }
                        }
                    }
                });

            } else {
                // Tiny voice state: no switch, no edit row and no height for it.
                gameSwitchView.setVisibility(GONE);
                editLayout.setVisibility(GONE);
                editHeight = 0;
            }
            // Exit is hidden in both game states; adjust alone remains.
            exitButton.setVisibility(GONE);
        } else {
            if (gameSwitchView != null && gameSwitchView.getParent() != null) {
                ViewGroup group = (ViewGroup) gameSwitchView.getParent();
                JoinPoint joinPoint = Factory.makeJP(removeSwitchViewInRefresh, this, group, gameSwitchView);
                StackTraceRecorder.getInstance().record(joinPoint);
                group.removeView(gameSwitchView);
            }
            innerContainer = null;
            gameSwitchView = null;
            switchParams = null;
            switchPressedBitmap = null;
            switchNormalBitmap = null;
            editLayout.setVisibility(GONE);
            editHeight = 0;
        }
    }

    /**
     * Rebuilds the whole hierarchy: every child is removed, split touches are turned off,
     * initViews prepares views and parameters, and each view is detached from any previous parent
     * before being added, since a view that has a parent cannot be added elsewhere. Ids are set
     * before adding, because the layout rules refer to them.
     */
    public void attachViews(View softKeyboard, View keyboard) {
        JoinPoint joinPoint = Factory.makeJP(removeAllViewsInAttach, this, this);
        StackTraceRecorder.getInstance().record(joinPoint);
        removeAllViews();
        setMotionEventSplittingEnabled(false);
        initViews();
        ViewGroup viewGroup = this;
        // In the game states the content goes into the background container, added below the
        // anchor with a top margin of candidate height minus status bar height minus the
        // background's top padding; otherwise it goes into this view.
        if (innerContainer != null) {
            viewGroup = innerContainer;
            ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ((LayoutParams) layoutParams).topMargin = this.getCandHeight() - ImeGlobal.statusBarHeight - ScreenCapability.getBackgroundPadding().top;
            ((LayoutParams) layoutParams).addRule(RelativeLayout.BELOW, 1);
            addView(viewGroup, layoutParams);
        }

        if (anchorView == null) {
            anchorView = new View(ImeGlobal.imeService);
        }
        // The anchor strip (id 1) and the game switch stay children of this view, not of the
        // container.
        anchorView.setId(1);
        if (anchorView != null)
            addView(anchorView, containerParams);

        if (gameSwitchView != null)
            addView(gameSwitchView, switchParams);

        if (corpusLayout != null) {
            corpusLayout.setId(7);
            if (corpusLayout.getParent() != null) {
                ViewGroup group = (ViewGroup) corpusLayout.getParent();
                joinPoint = Factory.makeJP(removeCorpusViewInAttach, this, group, corpusLayout);
                StackTraceRecorder.getInstance().record(joinPoint);
                group.removeView(corpusLayout);
            }
            viewGroup.addView(corpusLayout, corpusParams);
            // The corpus panel follows game mode only in the tiny voice state with the finish
            // action enabled; otherwise it is released and hidden.
            if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState() &&
                    SettingsManager.getInstance().isFinishActionEnabled()) {
                updateCorpusVisibility();
            } else {
                hideCorpusLayout();
            }
        }
        // The edit row gathers edit text, finish button and divider, then joins the content
        // parent. Its visibility here follows ImeGlobal.isGameFloatState(), and editHeight and the
        // switch's checked state follow it.
        if (null != editLayout) {
            editLayout.setId(9);
            if (null != editText) {
                if (editText.getParent() != null) {
                    ViewGroup group = (ViewGroup) editText.getParent();
                    joinPoint = Factory.makeJP(removeEditViewInAttach, this, group, editText);
                    StackTraceRecorder.getInstance().record(joinPoint);
                    group.removeView(editText);
                }
                editLayout.addView(editText, editParams);
            }
            if (null != finishButton) {
                if (finishButton.getParent() != null) {
                    ViewGroup group = (ViewGroup) finishButton.getParent();
                    joinPoint = Factory.makeJP(removeTextViewInAttach, this, group, finishButton);
                    StackTraceRecorder.getInstance().record(joinPoint);
                    group.removeView(finishButton);
                }
                editLayout.addView(finishButton, finishParams);
            }
            if (null != divider) {
                if (divider.getParent() != null) {
                    ViewGroup group = (ViewGroup) divider.getParent();
                    joinPoint = Factory.makeJP(removeHintViewInAttach, this, group, divider);
                    StackTraceRecorder.getInstance().record(joinPoint);
                    group.removeView(divider);
                }
                editLayout.addView(divider, dividerParams);
            }
            if (editLayout.getParent() != null) {
                ViewGroup group = (ViewGroup) editLayout.getParent();
                joinPoint = Factory.makeJP(removeLayoutInAttach, this, group, editLayout);
                StackTraceRecorder.getInstance().record(joinPoint);
                group.removeView(editLayout);
            }
            viewGroup.addView(editLayout, editLayoutParams);
            boolean editLayoutOn = ImeGlobal.isGameFloatState();
            editLayout.setVisibility(editLayoutOn ? VISIBLE : GONE);
            editHeight = editLayoutOn ? keyHeight : 0;
            if (gameSwitchView != null)
                gameSwitchView.setChecked(!editLayoutOn);
        }
        // The candidate window takes id 2 and the soft keyboard id 3 before being added, since the
        // stored rules name those ids.
        this.keyboardView = keyboard;
        if (null != keyboardView) {
            keyboardView.setId(2);
            if (keyboardView.getParent() != null) {
                ViewGroup group = (ViewGroup) keyboardView.getParent();
                joinPoint = Factory.makeJP(removeInputViewInAttach, this, group, keyboardView);
                StackTraceRecorder.getInstance().record(joinPoint);
                group.removeView(keyboardView);
            }
            viewGroup.addView(keyboardView, inputParams);
        }
        this.softKeyboardView = softKeyboard;
        if (null != softKeyboardView) {
            softKeyboardView.setId(3);
            if (softKeyboardView.getParent() != null) {
                ViewGroup group = (ViewGroup) softKeyboardView.getParent();
                joinPoint = Factory.makeJP(removeSoftViewInAttach, this, group, softKeyboardView);
                StackTraceRecorder.getInstance().record(joinPoint);
                group.removeView(softKeyboardView);
            }
            viewGroup.addView(softKeyboardView, softParams);
        }
        if (handWritingContainer != null) {
            if (handWritingContainer.getParent() != null) {
                ViewGroup group = (ViewGroup) handWritingContainer.getParent();
                joinPoint = Factory.makeJP(removeFrameInAttach, this, group, handWritingContainer);
                StackTraceRecorder.getInstance().record(joinPoint);
                group.removeView(handWritingContainer);
            }
            viewGroup.addView(handWritingContainer, handWritingParams);
        }

        // Move handle: id 4, this view as its touch listener, padding by style, added to this view
        // with the normal layout; updateMoveButton later swaps in the round layout in the rounded
        // style.
        floatMoveButton.setId(4);
        floatMoveButton.setOnTouchListener(this);
        updateMoveButton();
        if (floatMoveButton != null) {
            int padding = 0;
            if (ImeGlobal.isRoundedStyle()) {
                padding = AppConfig3.dpToPx(7.0f);
                floatMoveButton.setPadding(padding, padding, padding, padding);
            } else {
                floatMoveButton.setPadding(0, 0, 0, 0);
            }

            addView(floatMoveButton, normalMoveParams);
        }

        // The adjust and exit buttons are added hidden; handle touch-down and scheduleHideTimer
        // reveal them.
        adjustButton.setId(5);
        adjustButton.setOnTouchListener(this);
        updateAdjustButton();
        if (adjustButton != null) {
            addView(adjustButton, adjustParams);
            adjustButton.setVisibility(GONE);
        }

        exitButton.setId(6);
        exitButton.setOnTouchListener(this);
        updateExitButton();
        addView(exitButton, exitParams);
        exitButton.setVisibility(GONE);
        if (ImeGlobal.imeService != null) {
            ImeGlobal.imeService.requestSceneLayout();
        }

        View vivoDecorView = null;

        // The soft popup's decor view, when the input view has one, is moved into the content
        // parent over the whole content.
        if ((vivoDecorView = ImeGlobal.imeService.inputView.getSoftPopwinDecorView()) != null) {
            if (vivoDecorView.getParent() != null) {
                ViewGroup group = (ViewGroup) vivoDecorView.getParent();
                joinPoint = Factory.makeJP(removeDecorInAttach, this, group, vivoDecorView);
                StackTraceRecorder.getInstance().record(joinPoint);
                group.removeView(vivoDecorView);
            }
            viewGroup.addView(vivoDecorView, handWritingBottomParams);
        }
    }

    /**
     * Hides the soft input through the service; the finish button's click lands here.
     */
    public void hideSoftInput() {
        ImeGlobal.imeService.hideSoft(true);
    }

    /**
     * Loads the edit box from the editor and asks for updates: the monitor flag and a new token go
     * into the shared request, the editor's input type is copied and the text is read. Any
     * exception, such as a missing connection or editor info, is ignored, and the finally block
     * closes the internal-change bracket in every case.
     */
    public void startEditing() {
        extractRequest.flags = InputConnection.GET_EXTRACTED_TEXT_MONITOR;
        InputConnection ic =
                ImeGlobal.imeService.getCurrentInputConnection();
        EditorInfo editorInfo =
                ImeGlobal.imeService.getCurrentInputEditorInfo();
        try {
            extractToken++;
            extractRequest.token = extractToken;
            editText.startInternalChanges();
            int inputType = editorInfo.inputType;
            // A text field that is multi-line only for the IME also becomes multi-line in the edit
            // box.
            if ((inputType & InputType.TYPE_MASK_CLASS)
                    == EditorInfo.TYPE_CLASS_TEXT) {
                if ((inputType & InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE) != 0) {
                    inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                }
            }
            editText.setInputType(inputType);
            editText.setHint(editorInfo.hintText);
            editText.setHintTextColor(Color.GRAY);
            // Flag 1 is InputConnection.GET_EXTRACTED_TEXT_MONITOR, so the editor keeps reporting
            // changes, which arrive through onExtractedTextUpdate.
            lastExtractedText = ic.getExtractedText(extractRequest, 1);
            if (lastExtractedText != null && lastExtractedText.text != null) {
                editText.setEnabled(true);
                // Kept as a plain String, without spans, before the box is cleared and loaded;
                // missing text disables and clears the box instead.
                lastExtractedText.text = lastExtractedText.text.toString();
                if (VIVOUtils.isSupported()) {
                    editText.setTextSize(17);
                }
                editText.setText("");
                editText.setExtractedText(lastExtractedText);
            } else {
                editText.setEnabled(false);
                editText.setText("");
            }

        } catch (Exception ignored) {
        } finally {
            if (editText != null) {
                editText.finishInternalChanges();
            }
        }
    }

    /**
     * Repositions and, when needed, rebuilds, with the popup width recomputed from the saved
     * positions.
     */
    public void updateLayout(boolean keepSelectionVisible) {
        updatePopupPosition(keepSelectionVisible, false);
    }

    /**
     * Rebuilds everything when the background container's presence disagrees with the state:
     * missing in a game state or present in the plain float state. Otherwise initViews refreshes
     * views and parameters in place. Then lights follow the style, the popup is repositioned and
     * the drag window resized.
     */
    public void refreshViews(final boolean keepSelectionVisible) {
        if ((innerContainer == null && (
                ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState() ||
                        ImeGlobal.imeService.getCurentState() ==
                                ImeGlobal.imeService.getTinyVoiceFloatCandState()))
                || (innerContainer != null &&
                ImeGlobal.imeService.getCurentState() ==
                        ImeGlobal.imeService.getFloatCandState())) {
            attachViews(ServiceLocator2.get(ImeHost.class).getLayoutSettings().getSoftWindow(),
                    ServiceLocator2.get(ImeHost.class).getLayoutSettings().getCandWindow());
        } else {
            initViews();
        }
        if (ImeGlobal.isRoundedStyle()) {
            startSoftLights();
        } else {
            stopAllLights();
        }
        updateLayout(keepSelectionVisible);
        updateTouchPosition();
    }

    /**
     * Opens the floating edit menu after clearing input: composing text is cancelled, or with
     * input type 53 key 4 is sent and the pending state cleared. The menu's minimum Y is the
     * display height minus the room above the anchor. Example: display 2400, availableHeight 1800
     * and anchor height 90 give 2400 - 1710 = 690. anchorView must exist, so attachViews has to
     * have run.
     */
    public void showMenu(boolean flatMenu) {
        if (CandidatePanel.getInstance().hasComposing()) {
            ImeGlobal.imeService.inputController.getComposer().update(null);
            ImeGlobal.imeService.inputController.cancelInput();
            ImeGlobal.imeService.resetSysState();
        } else if (ImeGlobal.imeService.inputModeController.currentType == 53) {
            ImeGlobal.imeService.inputController.handleKeyPress2(4);
            ImeGlobal.imeService.resetSysState();
            ImeGlobal.imeService.editorState.pending = false;
        }
        if (ImeGlobal.screenWidthBase > 0) {
            ImeGlobal.imeService.inputController.dismissFloatTips();
        }
        ImeGlobal.imeService.inputController.handleKeyPress2(40);
        if (menuPopup == null)
            menuPopup = new FloatEditPopupView(getContext(), AppConfig3.displayHeight - (availableHeight - anchorView.getHeight()));
        else
            menuPopup.setMinY(AppConfig3.displayHeight - (availableHeight - anchorView.getHeight()));
        menuPopup.setIsFromLogoMenu(flatMenu);
        if (menuPopup != null && !menuPopup.isPopupShowing()) {
            menuPopup.showPopup();
        }
        ImeGlobal.imeService.inputController.refreshPanel();
    }

    /**
     * Shows the floating window: clears candidate and host state, creates the popup and drag
     * controller on first use, registers this view with the controller, ensures the soft keyboard
     * exists, attaches the views, measures the available height and shows the popup if it is not
     * showing and the anchor is attached. It then reports, refreshes and starts the lights or the
     * fade.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public void showPopup(View anchorView) {
        if (ImeGlobal.isInSkinMode()) AutoDimPaint.markInput();
        if (ImeGlobal.imeService != null){
            if(ImeGlobal.imeService.getCandViewWrapper() != null) {
                ImeGlobal.imeService.getCandViewWrapper().reset();
            }
            HostView hostView = ImeGlobal.imeService.hostView;
            if(hostView != null) {
                hostView.clearState();
            }
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            // Clipping is off so the window may extend past the screen bounds; on API 22 and later
            // it is also not attached in the decor.
            popupWindow.setClippingEnabled(false);
            popupWindow.setOnDismissListener(this);
            if (AppConfig3.getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                popupWindow.setAttachedInDecor(false);
            }
        }
        if (touchController == null) {
            // Created once; updateTouchPosition below replaces the window size it starts with.
            touchController = new WaterSlideAnimHelper(anchorView.getContext(), AppConfig3.minHeight, AppConfig3.minWidth + ImeGlobal.statusBarHeight + topOffset);
            touchController.setEdgeMargin(0);
        }
        touchController.setSlidingRange(0.0f, 0.0f, AppConfig3.displayWidth, AppConfig3.displayHeight);
        updateTouchPosition();
        // Listeners are added on every show.
        touchController.addUpdateListener(KeyboardFloatingContainerView.this);
        touchController.addEndListener(KeyboardFloatingContainerView.this);

        if (ImeGlobal.imeService != null) {
            // The service's keyboard view is built with its container when missing, before the
            // candidate bar refresh and attachViews need it.
            if (ImeGlobal.imeService.keyboardView == null) {
                KeyboardContainerView packageContainer = new KeyboardContainerView(ImeGlobal.imeService);
                ImeGlobal.imeService.keyboardView = new SoftKeyboardView(ImeGlobal.imeService, packageContainer);
                packageContainer.setInputView(ImeGlobal.imeService.keyboardView);
                packageContainer.setLoadingView(new LoadingPlaceholder());
                packageContainer.showInputView();
            }
            ImeGlobal.imeService.getCandViewWrapper().refresh();
            attachViews(ServiceLocator2.get(ImeHost.class).getLayoutSettings().getSoftWindow(),
                    ServiceLocator2.get(ImeHost.class).getLayoutSettings().getCandWindow());
        }
        startX = ScreenCapability.getStartPosition();
        startY = -ScreenCapability.getSavedHeight();
        // Portrait uses the popup's maximum height above the anchor; landscape uses display height
        // minus ImeGlobal.candidateCount, or the candidate height on a custom screen that is not
        // expanded.
        if (AppConfig3.portrait) {
            availableHeight = popupWindow.getMaxAvailableHeight(anchorView);
        } else {
            availableHeight = AppConfig3.displayHeight - ImeGlobal.candidateCount;
            if (VIVOUtils.isCustomScreen() && !VIVOUtils.isScreenExpanded())
                availableHeight = ImeGlobal.getCandidateHeightA();
        }
        if (!this.popupWindow.isShowing() && anchorView != null && ViewUtils3.isViewAttached(anchorView)) {
            // Example: a saved height of 600, top view height 90 and candidate top Y 1500 give y =
            // -600 - 90 + 1500 = 810; gravity 0 places x and y from the top left.
            int yPos = startY - getTopViewHeight() + ImeGlobal.getCandidateTopY();
            try {
                PopupWindow popupWindow = this.popupWindow;
                int xPos = startX;
                JoinPoint joinPoint = Factory.makeJP(showAtLocationInShow, this, popupWindow, new Object[]{anchorView, Conversions.intObject(0), Conversions.intObject(xPos), Conversions.intObject(yPos)});
                TraceManager2.getInstance().record(joinPoint);
                popupWindow.showAtLocation(anchorView, 0, xPos, yPos);
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the field popup is dismissed and cleared, since the local copy is out
                // of scope here, so the next call creates a new one.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        }

        reportKeyboardShown();
        // The rounded style gets a transparent background and lights and skips the fade; otherwise
        // lights stop and the fade is scheduled.
        boolean faded = true;
        refreshViews(true);
        try {
            if (ImeGlobal.isRoundedStyle()) {
                setBackgroundColor(Color.TRANSPARENT);
                startSoftLights();
                faded = false;
            } else {
                stopAllLights();
            }
        } catch (Throwable throwable) {
        }
        if (faded) {
            AutoDimPaint.scheduleFade();
        }
    }

    /**
     * Changes the switch only when its visibility must change; nothing happens without a switch.
     */
    public void setSwitchVisible(boolean visible) {
        if (gameSwitchView != null) {
            if (visible && gameSwitchView.getVisibility() != VISIBLE) {
                gameSwitchView.setVisibility(VISIBLE);
            } else if (!visible && gameSwitchView.getVisibility() == VISIBLE) {
                gameSwitchView.setVisibility(GONE);
            }
        }
    }
    /**
     * Listeners for handle and button touches: event 0 is adjust touch-down, 1 exit touch-down and
     * 2 handle touch-down or move.
     */
    public final TouchListeners touchListeners = new TouchListeners();
    public void addTouchListener(KeyEventListener listener) {
        touchListeners.addListener(listener);
    }
    /**
     * Raw touch-down coordinates of the handle, used on release for the 10-pixel move check.
     */
    public float downRawX;
    public float downRawY;
    /**
     * Set after syncEditText replaces the edit box text and cleared by the next
     * onExtractedTextUpdate, which skips applying that one update.
     */
    public boolean skipExtractUpdate = false;

    @Override
    public void onDrag(int x, int y, int state) {
        // The horizontal position is clamped so the window stays on screen. A negative x pins it
        // to the left edge, with a width of AppConfig3.minHeight.
        if (x < 0 || x > AppConfig3.displayWidth - AppConfig3.minHeight - ScreenCapability.getBackgroundPadding().right - ScreenCapability.getBackgroundPadding().left) {
            if (x < 0) {
                ScreenCapability.setStartPosition(0);
                ScreenCapability.setEndPosition(AppConfig3.minHeight);
            } else {
                // Right clamp. Example: display width 1080, minHeight 900 and paddings of 20 left
                // and right give a limit of 140; x 200 puts the start at 1080 - 900 - 10 - 20 =
                // 150 and the end at 1080 - 10 - 20 = 1050.
                ScreenCapability.setStartPosition(AppConfig3.displayWidth - AppConfig3.minHeight - ScreenCapability.getBackgroundPadding().right / 2 - ScreenCapability.getBackgroundPadding().left);
                ScreenCapability.setEndPosition(AppConfig3.displayWidth - ScreenCapability.getBackgroundPadding().right / 2 - ScreenCapability.getBackgroundPadding().left);
            }

        } else {
            // Within range the window starts at x and is minHeight wide.
            ScreenCapability.setStartPosition(x);
            ScreenCapability.setEndPosition(AppConfig3.minHeight + x);
        }
        // wt is the window's top relative to the candidate top. Example: topOffset 90, y 800 and
        // candidate top 1500 give -610; with screenWidthBase 0 and candidate height 300, -610 is
        // at most -300, and y 800 is above -1800 + 90 + 0, so the saved height becomes 610. A wt
        // of -300 or more pins the height at 300; past the upper limit it pins at availableHeight
        // minus anchor height minus tiny voice height.
        int wt = topOffset + y - ImeGlobal.getCandidateTopY();
        if (wt <= (-ImeGlobal.screenWidthBase - getCandHeight()) &&
                y >= (-availableHeight + anchorView.getHeight() + ScreenCapability.getTinyVoiceHeight())) {
            ScreenCapability.applyHeight((float) -wt);
        } else if (wt >= (-ImeGlobal.screenWidthBase - getCandHeight())) {
            ScreenCapability.applyHeight((float) (ImeGlobal.screenWidthBase + getCandHeight()));
        } else if (wt >= (-availableHeight + anchorView.getHeight() + ScreenCapability.getTinyVoiceHeight())) {
            ScreenCapability.applyHeight((float) (availableHeight - anchorView.getHeight() - ScreenCapability.getTinyVoiceHeight()));
        }
        // Repositions by posting the update, keeping the popup's current size.
        updatePopupPosition(true, true);
        // State 1 stores the new position as the origin for the next touch-down.
        if (state == 1) {
            startX = ScreenCapability.getStartPosition();
            startY = -ScreenCapability.getSavedHeight();
        }
        if (ImeGlobal.floatingWindowHolder.isWindowShowing() &&
                ImeGlobal.floatingWindowHolder.getType() == 19) {
            ImeGlobal.floatingWindowHolder.refreshHandler();
        }
    }

    /**
     * Refreshes the text first, then maps the editor's selection into the box by subtracting the
     * snapshot's startOffset and clamping both ends to 0 through the text length. Example:
     * startOffset 100, selection 105 to 230 and a 50-character box give 5 to 50. The old selection
     * and the composing span are not used.
     */
    public void setSelectionFromExtract(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int composingSpanStart, int composingSpanEnd) {
        syncEditText();
        if (null != editText && lastExtractedText != null) {
            int startOffset = lastExtractedText.startOffset;
            editText.startInternalChanges();
            newSelStart -= startOffset;
            newSelEnd -= startOffset;
            int length = editText.getText().length();
            if (newSelStart < 0) newSelStart = 0;
            else if (newSelStart > length) newSelStart = length;
            if (newSelEnd < 0) newSelEnd = 0;
            else if (newSelEnd > length) newSelEnd = length;
            editText.setSelection(newSelStart, newSelEnd);
            editText.finishInternalChanges();
        }
    }

    /**
     * Only in skin mode: stores the snapshot and applies it to the box unless syncEditText just
     * set that text; the skip flag is cleared either way.
     */
    public void onExtractedTextUpdate(ExtractedText extractedText) {
        if (ImeGlobal.isInSkinMode() && null != editText) {
            lastExtractedText = extractedText;
            if (!skipExtractUpdate) editText.setExtractedText(extractedText);
            skipExtractUpdate = false;
        }
    }

    /**
     * Moves the popup to the saved position. It first rebuilds or refreshes the views as
     * refreshViews does and reloads a showing menu when asked, then computes the origin and
     * updates the popup.
     */
    public void updatePopupPosition(final boolean keepSelectionVisible, final boolean fixFloatingSize) {
        if ((innerContainer == null && (
                ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState() ||
                        ImeGlobal.imeService.getCurentState() ==
                                ImeGlobal.imeService.getTinyVoiceFloatCandState()))
                || (innerContainer != null &&
                ImeGlobal.imeService.getCurentState() ==
                        ImeGlobal.imeService.getFloatCandState())) {
            attachViews(ServiceLocator2.get(ImeHost.class).getLayoutSettings().getSoftWindow(),
                    ServiceLocator2.get(ImeHost.class).getLayoutSettings().getCandWindow());
        } else {
            initViews();
        }
        if (null != menuPopup)
            if (menuPopup.isPopupShowing() && keepSelectionVisible)
                menuPopup.reload();
        if (popupWindow != null && popupWindow.isShowing()) {
            // The negated saved height is capped at getMinWindowTop; the capped height is written
            // back and a showing menu reloaded. Example: saved 1700 with a minimum of -1600 gives
            // 1600, and with top view height 200 and candidate top 1500 the popup Y becomes -1600
            // - 200 + 1500 = -300.
            int yPos = -ScreenCapability.getSavedHeight();
            int minTop = getMinWindowTop();
            if (yPos < minTop) {
                ScreenCapability.applyHeight((float) -minTop);

                if (null != menuPopup)
                    if (menuPopup.isPopupShowing())
                        menuPopup.reload();
                yPos = minTop;
            }
            yPos = yPos - getTopViewHeight() + ImeGlobal.getCandidateTopY();
            int xPos = ScreenCapability.getStartPosition();
            int offset = (ScreenCapability.getBackgroundPadding().left + ScreenCapability.getBackgroundPadding().right);
            // When the window ends at the display's right edge, x moves left by both horizontal
            // paddings.
            boolean fixFloating = ScreenCapability.getEndPosition() == AppConfig3.displayWidth;
            xPos = fixFloating ?  xPos - offset : xPos;
            final int finalPosX = xPos;
            final int finalPosY = yPos;
            Runnable runner = new Runnable() {
                @Override
                public void run() {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        // A width or height of -1 keeps the popup's current size; otherwise the
                        // width is the window span plus both paddings. Drags post this to the
                        // view's message queue; other calls run it at once.
                        popupWindow.update(finalPosX, finalPosY,
                                fixFloatingSize ? -1 :
                                   ScreenCapability.getEndPosition() - ScreenCapability.getStartPosition() +
                                       ScreenCapability.getBackgroundPadding().left + ScreenCapability.getBackgroundPadding().right,
                                -1);
                    }
                }
            };
            if (fixFloatingSize) {
                post(runner);
            } else {
                runner.run();
            }
        }
        // With handwriting active, a positive candidate bar height and offline voice enabled, the
        // handwriting helper is created once and shown at the candidate anchor when keyboard mode
        // is 2 or the input view is shown.
        if (ImeGlobal.imeService.inputView.hasHandwriting(false)) {
            int handWritingHeight = ImeGlobal.imeService.getCandViewWrapper().getCandBar().measure(true);
            if ((handWritingHeight > 0) && ImeSettings2.enableOfflineVoice) {
                if ((ImeGlobal.keyboardMode == 2) || (ImeGlobal.imeService.isInputViewShown())) {
                    if (ImeGlobal.imeService.inputController.handwriteHelper == null)
                        ImeGlobal.imeService.inputController.handwriteHelper = new ImePopupView(this, handWritingHeight);
                    ImeGlobal.imeService.inputController.handwriteHelper.showAt(ImeGlobal.imeService.getCandViewWrapper().getAnchorView(), handWritingHeight);
                }
            }
        }
    }

    /**
     * Puts the text on the finish button, then reloads the edit box from the editor through
     * startEditing.
     */
    public void setHintText(CharSequence text) {
        finishButton.setText(text);
        startEditing();
    }

    /**
     * Builds and shows a new KeyboardAnimationContainer on each call.
     */
    public void showFloatingMenu() {
        KeyboardAnimationContainer kbAnimationContainer = new KeyboardAnimationContainer(getContext());
        kbAnimationContainer.show();
    }

    /**
     * Runs the trail refresh later on the view's message queue rather than inside the callback.
     */
    @Override
    public void onToggled(boolean visible) {
        post(()->{
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.imeSettings.getTrailCount() > 0) {
            if (ImeGlobal.imeService.inputView.trailView != null) {
                ImeGlobal.imeService.inputView.trailView.updateTrail(ImeGlobal.imeService.imeSettings.getTrailCount(), true);
            }
        }
        });
    }

    /**
     * Ordered listener list without duplicates by equals; dispatch stops at the first listener
     * that returns true and reports whether any did.
     */
    public static class TouchListeners {
        public final List<KeyEventListener> listeners = new ArrayList<>();

        public boolean dispatchKeyEvent(int event) {
            for (KeyEventListener l : listeners) {
                if (l.onKeyEvent(event)) {
                    return true;
                }
            }
            return false;
        }

        public void addListener(KeyEventListener listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Routes handler messages to handleContainerMessage together with the view the handler was
     * created for.
     */
    public static class ContainerHandler extends WeakHandler<KeyboardFloatingContainerView> {

        public ContainerHandler(KeyboardFloatingContainerView obj) {
            super(obj);
        }

        @Override
        public void onHandleMessage(Message msg, KeyboardFloatingContainerView obj) {
            handleContainerMessage(msg, obj);
        }

        public void handleContainerMessage(Message msg, KeyboardFloatingContainerView obj) {
            // Message 0 hides and restyles the adjust and exit buttons, message 1 reapplies alpha,
            // and other codes are ignored.
            switch (msg.what) {
                case 0:
                    if (obj.adjustButton != null) {
                        obj.adjustButton.setVisibility(GONE);
                        obj.updateAdjustButton();
                    }
                    if (obj.exitButton != null) {
                        obj.exitButton.setVisibility(GONE);
                        obj.updateExitButton();
                    }
                    break;
                case 1:
                    obj.applyAlpha();
                    break;
                default:
                    break;
            }
        }
    }
}
