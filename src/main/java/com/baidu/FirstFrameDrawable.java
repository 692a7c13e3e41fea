/*
 * Wraps a FrameAnimationDrawable built from an AnimatedFrames config as an AnimatedAction.
 * prepareAnimation must run first: it creates and sets up the animator, and until then drawing,
 * starting and frame loading do nothing. Each draw runs updateFrame, and when the item keeps its
 * last frame, that frame is stored both in cachedBitmap and in the bitmapCache shared by all
 * items, keyed by cache scope and frame path. loadFirstFrame fills the same two caches without an
 * animator. It takes the bitmap from the shared cache, or else decodes it from a file or an asset.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.Closeable;
import java.io.FileInputStream;
import java.util.List;

public class FirstFrameDrawable extends AnimatedAction {
    /**
     * Supplies frame paths, delays, the repeat count and flags. When it is null, prepareAnimation
     * does nothing and both path getters return null.
     */
    public AnimatedFrames config;
    /**
     * Null until prepareAnimation runs, and most methods skip their work while it is null. While
     * isLoading is true it counts as unusable, and the next prepareAnimation replaces it.
     */
    public FrameAnimationDrawable animator;
    /**
     * Handed to setUseAnimator on every prepareAnimation. stop clears it.
     */
    public boolean frameLocked;
    /**
     * Given to setFrameProvider only when a new animator is built, so it must be set before
     * prepareAnimation.
     */
    public AnimatedImage frameListener;
    /** Set by {@link #setNeedReset}: the next loadFirstFrame reads the first frame again. */
    public boolean needReset;
    /**
     * Told of each frame the animator fetches (it caches the last frame when the item keeps it);
     * set by prepareAnimation, null when the item keeps no frame.
     */
    public FrameAnimationDrawable.FrameListener frameUpdateListener;
    /** Told of the frames the animator loads (first, last, index), or null. */
    public StateListener animationListener;

    /**
     * frameBounds gets a copy, so later changes to the caller's Rect do not reach it.
     */
    public FirstFrameDrawable(AnimatedFrames config, Rect bounds) {
        AppMethodBeat.i(113543);
        this.config = config;
        frameBounds = new Rect(bounds);
        AppMethodBeat.o(113543);
    }

    @Override
    public void release() {
        AppMethodBeat.i(113566);
        if (animator != null && !animator.isLoading()) {
            animator.recycle2();
        }
        if (config != null) {
            config.recycleFrames();
        }
        cachedBitmap = null;
        AppMethodBeat.o(113566);
    }

    @Override
    public void stopAndRelease() {
        AppMethodBeat.i(113559);
        if (animator != null) {
            animator.stop();
            animator.recycle2();
        }
        release();
        AppMethodBeat.o(113559);
    }

    public boolean isFrameLocked() {
        return frameLocked;
    }

    public void setFrameLocked(boolean frameLocked) {
        this.frameLocked = frameLocked;
    }

    @Override
    public boolean isRunning() {
        AppMethodBeat.i(113544);
        if (animator != null) {
            boolean isRunning = animator.isRunning();
            AppMethodBeat.o(113544);
            return isRunning;
        }
        AppMethodBeat.o(113544);
        return false;
    }

    @Override
    public boolean isEnded() {
        AppMethodBeat.i(113547);
        if (animator != null && !animator.isLoading()) {
            finished = animator.isFinished();
        }
        boolean isEnded = finished;
        AppMethodBeat.o(113547);
        return isEnded;
    }

    @Override
    public boolean isCompleted() {
        AppMethodBeat.i(113682);
        // With no config, the item counts as completed.
        boolean isEnable = config != null ? config.isEnabled() : true;
        AppMethodBeat.o(113682);
        return isEnable;
    }

    @Override
    public void resumeOrStart() {
        AppMethodBeat.i(113548);
        if (animator != null) {
            animator.restart();
        } else {
            start();
        }
        AppMethodBeat.o(113548);
    }

    @Override
    public void reset() {
        AppMethodBeat.i(113553);
        started = false;
        finished = false;
        if (animator != null) {
            animator.reset();
        }
        AppMethodBeat.o(113553);
    }

    @Override
    public void prepareAnimation(Drawable.Callback callback) {
        // Reuses a usable animator, so setup up to the callback registration happens once per
        // animator. The flags and listeners set after that block are applied again on every call.
        AppMethodBeat.i(113580);
        if (config == null) {
            AppMethodBeat.o(113580);
            return;
        }
        if (animator == null || animator.isLoading()) {
            animator = new FrameAnimationDrawable(AppConfig3.getApplication());
            if (frameListener != null) {
                animator.setFrameProvider(frameListener);
            }
            animator.setFrames(config.getPaths(), config.getFrameDelays());
            animator.setRepeatCount(config.repeatCount);
            animator.setReverse(config.isSingleFrame);
            animator.setInfinite(config.hasTrailer);
            animator.setLoopStart(config.getTransparentIndex());
            // The keep-last-frame listener is handed to the animator with the listeners below.
            frameUpdateListener = null;
            if (isKeepLastFrame()) {
                // Caches only the frame the animator marks as last, and only when shouldCacheFrame
                // allows it.
                frameUpdateListener = ((bitmap, repeatCount, isLast) -> {
                    AppMethodBeat.i(113702);
                    if (isLast && shouldCacheFrame()) {
                        cacheBitmap(bitmap);
                        onFrameCached();
                    }
                    AppMethodBeat.o(113702);
                });
            }
            animator.setUseAnimator(isFrameLocked());
            // Attaches callbacks that were collected while no animator existed, since
            // addFrameCallback keeps them in the list even when it returns false.
            addAllFrameCallbacks(getFrameCallbacks());
            animator.setCallback(callback);
        }
        animator.setPreloadLastFrame(isKeepLastFrame());
        animator.setUseAnimator(isFrameLocked());
        animator.setFrameListener(frameUpdateListener);
        animator.setLoadListener(animationListener);
        prepareDrawable(animator);
        AppMethodBeat.o(113580);
    }

    @Override
    public void notifyFrame(int offet, StateListener l) {
        AppMethodBeat.i(113675);
        // Skipped while the animator is missing or loading. Otherwise the offset and listener go
        // on together with the config's frame paths.
        if (animator != null && !animator.isLoading()) {
            animator.loadFrame(offet, l, getFramePaths());
        }
        AppMethodBeat.o(113675);
    }

    @Override
    public void refreshBounds() {
        AppMethodBeat.i(113598);
        if (animator == null || rectTransform == null) {
            AppMethodBeat.o(113598);
            return;
        }
        // A copy is handed over so the animator cannot alter frameBounds. Nothing happens until
        // a rect transform is set.
        Rect rect = new Rect(frameBounds);
        animator.setTargetBounds(rect);
        animator.setScaleMode(rectTransform);
        animator.updateBounds();
        AppMethodBeat.o(113598);
    }

    @Override
    public void drawFrame(Canvas canvas) {
        AppMethodBeat.i(113601);
        if (animator == null || animator.isLoading()) {
            AppMethodBeat.o(113601);
            return;
        }
        // Bounds and scale are applied again before each draw. updateFrame then caches the frame
        // just drawn when the item keeps its last frame.
        prepareDrawable(animator);
        animator.draw(canvas);
        updateFrame(false);
        AppMethodBeat.o(113601);
    }

    @Override
    public void startAnimation() {
        AppMethodBeat.i(113567);
        if (animator != null) {
            animator.start();
        }
        AppMethodBeat.o(113567);
    }

    @Override
    public boolean addFrameCallback(AnimCallback callback) {
        AppMethodBeat.i(113607);
        // The first entry of frameCallbacks is detached from the animator before the whole list is
        // registered again.
        if (animator != null && frameCallbacks != null && !frameCallbacks.isEmpty()) {
            AnimCallback f = frameCallbacks.get(0);
            if (f != null) {
                animator.removeCallback(f);
            }
        }
        List<AnimCallback> callbacks = getFrameCallbacks();
        // The contains check keeps a callback from entering the list twice. With no animator the
        // callback still stays listed, and false is returned.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        boolean success = addAllFrameCallbacks(callbacks);
        AppMethodBeat.o(113607);
        return success;
    }

    /**
     * Removing each callback before adding it keeps one already registered from being registered
     * twice. Returns true only when an animator exists.
     */
    public boolean addAllFrameCallbacks(List<AnimCallback> callbacks) {
        AppMethodBeat.i(113612);
        if (animator != null) {
            for (AnimCallback callback : callbacks) {
                animator.removeCallback(callback);
                animator.addCallback(callback);
            }
            AppMethodBeat.o(113612);
            return true;
        }
        AppMethodBeat.o(113612);
        return false;
    }

    @Override
    public boolean removeFrameCallback(AnimCallback callback) {
        // The callback leaves the list even without an animator. The result is the animator's
        // removal result, or false when there is no animator.
        AppMethodBeat.i(113621);
        if (frameCallbacks != null) {
            frameCallbacks.remove(callback);
        }
        if (animator != null) {
            boolean removal = animator.removeCallback(callback);
            AppMethodBeat.o(113621);
            return removal;
        }
        AppMethodBeat.o(113621);
        return false;
    }

    @Override
    public int getRepeatCount() {
        // Always 1, whatever config.repeatCount holds.
        return 1;
    }

    @Override
    public void updateFrame(boolean forceShow) {
        AppMethodBeat.i(113625);
        // Does nothing unless the item keeps its last frame and shouldCacheFrame allows it. Then
        // the animator's current bitmap goes into both caches.
        if (!isKeepLastFrame()) {
            AppMethodBeat.o(113625);
            return;
        }
        if (shouldCacheFrame()) {
            if (animator != null && !animator.isLoading()) {
                Bitmap frameBitmap = animator.getFrameBitmap();
                cacheBitmap(frameBitmap);
                onFrameCached();
            }
        }
        AppMethodBeat.o(113625);
    }

    @Override
    public boolean shouldStop() {
        AppMethodBeat.i(113627);
        // Returns the config's visibility, or true when there is no config.
        if (config != null) {
            boolean isShow = config.isVisible();
            AppMethodBeat.o(113627);
            return isShow;
        }
        AppMethodBeat.o(113627);
        return true;
    }

    public void setFrameListener(AnimatedImage frameListener) {
        this.frameListener = frameListener;
    }

    @Override
    public void stop() {
        AppMethodBeat.i(113636);
        // Clearing frameLocked makes the next prepareAnimation pass false to setUseAnimator.
        super.stop();
        setFrameLocked(false);
        AppMethodBeat.o(113636);
    }

    @Override
    public String[] getFramePaths() {
        AppMethodBeat.i(113634);
        String[] paths = config != null ? config.getPaths() : null;
        AppMethodBeat.o(113634);
        return paths;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(113690);
        String[] framePaths = getFramePaths();
        // The first frame path is appended only when the path array is non-empty.
        if (!CollectionUtils2.isEmpty(framePaths)) {
            String s = super.toString() + " firstFramePath=" + framePaths[0];
            AppMethodBeat.o(113690);
            return s;
        }
        String s = super.toString();
        AppMethodBeat.o(113690);
        return s;
    }

    @Override
    public String getCurrentFramePath() {
        AppMethodBeat.i(113588);
        if (config == null || config.getPaths() == null || config.getPaths().length <= 0) {
            AppMethodBeat.o(113588);
            return null;
        }
        // A positive transparent index selects the path just before that position; otherwise the
        // last path is used. Example: with 5 paths and index 3 the result is paths[2], and with
        // index 0 it is paths[4].
        int index = config.getTransparentIndex() > 0 ? config.getTransparentIndex() : config.getPaths().length;
        String str = config.getPaths()[index - 1];
        AppMethodBeat.o(113588);
        return str;
    }

    public void loadFirstFrame() {
        AppMethodBeat.i(113670);
        // Decoding happens only when no bitmap could be restored. After setNeedReset(true) the
        // frame held (here and in the shared cache) is dropped and read again.
        if (needReset) {
            needReset = false;
            cachedBitmap = null;
        } else {
            restoreCachedBitmap();
        }
        if (cachedBitmap == null) {
            FileInputStream fis = null;
            try {
                String path = getCurrentFramePath();
                System.nanoTime();
                PrimaryConfig extItem = SettingsManager2.getInstance().getProvider();
                // Without a provider the cache type defaults to 1, which reads the path from the
                // file system. Any other value reads it as an asset.
                byte cacheType = extItem != null ? extItem.getCacheType() : (byte) 1;
                if (cacheType == 1) {
                    boolean exists = FileUtils8.exists4(path);
                    if (exists) {
                        fis = FileUtils8.openFileInput(path);
                        // decodeStream returns null when the data is not an image, and that leaves
                        // cachedBitmap null.
                        cachedBitmap = BitmapFactory.decodeStream(fis);
                    }
                } else {
                    if (AssetUtils.isAssetAvailable(SettingsManager2.getContext(), path)) {
                        byte[] assetBytes = AssetUtils.readAssetBytes(SettingsManager2.getContext(), path);
                        cachedBitmap = BitmapFactory.decodeByteArray(assetBytes, 0, assetBytes.length);
                    }
                }
                // Runs even when nothing was decoded, passing null to the shared cache for this
                // path.
                cacheBitmap(cachedBitmap);
            } catch (Exception e) {
                // A failure while reading or decoding is only logged, and cachedBitmap keeps
                // whatever it held.
                Logger11.logException(e);
            } finally {
                // On the asset branch, and when the file is missing, fis is still null at this
                // point.
                IoUtils4.closeQuietly((Closeable) fis);
            }
        }
        AppMethodBeat.o(113670);
    }

    /**
     * Makes the next {@link #loadFirstFrame} read the first frame again instead of taking the one
     * held (the skin's frames may have changed).
     */
    public void setNeedReset(boolean needReset) {
        this.needReset = needReset;
    }

    public final void cacheBitmap(Bitmap bitmap) {
        // Writes both this item's reference and the shared cache entry under the current cache
        // scope and frame path. restoreCachedBitmap in another item with the same scope and path
        // can then find it.
        AppMethodBeat.i(113582);
        cachedBitmap = bitmap;
        AnimatedAction.bitmapCache.put(SettingsManager2.getInstance().getCacheScope(),
                getCurrentFramePath(), bitmap);
        AppMethodBeat.o(113582);
    }


    /**
     * Takes the frame that an item of the same cache scope already decoded for the current frame
     * path, when this item holds none yet.
     */
    public final void restoreCachedBitmap() {
        if (cachedBitmap == null) {
            cachedBitmap = AnimatedAction.bitmapCache.get(SettingsManager2.getInstance().getCacheScope(),
                    getCurrentFramePath());
        }
    }
}
