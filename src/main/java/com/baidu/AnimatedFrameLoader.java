/*
 * Plays a frame animation from a list of image files while keeping only a few decoded frames in
 * memory. setFrameData must come before setListener, because the FrameHandler built there reads
 * the path array. setListener posts a start message, and the handler then decodes the first batch
 * (up to three frames) on the ThreadPools executor and stores each result in frameCache on the
 * main looper. Each getFrame call draws a cached frame into one shared scratch bitmap and, unless
 * the frame must stay, evicts it and hands its bitmap back for reuse in decoding a frame further
 * ahead. Direction, the anchor and a flip budget decide which frame that is, and stop and recycle
 * tear the state down.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;

public class AnimatedFrameLoader implements AnimatedImage {
    public String[] framePaths;

    /**
     * Decoded frames keyed by frame index; only the handler on the main looper adds to it, and
     * getFrame evictions, setListener and stop remove from it.
     */
    public SparseArray<Bitmap> frameCache = new SparseArray<>(3);
    public FrameHandler frameHandler;
    /**
     * Frame exposed by getCurrentFrame, set by startPreload or on a successful decode when there
     * are three frames or fewer; it is separate from the scratch bitmap that getFrame returns.
     */
    public Bitmap frameBitmap;
    public Canvas scratchCanvas;
    /**
     * Target returned by getFrame; it takes the size of the first frame drawn into it and is
     * reused for every later frame until stop drops it.
     */
    public Bitmap scratchBitmap;
    public Rect srcRect;
    /**
     * Set by setLooping; when true, playback turns around at each end instead of wrapping back to
     * the anchor.
     */
    public boolean pingPong;

    public int[] frameDurations;

    public boolean running;

    public int preloadCount = 1;
    /**
     * Counts how often the preload index reached a turning point; its parity gives the direction
     * in ping-pong mode and its size is checked against preloadCount.
     */
    public int flipCount = 0;
    /**
     * Last frame passed to requestFrame, so a repeated request for the same frame is ignored; -1
     * means none yet.
     */
    public int lastFrame = -1;
    public int frameCount;
    /**
     * Reverse playback turns back at this index, and forward playback without ping-pong wraps to
     * it.
     */
    public int anchorIndex;

    /**
     * Set through setMuted; when true, decoding continues past the preloadCount limit.
     */
    public boolean alwaysDecode;

    public boolean visible;

    public AnimatedFrameLoader(Context context) {
    }

    /**
     * Called with the index just chosen for preloading, not the frame on screen: a flip is counted
     * when that index hits the anchor while reversing, or the last frame while going forward.
     */
    public final void advanceFlipCount(int currentFrame) {
        if (isReversing()) {
            if (currentFrame == anchorIndex) {
                ++flipCount;
            }
        } else {
            if (currentFrame == framePaths.length - 1) {
                ++flipCount;
            }
        }
    }

    /**
     * Returns null while the frame is not decoded; otherwise it returns the shared scratch bitmap,
     * so callers must not hold the result across calls. An evicted frame's bitmap is not recycled
     * but passed to requestFrame as the memory to decode the next frame into.
     */
    @Override
    public Bitmap getFrame(int index, boolean isReverse, boolean lastFrame) {
        Bitmap bitmap = frameCache.get(index);
        if (bitmap != null) {
            drawFrame(bitmap);

            if (!shouldKeepFrame(index, isReverse, lastFrame)) {
                frameCache.remove(index);
                requestFrame(index, bitmap, isReverse);
            }
            return scratchBitmap;
        }
        return null;
    }

    // 帧数不超过3、反向播放时索引小于锚点加3、或正向播放到末尾3帧内时保留该帧
    public final boolean shouldKeepFrame(int index, boolean isReverse, boolean lastFrame) {
        // Kept frames stay cached and never lend their bitmap to another decode, so frames near a
        // turning point can be shown again without decoding them anew.
        return 3 >= framePaths.length || (isReverse && index < anchorIndex + 3) || !isReverse && lastFrame && index >= framePaths.length - 3;
    }

    @Override
    public Bitmap getCurrentFrame() {
        return frameBitmap;
    }

    /**
     * frameCount is fixed here from the path array; an existing FrameHandler is not rebuilt, so
     * its first-batch size stays the one taken in its constructor.
     */
    @Override
    public void setFrameData(String[] path, int[] duration) {
        this.framePaths = path;
        this.frameDurations = duration;
        frameCount = framePaths.length;
    }

    @Override
    public void setLooping(boolean enable) {
        pingPong = enable;
    }

    /**
     * Even flip counts play forward and odd ones backward, e.g. flipCount 1 reverses; with
     * pingPong false this is always false.
     */
    public final boolean isReversing() {
        return pingPong && flipCount % 2 != 0;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    /**
     * Marks the session running, drops cached frames and builds a fresh FrameHandler on the main
     * looper, so both listeners are called on the main thread. Calling it again after stop is how
     * decoding restarts, since stop leaves the old handler's decoding flag false.
     */
    @Override
    public void setListener(FrameAnimationDrawable.OnAllLoadedListener loadedListener, StateListener frameListener) {
        running = true;
        frameCache.clear();
        frameHandler = new FrameHandler(Looper.getMainLooper());
        frameHandler.setLoadListener(loadedListener);
        frameHandler.setFrameListener(frameListener);

        // 需要用Handler解析动画
        frameHandler.sendEmptyMessage(FrameHandler.MSG_START_DECODE);
    }

    /**
     * Clears the scratch bitmap to transparent first so the previous frame does not show through
     * transparent pixels of this one. The canvas is created once and reported to BlurManager only
     * then; later calls just rebind it.
     */
    public final void drawFrame(Bitmap bitmap) {

        if (scratchBitmap == null) {
            scratchBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        if (scratchBitmap == null) {
            return;
        }

        scratchBitmap.eraseColor(Color.TRANSPARENT);

        if (scratchCanvas == null) {
            scratchCanvas = new Canvas(scratchBitmap);
            BlurManager.getInstance().notifyCanvas(scratchCanvas);
        } else {
            scratchCanvas.setBitmap(scratchBitmap);
        }

        // The destination rect matches the frame's own size at the origin, so a frame is drawn
        // unscaled and anything beyond the scratch bitmap's size is clipped.
        if (srcRect == null) {
            srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        } else {
            srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        scratchCanvas.drawBitmap(bitmap, null, srcRect, null);
    }

    /**
     * Only positive values replace the preload budget, which starts at 1; zero or negative input
     * leaves it unchanged.
     */
    @Override
    public void setFrameIndex(int num) {
        if (num > 0) {
            preloadCount = num;
        }
    }

    /**
     * Runs on the main looper. The first-batch FrameDecodeTasks share decodeOptions, and each
     * MSG_DECODE_FRAME task gets its own options holding the bitmap to reuse.
     */
    public class FrameHandler extends Handler {
        private static final int MSG_DECODE_FRAME = 100;
        private static final int MSG_DECODE_FRAME_SUCCEED = 101;
        private static final int MSG_START_DECODE = 102;
        private static final int MSG_DECODE_FRAME_FAILED = 103;

        /**
         * Cleared only by cancelDecoding; while false, reuse requests and decode results reaching
         * the looper are dropped.
         */
        public boolean decoding = true;
        /**
         * Lets onAllLoaded fire once, the first time the cache holds the whole first batch.
         */
        public boolean preloading = true;
        public int initialCount;
        public FrameAnimationDrawable.OnAllLoadedListener loadListener;
        public BitmapFactory.Options decodeOptions;
        public StateListener frameListener;

        /**
         * The shared options decode into mutable bitmaps, which later decodes can reuse as
         * inBitmap.
         */
        public FrameHandler(Looper looper) {
            super(looper);
            initialCount = Math.min(3, framePaths.length);
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inScaled = false; // 图片不需要进行缩放操作
            decodeOptions.inMutable = true;
        }

        /**
         * True only with more than three frames; then startPreload loads the current frame,
         * otherwise it comes from the first batch.
         */
        public final boolean hasMoreFrames() {
            return framePaths.length > initialCount;
        }

        /**
         * 加载锚点帧并设为当前帧
         */
        public final void startPreload() {
            // Loads the getDuration frame on the executor and makes it current, so there is a
            // frame to show before the first batch completes.
            final int currentFrame = getDuration();
            final String imgPath = framePaths[currentFrame];
            ThreadPools.getExecutor().submit(() -> {
                FileInputStream inputStream;
                inputStream = FileUtils8.openFileInput(imgPath);
                try {
                    // Decoded without the shared options, so this bitmap never comes from or goes
                    // to the reuse path.
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    // 解码已取消时不再更新当前帧
                    if (decoding && bitmap != null) {
                        setCurrentBitmap(AnimatedFrameLoader.this, bitmap);
                    }
                } catch (Exception e) {
                    Logger5.logException(e);
                } finally {
                    IoUtils4.closeQuietly((Closeable) inputStream);
                }
            });
        }

        /**
         * Removes every pending message and callback of this handler, discarding queued decode
         * requests and unhandled results; tasks already running still post, and the decoding check
         * then drops their results.
         */
        public void cancelDecoding() {
            decoding = false;
            decodeOptions.inBitmap = null;
            removeCallbacksAndMessages(null);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_DECODE:
                    // 初始加载前几帧（最多3张）
                    for (int i = 0; i < initialCount; i++) {
                        final String imgPath = framePaths[i];
                        final int index = i;
                        // All first-batch tasks share decodeOptions, whose inBitmap is null here,
                        // so each decodes into a new bitmap.
                        ThreadPools.getExecutor().submit(new FrameDecodeTask(index, imgPath, decodeOptions));
                    }

                    // 可见且帧数多于首批加载数时，单独加载锚点帧作为当前帧
                    if (isVisible(AnimatedFrameLoader.this) && framePaths != null && hasMoreFrames()) {
                        startPreload();
                    }

                    break;

                case MSG_DECODE_FRAME:
                    if (!decoding) {
                        decodeOptions.inBitmap = null;
                        return;
                    }

                    int index = msg.arg1;
                    Object tempBitmap = msg.obj;
                    // A request without a bitmap to reuse is ignored, so that frame is not
                    // decoded.
                    if (tempBitmap == null && decoding) {
                        return;
                    }

                    Bitmap prevBitmap = (Bitmap) tempBitmap;
                    // Each request gets its own options because the first-batch options are
                    // shared; the old frame's pixels are overwritten by the new frame.
                    BitmapFactory.Options reuseOptions = new BitmapFactory.Options();
                    reuseOptions.inScaled = false;
                    reuseOptions.inMutable = true;
                    reuseOptions.inBitmap = prevBitmap;
                    final String imgPath = framePaths[index];
                    ThreadPools.getExecutor().submit(new FrameDecodeTask(index, imgPath, reuseOptions));
                    break;

                case MSG_DECODE_FRAME_FAILED:
                    index = msg.arg1;

                    // A failure is still reported to the frame listener with first- and last-index
                    // flags, but nothing is cached.
                    if (frameListener != null) {
                        frameListener.onPanelUpdated(index == 0, index == getFrameCountOf(AnimatedFrameLoader.this) - 1, index);
                    }
                    break;

                case MSG_DECODE_FRAME_SUCCEED:
                    if (!decoding) {
                        decodeOptions.inBitmap = null;
                        return;
                    }

                    Bitmap bitmap = (Bitmap) msg.obj;
                    index = msg.arg1;
                    // The main looper is the only place the cache grows.
                    getFrameCache(AnimatedFrameLoader.this).put(index, bitmap);
                    // With three frames or fewer there was no separate preload, so the frame at
                    // getDuration becomes current when it arrives.
                    if (isVisible(AnimatedFrameLoader.this) && !hasMoreFrames() && index == getDuration()) {
                        setCurrentBitmap(AnimatedFrameLoader.this, bitmap);
                    }

                    // Compares the whole cache size, e.g. with 5 frames initialCount is 3 and the
                    // third success fires the listener.
                    if (preloading && getFrameCache(AnimatedFrameLoader.this).size() == initialCount && loadListener != null) {
                        loadListener.onAllLoaded();
                        preloading = false;
                    }

                    if (frameListener != null) {
                        frameListener.onPanelChanged(index == 0, index == getFrameCountOf(AnimatedFrameLoader.this) - 1, index);
                    }
                    break;
            }
            super.handleMessage(msg);
        }

        public void setLoadListener(FrameAnimationDrawable.OnAllLoadedListener loadListener) {
            this.loadListener = loadListener;
        }

        public void setFrameListener(StateListener listener) {
            this.frameListener = listener;
        }
    }

    /**
     * Decodes one frame file on the executor and reports the bitmap and its index to the
     * FrameHandler; it never touches frameCache itself.
     */
    public class FrameDecodeTask implements Runnable {
        public int frameIndex;
        public String framePath;
        public BitmapFactory.Options decodeOptions;

        public FrameDecodeTask(int index, String framePath, BitmapFactory.Options decodeOptions) {
            this.frameIndex = index;
            this.framePath = framePath;
            this.decodeOptions = decodeOptions;
        }

        public final void postResult(Bitmap bitmap, int msgId) {
            // A null decode result is posted as a failure.
            Message message = Message.obtain();
            message.what = bitmap != null ? msgId : FrameHandler.MSG_DECODE_FRAME_FAILED;
            message.obj = bitmap;
            message.arg1 = frameIndex;
            // Routing through the handler keeps cache updates on the main looper; msgId counts
            // only when the bitmap is non-null.
            getFrameHandler(AnimatedFrameLoader.this).sendMessage(message);
        }

        @Override
        public void run() {
            FileInputStream inputStream;
            inputStream = FileUtils8.openFileInput(framePath);
            Bitmap bitmap = null;
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            try {
                // With inBitmap set, BitmapFactory decodes into that bitmap and throws when it
                // cannot be reused, which the catch below handles.
                bitmap = BitmapFactory.decodeStream(bufferedInputStream, null, decodeOptions);
                postResult(bitmap, FrameHandler.MSG_DECODE_FRAME_SUCCEED);
            } catch (Exception e) {
                // The first stream may be partly read, so it is closed and the file reopened, and
                // inBitmap is cleared before decoding into a new bitmap.
                if (decodeOptions.inBitmap != null) {
                    try {
                        IoUtils4.closeQuietly((Closeable) bufferedInputStream);
                        bufferedInputStream = new BufferedInputStream(FileUtils8.openFileInput(framePath));
                        decodeOptions.inBitmap = null;
                        bitmap = BitmapFactory.decodeStream(bufferedInputStream, null, decodeOptions);
                        postResult(bitmap, FrameHandler.MSG_DECODE_FRAME_SUCCEED);
                    } catch (Exception e1) {
                        postResult(bitmap, FrameHandler.MSG_DECODE_FRAME_FAILED);
                    }
                } else {
                    postResult(bitmap, FrameHandler.MSG_DECODE_FRAME_FAILED);
                }
            } finally {
                // Closes whichever stream is current, including a reopened one.
                IoUtils4.closeQuietly((Closeable) bufferedInputStream);
            }
        }
    }

    /**
     * Stores the anchor index used by shouldKeepFrame, computePreloadIndex, advanceFlipCount and
     * getDuration.
     */
    @Override
    public void setSpeed(int index) {
        anchorIndex = index;
    }

    @Override
    public int getFrameDelay(int index) {
        // Returns 0 when there are no durations or the index lies outside them.
        if (frameDurations != null && index >= 0 && index < frameDurations.length) {
            return frameDurations[index];
        }
        return 0;
    }

    @Override
    public int getChildCount() {
        return frameCount;
    }

    @Override
    public int getFrameCount() {
        return frameCount;
    }

    /**
     * Frame just before the anchor, or the last frame when the anchor is 0: with 10 frames, anchor
     * 0 gives 9 and anchor 4 gives 3.
     */
    @Override
    public int getDuration() {
        int index = anchorIndex > 0 ? anchorIndex : getFrameCount();
        return index - 1;
    }

    /**
     * The target lies one batch (up to three frames) past currentFrame in the current direction,
     * folded back when it crosses an end.
     */
    public final int computePreloadIndex(int currentFrame, boolean isReverse) {
        int count = Math.min(3, framePaths.length);
        int nextFrame;
        if (isReverse) {
            nextFrame = currentFrame - count;
            if (nextFrame < anchorIndex) {
                // Reflects off the anchor: anchor 2, current 4, count 3 gives 1, then 2 - 1 + 2 =
                // 3.
                nextFrame = anchorIndex - nextFrame + anchorIndex;
            }
        } else {
            nextFrame = currentFrame + count;
            if (nextFrame >= framePaths.length) {
                if (pingPong) {
                    // Reflects off the last frame: 10 frames, current 8 gives 11, then 10 - 1 - 2
                    // = 7.
                    nextFrame = framePaths.length - (nextFrame - framePaths.length) - 2;
                } else {
                    // Wraps to the anchor: 10 frames, anchor 2, current 8 gives 11 + 2 - 10 = 3.
                    nextFrame = nextFrame + anchorIndex - framePaths.length;
                }
            }
        }
        return nextFrame;
    }

    public void requestFrame(int currentFrame, Bitmap bitmap, boolean isReverse) {
        // Does nothing after stop, without a bitmap, or for the frame requested last.
        if (!running || bitmap == null || currentFrame == lastFrame) {
            return;
        }

        int preloadFrame = computePreloadIndex(currentFrame, isReverse);

        // Once flipCount reaches preloadCount and alwaysDecode is off, no decode is posted and the
        // bitmap goes unused, while flipCount and lastFrame still advance; with the default budget
        // of 1 decoding ends after the first turning point.
        if (flipCount < preloadCount || alwaysDecode) {
            Message message = Message.obtain();
            message.what = FrameHandler.MSG_DECODE_FRAME;
            message.arg1 = preloadFrame;
            message.obj = bitmap;
            frameHandler.sendMessage(message);
        }

        advanceFlipCount(preloadFrame);
        lastFrame = currentFrame;
    }

    /**
     * The flag gates the current-frame update in the first batch and in startPreload.
     */
    @Override
    public void setPlaying(boolean selected) {
        visible = selected;
    }

    /**
     * Decoding is cancelled before the cache is cleared so no pending result refills it; with
     * running false, requestFrame does nothing until setListener runs again.
     */
    @Override
    public void stop() {
        if (frameHandler != null) {
            frameHandler.cancelDecoding();
        }
        frameCache.clear();
        scratchBitmap = null;
        if (scratchCanvas != null) {
            scratchCanvas.setBitmap(null);
        }
        scratchCanvas = null;
        lastFrame = -1;
        flipCount = 0;
        running = false;
        frameBitmap = null;
    }

    /**
     * Only the current frame bitmap is recycled; cached frames and the scratch bitmap are just
     * dropped by stop.
     */
    @Override
    public void recycle() {
        if (frameBitmap != null) {
            frameBitmap.recycle();
            frameBitmap = null;
        }
        stop();
    }

    /**
     * Stores the flag that lets decoding ignore the preload budget.
     */
    @Override
    public void setMuted(boolean alwaysDecode) {
        this.alwaysDecode = alwaysDecode;
    }

    public static String[] getFramePaths(AnimatedFrameLoader loader) {
        return loader.framePaths;
    }

    public static boolean isVisible(AnimatedFrameLoader loader) {
        return loader.visible;
    }

    public static SparseArray getFrameCache(AnimatedFrameLoader loader) {
        return loader.frameCache;
    }

    public static int getFrameCountOf(AnimatedFrameLoader loader) {
        return loader.frameCount;
    }

    public static FrameHandler getFrameHandler(AnimatedFrameLoader loader) {
        return loader.frameHandler;
    }

    /**
     * Called from the executor thread by startPreload and from the main looper on success.
     */
    public static Bitmap setCurrentBitmap(AnimatedFrameLoader loader, Bitmap bitmap) {
        loader.frameBitmap = bitmap;
        return bitmap;
    }
}
