/*
 * Opens the default camera for a portrait preview, keeps it autofocusing while previewing, and
 * hands single frames, rotated upright, to a PreviewFrameListener. openCamera must come first; it
 * picks the supported preview size closest to the screen with width and height swapped.
 * startPreview and stopPreview move state between OPEN and PREVIEW, and release returns it to
 * CLOSED. Each requestOneShotPreviewFrame yields one onPreviewFrame call. The state field gates
 * the autofocus loop, which re-arms every two seconds only in PREVIEW.
 */
package com.baidu.input.meeting.ui.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.baidu.PreviewFrameListener;
import com.baidu.PreviewSize;
import com.baidu.LogUtil2;

import java.io.IOException;

public class CameraManager implements Camera.AutoFocusCallback, Camera.PreviewCallback {

    enum CameraState {
        CLOSED, OPEN, PREVIEW
    }

    private PreviewFrameListener previewCallback;

    /**
     * Held in portrait order: width is the camera's preview height and height its preview width,
     * matching the rotated frames given to the listener.
     */
    private PreviewSize previewSize;
    private PreviewSize screenSize;

    private CameraState state;
    private Camera camera;

    public CameraManager(Context context) {
        WindowManager mgr = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = mgr.getDefaultDisplay();
        screenSize = new PreviewSize(display.getWidth(), display.getHeight());

        state = CameraState.CLOSED;
    }

    public boolean openCamera(SurfaceHolder holder) {
        // When Camera.open() returns null the method returns false and state stays CLOSED.
        camera = Camera.open();
        if (camera != null) {
            state = CameraState.OPEN;
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            previewSize = chooseBestPreviewSize(parameters, screenSize);
            // The sizes are swapped back because previewSize is held in portrait order. For
            // example, a 1080x1920 screen that picks the camera's 1920x1080 size sets 1920x1080
            // here.
            parameters.setPreviewSize(previewSize.height, previewSize.width);
            parameters.setPreviewFormat(ImageFormat.NV21);
            camera.setParameters(parameters);
            try {
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                // After this failure the camera stays open and state stays OPEN, so the caller
                // still needs release().
                return false;
            }
            return true;
        }

        return false;
    }

    public boolean isOpened() {
        return camera != null;
    }

    public void startPreview() {
        if (camera != null) {
            state = CameraState.PREVIEW;
            camera.startPreview();
            // Starts the autofocus loop: each onAutoFocus callback schedules the next attempt.
            camera.autoFocus(this);

        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
            state = CameraState.OPEN;
        }
    }

    public void release() {
        if (camera != null) {
            // Detaches this object as the one-shot frame receiver before the camera is released.
            camera.setOneShotPreviewCallback(null);
            camera.release();
            camera = null;
            state = CameraState.CLOSED;
        }
    }

    public void requestOneShotPreviewFrame() {
        // Valid only after openCamera succeeded and before release, since camera is used without a
        // null check.
        camera.setOneShotPreviewCallback(this);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (previewCallback != null) {
            byte[] resultData = rotateFrame(data);
            previewCallback.onPreviewFrame(resultData, previewSize);
        }
    }

    // 选取与屏幕尺寸（宽高互换）距离最近的预览尺寸
    private PreviewSize chooseBestPreviewSize(Camera.Parameters parameters,
            PreviewSize screenSize) {
        // Starting from the screen size means that if the camera reports no preview sizes, the
        // screen size is returned unchanged.
        PreviewSize result = new PreviewSize(screenSize);

        int value = Integer.MAX_VALUE;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            int h = size.height;
            int w = size.width;

            // This is the squared distance after swapping axes. For a 1080x1920 screen, size
            // 1920x1080 gives h=1080 and w=1920, so the distance is 0 and the loop stops at once.
            // Size 1280x720 gives 360²+640²=539200.
            int temp = Math.abs(h - screenSize.width)
                    * Math.abs(h - screenSize.width) + Math.abs(w - screenSize.height)
                    * Math.abs(w - screenSize.height);
            if (temp == 0) {
                result.width = h;
                result.height = w;
                return result;
            } else if (temp < value) {
                value = temp;
                result.width = h;
                result.height = w;
            }
        }

        return result;
    }

    // 将预览帧的亮度数据旋转90度
    private byte[] rotateFrame(byte[] data) {
        // Rotates clockwise by reading each source column from bottom to top. Source rows
        // "abc/def" (w=3, h=2) become "da/eb/fc", a frame 2 wide and 3 tall. Only the first w*h
        // bytes are moved; the remaining bytes of the result stay zero.
        byte[] result = new byte[data.length];
        int w = previewSize.height;
        int h = previewSize.width;

        int index = 0;

        for (int i = 0; i < w; i++) {
            int pos = 0;
            for (int j = h - 1; j >= 0; j--) {
                pos = j * w + i;
                result[index] = data[pos];
                index++;
            }
        }

        return result;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // Rescheduling only in PREVIEW means stopPreview or release ends the loop once the current
        // focus finishes.
        if(state == CameraState.PREVIEW){
            //2秒后，再次自动对焦
            mHandler.sendEmptyMessageDelayed(0, 2 * 1000);
        }
    }

    /**
     * Handler() binds to the Looper of the thread that constructs this CameraManager, so that
     * thread must have one.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // State and camera are checked again because stopPreview or release may run
                    // during the two-second delay. autoFocus exceptions are logged, not rethrown.
                    if (state == CameraState.PREVIEW && camera != null) {
                        try {
                            camera.autoFocus(CameraManager.this);
                        }catch(Exception e) {
                            LogUtil2.printStackTrace(e);
                        }
                    }
                    break;
            }
        }

    };

    public void setPreviewCallback(PreviewFrameListener callback) {
        previewCallback = callback;
    }
}
