package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.baidu.AppInitializer;
import com.baidu.ImeGlobal;
import com.baidu.KeyItem2;
import com.baidu.ScaleConfigProvider;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The keyboard draws its keys: its container takes the keymap's height, and the key h shows the
 * skin's light key face with a dark label on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class KeyboardDrawTest {
    @Test
    public void keysAreDrawnWithTheirLabels() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        Activity notes = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(notes);
        notes.setContentView(field);
        EditorInfo editorInfo = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(editorInfo);
        editorInfo.packageName = notes.getPackageName();

        ImeService service = Robolectric.buildService(ImeService.class).create().get();
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(service, connection, editorInfo, false);
        service.setInputView(service.onCreateInputView());
        service.onStartInputView(editorInfo, false);
        ShadowLooper.idleMainLooper();

        View keys = service.keyboardView.getContainerView();
        keys.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        keys.layout(0, 0, keys.getMeasuredWidth(), keys.getMeasuredHeight());
        assertEquals(ImeGlobal.keyboardHeight, keys.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(keys.getWidth(), keys.getHeight(), Bitmap.Config.ARGB_8888);
        keys.draw(new Canvas(bitmap));

        KeyItem2 h = null;
        for (KeyItem2 key : ScaleConfigProvider.getLayoutAt(11).getLayout().getKeys()) {
            if (key != null && key.code == 'h') {
                h = key;
            }
        }
        // The face: a light grey near the key's top left corner, inside its border.
        int face = bitmap.getPixel(h.bounds.left + h.bounds.width() / 5, h.bounds.top + h.bounds.height() / 5);
        assertTrue(Integer.toHexString(face), Color.red(face) > 200 && Color.red(face) < 250);
        int dark = 0;
        for (int x = h.bounds.left; x < h.bounds.right; x++) {
            for (int y = h.bounds.top; y < h.bounds.bottom; y++) {
                if (Color.red(bitmap.getPixel(x, y)) < 80) {
                    dark++;
                }
            }
        }
        assertTrue("label pixels: " + dark, dark > 50);
    }
}
