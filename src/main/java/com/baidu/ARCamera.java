package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;

import com.baidu.input.aremotion.framework.AREmotionView;
import com.baidu.input.aremotion.framework.RenderType;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The AR maker's camera: the AR engine with the calls the maker's views make on it (packages,
 * recording, picture or camera source, beauty settings, its pause and resume with the view).
 */
public class ARCamera extends ArEngine {

    public final CopyOnWriteArrayList<FaceBackListener> faceListeners = new CopyOnWriteArrayList<>();

    /** Hands the engine's face state to the maker's listeners, as a face found or lost. */
    public final ArEngineStateListener faceStateForwarder = found -> {
        PointHolder points = null;
        if (found) {
            points = new PointHolder();
            points.pointCount = 1;
        }
        RenderType type = emotionView == null ? RenderType.RENDER_TYPE_NORMAL : emotionView.getCurrentRenderType();
        for (FaceBackListener listener : faceListeners) {
            listener.onFaceBack(type, points);
        }
    };

    public ARCamera(Context context, String dataDir, AREmotionView emotionView, CameraApi camera,
                    RotationSensorListener sensor) {
        super(context, dataDir, emotionView, camera, sensor);
    }

    public void addFaceDetectorCallback(FaceBackListener listener) {
        if (listener != null && !faceListeners.contains(listener)) {
            faceListeners.add(listener);
        }
        addFaceDetectorCallback(faceStateForwarder);
    }

    public void removeListener(FaceBackListener listener) {
        faceListeners.remove(listener);
        if (faceListeners.isEmpty()) {
            removeFaceDetectorCallback(faceStateForwarder);
        }
    }

    public void loadPackage(String path, ArPackageLoadCallback callback) {
        setArPackagePath(path, callback);
    }

    public void loadTemplate(String path, ArPackageCallback callback) {
        setArPackageForLiveImage(path, callback);
    }

    public void startRecord(RecordStartListener start, PixelReadListener frames, StopListener stop,
                            int fps, int width, int height, boolean withAudio) {
        startRecording(start, frames, stop, fps, width, height, withAudio);
    }

    public void stopRecord() {
        stopRecording();
    }

    public void cancelRecord() {
        cancelRecording();
    }

    public void setExposure(float value) {
        setExposureCompensation(value);
    }

    public void setMorph(float value) {
        setMorphingFactor(value);
    }

    public void setSmooth(float value) {
        setSmoothingFactor(value);
    }

    public void setRenderType(RenderType type) {
        switchRenderType(type);
    }

    /** Whether the engine shows the camera's frames rather than a picked picture. */
    public boolean isCameraSource() {
        return getRenderMode() == 0;
    }

    /** Shows the given picture in place of the camera's frames. */
    public void setImageSource(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (getRenderMode() != 1) {
            changeToBitmapMode();
            changeToBitmapModeDone();
        }
        setCameraFrame(bitmap);
    }

    /** Takes pictures (set with {@link #setImageSource}) as the engine's source. */
    public void useImageSource() {
        changeToBitmapMode();
        changeToBitmapModeDone();
    }

    /** Goes back to the camera's frames. */
    public void clearImageSource() {
        liveImage = null;
        changeToCameraMode();
        changeToCameraModeDone();
    }

    /** Drops the loaded package and the picture source. */
    public void reset() {
        clearAREmotion();
        clearImageSource();
    }

    public void switchCamera() {
        if (cameraSource != null) {
            cameraSource.switchCamera();
        }
    }

    public void onResume() {
        resumeRecording();
    }

    public void onPause() {
        pauseRecording();
        if (cameraSource != null) {
            cameraSource.pausePreview();
        }
    }

    public void release() {
        faceListeners.clear();
        removeFaceDetectorCallback(faceStateForwarder);
        destroy();
    }

    public float getFaceTimeCost() {
        return getFaceDetectAvgCostTime();
    }

    public float getRenderTimeCost() {
        return getRenderAvgCostTime();
    }

    /** The render statistics as the maker logs them. */
    public String getRenderInfo() {
        return "face=" + getFaceDetectAvgCostTime() + "ms render=" + getRenderAvgCostTime() + "ms model="
                + getFaceModelInfo();
    }
}
