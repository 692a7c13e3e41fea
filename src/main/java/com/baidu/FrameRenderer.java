package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the light effects: an AnimationScheduler (a render tree with its own animation channels,
 * installed into a view's drawable slot by LightEffectUtils) that also runs numbered animation
 * slots on an AnimationDispatcher (its SlotController), knows its bounds on screen, tells size
 * listeners when the size changes, and runs draw callbacks on every draw before the effect's own
 * frame.
 */
public class FrameRenderer extends AnimationScheduler {
    /** Called when the effect's size changes, with the new and the previous size. */
    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldW, int oldH);
    }

    /** Called at the start of every draw. */
    public interface DrawCallback {
        void onDraw(Canvas canvas);
    }

    /** The numbered animation slots of this effect, run by an AnimationDispatcher. */
    public final SlotController slotController = new SlotController();
    public final Rect bounds = new Rect();
    public int globalX;
    public int globalY;
    public float debugTextX;
    public float debugTextY;

    private final List<OnSizeChangedListener> sizeListeners = new ArrayList<>();
    private final List<DrawCallback> drawCallbacks = new ArrayList<>();
    private SlotController.TimeListener frameListener;
    private String effectId;

    public FrameRenderer(Context context) {
        super(context);
    }

    public FrameRenderer(Context context, String label) {
        super(context, label);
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
        if (w == width && h == height) {
            return;
        }
        onSizeChanged2(w, h, width, height);
    }

    /**
     * The size changed (from setSize, or from the drawable that hosts the effect): the tree and its
     * nodes hear of it first, then the size listeners. The bounds keep their left and top.
     */
    @Override
    public void onSizeChanged2(int w, int h, int oldW, int oldH) {
        super.onSizeChanged2(w, h, oldW, oldH);
        if (bounds.width() != w || bounds.height() != h) {
            bounds.set(bounds.left, bounds.top, bounds.left + w, bounds.top + h);
        }
        for (OnSizeChangedListener l : new ArrayList<>(sizeListeners)) {
            l.onSizeChanged(w, h, oldW, oldH);
        }
    }

    /** Sets the area the effect covers, in its host's coordinates, and resizes to it. */
    @Override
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

    public int getBoundsRight() {
        return bounds.right;
    }

    public int getBoundsBottom() {
        return bounds.bottom;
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
        setDebugPosition(x, y);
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

    /** Names this effect instance (its host's id and the effect's kind) in logs. */
    public void setEffectId(String effectId) {
        this.effectId = effectId;
    }

    /** Same as {@link #setEffectId(String)}. */
    public void setName(String name) {
        setEffectId(name);
    }

    /** The drawable slot of the host view that holds this effect (what LightEffectUtils.clearEffect takes). */
    public int getEffectKey() {
        return getAttachType();
    }

    /** Runs the draw callbacks, then draws the frame; a hidden effect draws nothing. */
    @Override
    public void draw(Canvas canvas) {
        if (!visible) {
            return;
        }
        for (DrawCallback callback : new ArrayList<>(drawCallbacks)) {
            callback.onDraw(canvas);
        }
        drawFrame(canvas);
    }

    /** Draws one frame of the effect: the base advances its channels and draws its tree's nodes. */
    public void drawFrame(Canvas canvas) {
        super.draw(canvas);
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

    /** Sets the frame rate of this effect's channels and of its slots' dispatcher. */
    @Override
    public void setFps(int fps) {
        super.setFps(fps);
        slotController.selectSlot(fps);
    }

    /** Asks for a redraw through the given callback, on request and on every frame of the slots. */
    @Override
    public void setRedrawCallback(Runnable redrawCallback) {
        super.setRedrawCallback(redrawCallback);
        setListener(redrawCallback == null ? null : time -> redrawCallback.run());
    }

    /** A new dispatcher, which several effects of one view may share through attachAnimationDispatcher. */
    public AnimationDispatcher createAnimationDispatcher() {
        return new AnimationDispatcher();
    }

    /** Runs this effect's slots on the given dispatcher; those on the previous one stop. */
    public void attachAnimationDispatcher(AnimationDispatcher dispatcher) {
        AnimationDispatcher current = slotController.getController();
        if (dispatcher == null || dispatcher == current) {
            return;
        }
        if (current != null) {
            current.removeAnimationGroups(slotController);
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

    /** The host's position in its window changed; the effect's mesh follows it. */
    public void updateMeshPosition(int x, int y) {
        onGlobalPositionChanged(x, y);
    }

    // --- The numbered slots (SlotController) ---

    public void addDefault(ValueAnimation task) {
        slotController.addDefault(task);
    }

    public void removeDefault(ValueAnimation task) {
        slotController.removeDefault(task);
    }

    public void clearDefault() {
        slotController.clearDefault();
    }

    public void addToSlot(int slot, ValueAnimation task) {
        slotController.addToSlot(slot, task);
    }

    public void removeFromSlot(int slot, ValueAnimation task) {
        slotController.removeFromSlot(slot, task);
    }

    /** Runs a copy of the slot; the other slots of this effect stop. */
    public void activate(int slot) {
        slotController.activate(slot);
    }

    /** Runs the slot again from its start; the other slots keep running. */
    public void deactivate(int slot) {
        slotController.deactivate(slot);
    }

    /** Stops every slot of this effect. */
    public void refresh() {
        slotController.refresh();
    }

    /** Stops the slot; it stays registered. */
    public void dropSlot(int slot) {
        slotController.dropSlot(slot);
    }

    /** Sets the frame rate of the slots' dispatcher. */
    public void selectSlot(int fps) {
        slotController.selectSlot(fps);
    }

    /** Stops every slot, then runs the callback on the main thread. */
    public void post(Runnable callback) {
        slotController.post(callback);
    }

    /** Told once per frame of the slots' dispatcher. */
    public void setListener(SlotController.TimeListener listener) {
        frameListener = listener;
        slotController.setListener(listener);
    }

    public AnimationDispatcher getController() {
        return slotController.getController();
    }

    /** Runs the slots on another dispatcher; it takes this effect's frame listener if it has none. */
    public void setController(AnimationDispatcher dispatcher) {
        slotController.setController(dispatcher);
        if (dispatcher != null && dispatcher.endListener == null && frameListener != null) {
            dispatcher.endListener = frameListener;
        }
    }

    /** A debug command (a code and its arguments) sent to the effect: handed to {@link #onDebug}. */
    public void debug(int code, Object... args) {
        onDebug(code, args);
    }

    /** Acts on a debug command; the base effect knows none. */
    public void onDebug(int code, Object... args) {
    }

    // --- Vibrancy (the system's material blur behind the light), hardware drawing, style ---

    /** Whether vibrancy is on for this effect's host. */
    public boolean mVibrancyEnabled;
    /** The vibrancy level (its style), -1 while none is chosen. */
    public int vibrancyLevel = -1;
    /** Whether the effect draws only on hardware-accelerated canvases. */
    public boolean hardwareAccelerated;
    /** Whether shapes are drawn with G2 (curvature-continuous, smooth) corners. */
    public boolean g2Style;

    /** Turns vibrancy on or off at the given level. */
    public void updateVibrancy(boolean enable, int level) {
        mVibrancyEnabled = enable;
        vibrancyLevel = level;
    }

    /** Same as {@link #updateVibrancy}: whether vibrancy is open, and its type. */
    public void setVibrancyOpen(boolean open, int type) {
        updateVibrancy(open, type);
    }

    public int getVibrancyLevel() {
        return vibrancyLevel;
    }

    /** Same as {@link #getVibrancyLevel()}. */
    public int getVibrancyType() {
        return vibrancyLevel;
    }

    public boolean isVibrancyOpen() {
        return mVibrancyEnabled;
    }

    public void setHardwareAccelerated(boolean hardwareAccelerated) {
        this.hardwareAccelerated = hardwareAccelerated;
    }

    @Override
    public boolean requiresHardwareAcceleration() {
        return hardwareAccelerated;
    }

    /** Draws shapes with G2 (smooth) corners or plain round ones. */
    public void setG2Style(boolean g2Style) {
        this.g2Style = g2Style;
        invalidate();
    }

    /** Whether the effect is on (drawn). */
    public boolean isEnabled() {
        return isVisible();
    }

    /** Stops every animation and drops what the effect draws. */
    public void release() {
        refresh();
        stopAnimator();
        clearChildren();
    }
}
