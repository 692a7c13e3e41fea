package com.baidu.input;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import com.baidu.Announcement;
import com.baidu.AppInitializer;
import com.baidu.ChooseLayoutView;
import com.baidu.ImeGlobal;
import com.baidu.KeyItem2;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The keyboard as the start shows it on a text field (as StartTourTest drives it): the service
 * starts input on the field and shows its keys; keys are touched on the keyboard view, and panels
 * are drawn to target/.
 */
abstract class KeyboardTour {
    static final int SHIFT = 983050;
    static final int BACKSPACE = 983076;
    static final int ENTER = 983079;
    static final int SPACE = 983078;

    ImeService service;
    EditText field;

    void start() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        Activity notes = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(notes);
        notes.setContentView(field);
        field.requestFocus();
        EditorInfo editorInfo = new EditorInfo();
        // The system hands the keys that the keyboard sends (delete) to the focused field.
        InputConnection connection = new InputConnectionWrapper(field.onCreateInputConnection(editorInfo), false) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                return field.dispatchKeyEvent(event);
            }
        };
        editorInfo.packageName = notes.getPackageName();
        service = Robolectric.buildService(ImeService.class).create().get();
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(service, connection, editorInfo, false);
        service.setInputView(service.onCreateInputView());
        service.onStartInputView(editorInfo, false);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Shows the input window as the system does when the keyboard comes up: its views are then
     * attached, so what they post (a key's hold, the popups over the keyboard) runs.
     */
    void showWindow() throws Exception {
        Method setToken = service.getWindow().getClass().getDeclaredMethod("setToken", IBinder.class);
        setToken.setAccessible(true);
        setToken.invoke(service.getWindow(), new Binder());
        service.showWindow(true);
        ShadowLooper.idleMainLooper();
    }

    /** Opens the input type menu with its key (983124) and touches the item of this name. */
    void chooseInputType(String item, String drawAs) throws Exception {
        touch(983124);
        Announcement popup = ImeGlobal.floatingWindowHolder;
        ChooseLayoutView menu = (ChooseLayoutView) popup.getPopupHandler();
        ImeOnField.layout(popup, menu.areaWidth, menu.areaHeight);
        if (drawAs != null) {
            draw(popup, drawAs);
        }
        for (ChooseLayoutView.LayoutItem entry : menu.items) {
            if (entry != null && item.equals(entry.getLabel())) {
                tap(popup, entry.bounds.exactCenterX(), entry.bounds.exactCenterY());
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Holds the key down past the hold delay, then lets it go. */
    void hold(int code) throws Exception {
        KeyItem2 key = key(code);
        long now = SystemClock.uptimeMillis();
        float x = key.bounds.exactCenterX();
        float y = key.bounds.exactCenterY();
        service.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        service.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, x, y, 0));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }

    /** The key of the keymap on show with this code. */
    KeyItem2 key(int code) {
        for (KeyItem2 key : service.keyboardView.currentKeymap.getKeys()) {
            if (key != null && key.code == code) {
                return key;
            }
        }
        throw new AssertionError("no key " + code + " on keymap " + service.keyboardView.currentKeymap);
    }

    void touch(int code) throws Exception {
        KeyItem2 key = key(code);
        tap(service.keyboardView, key.bounds.exactCenterX(), key.bounds.exactCenterY());
    }

    /** A touch on the view at (x, y); the engine answers on its own thread, then the main thread. */
    void tap(View view, float x, float y) throws Exception {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }

    static void draw(View view, String name) throws Exception {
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
