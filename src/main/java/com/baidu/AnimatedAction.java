package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the animated skin items (frame sequences, GIFs): where they draw, the frame callbacks
 * they tell, whether they are active and how they play. Frames decoded once are shared through
 * {@link #bitmapCache}, by cache scope and frame path.
 */
public abstract class AnimatedAction implements DrawableItem {

    /** Told of the bitmap of each frame shown and of the end of the animation. */
    public interface Listener {
        void onBitmap(Bitmap bitmap);

        void onFinish();
    }

    /** Told of each frame bitmap a video or frame source produced. */
    public interface FrameListener {
        void onFrameBitmap(Bitmap bitmap);
    }

    /** Decoded frames shared by all animated items, by cache scope and frame path. */
    public static final class BitmapCache {
        private final Map<Object, Map<String, Bitmap>> scopes = new HashMap<>();

        public synchronized void put(Object scope, String path, Bitmap bitmap) {
            if (path == null || bitmap == null) {
                return;
            }
            Map<String, Bitmap> frames = scopes.get(scope);
            if (frames == null) {
                frames = new HashMap<>();
                scopes.put(scope, frames);
            }
            frames.put(path, bitmap);
        }

        public synchronized Bitmap get(Object scope, String path) {
            Map<String, Bitmap> frames = scopes.get(scope);
            return frames == null ? null : frames.get(path);
        }

        public synchronized void clear() {
            scopes.clear();
        }
    }

    /** Play mode 1: the animation locks the scene until it ends. */
    public static final int PLAY_MODE_LOCK = 1;

    public static final BitmapCache bitmapCache = new BitmapCache();

    /** Where the item draws. */
    public Rect bounds = new Rect();
    /** The frame area (a copy of the bounds the item was made with). */
    public Rect frameBounds = new Rect();
    /** The frame kept after the animation (the first or last one), once decoded. */
    public Bitmap cachedBitmap;
    /** The frame callbacks, in the order they were added. */
    public final List<AnimCallback> frameCallbacks = new ArrayList<>();
    /** Listeners told of the kept frame and of the end. */
    public final List<Listener> bitmapListeners = new ArrayList<>();
    public boolean started;
    public boolean finished;
    public boolean active;
    /** The last frame stays on screen after the animation, so it is kept decoded. */
    public boolean keepLastFrame;
    public int playMode;

    /** Drops every shared decoded frame (the skin was unloaded). */
    public static void releaseAll() {
        bitmapCache.clear();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    /** The files the item plays, to be downloaded before it plays. */
    public String[] getResourcePaths() {
        return getFramePaths();
    }

    /** The frame files, in playing order; none by default. */
    public String[] getFramePaths() {
        return new String[0];
    }

    /** The file of the frame kept after the animation: the last one by default. */
    public String getCurrentFramePath() {
        String[] paths = getFramePaths();
        return paths == null || paths.length == 0 ? null : paths[paths.length - 1];
    }

    public List<AnimCallback> getFrameCallbacks() {
        return frameCallbacks;
    }

    /** The frame callbacks, as a copy. */
    public List<AnimCallback> obtainListeners() {
        return new ArrayList<>(frameCallbacks);
    }

    public boolean addFrameCallback(AnimCallback callback) {
        if (callback == null || frameCallbacks.contains(callback)) {
            return false;
        }
        return frameCallbacks.add(callback);
    }

    public boolean removeFrameCallback(AnimCallback callback) {
        return frameCallbacks.remove(callback);
    }

    public void addListener(Listener listener) {
        if (listener != null && !bitmapListeners.contains(listener)) {
            bitmapListeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        bitmapListeners.remove(listener);
    }

    /** Number of frames; 0 until known. */
    public int getFrameCount() {
        String[] paths = getFramePaths();
        return paths == null ? 0 : paths.length;
    }

    public boolean isKeepLastFrame() {
        return keepLastFrame;
    }

    /** A kept frame is wanted and none is decoded yet. */
    public boolean shouldCacheFrame() {
        return keepLastFrame && cachedBitmap == null;
    }

    /** The kept frame was decoded: the listeners get it. */
    public void onFrameCached() {
        for (Listener listener : new ArrayList<>(bitmapListeners)) {
            listener.onBitmap(cachedBitmap);
        }
    }

    /** Starts the animation from its first frame. */
    public void start() {
        started = true;
        finished = false;
        startAnimation();
    }

    /** Stops the animation; the item keeps its frames. */
    public void stop() {
        active = false;
        if (started && !finished) {
            finished = true;
            for (Listener listener : new ArrayList<>(bitmapListeners)) {
                listener.onFinish();
            }
        }
    }

    /** Lets go of the decoded frames. */
    public void release() {
        cachedBitmap = null;
    }

    public void stopAndRelease() {
        stop();
        release();
    }

    public boolean isRunning() {
        return started && !finished;
    }

    public boolean isEnded() {
        return finished;
    }

    public boolean isCompleted() {
        return finished;
    }

    public void resumeOrStart() {
        if (!isRunning()) {
            start();
        }
    }

    public void reset() {
        started = false;
        finished = false;
    }

    /** Gets ready to play, drawing through the given callback; nothing to do by default. */
    public void prepareAnimation(Drawable.Callback callback) {
    }

    /** Loads the frame at the offset and tells the listener; nothing to load by default. */
    public void notifyFrame(int offset, StateListener listener) {
    }

    /** The bounds changed; nothing depends on them by default. */
    public void refreshBounds() {
    }

    /** Draws the kept frame into the bounds. */
    public void drawFrame(Canvas canvas) {
        if (canvas != null && cachedBitmap != null && !cachedBitmap.isRecycled()) {
            Paint paint = null;
            if (alpha < 255) {
                paint = new Paint();
                paint.setAlpha(alpha);
            }
            canvas.drawBitmap(cachedBitmap, null, bounds, paint);
        }
    }

    public void startAnimation() {
        started = true;
    }

    public int getRepeatCount() {
        return 1;
    }

    /** Keeps the current frame when asked; nothing to keep by default. */
    public void updateFrame(boolean forceShow) {
    }

    /** The animation is over and should stop. */
    public boolean shouldStop() {
        return finished;
    }

    /** How the drawable is fitted into the bounds, or null to leave its bounds alone. */
    public RectTransforms.RectTransform rectTransform;
    /** The scale of the drawable's size under the padding transform. */
    public float scale = 1f;
    /** Told when the animation starts, with the frame it starts on. */
    public StateListener frameListener;

    /** Before the drawable draws: a drawable without bounds takes the item's bounds. */
    public void prepareDrawable(Drawable drawable) {
        if (drawable != null && drawable.getBounds().isEmpty() && bounds != null) {
            drawable.setBounds(bounds);
        }
    }

    /** Frames of this item may go to the shared bitmap cache (it keeps its last frame). */
    public boolean canCache() {
        return keepLastFrame;
    }

    // DrawableItem: where the item draws, how it shows and when it is removed.

    /** Alpha of the drawn frame, 0-255. */
    public int alpha = 255;
    /** The area drawing is clipped to, or null to draw the whole bounds. */
    public Rect clipBounds;
    /** The renderer effect set on the item, or null. */
    public AnimRenderer effect;
    /** Told when the item is removed. */
    public StateListener onRemoveListener;
    /** Listeners of the item's state. */
    public final List<StateListener> stateListeners = new ArrayList<>();
    /** The readiness condition the item is shown under, or null to show it always. */
    public AdEvent readyCondition;
    public boolean paused;

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public boolean isAnimating() {
        return isRunning() && !paused;
    }

    @Override
    public boolean isEnabled() {
        return active;
    }

    /** Hidden while its readiness condition does not hold. */
    @Override
    public boolean isHidden() {
        return !isAdReady();
    }

    /** Stops, lets go of the frames and tells the remove listener. */
    @Override
    public void remove() {
        stopAndRelease();
        if (onRemoveListener != null) {
            onRemoveListener.onReset();
        }
    }

    @Override
    public void setAlpha(byte alpha) {
        this.alpha = alpha & 0xFF;
    }

    @Override
    public void setBounds(Rect rect) {
        if (rect != null) {
            bounds.set(rect);
            refreshBounds();
        }
    }

    @Override
    public void setClipBounds(Rect rect) {
        clipBounds = rect == null ? null : new Rect(rect);
    }

    @Override
    public void setEffect(AnimRenderer animationEffect) {
        effect = animationEffect;
    }

    @Override
    public void setOnRemoveListener(StateListener stateListener) {
        onRemoveListener = stateListener;
    }

    @Override
    public void addStateListener(StateListener stateListener) {
        if (stateListener != null && !stateListeners.contains(stateListener)) {
            stateListeners.add(stateListener);
        }
    }

    @Override
    public void setPosition(int x, int y) {
        bounds.offsetTo(x, y);
        refreshBounds();
    }

    @Override
    public void setRect(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
        refreshBounds();
    }

    @Override
    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Sets the scale. This item has no tween, so the scale applies at once;
     * the listener is kept with the state listeners.
     */
    @Override
    public void setScaleAnimated(float scale, StateListener stateListener) {
        setScale(scale);
        addStateListener(stateListener);
    }

    @Override
    public boolean tryAdd(AnimCallback animCallback) {
        return addFrameCallback(animCallback);
    }

    @Override
    public boolean tryRemove(AnimCallback animCallback) {
        return removeFrameCallback(animCallback);
    }

    /** Draws the current frame inside the clip area, unless hidden. */
    @Override
    public void draw(Canvas canvas) {
        if (canvas == null || isHidden()) {
            return;
        }
        if (clipBounds != null) {
            int save = canvas.save();
            canvas.clipRect(clipBounds);
            drawFrame(canvas);
            canvas.restoreToCount(save);
        } else {
            drawFrame(canvas);
        }
    }

    /** Nothing drawn over the item by default. */
    @Override
    public void drawOverlay(Canvas canvas) {
    }

    @Override
    public void setCallback(AdEvent callback) {
        readyCondition = callback;
    }

    @Override
    public boolean isAdReady() {
        return readyCondition == null || readyCondition.isReady();
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        setCallback(adEvent);
    }

    /** Advances to the current frame. */
    @Override
    public void update() {
        updateFrame(false);
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resumeTask() {
        paused = false;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }
}
