package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.baidu.CameraPreviewController;
import com.baidu.input.ime.ocr.ui.OcrCameraActivity;
import com.baidu.input.ime.ocr.ui.OcrMaskActivity;
import com.baidu.input.ime.ocr.ui.ocrresult.OcrResultActivity;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import updateserver.UpdateServer;

/**
 * Text recognition from the keyboard (the logo menu's item sends 61466): the camera screen takes
 * a picture, the mask screen sends it to the server's recognition, and the result screen shows
 * the text and copies it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi", shadows = OcrScreensTest.PageCamera.class)
public class OcrScreensTest {
    /** The phone's back camera, pointed at a printed line. */
    @Implements(Camera.class)
    public static class PageCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            Bitmap page = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(page);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(90);
            canvas.drawText("HELLO WORLD", 40, 190, paint);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            page.compress(Bitmap.CompressFormat.JPEG, 95, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    @Test
    public void pictureFromTheCameraIsRecognisedAndCopied() throws Exception {
        UpdateServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ImeOnField ime = ImeOnField.start();
        ime.service.commandDispatcher.sendEvent(61466);
        ShadowLooper.idleMainLooper();

        OcrCameraActivity camera = Robolectric.buildActivity(OcrCameraActivity.class,
                started(app, OcrCameraActivity.class)).setup().get();
        camera.onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1440);
        ScreenShots.draw(camera, "screen-ocr-camera");
        button(camera.findViewById(android.R.id.content)).performClick();
        Camera device = ((CameraPreviewController) camera.controller).camera;
        ((ShadowCamera) Shadow.extract(device)).invokeAutoFocusCallback(true, device);
        assertTrue(camera.isFinishing());

        OcrMaskActivity mask = Robolectric.buildActivity(OcrMaskActivity.class,
                started(app, OcrMaskActivity.class)).setup().get();
        ScreenShots.draw(mask, "screen-ocr-mask");
        mask.recognizeButton.performClick();
        Intent result = null;
        for (int i = 0; i < 300 && result == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app).getNextStartedActivity();
            result = next != null && OcrResultActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        }
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), result != null);
        OcrResultActivity screen = Robolectric.buildActivity(OcrResultActivity.class, result).setup().get();
        ScreenShots.draw(screen, "screen-ocr-result");
        assertEquals("HELLO WORLD", screen.resultView.getText().toString().trim());
        button(screen.findViewById(android.R.id.content)).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HELLO WORLD", clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim());
    }

    private static Intent started(Application app, Class<?> screen) {
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError("not started: " + screen.getName());
    }

    private static Button button(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
