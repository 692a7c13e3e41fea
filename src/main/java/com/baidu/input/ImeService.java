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

import com.baidu.Cancelable;
import com.baidu.InputLanguage;
import com.baidu.Options2;
import com.baidu.ServiceHolder3;
import com.baidu.ServiceLocator5;
import com.baidu.input.modular.ObservableImeService;
import com.baidu.stats.impl.InstantStreamStats;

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

    // ---------------------------------------------------------------------------------------
    // State that the keyboard's views and controllers read and set through the service
    // ---------------------------------------------------------------------------------------

    /** {@link #getInputState()} while text is being composed. */
    public static final int INPUT_STATE_COMPOSING = 3;

    /** The input state last set by {@link #setInputState(int)}. */
    private int inputStateCode;

    /**
     * The input state: {@link #INPUT_STATE_COMPOSING} while text is being composed
     * ({@link #composingText} is not empty), else the state last set by {@link #setInputState(int)}.
     */
    public int getInputState() {
        CharSequence composing = composingText;
        return composing != null && composing.length() > 0 ? INPUT_STATE_COMPOSING : inputStateCode;
    }

    /** Sets the input state that {@link #getInputState()} gives while nothing is composed. */
    public void setInputState(int state) {
        inputStateCode = state;
    }

    /** Extra text handed to the keyboard with the current input (e.g. a shared text), else null. */
    public String extraText;

    /** Work started for the current input that a reset of the input cancels; null while none. */
    public Cancelable pendingTask;

    /** The search options that {@link #goToSearchService(Options2)} was called with last. */
    public Options2 searchOptions;

    /**
     * Called before the keyboard switches its input language: the text being composed is
     * committed, so that no composition of one language runs on in the other.
     */
    public void onBeforeLanguageSwitch(InputLanguage language) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            ic.finishComposingText();
        }
        composingText = null;
    }

    /** Asks for the input view to be refreshed and shown again as the editor needs it. */
    public void update() {
        needRefreshEvent = true;
        updateInputViewShown();
    }

    /**
     * Whether a voice result must not be written into the current editor: a password editor
     * takes no voice result (guess from the use: the voice controller stops on it).
     */
    public boolean isResultBlocked() {
        return isPasswordEditor();
    }

    /**
     * Whether statistics of the type {@code type} are logged. Every type follows the environment's
     * log switch; the type is kept for the callers.
     */
    public boolean isLogEnabled(byte type) {
        com.baidu.EnvironmentService env = ServiceHolder3.getInstance().getEditService();
        return env != null && env.isLogEnabled();
    }

    /** An on/off state of one of the keyboard's features. */
    public static class FeatureState {
        private volatile boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** The pad mode (the keyboard laid out for a tablet's wide screen). */
    public static final class PadModeHolder {
        private final FeatureState padMode = new FeatureState();

        /** Whether the pad mode is on; set by the menu's pad-mode switch. */
        public FeatureState getPadMode() {
            return padMode;
        }
    }

    /** The pad mode's switch. */
    public final PadModeHolder padModeHelper = new PadModeHolder();

    /** The handwriting keyboard's state. */
    public static final class HandwritingHolder {
        private final FeatureState state = new FeatureState();

        /** Whether the handwriting keyboard is on. */
        public FeatureState getState() {
            return state;
        }
    }

    /** The handwriting keyboard's state. */
    public final HandwritingHolder handwriting = new HandwritingHolder();

    /** The key settings that the key handling reads. */
    public static final class KeySettingsHolder {
        private final FeatureState config = new FeatureState();

        /**
         * Whether the digit keys of the soft keyboard send the core's own digit codes (the key
         * handler maps them so while this is on).
         */
        public FeatureState getConfig() {
            return config;
        }
    }

    /** The key settings that the key handling reads. */
    public final KeySettingsHolder settingsHolder = new KeySettingsHolder();

    /** The blur of the keyboard's background. */
    public static final class BlurController {
        /** Whether the background is blurred now. */
        public static final class BlurState {
            private volatile boolean blurred;

            public boolean isBlurred() {
                return blurred;
            }

            public void setBlurred(boolean blurred) {
                this.blurred = blurred;
            }
        }

        private final BlurState state = new BlurState();

        public BlurState getState() {
            return state;
        }
    }

    /** The blur of the keyboard's background. */
    public final BlurController blurController = new BlurController();

    /** Whether the keyboard's other functions are off while one function holds the keyboard. */
    public static final class StateController {
        private volatile boolean otherFunctionDisabled;

        /** Whether the functions other than the one running now (e.g. the AR emoji) are off. */
        public boolean isOtherFunctionDisabled() {
            return otherFunctionDisabled;
        }

        public void setOtherFunctionDisabled(boolean disabled) {
            otherFunctionDisabled = disabled;
        }
    }

    /** Whether the keyboard's other functions are off while one function holds the keyboard. */
    public final StateController stateController = new StateController();

    /** The scene (kind of editor: chat, search ...) that the current editor was found to be. */
    public static final class SceneInfo {
        private volatile int sceneFlag;

        /** The scene's flag: one bit per scene, 0 for none. */
        public int getSceneFlag() {
            return sceneFlag;
        }

        public void setSceneFlag(int sceneFlag) {
            this.sceneFlag = sceneFlag;
        }
    }

    /** The scene that the current editor was found to be. */
    public final SceneInfo sceneInfo = new SceneInfo();

    /** The state of the keyboard's AI functions. */
    public static final class KeyboardInfo {
        private volatile boolean aiCloudOn;

        /** Whether the AI cloud input (the cloud's AI candidates) is on. */
        public boolean isAiCloudOn() {
            return aiCloudOn;
        }

        public void setAiCloudOn(boolean on) {
            aiCloudOn = on;
        }
    }

    /** The state of the keyboard's AI functions. */
    public final KeyboardInfo keyboard = new KeyboardInfo();

    /** The service's modules as the skin controller reaches them. */
    public static final class ModuleHub {
        /** The stats that are sent at once (not with the daily batch). */
        public InstantStreamStats getTracker() {
            return ServiceLocator5.get(InstantStreamStats.class);
        }
    }

    /** The service's modules as the skin controller reaches them. */
    public final ModuleHub moduleHub = new ModuleHub();

    /** The progress of the skin calculation (a skin's scaled images being made), 0 to 1. */
    public static final class SkinCalculator {
        private volatile float progress = 1f;

        /** The progress, from 0 (started) to 1 (done; also while none runs). */
        public float getProgress() {
            return progress;
        }

        public void setProgress(float progress) {
            this.progress = progress;
        }
    }

    /** The skin's panel: its calculation. */
    public static final class SkinPanel {
        private final SkinCalculator skinCalculator = new SkinCalculator();

        public SkinCalculator getSkinCalculator() {
            return skinCalculator;
        }
    }

    /** What the input view holds for the skin. */
    public static final class InputHolder {
        public final SkinPanel skinPanel = new SkinPanel();
    }

    /** What the input view holds for the skin. */
    public final InputHolder inputHolder = new InputHolder();

    /** The pad mode's key handling. */
    public final class PadController {
        /**
         * A digit key ({@code '0'} to {@code '9'}) while the pad mode holds the input: the digit
         * goes into the editor as it is.
         */
        public void onDigit(int code) {
            InputConnection ic = getCurrentInputConnection();
            if (ic != null) {
                ic.commitText(String.valueOf((char) code), 1);
            }
        }
    }

    /** The pad mode's key handling. */
    public final PadController padController = new PadController();
}
