/*
 * Android drawable that plays a frame animation from image URLs, drawing the current bitmap into
 * its bounds. start() has the frame provider preload the first frames; once those requests have
 * all reported, frame 0 is shown. With more than one frame, run() is then posted on the
 * main-thread handler after each frame's delay, with advanceFrame picking the next index and
 * scheduleFrame showing it and posting the next tick. frameIndex counts completed passes, which
 * drives both back-and-forth reversal and the stop after repeatCount passes, when finish()
 * notifies the callbacks.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.ConcurrentLinkedQueue;

public class FrameAnimationDrawable extends AnimatableDrawableBase implements Runnable {
    /**
     * Built on the main looper, so every posted run() tick executes on the main thread.
     */
    public static Handler mainHandler;
    public Bitmap currentBitmap;
    public AnimatedImage frameProvider;
    public Paint paint;
    public int alpha = 255;
    public int currentFrame = -1;
    /**
     * Forward play wraps to this frame after the last one, and backward play never goes below it.
     */
    public int loopStart;
    public boolean running = false;
    public boolean finished = false;
    /**
     * With infinite set, frameIndex only toggles between 0 and 1, so the repeat limit is never
     * reached.
     */
    public boolean infinite = false;
    public boolean reverse = false;
    /**
     * Only consulted when frame 0 is shown without scheduling, that is with one child frame, where
     * it fades the frame in before finishing.
     */
    public boolean useAnimator;
    public int repeatCount = 1;
    /**
     * Completed passes: a pass ends when forward play reaches the last frame or backward play
     * reaches loopStart. Its parity picks the direction in isReversing.
     */
    public int frameIndex;
    public FrameListener frameListener;
    public AnimatorHelper animator;
    public float scale = 1f;
    /**
     * A concurrent queue, so finish() can iterate while callbacks are added or removed on other
     * threads without a ConcurrentModificationException.
     */
    public final ConcurrentLinkedQueue<AnimCallback> callbacks = new ConcurrentLinkedQueue<>();
    public RectTransforms.RectTransform scaleMode = RectTransforms.identityTransform;
    /**
     * Stays true until updateBounds fits a live bitmap; advanceFrame passes it as instantFire, so
     * fitting is retried each tick until then.
     */
    public boolean boundsPending = true;
    public Rect targetBounds;
    public StateListener loadListener;

    static {
        AppMethodBeat.i(35274);
        mainHandler = new Handler(Looper.getMainLooper());
        new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        AppMethodBeat.o(35274);
    }

    public FrameAnimationDrawable(Context context) {
        AppMethodBeat.i(35038);
        frameProvider = new ImageFrameProvider(context);
        paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        AppMethodBeat.o(35038);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    /**
     * Returns the shown bitmap when the shown frame is the provider's getDuration index, and
     * otherwise the provider's separately fetched bitmap, which stays null unless last-frame
     * preloading was on and has completed.
     */
    public Bitmap getFrameBitmap() {
        AppMethodBeat.i(35184);
        Bitmap bitmap = frameProvider.getDuration()
                == currentFrame ? getCurrentBitmap() : frameProvider.getCurrentFrame();
        AppMethodBeat.o(35184);
        return bitmap;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(35080);
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            canvas.drawBitmap(currentBitmap, null, getBounds(), paint);
        }
        AppMethodBeat.o(35080);
    }

    /**
     * 资源是否未加载完成
     */
    public boolean isLoading() {
        AppMethodBeat.i(35056);
        boolean loading = frameProvider.isPlaying();
        AppMethodBeat.o(35056);
        return loading;
    }

    /**
     * @param loadLastFrame 是否预加载最后一帧图片
     */
    public void setPreloadLastFrame(boolean loadLastFrame) {
        AppMethodBeat.i(35118);
        frameProvider.setPlaying(loadLastFrame);
        AppMethodBeat.o(35118);
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    /**
     * running is cleared before the callbacks run, so isRunning is already false inside
     * onAnimationEnd; clearing useAnimator means a later start fades only after
     * setUseAnimator(true) again.
     */
    public final void finish() {
        AppMethodBeat.i(35163);
        finished = true;
        useAnimator = false;
        running = false;
        for (AnimCallback callback : callbacks) {
            callback.onAnimationEnd();
        }
        frameProvider.stop();
        AppMethodBeat.o(35163);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public void recycle2() {
        AppMethodBeat.i(35061);
        currentBitmap = null;
        frameProvider.recycle();
        AppMethodBeat.o(35061);
    }

    /**
     * reset() goes first because its stop() clears running; otherwise start() would see a running
     * drawable and do nothing.
     */
    public void restart() {
        AppMethodBeat.i(35043);
        reset();
        start();
        AppMethodBeat.o(35043);
    }

    public void reset() {
        AppMethodBeat.i(35048);
        stop();
        finished = false;
        currentFrame = -1;
        frameIndex = 0;
        AppMethodBeat.o(35048);
    }

    /**
     * Fits the bitmap's size into targetBounds with scaleMode. For paddingTransform the fitted
     * rectangle is resized by scale and fitted again inside itself: a 200x100 result with scale
     * 0.5 passes 100x50. Without a scale mode or a live bitmap nothing changes and boundsPending
     * stays set.
     */
    public void updateBounds() {
        AppMethodBeat.i(35155);
        if (scaleMode != null && currentBitmap != null && !currentBitmap.isRecycled()) {
            Rect newBounds = scaleMode.transform(targetBounds,
                    currentBitmap.getWidth(),
                    currentBitmap.getHeight());
            if (scaleMode == RectTransforms.paddingTransform) {
                int width = (int) (newBounds.width() * scale);
                int height = (int) (newBounds.height() * scale);
                setBounds(RectTransforms.paddingTransform.transform(newBounds, width, height));
            } else {
                setBounds(newBounds);
            }
            boundsPending = false;
        }
        AppMethodBeat.o(35155);
    }

    @Override
    public void run() {
        AppMethodBeat.i(35095);
        advanceFrame(false);
        AppMethodBeat.o(35095);
    }

    @Override
    public void scheduleSelf(Runnable what, long when) {
        AppMethodBeat.i(35111);
        if (isRunning()) {
            mainHandler.postAtTime(what, when);
        }
        AppMethodBeat.o(35111);
    }

    @Override
    public void setAlpha(int it) {
        AppMethodBeat.i(35084);
        alpha = it;
        paint.setAlpha(it);
        AppMethodBeat.o(35084);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        AppMethodBeat.i(35091);
        paint.setColorFilter(colorFilter);
        AppMethodBeat.o(35091);
    }

    /**
     * Does nothing while running. After resetting pass state it gives the provider a callback that
     * shows frame 0 once the first frames have loaded. That callback always fits bounds, but
     * schedules later ticks only with more than one child frame; the fade helper exists only for
     * the single-frame case.
     */
    @Override
    public void start() {
        AppMethodBeat.i(35070);
        if (!isRunning()) {
            running = true;
            finished = false;
            currentFrame = -1;
            frameIndex = 0;
            boundsPending = true;
            if (frameProvider.getChildCount() == 1) {
                animator = new AnimatorHelper();
            }
            frameProvider.setListener(() -> {
                        AppMethodBeat.i(35261);
                        scheduleFrame(0, false,
                                frameProvider.getChildCount() > 1,
                                true);
                        AppMethodBeat.o(35261);
                    },
                    loadListener);
        }
        AppMethodBeat.o(35070);
    }

    /**
     * currentFrame is reset even when not running, so showFrame's same-frame check cannot skip the
     * first frame of the next run.
     */
    @Override
    public void stop() {
        AppMethodBeat.i(35074);
        if (isRunning()) {
            unscheduleSelf(this);
        }
        currentFrame = -1;
        AppMethodBeat.o(35074);
    }

    @Override
    public void unscheduleSelf(Runnable what) {
        AppMethodBeat.i(35099);
        running = false;
        mainHandler.removeCallbacks(what);
        AppMethodBeat.o(35099);
    }

    public boolean removeCallback(AnimCallback animCallback) {
        AppMethodBeat.i(35051);
        boolean removed = callbacks.remove(animCallback);
        AppMethodBeat.o(35051);
        return removed;
    }

    public void setInfinite(boolean it) {
        AppMethodBeat.i(35195);
        infinite = it;
        frameProvider.setMuted(it);
        AppMethodBeat.o(35195);
    }

    /**
     * Closes a pass at the turning point of the current direction. Infinite play pins the counter
     * to 1 after a forward pass and 0 after a backward one. Example, 4 frames, reverse on,
     * repeatCount 2: 0 to 3 ends pass 1 (now backward), then 2, 1, 0 ends pass 2 and the next tick
     * finishes.
     */
    public final void updateFrameIndex(int nextFrame) {
        AppMethodBeat.i(35177);
        currentFrame = nextFrame;
        if (isReversing()) {
            if (currentFrame == loopStart) {
                frameIndex++;
                if (infinite)
                    frameIndex = 0;
            }
        } else {
            if (currentFrame == getFrameCount2() - 1) {
                frameIndex++;
                if (infinite)
                    frameIndex = 1;
            }
        }
        AppMethodBeat.o(35177);
    }

    public void addCallback(AnimCallback animCallback) {
        AppMethodBeat.i(35052);
        callbacks.add(animCallback);
        AppMethodBeat.o(35052);
    }

    /**
     * False for the current frame or a bitmap not cached yet; currentFrame then stays put, so at
     * frame 2 with frame 3 still loading the next tick retries 3. An out-of-range index clears the
     * picture, resets currentFrame to -1 and returns true.
     */
    public boolean showFrame(int nextFrame) {
        AppMethodBeat.i(35170);
        if (nextFrame == currentFrame) {
            AppMethodBeat.o(35170);
            return false;
        }
        if (nextFrame >= 0 && nextFrame < frameProvider.getFrameCount()) {
            Bitmap bitmap = frameProvider.getFrame(nextFrame, isReversing(), reverse);
            if (bitmap != null) {
                updateFrameIndex(nextFrame);
                currentBitmap = bitmap;
                invalidateSelf();
                if (frameListener != null) {
                    frameListener.onFrame(bitmap,
                            nextFrame,
                            isLastFrame(nextFrame));
                }
                AppMethodBeat.o(35170);
                return true;
            } else {
                invalidateSelf();
                AppMethodBeat.o(35170);
                return false;
            }
        } else {
            currentBitmap = null;
            currentFrame = -1;
            AppMethodBeat.o(35170);
            return true;
        }
    }

    /**
     * Pass 0 runs forward, pass 1 backward, pass 2 forward, and so on; without reverse it is
     * always forward.
     */
    public final boolean isReversing() {
        return reverse && frameIndex % 2 != 0;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setRepeatCount(int repeatCount) {
        AppMethodBeat.i(35198);
        if (repeatCount > 0) {
            this.repeatCount = repeatCount;
            frameProvider.setFrameIndex(this.repeatCount);
        }
        AppMethodBeat.o(35198);
    }

    /**
     * Out-of-range values are ignored; the provider keeps a copy through setSpeed for getDuration,
     * preloading and cache eviction.
     */
    public void setLoopStart(int loopStart) {
        AppMethodBeat.i(35224);
        if (loopStart >= 0 && loopStart < frameProvider.getFrameCount()) {
            this.loopStart = loopStart;
            frameProvider.setSpeed(this.loopStart);
        }
        AppMethodBeat.o(35224);
    }

    public void setFrameProvider(AnimatedImage frameProvider) {
        this.frameProvider = frameProvider;
    }

    /**
     * The repeat check comes before stepping, so the last frame still gets its full delay before
     * finish. Forward steps past the last child wrap to loopStart: 6 frames with loopStart 2 play
     * 0 to 5, then 2 to 5 on each later pass. Backward steps are clamped at loopStart.
     */
    public final void advanceFrame(boolean reset) {
        AppMethodBeat.i(35127);
        if (frameIndex == repeatCount && !infinite) {
            unscheduleSelf(this);
            finish();
            AppMethodBeat.o(35127);
            return;
        }
        int limit = frameProvider.getChildCount();
        int next;
        if (isReversing()) {
            next = currentFrame - 1;
            if (next < loopStart) {
                next = loopStart;
            }
        } else {
            next = currentFrame + 1;
            if (next == limit) {
                next = loopStart;
            }
        }
        boolean refresh = boundsPending;
        scheduleFrame(next, reset, true, refresh);
        AppMethodBeat.o(35127);
    }

    public void setReverse(boolean reverse) {
        AppMethodBeat.i(35202);
        this.reverse = reverse;
        frameProvider.setLooping(reverse);
        AppMethodBeat.o(35202);
    }

    public int getFrameCount2() {
        AppMethodBeat.i(35211);
        int frameCount = frameProvider.getFrameCount();
        AppMethodBeat.o(35211);
        return frameCount;
    }

    /**
     * schedule true posts run() after this frame's delay; running is set first because the
     * unscheduleSelf before it clears running and scheduleSelf drops posts while it is false.
     * schedule false ends after this frame: a shown frame fades in or has finish posted, and an
     * index at or past the child count finishes at once.
     */
    public final void scheduleFrame(
            int nextFrame,
            boolean reset,
            boolean schedule,
            boolean instantFire) {
        AppMethodBeat.i(35148);
        if (nextFrame >= frameProvider.getChildCount()) {
            if (!schedule) {
                unscheduleSelf(this);
                finish();
            }
        } else {
            boolean shown = showFrame(nextFrame);
            if (instantFire) {
                updateBounds();
            }
            if (reset || !schedule) {
                unscheduleSelf(this);
            }
            if (schedule) {
                running = true;
                scheduleSelf(this,
                        SystemClock.uptimeMillis() + frameProvider.getFrameDelay(nextFrame));
            } else if (shown) {
                if (useAnimator && animator != null) {
                    running = true;
                    final AnimatorHelper.AnimationConfig2 config = createAlphaAnimator(0, 255);
                    animator.setConfig(config);
                    animator.onStatusChanged(0);
                } else {
                    ThreadPools.getHandler().post(this::finish);
                }
            }
        }
        AppMethodBeat.o(35148);
    }

    public void setUseAnimator(boolean useAnimator) {
        this.useAnimator = useAnimator;
    }

    public final boolean isLastFrame(int nextFrame) {
        AppMethodBeat.i(35180);
        boolean last = nextFrame == frameProvider.getDuration();
        AppMethodBeat.o(35180);
        return last;
    }

    public void setFrames(String[] urls,
                          int[] durations) {
        AppMethodBeat.i(35206);
        frameProvider.setFrameData(urls, durations);
        AppMethodBeat.o(35206);
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public void setScaleMode(RectTransforms.RectTransform scaleMode) {
        this.scaleMode = scaleMode;
    }

    /**
     * Reuses the animator's own config, so animator must exist. The fade drives this drawable's
     * alpha property from startAlpha to endAlpha over a duration of 300, redraws on each update
     * and, at the end, stops ticks and finishes.
     */
    public final AnimatorHelper.AnimationConfig2 createAlphaAnimator(int startAlpha, int endAlpha) {
        AppMethodBeat.i(35236);
        AnimatorHelper.AnimationConfig2 config = animator.getConfig();
        config.setTarget(this);
        config.setPropertyName("alpha");
        config.setStartValue(startAlpha);
        config.setEndValue(endAlpha);
        config.setDuration(300);
        config.setUpdateListener(animation -> {
            AppMethodBeat.i(35257);
            invalidateSelf();
            AppMethodBeat.o(35257);
        });
        config.setEndCallback(() -> {
            AppMethodBeat.i(35252);
            if (isRunning()) {
                unscheduleSelf(this);
            }
            finish();
            AppMethodBeat.o(35252);
        });
        AppMethodBeat.o(35236);
        return config;
    }

    public void setTargetBounds(Rect targetBounds) {
        this.targetBounds = targetBounds;
    }

    public void setLoadListener(StateListener listener) {
        this.loadListener = listener;
    }

    /**
     * Loads one URL with the application context, outside the provider's cache, and posts no
     * ticks. A bitmap result becomes the shown frame, marks the drawable running and refits bounds
     * before onPanelChanged; any other result or a failure gives onPanelUpdated. frameNo must
     * index urls.
     */
    public void loadFrame(final int frameNo,
                          final StateListener listener,
                          final String[] urls) {
        AppMethodBeat.i(35245);
        final ImageLoader.RequestBuilder builder = ImageLoader.with(AppConfig3.getApplication());
        builder.setTag(urls[frameNo]);
        builder.loadCallback(new ImageCallback() {
            @Override
            public void onLoaded(Drawable drawable) {
                AppMethodBeat.i(120625);
                if (drawable instanceof BitmapDrawable) {
                    currentBitmap = ((BitmapDrawable) drawable).getBitmap();
                    running = true;
                    finished = false;
                    updateBounds();
                    listener.onPanelChanged(frameNo == 0,
                            frameNo == urls.length - 1,
                            frameNo);
                } else {
                    listener.onPanelUpdated(frameNo == 0,
                            frameNo == urls.length - 1,
                            frameNo);
                }
                AppMethodBeat.o(120625);
            }

            @Override
            public void onFailed(Drawable drawable) {
                AppMethodBeat.i(120627);
                listener.onPanelUpdated(frameNo == 0,
                        frameNo == urls.length - 1,
                        frameNo);
                AppMethodBeat.o(120627);
            }
        });
        AppMethodBeat.o(35245);
    }

    public void setFrameListener(FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    public interface FrameListener {
        /**
         * called when a new frame is fetched
         *
         * @param frame   the newFrame
         * @param frameNo current frameNo
         * @param isLast  is this frame the end frame of the animation
         */
        void onFrame(Bitmap frame, int frameNo, boolean isLast);
    }

    public interface OnAllLoadedListener {
        void onAllLoaded();
    }

    /**
     * Frame source backed by URL arrays and a sparse bitmap cache keyed by frame index. Every
     * success callback checks loading before storing, so results arriving after recycle() are
     * dropped.
     */
    public static class ImageFrameProvider implements AnimatedImage {
        public final Context context;
        public int[] frameDurations;
        public String[] frameUrls;
        public int loopStart;
        public int frameCount = 0;
        public int childCount = 0;
        public boolean loading;
        // 图片缓存
        public SparseArray<Bitmap> bitmapCache = new SparseArray<>(4);
        public int loadedCount;
        public Bitmap currentBitmap;
        public boolean preloadLast;
        public ImageLoadOptions imageOptions;

        public ImageFrameProvider(Context context) {
            AppMethodBeat.i(71369);
            this.context = context;
            ImageLoadOptions.Builder optionsBuilder = new ImageLoadOptions.Builder();
            // The builder's memory cache follows the skin settings' flag.
            optionsBuilder.setMemoryCache(SettingsManager2
                    .getInstance()
                    .getMemoryCache());
            imageOptions = optionsBuilder.build();
            AppMethodBeat.o(71369);
        }

        @Override
        public void setFrameData(String[] frameUrls, int[] frameDurations) {
            if (frameUrls == null || frameDurations == null) {
                return;
            }
            int capacity = frameUrls.length;
            int durationLength = frameDurations.length;
            // On a mismatch the frame counts follow the URL array.
            if (capacity == durationLength) {
                this.frameUrls = frameUrls;
                this.frameDurations = frameDurations;
                frameCount = capacity;
                childCount = durationLength;
            } else {
                this.frameUrls = frameUrls;
                this.frameDurations = new int[capacity];
                for (int i = 0; i < capacity; i++) {
                    if (i < durationLength) {
                        this.frameDurations[i] = frameDurations[i];
                    }
                }
                frameCount = capacity;
                childCount = capacity;
            }
        }

        @Override
        public void setListener(final OnAllLoadedListener listener,
                                final StateListener stateListener) {
            AppMethodBeat.i(71413);
            if (frameUrls == null) {
                AppMethodBeat.o(71413);
                return;
            }
            loading = true;
            // 最多预加载3帧
            final int total = frameUrls.length < 3 ? frameUrls.length : 3;
            loadedCount = 0;
            for (int j = 0; j < total; j++) {
                final int position = j;
                ImageLoader.RequestBuilder requestBuilder = ImageLoader.with(context);
                requestBuilder.setTag(frameUrls[position]);
                requestBuilder.setOptions(imageOptions);
                requestBuilder.loadCallback(new ImageCallback() {
                    @Override
                    public void onLoaded(Drawable drawable) {
                        AppMethodBeat.i(90149);
                        if (loading && drawable instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                            bitmapCache.put(position, bitmap);
                            loadedCount++;
                            if (loadedCount == total) {
                                listener.onAllLoaded();
                            }
                            if (stateListener != null) {
                                stateListener.onPanelChanged(position == 0,
                                        position == frameCount - 1,
                                        position);
                            }
                        } else if (loading && ++loadedCount == total) {
                            listener.onAllLoaded();
                        }
                        AppMethodBeat.o(90149);
                    }

                    @Override
                    public void onFailed(Drawable drawable) {
                        AppMethodBeat.i(90157);
                        if (loading && ++loadedCount == total) {
                            listener.onAllLoaded();
                        }
                        if (stateListener != null) {
                            stateListener.onPanelUpdated(position == 0,
                                    position == frameCount - 1,
                                    position);
                        }
                        AppMethodBeat.o(90157);
                    }
                });

            }
            if (preloadLast) {
                loadFrame(getDuration());
            }
            AppMethodBeat.o(71413);
        }

        @Override
        public boolean isPlaying() {
            return false;
        }

        @Override
        public void stop() {
        }

        @Override
        public void setPlaying(boolean playing) {
            this.preloadLast = playing;
        }

        @Override
        public void setSpeed(int loopStart) {
            this.loopStart = loopStart;
        }

        @Override
        public void setLooping(boolean looping) {

        }

        @Override
        public void setMuted(boolean mute) {
        }

        @Override
        public void setFrameIndex(int frameIndex) {

        }

        @Override
        public void recycle() {
            AppMethodBeat.i(71473);
            bitmapCache.clear();
            currentBitmap = null;
            loading = false;
            AppMethodBeat.o(71473);
        }

        @Override
        public final int getChildCount() {
            return childCount;
        }

        @Override
        public int getFrameCount() {
            return frameCount;
        }

        /**
         * Index of the frame before loopStart, or of the final frame when loopStart is 0: 10
         * frames give 9, or 3 with loopStart 4.
         */
        @Override
        public int getDuration() {
            AppMethodBeat.i(71401);
            int end = loopStart > 0 ? loopStart : getFrameCount();
            int last = end - 1;
            AppMethodBeat.o(71401);
            return last;
        }

        /**
         * A cached bitmap is returned and evicted unless isInCacheRange keeps it; a miss starts a
         * load and returns null. Every in-range call also posts a preload three frames ahead;
         * out-of-range calls return null and load nothing.
         */
        @Override
        public final Bitmap getFrame(final int nextFrame,
                                     final boolean reverse,
                                     final boolean infinite) {
            AppMethodBeat.i(71424);
            Bitmap bitmap = null;
            if (nextFrame >= 0 && nextFrame < childCount) {
                if (bitmapCache.get(nextFrame) != null) {
                    bitmap = bitmapCache.get(nextFrame);
                    if (!isInCacheRange(nextFrame, reverse, infinite)) {
                        bitmapCache.remove(nextFrame);
                    }
                } else {
                    loadIntoCache(nextFrame);
                }
                ThreadPools.getHandler().post(() -> {
                    AppMethodBeat.i(71491);
                    preloadAround(nextFrame, reverse, infinite);
                    AppMethodBeat.o(71491);
                });

            }
            AppMethodBeat.o(71424);
            return bitmap;
        }

        /**
         * Backward, a target below loopStart is mirrored above it: loopStart 0 and frame 1 give
         * -2, then 2. Forward past the end, the infinite flag mirrors from the last frame (10
         * frames, frame 8: 11 becomes 8); otherwise it wraps to loopStart (loopStart 2: 11 becomes
         * 3).
         */
        public final void preloadAround(final int nextFrame,
                                        final boolean reverse,
                                        final boolean infinite) {
            AppMethodBeat.i(71441);
            int next = -1;
            if (reverse) {
                next = nextFrame - 3;
                if (next < loopStart) {
                    next = loopStart + (loopStart - next);
                }
            } else {
                next = nextFrame + 3;
                if (next >= frameUrls.length) {
                    if (infinite) {
                        next = frameUrls.length - (next - frameUrls.length) - 1;
                    } else {
                        next = loopStart + next - frameUrls.length;
                    }
                }
            }
            loadIntoCache(next);
            AppMethodBeat.o(71441);
        }

        /**
         * Shown frames stay cached when there are at most three URLs, within three of loopStart
         * going backward, or among the last three going forward with the infinite flag: with 10
         * frames and loopStart 0, frames 0-2 or 7-9. Others are evicted once shown.
         */
        public final boolean isInCacheRange(final int nextFrame,
                                            final boolean reverse,
                                            final boolean infinite) {
            final int total = 3;
            return total >= frameUrls.length || (reverse && nextFrame < loopStart + total)
                    || (!reverse && infinite && nextFrame >= frameUrls.length - total);
        }

        @Override
        public Bitmap getCurrentFrame() {
            return currentBitmap;
        }

        /**
         * Stores into currentBitmap instead of the cache; bad indices, a missing URL array and
         * results arriving while not loading are ignored.
         */
        public final void loadFrame(int next) {
            AppMethodBeat.i(71449);
            if (frameUrls == null || next >= frameUrls.length || next < 0) {
                AppMethodBeat.o(71449);
                return;
            }
            ImageLoader.RequestBuilder requestBuilder = ImageLoader.with(context);
            requestBuilder.setTag(frameUrls[next]);
            requestBuilder.setOptions(imageOptions);
            requestBuilder.loadCallback(new ImageCallback() {
                @Override
                public void onLoaded(Drawable drawable) {
                    AppMethodBeat.i(64235);
                    if (loading && drawable instanceof BitmapDrawable) {
                        currentBitmap = ((BitmapDrawable) drawable).getBitmap();
                    }
                    AppMethodBeat.o(64235);
                }

                @Override
                public void onFailed(Drawable drawable) {
                }
            });
            AppMethodBeat.o(71449);
        }

        /**
         * 加载指定序号的帧到缓存
         */
        public void loadIntoCache(final int position) {
            AppMethodBeat.i(71455);
            // Failures leave the cache unchanged, so getFrame keeps missing that frame and
            // requesting it again.
            if (frameUrls == null || position >= frameUrls.length || position < 0) {
                AppMethodBeat.o(71455);
                return;
            }
            ImageLoader.RequestBuilder requestBuilder = ImageLoader.with(context);
            requestBuilder.setTag(frameUrls[position]);
            requestBuilder.setOptions(imageOptions);
            requestBuilder.loadCallback(new ImageCallback() {
                @Override
                public void onLoaded(Drawable drawable) {
                    AppMethodBeat.i(109617);
                    if (loading && drawable instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        bitmapCache.put(position, bitmap);
                    }
                    AppMethodBeat.o(109617);
                }

                @Override
                public void onFailed(Drawable drawable) {
                }
            });
            AppMethodBeat.o(71455);
        }

        /**
         * Zero without durations or for an out-of-range index, so the next tick is posted without
         * delay.
         */
        @Override
        public final int getFrameDelay(int nextFrame) {
            if (frameDurations == null || nextFrame < 0 || nextFrame >= frameDurations.length) {
                return 0;
            }
            return frameDurations[nextFrame];
        }
    }
}
