package com.baidu.input;
import org.aspectj.lang.JoinPoint;
import com.baidu.ImeEventCommand;
import com.baidu.CommitSubmitHandler;
import android.view.ViewGroup;
import com.baidu.ClipboardMonitor;
import com.baidu.ImeKeyboardRouter;
import com.baidu.simeji.CoreKeyboard;
import com.baidu.ImeHost;
import com.baidu.ImeModuleRegistry;
import com.baidu.Announcement;
import com.baidu.CompositionHandler;
import com.baidu.AbstractImeTouchView;
import com.baidu.AccessibilityTipManager;
import com.baidu.CandManager;
import com.baidu.CandPopup;
import com.baidu.CandState;
import com.baidu.Candidate2;
import com.baidu.EditorTextSubmitter;
import com.baidu.CoreInputSession;
import com.baidu.CoreCandidatePanel;
import com.baidu.ComposingTextProvider;
import com.baidu.CandStateSwitcher;
import com.baidu.CandidateBarBase;
import com.baidu.SettingsManager2;
import com.baidu.CandidateController;
import com.baidu.CandidateManager;
import com.baidu.CandidatePopupView;
import com.baidu.CandidateViewProvider;
import com.baidu.CloudPanel;
import com.baidu.CloudSugComponents;
import com.baidu.CloudSuggestPresenter;
import com.baidu.PopupController2;
import com.baidu.CompositeImeListener;
import com.baidu.CandidatePanelView;
import com.baidu.DefaultCandViewWrapper;
import com.baidu.DeviceInfo;
import com.baidu.ImeEditorState;
import com.baidu.FloatWindow;
import com.baidu.FloatWindowController;
import com.baidu.GuideManager;
import com.baidu.HardKeyboardController;
import com.baidu.DeviceRomInfo;
import com.baidu.KeyboardContext;
import com.baidu.HeightAdjustView;
import com.baidu.HostView;
import com.baidu.IUndoHost;
import com.baidu.ImeCommandSender;
import com.baidu.CollectionListener;
import com.baidu.ImeController;
import com.baidu.ImeEventHandler;
import com.baidu.ImeInfo;
import com.baidu.InputEngine;
import com.baidu.ImeInputController;
import com.baidu.ImeLayoutObserver;
import com.baidu.ImeModeState;
import com.baidu.ImeOverlayView;
import com.baidu.ContainerRegistry;
import com.baidu.ImeRootView;
import com.baidu.ImeSettings;
import com.baidu.ImeStatistics;
import com.baidu.ImeViewManager;
import com.baidu.InputConnection2;
import com.baidu.InputModeController;
import com.baidu.KeymapSwitcher;
import com.baidu.InputSession;
import com.baidu.InputState;
import com.baidu.InputStatus;
import com.baidu.InputStatusChecker;
import com.baidu.InputViewHolder;
import com.baidu.InputViewState;
import com.baidu.KeyEventTracker;
import com.baidu.KeyPressState;
import com.baidu.KeyboardContainerView;
import com.baidu.ServiceLocator2;
import com.baidu.KeyboardContainer;
import com.baidu.FloatCandState;
import com.baidu.GameFloatCandState;
import com.baidu.StandardCandState;
import com.baidu.ImeSettingsLoader;
import com.baidu.KeyboardHost;
import com.baidu.KeyboardManager;
import com.baidu.ImeServiceBase;
import com.baidu.KeyboardPanel;
import com.baidu.KeyboardState;
import com.baidu.KeyboardStateInfo;
import com.baidu.KeyboardStatus;
import com.baidu.KeyboardViewApi;
import com.baidu.KeymapViewManager;
import com.baidu.MoreCandView;
import com.baidu.PanelFlags;
import com.baidu.PanelListener;
import com.baidu.ImePanelState;
import com.baidu.PendingFeedback;
import com.baidu.Popup;
import com.baidu.PopupCallback;
import com.baidu.PopupHolder;
import com.baidu.PopupManager;
import com.baidu.RunnerState;
import com.baidu.SceneAnimHandler;
import com.baidu.SearchServiceCandState;
import com.baidu.PredictorBase;
import com.baidu.SoftKeyboardView;
import com.baidu.StateFlags;
import com.baidu.TextDrawer;
import com.baidu.TextListener;
import com.baidu.ThemeHolder;
import com.baidu.TinyVoiceFloatState;
import com.baidu.TouchEventController;
import com.baidu.ViewController;
import com.baidu.ViewLayerProvider;
import com.baidu.WordListManager;
import com.baidu.CandStatus;
import com.baidu.ImeGlobal;
import com.baidu.ImeSettingsLoader;
import com.baidu.KeyInterceptor;
import com.baidu.ModuleManager2;
import com.baidu.SugManager;
import com.baidu.ToolbarPanelController;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.ime.keymap.CandFrameAgent;
import com.baidu.input.ime.toucheffect.HeadsetPlugReceiver;
import com.baidu.input.ime.toucheffect.VolumeBroadcastReceiver;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.baidu.input.runner.update.NewUpdateRunner;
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
     * The context for window and display look-ups: the running service, or the application's
     * context while no service is created (a screen opened from the launcher or the settings).
     */
    public static Context getWinContext() {
        return current != null ? current : com.baidu.AppContext.getContext();
    }

    @Override
    public void onCreate() {
        current = this;
        logLifecycle("onCreate");
        super.onCreate();
        CoreKeyboard.instance().setRouter(new ImeKeyboardRouter());
        // The panels' action keys (the logo, the toolbar's icons) run as the keyboard's function keys.
        imeController.setActionHandler(commandDispatcher::sendEvent);
        // What the user copies is recorded for the clipboard panel while the service runs.
        ClipboardMonitor.startClipboardListener(this);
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
        if (currentState == null) {
            changeCandState(ImeSettingsLoader.floatMode ? floatCandState : standardCandState);
        }
        super.onStartInputView(info, restarting);
        inputInfo = info.packageName + " " + info.inputType + " " + info.imeOptions;
        // The bar shows its toolbar while nothing is typed.
        changeCandState(candShown);
        applyHardKeyboard();
    }

    /**
     * With a hardware keyboard attached, the host's hard keyboard controller takes the input over
     * (keyboardMode 2: the hard candidate bar, digits pick candidates); once it is taken away the
     * soft keyboard comes back.
     */
    private void applyHardKeyboard() {
        hardKeyState = (HardKeyboardController) KeyboardContext.getDependency().getConfigHelper();
        if (DeviceRomInfo.isHardKeyboardConnected()) {
            android.view.Display display = getWindow() == null ? null : getWindow().getWindow().getDecorView().getDisplay();
            hardKeyState.onHardKeyboardShown(wrapContentHeight,
                    display == null || display.getDisplayId() == android.view.Display.DEFAULT_DISPLAY);
        } else if (ImeGlobal.keyboardMode == 2) {
            ImeGlobal.keyboardMode = 0;
            hardKeyState.onHardKeyboardHidden();
        }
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
        registerSoundReceivers();
        super.onWindowShown();
        // The update steps whose time has come run while the keyboard shows, one run at a time.
        if (!ImeGlobal.isCacheLocked()) {
            if (updateRunner == null) {
                updateRunner = new NewUpdateRunner(this);
            }
            updateRunner.execute();
        }
    }

    /** The editor that input goes to (its package, input type and options), as crash records carry it. */
    public String inputInfo = "";

    /** Runs the update steps (notices, uploads, syncs) whose conditions hold. */
    public NewUpdateRunner updateRunner;

    private static final JoinPoint.StaticPart ON_WINDOW_HIDDEN_POINT = LifecycleJoinPoint.methodExecution(
            ImeService.class, "1", "onWindowHidden", "", "");

    @Override
    public void onWindowHidden() {
        LifecycleJoinPoint joinPoint = new LifecycleJoinPoint(ON_WINDOW_HIDDEN_POINT, this);
        LifecycleJoinPoint.proceed(new ImeEventCommand(new Object[]{this, joinPoint}));
    }

    /** Body of onWindowHidden, run through its around-advice closure. */
    public static void invokeOriginal(ImeService service, JoinPoint joinPoint) {
        logLifecycle("onWindowHidden");
        service.superOnWindowHidden();
    }

    private void superOnWindowHidden() {
        super.onWindowHidden();
    }

    /** The modules whose observers follow this service, bound when the interface is first set up. */
    private final ImeModuleRegistry moduleRegistry = new ImeModuleRegistry();

    @Override
    public void onDestroy() {
        logLifecycle("onDestroy");
        ClipboardMonitor.stopClipboardListener(this);
        if (headsetReceiver != null) {
            unregisterReceiver(headsetReceiver);
            unregisterReceiver(volumeReceiver);
            headsetReceiver = null;
        }
        super.onDestroy();
        if (inputController != null) {
            moduleRegistry.unbindModules(this);
        }
        fakeInputConnection = null;
        if (current == this) {
            current = null;
        }
    }

    /** The receivers of the headset and the ring volume, which the key sounds follow; null until the window shows. */
    private HeadsetPlugReceiver headsetReceiver;
    private VolumeBroadcastReceiver volumeReceiver;

    /**
     * Registers, once, the receivers of what the key sounds depend on: a wired or Bluetooth headset
     * (key sounds then play on the headset's stream) and the ring volume (their level without one).
     * Only senders holding the app's receive permission reach the headset receiver.
     */
    private void registerSoundReceivers() {
        if (headsetReceiver != null) {
            return;
        }
        headsetReceiver = new HeadsetPlugReceiver();
        IntentFilter headsetFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        headsetFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(headsetReceiver, headsetFilter, "com.baidu.input_vivo.permission.REGISTERRECEIVE", null);
        volumeReceiver = VolumeBroadcastReceiver.register(this);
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
     * takes no voice result (the voice controller stops on it).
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


    // ---------------------------------------------------------------------------------------
    // Candidate-bar states
    // ---------------------------------------------------------------------------------------

    /** Told each time the service switches from one candidate-bar state to another. */
    public interface CandStateChangeListener {
        /**
         * @param oldState the state left, null for the first state
         * @param newState the state entered
         */
        void onCandStateChanged(CandState oldState, CandState newState);
    }

    /** The listeners of {@link #changeCandState(CandState)}. */
    private final List<CandStateChangeListener> candStateChangeListeners =
            new CopyOnWriteArrayList<>();

    /** The candidate-bar state in force; null until the first state is entered. */
    public CandState currentState;

    /** The state that was in force before {@link #currentState}. */
    private CandState preCandState;

    /** The state to fall back to when the current one is reset (see {@link #getResetCandState()}). */
    private CandState resetCandState;

    /** The state the feature switches read and set: the same as {@link #currentState}. */
    public CandState candState;

    /** The candidate bar of the ordinary soft keyboard. */
    public CandState standardCandState;
    /** The candidate bar while the keyboard floats. */
    public CandState floatCandState;
    /** The small voice bar in place of the candidate bar. */
    public CandState tinyVoiceCandState;
    /** The small voice bar while the keyboard floats. */
    public CandState tinyVoiceFloatCandState;
    /** The floating candidate bar of game mode. */
    public CandState gameFloatCandState;
    /** The candidate bar shown above a hard (physical) keyboard. */
    public CandState hardKeyboardCandState;
    /** The candidate bar of the in-keyboard search service. */
    public CandState searchServiceCandState;
    /** The candidate bar while the editor is mocked (no real editor behind the keyboard). */
    public CandState mockCandState;

    /** Whether the candidate bar is shown, as last set by {@link #changeCandState(boolean)}. */
    private boolean candShown;

    /** The state in force; null until the first state is entered. */
    public CandState getCurentState() {
        return currentState;
    }

    /** The state that was in force before the current one, null if none. */
    public CandState getPreCandState() {
        return preCandState;
    }

    /** The state to return to on a reset: the one set last, else the standard state. */
    public CandState getResetCandState() {
        return resetCandState != null ? resetCandState : standardCandState;
    }

    public CandState getStandardCandState() {
        return standardCandState;
    }

    public CandState getFloatCandState() {
        return floatCandState;
    }

    /** The small voice bar (made on first use). */
    public CandState getTinyVoiceCandState() {
        if (tinyVoiceCandState == null) {
            tinyVoiceCandState = new CandStateSwitcher(this);
        }
        return tinyVoiceCandState;
    }

    /** The floating small voice bar (made on first use). */
    public CandState getTinyVoiceFloatCandState() {
        if (tinyVoiceFloatCandState == null) {
            tinyVoiceFloatCandState = new TinyVoiceFloatState(this);
        }
        return tinyVoiceFloatCandState;
    }

    public CandState getGameFloatCandState() {
        return gameFloatCandState;
    }

    /** The hard keyboard's candidate bar (made on first use). */
    public CandState getHardKeyboardCandState() {
        if (hardKeyboardCandState == null) {
            hardKeyboardCandState = new CandidateViewProvider(this);
        }
        return hardKeyboardCandState;
    }

    /** The search service's candidate bar (made on first use). */
    public CandState getSearchServiceCandState() {
        if (searchServiceCandState == null) {
            searchServiceCandState = new SearchServiceCandState(this);
        }
        return searchServiceCandState;
    }

    public CandState getMockCandState() {
        return mockCandState;
    }

    /**
     * Switches the candidate bar to {@code newState}: the state in force is hidden, the new one
     * attaches its views and shows, and the listeners are told. Switching to the state in force,
     * or to null, does nothing.
     */
    public void changeCandState(CandState newState) {
        CandState old = currentState;
        if (newState == null || newState == old) {
            return;
        }
        if (old != null) {
            old.hide(false);
        }
        preCandState = old;
        currentState = newState;
        candState = newState;
        if (newState != tinyVoiceCandState && newState != tinyVoiceFloatCandState) {
            resetCandState = newState;
        }
        newState.attachViews();
        newState.show();
        for (CandStateChangeListener listener : candStateChangeListeners) {
            listener.onCandStateChanged(old, newState);
        }
    }

    /** Shows ({@code true}) or hides the candidate bar, keeping the state in force. */
    public void changeCandState(boolean shown) {
        candShown = shown;
        // The bar is the candidate panel in the input view (the window has no candidates view of
        // the system's): the panel measures and draws its bar while its state is visible. Without
        // candidates the bar is the toolbar, which stays while it has its logo and icons.
        KeyboardViewApi wrapper = getCandViewWrapper();
        CandidatePanelView panel = wrapper == null ? null : wrapper.getCandidateView();
        boolean visible = shown || (panel != null && panel.candBar != null && panel.candBar.isLogoKeyEnabled());
        if (panel != null && panel.candState.visible != visible) {
            panel.candState.visible = visible;
            wrapper.refreshHeader();
        }
    }

    /** Whether the candidate bar is shown, as last set by {@link #changeCandState(boolean)}. */
    public boolean isCandShown() {
        return candShown;
    }

    public void addCandStateChangeListener(CandStateChangeListener listener) {
        if (listener != null && !candStateChangeListeners.contains(listener)) {
            candStateChangeListeners.add(listener);
        }
    }

    public void removeCandStateChangeListener(CandStateChangeListener listener) {
        candStateChangeListeners.remove(listener);
    }

    /** Whether the candidate bar is the one above a hard keyboard. */
    public boolean isHardKeyboardCandState() {
        return currentState != null && currentState == hardKeyboardCandState;
    }

    /** Whether the small voice bar (docked or floating) stands in place of the candidate bar. */
    public boolean isTinyVoiceOn() {
        return currentState != null
                && (currentState == tinyVoiceCandState || currentState == tinyVoiceFloatCandState);
    }

    /** Whether the ordinary candidate bar is in force. */
    public boolean isStandardCandOn() {
        return currentState != null && currentState == standardCandState;
    }

    /** Whether the in-keyboard search service holds the candidate bar. */
    public boolean isSearchServiceOn() {
        return currentState != null && currentState == searchServiceCandState;
    }

    /** Whether the floating candidate bar of game mode is in force. */
    public boolean isGameFloatCand() {
        return currentState != null && currentState == gameFloatCandState;
    }

    /** Enters the floating small voice bar. */
    public void switchToFloatTinyVoiceCandState() {
        changeCandState(getTinyVoiceFloatCandState());
    }

    /** Enters the floating candidate bar of game mode. */
    public void switchToGameFloatKeyBoardCandState() {
        changeCandState(gameFloatCandState);
    }

    /**
     * Enters game mode: the keyboard floats with the game candidate bar, through the keyboard's
     * game-float command (0xF01B), which sets the float mode and lays the keyboard out for it.
     */
    public void enterGameKeyBoard() {
        if (!isGameFloatCand()) {
            commandDispatcher.sendEvent(61467);
        }
    }

    /**
     * Leaves game mode: the float command (0xF001) from the game state ends the float mode, and
     * the keyboard docks with the standard candidate bar.
     */
    public void exitGameKeyBoard() {
        if (isGameFloatCand()) {
            commandDispatcher.sendEvent(61441);
        }
    }

    /**
     * The game-float setting was switched: the game's floating or the standard candidate bar, as
     * the float mode now says (as {@link #clickFloatMode()} for the float state).
     */
    public void clickGameFloatMode() {
        changeCandState(ImeSettingsLoader.floatMode ? gameFloatCandState : standardCandState);
    }

    /** Asks for the small voice view, in the docked or floating bar as the keyboard is. */
    public void requestVoiceTinyView() {
        if (!isTinyVoiceOn()) {
            changeCandState(currentState == floatCandState ? getTinyVoiceFloatCandState()
                    : getTinyVoiceCandState());
        }
    }

    /**
     * Clicked the small voice entry: enters the voice bar, or leaves it for the state before it.
     *
     * @param floating take the floating voice bar
     */
    public void clickTinyVoice(boolean floating) {
        if (isTinyVoiceOn()) {
            CandState back = preCandState;
            changeCandState(back == null || back == tinyVoiceCandState
                    || back == tinyVoiceFloatCandState ? standardCandState : back);
        } else {
            changeCandState(floating ? getTinyVoiceFloatCandState() : getTinyVoiceCandState());
        }
    }

    /** The float setting was switched: the floating or the standard candidate bar, as it now says. */
    public void clickFloatMode() {
        changeCandState(ImeSettingsLoader.floatMode ? floatCandState : standardCandState);
    }

    /** Clicked the search entry: hands the candidate bar to the search service. */
    public void clickSearch() {
        goToSearchService();
    }

    /** Hands the candidate bar to the in-keyboard search service. */
    public void goToSearchService() {
        changeCandState(getSearchServiceCandState());
    }

    /**
     * Hands the candidate bar to the in-keyboard search service with {@code options} (how many
     * results, verbose); the search reads them from {@link #searchOptions}.
     */
    public void goToSearchService(Options2 options) {
        searchOptions = options;
        goToSearchService();
    }

    /**
     * Puts the candidate bar for the keyboard in use: the hard keyboard's bar while a hard
     * keyboard is in use, else the one to return to.
     */
    public void switchCandHandler() {
        changeCandState(hardKeyboardFlags[1] || ImeGlobal.keyboardMode == 2
                ? getHardKeyboardCandState() : getResetCandState());
    }

    /** Clicked the hard-keyboard entry: shows the hard keyboard's candidate bar. */
    public void clickHardKeyboard() {
        changeCandState(getHardKeyboardCandState());
    }

    /** Leaves the floating mode for the hard keyboard's candidate bar. */
    public void exitFloatModeFromHardKeyboard() {
        if (currentState == floatCandState || currentState == tinyVoiceFloatCandState
                || currentState == gameFloatCandState) {
            changeCandState(getHardKeyboardCandState());
        }
    }

    // ---------------------------------------------------------------------------------------
    // Views and controllers that the service holds for the keyboard
    // ---------------------------------------------------------------------------------------

    /** The candidate view wrapper of the current candidate bar. */
    public KeyboardViewApi candViewWrapper;

    /** The candidate view wrapper of the current candidate bar; null before the views exist. */
    public KeyboardViewApi getCandViewWrapper() {
        return candViewWrapper;
    }

    /** The manager of the keymap views (keyboard, candidate anchor, decor). */
    public KeymapViewManager keymapViewManager;

    public KeymapViewManager getKeymapViewManager() {
        return keymapViewManager;
    }

    /** The scene animation of the skin, null while the skin has none. */
    private SceneAnimHandler animHandler;

    public SceneAnimHandler getAnimHandler() {
        return animHandler;
    }

    public void setAnimHandler(SceneAnimHandler animHandler) {
        this.animHandler = animHandler;
    }

    /** The controller of the keyboard's scenes (floating windows over the keyboard). */
    public FloatWindowController sceneManager;

    /** The controller of the keyboard's scenes, made on first use. */
    public FloatWindowController getSceneManager() {
        if (sceneManager == null) {
            sceneManager = new CompositeImeListener(this);
        }
        return sceneManager;
    }

    /** Whether the scene {@code sceneId} is shown. */
    public boolean isSceneOn(int sceneId) {
        return getSceneManager().isSupported(sceneId);
    }

    /** Whether any scene is shown. */
    public boolean hasSceneOn() {
        return getSceneManager().isActive();
    }

    /** Lays the scenes out again (after the keyboard's size changed). */
    public void requestSceneLayout() {
        if (sceneManager != null) {
            sceneManager.refresh();
        }
    }

    /** Whether the scene editor of the skin's animation is to be shown over the keyboard. */
    public boolean needShowSceneAnimEditor() {
        return animHandler != null && hasSceneOn();
    }

    /** The predictor of the next word while nothing is typed. */
    public PredictorBase smartPredictor;

    public PredictorBase getSmartPredictor() {
        return smartPredictor;
    }

    public ImeInputController inputController;
    public SoftKeyboardView keyboardView;
    public InputViewHolder inputView;
    public InputConnection2 inputConnection;
    public InputModeController inputModeController;
    public KeyboardPanel keyboardPanel;
    public ImeSettings imeSettings;
    public InputState inputState;
    public InputConnection2 inputSession;
    public ImeEventHandler inputHandler;
    public HostView hostView;
    public ImeViewManager viewManager;
    public HardKeyboardController hardKeyState;
    public ImeModeState modeState;
    public KeyboardState keyboardState;
    public CandidateManager candidateManager;
    public ImePanelState panelState;
    public CandidatePopupView keyboardPopup;
    /**
     * The candidate bar's view wrapper that stands in while getCandViewWrapper()'s view is not
     * attached (its location, its expanded list); its callers use it as a KeyboardViewApi.
     */
    public KeyboardViewApi candidateBar;
    public ImeRootView rootView;
    public final PopupManager popupManager = new PopupManager(this);
    public MoreCandView moreCandView;
    public InputSession candidateController;
    public CandPopup candPopup;
    public FloatWindow floatWindow;
    /** Where the core's suggestion (sug) results, cards and switches go. */
    public CloudSuggestPresenter cloudSuggest;
    public InputEngine inputEngine = new InputEngine();
    public ImeInfo imeInfo;
    public KeyboardStateInfo t;
    public InputStatus inputStatus;
    public ImeOverlayView imeOverlayView;
    public ImeOverlayView overlayView;
    public InputStatusChecker inputStatusChecker;
    public WordListManager wordListManager;
    public IUndoHost inputBarHost;
    public ThemeHolder themeHolder;
    public KeyboardHost keyboardHost;
    public Popup popup;
    public ViewController viewController;
    public ImeEditorState editorState = new ImeEditorState();
    public PanelListener popupCallback;

    /** Sends command codes to the input controller; the callers reach it under several names. */
    public final ImeCommandSender commandDispatcher = new ImeCommandSender(this);

    /** What the input core asked the keyboard to show next. */
    public final KeyboardStatus keyboardStatus = new KeyboardStatus();

    /** Tells its listeners when the keyboard's window is laid out again. */
    public final ImeLayoutObserver layoutObserver = new ImeLayoutObserver();

    /** The guide bubble shown now. */
    public final GuideManager guideManager = new GuideManager();

    /** The guide bubble shown now, as the cloud panel asks it. */

    /** Key events sent to the editor and not answered yet. */
    public final KeyEventTracker keyEventTracker = new KeyEventTracker();

    /** Whether a key is held down now. */
    public final KeyPressState keyPressState = new KeyPressState();

    /** State of the input view (whether the fullscreen extract view is shown). */
    public final InputViewState inputViewState = new InputViewState();

    /** Flags raised for the input controller (restore the input state on the next showing). */
    public final StateFlags stateFlags = new StateFlags();

    /** Whether the runner waits to be started. */
    public final RunnerState runnerState = new RunnerState();

    /** The keyboard's delayed feedback, cancelled when a panel closes. */
    public final PendingFeedback pendingFeedback = new PendingFeedback();

    @Override
    public void setExtractViewShown(boolean shown) {
        super.setExtractViewShown(shown);
        inputViewState.extracted = shown;
    }

    /** The cloud suggestion's popup control, bar view and image cache. */
    public final CloudSugComponents components = new CloudSugComponents(this);

    /** The runner's options (restart), the same object as {@link #runnerState}. */

    /** Flags of the keyboard's panel between two showings. */
    public PanelFlags panelFlags = new PanelFlags();

    /** The input controller, as the hard keyboard's key handling reaches it. */
    public ImeOverlayView candOverlayView;
    public ImeOverlayView inputOverlayView;
    public KeyboardViewApi floatingKeyboard;
    public TextListener appSelectListener;
    public SoftKeyboardView keymapHolder;
    public SoftKeyboardView secondaryKeymapHolder;

    /** The mode the input controller asked the panel for when it is shown next (0 for none). */
    public int pendingMode;

    /** The large image window (a picture opened from a card), null while closed. */
    public android.widget.PopupWindow largeImageWindow;


    /** The style of the suggestion ad that the bar shows, null for the default one. */
    public Object sugAdStyle;

    /** The keyboard type in force and the one to come next, with the keyboard's views. */
    public final KeyboardManager keyboardManager = new KeyboardManager(this);

    /** The keymap's host view (the view the keymaps are drawn in). */

    /** The frame that the candidate bar is put in. */
    public CandFrameAgent candFrameAgent;

    /** The keyboard's container in the docked window. */
    public KeyboardContainerView mainContainer;

    /** The keyboard's container while the keyboard floats. */
    public KeyboardContainerView floatContainer;

    /** The keyboard's container on an extra (second) display. */
    public KeyboardContainerView extraContainer;

    /** The root of the input view, the frame in it, and the views put in it; null when released. */
    public View inputRoot;
    public View inputFrame;
    public View composingView;
    public View toolbarView;
    public View panelView;
    public View delegateView;

    /** The holder of the keyboard's popup view (the bubble over the keys). */
    public PopupHolder popupHolder;

    /** The service's hold on the candidate bar's slide animation. */
    public final CandManager candManager = new CandManager();

    /** The keyboard's touch handling (the touch-trail view). */
    public final TouchEventController touchEventController = new TouchEventController();

    /** Counts of the keyboard's usage events. */
    public final ImeStatistics statistics = new ImeStatistics();

    /** The usage-event counts, as the tiny-voice float state marks them. */
    public final ImeStatistics imeMarker = statistics;

    /** The text typed in the floating edit box, null while it is closed. */
    public CharSequence textState;

    public DeviceInfo deviceInfo;
    public HeightAdjustView touchBlocker;
    public ViewLayerProvider keyboardViewHolder;

    /** The mini map (the keyboard's small overview in one-hand mode), null while hidden. */
    public View miniMapView;

    /** The service's state number for the feedback reports (0 while nothing is shown). */
    public int status;

    /** The view of the candidate bar, as the candidate states attach it. */
    public View candidatesView;

    /** The text being composed, as the activity router commits it. */
    public String composing;

    /** The editor action ({@link EditorInfo#IME_MASK_ACTION} part) of the current editor. */
    public int editorAction;

    /** The hard keyboard's candidate bar, set while a hard keyboard is in use. */
    private CandidateBarBase hardCand;

    /** Sets the candidate bar shown above a hard keyboard. */
    public void setHardCand(CandidateBarBase hardCand) {
        this.hardCand = hardCand;
    }

    /** The candidate bar shown above a hard keyboard, null while none. */
    public CandidateBarBase getHardCand() {
        return hardCand;
    }

    // ---------------------------------------------------------------------------------------
    // Service-wide switches
    // ---------------------------------------------------------------------------------------

    /**
     * Reloads the skin when the input sub-mode changed between two that the skin draws
     * differently (handwriting sub-modes have a skin of their own).
     */
    public void checkNeedReloadSkin(byte previousSubMode, byte subMode) {
        if (previousSubMode != subMode) {
            reloadSkin((byte) 0);
        }
    }

    /** Reloads the skin with no load flags. */
    public void reloadSkin() {
        reloadSkin((byte) 0);
    }

    /**
     * Reloads the skin: the load flags are kept for the load ({@link #loadingSkinFlags}), the
     * keymaps are dropped and the views are refreshed on the next input view.
     *
     * @param flags keyboard-load flags (bit 1 resets the input state, bit 2 reloads the hard
     *              keyboard)
     */
    public void reloadSkin(byte flags) {
        skinSession = SettingsManager2.getSkinSession();
        loadingSkinFlags = flags;
        ImeGlobal.cachedKeyboardType |= flags;
        cleanKeyMaps((flags & 1) != 0);
        needRefreshEvent = true;
    }

    /** The skin session ({@link SettingsManager2#getSkinSession()}) of the last skin reload, -1 before one. */
    public int skinSession = -1;

    /** Whether the service's skin was last reloaded in the skin session {@code session}. */
    public boolean isImeSkinSession(int session) {
        return skinSession == session;
    }

    /** Drops the loaded keymaps so that they load again; {@code resetState} also resets input. */
    public void cleanKeyMaps(boolean resetState) {
        if (resetState) {
            pendingFlags |= 1;
        }
        needRefreshEvent = true;
    }

    /** Loads the keymaps again. */
    public void reloadKeymaps() {
        cleanKeyMaps(false);
    }

    /** Resets the service's state for the current orientation and layout, keeping the session. */
    public void resetSysState() {
        resetSysState(false);
    }

    /**
     * Resets the service's state for the current orientation and layout: the keymaps load again.
     * The input view's start calls it when it restarts on the same editor (that start goes on to
     * show the keys), a layout setting on its own.
     *
     * @param resetInput also drop the input in progress (the text being composed is committed)
     *                   instead of keeping it
     */
    public void resetSysState(boolean resetInput) {
        updateIsPort();
        cleanKeyMaps(resetInput);
        if (resetInput) {
            InputConnection ic = getCurrentInputConnection();
            if (ic != null) {
                ic.finishComposingText();
            }
            composingText = null;
        }
    }

    /** Takes the orientation into {@link #orientationFlags} (index 0: portrait now). */
    public void updateIsPort() {
        orientationFlags[0] = getResources().getConfiguration().orientation
                != android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Restores the input session (candidates and composing text) after a skin load. */
    public void restoreImeSession() {
        needRefreshEvent = true;
    }

    /** Switches the keymap to the layout option {@code optionId} and reloads it. */
    public void switchKeymapByOptionId(byte optionId) {
        keymapOption = optionId;
        reloadKeymaps();
    }

    /** The keymap layout option last set by {@link #switchKeymapByOptionId(byte)}. */
    public byte keymapOption;

    /** Whether the keyboard switch shows the handwriting entry (see {@link #refreshSwitchWithHW}). */
    public boolean switchWithHw;

    /**
     * Refreshes the keyboard switch (the popup that switches keyboards) with ({@code true}) or
     * without the handwriting entry; the switch redraws on the next input view.
     */
    public void refreshSwitchWithHW(boolean withHw) {
        switchWithHw = withHw;
        needRefreshEvent = true;
    }

    /** The keyboard's height changed: scenes lay out again. */
    public void onKeyboardHeightChanged() {
        requestSceneLayout();
    }

    /** The keyboard-height gear, 0 for the default height. */
    public int keyboardHeightGear;

    /** Sets the keyboard-height gear and lays the keyboard out again. */
    public void changeKeyboardHeightGear(int gear) {
        keyboardHeightGear = gear;
        onKeyboardHeightChanged();
    }

    /** The height of the keyboard without a hard keyboard (wrap-content), as last measured. */
    public int wrapContentHeight;

    /** Takes the keyboard's wrap-content height for the global layout values. */
    public void initGlobal(int wrapContentHeight) {
        this.wrapContentHeight = wrapContentHeight;
        hardKeyboardFlags[0] = wrapContentHeight == 0;
    }

    /** Resets the virtual keyboard height (after the menu changed it) to the measured one. */
    public void initVirtualHeight() {
        keyboardHeightGear = 0;
        onKeyboardHeightChanged();
    }

    /**
     * Enters the pad's hard-keyboard mode ({@link DeviceRomInfo#padHardMode}, which the skin's
     * start reads); {@code showCand} shows its candidate bar.
     */
    public void enterPadHardKeyboard(boolean showCand) {
        DeviceRomInfo.padHardMode = true;
        hardKeyboardFlags[1] = true;
        if (showCand) {
            changeCandState(getHardKeyboardCandState());
        }
    }

    /** Leaves the pad's hard-keyboard mode; {@code toSoft} shows the soft keyboard again. */
    public void exitPadHardMode(boolean toSoft) {
        DeviceRomInfo.padHardMode = false;
        hardKeyboardFlags[1] = false;
        if (toSoft && isHardKeyboardCandState()) {
            changeCandState(standardCandState);
        }
    }

    /** Leaves the pad's hard-keyboard mode for the soft keyboard. */
    public void exitPadHardKeyboardToSoft() {
        exitPadHardMode(true);
    }

    /** Shows the soft keyboard for a while over the hard keyboard. */
    public void switchKeyboardHard2TempSoft() {
        hardKeyboardFlags[1] = false;
        changeCandState(standardCandState);
    }

    /** Whether the keyboard is in the pad's hard-keyboard mode. */
    public boolean isPadHardMode() {
        return DeviceRomInfo.padHardMode;
    }

    /** Which keyboard the core asked for last (see {@link #switchKeyboardInternal(int)}). */
    public int internalKeyboard;

    /** Shows the "more" keyboard that the core asked for. */
    public void switchMoreKeyboardInternal() {
        internalKeyboard = 1;
    }

    /** Hides the "more" keyboard that the core showed. */
    public void hideMoreKeyboardInternal() {
        internalKeyboard = 0;
    }

    /**
     * Switches to the keyboard {@code keyboard} that the core asked for: the keymap of the input
     * type now in force is loaded and shown.
     */
    public void switchKeyboardInternal(int keyboard) {
        internalKeyboard = keyboard;
        loadKeymapForInput(false);
    }

    /** Whether an editor is in a messaging app's edit box (WeChat, "mm"). */
    public boolean isMmEdit() {
        EditorInfo info = currentEditor;
        return info != null && "com.tencent.mm".equals(info.packageName);
    }

    /** Whether vivo's inline input (text shown in the editor while composing) can be used. */
    public boolean isVivoInlineInputAvailable() {
        return !isPasswordEditor() && !isFakeInputConnection();
    }

    /** Whether the keyboard writes through a proxy of the system's connection. */
    public boolean isUseSysInputConnectionProxy() {
        return isFakeInputConnection();
    }

    /** Whether the AR emoji camera is being tried out. */
    public boolean arExperience;

    public boolean isARExperience() {
        return arExperience;
    }

    /** Tasks that are to run when the keyboard is hidden; see {@link #hasHiddenDelayTask()}. */
    private final List<Runnable> hiddenDelayTasks = new ArrayList<>();

    /** Whether a task waits to run when the keyboard is hidden. */
    public boolean hasHiddenDelayTask() {
        return !hiddenDelayTasks.isEmpty();
    }

    /** The input type for the statistics: the current editor's input-type class and variation. */
    public String getBuriedPointInputType() {
        EditorInfo info = currentEditor;
        return info == null ? "0" : Integer.toString(info.inputType);
    }

    /** The height of the keyboard's top inset (above the candidate bar), in pixels. */
    public int getInsets() {
        return windowY;
    }

    /** The high byte of an editor action (the action's option bits above the action id). */
    public int getHighOption(int action) {
        return action >>> 8;
    }

    /** The super class's answer, for callers that decide whether the input view is shown. */
    public boolean onEvaluateInputViewShownSuper() {
        return super.onEvaluateInputViewShown();
    }

    /** Back key: hides the keyboard if it is shown; whether it was handled. */
    public boolean handleBackKeycode() {
        if (isInputViewShown()) {
            hideSoft(true);
            return true;
        }
        return false;
    }

    /** Menu key: not handled by the service itself. */
    public boolean handleMenuKeyCode() {
        return false;
    }

    /**
     * A direction key ({@code KeyEvent.KEYCODE_DPAD_*}): while the candidates popup is shown it
     * takes the key (moves its selection); whether it was taken.
     */
    public boolean hand4Way(int direction) {
        CandPopup popup = candPopup;
        if (popup != null && popup.isShowing()) {
            popup.onKeyDown(direction, null);
            return true;
        }
        return false;
    }

    /** The runner (the task that the word-click action starts) last started. */
    public int runner = -1;

    /**
     * Restarts the input view on the input type now in force (after a word was committed by a
     * click, or after a key switched the type, as the emotion key does): the keymap of that type
     * is loaded and shown.
     */
    public void startRunner(int runner) {
        this.runner = runner;
        runnerState.needsRun = false;
        if (inputController != null) {
            inputController.inputState2.needsRestart = false;
        }
        loadKeymapForInput(false);
    }

    /** Sends an editor action to the current editor as if the keyboard's enter key sent it. */
    public void mockSendInputEditor() {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            ic.performEditorAction(editorAction == 0 ? EditorInfo.IME_ACTION_DONE : editorAction);
        }
    }

    /** Whether the clipboard's paste entry is to be shown on the candidate bar. */
    public boolean pasteShown;

    /** Shows the paste entry of the clipboard on the candidate bar (a text was just copied). */
    public void showPaste() {
        pasteShown = true;
        needRefreshEvent = true;
    }

    /** Takes the soft keyboard's view from the keymap view manager, if the service does not hold it yet. */
    public void initSoftKeyboardView() {
        if (keyboardView == null && keymapViewManager != null) {
            keyboardView = keymapViewManager.getKeymapView();
        }
    }

    /** The service's view states, by index (1: the keyboard view's show stage). */
    public final int[] viewStates = new int[8];

    /** Sets the service's view state {@code index} to {@code value}. */
    public void updateState(int index, int value) {
        if (index >= 0 && index < viewStates.length) {
            viewStates[index] = value;
        }
    }

    /** Whether this service is not (or no longer) the running one. */
    public boolean isDestroyed() {
        return getWinContext() != this;
    }


    /** Whether the search service's candidate bar can be entered. */
    public boolean isSearchCandAvailable() {
        return !isPasswordEditor();
    }

    /** Closes the large image window; whether one was open. */
    public boolean closeLargeImageWindow() {
        android.widget.PopupWindow window = largeImageWindow;
        largeImageWindow = null;
        if (window != null && window.isShowing()) {
            window.dismiss();
            return true;
        }
        return false;
    }

    /** The editor action of the current editor ({@link EditorInfo#IME_MASK_ACTION}). */
    public int getActionOption() {
        EditorInfo info = currentEditor;
        return info == null ? EditorInfo.IME_ACTION_UNSPECIFIED
                : info.imeOptions & EditorInfo.IME_MASK_ACTION;
    }

    /** The style of the suggestion ad, null for the default one. */
    public Object getSugAdStyle() {
        return sugAdStyle;
    }

    /** The keyboard's controller (popups, candidate bar, panel refresh); the input connection reads it. */
    public ImeController imeController = new ImeController(this);

    /** Listeners told when the user's emoticon/sticker collection changes (packs added or removed). */
    private final List<CollectionListener> collectionListeners = new CopyOnWriteArrayList<>();

    /** The listeners of the user's collection; callers add to and walk this list. */
    public List<CollectionListener> getCollectionListeners() {
        return collectionListeners;
    }
    /** Reloads the skin on request (after a skin was applied or its token changed). */
    public final class SkinHandler {
        /** Reloads the skin and refreshes the views on the next input view. */
        public void refresh() {
            reloadSkin();
        }
    }

    /** Reloads the skin on request. */
    public final SkinHandler skinHandler = new SkinHandler();

    /** The hard keyboard's view. */
    public final class HardKeyboardView {
        /** Loads the hard keyboard again (keyboard-load flag bit 2). */
        public void reload() {
            reloadSkin((byte) 2);
        }
    }

    /** The hard keyboard's view. */
    public final HardKeyboardView hardKeyboardView = new HardKeyboardView();

    /** The candidate-bar state, as the SMS-code bar resets it before it shows. */
    public final class CandStateHolder {
        /** Returns the candidate bar to the state to return to (see {@link #getResetCandState()}). */
        public void reset() {
            changeCandState(getResetCandState());
        }
    }

    /** The candidate-bar state, as the SMS-code bar resets it before it shows. */
    public final CandStateHolder state = new CandStateHolder();

    /** The input view, as the handwriting composer refreshes it after a composition ended. */
    public final class InputViewHelper {
        /** Refreshes the input view (see {@link ImeService#update()}). */
        public void update() {
            ImeService.this.update();
        }
    }

    /** The input view, as the handwriting composer refreshes it. */
    public final InputViewHelper helper = new InputViewHelper();

    /** Switches the emotion panel's tab. */
    public final class PanelSwitcher {
        /** Shows the emotion panel's tab {@code type} (an emotion type) on its default page. */
        public void switchTab(int type) {
            ModuleManager2.get(IEmotion.class).getEmotionManager().switchToType(type);
        }
    }

    /** Switches the emotion panel's tab. */
    public final PanelSwitcher panelSwitcher = new PanelSwitcher();

    /** The holder of the panel that the global voice input anchors to. */
    public final class PanelHolder {
        /** The root of the input view, null while it is released. */
        public View getView() {
            return inputRoot;
        }
    }

    private final PanelHolder panelHolder = new PanelHolder();

    /** The holder of the panel that the global voice input anchors to. */
    public PanelHolder getPanelHolder() {
        return panelHolder;
    }

    /** The keyboard's toolbar panel (the panel that a toolbar item opens). */
    public ToolbarPanelController toolbar;

    /** The cloud suggestions' source texts and icon. */
    public final SugManager sugManager = new SugManager();

    /** Whether voice results go into the editor as composing text first (inline input). */
    public boolean useComposingText() {
        return isVivoInlineInputAvailable();
    }

    /** The mini map's edit box closed: the mini map goes and the views refresh. */
    public void onMiniEditClosed() {
        miniMapView = null;
        needRefreshEvent = true;
    }

    /** The emotion panel's tab of the emotion type {@code type}. */
    public CandStatus getCandStatus(int type) {
        return ModuleManager2.get(IEmotion.class).getEmotionManager().getEmotion(type);
    }

    /** Sets the interceptor that sees the keys before the input controller, null for none. */
    public void setInterceptor(KeyInterceptor interceptor) {
        inputController.keyInterceptor = interceptor;
    }

    /** The hard keyboard's keymap layout, set when the generated keymap loads. */
    public com.baidu.KeyMapParams hardParams;

    public void setHardParams(com.baidu.KeyMapParams params) {
        this.hardParams = params;
    }

    // ---------------------------------------------------------------------------------------
    // The service's start: the objects that the keyboard's views and controllers read from it
    // ---------------------------------------------------------------------------------------

    /**
     * Called before the first input view and after each configuration change: the service becomes
     * {@link ImeGlobal#imeService}, takes the orientation, and once opens the core and makes its
     * input objects.
     */
    @Override
    public void onInitializeInterface() {
        ImeGlobal.imeService = this;
        ImeGlobal.orientationMode = getResources().getConfiguration().orientation;
        if (inputController == null) {
            // The core opens here, once the service is ImeGlobal.imeService: its callbacks take
            // the service when they are set up (CoreHandler.init).
            ImeGlobal.initImeComponents(this);
            // The keyboard's settings as the settings screens stored them.
            ImeSettingsLoader.loadSettings(getApplication(), true);
            // Bound before any other observer, so that the keymap is loaded when the others run
            // their onStartInputView and onInitFinish (which read keyboardView.currentKeymap).
            bindLifecycle(keymapLoader);
            // The modules' observers, in the registry's order: among them the panel of the window's
            // host module (ImeHost), which lays the keyboard out at input start and refreshes the
            // toolbar and scene managers, and which the host's own calls reach; its onCreate makes
            // the input mode and candidate state that the input objects share.
            moduleRegistry.bindModules(this);
            createInputObjects();
            // The candidate bar's wrapper and its panel (initCandViewIfNeed, the wrapper's
            // onResume), made once the input objects that the panel reads exist: the observers'
            // onStartInput, which comes before the input view, already asks the wrapper for it.
            candViewWrapper = new DefaultCandViewWrapper();
            candViewWrapper.onResume();
            // The candidate view that goes along when the keyboard floats is the same wrapper.
            floatingKeyboard = candViewWrapper;
        }
        super.onInitializeInterface();
    }

    /**
     * Makes the input objects and hands them on: one input controller (the editor side is the same
     * object, {@link InputConnection2}) whose listener is the input handler that feeds the core,
     * and the manager of the keyboard window's views.
     */
    private void createInputObjects() {
        AccessibilityTipManager tipManager = new AccessibilityTipManager(this);
        ImeGlobal.currentInputState = tipManager;
        ImeGlobal.accessibilityTipManager = tipManager;
        imeSettings = ImeSettings.getInstance();
        imeInfo = new ImeInfo();
        inputStatus = new InputStatus();
        inputConnection = new InputConnection2();
        inputController = inputConnection;
        inputSession = inputConnection;
        // Text that a panel sends to the keyboard (a clipboard record, an app's text) is committed
        // by the editor side.
        appSelectListener = inputConnection;
        inputController.imeService = this;
        inputController.keyEventA = new Candidate2();
        inputController.keyEventB = new Candidate2();
        inputController.textSubmitter = new EditorTextSubmitter(inputController);
        candidateController = new CoreInputSession();
        inputController.inputMonitor = candidateController;
        CoreCandidatePanel candidatePanel = new CoreCandidatePanel();
        inputController.candidateManager = candidatePanel;
        inputController.candidateHandler = candidatePanel;
        inputController.chain = new ComposingTextProvider();
        imeInfo.attach(inputController);
        panelState = new ImePanelState();
        modeState = new ImeModeState();
        if (inputModeController == null) {
            inputModeController = new InputModeController();
        }
        inputController.traceHandler = new CommitSubmitHandler(inputModeController, imeSettings, this,
                inputConnection, inputController.chain, candidatePanel, candidateController);
        // The keymap switcher's slots work on this controller; its mode flags (each type's layout)
        // are loaded from the settings. The input starts on the controller's own default, the
        // full (26-key) layout of its type: its flag says so, as a pad switch takes a type's
        // layout from the mode flags.
        KeymapSwitcher.setHandler(inputModeController);
        KeymapSwitcher.loadKeymaps();
        inputModeController.modeFlags[inputModeController.getKeyCode()] |= 1;
        inputController.inputState = inputModeController;
        if (candidateManager == null) {
            candidateManager = CandidateManager.getInstance();
        }
        inputController.inputState2 = candidateManager;
        inputController.cloudPanel = new CloudPanel(this);
        // The cloud popups over the candidate bar (the cloud bubble and the waiting view), made
        // once for the controller; the suggestion presenter drives them through the components.
        inputController.candidateView = new PopupController2(this, inputController);
        components.popupControl = inputController.candidateView;
        cloudSuggest = new CloudSuggestPresenter(this);
        inputHandler = new ImeEventHandler(inputModeController, candidateManager, this, inputController,
                inputController.chain, inputController.candidateManager, candidateController,
                inputController.cloudPanel);
        inputController.inputListener = inputHandler;
        smartPredictor = new CompositionHandler();
        keyboardState = new KeyboardState();
        keymapViewManager = new KeymapViewManager(this);
        viewManager = new ImeViewManager();
        viewManager.cloudPanel = inputController.cloudPanel;
        KeyboardPanel.bindServices(this);
        TextDrawer.bindServices(this);
    }

    /**
     * The input view: the window's root frame ({@link #rootView}) with the keyboard window's column
     * ({@link KeymapViewManager#getContainer()}) in it, and the soft keyboard's keymap view in that.
     * The candidate bar goes into the same column ({@link KeymapViewManager#setCandidateView(View)}),
     * not into the system's candidates area.
     */
    @Override
    public View onCreateInputView() {
        KeyboardContainerView container = new KeyboardContainerView(this);
        keyboardView = new SoftKeyboardView(this, container);
        container.setInputView(keyboardView);
        container.showInputView();
        mainContainer = container;
        viewManager.setInputView(container);
        keyboardPopup = new CandidatePopupView(this);
        // The list of all candidates (the candidate bar's "more" arrow shows it over the keys).
        KeyboardContainerView moreContainer = new KeyboardContainerView(this);
        moreCandView = new MoreCandView(this, moreContainer);
        moreContainer.setInputView(moreCandView);
        moreContainer.showInputView();
        moreCandView.setActive(true);
        // The list is the window that takes the arrow keys while it is open.
        floatWindow = moreCandView;
        candPopup = new CandPopup(this);
        // The window of the keyboard's floating popups (logo menu, ...): one holder, reused while
        // it is not showing.
        ImeGlobal.floatingWindowHolder = new Announcement(this);
        keymapViewManager.setKeymapView(keyboardView);
        candidateContainer = candViewWrapper.getContainerView();
        // The candidate panel joins the window's column: it draws from now on.
        candViewWrapper.onAttach();
        viewManager.inputPanel = candViewWrapper;
        keymapViewManager.setCandidateView(candidateContainer);
        // The window host's cand and soft windows hold the candidate bar and the keys as their
        // default items; the views that modules show in their place replace them there.
        keymapViewManager.layoutWindows(ModuleManager2.get(ImeHost.class));
        // The window's root frame holds the column; the keyboard's popups show at it.
        ImeRootView root = new ImeRootView(this);
        root.addView(keymapViewManager.getContainer());
        rootView = root;
        // What shows over the candidate bar and the keys (the AR lists' detail pages) goes into the root.
        ContainerRegistry.register(ContainerRegistry.KEY_CAND, root);
        inputRoot = root;
        hostView = new HostView(root);
        // The voice panels sit on the input view and the keyboard.
        VoiceGlobal.getKeyboard().setViews(root, keyboardView.getView());
        inputView = new InputViewHolder(root);
        // The host of what shows over the keyboard (panels, tasks on its thread) is the same root.
        hostView = new HostView(root);
        // The candidate states: the docked column, or the one-pixel overlay at which the floating
        // keyboard's container (made once for the service) shows the keys in a window of its own.
        popupHolder = new PopupHolder(new android.widget.PopupWindow(this));
        candOverlayView = new ImeOverlayView(this);
        inputOverlayView = new ImeOverlayView(this);
        CandState oldStandard = standardCandState;
        CandState oldFloat = floatCandState;
        CandState oldGame = gameFloatCandState;
        standardCandState = new StandardCandState(this);
        floatCandState = new FloatCandState(this);
        gameFloatCandState = new GameFloatCandState(this);
        KeyboardContainer.getInstance(this).createKeyboard(this);
        CandState pre = remapCandState(preCandState, oldStandard, oldFloat, oldGame);
        resetCandState = remapCandState(resetCandState, oldStandard, oldFloat, oldGame);
        CandState entered = remapCandState(currentState, oldStandard, oldFloat, oldGame);
        View shown = root;
        if (entered != currentState) {
            currentState = null;
            changeCandState(entered);
            // The system sets the returned view as the input view: the one the state attached.
            if (entered.getInputView() != null) {
                shown = entered.getInputView();
            }
        }
        preCandState = pre;
        return shown;
    }

    /** The state made for the new input view in place of {@code state}, or {@code state} itself. */
    private CandState remapCandState(CandState state, CandState oldStandard, CandState oldFloat,
            CandState oldGame) {
        if (state == null) {
            return null;
        }
        if (state == oldStandard) {
            return standardCandState;
        }
        if (state == oldFloat) {
            return floatCandState;
        }
        if (state == oldGame) {
            return gameFloatCandState;
        }
        return state;
    }

    // ---------------------------------------------------------------------------------------
    // The keymap at input start
    // ---------------------------------------------------------------------------------------

    /**
     * Loads the keymap into the soft keyboard when the input view starts ({@link
     * #loadKeymapForInput(boolean)}). Not critical: a keymap that fails to load is logged and the
     * window still comes up, without keys.
     */
    private final ImeServiceBase keymapLoader = new ImeServiceBase(this) {
        @Override
        public java.util.concurrent.ExecutorService getExecutor() {
            return null;
        }

        @Override
        public boolean isCritical() {
            return false;
        }

        @Override
        public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
            loadKeymapForInput(restarting);
        }
    };

    /**
     * Loads the keymap of the current input type into the soft keyboard, in the order that the
     * load chain's log lines give ("type map to keymap" in
     * {@link InputModeController#mapTypeToKeymapId(boolean)}, then "soft view load keymap" in
     * {@link SoftKeyboardView#loadKeymapForSkin(byte, boolean)}, which resolves the id against the
     * editor's attributes, builds or reuses the keymap and switches to it: currentKeymap and
     * ImeGlobal.keyboardHeight are set there). A restart keeps a keymap that is on show. The
     * loaded keymap is also the service's {@link #keyboardPanel} and the input view's.
     */
    public void loadKeymapForInput(boolean restarting) {
        if (keyboardView == null || inputModeController == null) {
            return;
        }
        if (restarting && keyboardView.currentKeymap != null) {
            return;
        }
        // The layout type that the keyboard view's touch handling reads (written nowhere):
        // docked unless the keyboard floats
        ImeGlobal.currentLayoutType = (byte) (ImeGlobal.floatMode > 0 ? 2 : 1);
        keyboardView.loadKeymapForSkin(inputModeController.mapTypeToKeymapId(false), true);
        keyboardPanel = keyboardView.currentKeymap;
        if (inputView != null) {
            inputView.keyboardPanel = keyboardPanel;
        }
    }
}
