package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.baidu.AppInitializer;
import com.baidu.KeyItem2;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start as a user meets it on a phone-sized screen: the
 * application starts, the main screen opens, the input method service starts for a text field and
 * shows its keyboard, the keys h, i and space are touched, and the field holds "hi". The main
 * screen and the keyboard are drawn to target/start-main.png and target/start-keyboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class StartTourTest {
    @Test
    public void start() throws Exception {
        // The store pages load their lists from the content server; its replacement runs here.
        storeserver.StoreContentServer.start();
        // The update servers' replacement runs on this machine, as the app's server addresses expect.
        updateserver.UpdateServer.start().trust();
        // Robolectric's storage starts "removed"; a phone's is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();

        Activity main = Robolectric.buildActivity(ImeAppMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(main.isFinishing());
        draw(main.getWindow().getDecorView(), "start-main");

        Activity notes = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(notes);
        notes.setContentView(field);
        field.requestFocus();
        EditorInfo editorInfo = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(editorInfo);
        editorInfo.packageName = notes.getPackageName();

        // As the system does once the field takes focus: the service starts input on the field's
        // connection (initializing its interface first), makes its input view and starts it.
        ImeService service = Robolectric.buildService(ImeService.class).create().get();
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(service, connection, editorInfo, false);
        service.setInputView(service.onCreateInputView());
        service.onStartInputView(editorInfo, false);
        ShadowLooper.idleMainLooper();
        assertNotNull(service.keyboardView.currentKeymap);

        // The space bar is the keymap's space function key (983078).
        for (int code : new int[]{'h', 'i', 983078}) {
            KeyItem2 key = findKey(code);
            float x = key.bounds.exactCenterX();
            float y = key.bounds.exactCenterY();
            long now = SystemClock.uptimeMillis();
            service.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            service.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            // The engine works on its own thread and hands its answer back to the main thread.
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
        }
        draw(service.inputRoot, "start-keyboard");
        assertEquals("hi", field.getText().toString());
    }

    private static KeyItem2 findKey(int code) {
        for (KeyItem2 key : com.baidu.ScaleConfigProvider.getLayoutAt(11).getLayout().getKeys()) {
            if (key != null && key.code == code) {
                return key;
            }
        }
        return null;
    }

    private static void draw(View view, String name) throws Exception {
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
