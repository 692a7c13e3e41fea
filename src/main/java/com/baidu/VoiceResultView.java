/*
 * Draws and drives the voice-input popup that sits over the keyboard. It takes its size from the
 * keyboard host and window info, paints a shaded backdrop and a rounded card, and feeds touches
 * inside the card to a VoiceBarLayout. The constructor builds that layout around an anonymous
 * StandardVoiceController that passes results on only while the panel is shown and active.
 * Geometry flows one way: onInit sets bounds, updateLayout derives touchBounds from bounds, and
 * syncRenderState copies touchBounds into contentBounds and backgroundRect before handing a
 * LayoutInfo to the layout. onPrepare and onHidden mark the panel shown or hidden in both the
 * layout and VoiceStateHelper.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.External4Voice;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.util.GraphicsLibrary;

public class VoiceResultView extends VoiceDialogBase implements TouchDispatcher.TouchListener {
    /**
     * Paint settings from PluginUiContract; their color, gravity, italic and bold values feed the
     * touch-area insets and the card colors.
     */
    public final PluginUiContract.PaintConfig voiceConfig;
    public VoiceBarLayout panelController;
    /**
     * Card corner radius in pixels, set in onInit; it is also the half-width and the depth of the
     * arrow path.
     */
    public float cornerRadius;
    /**
     * Skin color read at construction; buildRenderState uses it on the default skin.
     */
    public int themeColor;
    public Paint paint;
    /**
     * Float copy of contentBounds, used to draw the card.
     */
    public RectF backgroundRect = new RectF();
    public Path arrowPath = new Path();

    public Rect touchBounds = new Rect();  //去除阴影外剩余的区域，响应事件的区域
    /**
     * contentBounds is the copy of touchBounds made in syncRenderState; voiceRect is the voice
     * area widened to take in the last touch point.
     */
    public Rect contentBounds = new Rect();
    public Rect voiceRect = new Rect();

    /**
     * Tells VoiceGlobal about a down press that lands on the card or on the voice area; other
     * actions and positions are ignored. Coordinates are truncated to ints before the containment
     * tests.
     */
    public final void handleOutsideTouch(MotionEvent event) {
        AppMethodBeat.i(35617);

        int action;

        action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN && ((contentBounds.contains((int) event.getX(), (int) event.getY()))
                || voiceRect.contains((int) event.getX(), (int) event.getY())))
            VoiceGlobal.onTouchDown();

        AppMethodBeat.o(35617);
        return;
    }

    public VoiceResultView() {
        AppMethodBeat.i(35450);
        voiceConfig = ServiceLocator2.get(PluginUiContract.class).getPaintConfigHolder();
        themeColor = VoiceGlobal.getSkin().getColor();

        // Both start delays depend on whether the voice state needs a delay: 100 when it does, 0
        // otherwise.
        StandardVoiceController nh = new StandardVoiceController() {
            @Override
            public long getPanelShowDelay() {
                AppMethodBeat.i(7065);
                long sleep = VoiceGlobal.getVoiceState().needsDelay() ? 100 : 0;
                AppMethodBeat.o(7065);
                return sleep;
            }

            @Override
            public long getStartDelay() {
                AppMethodBeat.i(7063);
                long delay = VoiceGlobal.getVoiceState().needsDelay() ? 100 : 0;
                AppMethodBeat.o(7063);
                return delay;
            }

            // With a false value there is no delay after finishing; only a true value falls back
            // to the base delay.
            @Override
            public int getDelayAfterFinish(boolean value) {
                AppMethodBeat.i(7080);
                if (!value) {
                    AppMethodBeat.o(7080);
                    return 0;
                }
                int hideDelay = super.getDelayAfterFinish(value);
                AppMethodBeat.o(7080);
                return hideDelay;
            }

            @Override
            public void commitText(CharSequence text) {
                AppMethodBeat.i(7067);
                super.commitText(text);
                AppMethodBeat.o(7067);
            }

            @Override
            public void onResult(String microphoneId, final String value, int valueType) {
                AppMethodBeat.i(7075);
                // Results are passed on only while the popup shows and the layout is active;
                // otherwise they are logged and dropped.
                final boolean active = VoiceResultView.this.isShowing() && panelController != null && panelController.isActive();
                if (active) {

                    super.onResult(microphoneId, value, valueType);
                    AppMethodBeat.o(7075);
                } else {
                    Logger5.e("baidu_voice_debug", "onResult: " + VoiceResultView.this.isShowing() + ", nh is " + panelController + ", active is " + (panelController != null ? panelController.isActive() : false));
                    AppMethodBeat.o(7075);
                }
            }
        };

        // The layout reports touches back through this view's TouchListener methods.
        panelController = new VoiceBarLayout(nh);
        panelController.setTouchListener(this);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // The layout starts out hidden; onPrepare switches it to shown.
        panelController.setShowing(false);
        AppMethodBeat.o(35450);
    }

    /**
     * The current popup is dismissed before a new instance replaces it as the voice view.
     */
    public static void install() {
        AppMethodBeat.i(35662);

        VoiceGlobal.dismiss();
        VoiceGlobal.setVoiceView(new VoiceResultView());

        AppMethodBeat.o(35662);
    }

    /**
     * Puts a new voice result view in place of the current voice popup ({@link #install()}) and
     * shows it, so that {@code VoiceGlobal.getVoicePopup()} is the shown view afterwards.
     */
    public static void show() {
        install();
        VoiceGlobal.showPopup(VoiceGlobal.getVoicePopup());
    }

    /**
     * The view that the hover events mark as hovered while they are passed on (see
     * {@link #dispatchTouch(View, HoverRegion, MotionEvent)}): the popup's own view.
     */
    public View getTopBarButton() {
        return getPopupView();
    }

    /**
     * Events are forwarded to dispatchTouch only in input mode 0, where every action except
     * ACTION_UP counts as consumed. In other modes nothing is forwarded and false is returned.
     */
    public boolean onGenericTouch(View view, MotionEvent event) {
        AppMethodBeat.i(35634);
        if (VoiceStateHelper.getInputMode() == 0) {

            this.dispatchTouch(event);
            boolean handled = event.getAction() != MotionEvent.ACTION_UP;

            AppMethodBeat.o(35634);
            return handled;
        }

        AppMethodBeat.o(35634);
        return false;
    }

    /**
     * Turns hover events into a touch sequence on the given view: enter becomes down, move stays a
     * move and exit becomes up, while the popup view's hovered flag follows the hover. A copy is
     * changed and then recycled, so the caller's event keeps its action. Other actions dispatch
     * nothing but still return true.
     */
    @Override
    public boolean dispatchTouch(View view, HoverRegion reason, MotionEvent event) {
        AppMethodBeat.i(35672);
        MotionEvent optEvent = copyEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_HOVER_ENTER:
                getPopupView().setHovered(true);
                optEvent.setAction(MotionEvent.ACTION_DOWN);
                view.dispatchTouchEvent(optEvent);
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                getPopupView().setHovered(false);
                optEvent.setAction(MotionEvent.ACTION_UP);
                view.dispatchTouchEvent(optEvent);
                break;
            case MotionEvent.ACTION_HOVER_MOVE:
                // A move that arrives without an enter still marks the popup as hovered.
                if (!getPopupView().isHovered()) {
                    getPopupView().setHovered(true);
                }
                optEvent.setAction(MotionEvent.ACTION_MOVE);
                view.dispatchTouchEvent(optEvent);
                break;
        }
        optEvent.recycle();
        AppMethodBeat.o(35672);
        return true;
    }

    /**
     * Events with history are copied without their batched historical samples; the rest are copied
     * whole. The caller must recycle the copy.
     */
    public static MotionEvent copyEvent(MotionEvent event) {
        AppMethodBeat.i(35673);
        MotionEvent motionEvent;
        if (event.getHistorySize() > 0) {
            motionEvent = MotionEvent.obtainNoHistory(event);
        } else {
            motionEvent = MotionEvent.obtain(event);
        }
        AppMethodBeat.o(35673);
        return motionEvent;
    }

    /**
     * Always 0; syncRenderState stores it as the layout flags.
     */
    public byte getArrowOffset() {
        return 0;
    }

    /**
     * Uses the keyboard host height; if that is not positive it falls back to AppConfig3.minWidth,
     * and to 0 if that is not positive either. For example, a height of 0 with a minWidth of -1
     * gives 0.
     */
    @Override
    public int getPopupHeight() {
        AppMethodBeat.i(35651);
        int pH = VoiceGlobal.getKeyboardHost().getHeight();
        if (pH <= 0) {
            pH = AppConfig3.minWidth;
            if (pH <= 0) {
                pH = 0;
            }
        }

        AppMethodBeat.o(35651);
        return pH;
    }


    @Override
    public int getPopupWidth() {
        AppMethodBeat.i(35646);
        // The window width minus its left offset, e.g. 1080 - 40 = 1040; getOffsetX returns that
        // same offset, so offset plus width equals the window width.
        int popW = VoiceGlobal.getWindowInfo().getWidth() - VoiceGlobal.getWindowInfo().getLeftOffset();
        AppMethodBeat.o(35646);
        return popW;
    }

    /**
     * Only events inside touchBounds are dispatched to the layout; the base class sees every
     * event.
     */
    @Override
    public void onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(35642);
        if (touchBounds.contains((int) event.getX(), (int) event.getY())) {
            dispatchTouch(event);
        }
        super.onTouchEvent(event);
        AppMethodBeat.o(35642);
    }

    /**
     * bounds starts at the origin, is as wide as getPopupWidth and stops short of the keyboard's
     * bottom padding; a popup height of 800 with padding 30 gives a bottom of 770.
     */
    @Override
    public void onInit() {
        AppMethodBeat.i(35550);
        super.onInit();

        bounds.left = 0;
        bounds.top = 0;
        bounds.right = bounds.left + VoiceGlobal.getWindowInfo().getWidth() - VoiceGlobal.getWindowInfo().getLeftOffset();
        bounds.bottom = getPopupHeight() - VoiceGlobal.getKeyboardHost().getBottomPadding();

        // 16dp converted to pixels with the display density, e.g. 48 px at density 3.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, AppConfig3.getApplication().getResources().getDisplayMetrics());
        AppMethodBeat.o(35550);
    }

    /**
     * The layout is marked shown and the geometry recomputed before any pending recording start is
     * replayed; the panel is flagged as showing in VoiceStateHelper last.
     */
    @Override
    public void onPrepare() {
        AppMethodBeat.i(35555);
        super.onPrepare();
        popupView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        panelController.setShowing(true);
        updateLayout();

        beginRecordingIfNeeded();

        VoiceStateHelper.setPanelShowing(true);
        AppMethodBeat.o(35555);
    }

    /**
     * A suspended state is reset to 0 first. The touch insets are multiples of
     * AppConfig3.getTextSize(): floating panels use 23 at the sides and 7 at top and bottom, with
     * voiceConfig.getColor() also taken off the bottom, while docked panels use 7 at the sides, 4
     * at the top and 27 at the bottom. With a text size of 2 and bounds 0,0,1000,700 when docked,
     * touchBounds becomes 14,8,986,646.
     */
    public void updateLayout() {
        AppMethodBeat.i(35576);
        if (VoiceStateHelper.isSuspended()) {
            VoiceStateHelper.setState(0);
        }
        if (VoiceGlobal.getPanelStyle().isFloating()) {
            touchBounds.set((int) (bounds.left + 23 * AppConfig3.getTextSize()), (int) (bounds.top + 7 * AppConfig3.getTextSize()), (int) (bounds.right - 23 * AppConfig3.getTextSize()), (int) (bounds.bottom - 7 * AppConfig3.getTextSize() - voiceConfig.getColor()));
        } else {
            touchBounds.set((int) (bounds.left + 7 * AppConfig3.getTextSize()), (int) (bounds.top + 4 * AppConfig3.getTextSize()), (int) (bounds.right - 7 * AppConfig3.getTextSize()), (int) (bounds.bottom - 27 * AppConfig3.getTextSize()));
        }
        // In portrait, outside float mode and with the italic flag set, the side insets are
        // replaced by voiceConfig.getGravity() times the text size.
        if (voiceConfig.isItalic() && AppConfig3.isPortrait && !VoiceGlobal.getKeyboardMode().isFloatMode()) {
            touchBounds.left = (int) (bounds.left + voiceConfig.getGravity() * AppConfig3.getTextSize());
            touchBounds.right = (int) (bounds.right - voiceConfig.getGravity() * AppConfig3.getTextSize());
        }
        // This call must come after touchBounds is set, so that contentBounds and backgroundRect
        // pick up the new area before the layout refreshes.
        syncRenderState();
        panelController.refreshLayout();
        AppMethodBeat.o(35576);
    }

    /**
     * Replays a pending start: keeps the screen on, stops external voice in input mode 0, sends
     * action 0, the value of ACTION_DOWN, at the stored touch point to the layout, then clears the
     * pending flag so a later call does not replay it again.
     */
    public final void beginRecordingIfNeeded() {
        AppMethodBeat.i(35461);
        if (VoiceStateHelper.hasPendingStart()) {
            VoiceGlobal.getKeyboardHost().getRootView().setKeepScreenOn(true);
            stopExternalVoice();
            forwardPointer(0, VoiceStateHelper.getTouchX(), VoiceStateHelper.getTouchY());
            VoiceStateHelper.clearPendingStart();
        }
        AppMethodBeat.o(35461);
        return;
    }

    public final void stopExternalVoice() {
        AppMethodBeat.i(35456);
        if (VoiceStateHelper.getInputMode() == 0) {
            External4Voice.getInstance().stop();
        }
        AppMethodBeat.o(35456);
    }

    public void resetPanel() {
        AppMethodBeat.i(35464);
        panelController.reset();
        AppMethodBeat.o(35464);
    }

    @Override
    public void onRecordingChanged(boolean state) {
    }

    /**
     * The counterpart of onPrepare: hides the layout, applies pending settings through
     * SettingsManager2, gives up window focus when needed and clears the showing flag.
     */
    @Override
    public void onHidden() {
        AppMethodBeat.i(35491);
        super.onHidden();

        panelController.onHide();
        SettingsManager2.getInstance().apply();
        releaseFocusIfNeeded();
        VoiceStateHelper.setPanelShowing(false);
        AppMethodBeat.o(35491);
    }

    /**
     * Focus is released only while input is focused and the keyboard host has a positive height.
     */
    public final void releaseFocusIfNeeded() {
        AppMethodBeat.i(35497);
        if (VoiceGlobal.getInputState().isFocused() && VoiceGlobal.getKeyboardHost().getHeight() > 0) {
            VoiceGlobal.getWindowInfo().releaseFocus();
        }
        AppMethodBeat.o(35497);
    }

    /**
     * Paints in layers: the layout background, a backdrop over all of bounds, the rounded card
     * over backgroundRect, then the layout foreground. The shadow is cleared first because the
     * card pass can leave one set on the shared paint.
     */
    @Override
    public void onDrawOverlay(android.graphics.Canvas canvas) {
        AppMethodBeat.i(35541);
        panelController.drawBackground(canvas);
        boolean nightMode;
        paint.setShadowLayer(0, 0, 0, Color.WHITE);
        // Backdrop color: on the default skin, dark grey in voice night mode or light grey
        // otherwise (night-adjusted when the skin's night mode is on); with bold, dark grey; on
        // other skins a translucent black, or a lighter grey when floating in dark mode. A
        // translucent paint config overrides all of these with transparent.
        if (SettingsManager2.getSettings().isDefaultSkin()) {
            if (VoiceGlobal.getVoiceState().isNightMode()) {
                paint.setColor(0xFF282828);
            } else {
                paint.setColor(VoiceGlobal.getSkin().getNightMode().isEnabled() ? GraphicsLibrary.changeToNightMode(0xFFF4F4F4) : 0xFFF4F4F4);
            }
        } else if (voiceConfig.isBold()) {
            paint.setColor(VoiceGlobal.getSkin().getNightMode().isEnabled() ? GraphicsLibrary.changeToNightMode(0xFF282828) : 0xFF282828);
        } else {
            nightMode = VoiceGlobal.getKeyboardMode().isFloatMode() && VoiceGlobal.getSkin().isDarkMode();
            paint.setColor(nightMode ? 0x66333333 : 0x66000000);

        }
        if (ModuleManager2.getService(PluginUiContract.class).getPaintConfigHolder().isTranslucent()) {
            paint.setColor(Color.TRANSPARENT);
        }
        canvas.drawRect(bounds, paint);
        // The card color follows the same skin choice with lighter tones, and uses foregroundColor
        // on other skins.
        if (SettingsManager2.getSettings().isDefaultSkin()) {
            if (VoiceGlobal.getVoiceState().isNightMode()) {
                paint.setColor(0xFF3D3D3D);
            } else {
                paint.setColor(VoiceGlobal.getSkin().getNightMode().isEnabled() ? GraphicsLibrary.changeToNightMode(0xFFFFFFFF) : 0xFFFFFFFF);
            }
        } else if (voiceConfig.isBold()) {
            paint.setColor(VoiceGlobal.getSkin().getNightMode().isEnabled() ? GraphicsLibrary.changeToNightMode(0xFF3D3D3D) : 0xFF3D3D3D);
        } else {
            paint.setColor(foregroundColor);
        }

        // Only floating panels on the default skin get a soft shadow around the card.
        if (VoiceGlobal.getPanelStyle().isFloating() && SettingsManager2.getSettings().isDefaultSkin()) {
            paint.setShadowLayer(1, 0, 0, 0x80415166);
        }

        // The chosen card color is saved and restored, because in the translucent case a white
        // overlay replaces it only for this one draw.
        int color = paint.getColor();
        if (ModuleManager2.getService(PluginUiContract.class).getPaintConfigHolder().isTranslucent()) {
            paint.setColor(VoiceGlobal.getVoiceState().isNightMode() ? 0x26FFFFFF : 0x80FFFFFF);
        }
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint);
        paint.setColor(color);

        // The arrow path is rebuilt every frame as a triangle below the card's bottom edge,
        // centred on the card, 2 × cornerRadius wide and cornerRadius deep.
        arrowPath.reset();
        arrowPath.moveTo(backgroundRect.centerX() - cornerRadius, backgroundRect.bottom);
        arrowPath.lineTo(backgroundRect.centerX(), backgroundRect.bottom + cornerRadius);
        arrowPath.lineTo(backgroundRect.centerX() + cornerRadius, backgroundRect.bottom);

        panelController.drawForeground(canvas);
        AppMethodBeat.o(35541);
    }

    /**
     * Every event first goes through handleOutsideTouch. Cancel resets the gesture state to 0
     * before it is forwarded. Pointer down and up keep their action index, and a down outside
     * touchBounds resets the panel instead of being forwarded. Any other action is treated as a
     * move, and with several pointers it uses the action index. x and y are always the first
     * pointer's coordinates, even for secondary pointer actions.
     */
    public void dispatchTouch(MotionEvent event) {
        AppMethodBeat.i(35487);
        handleOutsideTouch(event);
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
                panelController.setGestureState(0);
                dispatchPointer(MotionEvent.ACTION_CANCEL, x, y);
                break;
            case MotionEvent.ACTION_UP:
                dispatchPointer(MotionEvent.ACTION_UP, x, y);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                handlePointer(MotionEvent.ACTION_POINTER_DOWN, event.getActionIndex(), x, y);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handlePointer(MotionEvent.ACTION_POINTER_UP, event.getActionIndex(), x, y);
                break;
            case MotionEvent.ACTION_DOWN:
                if (touchBounds.contains(x, y)) {
                    panelController.isActive();
                    dispatchPointer(MotionEvent.ACTION_DOWN, x, y);
                } else {
                    resetPanel();
                }
                break;
            default:
                if (event.getPointerCount() > 1) {
                    handlePointer(MotionEvent.ACTION_MOVE, event.getActionIndex(), x, y);
                } else {
                    dispatchPointer(MotionEvent.ACTION_MOVE, x, y);
                }
                break;
        }
        AppMethodBeat.o(35487);
    }

    /**
     * The single-pointer shortcut, using pointer index 0.
     */
    public boolean dispatchPointer(int action, int x, int y) {
        AppMethodBeat.i(35621);
        final boolean result = handlePointer(action, 0, x, y);
        AppMethodBeat.o(35621);
        return result;
    }

    /**
     * The layout's handleTouch gets the first chance; only when it declines is the action
     * forwarded to the layout's onTouch. The return value says whether handleTouch took it.
     */
    public boolean handlePointer(int action, int pointerIndex, int x, int y) {
        AppMethodBeat.i(35628);
        if (panelController.handleTouch(action, pointerIndex, x, y)) {
            AppMethodBeat.o(35628);
            return true;
        }

        forwardPointer(action, x, y);
        AppMethodBeat.o(35628);
        return false;
    }

    public final void forwardPointer(int action, int x, int y) {
        AppMethodBeat.i(35631);
        panelController.onTouch(action, x, y);
        AppMethodBeat.o(35631);
    }

    public boolean isDockable() {
        return false;
    }

    @Override
    public boolean isExclusive() {
        return true;
    }

    @Override
    public boolean isFocusable() {
        return true;
    }

    /**
     * Copies the touch area into the content and card rects and sends them to the layout together
     * with the voice area, the arrow offset as flags and the popup view as the anchor.
     */
    public final void syncRenderState() {
        AppMethodBeat.i(35591);
        byte flags = getArrowOffset();
        LayoutInfoHolder.LayoutInfo layoutInfo = buildRenderState();

        contentBounds.set(touchBounds);
        backgroundRect.set(contentBounds.left, contentBounds.top, contentBounds.right, contentBounds.bottom);

        // The rects themselves are assigned, not copies.
        layoutInfo.contentRect = contentBounds;
        // voiceRect is updated only when the voice state has a non-empty rect. If the last touch
        // lies outside that rect, the rect is grown to include the point and then inset by -1,
        // because Rect.contains excludes the right and bottom edges. For example, rect 10,10,50,50
        // with a touch at 60,20 unions to 10,10,60,50 and ends as 9,9,61,51.
        if (!VoiceGlobal.getVoiceState().getVoiceRect().isEmpty()) {
            int x = VoiceStateHelper.getTouchX();
            int y = VoiceStateHelper.getTouchY();
            Rect rcTmp = new Rect(VoiceGlobal.getVoiceState().getVoiceRect());
            if (!rcTmp.contains(x, y)) {
                rcTmp.union(x, y);
                rcTmp.inset(-1, -1);
            }
            voiceRect.set(rcTmp);
        }
        layoutInfo.marginRect = voiceRect;
        layoutInfo.flags = flags;
        layoutInfo.anchorView = popupView;

        panelController.applyState(layoutInfo);
        AppMethodBeat.o(35591);
    }

    /**
     * Both width and height receive the same color value: defaultColor normally, or on the default
     * skin themeColor (night-adjusted when the skin's night mode is on). That value is replaced by
     * the paint config's theme color when that color is non-zero.
     */
    public LayoutInfoHolder.LayoutInfo buildRenderState() {
        AppMethodBeat.i(35606);
        LayoutInfoHolder.LayoutInfo info = new LayoutInfoHolder.LayoutInfo();
        info.clipRect = bounds;
        info.gravity = defaultColor;
        info.offset = offset;
        info.state = foregroundColor;
        int width = defaultColor;
        if (SettingsManager2.getSettings().isDefaultSkin()) {
            width = themeColor;
            width = VoiceGlobal.getSkin().getNightMode().isEnabled() ? GraphicsLibrary.changeToNightMode(width) : width;
            int color = ModuleManager2.getService(PluginUiContract.class).getPaintConfigHolder().getThemeColor();
            if (color != 0) width = color;
        }
        info.width = width;
        info.height = width;

        AppMethodBeat.o(35606);
        return info;
    }

    /**
     * A pointer released outside bounds dismisses the voice popup.
     */
    @Override
    public void onPointerUp(int x, int y) {
        AppMethodBeat.i(35467);
        if (!bounds.contains(x, y)) {
            VoiceGlobal.dismiss();
        }
        AppMethodBeat.o(35467);
    }

    @Override
    public int getOffsetX() {
        AppMethodBeat.i(35656);
        int offsetX = VoiceGlobal.getWindowInfo().getLeftOffset();
        AppMethodBeat.o(35656);
        return offsetX;
    }

    /**
     * Host height plus top offset minus popup height, e.g. 600 + 100 - 600 = 100, so offset plus
     * popup height equals host height plus top offset.
     */
    @Override
    public int getVerticalOffset() {
        AppMethodBeat.i(35657);
        int offset = VoiceGlobal.getKeyboardHost().getHeight() + VoiceGlobal.getKeyboardHost().getTopOffset() - getPopupHeight();
        AppMethodBeat.o(35657);
        return offset;
    }
}
