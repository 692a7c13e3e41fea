/*
 * Drives an Android camera through the legacy Camera API on its own HandlerThread and hands each
 * preview frame, sized width*height*3/2 bytes, to a DataCallback2 listener. openCameraAsync posts
 * openCamera to that thread, which opens the device, picks a preview size, derives an orientation
 * code and starts preview into an offscreen SurfaceTexture with two rotating callback buffers.
 * releaseCamera, restartCamera and destroy post to the same thread, so their work runs in
 * submission order. Camera state is guarded by a lock on the DefaultCamera class object, shared by
 * every instance. When opening or starting preview fails, handleError reports it and starts a
 * self-reposting task that feeds a fixed 720x1280 frame instead.
 */
package com.baidu;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.WindowManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;
import java.util.List;

public class DefaultCamera implements CameraApi, Camera.PreviewCallback {
    /**
     * Looper thread for all posted camera work; started in the constructor and quit only by
     * destroy.
     */
    public final HandlerThread cameraThread;
    /**
     * Every asynchronous entry point checks this for null before posting, and does nothing when it
     * is null.
     */
    public Handler cameraHandler;
    public final Context context;

    public DefaultCamera(Context context) {
        AppMethodBeat.i(100285);
        // Starts from the static default, pulled into the valid range for this device.
        cameraId = clampCameraId(defaultCameraId);
        orientation = 0;
        dummyTexture = null;
        previewing = false;
        this.context = context;
        // The thread is started before getLooper is called, since an unstarted thread has no
        // looper for the handler to bind to.
        cameraThread = new HandlerThread("camera");
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
        AppMethodBeat.o(100285);
    }

    /**
     * Shared by all instances and read at construction, by resetCameraId and by isDefaultCamera,
     * so changing it affects only later calls.
     */
    public static int defaultCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * 如果配置的id超过范围，返回最大id
     */
    public static int clampCameraId(int cameraId) {
        AppMethodBeat.i(100292);
        // With two cameras, 5 becomes 1 and -1 becomes 0; any id at or above the count maps to
        // count - 1, which is -1 on a device reporting no cameras.
        if (cameraId > Camera.getNumberOfCameras() - 1) {
            int currentCameraId = Camera.getNumberOfCameras() - 1;
            AppMethodBeat.o(100292);
            return currentCameraId;
        } else if (cameraId < 0) {
            AppMethodBeat.o(100292);
            return 0;
        } else {
            AppMethodBeat.o(100292);
            return cameraId;
        }
    }

    public int cameraId;
    /**
     * Code from 0 to 7 derived in openCamera from display rotation, sensor orientation and facing.
     */
    public int orientation;
    public ArEngineListener errorListener;
    public DataCallback2 frameListener;
    public Camera camera;
    public SurfaceTexture dummyTexture;
    /**
     * True only between a successful startPreview and the next stopPreview or release.
     */
    public boolean previewing;
    /**
     * Set by choosePreviewSize; keeps its previous value when no supported size matches.
     */
    public Camera.Size previewSize;

    /**
     * Two buffers of width*height*3/2 bytes, reallocated on each open and handed back to the
     * camera after each frame so one can be filled while the listener reads the other.
     */
    public byte[] previewBufferA;
    public byte[] previewBufferB;

    public byte[] fallbackFrame;

    /**
     * The only fallback task allowed to keep running; replacing it or setting it to null makes the
     * running task stop at its next turn. Volatile so a write on another thread is seen by the
     * task's check on the camera thread.
     */
    private volatile PreviewFrameTask fallbackTask;

    @Override
    public void openCameraAsync() {
        AppMethodBeat.i(100295);
        // openCamera then runs later on the camera thread, not on the caller's.
        if (cameraHandler != null) {
            cameraHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(103022);
                    openCameraTask();
                    AppMethodBeat.o(103022);
                }
            });
        }
        AppMethodBeat.o(100295);
    }

    private void openCameraTask() {
        AppMethodBeat.i(100427);
        openCamera();
        AppMethodBeat.o(100427);
    }

    @Override
    public void destroy() {
        AppMethodBeat.i(100399);
        if (cameraHandler != null) {
            cameraHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(110633);
                    // Quitting the looper drops messages still queued behind this one, and
                    // removeCallbacksAndMessages clears any left on the handler, including a
                    // reposted fallback task. The camera is not released here; releaseCamera does
                    // that with its own posted task.
                    cameraThread.quit();
                    cameraHandler.removeCallbacksAndMessages(null);
                    AppMethodBeat.o(110633);
                }
            });
        }
        AppMethodBeat.o(100399);
    }

    @Override
    public boolean isDefaultCamera() {
        // Compares against the raw static default, not its clamped value: with defaultCameraId 1
        // on a single-camera device, cameraId is clamped to 0 and this returns false.
        return cameraId == defaultCameraId;
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    /**
     * this API blocks
     */
    public final void openCamera() {
        // openCameraAsync runs this on the camera thread. The first locked block configures the
        // device, the unlocked middle derives orientation, and the second locked block starts
        // preview.
        AppMethodBeat.i(100336);
        Camera.CameraInfo camInfo = new Camera.CameraInfo();
        WindowManager windowManager;
        int rotation;
        synchronized (DefaultCamera.class) {
            try {
                // Returns without opening when there is no handler, matching the checks in the
                // asynchronous entry points.
                if (cameraHandler == null) {
                    AppMethodBeat.o(100336);
                    return;
                }

                camera = Camera.open(cameraId);
                if (camera != null) {
                    cameraParams = camera.getParameters();

                    // check focus mode
                    List<String> focusModes = cameraParams.getSupportedFocusModes();
                    // Continuous video focus is chosen only when listed; otherwise the device's
                    // default focus mode stays.
                    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                        cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    }

                    cameraParams.setRecordingHint(true);

                    // frameSize is cleared so getFrameSize recomputes it from the newly chosen
                    // size, replacing any 720x1280 size set by an earlier handleError.
                    choosePreviewSize();
                    frameSize = null;

                    // For 1280x960 each buffer is 1280*960*3/2 = 1,843,200 bytes. If no size has
                    // ever matched, previewSize is null and this line throws into the catch below.
                    previewBufferA = new byte[previewSize.height * previewSize.width * 3 / 2];
                    previewBufferB = new byte[previewSize.height * previewSize.width * 3 / 2];

                    // Size, focus and recording hint are set on the local copy first and applied
                    // together here; a rejected combination throws into the catch below.
                    camera.setParameters(cameraParams);

                    windowManager = (WindowManager) context
                            .getSystemService(Context.WINDOW_SERVICE);
                    // Rotation and camera info are captured inside the lock and used after it is
                    // released.
                    rotation = windowManager.getDefaultDisplay().getRotation();
                    Camera.getCameraInfo(cameraId, camInfo);
                } else {
                    handleError(new NullPointerException());
                    AppMethodBeat.o(100336);
                    return;
                }
            } catch (Throwable t) {
                // On any failure the partly opened camera is released, the error is reported, and
                // camera is cleared so later checks see no device.
                if (camera != null) {
                    camera.release();
                }
                handleError(t);
                camera = null;
                AppMethodBeat.o(100336);
                return;
            }
        }

        //camera orientation
        int degrees = 0;
        // Display rotation constants map to 0, 90, 180 or 270 degrees; degrees stays 0 for any
        // other value.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        orientation = 0;

        if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // compensate the mirror
            degrees = (camInfo.orientation + degrees) % 360;
            switch (degrees) {
                case 0:
                    orientation = 4;
                    break;
                case 90:
                    orientation = 5;
                    break;
                case 180:
                    orientation = 3;
                    break;
                case 270:
                    orientation = 6;
                    break;
            }
        } else { // back-facing
            // Back camera subtracts, with +360 keeping the result non-negative: sensor 90 with the
            // display at 0 gives 90 and orientation 2, while a result of 0 leaves orientation at
            // 0.
            degrees = (camInfo.orientation - degrees + 360) % 360;
            switch (degrees) {
                case 90:
                    orientation = 2;
                    break;
                case 180:
                    orientation = 7;
                    break;
                case 270:
                    orientation = 1;
                    break;
            }
        }

        // camera is checked again under the lock below because the lock was released while
        // orientation was computed.
        if (previewing || camera == null) {
            AppMethodBeat.o(100336);
            return;
        }
        synchronized (DefaultCamera.class) {
            try {
                // The camera needs a preview target even when nothing is displayed; nothing here
                // draws or updates this texture.
                dummyTexture = new SurfaceTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
                try {
                    if (camera == null) {
                        previewing = false;
                        AppMethodBeat.o(100336);
                        return;
                    }
                    camera.setPreviewTexture(dummyTexture);

                    // Buffered mode: the camera fills only the two queued buffers, alternating as
                    // onPreviewFrame returns each one.
                    if (previewBufferA != null) {
                        camera.setPreviewCallbackWithBuffer(this);
                        camera.addCallbackBuffer(previewBufferA);
                        camera.addCallbackBuffer(previewBufferB);
                    } else {
                        camera.setPreviewCallback(this);
                    }

                    ArLog.logInfo("DefaultCamera", "doSetupCamera", "camera open");
                    camera.startPreview();

                    // Clearing fallbackTask stops a fallback loop started by an earlier failure,
                    // so the listener receives only camera frames from here on.
                    previewing = true;
                    fallbackTask = null;
                } catch (Throwable ex) {
                    ArLog.logTrace("DefaultCamera", "doSetupCamera", "camera open fail : "+ex.getMessage());
                    previewing = false;
                    // A failure to set the texture or start preview leaves the camera open and
                    // starts fallback frames through handleError.
                    handleError(ex);
                }
            } catch (Throwable t) {
                AppMethodBeat.o(100336);
                throw t;
            }
        }
        AppMethodBeat.o(100336);
    }

    public Camera.Parameters cameraParams;
    /**
     * Takes the first supported size that matches, in the device's list order. With the SDK
     * enabled it wants 4:3: exactly 1280x960, or width 701 to 999 with ratio between 1.3 and 1.4
     * (800x600 gives 1.333). Otherwise 16:9: exactly 1280x720, or width 701 to 999 with ratio
     * between 1.7 and 1.8 (960x540 gives 1.778). Both tests run per size, so a smaller match
     * listed earlier wins over the exact size.
     */
    public final void choosePreviewSize() {
        AppMethodBeat.i(100419);
        for (Camera.Size size : cameraParams.getSupportedPreviewSizes()) {
            float ration = (float) size.width / size.height;
            if (ArSdkHelper.isSdkEnabled()) {
                // 4:3 preview sizes
                if (size.width == 1280 && size.height == 960) {
                    previewSize = size;
                    cameraParams.setPreviewSize(size.width, size.height);
                    break;
                }
                if (size.width < 1000 && size.width > 700 && (ration < 1.4 && ration > 1.3)) {
                    previewSize = size;
                    cameraParams.setPreviewSize(size.width, size.height);
                    break;
                }
            } else {
                //高清
                if (size.width == 1280 && size.height == 720) {
                    previewSize = size;
                    cameraParams.setPreviewSize(size.width, size.height);
                    break;
                }
                //标清
                if (size.width < 1000 && size.width > 700 && (ration < 1.8 && ration > 1.7)) {
                    previewSize = size;
                    cameraParams.setPreviewSize(size.width, size.height);
                    break;
                }
            }
        }
        AppMethodBeat.o(100419);
    }

    @Override
    public void releaseCamera() {
        AppMethodBeat.i(100341);
        if (cameraHandler != null) {
            cameraHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(107965);
                    synchronized (DefaultCamera.class) {
                        try {
                            // The preview callback is cleared before release so no frame arrives
                            // during teardown; previewing and camera are reset only when a camera
                            // existed. A running fallback task is left running.
                            dummyTexture = null;

                            if (camera != null) {
                                ArLog.logInfo("DefaultCamera", "releaseCamera", "releaseCamera");
                                camera.setPreviewCallback(null);
                                camera.release();

                                previewing = false;
                                camera = null;
                            }
                        } catch (Throwable t) {
                            AppMethodBeat.o(107965);
                            throw t;
                        }
                    }
                    AppMethodBeat.o(107965);
                }
            });
        }
        AppMethodBeat.o(100341);
    }

    @Override
    public void pausePreview() {
        // Runs on the caller's thread, not the camera thread, and keeps the camera open so
        // resumePreview can restart it without reopening.
        AppMethodBeat.i(100344);
        ArLog.logInfo("DefaultCamera", "pausePreview", "pausePreview");
        synchronized (DefaultCamera.class) {
            try {
                if (camera != null && previewing) {
                    camera.stopPreview();
                    previewing = false;
                }
            } catch (Throwable t) {
                AppMethodBeat.o(100344);
                throw t;
            }
        }
        AppMethodBeat.o(100344);
    }

    @Override
    public void switchCamera() {
        AppMethodBeat.i(100355);
        ArLog.logInfo("DefaultCamera", "switchCamera", "switchCamera");
        // Steps to the next id and wraps: with two cameras, 1 becomes 0. The clamp keeps the
        // result in range before the device is reopened asynchronously.
        cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
        cameraId = clampCameraId(cameraId);
        restartCamera();
        AppMethodBeat.o(100355);
    }

    @Override
    public void resetCameraId() {
        AppMethodBeat.i(100359);
        // Only changes the id; the open camera is not switched until the next open or restart.
        cameraId = clampCameraId(defaultCameraId);
        AppMethodBeat.o(100359);
    }

    /**
     * this method DO NOT block current thread
     */
    public final void restartCamera() {
        AppMethodBeat.i(100425);
        synchronized (DefaultCamera.class) {
            try {
                // Only the posting is under the lock. The posted task calls releaseCamera and
                // openCameraAsync, which each post again, so release runs before open in queue
                // order on the camera thread.
                if (cameraHandler != null) {
                    cameraHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            AppMethodBeat.i(102132);
                            releaseCamera();
                            openCameraAsync();
                            AppMethodBeat.o(102132);
                        }
                    });
                }
            } catch (Throwable t) {
                AppMethodBeat.o(100425);
                throw t;
            }
        }
        AppMethodBeat.o(100425);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        AppMethodBeat.i(100405);
        // Frames arriving before a preview size exists are dropped.
        if (data != null && previewSize != null) {
            // The listener is called synchronously and must be set beforehand; the buffer goes
            // back to the camera as soon as it returns, so the listener has to use or copy data
            // before returning.
            frameListener.onData(data, this, System.currentTimeMillis());
            if (previewBufferA != null) {
                // Identity comparisons pick which of the two buffers to requeue; a frame from the
                // unbuffered callback matches neither and is not requeued.
                if (previewBufferA == data) {
                    camera.addCallbackBuffer(previewBufferA);
                }
                if (previewBufferB == data) {
                    camera.addCallbackBuffer(previewBufferB);
                }
            }
        }
        AppMethodBeat.o(100405);
    }

    @Override
    public PixelSize getFrameSize() {
        AppMethodBeat.i(100389);
        // Computed once per camera open. handleError replaces it with 720x1280.
        if (frameSize == null) {
            // Needs previewSize when frameSize is null, so it depends on a prior open or
            // handleError.
            frameSize = new PixelSize(previewSize.width, previewSize.height);
        }
        PixelSize pixelSize = frameSize;
        AppMethodBeat.o(100389);
        return pixelSize;
    }

    public PixelSize frameSize;

    @Override
    public void setFrameListener(DataCallback2 frameListener) {
        this.frameListener = frameListener;
    }

    /**
     * 摄像头无法使用时使用
     */
    public void handleError(Throwable t) {
        AppMethodBeat.i(100382);
        // Reports the failure first, then switches the listener to synthetic frames so it keeps
        // receiving data while the camera is unusable.
        if (errorListener != null) {
            errorListener.onError(t);
        }

        // Fallback size is fixed at 720x1280: 921,600 luma bytes followed by 460,800 chroma bytes,
        // 1,382,400 in total.
        int fbW = 720;
        int fbH = 1280;
        fallbackFrame = new byte[fbW * fbH * 3 / 2];

        int ySize = fbW * fbH;

        //fill Y
        Arrays.fill(fallbackFrame, 0, ySize, (byte) 16);
        //fill UV
        Arrays.fill(fallbackFrame, ySize, ySize*3/2, (byte) -128);

        // frameSize reports the fallback dimensions until the next successful open clears it.
        frameSize = new PixelSize(fbW, fbH);

        // Each call replaces any earlier self-reposting task.
        PreviewFrameTask updateFrameTask = new PreviewFrameTask();
        fallbackTask = updateFrameTask;
        if (cameraHandler != null) {
            cameraHandler.post(updateFrameTask);
        }
        AppMethodBeat.o(100382);
    }

    /**
     * While it is the current fallback task, sends fallbackFrame with timestamp 0, then reposts
     * itself every 32 ms on the camera thread.
     */
    public class PreviewFrameTask implements Runnable {
        @Override
        public void run() {
            AppMethodBeat.i(102116);
            // A superseded or cancelled task ends here without reposting, which is how openCamera
            // and later handleError calls stop it.
            if (fallbackTask != this) {
                AppMethodBeat.o(102116);
                return;
            }
            // Timestamp 0 sets these frames apart from camera frames, which carry
            // System.currentTimeMillis().
            frameListener.onData(fallbackFrame, DefaultCamera.this, 0);
            if (cameraHandler != null) {
                // 32 ms between frames is about 31 frames per second, regardless of getFps.
                cameraHandler.postDelayed(this, 32);
            }
            AppMethodBeat.o(102116);
        }
    }

    @Override
    public void setErrorListener(ArEngineListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public int getFps() {
        // A constant 5, unrelated to the preview rate or the 32 ms fallback interval.
        return 5;
    }

    @Override
    public void resumePreview() {
        // Restarts preview synchronously on the caller's thread when a camera is open; only when
        // none is open does it fall back to a full asynchronous open.
        synchronized (DefaultCamera.class) {
            if (camera != null) {
                if (!previewing) {
                    camera.startPreview();
                    previewing = true;
                }
                return;
            }
        }
        openCameraAsync();
    }

    @Override
    public boolean isPreviewing() {
        synchronized (DefaultCamera.class) {
            // Both fields are read under the lock so the pair reflects one consistent state.
            return camera != null && previewing;
        }
    }
}
