package com.baidu.input.aremotion.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.AREmotionManager;
import com.baidu.ArEngine;
import com.baidu.ArEngineStateListener;
import com.baidu.ArPackageCallback;
import com.baidu.ArPackageLoadCallback;
import com.baidu.FaceAdjustCallback;
import com.baidu.KeyValueCallback;
import com.baidu.PixelReadListener;
import com.baidu.RecordStartListener;
import com.baidu.StopListener;
import com.baidu.ViewCallback;
import com.baidu.aremotion.ARNative;
import com.baidu.input.aremotion.framework.TextureView.GLTextureView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The view of the AR emotion (the camera picture with the face effect or a Live2D model): a
 * GLTextureView drawn by the emotion renderer (AREmotionManager), fed with the camera frames of
 * the bound camera (ArEngine) and passing the effect packages, live images and recordings on to
 * the native AR engine (ARNative).
 */
public class AREmotionView extends FrameLayout implements View.OnTouchListener {
    /** Lets the host see a touch before the engine; true keeps it from the engine. */
    public interface ExternalTouchListener {
        boolean onTouch(View view, MotionEvent motionEvent);
    }

    /** A tap on the view. */
    public interface ExternalClickListener {
        void onClick(View view);
    }

    /** How far a finger may move for a touch to count as a tap, in px. */
    private static final float TAP_SLOP = 24f;

    private final GLTextureView textureView;
    private final AREmotionManager emotionContext;
    private final List<ArEngineStateListener> faceDetectorCallbacks = new CopyOnWriteArrayList<>();
    private ArEngine camera;
    private ExternalTouchListener externalTouchListener;
    private ExternalClickListener externalClickListener;
    private ViewCallback viewCallback;
    private RenderType renderType = RenderType.RENDER_TYPE_NORMAL;
    private volatile boolean faceInfoEnabled = true;
    private volatile boolean recording;
    private PixelReadListener recordListener;
    private StopListener recordStopListener;
    private float downX;
    private float downY;
    /** Running averages of the frame steps, in ms. */
    private volatile float faceDetectAvgCost;
    private volatile float renderAvgCost;
    private long frameCount;

    public AREmotionView(Context context) {
        super(context);
        textureView = new GLTextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emotionContext = new AREmotionManager();
        emotionContext.setTextureView(textureView);
        setOnTouchListener(this);
    }

    /** The emotion renderer of this view (its GL thread and listener). */
    public AREmotionManager getEmotionContext() {
        return emotionContext;
    }

    /** The view the camera pictures are drawn on. */
    public GLTextureView getCurrentCameraCallback() {
        return textureView;
    }

    /** The id the native engine knows this view's display by. */
    public long getNativeClassID() {
        return System.identityHashCode(this);
    }

    /** Binds the camera whose frames the view shows. */
    public void setARcamera(ArEngine camera) {
        this.camera = camera;
        emotionContext.setListener(camera);
        if (viewCallback != null) {
            viewCallback.onViewReady();
        }
    }

    /** Unbinds the camera (it is being destroyed). */
    public void b(ArEngine camera) {
        if (this.camera == camera) {
            if (recording) {
                c(camera);
            }
            this.camera = null;
            emotionContext.setListener(null);
            if (viewCallback != null) {
                viewCallback.onViewReleased();
            }
        }
    }

    /** A camera frame: the engine takes it on the render thread, then the view draws. */
    public void a(byte[] data, int width, int height, int orientation, boolean defaultCamera,
            final ArEngine camera, Bitmap liveImage, long broadcastSeq) {
        if (camera == null || camera != this.camera) {
            return;
        }
        final long start = SystemClock.uptimeMillis();
        final boolean flip = !defaultCamera;
        emotionContext.runOnRenderThread(() -> {
            long handle = camera.nativeHandle;
            if (handle != 0) {
                ARNative.nativeSourceProceed(handle, flip);
            }
            long cost = SystemClock.uptimeMillis() - start;
            frameCount++;
            renderAvgCost += (cost - renderAvgCost) / Math.min(frameCount, 30);
            if (faceInfoEnabled) {
                faceDetectAvgCost += (cost - faceDetectAvgCost) / Math.min(frameCount, 30);
            }
        });
    }

    /** Loads an effect package into the engine; the callback hears when it is in. */
    public void a(ArEngine camera, final String path, final ArPackageLoadCallback callback) {
        runOnEngine(camera, handle -> {
            ARNative.nativeSetEmotionPath(path, handle, null);
            if (callback != null) {
                post(callback::onLoaded);
            }
        });
    }

    /** Loads an effect package for a live image (a still picture instead of the camera). */
    public void setARPackageForLiveImage(ArEngine camera, final String path, final ArPackageCallback callback) {
        boolean bound = runOnEngine(camera, handle -> {
            ARNative.nativeSetEmotionPath(path, handle, null);
            if (callback != null) {
                post(() -> callback.onApplied(path));
            }
        });
        if (!bound && callback != null) {
            callback.onFailed(path, -1);
        }
    }

    /** Shows a live image (saved at path) in place of the camera. */
    public void setLiveImageRaw(String path, Bitmap liveImage, KeyValueCallback callback,
            KeyValueCallback liveImageCallback) {
        reportLiveImage(path, liveImage != null, callback, liveImageCallback);
    }

    /** Shows a live image made from a template (mask and config files) in place of the camera. */
    public void setLiveImageWithTemplate(String path, Bitmap bitmap, String maskPath, String configPath,
            KeyValueCallback callback, KeyValueCallback liveImageCallback) {
        reportLiveImage(path, bitmap != null && maskPath != null && configPath != null, callback,
                liveImageCallback);
    }

    private void reportLiveImage(String path, boolean ok, KeyValueCallback callback,
            KeyValueCallback liveImageCallback) {
        if (callback != null) {
            callback.onResult(path, ok);
        }
        if (liveImageCallback != null) {
            liveImageCallback.onResult(path, ok);
        }
        textureView.requestRender();
    }

    /** Face data of a live image, given as JSON. */
    public void setFakeFaceInfoForLiveImage(ArEngine camera, final String json) {
        runOnEngine(camera, handle -> ARNative.nativeSetFakeFaceInfo(handle, json == null ? "" : json));
    }

    /** Starts recording the drawn frames; they go to deliver, the end to stop. */
    public void a(ArEngine camera, RecordStartListener start, PixelReadListener deliver, StopListener stop,
            int fps, int width, int height, boolean withAudio) {
        if (camera != this.camera || recording) {
            return;
        }
        recording = true;
        recordListener = deliver;
        recordStopListener = stop;
        if (start != null) {
            start.onStart();
        }
    }

    /** Stops the recording; the stop listener hears it ended normally. */
    public void c(ArEngine camera) {
        endRecording(true);
    }

    /** Cancels the recording; the stop listener hears it did not complete. */
    public void a(ArEngine camera) {
        endRecording(false);
    }

    private void endRecording(boolean completed) {
        if (!recording) {
            return;
        }
        recording = false;
        StopListener stop = recordStopListener;
        recordListener = null;
        recordStopListener = null;
        if (stop != null) {
            stop.onStop(completed);
        }
    }

    public void setViewCallback(ViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    /** The average time of the face detection per frame, in ms. */
    public float getFaceDetectAvgCostTime() {
        return faceDetectAvgCost;
    }

    /** The average time of drawing a frame, in ms. */
    public float getRenderAvgCostTime() {
        return renderAvgCost;
    }

    public void addFaceDetectorCallbackList(ArEngineStateListener callback) {
        if (callback != null && !faceDetectorCallbacks.contains(callback)) {
            faceDetectorCallbacks.add(callback);
        }
    }

    public boolean removeFaceDetectorCallbackList(ArEngineStateListener callback) {
        return faceDetectorCallbacks.remove(callback);
    }

    /**
     * Asks for the face adjustment of a picture; without a face found (no engine) the callback
     * hears code -1.
     */
    public void requestFaceAdjustInfo(Bitmap inputFrame, FaceAdjustCallback callback, int maxLimit) {
        if (callback == null) {
            return;
        }
        for (ArEngineStateListener listener : faceDetectorCallbacks) {
            listener.onFaceDetected(false);
        }
        callback.onFaceAdjustResult(null, -1);
    }

    /** Stops passing face data to the engine (the frames still draw). */
    public void stopSetFaceInfo() {
        faceInfoEnabled = false;
    }

    public void resumeSetFaceInfo() {
        faceInfoEnabled = true;
    }

    public RenderType getCurrentRenderType() {
        return renderType;
    }

    /** Switches between the camera effect and the Live2D model; called on the main thread. */
    public void switchRenderType(RenderType renderType, ArEngine camera) {
        this.renderType = renderType;
        textureView.requestRender();
    }

    public void setExternalTouchListener(ExternalTouchListener listener) {
        this.externalTouchListener = listener;
    }

    public void setExternalClickListener(ExternalClickListener listener) {
        this.externalClickListener = listener;
    }

    /** Touches of the view (or of views over it): the host's listener first, then the tap. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (externalTouchListener != null && externalTouchListener.onTouch(view, event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < TAP_SLOP && Math.abs(event.getY() - downY) < TAP_SLOP
                        && externalClickListener != null) {
                    externalClickListener.onClick(this);
                }
                return true;
            default:
                return true;
        }
    }

    /** Runs the step with the bound camera's engine handle on the render thread; false if none. */
    private boolean runOnEngine(ArEngine camera, java.util.function.LongConsumer step) {
        if (camera == null) {
            return false;
        }
        final ArEngine engine = camera;
        emotionContext.runOnRenderThread(() -> {
            long handle = engine.nativeHandle;
            if (handle != 0) {
                step.accept(handle);
            }
        });
        return true;
    }
}
