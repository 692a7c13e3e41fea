package com.baidu;

/**
 * A camera that feeds preview frames to the AR engine: it is opened and released on its own
 * thread, can pause, switch between front and back cameras, and tells its orientation, frame size
 * and frame rate. Frames go to the listener set with {@link #setFrameListener}.
 */
public interface CameraApi {
    /** Opens the camera and starts the preview without blocking the caller. */
    void openCameraAsync();

    /** Stops the camera thread; the camera cannot be used afterwards. */
    void destroy();

    /** Whether the camera in use is the default (front) one. */
    boolean isDefaultCamera();

    /** The rotation of the camera image, in degrees. */
    int getOrientation();

    /** Stops the preview and releases the camera. */
    void releaseCamera();

    /** Pauses the preview. */
    void pausePreview();

    /** Switches to the other camera. */
    void switchCamera();

    /** Goes back to the default camera. */
    void resetCameraId();

    /** The size of the preview frames. */
    PixelSize getFrameSize();

    /** Sets who receives the preview frames. */
    void setFrameListener(DataCallback2 frameListener);

    /** The preview frame rate. */
    int getFps();

    /** Sets who hears of the camera's errors (null for none). */
    void setErrorListener(ArEngineListener errorListener);

    /** Starts the preview again after {@link #pausePreview()} (opens the camera when it is closed). */
    void resumePreview();

    /** Whether the preview runs (frames come). */
    boolean isPreviewing();
}
