package com.vivo.systemlighteffect.base;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.WindowManager;

import com.baidu.DebugSwitch;
import com.baidu.FrameRenderer;
import com.baidu.Logger17;
import com.baidu.PathPointExtractor;
import com.baidu.RenderTree;
import com.baidu.StripMesh;
import com.baidu.ValueAnimation;

import java.util.ArrayList;

/**
 * Base class for all light effect module.
 */
public abstract class BaseLightEffect extends FrameRenderer {
    public boolean closed = false;

    // --- Path and Shape management ---
    public Path customPath = null;
    public final RectF customBounds = new RectF();
    public RectF boundsRect = null;
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public Path cachedPath = null;
    public float cornerRadius = 0f;

    public boolean dirty = true;

    public float alpha;
    
    public AnimationEndCallback animationEndCallback = null;
    public SizeChangeListener sizeChangeListener = null;

    public WindowManager windowManager = null;
    public int screenWidth = 1080;
    public int screenHeight = 2400;

    public int colorMode = -1;
    public float colorPlateScale = 1.0f;

    public interface AnimationEndCallback {
        void onAnimationEnd();
    }

    public interface SizeChangeListener {
        void onSizeChanged(int w, int h);
    }

    // --- Constructor ---

    public BaseLightEffect(Context context) {
        super(context);
        this.mContext = context;
        listenForSlotEnds();

        // Marks the layout dirty and refreshes the screen size from the current window metrics.
        // Until a window manager is found, the 1080 x 2400 defaults stay in use.
        addOnSizeChangedListener((w, h, oldW, oldH) -> {
            dirty = true;
            if (windowManager == null && this.context != null) {
                windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            }
            if (windowManager != null) {
                Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
                screenWidth = bounds.width();
                screenHeight = bounds.height();
            }

            logSizeChanged(w, h);
        });

        // Runs the pending layout callback on the first draw after a change
        addDrawCallback(canvas -> {
            // Lays the effect out and runs the callback once per change. Setting a callback marks
            // the layout dirty, so a callback set after a change still fires on the next draw.
            if (dirty) {
                dirty = false;
                onLayout(width, height, globalX, globalY);
                if (animationEndCallback != null) {
                    animationEndCallback.onAnimationEnd();
                }
            }
        });
    }

    // --- Configuration ---

    public void setAnimationEndCallback(AnimationEndCallback callback) {
        this.animationEndCallback = callback;
        dirty = true;
    }

    /**
     * Only records the mode; no animation runs at this level.
     */
    public void playColorModeChangeAnim(int colorMode) {
        Logger17.log("BaseLightEffect", "playColorModeChangeAnim mode:" + colorMode + " id:" + getEffectName());
        this.colorMode = colorMode;
    }

    public void onColorModeChangeStart(int colorMode) {
    }

    public void onColorModeChangeEnd(int colorMode) {
    }

    public void setColorMode(int colorMode) {
        Logger17.log("BaseLightEffect", "setColorMode mode:" + colorMode + " id:" + getEffectName());
        this.colorMode = colorMode;
    }

    /**
     * All content getters share one precedence: boundsRect, then the custom path's bounds, then
     * the view size minus insets. Example: height 2400 and insetBottom 100 give bottom 2300.
     */
    public float getContentBottom() {
        if (boundsRect != null) {
            return boundsRect.bottom;
        } else if (customPath != null) {
            return customBounds.bottom;
        } else {
            return height - insetBottom;
        }
    }

    public float getContentHeight() {
        if (boundsRect != null) {
            return boundsRect.height();
        } else if (customPath != null) {
            return customBounds.height();
        } else {
            return height - insetTop - insetBottom;
        }
    }

    public float getContentLeft() {
        if (boundsRect != null) {
            return boundsRect.left;
        } else if (customPath != null) {
            return customBounds.left;
        } else {
            return insetLeft;
        }
    }

    public float getContentRight() {
        if (boundsRect != null) {
            return boundsRect.right;
        } else if (customPath != null) {
            return customBounds.right;
        } else {
            return width - insetRight;
        }
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public float getContentTop() {
        if (boundsRect != null) {
            return boundsRect.top;
        } else if (customPath != null) {
            return customBounds.top;
        } else {
            return insetTop;
        }
    }

    public float getContentWidth() {
        if (boundsRect != null) {
            return boundsRect.width();
        } else if (customPath != null) {
            return customBounds.width();
        } else {
            return width - insetLeft - insetRight;
        }
    }

    public void markDirty() {
        dirty = true;
    }

    public void setSizeChangeListener(SizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }

    public void setColorPlateScale(float colorPlateScale) {
        Logger17.log("BaseLightEffect", "setColorPlateScale"
                + " colorPlateScale:" + colorPlateScale
                + " id:" + getEffectName());
        this.colorPlateScale = colorPlateScale;
    }

    /**
     * Only this method calls sizeChangeListener; the constructor's size hook does not.
     */
    public void notifySizeChanged(int w, int h) {
        if (sizeChangeListener != null) {
            sizeChangeListener.onSizeChanged(w, h);
        }
    }

    // --- alpha control ---

    public void setAlpha(boolean useAnim, float alpha) {
        this.alpha = alpha;
    }

    // --- Path configuration ---

    public void setCustomPath(Path path) {
        this.customPath = path;
        // path must be non-null. Bounds are captured once here, so later edits to the path leave
        // customBounds stale until this is called again. It also clears boundsRect, which would
        // otherwise take precedence.
        path.computeBounds(customBounds);
        boundsRect = null;
        dirty = true;
        logBounds(customBounds, true);
    }

    public void setInsets(int left, int top, int right, int bottom) {
        insetLeft = left;
        insetTop = top;
        insetRight = right;
        insetBottom = bottom;
        dirty = true;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        dirty = true;
    }

    public void setBounds(RectF bounds) {
        // Stored by reference, so later changes to the passed RectF move the content box without
        // setting dirty. Passing null falls back to the insets, since customPath is cleared too.
        this.boundsRect = bounds;
        customPath = null;
        dirty = true;
        logBounds(bounds, false);
    }

    // --- Corner position control ---

    public boolean smoothCorners;

    // --- Strip mesh for path shapes ---
    public final StripMesh stripMesh = new StripMesh();
    public final ArrayList<Float> pathPoints = new ArrayList<>();

    public void setSmoothCorners(boolean smoothCorners) {
        this.smoothCorners = smoothCorners;
        dirty = true;
    }

    public void setClosed(boolean closed) {
        // Does not mark dirty. It is read only by buildStripMesh when round line caps are used.
        this.closed = closed;
    }

    // --- Path and vertex building ---

    public Path buildRoundRectPath(Path path, float inset) {
        // A null path gets a fresh one, so callers must use the return value.
        if (path == null) {
            path = new Path();
        }

        if (customPath != null) {
            path.reset();
            path.set(customPath);
        } else {
            path.reset();
            float left = getContentLeft() + inset;
            float top = getContentTop() + inset;
            float right = getContentRight() - inset;
            float bottom = getContentBottom() - inset;
            path.addRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, Path.Direction.CW);
        }

        return path;
    }

    /**
     * A custom path is copied as is and ignores inset, smoothCorners and cornerRadius.
     */
    public Path buildPath(Path path, float inset) {
        if (path == null) {
            path = new Path();
        }

        if (customPath != null) {
            path.reset();
            path.set(customPath);
        } else if (smoothCorners) {
            PathPointExtractor.addSmoothRoundRect(path,
                    getContentLeft() + inset, getContentTop() + inset,
                    getContentRight() - inset, getContentBottom() - inset,
                    cornerRadius,
                    true, true, true, true);
        } else {
            path.reset();
            float left = getContentLeft() + inset;
            float top = getContentTop() + inset;
            float right = getContentRight() - inset;
            float bottom = getContentBottom() - inset;
            path.addRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, Path.Direction.CW);
        }

        return path;
    }

    public Path buildPathWithCorners(Path path, float inset,
                                             boolean[] hasCorners) {
        if (path == null) {
            path = new Path();
        }

        if (customPath != null) {
            path.reset();
            path.set(customPath);
        } else {
            path.reset();

            // Flags run top-left, top-right, bottom-right, bottom-left, matching the x/y radii
            // pairs. Any other length rounds all four corners. A null array throws unless a custom
            // path is set.
            if (hasCorners.length == 4) {
                float topLeft = hasCorners[0] ? cornerRadius : 0;
                float topRight = hasCorners[1] ? cornerRadius : 0;
                float bottomRight = hasCorners[2] ? cornerRadius : 0;
                float bottomLeft = hasCorners[3] ? cornerRadius : 0;

                float[] radii = new float[]{
                        topLeft, topLeft,
                        topRight, topRight,
                        bottomRight, bottomRight,
                        bottomLeft, bottomLeft
                };

                path.addRoundRect(
                        getContentLeft() + inset, getContentTop() + inset,
                        getContentRight() - inset, getContentBottom() - inset,
                        radii, Path.Direction.CW);
            } else {
                path.addRoundRect(
                        getContentLeft() + inset, getContentTop() + inset,
                        getContentRight() - inset, getContentBottom() - inset,
                        cornerRadius, cornerRadius, Path.Direction.CW);
            }
        }

        return path;
    }

    public StripMesh buildStripMesh(float segments, float segmentLength,
                                       boolean roundLineCap) {
        Path path;

        // The custom path is used directly, not copied. The rect shape reuses cachedPath across
        // calls.
        if (customPath != null) {
            path = customPath;
        } else {
            if (cachedPath == null) {
                cachedPath = new Path();
            }

            if (smoothCorners) {
                PathPointExtractor.addSmoothRoundRect(cachedPath,
                        getContentLeft(), getContentTop(),
                        getContentRight(), getContentBottom(), cornerRadius,
                        true, true, true, true);
            } else {
                cachedPath.reset();
                // A zero radius builds a plain rectangle.
                if (cornerRadius != 0) {
                    cachedPath.addRoundRect(
                            getContentLeft(), getContentTop(),
                            getContentRight(), getContentBottom(), cornerRadius,
                            cornerRadius, Path.Direction.CW);
                } else {
                    cachedPath.addRect(
                            getContentLeft(), getContentTop(),
                            getContentRight(), getContentBottom(),
                            Path.Direction.CW);
                }
            }
            path = cachedPath;
        }

        // Cleared on each call so points from the previous shape do not leak into the mesh.
        pathPoints.clear();
        PathPointExtractor.extractPoints(path, pathPoints);

        Float[] pathPointsArray = new Float[pathPoints.size()];
        // Only the round-cap branch passes closed. Both branches rebuild and return the same
        // stripMesh instance, so an earlier result is overwritten.
        if (roundLineCap) {
            stripMesh.buildStripWithLength(
                    pathPoints.toArray(pathPointsArray),
                    segments,
                    segmentLength,
                    closed,
                    false);
        } else {
            stripMesh.buildStrip(
                    pathPoints.toArray(pathPointsArray), segments, segmentLength, false);
        }
        return stripMesh;
    }

    // --- Debug ---

    public final void logSizeChanged(int w, int h) {
        if (DebugSwitch.isVerticalCutLogEnabled()) {
            // OuterGrow effects place their label at the origin and others 100 px in, so the
            // labels of two effects do not overlap.
            if (getEffectName().contains("OuterGrow")) {
                setDebugText("SizeChanged"
                        + " w:" + w + " h:" + h
                        + " view:" + getEffectName());
                setDebugTextPosition(0f, 0f);
            } else {
                setDebugText("SizeChanged"
                        + " w:" + w + " h:" + h
                        + " view:" + getEffectName());
                setDebugTextPosition(100f, 100f);
            }
        }
    }

    public final void logBounds(RectF bounds, boolean isCustomPath) {
        if (DebugSwitch.isVerticalCutLogEnabled() && bounds != null) {
            String label = isCustomPath ? "pathBounds:" : "RectF:";
            if (getEffectName().contains("OuterGrow")) {
                setDebugText(label + bounds + " view:" + getEffectName());
                setDebugTextPosition(bounds.left, bounds.top);
            } else {
                setDebugText(label + bounds + " view:" + getEffectName());
                setDebugTextPosition(bounds.left + 100, bounds.top + 100);
            }
        }
    }

    // --- Context, geometry and redraw (used by the effects) ---

    /** Same as {@link #context}. */
    public final Context mContext;

    /** Same as {@link #invalidate()}. */
    public void requestRender() {
        invalidate();
    }

    /** The layout changed: paths are rebuilt on the next draw, which is asked for now. */
    public void requestLayout() {
        markDirty();
        invalidate();
    }

    public int getLeft() {
        return bounds.left;
    }

    public int getTop() {
        return bounds.top;
    }

    public int getRight() {
        return bounds.right;
    }

    public int getBottom() {
        return bounds.bottom;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    // --- Animators by id: each id is a slot of the effect's animation timelines ---

    /** Registers an animator under an id; playing the id starts every animator under it. */
    public void addAnimator(int id, ValueAnimation animator) {
        addToSlot(id, animator);
    }

    /** Same as {@link #addAnimator}. */
    public void registerAnimator(int id, ValueAnimation animator) {
        addToSlot(id, animator);
    }

    /** Same as {@link #addAnimator}. */
    public void addAnimation(int id, ValueAnimation animator) {
        addToSlot(id, animator);
    }

    /** Registers the animator that plays when the effect enters a state. */
    public void registerStateAnimator(int state, ValueAnimation animator) {
        addToSlot(state, animator);
    }

    /** Starts the animators of an id; the other animators of this effect stop. */
    public void playAnimation(int id) {
        activate(id);
    }

    /** Same as {@link #playAnimation}. */
    public void playAnimator(int id) {
        activate(id);
    }

    /** Same as {@link #playAnimation}. */
    public void startAnimator(int id) {
        activate(id);
    }

    /** Plays the animators registered for a state. */
    public void startStateAnimator(int state) {
        activate(state);
    }

    /** Starts the animators of an id again and leaves the others running. */
    public void playAnimationConcurrently(int id) {
        deactivate(id);
    }

    /** Stops the animators of an id; they stay registered. */
    public void cancelAnimation(int id) {
        dropSlot(id);
    }

    /** Stops the animators of an id and forgets them. */
    public void removeAnimator(int id) {
        dropSlot(id);
        slotController.slots.remove(id);
    }

    /** Stops every animator of this effect. */
    public void stopAnimations() {
        refresh();
    }

    // --- Render nodes: what the effect draws, in order ---

    /** The nodes the effect draws each frame, first to last. */
    public final ArrayList<RenderTree.DrawNode> nodes = children;

    /** Adds a node to draw; a node already added stays where it is. */
    public void addNode(RenderTree.DrawNode node) {
        if (node != null && !nodes.contains(node)) {
            nodes.add(node);
            invalidate();
        }
    }

    public void removeNode(RenderTree.DrawNode node) {
        if (nodes.remove(node)) {
            invalidate();
        }
    }

    /** Same as {@link #addNode}. */
    public void addChild(RenderTree.DrawNode node) {
        addNode(node);
    }

    /** Same as {@link #removeNode}. */
    public void removeChild(RenderTree.DrawNode node) {
        removeNode(node);
    }

    /** Same as {@link #addNode}. */
    public void addRenderNode(RenderTree.DrawNode node) {
        addNode(node);
    }

    /** Same as {@link #addNode}. */
    public void addMeshNode(RenderTree.MeshNode node) {
        addNode(node);
    }

    /** Draws the nodes in order; nothing while the effect is hidden. */
    @Override
    public void drawFrame(android.graphics.Canvas canvas) {
        if (!visible) {
            return;
        }
        for (RenderTree.DrawNode node : new ArrayList<>(nodes)) {
            node.draw(canvas);
        }
    }

    /** Adds a listener for size changes (kept with any others). */
    public void addSizeChangeListener(SizeChangeListener listener) {
        if (listener != null) {
            addOnSizeChangedListener((w, h, oldW, oldH) -> listener.onSizeChanged(w, h));
        }
    }

    /** Adds a callback for the end of a layout change; callbacks run in the order they were added. */
    public void addAnimationEndCallback(AnimationEndCallback callback) {
        if (callback == null) {
            return;
        }
        AnimationEndCallback previous = animationEndCallback;
        animationEndCallback = previous == null ? callback : () -> {
            previous.onAnimationEnd();
            callback.onAnimationEnd();
        };
        dirty = true;
    }

    /** Same as {@link #addAnimationEndCallback}. */
    public void addEndCallback(AnimationEndCallback callback) {
        addAnimationEndCallback(callback);
    }

    // --- More names the effects use for the same things ---

    /** Same as {@link #cancelAnimation}. */
    public void stopAnimator(int id) {
        cancelAnimation(id);
    }

    /** Same as {@link #playAnimationConcurrently}. */
    public void enqueueAnimator(int id) {
        playAnimationConcurrently(id);
    }

    /** Same as {@link #invalidate()}. */
    public void invalidateEffect() {
        invalidate();
    }

    /** Same as {@link #buildStripMesh}. */
    public StripMesh createStripMesh(float segments, float segmentLength, boolean roundLineCap) {
        return buildStripMesh(segments, segmentLength, roundLineCap);
    }

    public float getEffectLeft() {
        return getContentLeft();
    }

    public float getEffectTop() {
        return getContentTop();
    }

    public float getEffectRight() {
        return getContentRight();
    }

    public float getEffectBottom() {
        return getContentBottom();
    }

    /** The effect's current state (what the host last asked it to show). */
    public int state;

    /** Takes a new state and tells the effect through {@link #onStateChanged}. */
    public void setState(int newState) {
        state = newState;
        onStateChanged(newState);
    }

    /** Same as {@link #setState}. */
    public void changeState(int newState) {
        setState(newState);
    }

    /** Same as {@link #playAnimation}. */
    public void play(int id) {
        playAnimation(id);
    }

    // --- What the effect's host (the view effect) sets and asks ---

    /** A name for logs; null keeps the class name. */
    public String name;
    /** Strength level of the effect, as the host chooses it (higher is stronger). */
    public int effectLevel;

    /** Shows the effect; with animate the default animators (slot 0) play. */
    public void show(boolean animate) {
        setVisible(true);
        if (animate) {
            playAnimation(0);
        }
    }

    /** Stops every animator and drops the render nodes. */
    public void release() {
        stopAnimations();
        nodes.clear();
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getEffectName() {
        return name != null ? name : super.getEffectName();
    }

    /** Same as {@link #playColorModeChangeAnim}. */
    public void playColorModeAnim(int colorMode) {
        playColorModeChangeAnim(colorMode);
    }

    /** Logs a debug command sent to the effect; effects that act on debug commands override it. */
    @Override
    public void onDebug(int code, Object... args) {
        Logger17.log("BaseLightEffect", "debug code:" + code + " args:" + java.util.Arrays.toString(args) + " id:" + getEffectName());
    }

    /** Same as {@link #onDebug}. */
    public void debugOp(int code, Object... args) {
        onDebug(code, args);
    }

    /** Same as {@link #setBounds(RectF)}. */
    public void setRect(RectF rect) {
        setBounds(rect);
    }

    /** Same as {@link #setCustomPath(Path)}. */
    public void setPath(Path path) {
        setCustomPath(path);
    }

    public void setEffectLevel(int level) {
        effectLevel = level;
        markDirty();
    }

    /** Same as {@link #setCornerRadius}. */
    public void setRadius(float radius) {
        setCornerRadius(radius);
    }

    /** Whether the effect is drawn. */
    public boolean isShowing() {
        return visible;
    }

    /** Where the effect sits in the window (its global position). */
    public int getOffsetX() {
        return globalX;
    }

    public int getOffsetY() {
        return globalY;
    }

    /** Same as {@link #requestLayout()}. */
    public void refreshLayout() {
        requestLayout();
    }

    /** The outline to clip to, inset by inset; same as {@link #buildPath}. */
    public Path computeClipPath(Path path, float inset) {
        return buildPath(path, inset);
    }

    /** The outline to stroke, inset by inset; same as {@link #buildPath}. */
    public Path computeStrokePath(Path path, float inset) {
        return buildPath(path, inset);
    }

    /** G2 style is drawn with smooth corners. */
    @Override
    public void setG2Style(boolean g2Style) {
        super.setG2Style(g2Style);
        setSmoothCorners(g2Style);
    }

    /** The space between the effect's bounds and its content (same as {@link #setInsets}). */
    public void setPadding(int left, int top, int right, int bottom) {
        setInsets(left, top, right, bottom);
    }

    // --- Layout: run on the first draw after a change ---

    /** Work that needs the effect's laid-out bounds; it runs on every layout. */
    public interface LayoutTask {
        void onLayout();
    }

    public final ArrayList<LayoutTask> layoutTasks = new ArrayList<>();

    /** Whether outlines are drawn with squircle (continuous) corners rather than circular ones. */
    public boolean useRoundCorners;

    /** Adds work to run on every layout; the next draw lays the effect out. */
    public void addLayoutTask(LayoutTask task) {
        if (task != null) {
            layoutTasks.add(task);
            markDirty();
            invalidate();
        }
    }

    /**
     * The effect is laid out at this size and position (on the first draw after a change); the
     * base runs the layout tasks.
     */
    public void onLayout(int width, int height, int x, int y) {
        for (LayoutTask task : new ArrayList<>(layoutTasks)) {
            task.onLayout();
        }
    }

    public void setUseRoundCorners(boolean useRoundCorners) {
        this.useRoundCorners = useRoundCorners;
        markDirty();
    }

    /** The centre of the content box. */
    public float getCenterX() {
        return (getContentLeft() + getContentRight()) / 2f;
    }

    public float getCenterY() {
        return (getContentTop() + getContentBottom()) / 2f;
    }

    /** Restarts the animations of an id while the effect's others keep running. */
    public void startAnimation(int id) {
        playAnimationConcurrently(id);
    }

    /** Told each time one of the effect's animations runs to its end; null for none. */
    public Runnable animationEndListener;
    /** The state the effect enters when the current state's animations end; -1 for none. */
    public int nextState = -1;

    /** Runs each time one of the effect's animations runs to its end. */
    public void setOnAnimationEndListener(Runnable listener) {
        animationEndListener = listener;
        listenForSlotEnds();
    }

    /** When the animations of the current state end, the effect enters this state. */
    public void setNextState(int state) {
        nextState = state;
        listenForSlotEnds();
    }

    /** Enters a state at once (its own animations are what run from there). */
    public void jumpToState(int state) {
        nextState = -1;
        setState(state);
    }

    /** The animations of an id ran to their end; effects that chain animations override. */
    public void onAnimationFinished(int id) {
    }

    private void listenForSlotEnds() {
        slotController.groupEndListener = this::onSlotEnd;
    }

    private void onSlotEnd(int slot) {
        onAnimationFinished(slot);
        if (animationEndListener != null) {
            animationEndListener.run();
        }
        if (nextState != -1 && slot == state) {
            int next = nextState;
            nextState = -1;
            setState(next);
        }
    }

    /** Same as {@link #setOnAnimationEndListener}. */
    public void setAnimatorEndListener(Runnable listener) {
        setOnAnimationEndListener(listener);
    }

    /** Same as {@link #addLayoutTask}: runs on every layout. */
    public void setOnLayoutListener(LayoutTask listener) {
        addLayoutTask(listener);
    }

    /** Builds the effect's mesh on every layout (after a change of its shape or size). */
    public void addMeshCreationObserver(LayoutTask observer) {
        addLayoutTask(observer);
    }

    /** Builds the mesh again (its observers run on the next draw). */
    public void rebuildMesh() {
        markDirty();
        invalidate();
    }

    /** The hide animation has ended: the effect's animations stop. */
    public void finishHide() {
        stopAnimations();
        invalidate();
    }

    /** Same as {@link #buildPath}: the outline, inset by inset. */
    public Path buildOutlinePath(Path path, float inset) {
        return buildPath(path, inset);
    }

    /** Runs the animations of an id again from where their values stand; the others keep running. */
    public void resumeAnimation(int id) {
        playAnimationConcurrently(id);
    }
}
