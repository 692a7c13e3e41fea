package com.baidu.input;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.text.InputType;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.baidu.input.modular.ObservableImeService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The input method service of the keyboard. Its lifecycle reaches the modules through the
 * observers that they bind ({@link ObservableImeService}); this class holds what the rest of the
 * program reads from the running service: its views, its window state and the connection that
 * the keyboard writes to.
 * <p>
 * The keyboard can write to a connection of its own instead of the editor's (for instance a search
 * box inside the keyboard): {@link #setFakeInputConnection(InputConnection)} installs it, and
 * {@link #getCurrentInputConnection()} then returns it until it is cleared;
 * {@link #getSysConnection()} always reaches the editor.
 */
public class ImeService extends ObservableImeService {

    /** The most recent lifecycle events of the service, newest last, for diagnostic reports. */
    public static String lifecycleLog = "";

    private static final int LIFECYCLE_LOG_MAX = 2048;

    /** The running service, null while none is created. */
    private static ImeService current;

    /** The floating keyboard's view while the keyboard floats, else null. */
    public View floatView;

    /** The candidate bar's view while the keyboard floats, else null. */
    public View floatCandView;

    /** The keyboard's content view, as handed to the modules that draw into it. */
    public View extraView;

    /** The view that holds the skin's background, under the keyboard. */
    public View skinRootView;

    /** The view that holds the candidate bar. */
    public View candidateContainer;

    /** Top of the keyboard window on screen, in pixels. */
    public int windowY;

    /** The text being composed, not yet committed to the editor. */
    public CharSequence composingText;

    /** Whether the focused task is in a free-form (handwriting-capable) window. */
    public boolean isHandwritingOn;

    /** The editor's {@link EditorInfo#imeOptions}, taken at each input start. */
    public int imeOptions;

    /** The editor of the current input, taken at each input start. */
    public EditorInfo currentEditor;

    /** Keyboard-load flags (bit 1 resets the input state, bit 2 reloads the hard keyboard). */
    public byte pendingFlags;

    /** The keyboard-load flags that the skin being loaded was started with. */
    public byte loadingSkinFlags;

    /** Set when the panels must refresh on the next input view. */
    public boolean needRefreshEvent;

    /** Orientation state; index 2 holds whether the last skin was loaded in portrait. */
    public boolean[] orientationFlags = new boolean[3];

    /** Hard-keyboard state; index 0: wrap-content height is zero, index 1: hard keyboard shown. */
    public boolean[] hardKeyboardFlags = new boolean[2];

    /** Connection installed by {@link #setFakeInputConnection(InputConnection)}, else null. */
    private InputConnection fakeInputConnection;

    /** Screen position of the editor's cursor, from the last cursor report; null when unknown. */
    private Point cursorLocation;

    /** Whether the last input start was in another editor than the one before it. */
    private boolean changedEditor = true;

    /**
     * The context for window and display look-ups: the running service, or null while no service
     * is created.
     */
    public static Context getWinContext() {
        return current;
    }

    @Override
    public void onCreate() {
        current = this;
        logLifecycle("onCreate");
        super.onCreate();
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        logLifecycle("onStartInput " + (attribute == null ? "" : attribute.packageName)
                + (restarting ? " restarting" : ""));
        changedEditor = !isSameEditor(currentEditor, attribute);
        if (changedEditor) {
            cursorLocation = null;
        }
        currentEditor = attribute;
        imeOptions = attribute == null ? 0 : attribute.imeOptions;
        super.onStartInput(attribute, restarting);
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        logLifecycle("onStartInputView" + (restarting ? " restarting" : ""));
        super.onStartInputView(info, restarting);
    }

    @Override
    public void onFinishInput() {
        logLifecycle("onFinishInput");
        super.onFinishInput();
        // An editor-bound replacement connection does not outlive the input it was made for.
        fakeInputConnection = null;
    }

    @Override
    public void onWindowShown() {
        logLifecycle("onWindowShown");
        super.onWindowShown();
    }

    @Override
    public void onWindowHidden() {
        logLifecycle("onWindowHidden");
        super.onWindowHidden();
    }

    @Override
    public void onDestroy() {
        logLifecycle("onDestroy");
        super.onDestroy();
        fakeInputConnection = null;
        if (current == this) {
            current = null;
        }
    }

    /**
     * Hides the keyboard window, first finishing the text being composed.
     *
     * @param force hide even when the user opened the keyboard explicitly
     */
    public void hideSoft(boolean force) {
        hideSoft(force, true);
    }

    /**
     * Hides the keyboard window.
     *
     * @param force           hide even when the user opened the keyboard explicitly
     * @param finishComposing commit the text being composed to the editor first
     */
    public void hideSoft(boolean force, boolean finishComposing) {
        if (finishComposing) {
            InputConnection ic = getCurrentInputConnection();
            if (ic != null) {
                ic.finishComposingText();
            }
            composingText = null;
        }
        requestHideSelf(force ? 0 : InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Makes the keyboard write to {@code connection} instead of the editor; null gives the
     * editor's connection back.
     */
    public void setFakeInputConnection(InputConnection connection) {
        fakeInputConnection = connection;
    }

    /** Whether the keyboard writes to a connection of its own instead of the editor's. */
    public boolean isFakeInputConnection() {
        return fakeInputConnection != null;
    }

    /** Whether the keyboard writes to the editor's own connection. */
    public boolean isSysInputConnection() {
        return fakeInputConnection == null;
    }

    /** The connection the keyboard writes to: the installed one, else the editor's. */
    @Override
    public InputConnection getCurrentInputConnection() {
        InputConnection fake = fakeInputConnection;
        return fake != null ? fake : super.getCurrentInputConnection();
    }

    /** The connection the keyboard writes to, as {@link #getCurrentInputConnection()}. */
    public InputConnection getCurrentInputConnectionNoCheck() {
        return getCurrentInputConnection();
    }

    /** The editor's own connection, whatever connection the keyboard writes to. */
    public InputConnection getSysConnection() {
        return super.getCurrentInputConnection();
    }

    /** Whether the current editor takes a password (text, web, visible or numeric). */
    public boolean isPasswordEditor() {
        EditorInfo info = getCurrentInputEditorInfo();
        if (info == null) {
            return false;
        }
        int cls = info.inputType & InputType.TYPE_MASK_CLASS;
        int variation = info.inputType & InputType.TYPE_MASK_VARIATION;
        if (cls == InputType.TYPE_CLASS_TEXT) {
            return variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        }
        return cls == InputType.TYPE_CLASS_NUMBER
                && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }

    /** The rotation of the display the keyboard is on, one of {@code Surface.ROTATION_*}. */
    public int getCurrentSurfaceRotate() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm == null ? null : wm.getDefaultDisplay();
        return display == null ? Surface.ROTATION_0 : display.getRotation();
    }

    /** Whether the last input start was in another editor (app or field) than the one before. */
    public boolean isChangedEditor() {
        return changedEditor;
    }

    /**
     * Screen position of the bottom of the editor's cursor, from the last cursor report the editor
     * sent (see {@link InputConnection#requestCursorUpdates(int)}); null while none came.
     */
    public Point getCurrentCursorLocation() {
        Point location = cursorLocation;
        return location == null ? null : new Point(location);
    }

    @Override
    public void onUpdateCursorAnchorInfo(CursorAnchorInfo info) {
        super.onUpdateCursorAnchorInfo(info);
        float x = info.getInsertionMarkerHorizontal();
        float y = info.getInsertionMarkerBottom();
        if (Float.isNaN(x) || Float.isNaN(y)) {
            return;
        }
        float[] point = {x, y};
        Matrix matrix = info.getMatrix();
        if (matrix != null) {
            matrix.mapPoints(point);
        }
        cursorLocation = new Point(Math.round(point[0]), Math.round(point[1]));
    }

    private static boolean isSameEditor(EditorInfo a, EditorInfo b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.fieldId == b.fieldId && a.inputType == b.inputType
                && (a.packageName == null ? b.packageName == null
                : a.packageName.equals(b.packageName));
    }

    /** Appends one event to {@link #lifecycleLog}, dropping the oldest beyond its limit. */
    private static synchronized void logLifecycle(String event) {
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
        String log = lifecycleLog + time + " " + event + "\n";
        if (log.length() > LIFECYCLE_LOG_MAX) {
            int cut = log.indexOf('\n', log.length() - LIFECYCLE_LOG_MAX);
            log = cut < 0 ? "" : log.substring(cut + 1);
        }
        lifecycleLog = log;
    }
}
