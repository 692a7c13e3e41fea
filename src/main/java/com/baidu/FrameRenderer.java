package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the light effects: a SlotController (numbered animation slots) that also knows its
 * context, its size and its bounds on screen, tells size listeners when the size changes, and
 * runs draw callbacks on every draw before the effect's own frame.
 */
public class FrameRenderer extends SlotController {
    /** Called when the effect's size changes, with the new and the previous size. */
    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldW, int oldH);
    }

    /** Called at the start of every draw. */
    public interface DrawCallback {
        void onDraw(Canvas canvas);
    }

    public final Context context;
    public int width;
    public int height;
    public final Rect bounds = new Rect();
    public int globalX;
    public int globalY;
    public float debugTextX;
    public float debugTextY;
    public String debugText;

    private final List<OnSizeChangedListener> sizeListeners = new ArrayList<>();
    private final List<DrawCallback> drawCallbacks = new ArrayList<>();

    public FrameRenderer(Context context) {
        this.context = context;
    }

    public void addOnSizeChangedListener(OnSizeChangedListener listener) {
        if (listener != null) {
            sizeListeners.add(listener);
        }
    }

    public void addDrawCallback(DrawCallback callback) {
        if (callback != null) {
            drawCallbacks.add(callback);
        }
    }

    /** Sets the size; listeners hear of it only when it actually changes. */
    public void setSize(int w, int h) {
        int oldW = width;
        int oldH = height;
        if (w == oldW && h == oldH) {
            return;
        }
        width = w;
        height = h;
        for (OnSizeChangedListener l : new ArrayList<>(sizeListeners)) {
            l.onSizeChanged(w, h, oldW, oldH);
        }
    }

    /** Sets the area the effect covers, in its host's coordinates, and resizes to it. */
    public void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
        setSize(bounds.width(), bounds.height());
    }

    /** Sets where the effect's host lies on screen. */
    public void setGlobalPosition(int x, int y) {
        globalX = x;
        globalY = y;
    }

    public int getBoundsLeft() {
        return bounds.left;
    }

    public int getBoundsTop() {
        return bounds.top;
    }

    public int getBoundsWidth() {
        return bounds.width();
    }

    public int getBoundsHeight() {
        return bounds.height();
    }

    public int getGlobalX() {
        return globalX;
    }

    public int getGlobalY() {
        return globalY;
    }

    /** Where debug text is drawn. */
    public void setDebugTextPosition(float x, float y) {
        debugTextX = x;
        debugTextY = y;
    }

    /** The effect's name, its class's simple name. */
    public String getEffectName() {
        return getClass().getSimpleName();
    }

    /** Names this effect instance in logs: the id that its host gave it, else its class and identity. */
    public String getEffectId() {
        if (effectId != null) {
            return effectId;
        }
        return getEffectName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }

    /** Runs the draw callbacks, then draws the frame. */
    public void draw(Canvas canvas) {
        if (!visible) {
            return;
        }
        for (DrawCallback callback : new ArrayList<>(drawCallbacks)) {
            callback.onDraw(canvas);
        }
        drawFrame(canvas);
    }

    /** Draws one frame of the effect; the base draws nothing. */
    public void drawFrame(Canvas canvas) {
    }

    /** Shows debug text at the debug text position; the base keeps the last text. */
    public void setDebugText(String text) {
        debugText = text;
    }

    /** The host moved on screen; the base records the new position. */
    public void onGlobalPositionChanged(int x, int y) {
        setGlobalPosition(x, y);
    }

    /** Night mode, HDR and the requesting scene changed; the base effect does not depend on them. */
    public void setEffectEnv(boolean isNightMode, boolean isHdrMode, int sceneType) {
    }

    /** The host's state changed; the base effect has no states. */
    public void onStateChanged(int code) {
    }

    /** Sets an effect parameter by tag; the base effect has none. */
    public void setLightParam(int varTag, Object... values) {
    }

    /** Sets the frame rate of this effect's animations. */
    public void setFps(int fps) {
        if (controller != null) {
            controller.setFrameRate(fps);
        }
    }

    /** A new dispatcher, which several effects of one view may share through attachAnimationDispatcher. */
    public AnimationDispatcher createAnimationDispatcher() {
        return new AnimationDispatcher();
    }

    /** Runs this effect's animations on the given dispatcher; those on the previous one stop. */
    public void attachAnimationDispatcher(AnimationDispatcher dispatcher) {
        if (dispatcher == null || dispatcher == controller) {
            return;
        }
        if (controller != null) {
            controller.removeAnimationGroups(this);
        }
        setController(dispatcher);
    }

    /** Starts the effect: the base runs its default slot; effects with their own slots override. */
    public void play() {
        activate(0);
    }

    /** Stops every animation of the effect. */
    public void stop() {
        refresh();
    }

    /** Runs the animations of one slot (an animation id such as 1003 or 2000). */
    public void play(int animationId) {
        activate(animationId);
    }

    /**
     * Starts one slot from its beginning while the other slots keep running (SlotController's
     * deactivate, which swaps the slot's group for a fresh copy).
     */
    public void startSlot(int slot) {
        deactivate(slot);
    }

    public int getBoundsRight() {
        return bounds.right;
    }

    public int getBoundsBottom() {
        return bounds.bottom;
    }

    /** Asks for a redraw: tells the frame listener (the host view's invalidation) now. */
    public void invalidate() {
        if (controller != null && controller.endListener != null) {
            controller.endListener.onTime(0L);
        }
    }

    private String effectId;
    private boolean visible = true;

    /** Names this effect instance (its host's id and the effect's kind) in logs. */
    public void setEffectId(String effectId) {
        this.effectId = effectId;
    }

    /** Same as {@link #setEffectId(String)}. */
    public void setName(String name) {
        setEffectId(name);
    }

    /** Shows or hides the effect; a hidden effect draws nothing. */
    public void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            invalidate();
        }
    }

    public boolean isVisible() {
        return visible;
    }

    /** The host's position in its window changed; the effect's mesh follows it. */
    public void updateMeshPosition(int x, int y) {
        onGlobalPositionChanged(x, y);
    }
}
