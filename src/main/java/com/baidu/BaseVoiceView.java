package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * Base of the voice content that a keyboard panel hosts in place of keys (the panel's skin
 * renderer). It holds the panel's frame, the content and button areas, the keys of the voice
 * keymap and a controller of type {@code C}, and maps the panel's hooks onto its own steps:
 * {@link #drawBefore} draws the content, {@link #drawAfter} the overlay,
 * {@link #onKeymapTypeChanged} applies the mode.
 *
 * @param <C> the controller that drives this view
 */
public abstract class BaseVoiceView<C> implements KeyboardUi.GestureHandler, Runnable {

    /** Draws above the keys when the voice content is shown. */
    public interface OverlayDrawer {
        void draw(Canvas canvas, Paint paint, int x, int y);
    }

    /** The mode last applied by any voice view. */
    private static byte currentMode;

    /** The keymap type this view was made for. */
    protected final byte type;
    /** The controller that drives this view; set by the subclass. */
    protected C controller;
    /** The panel's frame, after margins. */
    public final Rect frameRect = new Rect();
    /** The area the voice content draws in. */
    public final Rect contentRect = new Rect();
    /** The area of the main voice button. */
    public final Rect buttonRect = new Rect();
    /** The keys of the voice keymap, or null. */
    public KeyItem2[] keyItems;
    /** Colour of the content and of its normal and pressed states. */
    public int baseColor;
    public int normalColor;
    public int pressedColor;
    /** Draws the overlay; does nothing unless a subclass sets another. */
    public OverlayDrawer overlayDrawer = (canvas, paint, x, y) -> { };
    /** Whether a recording runs. */
    protected boolean recording;
    /** Whether onInitialize ran and release has not. */
    protected boolean initialized;

    protected BaseVoiceView(byte type) {
        this.type = type;
    }

    public static void setCurrentMode(byte mode) {
        currentMode = mode;
    }

    public static byte getCurrentMode() {
        return currentMode;
    }

    public C getController() {
        return controller;
    }

    /** Sets up resources before first drawing. */
    public void onInitialize() {
        initialized = true;
    }

    /** Returns to the idle state. */
    public void onReset() {
        recording = false;
    }

    /** Lays out the frame on the host view's bounds, less {@code margin} at the top. */
    public void layoutWithMargins(View view, int margin) {
        if (view != null) {
            frameRect.set(0, margin, view.getWidth(), view.getHeight());
        }
        updateBounds();
    }

    /** Recomputes the content and button areas from the frame. */
    public void updateBounds() {
        if (contentRect.isEmpty()) {
            contentRect.set(frameRect);
        }
        buttonRect.set(contentRect);
    }

    /** Applies a display mode. */
    public void applyMode(byte mode) {
    }

    /** The id of the style this view draws with. */
    public abstract byte getStyleId();

    /** The text style for the voice content. */
    public LayoutInfoHolder.LayoutInfo buildTextStyle() {
        return new LayoutInfoHolder.LayoutInfo();
    }

    /** Draws the content below the keys. */
    public void drawContent(Canvas canvas, Paint paint, int alpha) {
    }

    /** Draws above the keys. */
    public void drawOverlay(Canvas canvas, Paint paint, int alpha) {
    }

    /** Whether the voice content is hidden. */
    public boolean isVoiceHidden() {
        return false;
    }

    public boolean isRecording() {
        return recording;
    }

    /** Whether a recording or its result is under way. */
    public boolean isBusy() {
        return recording;
    }

    /** Stops a running recording without a result. */
    public void cancelRecording() {
        recording = false;
    }

    /** Drops the state of the current session. */
    public void clearState() {
        cancelRecording();
        onReset();
    }

    @Override
    public void drawBefore(Canvas canvas, Paint paint, int alpha) {
        drawContent(canvas, paint, alpha);
    }

    @Override
    public void drawAfter(Canvas canvas, Paint paint, int alpha) {
        drawOverlay(canvas, paint, alpha);
    }

    @Override
    public void onKeymapTypeChanged(byte keymapType) {
        applyMode(keymapType);
    }

    @Override
    public void release() {
        recording = false;
        initialized = false;
    }

    @Override
    public void run() {
    }
}
