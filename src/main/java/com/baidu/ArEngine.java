/*
 * Runs an AR face-effect pipeline: camera frames arrive through onData and are handed to an
 * AREmotionView, together with the current still or live image. A native engine handle is created
 * on the view's render thread and holds the effect settings. The constructor registers itself as
 * the camera's frame listener, loads the face model from assets or from dataDir, and posts
 * creation of the native engine. Until that task runs, nativeHandle stays 0, and every call that
 * checks it does nothing. Effect settings are posted to the render thread, while mode switches,
 * recording and live-image calls go through the view; renderMode, liveImage and hasBitmapInput
 * track what replaces the camera feed.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.aremotion.ARNative;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.aremotion.framework.AREmotionView;
import com.baidu.input.aremotion.framework.FaceNative2;
import com.baidu.input.aremotion.framework.RenderType;

import java.io.File;
import java.util.concurrent.CountDownLatch;

/**
 * AR engine.
 */
public class ArEngine implements FrameSink, DataCallback2 {

    public Context context;

    /**
     * Receives smoothed rates from this class: onCameraFps from updateFrameRate and onFaceFps from
     * updateFps, both delivered on the thread that calls those methods.
     */
    public interface FpsListener {
        /** The rate of face detections, per second. */
        void onFaceFps(int fps);

        /** The rate of camera frames, per second (at most 33). */
        void onCameraFps(int fps);

        /** The time the render thread takes for one frame, smoothed, in milliseconds. */
        void onFrameTime(int millis);

        void d(int fps);
    }

    /**
     * The frame source: the constructor requires it to be non-null because it registers this
     * engine as its frame listener right away.
     */
    public CameraApi cameraSource = null;
    public AREmotionView emotionView;
    /**
     * Taken from emotionView in the constructor; every task that touches the native handle after
     * creation is queued through its render thread.
     */
    public AREmotionManager emotionExecutor;
    /**
     * Zero means no native engine yet. The handle is written on the render thread by
     * initArEmotionNormalRender's task and read from other threads, which is why it is volatile.
     */
    public volatile long nativeHandle = 0;
    public String dataDir;

    /**
     * Image that replaces camera content, passed along with every frame in onData. It is written
     * by setInputBitmap, setCameraFrame and changeToCameraMode, possibly from another thread.
     */
    public volatile Bitmap liveImage = null;
    /**
     * Set to true by setInputBitmap and setCameraFrame; only setHasBitmapInput can clear it again.
     */
    public boolean hasBitmapInput;

    public static String getVersion() {
        return "4.1.0.14";
    }

    /**
     * 0 is camera mode, 1 is bitmap mode, 2 is live-image mode, as set by the changeTo*Mode
     * methods below.
     */
    public int renderMode = 0;

    public volatile boolean recording = false;

    /**
     * Bound to the native engine as soon as it is created; destroy replaces it with null.
     */
    public TriggerCallback defaultTriggerCallback = new TriggerCallback() {
    };

    /**
     * Cleared by destroy while holding the FpsListener.class lock. Readers copy it into a local
     * first, so a concurrent clear cannot cause a null call.
     */
    public volatile FpsListener fpsListener;

    /**
     * Construct a new ArEngine instance.
     */
    public ArEngine(Context context, String dataDir, AREmotionView emotionView, CameraApi camera,
                    RotationSensorListener sensorController) {
        // Each AppMethodBeat.i at method entry is paired with AppMethodBeat.o using the same
        // number before every return, including early returns; keep the pair when adding an exit.
        AppMethodBeat.i(107215);
        this.context = context;
        if (0 != nativeHandle) {
            AppMethodBeat.o(107215);
            return;
        }
        // The listener is set before anything else, so frames may reach onData before the view
        // fields below are assigned.
        cameraSource = camera;
        cameraSource.setFrameListener(this);
        final String faceModelPath = dataDir + "/face_dector_model";

        // Loads the face model either from the bundled asset path or from the file under dataDir,
        // depending on the cache setting.
        if (ArSdkHelper.isCacheEnabled()) {
            FaceNative2.a(context.getAssets(), "ARBase/face_dector_model", this.context,
                    ArSdkHelper.getAppKey(), false);
        } else {
            FaceNative2.a(faceModelPath, this.context, ArSdkHelper.getAppKey(), false);
        }

        // The view must be non-null: the executor is taken from it, and initArEmotionNormalRender
        // below uses that executor.
        this.emotionView = emotionView;
        emotionExecutor = emotionView.getEmotionContext();

        this.emotionView.setARcamera(this);

        // Assigned before initArEmotionNormalRender, because its render-thread task reads this
        // field when it runs.
        this.dataDir = dataDir;
        initArEmotionNormalRender();
        this.extraController = sensorController;
        AppMethodBeat.o(107215);
    }

    public final void initArEmotionNormalRender() {
        AppMethodBeat.i(107220);
        // The listener is set on every call, even when the native engine already exists. This is
        // how switchRenderType reattaches the engine after a render-type change.
        emotionExecutor.setListener(this);
        // do init only once.
        if (nativeHandle == 0) {
            // Creation is deferred to the render thread, so nativeHandle is still 0 when this
            // method returns. Setters called right after construction are silently skipped until
            // the task has run.
            emotionExecutor.runOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(101045);
                    ArLog.logInfo("ARCamera", "initArEmotionNormalRender",
                            "nativeAREmotionNew :" + dataDir);
                    nativeHandle = ARNative.nativeAREmotionNew(context,
                            ArSdkHelper.getAppKey(), dataDir,
                            ArSdkHelper.isOfflineMode());
                    // Binding happens only after nativeHandle is assigned, because bindEmotionView
                    // and bindTriggerCallback both skip their native calls while the handle is 0.
                    bindEmotionView(emotionView);
                    bindTriggerCallback(defaultTriggerCallback);
                    ArLog.initNativeLog(nativeHandle);
                    AppMethodBeat.o(101045);
                }
            });
        }
        AppMethodBeat.o(107220);
    }

    /*
     * Binds the AR view to the native handle.
     */
    public final void bindEmotionView(AREmotionView view) {
        // Does nothing until the native engine exists. Inside initArEmotionNormalRender it runs on
        // the render thread right after creation.
        AppMethodBeat.i(107226);
        if (0 != nativeHandle) {
            // bind this camera to the emotion View.
            ARNative.nativeSetOriginFaceMode(nativeHandle, false);
            ArLog.logInfo("ARCamera", "addTarget", "nativeSourceSetDisplay");
            ARNative.nativeSourceSetDisplay(nativeHandle, view.getNativeClassID(), -1,
                    false);
        }
        AppMethodBeat.o(107226);
    }

    /**
     * Destroy camera.
     */
    public void destroy() {
        AppMethodBeat.i(107323);
        ArLog.logInfo("ARCamera", "destroy", "destory before targetview");
        // Unbinds the trigger callback while the native handle is still valid; this is a no-op if
        // creation never ran.
        bindTriggerCallback(null);
        // before camera destroy ,remove it in arview
        if (emotionView != null) {
            emotionView.b(this);
        }

        // Clears under the same class-wide lock so the clear is ordered with any other code that
        // synchronizes on FpsListener.class.
        synchronized (FpsListener.class) {
            if (null != fpsListener) {
                fpsListener = null;
            }
        }
        // The camera and sensor objects are destroyed last, after the view has dropped this
        // engine.
        if (null != cameraSource) {
            cameraSource.destroy();
        }
        if (null != extraController) {
            extraController.destroy();
        }
        AppMethodBeat.o(107323);
    }

    public void resumeRecording() {
        AppMethodBeat.i(107269);
        // Restarts the preview and face-info delivery, undoing pauseRecording.
        cameraSource.resumePreview();
        resumeSetFaceInfo();
        AppMethodBeat.o(107269);
    }

    public void pauseRecording() {
        AppMethodBeat.i(107272);
        // Face info is stopped and the recording cancelled only while a recording is active. The
        // preview is resumed in either case.
        if (recording) {
            stopSetFaceInfo();
            cancelRecording();
        }
        resumeCapture();
        AppMethodBeat.o(107272);
    }

    public final void resumeCapture() {
        AppMethodBeat.i(107291);
        cameraSource.resumePreview();
        AppMethodBeat.o(107291);
    }

    public final void stopSetFaceInfo() {
        AppMethodBeat.i(107274);
        emotionView.stopSetFaceInfo();
        AppMethodBeat.o(107274);
    }

    public final void resumeSetFaceInfo() {
        AppMethodBeat.i(107277);
        emotionView.resumeSetFaceInfo();
        AppMethodBeat.o(107277);
    }


    public void changeToCameraModeDone() {
        AppMethodBeat.i(107288);
        // Back to camera frames: the preview runs again.
        cameraSource.resumePreview();
        AppMethodBeat.o(107288);
    }

    public void changeToLiveImageModeDone() {
        AppMethodBeat.i(107281);
        // A live image replaces the camera frames: the preview stops.
        cameraSource.pausePreview();
        AppMethodBeat.o(107281);
    }

    /**
     * Always reports success after pausing the preview.
     */
    public boolean changeToBitmapModeDone() {
        AppMethodBeat.i(107283);
        // A still picture replaces the camera frames: the preview stops.
        cameraSource.pausePreview();
        AppMethodBeat.o(107283);
        return true;
    }

    /**
     * Timestamp in System.nanoTime units and smoothed interval in milliseconds, used only by
     * updateFrameRate.
     */
    public long lastFrameTime;
    public double avgFrameInterval;

    @Override
    public void onData(byte data[], CameraApi camera, long broadcastSeq) {
        AppMethodBeat.i(107244);
        // Rates are measured only while someone listens, so without a listener lastFrameTime is
        // not updated.
        if (null != fpsListener) {
            updateFrameRate();
        }
        // The frame size and orientation are read from the camera that delivered the data, and
        // liveImage is read once per frame, so a mode change applies from the next frame.
        emotionView.a(data, camera.getFrameSize().getWidth(), camera.getFrameSize().getHeight(),
                camera.getOrientation(), camera.isDefaultCamera(), this, liveImage, broadcastSeq);
        AppMethodBeat.o(107244);
    }

    public final void updateFrameRate() {
        AppMethodBeat.i(107259);
        long nowTime = System.nanoTime();
        // The long division truncates to whole milliseconds before conversion, so a 16.7 ms gap
        // counts as 16.
        double interval = ((nowTime - lastFrameTime) / 1000000L);
        lastFrameTime = nowTime;

        // Gaps of a second or more only reset the timestamp, so a pause does not drag down the
        // average.
        if (interval < 1000) {
            // A zero average seeds itself with the first usable interval instead of averaging up
            // from 0.
            if (0 == avgFrameInterval) {
                avgFrameInterval = interval;
            }
            // Exponential moving average weighting history 32 to 1. For example, an average of 30
            // and a new interval of 63 give (960 + 63) / 33 = 31, so fps = 1000 / 31 ≈ 32.3,
            // reported as 32.
            avgFrameInterval = (avgFrameInterval * 32 + interval) / 33;
            double fps = 1000.0f / avgFrameInterval;
            // Intervals under about 30.3 ms would exceed 33 fps, so the reported camera rate is
            // capped at 33.
            if (fps > 33.0) {
                fps = 33.0;
            }
            // Reads the volatile listener once, so a destroy on another thread between the check
            // and the call cannot cause a null dereference.
            final FpsListener listener = fpsListener;
            if (null != listener) {
                listener.onCameraFps((int) fps);
            }
        }
        AppMethodBeat.o(107259);
    }

    public long lastFaceTime;
    public double avgFaceInterval;

    /**
     * Updates the frame rate reported through {@link FpsListener#onFaceFps(int)}.
     */
    public void updateFps() {
        AppMethodBeat.i(107312);
        // Unlike onData, the check and the timestamp update both happen inside this method, and a
        // single local read serves both.
        final FpsListener listener = fpsListener;
        if (null != listener) {
            long nowTime = System.nanoTime();
            // Same whole-millisecond moving average as updateFrameRate, but this rate is reported
            // through FpsListener.onFaceFps and is not capped.
            double interval = ((nowTime - lastFaceTime) / 1000000L);
            lastFaceTime = nowTime;

            if (interval < 1000) {
                if (0 == avgFaceInterval) {
                    avgFaceInterval = interval;
                }
                // With 50 ms face intervals the average settles at 50, giving 1000 / 50 = 20 fps.
                avgFaceInterval = (avgFaceInterval * 32 + interval) / 33;
                double fps = 1000.0f / avgFaceInterval;

                listener.onFaceFps((int) fps);
            }
        }
        AppMethodBeat.o(107312);
    }


    public boolean isSourceActive() {
        AppMethodBeat.i(107686);
        boolean ret = cameraSource.isPreviewing();
        AppMethodBeat.o(107686);
        return ret;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Set AR package path.
     */
    public void setArPackagePath(String path, ArPackageLoadCallback callback) {
        AppMethodBeat.i(107336);
        ArLog.logInfo("ARCamera", "setARPackagePath", path);
        // Loads an effect package through the view; the callback is handed on to the view
        // unchanged.
        emotionView.a(this, path, callback);
        AppMethodBeat.o(107336);
    }

    public void setHasBitmapInput(boolean inputState) {
        hasBitmapInput = inputState;
    }

    public void setArPackageForLiveImage(String path, final ArPackageCallback callback) {
        AppMethodBeat.i(107395);
        ArLog.logInfo("ARCamera", "setARPackageForLiveImage", path);
        emotionView.setARPackageForLiveImage(this, path, callback);
        AppMethodBeat.o(107395);
    }

    public void clearAREmotion() {
        AppMethodBeat.i(107330);
        // Skipped entirely if the native engine does not exist yet. Otherwise the fake face info
        // and the emotion path are both reset in one render-thread task.
        if (0 != nativeHandle) {
            emotionExecutor.runOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(100160);
                    ArLog.logInfo("ARCamera", "clearAREmotion",
                            "nativeSetEmotionPath : clear");
                    ARNative.nativeSetFakeFaceInfo(nativeHandle, "");
                    ARNative.nativeSetEmotionPath(null, nativeHandle, null);
                    AppMethodBeat.o(100160);
                }
            });
        }
        AppMethodBeat.o(107330);
    }

    /**
     * Whatever key or value the view reports, this callback returns the engine to camera mode,
     * which also drops liveImage.
     */
    public KeyValueCallback liveImageCallback = new KeyValueCallback() {
        @Override
        public void onResult(String key, boolean value) {
            AppMethodBeat.i(102365);
            changeToCameraMode();
            AppMethodBeat.o(102365);
        }
    };

    public void setLiveImageRaw(Bitmap _liveImage, int type, KeyValueCallback callback) {
        AppMethodBeat.i(107349);
        ArLog.logInfo("ARCamera", "setLiveImageRaw", "type = " + type);
        // With no native engine, the callback is never invoked.
        if (0 != nativeHandle) {
            String file = "liveimage";
            // Picks the resource directory under dataDir: types 0 and 1 use liveimage, 2 uses
            // liveimage_child, 3 and 4 use liveimage_catdog, and any other value keeps liveimage.
            switch (type) {
                case 0:
                case 1:
                    file = "liveimage";
                    break;
                case 2:
                    file = "liveimage_child";
                    break;
                case 3:
                case 4:
                    file = "liveimage_catdog";
                    break;
            }

            emotionView.setLiveImageRaw(new File(dataDir, file).getAbsolutePath(), _liveImage, callback, liveImageCallback);
        }
        AppMethodBeat.o(107349);
    }

    /**
     *
     * @param liveImagePath    path for resource image
     * @param maskPath  path for liveImage mask
     * @param configPath   path for confing json file
     * @param source  source for resource image
     * @param callback  callback for actually work
     */
    public void setLiveImageWithTemplate(String liveImagePath, String maskPath
            , String configPath, String source, KeyValueCallback callback) {
        AppMethodBeat.i(107390);
        ArLog.logInfo("ARCamera", "setLiveImageWithTemplate2", liveImagePath);
        if (0 != nativeHandle) {
            // A missing template path is reported through the callback as (null, false) and
            // nothing is decoded. This needs callback to be non-null.
            if (TextUtils.isEmpty(liveImagePath) || TextUtils.isEmpty(maskPath) || TextUtils.isEmpty(configPath)) {
                ArLog.logTrace("ARCamera", "setLiveImageWithTemplate", "LIVE IMAGE TEMPLATE NOT EXSIT");
                callback.onResult(null, false);
                AppMethodBeat.o(107390);
                return;
            }
            // BitmapFactory.decodeFile returns null for an unreadable file, and that null is
            // passed on to the view as is.
            Bitmap bitmap = BitmapFactory.decodeFile(liveImagePath);
            int type = -1;
            // Maps the source name to the type numbering used below. This numbering differs from
            // setLiveImageRaw, where child is 2. Unknown names leave -1, which selects liveimage,
            // and a null source throws NullPointerException from the String switch.
            switch (source) {
                case "adult":
                    type = 0;
                    break;
                case "child":
                    type = 1;
                    break;
                case "cat":
                    type = 2;
                    break;
                case "dog":
                    type = 3;
                    break;
            }

            String file = "liveimage";
            switch (type) {
                case 0:
                    file = "liveimage";
                    break;
                case 1:
                    file = "liveimage_child";
                    break;
                case 2:
                case 3:
                    file = "liveimage_catdog";
                    break;
            }

            emotionView.setLiveImageWithTemplate(new File(dataDir, file).getAbsolutePath(), bitmap, maskPath, configPath,
                    callback, liveImageCallback);
        }
        AppMethodBeat.o(107390);
    }

    /**
     * Set smoothing factor.
     *
     * @param factor factor between 0.0 and 1.0
     */
    public void setSmoothingFactor(final float factor) {
        AppMethodBeat.i(107405);
        ArLog.logInfo("ARCamera", "setSmoothingFactor", factor + "");
        // Both bounds are inclusive: 0 and 1 are accepted, and anything outside is ignored without
        // notice.
        if (factor < 0f || factor > 1f) {
            AppMethodBeat.o(107405);
            return;
        }

        if (0 != nativeHandle) {
            emotionExecutor.runOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(110819);
                    ARNative.nativeSetSmoothing(factor, nativeHandle);
                    AppMethodBeat.o(110819);
                }
            });
        }
        AppMethodBeat.o(107405);
    }

    /**
     * Set morphing factor. Values outside 0.0 to 1.0 are ignored.
     *
     * @param factor factor between 0.0 and 1.0
     */
    public void setMorphingFactor(final float factor) {
        AppMethodBeat.i(107420);
        ArLog.logInfo("ARCamera", "setMorphingFactor", factor + "");
        // Same inclusive 0 to 1 check and render-thread posting as setSmoothingFactor, but applied
        // to morphing.
        if (factor < 0f || factor > 1f) {
            AppMethodBeat.o(107420);
            return;
        }

        if (0 != nativeHandle) {
            emotionExecutor.runOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(103388);
                    ARNative.nativeSetMorphing(factor, nativeHandle);
                    AppMethodBeat.o(103388);
                }
            });
        }
        AppMethodBeat.o(107420);
    }

    public void setExposureCompensation(float factor) {
        AppMethodBeat.i(107448);
        ArLog.logInfo("ARCamera", "setExposureCompensation", factor + "");
        if (factor < 0f || factor > 1f) {
            AppMethodBeat.o(107448);
            return;
        }

        // Maps 0 to 1 linearly onto -0.2 to 0.2 around a neutral 0.5. For example, 0.75 gives 0.25
        // × 0.4 = 0.1, and 0 gives -0.2.
        final float exposure = (factor - 0.5f) * 0.4f;

        if (0 != nativeHandle) {
            emotionExecutor.runOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(100544);
                    ARNative.nativeSetExposure(exposure, nativeHandle);
                    AppMethodBeat.o(100544);
                }
            });
        }
        AppMethodBeat.o(107448);
    }

    /**
     * Check if this package is compatable with current graph.
     *
     * @param packagePath
     * @return true if compatable
     */
    public static boolean isPackageCompatable(String packagePath) {
        AppMethodBeat.i(107450);
        ArLog.logInfo("ARCamera", "isPackageCompatable", packagePath);
        // Static and independent of any native handle, so it can be called before an engine is
        // created.
        boolean result = ARNative.nativeIsPackageCompatable(packagePath);
        AppMethodBeat.o(107450);
        return result;
    }

    public void startRecording(final RecordStartListener liStart, PixelReadListener deliver,
                               StopListener liStop, int fps, int width, int height, boolean withAudio) {
        AppMethodBeat.i(107463);

        // Stored even when there is no view. The view receives frameCallback, which forwards
        // through this field, so replacing or clearing recordCallback redirects or drops frames
        // without restarting the recording.
        recordCallback = deliver;
        if (emotionView != null) {
            // The flag is set only when a view exists; pauseRecording reads it to decide whether
            // to cancel.
            recording = true;
            ArLog.logInfo("ARCamera", "startRecording", "fps = " + fps + " , width = " + width + " , height = " + height);
            emotionView.a(this, liStart, frameCallback, liStop, fps, width, height, withAudio);
        }
        AppMethodBeat.o(107463);
    }

    public PixelReadListener frameCallback = new PixelReadListener() {
        @Override
        public void a(byte[] data, int width, int height, int stride, boolean alphaFirst,
                      long pts) {
            AppMethodBeat.i(111050);
            // Frames arriving after recordCallback becomes null are dropped.
            if (recordCallback != null) {
                recordCallback.a(data, width, height, stride, alphaFirst, pts);
            }
            AppMethodBeat.o(111050);
        }
    };

    /**
     * Stops recording.
     */
    public void stopRecording() {
        AppMethodBeat.i(107471);
        if (emotionView != null) {
            // Clears the flag before handing the stop to the view.
            recording = false;
            ArLog.logInfo("ARCamera", "stopRecording", "stopRecording");
            emotionView.c(this);
        }
        AppMethodBeat.o(107471);
    }

    public void cancelRecording() {
        AppMethodBeat.i(107476);
        ArLog.logInfo("ARCamera", "cancelRecording", "cancel recording");
        if (emotionView != null) {
            emotionView.a(this);
        }
        AppMethodBeat.o(107476);
    }

    public void changeToBitmapMode() {
        AppMethodBeat.i(107482);
        ArLog.logInfo("ARCamera", "changeToBitmapMode", "changeToBitmapMode");
        // Repeating the call in the current mode is a no-op; the FaceNative2 call happens only on
        // an actual mode change.
        if (renderMode != 1) {
            FaceNative2.a(true);
            renderMode = 1;
        }
        AppMethodBeat.o(107482);
    }

    public void changeToCameraMode() {
        AppMethodBeat.i(107479);
        ArLog.logInfo("ARCamera", "changeToCameraMode", "changeToCameraMode");
        // liveImage is cleared even when the engine is already in camera mode, so onData stops
        // passing an image from the next frame.
        liveImage = null;
        if (renderMode != 0) {
            FaceNative2.a(true);
            renderMode = 0;
        }
        AppMethodBeat.o(107479);
    }

    public void changeToLiveImageMode() {
        AppMethodBeat.i(107488);
        ArLog.logInfo("ARCamera", "changeToLiveImageMode", "changeToLiveImageMode");
        if (renderMode != 2) {
            FaceNative2.a(true);
            renderMode = 2;
        }
        AppMethodBeat.o(107488);
    }

    public int getRenderMode() {
        return renderMode;
    }

    public boolean hasBitmapInput() {
        return hasBitmapInput;
    }

    public void setViewCallback(ViewCallback viewCallback) {
        AppMethodBeat.i(107614);
        if (emotionView != null) {
            emotionView.setViewCallback(viewCallback);
        }
        AppMethodBeat.o(107614);
    }

    public float getFaceDetectAvgCostTime() {
        AppMethodBeat.i(107599);
        float ret = 0;
        if (emotionView != null) {
            ret = emotionView.getFaceDetectAvgCostTime();
        }
        AppMethodBeat.o(107599);
        return ret;
    }

    public String getFaceModelInfo() {
        AppMethodBeat.i(107646);
        String ret = FaceNative2.c();
        AppMethodBeat.o(107646);
        return ret;
    }

    public float getRenderAvgCostTime() {
        AppMethodBeat.i(107590);
        float ret = 0;
        if (emotionView != null) {
            ret = emotionView.getRenderAvgCostTime();
        }
        AppMethodBeat.o(107590);
        return ret;
    }

    public PixelReadListener recordCallback;

    public String getDataDir() {
        return dataDir;
    }

    public boolean needRotationSensor() {
        AppMethodBeat.i(107650);
        if (0 != nativeHandle) {
            // Answers false until the native engine exists.
            boolean result = ARNative.nativeNeedRotationSensor(nativeHandle);
            AppMethodBeat.o(107650);
            return result;
        }
        AppMethodBeat.o(107650);
        return false;
    }

    public RotationSensorListener extraController;

    public RotationSensorListener getExtraController() {
        return extraController;
    }

    public final void setInputBitmap(Bitmap bitmap) {
        AppMethodBeat.i(107511);
        // Recycled or null bitmaps are ignored, and the previous liveImage stays in place.
        if (null != bitmap && !bitmap.isRecycled()) {
            liveImage = bitmap;
            hasBitmapInput = true;
            FaceNative2.a(true);
        }
        AppMethodBeat.o(107511);
    }

    public void setCameraFrame(Bitmap bitmap) {
        AppMethodBeat.i(107504);
        if (null != bitmap && !bitmap.isRecycled()) {
            int width = bitmap.getWidth();
            // Width is rounded down to a multiple of 4, and height is derived as a 9:16 portrait
            // height. For example, width 1081 becomes 1080 and height becomes 1920.
            if ((width % 4) != 0) {
                width = width - width % 4;
                if (width < 0) {
                    AppMethodBeat.o(107504);
                    return;
                }
            }
            int height = (int) (width * (16.0F / 9));
            // Height is rounded down to a multiple of 4 as well. For example, width 100 gives
            // 177.7, truncated to 177, then 176.
            if ((height % 4) != 0) {
                height = height - height % 4;
                if (height < 0) {
                    AppMethodBeat.o(107504);
                    return;
                }
            }
            Bitmap temp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(temp);
            canvas.drawColor(Color.WHITE);
            // The source is drawn at x = 0 and centred vertically on a white canvas. A source
            // taller than the canvas gets a negative offset and is cropped evenly at top and
            // bottom; for instance, 2000 px into 1920 gives an offset of -40.
            canvas.drawBitmap(bitmap, 0, (temp.getHeight() - bitmap.getHeight()) >> 1, null);
            liveImage = temp;
            hasBitmapInput = true;
            FaceNative2.a(true);
        } else if (null == bitmap) {
            liveImage = null;
        }
        AppMethodBeat.o(107504);
    }

    public final void bindTriggerCallback(TriggerCallback trigger) {
        AppMethodBeat.i(107518);
        // Binding is skipped before native creation; initArEmotionNormalRender binds the default
        // callback once the handle exists.
        if (nativeHandle != 0) {
            ARNative.setTriggerCallback(nativeHandle, trigger);
        }
        AppMethodBeat.o(107518);
    }

    public boolean removeFaceDetectorCallback(ArEngineStateListener callback) {
        AppMethodBeat.i(107525);
        if (emotionView != null) {
            boolean ret = emotionView.removeFaceDetectorCallbackList(callback);
            AppMethodBeat.o(107525);
            return ret;
        }
        AppMethodBeat.o(107525);
        return false;
    }

    public void addFaceDetectorCallback(ArEngineStateListener callback) {
        AppMethodBeat.i(107520);
        // Unlike removeFaceDetectorCallback, this requires emotionView to be non-null.
        emotionView.addFaceDetectorCallbackList(callback);
        AppMethodBeat.o(107520);
    }


    public void requestFaceAdjustInfo(Bitmap inputFrame, final FaceAdjustCallback callback, final int maxLimit) {
        AppMethodBeat.i(107635);
        ArLog.logInfo("ARCamera", "requestFaceAdjustInfo", "requestFaceAdjustInfo");
        // Rejections are reported with an empty FaceAdjustInfo and code -2, so callback must be
        // non-null.
        if (null == inputFrame) {
            callback.onFaceAdjustResult(new FaceAdjustInfo(), -2);
            AppMethodBeat.o(107635);
            return;
        }
        // If the width or height of any side is less than 100 ,it won't work. If the longest side is greater than 3000 ,it won't work.
        int maxSize = Math.max(inputFrame.getWidth(), inputFrame.getHeight());
        int minSize = Math.min(inputFrame.getWidth(), inputFrame.getHeight());
        // Both limits are inclusive of the allowed values: 100 × 3000 passes, while 99 × 500 or
        // 1200 × 3001 are rejected.
        if (minSize < 100 || maxSize > 3000) {
            callback.onFaceAdjustResult(new FaceAdjustInfo(), -2);
            AppMethodBeat.o(107635);
            return;
        }
        // Switches to live-image mode first, then makes the request, and only then installs the
        // frame as liveImage and marks bitmap input.
        changeToLiveImageMode();
        emotionView.requestFaceAdjustInfo(inputFrame, callback, maxLimit);
        setInputBitmap(inputFrame);
        AppMethodBeat.o(107635);
    }

    public void setFaceAdjustInfo(FaceAdjustInfo data) {
        AppMethodBeat.i(107638);
        // data must be non-null, because its fields are read for the log line.
        ArLog.logInfo("ARCamera", "setFaceAdjustInfo", data.b + " x " + data.c);

        FaceNative2.a(data);
        AppMethodBeat.o(107638);
    }

    public void setFakeFaceInfoForLiveImage(String fakeFaceForLiveImageJson) {
        AppMethodBeat.i(107641);
        ArLog.logInfo("ARCamera", "setFakeFaceInfoForLiveImage", fakeFaceForLiveImageJson);
        emotionView.setFakeFaceInfoForLiveImage(this, fakeFaceForLiveImageJson);
        AppMethodBeat.o(107641);
    }

    public void setSourceCallback(ArEngineListener listener) {
        AppMethodBeat.i(107675);
        if (cameraSource != null) {
            // Null-safe: with no camera source, the listener is dropped without notice.
            cameraSource.setErrorListener(listener);
        }
        AppMethodBeat.o(107675);
    }

    public void clearCameraCallback() {
        AppMethodBeat.i(107681);
        if (cameraSource != null) {
            cameraSource.setErrorListener(null);
        }
        AppMethodBeat.o(107681);
    }

    public void setFrameListener(ErrorListener2 listener) {

    }

    public void proceedSource(final boolean flip) {
        AppMethodBeat.i(107264);
        emotionExecutor.runOnRenderThread(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(106724);
                // The handle is checked when the task runs on the render thread, not when it is
                // posted, so its value at run time decides whether the native call happens.
                if (nativeHandle != 0L) {
                    ARNative.nativeSourceProceed(nativeHandle, flip);
                }
                AppMethodBeat.o(106724);
            }
        });
        AppMethodBeat.o(107264);
    }

    public void switchRenderType(final RenderType renderType) {
        AppMethodBeat.i(107304);
        // Does nothing when the view is already using the requested type.
        if (emotionView.getCurrentRenderType() != renderType) {
            // Off the main thread, the switch is posted to the view and the caller blocks until it
            // finishes. On the main thread it runs inline, because blocking there would stop the
            // posted task from ever running.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                final CountDownLatch mCountDownLatch = new CountDownLatch(1);
                emotionView.post(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(100010);
                        if (renderType == RenderType.RENDER_TYPE_NORMAL) {
                            // Normal rendering reattaches the listener and creates the native
                            // engine if it does not exist yet. Live2D first returns the engine to
                            // camera mode, dropping liveImage.
                            initArEmotionNormalRender();
                        } else if (renderType == RenderType.RENDER_TYPE_LIVE2D) {
                            changeToCameraMode();
                        }
                        emotionView.switchRenderType(renderType, ArEngine.this);
                        mCountDownLatch.countDown();
                        AppMethodBeat.o(100010);
                    }
                });
                try {
                    // wait until the main thread has switched the render type
                    mCountDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                if (renderType == RenderType.RENDER_TYPE_NORMAL) {
                    initArEmotionNormalRender();
                } else if (renderType == RenderType.RENDER_TYPE_LIVE2D) {
                    changeToCameraMode();
                }
                emotionView.switchRenderType(renderType, ArEngine.this);
            }
        }
        AppMethodBeat.o(107304);
    }
}
