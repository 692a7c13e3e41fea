/*
 * Plays a list of frames through a BitmapFrameRenderer that draws into an offscreen bitmap and the
 * target canvas. start clears the counters, shows frame loopLimit and starts frameTicker, whose
 * onTick advances one frame once frameDelay ms have passed since lastFrameTime. advanceFrame wraps
 * to frame 0 after the last frame, and showFrame counts one pass each time the last frame is
 * shown. The animation finishes when playIndex reaches repeatCount, unless repeatCount is -1. lock
 * guards replacing the frame list and picking the current frame, and finishing notifies the
 * listeners and redraws hostView.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 使用Bitmap渲染的帧动画基类
 */
public class BitmapFrameAnimation implements Animatable {

    /**
     * Anti-aliased, dithered paint handed to the renderer for every frame.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /**
     * 待播放的帧列表
     */
    public List<StringIntListMap> frames = new ArrayList<StringIntListMap>();

    /**
     * Set only through setRenderer; drawFrame draws nothing while it is null.
     */
    public BitmapFrameRenderer renderer;

    /**
     * 记录已播放的次数
     */
    public int playIndex;
    /**
     * 记录当前渲染的帧的索引，同时也标记下一帧的位置，对于该字段，满足负数时，表示最开始
     */
    public int frameIndex;

    /**
     * 记录当前帧
     */
    public StringIntListMap currentFrame;

    /**
     * finished is set only in finishAnimation, and cleared by start and resetState.
     */
    public boolean running = false;
    public boolean finished = false;
    /**
     * 播放帧的当前时刻
     */
    public long lastFrameTime;

    /**
     * Number of full passes to play; -1 repeats forever, and the default 1 plays the list once.
     */
    public int repeatCount = 1;
    /**
     * setFrameDelay rounds this to a multiple of 16 ms.
     */
    public int frameDelay = 48; //默认每48ms绘制一帧

    /**
     * Offscreen frame image, created by allocateBitmap, replaced by scaleBitmap and recycled by
     * recycleFrames.
     */
    public Bitmap frameBitmap;
    /**
     * 待绘制的Bitmap的矩阵
     */
    public Matrix matrix = new Matrix();

    /**
     * 动画控制锁
     */
    public final Object lock = new Object();

    /**
     * 监听器集合
     */
    public final ConcurrentLinkedQueue<AnimCallback> listeners = new ConcurrentLinkedQueue<AnimCallback>();

    /**
     * 标记帧图片位置的Rect对象
     */
    public Rect drawBounds;

    /**
     * Offscreen canvas bound to frameBitmap and passed to the renderer beside the target canvas.
     */
    public Canvas canvas = new Canvas();

    /**
     * Invalidated whenever a frame is shown or the animation finishes; null means no redraw is
     * requested.
     */
    public View hostView;
    /**
     * Index of the first frame start shows; 0 unless setLoopLimit changes it.
     */
    public int loopLimit;

    /**
     * 上一次绘制的帧
     */
    public StringIntListMap lastDrawnFrame;

    /**
     * 动画循环的控制器
     */
    public KeyRepeatController frameTicker = new KeyRepeatController(new Ticker() {
        /**
         * 驱动动画的前进
         *
         * @param now 当前时刻
         */
        @Override
        public void onTick(long now) {
            AppMethodBeat.i(118961);
            // scheduleFrame resets lastFrameTime on each shown frame; with 48 ms, a tick 30 ms
            // later does nothing, while one at 50 ms advances.
            if (now - lastFrameTime >= frameDelay) {
                // advanceFrame会进行帧的控制和帧的绘制
                advanceFrame();
            }
            AppMethodBeat.o(118961);
        }

        @Override
        public void onStart() {

        }
    });

    public BitmapFrameAnimation() {
        AppMethodBeat.i(70116);
        AppMethodBeat.o(70116);
    }

    /**
     * 设置开始播放的帧索引
     *
     * @param startFrame 开始播放的帧索引
     */
    public void setLoopLimit(int startFrame) {
        this.loopLimit = startFrame;
    }

    /**
     * 判断是否无限制播放
     */
    public final boolean isInfiniteRepeat() {
        return repeatCount == -1;
    }

    /**
     * 前进到下一帧，播放次数达到上限时结束动画
     */
    public final void advanceFrame() {
        AppMethodBeat.i(70260);
        int nextFrameIndex = frameIndex + 1;
        // The check comes before moving on, so the final frame stays up for a full delay; with
        // repeatCount 2 and three frames, this finishes on the tick after frame 2 shows the second
        // time.
        if (playIndex == repeatCount && !isInfiniteRepeat()) {
            stopRunning();
            finishAnimation();
            AppMethodBeat.o(70260);
            return;
        }
        int frameCount = getFrameCount();
        // Passing true keeps running set and restarts the frame timer.
        scheduleFrame(nextFrameIndex == frameCount ? 0 : nextFrameIndex, true);
        AppMethodBeat.o(70260);
    }

    public final void finishAnimation() {
        AppMethodBeat.i(70308);
        // Stops the ticker, notifies each listener once per call, then redraws.
        finished = true;
        running = false;
        if (frameTicker != null) {
            frameTicker.suppress();
        }
        for (AnimCallback listener : listeners) {
            listener.onFinish();
        }
        invalidateView();
        AppMethodBeat.o(70308);
    }

    public void recycleFrames() {
        AppMethodBeat.i(70219);
        // Afterwards drawFrame draws nothing, because the bitmap and the current frame are gone.
        currentFrame = null;
        synchronized (lock) {
            frames.clear();
        }
        if (frameBitmap != null) {
            frameBitmap.recycle();
            frameBitmap = null;
        }
        if (frameTicker != null) {
            frameTicker.suppress();
            frameTicker.unregister();
        }
        AppMethodBeat.o(70219);
    }

    public void release() {
        AppMethodBeat.i(70206);
        //动画回收时，停止动画的播放
        resetState();
        // 回收动画
        recycleFrames();
        AppMethodBeat.o(70206);
    }

    /**
     * @return true表示还在播放动画, false表示没有在播放动画
     */
    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * 重置动画的状态，该方法并不会自动让动画从头开始播放，如果应用需要，需要手动进行启动播放器
     */
    public void resetState() {
        AppMethodBeat.i(70224);
        // stop keeps finished and the counters, so they are cleared here; frameIndex -1 keeps
        // showFrame(0) from being skipped as already shown.
        stop();
        finished = false;
        frameIndex = -1;
        playIndex = 0;
        AppMethodBeat.o(70224);
    }

    public void updateStartTime() {
        AppMethodBeat.i(70189);
        // Only moves while running, so frames shown after stopping do not shift tick timing.
        if (isRunning()) {
            lastFrameTime = SystemClock.uptimeMillis();
        }
        AppMethodBeat.o(70189);
    }

    public void stopRunning() {
        running = false;
    }

    /**
     * 启动动画的播放
     */
    @Override
    public void start() {
        AppMethodBeat.i(70197);
        // A start while already running is ignored.
        if (!isRunning()) {
            running = true;
            finished = false;
            frameIndex = -1;
            playIndex = 0;
            int frameCount = getFrameCount();
            // 调度帧的显示
            scheduleFrame(loopLimit, frameCount > 1);
            if (isRunning()) {
                frameTicker.start();
            }
        }
        AppMethodBeat.o(70197);
    }

    /**
     * 停止动画的播放
     */
    @Override
    public void stop() {
        AppMethodBeat.i(70201);
        // Only pauses; frameIndex, playIndex and finished are kept.
        if (isRunning()) {
            stopRunning();
            if (frameTicker != null) {
                frameTicker.suppress();
            }
        }
        AppMethodBeat.o(70201);
    }

    public void setHostView(View view) {
        hostView = view;
    }

    public void setDrawBounds(Rect bounds) {
        AppMethodBeat.i(70128);
        if (bounds != null) {
            // The bitmap is rescaled only when the bounds differ from an earlier non-null value;
            // the first call just records them.
            if (drawBounds != null && !bounds.equals(drawBounds)) {
                // 按照比例调整帧图的大小
                scaleBitmap(bounds);
            }
            drawBounds = bounds;
        }
        AppMethodBeat.o(70128);
    }

    public final void scaleBitmap(Rect bounds) {
        AppMethodBeat.i(70141);
        int srcHeight = 0;
        int srcWidth = 0;
        if (frameBitmap != null) {
            srcWidth = frameBitmap.getWidth();
            srcHeight = frameBitmap.getHeight();
        }
        // Nothing happens without a bitmap or with a zero-sized one.
        if (srcWidth == 0 || srcHeight == 0) {
            AppMethodBeat.o(70141);
            return;
        }
        // Factors map the old bitmap onto the new bounds, e.g. 1080x705 into 540x300 gives sx 0.5
        // and sy about 0.43; the scaled copy becomes frameBitmap and the canvas is rebound to it.
        float sx = ((float) bounds.width()) / srcWidth;
        float sy = ((float) bounds.height()) / srcHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        frameBitmap = Bitmap.createBitmap(frameBitmap, 0, 0, srcWidth, srcHeight, matrix, true);
        canvas.setBitmap(frameBitmap);
        AppMethodBeat.o(70141);
    }

    public boolean isFinished() {
        return finished;
    }

    public void allocateBitmap(Rect bounds) {
        AppMethodBeat.i(70150);
        int drawBitmapWidth;
        int drawBitmapHeight;
        // 按照所绘制的区域大小创建帧图，没有指定区域时使用默认大小
        if (bounds != null) {
            drawBounds = bounds;
            drawBitmapWidth = bounds.width();
            drawBitmapHeight = bounds.height();
        } else {
            drawBitmapWidth = 1080;
            drawBitmapHeight = 705;
        }
        frameBitmap = Bitmap.createBitmap(drawBitmapWidth, drawBitmapHeight, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(frameBitmap);
        AppMethodBeat.o(70150);
    }

    /**
     * 设置每帧显示的时间间隔
     *
     * @param ms 帧间隔，单位毫秒
     */
    public void setFrameDelay(int ms) {
        if (ms > 0) {
            // Rounds to the nearest multiple of 16: 40 is 32 with remainder 8, giving 48, and 39
            // gives 32. Inputs from 1 to 7 become 0, and zero or negative input is ignored.
            int delay = ms / 16 * 16;
            int yu = ms % 16;
            delay = yu >= 8 ? delay + 16 : delay;
            this.frameDelay = delay;
        }
    }

    public boolean removeListener(AnimCallback listener) {
        AppMethodBeat.i(70296);
        boolean removed = listeners.remove(listener);
        AppMethodBeat.o(70296);
        return removed;
    }

    /**
     * 设置以列表形式保存的帧
     *
     * @param frames 帧列表
     */
    public void setFrames(List<StringIntListMap> frames) {
        AppMethodBeat.i(70161);
        // A null list is ignored; otherwise the entries are copied in, so later changes to the
        // caller's list do not affect playback.
        if (frames == null) {
            AppMethodBeat.o(70161);
            return;
        }
        synchronized (lock) {
            this.frames.clear();
            this.frames.addAll(frames);
        }
        AppMethodBeat.o(70161);
    }

    public final int getFrameCount() {
        AppMethodBeat.i(70313);
        int size = frames.size();
        AppMethodBeat.o(70313);
        return size;
    }

    public void setRepeatCount(int playCount) {
        this.repeatCount = playCount;
    }

    public final void invalidateView() {
        AppMethodBeat.i(70292);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 当前在主线程，直接进行刷新
            if (hostView != null) {
                hostView.invalidate();
            }
        } else {
            // 非UI线程时，通过postInvalidate进行刷新
            if (hostView != null) {
                hostView.postInvalidate();
            }
        }
        AppMethodBeat.o(70292);
    }

    public void draw(Canvas canvas) {
        AppMethodBeat.i(70227);
        // Draws nothing until a frame has been shown.
        drawFrame(canvas, currentFrame, false);
        AppMethodBeat.o(70227);
    }

    /**
     * 绘制动画
     *
     * @param canvas       绘制动画的画布
     * @param lastCallback 要绘制的帧
     */
    public void drawFrame(Canvas canvas, StringIntListMap lastCallback, boolean firstTime) {
        AppMethodBeat.i(70233);
        StringIntListMap map = lastCallback;
        // Nothing is drawn with no frame, no renderer or a missing or recycled bitmap.
        if (map == null || renderer == null || frameBitmap == null || frameBitmap.isRecycled()) {
            AppMethodBeat.o(70233);
            return;
        }
        // 首先更新渲染的数据
        renderer.update(map.indexMap);

        // 绘制当前帧，同时记录已经绘制的帧
        renderer.render(canvas, this.canvas, paint, frameBitmap, matrix, isSameFrame(currentFrame, lastDrawnFrame), firstTime);
        lastDrawnFrame = map;
        AppMethodBeat.o(70233);
    }

    public final boolean isSameFrame(StringIntListMap currentFrame, StringIntListMap lastDrawnFrame) {
        AppMethodBeat.i(70240);
        boolean isEquals = false;
        // With exactly one frame, the result is always false.
        if (getFrameCount() != 1) {
            isEquals = currentFrame.equals(lastDrawnFrame);
        }
        AppMethodBeat.o(70240);
        return isEquals;
    }

    public final void scheduleFrame(int loopCount, boolean imageAnimation) {
        AppMethodBeat.i(70267);
        // An index past the list ends a still image, but for an animation it returns with running
        // left unchanged.
        if (loopCount >= getFrameCount()) {
            if (!imageAnimation) {
                // 没有动画效果，状态置为结束
                stopRunning();
                finishAnimation();
            }
            AppMethodBeat.o(70267);
            return;
        }
        showFrame(loopCount);
        // 判断一下当前是否结束
        if (imageAnimation) {
            stopRunning();
            running = true;
            updateStartTime();
        } else {
            finishAnimation();
        }
        AppMethodBeat.o(70267);
    }

    public boolean showFrame(int n) {
        AppMethodBeat.i(70286);
        // Returns false without redrawing when n is already the shown frame.
        if (n == frameIndex) {
            AppMethodBeat.o(70286);
            return false;
        }
        synchronized (lock) {
            int frameCount = getFrameCount();
            if (n >= 0 && n < frameCount) {
                frameIndex = n;
                currentFrame = frames.get(frameIndex);
                // Showing the last index counts one pass; with infinite repeat, playIndex is
                // pinned at -1.
                if (frameIndex == frameCount - 1) {
                    playIndex++;
                    if (isInfiniteRepeat()) {
                        playIndex = -1;
                    }
                }
            } else {
                // 超出范围时直接将动画设置为最开始的状态
                frameIndex = -1;
            }
            invalidateView();
        }
        AppMethodBeat.o(70286);
        return true;
    }

    public void addListener(AnimCallback listener) {
        AppMethodBeat.i(70299);
        // The contains check keeps a listener from being added twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        AppMethodBeat.o(70299);
    }

    public StringIntListMap getCurrentFrame() {
        return currentFrame;
    }

    public void setRenderer(UpdateCallback renderer) {
        // Callbacks of other types are ignored and the previous renderer is kept.
        if (renderer instanceof BitmapFrameRenderer) {
            this.renderer = (BitmapFrameRenderer) renderer;
        }
    }
}
