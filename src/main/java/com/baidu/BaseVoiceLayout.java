package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input_vivo.R;

/**
 * Base of the voice UIs that a voice dialog lays out and draws itself (the voice bar of
 * {@link VoiceResultView}): the dialog hands it its layout ({@link #applyState}), its canvas
 * ({@link #drawBackground}, {@link #drawForeground}) and its touches ({@link #handleTouch},
 * {@link #onTouch}); the layout splits its bounds into an upper and a lower region, places the
 * microphone icon and the hint text, and runs the voice session from the touches on its touch
 * region. Subclasses place the parts ({@link #layoutBounds}, {@link #computeBounds}) and may
 * change the spacing of the text ({@link #updateCharSpacing}).
 */
public abstract class BaseVoiceLayout extends KeymapVoiceUi {
    /** Index in {@link #regions} of the region whose touches run the voice session. */
    public static final int REGION_TOUCH = 5;

    /** The icons: [0] the microphone. */
    public Bitmap[] images;
    /** The room one character of the hint takes, in pixels. */
    public float charSpacing;
    /** The whole area of the layout, in the dialog's coordinates. */
    public final Rect bounds = new Rect();
    /** The content area (icon and hint). */
    public Rect upperRect = new Rect();
    /** The area under the content. */
    public Rect lowerRect = new Rect();
    /** The regions of the layout; {@link #REGION_TOUCH} is the one that runs the voice session. */
    public final Rect[] regions = new Rect[6];
    /** The close and settings areas, the content (icon and hint), the icon and the hint. */
    public final Rect closeRect = new Rect();
    public final Rect settingRect = new Rect();
    public final Rect contentRect = new Rect();
    public final RectF contentRectF = new RectF();
    public final Rect iconRect = new Rect();
    public final Rect textRect = new Rect();
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LayoutInfoHolder.LayoutInfo layoutInfo;
    private boolean showing;
    /** 0 no gesture, 1 a finger is down on the touch region. */
    private int gestureState;
    private int lastInputMode = -1;

    public BaseVoiceLayout(StandardVoiceController controller) {
        super(controller);
        Bitmap icon = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(),
                R.drawable.voice_bar_icon_nm);
        if (icon == null) {
            icon = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        this.images = new Bitmap[]{icon};
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.highlightPaint.setStyle(Paint.Style.FILL);
    }

    // ---- layout ----

    /**
     * Takes the dialog's layout: the bounds, the content and touch areas, the spacing and the
     * places of the parts; then the voice key's own layout (wave view) follows.
     */
    public void applyState(LayoutInfoHolder.LayoutInfo info) {
        if (info == null) {
            return;
        }
        this.layoutInfo = info;
        int mode = VoiceStateHelper.getInputMode();
        if (mode != lastInputMode) {
            lastInputMode = mode;
            onModeChanged((byte) mode);
        }
        if (info.clipRect != null) {
            bounds.set(info.clipRect);
        } else if (info.contentRect != null) {
            bounds.set(info.contentRect);
        }
        if (info.contentRect != null) {
            upperRect.set(info.contentRect);
        } else {
            upperRect.set(bounds);
        }
        lowerRect.set(bounds.left, upperRect.bottom, bounds.right, Math.max(upperRect.bottom, bounds.bottom));
        computeBounds(info);
        updateCharSpacing(info);
        closeRect.setEmpty();
        settingRect.setEmpty();
        contentRect.setEmpty();
        textRect.setEmpty();
        regions[0] = closeRect;
        regions[1] = settingRect;
        regions[2] = contentRect;
        regions[3] = textRect;
        regions[4] = upperRect;
        regions[REGION_TOUCH] = upperRect;
        layoutBounds(closeRect, settingRect, contentRect, contentRectF, textRect);
        // The icon is a square at the left of the content; the hint takes the rest of it.
        int side = contentRect.height();
        iconRect.set(contentRect.left, contentRect.top, contentRect.left + side, contentRect.bottom);
        if (textRect.isEmpty()) {
            textRect.set(iconRect.right, contentRect.top, Math.max(iconRect.right, contentRect.right), contentRect.bottom);
        }
        textPaint.setTextSize(AppConfig3.getTextSize() * 16.0f);
        textPaint.setColor(VoiceGlobal.getVoiceState().isNightMode() ? 0xFFE0E0E0 : 0xFF333333);
        highlightPaint.setColor(VoiceGlobal.getVoiceState().isNightMode() ? 0x33FFFFFF : 0x1A000000);
        applyParams(info);
        // The controller's cards (correction, commands) are placed at the content area.
        ((StandardVoiceController) controller).setAnchorRect(anchorRect);
    }

    /** Lays the last layout out again (after the dialog changed its rectangles). */
    public void refreshLayout() {
        if (layoutInfo != null) {
            applyState(layoutInfo);
        }
        refreshView();
    }

    @Override
    public void updateLayout() {
        if (layoutInfo != null && layoutInfo.paddingRect != null) {
            updateAnimSize(layoutInfo);
        }
    }

    /** Sets the info's paddingRect, where the wave is drawn: by default the content area. */
    public void computeBounds(LayoutInfoHolder.LayoutInfo info) {
        info.paddingRect = info.contentRect != null ? new Rect(info.contentRect) : new Rect(bounds);
    }

    /** Sets {@link #charSpacing}: by default one character of the hint's text size. */
    public void updateCharSpacing(LayoutInfoHolder.LayoutInfo info) {
        this.charSpacing = AppConfig3.getTextSize() * 16.0f;
    }

    /**
     * Places the parts, relative to nothing but the layout's {@link #bounds}: the close and
     * settings areas, the content (the icon, then the hint) as Rect and RectF, and the hint. By
     * default the content starts a little right of the bounds' left, is as high as the icon and
     * centred in the upper region, and is as wide as the icon and the hint; close, settings and
     * the hint's own rect stay empty (the hint then follows the icon).
     */
    public void layoutBounds(Rect close, Rect setting, Rect content, RectF contentF, Rect text) {
        close.setEmpty();
        setting.setEmpty();
        int height = images[0].getHeight();
        int left = upperRect.left + (int) (AppConfig3.getTextSize() * 12.0f);
        int top = upperRect.centerY() - height / 2;
        int width = height + (int) (Math.max(0, getText().length()) * charSpacing);
        content.set(left, top, Math.min(left + width, Math.max(left, upperRect.right)), top + height);
        contentF.set(content);
    }

    /** The voice input mode changed (0 click, 1 press, 2 and above the other modes). */
    public void onModeChanged(byte mode) {
        refreshView();
    }

    // ---- state ----

    /** The layout is shown and takes part in a session. */
    public boolean isActive() {
        return showing && isPanelActive();
    }

    public void setShowing(boolean show) {
        this.showing = show;
        setActive(show);
        if (show) {
            onResume();
        }
    }

    /** The layout goes back to idle: the touch gesture and the session are forgotten. */
    public void reset() {
        gestureState = 0;
        onReset();
        refreshView();
    }

    /** The dialog was hidden: the session is dropped and the layout no longer shows. */
    public void onHide() {
        gestureState = 0;
        release(true);
        setShowing(false);
    }

    /** After a session finished: the layout stops showing. */
    public void scheduleHide() {
        setShowing(false);
        refreshView();
    }

    @Override
    public void onStateChanged(int newState, int oldState) {
        super.onStateChanged(newState, oldState);
        if (newState == STATE_FINISHED) {
            scheduleHide();
        }
    }

    /** The hint the layout shows now. */
    public String getText() {
        String text = TextUtils.isEmpty(currentHint) ? getDefaultHint() : currentHint;
        return text == null ? "" : text;
    }

    /**
     * The editor's cursor moved under the voice input: the recognition stops, and what was heard
     * so far is committed where it was typed.
     */
    public void interruptRecognition() {
        controller.cancelVoice(true);
    }

    // ---- touches ----

    /** 0 after a cancelled gesture: the rest of that gesture is swallowed. */
    public void setGestureState(int state) {
        this.gestureState = state;
    }

    /**
     * Touches that the layout takes itself (true): the other fingers of a gesture, and what is
     * left of a gesture that was cancelled or began outside the touch region.
     */
    public boolean handleTouch(int action, int pointerIndex, int x, int y) {
        if (pointerIndex > 0 || action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            Rect touch = regions[REGION_TOUCH];
            return touch != null && !touch.isEmpty() && !touch.contains(x, y);
        }
        return gestureState == 0;
    }

    /** A touch on the layout's touch region: it runs the voice session. */
    public void onTouch(int action, int x, int y) {
        if (action == MotionEvent.ACTION_DOWN) {
            gestureState = 1;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            gestureState = 0;
        }
        dispatchTouch(action, x, y);
        refreshView();
    }

    // ---- drawing ----

    /** Draws the parts over the dialog's card. */
    public void drawForeground(Canvas canvas) {
        drawOn(canvas);
    }

    /** Draws the layout's content; by default the voice key's content. */
    public void drawOn(Canvas canvas) {
        drawContent(canvas);
    }

    /** Under the dialog's card: the touch region lights up while a finger is down on it. */
    @Override
    public void drawBackground(Canvas canvas) {
        Rect touch = regions[REGION_TOUCH];
        if (gestureState == 1 && touch != null) {
            canvas.drawRect(touch, highlightPaint);
        }
    }

    /** The idle look: the icon and the hint. */
    @Override
    public void drawFrame(Canvas canvas) {
        drawIdle(canvas);
    }

    /** The microphone icon over the wave. */
    @Override
    public void drawWave(Canvas canvas) {
        drawIcon(canvas);
    }

    /** The hint, from the left of its place, centred in height. */
    @Override
    public void drawCenter(Canvas canvas) {
        String text = getText();
        if (TextUtils.isEmpty(text) || textRect.isEmpty()) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = textRect.exactCenterY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, textRect.left, baseline, textPaint);
    }

    @Override
    public void drawIdle(Canvas canvas) {
        drawIcon(canvas);
    }

    /** The finished look: the icon, the result is the hint. */
    @Override
    public void drawFinish(Canvas canvas) {
        drawIcon(canvas);
        drawCenter(canvas);
    }

    /** The error look: the icon, the error message is the hint. */
    @Override
    public void drawError(Canvas canvas) {
        drawIcon(canvas);
    }

    private void drawIcon(Canvas canvas) {
        if (images != null && images[0] != null && !iconRect.isEmpty()) {
            canvas.drawBitmap(images[0], null, iconRect, null);
        }
    }
}
