package com.baidu.input;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.os.Binder;
import android.os.IBinder;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.baidu.AppInitializer;
import com.baidu.input.ime.front.clipboard.RecordService;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start of StartTourTest up to the keyboard on a text field (the application, a notes screen
 * with one EditText, the input method service started on it and its input view shown), and what
 * the panel tests do around it: let the main thread run, deliver the services that the program
 * started, find views and draw them to target/.
 */
final class ImeOnField {
    final Activity notes;
    final EditText field;
    final ImeService service;

    private ImeOnField(Activity notes, EditText field, ImeService service) {
        this.notes = notes;
        this.field = field;
        this.service = service;
    }

    static ImeOnField start() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        Activity notes = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(notes);
        notes.setContentView(field);
        field.requestFocus();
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
        return new ImeOnField(notes, field, service);
    }

    /**
     * As the system does once input starts: the input method's window gets its token and shows,
     * so the keyboard's views are attached to a window (and touches reach them through it).
     */
    void showWindow() throws Exception {
        Method setToken = service.getWindow().getClass().getDeclaredMethod("setToken", IBinder.class);
        setToken.setAccessible(true);
        setToken.invoke(service.getWindow(), new Binder());
        service.getWindow().show();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The engine and the stores work on their own threads and hand back to the main thread, where
     * some steps wait a moment (a screen starts once the keyboard has gone).
     */
    void settle() throws InterruptedException {
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** As the system does: the clipboard records that the program sent to RecordService are written. */
    void deliverRecordService() throws Exception {
        Intent intent;
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null
                    && RecordService.class.getName().equals(intent.getComponent().getClassName())) {
                RecordService recordService = Robolectric.buildIntentService(RecordService.class, intent).create().get();
                Method onHandleIntent = RecordService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                onHandleIntent.setAccessible(true);
                onHandleIntent.invoke(recordService, intent);
            }
        }
    }

    /** The first view of the type under root, depth first, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the view out at width x height (a popup's area), as its window would. */
    static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Lays the view out at width x height and draws it to target/NAME.png. */
    static void draw(View view, int width, int height, String name) throws Exception {
        layout(view, width, height);
        draw(view, name);
    }

    /** Draws a view that is laid out to target/NAME.png, at its own size. */
    static void draw(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
