/*
 * Runs the legacy android.hardware.Camera for a capture screen. It opens the first back-facing
 * camera, streams preview into a TextureView, takes one picture per request, switches the torch
 * and focuses on a tapped point. The expected order is init, then startPreview, then
 * setFrameCallback or onTouch, with release at the end. The preview, capture and torch methods
 * report code 6 when camera is null. Camera callbacks share two flags with these methods:
 * captureReady lets only one picture request run at a time, and focusing blocks new tap-focus
 * requests until the previous autofocus reports back.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.TextureView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@TargetApi(19)
public class CameraPreviewController implements PreviewController {
    /**
     * Computed from 48dp when the class loads, then used directly as the span of the square
     * tap-focus area in the camera's -1000..1000 focus coordinates.
     */
    public static final int FOCUS_AREA_SIZE;
    public Context context;
    /**
     * Result of CameraPreviewUtils.isSizeSwapped for the sensor orientation; set in init and
     * passed to both size selections in startPreview.
     */
    public boolean sizeSwapped;
    public int displayRotation;
    /**
     * Null before init, after release, or when opening failed; isReleased and every null guard in
     * this class test this field.
     */
    public Camera camera;
    /**
     * True from the start of a tap-focus until its autofocus callback runs or an exception is
     * caught; while it is true, onTouch drops touches.
     */
    public boolean focusing = false;
    /**
     * Set only by a successful startPreview, cleared while a capture is in flight, and set again
     * when the picture arrives or autofocus throws.
     */
    public boolean captureReady = false;

    @Override
    public boolean isReleased() {
        return this.camera == null;
    }

    @Override
    public void release() {
        AppMethodBeat.i(150332);
        if (this.camera != null) {
            // The preview callback is cleared and preview stopped before the camera is released;
            // nulling the field afterwards makes isReleased return true.
            this.camera.setPreviewCallback(null);
            this.camera.stopPreview();
            this.camera.release();
            this.camera = null;
        }

        AppMethodBeat.o(150332);
    }

    @Override
    public void init(Context context, ReadyCallback callback) {
        AppMethodBeat.i(150328);
        this.context = context;

        try {
            // Scans cameras in index order and stops at the first whose facing is 0
            // (CameraInfo.CAMERA_FACING_BACK), whether or not opening it succeeds.
            int n = Camera.getNumberOfCameras();

            for(int i = 0; i < n; ++i) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == 0) {
                    this.camera = Camera.open(i);
                    // A null from Camera.open is reported with the same code 6 as a thrown
                    // exception.
                    if (this.camera == null) {
                        callback.onFail(6, context.getString(R.string.ocr_camera_init_error));
                    } else {
                        this.sizeSwapped = CameraPreviewUtils.isSizeSwapped(context, info.orientation);
                        int rotation = CameraPreviewUtils.getDisplayRotation(context);
                        int temp = 0;
                        // Maps display rotation codes 1, 2 and 3 to 90, 180 and 270 degrees; any
                        // other code leaves 0.
                        switch(rotation) {
                            case 1:
                                temp = 90;
                                break;
                            case 2:
                                temp = 180;
                                break;
                            case 3:
                                temp = 270;
                        }

                        // Adding 360 keeps the value non-negative before the modulo. For sensor
                        // orientation 90 with code 1 this gives (90 - 90 + 360) % 360 = 0, and
                        // with code 0 it gives 90. The same angle is used for picture rotation and
                        // for preview display orientation.
                        this.displayRotation = (info.orientation - temp + 360) % 360;
                        Camera.Parameters parameters = this.camera.getParameters();
                        parameters.setRotation(this.displayRotation);
                        this.camera.setParameters(parameters);
                        this.camera.setDisplayOrientation(this.displayRotation);
                        callback.onReady();
                    }
                    break;
                }
            }
        } catch (Exception ex) {
            Logger5.logException(ex);
            callback.onFail(6, context.getString(R.string.ocr_camera_init_error));
        }

        AppMethodBeat.o(150328);
    }

    @Override
    public void startPreview(TextureView textureView, int width, int height, FailCallback callback) {
        AppMethodBeat.i(150329);
        if (this.camera != null) {
            try {
                Camera.Parameters parameters = this.camera.getParameters();
                parameters.setPictureFormat(256);
                // The preview size is chosen with no target ratio (-1). Its width/height ratio
                // then steers the picture size choice, so a 1920x1080 preview asks for pictures
                // near 1.78.
                Pair<Integer, Integer> previewSize = CameraPreviewUtils.selectBestSize(this.toSizePairs(parameters.getSupportedPreviewSizes()), width, height, -1.0F, this.sizeSwapped);
                float ratio = (float)previewSize.first * 1.0F / (float)previewSize.second;
                Pair<Integer, Integer> pictureSize = CameraPreviewUtils.selectBestSize(this.toSizePairs(parameters.getSupportedPictureSizes()), width, height, ratio, this.sizeSwapped);
                parameters.setPictureSize(pictureSize.first, pictureSize.second);
                parameters.setPreviewSize(previewSize.first, previewSize.second);
                CameraPreviewUtils.configureTransform(textureView, previewSize.first, previewSize.second, CameraPreviewUtils.getDisplayRotation(this.context));
                this.setContinuousFocus(parameters);
                // All parameter changes go in one setParameters call, before the surface is
                // attached and preview starts.
                this.camera.setParameters(parameters);
                this.camera.setPreviewTexture(textureView.getSurfaceTexture());
                this.camera.startPreview();
                // Capture is enabled only once preview has actually started. Any failure above
                // leaves captureReady false and reports code 3.
                this.captureReady = true;
            } catch (Exception e) {
                callback.onFail(3, this.context.getString(R.string.ocr_camera_send_preview_request_error));
                this.captureReady = false;
            }
        } else {
            callback.onFail(6, this.context.getString(R.string.ocr_camera_init_error));
            this.captureReady = false;
        }

        AppMethodBeat.o(150329);
    }

    @Override
    public void setFrameCallback(DataCallback callback) {
        AppMethodBeat.i(150330);
        if (this.camera != null) {
            // Cleared before focusing and set back in the picture callback or when focusing
            // fails to start, so a second request gets the busy error until a picture arrives.
            if (!this.captureReady) {
                callback.onFail(6, this.context.getString(R.string.ocr_camera_busy));
            } else {
                this.captureReady = false;

                try {
                    // The autofocus success flag is ignored, so the picture is taken whether or
                    // not focus locked.
                    this.camera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean b, Camera camera) {
                            AppMethodBeat.i(140423);
                            CameraPreviewController.this.camera.takePicture((Camera.ShutterCallback)null, (Camera.PictureCallback)null, new Camera.PictureCallback() {
                                @Override
                                public void onPictureTaken(byte[] bytes, Camera camera) {
                                    AppMethodBeat.i(153118);
                                    // The bytes reach the caller before captureReady is set again,
                                    // so a new request made from inside onData gets the busy
                                    // error.
                                    callback.onData(bytes);
                                    CameraPreviewController.this.captureReady = true;
                                    AppMethodBeat.o(153118);
                                }
                            });
                            AppMethodBeat.o(140423);
                        }
                    });
                } catch (Exception ignored) {
                    // Readiness is restored before code 6 is reported, so a later request can try
                    // again.
                    this.captureReady = true;
                    callback.onFail(6, this.context.getString(R.string.ocr_camera_init_error));
                }
            }
        } else {
            callback.onFail(6, this.context.getString(R.string.ocr_camera_init_error));
        }

        AppMethodBeat.o(150330);
    }

    @Override
    public void setMuted(boolean muted, ResultCallback callback) {
        AppMethodBeat.i(150331);
        if (this.camera == null) {
            callback.onFail(6, this.context.getString(R.string.ocr_camera_init_error));
        } else {
            // Any RuntimeException from getParameters is swallowed and treated like a null result,
            // which fails with flash error code 8.
            Camera.Parameters parameters = null;

            try {
                parameters = this.camera.getParameters();
            } catch (RuntimeException ex) {
            }

            if (parameters == null) {
                callback.onFail(8, this.context.getString(R.string.ocr_camera_flash_error));
                // This early return skips the closing AppMethodBeat.o at the end, so it calls it
                // here.
                AppMethodBeat.o(150331);
                return;
            }
            List<String> supportedFlashModes = parameters.getSupportedFlashModes();
            // A null list means the camera offers no flash mode setting, so both directions fail
            // with code 8.
            if (supportedFlashModes == null) {
                callback.onFail(8, this.context.getString(R.string.ocr_camera_flash_error));
            } else {
                String flashMode = parameters.getFlashMode();
                // muted true asks for torch mode and false asks for off. If the current mode
                // already matches, the result is reported without changing parameters.
                if (muted) {
                    if ("torch".equals(flashMode)) {
                        callback.onResult(true);
                    } else if (supportedFlashModes.contains("torch")) {
                        parameters.setFlashMode("torch");
                        this.camera.setParameters(parameters);
                        callback.onResult(true);
                    } else {
                        callback.onFail(8, this.context.getString(R.string.ocr_camera_flash_error));
                    }
                } else if ("off".equals(flashMode)) {
                    callback.onResult(false);
                } else if (supportedFlashModes.contains("off")) {
                    parameters.setFlashMode("off");
                    this.camera.setParameters(parameters);
                    callback.onResult(false);
                } else {
                    callback.onFail(8, this.context.getString(R.string.ocr_camera_flash_error));
                }
            }
        }

        AppMethodBeat.o(150331);
    }

    public final List<Pair<Integer, Integer>> toSizePairs(List<Camera.Size> sizes) {
        AppMethodBeat.i(150333);
        List<Pair<Integer, Integer>> result = new ArrayList();

        Pair pair;
        // Each Size becomes a (width, height) pair in the same order. The add runs in the loop's
        // update clause, after the body has built the pair.
        for(Iterator<Camera.Size> iterator = sizes.iterator(); iterator.hasNext(); result.add(pair)) {
            Camera.Size size = iterator.next();
            pair = new Pair(size.width, size.height);
        }

        AppMethodBeat.o(150333);
        return result;
    }

    @Override
    public void onTouch(MotionEvent event, int width, int height, ActionCallback callback) {
        AppMethodBeat.i(150334);
        // With no camera the callback completes at once. While an earlier focus is still running,
        // the touch is dropped and the callback is never called.
        if (this.camera == null) {
            callback.onComplete();
            AppMethodBeat.o(150334);
        } else if (this.focusing) {
            AppMethodBeat.o(150334);
        } else {
            // The flag is set before any camera call, so a second touch that arrives during this
            // one is ignored.
            this.focusing = true;
            try {
                Camera.Parameters parameters = this.camera.getParameters();
                // Scale 1.0 keeps the area at FOCUS_AREA_SIZE. Width and height are the view size
                // that the event coordinates are measured against.
                Rect focusRect = this.computeFocusRect(event.getX(), event.getY(), 1.0F, width, height);
                this.camera.cancelAutoFocus();
                // Without focus-area support the callback is completed here, but the macro focus
                // below still runs on the camera's default area.
                if (parameters.getMaxNumFocusAreas() > 0) {
                    List<Camera.Area> focusAreas = new ArrayList(1);
                    focusAreas.add(new Camera.Area(focusRect, 1000));
                    parameters.setFocusAreas(focusAreas);
                } else {
                    callback.onComplete();
                }

                // Focus once in macro mode, then restore the previous focus mode.
                final String focusMode = parameters.getFocusMode();
                parameters.setFocusMode("macro");
                this.camera.setParameters(parameters);
                this.camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean b, Camera camera) {
                        AppMethodBeat.i(108116);
                        Camera.Parameters parameters = camera.getParameters();
                        // Restores the mode saved before the switch to macro, then clears
                        // focusing.
                        parameters.setFocusMode(focusMode);
                        camera.setParameters(parameters);
                        CameraPreviewController.this.focusing = false;
                        AppMethodBeat.o(108116);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the flag here keeps a failed attempt from blocking later touches.
                this.focusing = false;
            }

            AppMethodBeat.o(150334);
        }
    }

    public final void setContinuousFocus(Camera.Parameters parameters) {
        AppMethodBeat.i(150335);
        List<String> modes = parameters.getSupportedFocusModes();
        // Prefers continuous-picture, falls back to auto, and leaves the mode unchanged if neither
        // is supported.
        if (modes.contains("continuous-picture")) {
            parameters.setFocusMode("continuous-picture");
        } else if (modes.contains("auto")) {
            parameters.setFocusMode("auto");
        }

        AppMethodBeat.o(150335);
    }

    // Maps a view point into the camera's -1000..1000 focus area coordinates.
    public final Rect computeFocusRect(float x, float y, float focusAreaScale, int previewFrameWidth, int previewFrameHeight) {
        AppMethodBeat.i(150336);
        // Example: with FOCUS_AREA_SIZE 144 and scale 1.0 the span is 144. A tap at x 540 in a
        // 1080-wide view gives cx = 540 / 1080 * 2000 - 1000 = 0, so left and right come out as
        // -72 and 72.
        int focusAreaSize = Float.valueOf((float)FOCUS_AREA_SIZE * focusAreaScale).intValue();
        int cx = (int)(x / (float)previewFrameWidth * 2000.0F - 1000.0F);
        int cy = (int)(y / (float)previewFrameHeight * 2000.0F - 1000.0F);
        // Each edge is clamped on its own. A tap at the left border (cx -1000) gives left -1000
        // and right -928, so the area shrinks at the border instead of shifting inward.
        RectF rect = new RectF((float)this.clamp(cx - focusAreaSize / 2, -1000, 1000), (float)this.clamp(cy - focusAreaSize / 2, -1000, 1000), (float)this.clamp(cx + focusAreaSize / 2, -1000, 1000), (float)this.clamp(cy + focusAreaSize / 2, -1000, 1000));
        Rect result = new Rect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
        AppMethodBeat.o(150336);
        return result;
    }

    public final int clamp(int x, int min, int max) {
        // Returns max for values above it, min for values below it, and x itself otherwise.
        if (x > max) {
            return max;
        } else {
            return x < min ? min : x;
        }
    }

    static {
        AppMethodBeat.i(150337);
        FOCUS_AREA_SIZE = DensityUtils.dpToPx(48.0F);
        AppMethodBeat.o(150337);
    }
}
