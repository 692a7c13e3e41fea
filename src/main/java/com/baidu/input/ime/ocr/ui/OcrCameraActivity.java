package com.baidu.input.ime.ocr.ui;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.TextureView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.CameraPreviewController;
import com.baidu.CameraPreviewUtils;
import com.baidu.OcrCameraCallback;
import com.baidu.PreviewController;
import com.baidu.input.ime.ocr.OcrHelper;
import com.baidu.input_vivo.R;

import java.io.File;

/**
 * The camera screen of text recognition (OCR): the back camera's preview
 * ({@link CameraPreviewController}), a touch on it focuses there, and the shutter takes the
 * picture, which is saved ({@link OcrHelper#saveTempImage}) and handed to the mask screen with
 * the intent's {@code "ocr_type"} and the picture's EXIF orientation.
 */
public class OcrCameraActivity extends AppCompatActivity implements TextureView.SurfaceTextureListener {
    public final PreviewController controller = new CameraPreviewController();
    public TextureView previewView;
    public int ocrType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ocr_camera_activity);
        ocrType = getIntent().getIntExtra("ocr_type", 0);
        previewView = new TextureView(this);
        previewView.setSurfaceTextureListener(this);
        previewView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                controller.onTouch(event, v.getWidth(), v.getHeight(), new OcrCameraCallback(this));
            }
            return true;
        });
        Button shutter = new Button(this);
        shutter.setText(R.string.ocr_camera_shutter);
        shutter.setOnClickListener(v -> takePicture());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(previewView, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(shutter, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        controller.init(this, new PreviewController.ReadyCallback() {
            @Override
            public void onReady() {
                if (previewView.isAvailable()) {
                    startPreview(previewView.getWidth(), previewView.getHeight());
                }
            }

            @Override
            public void onFail(int code, String message) {
                showError(message);
            }
        });
    }

    public void startPreview(int width, int height) {
        controller.startPreview(previewView, width, height, (code, message) -> showError(message));
    }

    /** Takes the picture; its JPEG goes on to the mask screen, and this screen closes. */
    public void takePicture() {
        controller.setFrameCallback(new PreviewController.DataCallback() {
            @Override
            public void onData(byte[] data) {
                try {
                    File file = OcrHelper.saveTempImage(OcrCameraActivity.this, data);
                    OcrHelper.startMaskActivityWithOrientation(OcrCameraActivity.this, Uri.fromFile(file), ocrType,
                            CameraPreviewUtils.readExifOrientation(data));
                    finish();
                } catch (Exception e) {
                    showError(e.getMessage());
                }
            }

            @Override
            public void onFail(int code, String message) {
                showError(message);
            }
        });
    }

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (!controller.isReleased()) {
            startPreview(width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDestroy() {
        controller.release();
        super.onDestroy();
    }
}
