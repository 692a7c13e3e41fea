package com.baidu.input.ime.voicerecognize.base;

import android.content.Context;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.baidu.AppHolder;
import com.baidu.ImeComponent;
import com.baidu.input.ImeService;

/**
 * Shared state of voice input for the whole IME: which voice entries are switched on (voice bar,
 * tiny voice entry, scene voice), whether a recognition is running, the recognition defaults and
 * the sizes the voice panels lay themselves out by. The settings loader writes it; the voice
 * controllers and views read it, statically or through {@link #getInstance()}.
 */
public final class VoiceGlobal {

    private static final VoiceGlobal INSTANCE = new VoiceGlobal();

    private static volatile boolean voiceEnabled = true;
    private static volatile boolean voiceBarSwitch = true;
    private static volatile boolean tinyVoiceEntryBarSwitch = true;
    private static volatile boolean blocked;
    private static volatile boolean speaking;
    private static volatile boolean nluOnly;
    private static volatile boolean testMode;
    private static volatile boolean offlineEnabled;
    private static volatile boolean defaultLanguage = true;
    private static volatile boolean voiceFlag;
    private static volatile int defaultRecognitionType;
    private static volatile int keyboardHeight;
    private static volatile int topInset;
    private static volatile byte spacingMode;

    private volatile boolean nightMode;
    private volatile boolean autoSend;
    private volatile boolean continuousMode;

    private VoiceGlobal() {
    }

    public static VoiceGlobal getInstance() {
        return INSTANCE;
    }

    /** The application context. */
    public static Context getContext() {
        return AppHolder.getApplication();
    }

    /** Same as {@link #getContext()}. */
    public static Context getApplicationContext() {
        return AppHolder.getApplication();
    }

    /** Voice input is on and not blocked by the current editor. */
    public static boolean isVoiceEnabled() {
        return voiceEnabled && !blocked;
    }

    public static void setVoiceEnabled(boolean enabled) {
        voiceEnabled = enabled;
    }

    /** The current editor does not allow voice input. */
    public static boolean isBlocked() {
        return blocked;
    }

    public static void setBlocked(boolean isBlocked) {
        blocked = isBlocked;
    }

    /** The scene voice entry follows the voice bar switch. */
    public static boolean isSceneVoiceEnabled() {
        return voiceBarSwitch && isVoiceEnabled();
    }

    public static boolean isTinyVoiceEnabled() {
        return tinyVoiceEntryBarSwitch && isVoiceEnabled();
    }

    public static void setVoiceBarSwitch(boolean on) {
        voiceBarSwitch = on;
    }

    public static void setTinyVoiceEntryBarSwitch(boolean on) {
        tinyVoiceEntryBarSwitch = on;
    }

    /** A recognition is running. */
    public static boolean isSpeaking() {
        return speaking;
    }

    public static void setSpeaking(boolean isSpeaking) {
        speaking = isSpeaking;
    }

    /** Recognition answers with understanding only (the NLU product) rather than long text. */
    public static boolean isNluOnly() {
        return nluOnly;
    }

    public static void setNluOnly(boolean only) {
        nluOnly = only;
    }

    /** The speech engine talks to its test servers. */
    public static boolean isTestMode() {
        return testMode;
    }

    public static void setTestMode(boolean test) {
        testMode = test;
    }

    public static boolean isOfflineEnabled() {
        return offlineEnabled;
    }

    public static void setOfflineEnabled(boolean enabled) {
        offlineEnabled = enabled;
    }

    /** Whether the recognition language is still the default one. */
    public static boolean isDefaultLanguage() {
        return defaultLanguage;
    }

    public static void setDefaultLanguage(boolean isDefault) {
        defaultLanguage = isDefault;
    }

    public static boolean getVoiceFlag() {
        return voiceFlag;
    }

    public static void setVoiceFlag(boolean flag) {
        voiceFlag = flag;
    }

    public static int getDefaultRecognitionType() {
        return defaultRecognitionType;
    }

    public static void setDefaultRecognitionType(int type) {
        defaultRecognitionType = type;
    }

    /** Height of the keyboard the voice panels sit over, in pixels. */
    public static int getKeyboardHeight() {
        return keyboardHeight;
    }

    public static void setKeyboardHeight(int height) {
        keyboardHeight = height;
    }

    /** Space kept free above the voice panels (status bar and the like), in pixels. */
    public static int getTopInset() {
        return topInset;
    }

    public static void setTopInset(int inset) {
        topInset = inset;
    }

    /** How committed voice text is spaced. */
    public static byte getSpacingMode() {
        return spacingMode;
    }

    public static void setSpacingMode(byte mode) {
        spacingMode = mode;
    }

    /** Ends whatever recognition is running. */
    public static void stopAll() {
        speaking = false;
    }

    /** Forgets the state of the last recognition session. */
    public static void resetSession() {
        speaking = false;
        voiceFlag = false;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    /** Text recognised is sent straight away. */
    public boolean isAutoSend() {
        return autoSend;
    }

    public void setAutoSend(boolean autoSend) {
        this.autoSend = autoSend;
    }

    public boolean isContinuousMode() {
        return continuousMode;
    }

    public void setContinuousMode(boolean continuousMode) {
        this.continuousMode = continuousMode;
    }

    /** A recognition is running. */
    public boolean isVoiceActive() {
        return speaking;
    }

    /** The running input method service that voice input writes to, or null while none runs. */
    public static ImeService getInputService() {
        Context context = ImeService.getWinContext();
        return context instanceof ImeService ? (ImeService) context : null;
    }

    // ---- The voice popup now up, the editor voice writes to, and voice environment ----

    private static volatile ImeComponent currentPopup;
    private static volatile boolean arm64Allowed = true;
    private static final EditorAccess EDITOR = new EditorAccess();
    private static final Config CONFIG = new Config();
    private static final Env ENV = new Env();

    /** The voice popup (panel, result view or dialog) shown now, or null. */
    public static ImeComponent getCurrentPopup() {
        return currentPopup;
    }

    /** Same as {@link #getCurrentPopup()}. */
    public static ImeComponent getVoicePanel() {
        return currentPopup;
    }

    /** Same as {@link #getCurrentPopup()}. */
    public static ImeComponent getVoicePopup() {
        return currentPopup;
    }

    /** Same as {@link #getCurrentPopup()}. */
    public static ImeComponent getVoiceView() {
        return currentPopup;
    }

    /** Same as {@link #getCurrentPopup()}. */
    public static ImeComponent getVoiceDialog() {
        return currentPopup;
    }

    /** Makes this popup the voice popup and shows it (as the voice key's long press installs one). */
    public static void setVoiceView(ImeComponent popup) {
        showPopup(popup);
    }

    /** Dismisses the current popup if it is another one, then shows this one. */
    public static void showPopup(ImeComponent popup) {
        ImeComponent old = currentPopup;
        if (old != null && old != popup && old.isShowing()) {
            old.dismiss();
        }
        currentPopup = popup;
        if (popup != null) {
            popup.show(getContext());
        }
    }

    /** Dismisses the current popup and forgets it. */
    public static void dismiss() {
        ImeComponent old = currentPopup;
        currentPopup = null;
        if (old != null && old.isShowing()) {
            old.dismiss();
        }
    }

    /** Same as {@link #dismiss()}. */
    public static void dismissVoicePanel() {
        dismiss();
    }

    /** Same as {@link #dismiss()}. */
    public static void hideVoiceDialog() {
        dismiss();
    }

    /** The editor that voice input writes to. */
    public static EditorAccess getEditor() {
        return EDITOR;
    }

    /** Same as {@link #getEditor()}. */
    public static EditorAccess getInputContext() {
        return EDITOR;
    }

    /** Same as {@link #getEditor()}. */
    public static EditorAccess getInputHost() {
        return EDITOR;
    }

    /**
     * What takes the touches of the keymap on show (its skin renderer): a popup's touch handler
     * while the voice panel's keymap shows; null without a keyboard.
     */
    public static com.baidu.KeyboardUi.GestureHandler getTouchHandler() {
        com.baidu.input.ImeService service = com.baidu.ImeGlobal.imeService;
        if (service == null || service.keyboardView == null || service.keyboardView.currentKeymap == null) {
            return null;
        }
        return service.keyboardView.currentKeymap.getSkinRenderer();
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static Env getEnv() {
        return ENV;
    }

    public static void setArm64Allowed(boolean allowed) {
        arm64Allowed = allowed;
    }

    /** The settings changed: the state of the last recognition is dropped. */
    public static void reload() {
        resetSession();
    }

    /** The preference key whose name is the string resource with this id. */
    public String getPrefKey(int keyId) {
        return getContext().getString(keyId);
    }

    /** The string resource with this id. */
    public String getString(int id) {
        return getContext().getString(id);
    }

    /** The current editor, through the running input method service. */
    public static final class EditorAccess {
        private EditorAccess() {
        }

        /** The connection to the current editor, or null when there is none. */
        public InputConnection getInputConnection() {
            ImeService service = getInputService();
            return service == null ? null : service.getCurrentInputConnection();
        }

        /** Same as {@link #getInputConnection()}. */
        public InputConnection getCurrentInputConnection() {
            return getInputConnection();
        }

        /** The current editor's description, or null when there is none. */
        public EditorInfo getEditorInfo() {
            ImeService service = getInputService();
            return service == null ? null : service.getCurrentInputEditorInfo();
        }

        /** Up to n characters after the cursor, or "" when there is no connection. */
        public CharSequence getTextAfter(InputConnection ic, int n, int flags) {
            CharSequence text = ic == null ? null : ic.getTextAfterCursor(n, flags);
            return text == null ? "" : text;
        }

        /** Up to n characters before the cursor, or "" when there is no connection. */
        public CharSequence getTextBefore(InputConnection ic, int n, int flags) {
            CharSequence text = ic == null ? null : ic.getTextBeforeCursor(n, flags);
            return text == null ? "" : text;
        }

        /** The package of the app whose editor voice writes to, or "" when none. */
        public String getTargetPackage() {
            EditorInfo info = getEditorInfo();
            return info == null || info.packageName == null ? "" : info.packageName;
        }

        /** Drops the IME's own composing text (before voice finishes the editor's composing). */
        public void resetComposing() {
            Runnable resetter = composingResetter;
            if (resetter != null) {
                resetter.run();
            }
        }

        /** The IME options of the current editor, or 0 when there is none. */
        public int getImeOptions() {
            ImeService service = getInputService();
            EditorInfo info = service == null ? null : service.getCurrentInputEditorInfo();
            return info == null ? 0 : info.imeOptions;
        }
    }

    /** The recognition settings, as read by the voice views. */
    public static final class Config {
        private Config() {
        }

        /** The speech engine runs against its test servers. */
        public boolean isDebug() {
            return VoiceGlobal.isTestMode();
        }

        public boolean isOfflineEnabled() {
            return VoiceGlobal.isOfflineEnabled();
        }

        /** Recognition sessions are traced to the log. */
        public boolean isTraceEnabled() {
            return traceEnabled;
        }

        /** Where the speech engine's files are. */
        public Paths getPaths() {
            return PATHS;
        }
    }

    private static final Paths PATHS = new Paths();

    /** The folders of the speech engine's files. */
    public static final class Paths {
        private Paths() {
        }

        /** The folder of the app's native libraries, which the speech engine loads from. */
        public String getLibraryPath() {
            return AppHolder.getApplication().getApplicationInfo().nativeLibraryDir;
        }
    }

    /** What the build and device allow the speech engine. */
    public static final class Env {
        private Env() {
        }

        /** The 64-bit native speech library may be used. */
        public boolean isArm64Allowed() {
            return arm64Allowed;
        }
    }

    // ---- One view of the voice state, under the names the voice views ask for it by ----

    private static volatile boolean floatMode;
    private static volatile boolean statsEnabled = true;
    private static volatile boolean interruptEnabled = true;
    private static volatile int keyboardBottomPadding;
    private static final State STATE = new State();

    public static void setFloatMode(boolean isFloat) {
        floatMode = isFloat;
    }

    public static void setStatsEnabled(boolean enabled) {
        statsEnabled = enabled;
    }

    public static void setInterruptEnabled(boolean enabled) {
        interruptEnabled = enabled;
    }

    public static void setKeyboardBottomPadding(int padding) {
        keyboardBottomPadding = padding;
    }

    /** The look of voice input (night mode). */
    public static State getSkinConfig() {
        return STATE;
    }

    /** Whether a recognition runs and how the voice views look. */
    public static State getVoiceState() {
        return STATE;
    }

    /** The keyboard the voice panels sit over (height, top offset, bottom padding). */
    public static State getKeyboardHost() {
        return STATE;
    }

    /** Whether the keyboard floats. */
    public static State getUiConfig() {
        return STATE;
    }

    /** Same as {@link #getUiConfig()}. */
    public static State getKeyboardMode() {
        return STATE;
    }

    /** Whether the keyboard floats and statistics are on. */
    public static State getInputEnv() {
        return STATE;
    }

    /** Whether the voice panel floats. */
    public static State getPanelStyle() {
        return STATE;
    }

    /** Whether voice statistics are recorded. */
    public static State getStatsConfig() {
        return STATE;
    }

    /** Same as {@link #getStatsConfig()}. */
    public static State getVoiceConfig() {
        return STATE;
    }

    /** Whether a recognition may be interrupted by a touch. */
    public static State getFeedbackConfig() {
        return STATE;
    }

    /** The voice switches (auto send). */
    public static State getSwitches() {
        return STATE;
    }

    /** The voice settings (association cards, side margins). */
    public static State getSettings() {
        return STATE;
    }

    private static volatile boolean associationEnabled = true;
    private static volatile boolean convertEnabled;

    public static void setConvertEnabled(boolean enabled) {
        convertEnabled = enabled;
    }
    private static volatile boolean cardAvailable = true;

    public static void setAssociationEnabled(boolean enabled) {
        associationEnabled = enabled;
    }

    public static void setCardAvailable(boolean available) {
        cardAvailable = available;
    }

    /** The voice state, read through the getters above. */
    public static final class State {
        private State() {
        }

        public boolean isNightMode() {
            return INSTANCE.isNightMode();
        }

        /** The skin is dark (night mode). */
        public boolean isDarkSkin() {
            return INSTANCE.isNightMode();
        }

        /** Voice input can start: it is enabled and no recognition runs. */
        public boolean isReady() {
            return isVoiceEnabled() && !isSpeaking();
        }

        /** A recognition runs, so views wait a moment before they change. */
        public boolean needsDelay() {
            return isSpeaking();
        }

        /** Height of the keyboard, in pixels. */
        public int getHeight() {
            return getKeyboardHeight();
        }

        /** Space kept free above the voice panels, in pixels. */
        public int getTopOffset() {
            return getTopInset();
        }

        public int getBottomPadding() {
            return keyboardBottomPadding;
        }

        public boolean isFloatMode() {
            return floatMode;
        }

        public boolean isFloating() {
            return floatMode;
        }

        /** Statistics are recorded. */
        public boolean isEnabled() {
            return statsEnabled;
        }

        public boolean isStatEnabled() {
            return statsEnabled;
        }

        public boolean isInterruptEnabled() {
            return interruptEnabled;
        }

        public boolean isAutoSendEnabled() {
            return INSTANCE.isAutoSend();
        }

        /** Spoken commands (edit, replace, search) are understood. */
        public boolean isCommandEnabled() {
            return commandEnabled;
        }

        /** Voice input runs as the global voice window. */
        public boolean isGlobalVoice() {
            return globalVoice;
        }

        /** Recognised text is converted (LongVoiceSettings.convert) before it is committed. */
        public boolean isConvertEnabled() {
            return convertEnabled;
        }

        /** Emotion association cards are offered for recognised text. */
        public boolean isAssociationEnabled() {
            return associationEnabled;
        }

        /** There is room to show a voice card over the keyboard now. */
        public boolean isCardAvailable() {
            return cardAvailable && !floatMode;
        }

        /** The voice panel keeps margins from the keyboard's sides. */
        public boolean hasSideMargins() {
            return GEOMETRY.getLeftMargin() > 0 || GEOMETRY.getRightMargin() > 0;
        }

        /** The voice key's rectangle on the keyboard (a copy, empty when not laid out). */
        public android.graphics.Rect getVoiceRect() {
            return voiceRect();
        }

        /** The voice panels' background is opaque (it is not while the keyboard floats). */
        public boolean isOpaque() {
            return !floatMode;
        }

        /** A skin other than the default one is in use. */
        public boolean isThemeSkin() {
            com.baidu.SettingsManager2 settings = com.baidu.SettingsManager2.getSettings();
            return settings != null && !settings.isDefaultSkin();
        }

        /** The keyboard's whole input view, or null before it is made. */
        public android.view.View getRootView() {
            return KEYBOARD.getInputView();
        }

        /** The skin's look for the voice cards. */
        public State getCardSkin() {
            return this;
        }

        /**
         * The skin's contact icon for the contact cards, or -1 when the skin gives none (then the
         * card's default icon is used). No skin of this build carries voice card icons.
         */
        public int getContactIconRes() {
            return -1;
        }
    }

    // ---- The voice module's parts, the keyboard it sits on and the actions it asks the IME for ----

    private static volatile boolean longVoiceMode;
    private static volatile boolean longVoiceHintBlocked;
    private static volatile boolean longVoiceSupported;
    private static volatile boolean commandEnabled = true;
    private static volatile boolean globalVoice;
    private static volatile boolean traceEnabled;
    private static volatile java.util.function.Consumer<char[]> easterEggListener;
    private static final DialogHost DIALOG_HOST = new DialogHost();
    private static final Keyboard KEYBOARD = new Keyboard();
    private static volatile PanelHost panelHost;

    /** The voice module's parts (dialogs, colours, configuration, engine), as registered at start. */
    public static com.baidu.VoiceRecognizeUiContext getUiContext() {
        return com.baidu.CustomizerHolder2.getCustomizer();
    }

    /** Registers the voice module's parts. */
    public static void setUiContext(com.baidu.VoiceRecognizeUiContext context) {
        com.baidu.CustomizerHolder2.setCustomizer(context);
    }

    /** Shows the voice module's dialogs and toasts. */
    public static DialogHost getDialogHost() {
        return DIALOG_HOST;
    }

    /** Same as {@link #getDialogHost()}. */
    public static DialogHost getDialogManager() {
        return DIALOG_HOST;
    }

    /** The keyboard the voice panels sit on: its views and its state flags. */
    public static Keyboard getKeyboard() {
        return KEYBOARD;
    }

    /** The usage counters voice input records to. */
    public static com.baidu.StatisticsManager getStatistics() {
        return com.baidu.StatisticsManager.getInstance();
    }

    /** The preference keys voice input reads, by string resource id. */
    public static VoiceGlobal getPrefKeys() {
        return INSTANCE;
    }

    /** Same as {@link #getPrefKeys()}. */
    public static VoiceGlobal getPrefKeyHelper() {
        return INSTANCE;
    }

    /** Same as {@link #getPrefKey(int)}. */
    public String getKey(int keyId) {
        return getPrefKey(keyId);
    }

    /** The build is a debug build. */
    public static boolean isDebug() {
        return com.baidu.AppConfig3.debugMode;
    }

    /** Long voice (long dictation) is the current mode. */
    public static boolean isLongVoiceMode() {
        return longVoiceMode;
    }

    public static void setLongVoiceMode(boolean on) {
        longVoiceMode = on;
    }

    /** The hint that offers long voice is not to be shown. */
    public static boolean isLongVoiceHintBlocked() {
        return longVoiceHintBlocked;
    }

    public static void setLongVoiceHintBlocked(boolean blocked) {
        longVoiceHintBlocked = blocked;
    }

    /** The device and settings allow long voice. */
    public static boolean isLongVoiceSupported() {
        return longVoiceSupported;
    }

    public static void setLongVoiceSupported(boolean supported) {
        longVoiceSupported = supported;
    }

    public static void setCommandEnabled(boolean enabled) {
        commandEnabled = enabled;
    }

    /** Voice input runs as the global voice window (over any app) rather than in the keyboard. */
    public static void setGlobalVoice(boolean on) {
        globalVoice = on;
    }

    public static void setTraceEnabled(boolean enabled) {
        traceEnabled = enabled;
    }

    /** The current editor is a password field: voice text goes in as it is, with no correction. */
    public static boolean isPasswordEditor() {
        ImeService service = getInputService();
        return service != null && service.isPasswordEditor();
    }

    /** Width of the screen that full-screen voice popups cover, in pixels. */
    public static int getScreenWidth() {
        return com.baidu.AppConfig3.displayWidth;
    }

    /** Height of the screen that full-screen voice popups cover, in pixels. */
    public static int getScreenHeight() {
        return com.baidu.AppConfig3.displayHeight;
    }

    /** Writes a line to the voice log. */
    public static void log(String message) {
        android.util.Log.i("VoiceGlobal", message);
    }

    /** Hands the effect that a recognised text triggers to whoever plays it. */
    public static void showEasterEgg(char[] effect) {
        java.util.function.Consumer<char[]> listener = easterEggListener;
        if (listener != null && effect != null) {
            listener.accept(effect);
        }
    }

    public static void setEasterEggListener(java.util.function.Consumer<char[]> listener) {
        easterEggListener = listener;
    }

    /** The engine that voice recognition starts: the voice module's (its UI context's). */
    public static com.baidu.VoiceEngine getVoiceEngine() {
        return getUiContext().getVoiceEngine();
    }

    /** The panel of the whisper voice setting: the UI context's whisper part. */
    public static com.baidu.WhisperSettingPanel getWhisperPanel() {
        return (com.baidu.WhisperSettingPanel) getUiContext().getUiVoiceWhisper();
    }

    private static volatile boolean changingIme;
    private static volatile Router router;

    /**
     * The user is switching to another input method now, so voice settings ignore clicks; when
     * logIt, a click dropped for it is written to the voice log.
     */
    public static boolean isChangingIme(boolean logIt) {
        boolean changing = changingIme;
        if (changing && logIt) {
            log("click dropped while switching input method");
        }
        return changing;
    }

    public static void setChangingIme(boolean changing) {
        changingIme = changing;
    }

    /** Opens the IME's pages (settings screens) by their page number. */
    public static Router getRouter() {
        Router r = router;
        return r != null ? r : (context, page, extras) -> log("no router for page " + page);
    }

    public static void setRouter(Router r) {
        router = r;
    }

    /** Opens one of the IME's pages. */
    public interface Router {
        /** Opens page (96: offline voice download, 102: voice commands) with the extras, if any. */
        void open(Context context, byte page, android.os.Bundle extras);
    }

    private static final BrowserLauncher BROWSER_LAUNCHER = new BrowserLauncher();

    /** Opens web pages from voice cards in the IME's own browser. */
    public static BrowserLauncher getBrowserLauncher() {
        return BROWSER_LAUNCHER;
    }

    /** Opens a page in the IME's browser (ImeSearchActivity). */
    public static final class BrowserLauncher {
        private BrowserLauncher() {
        }

        public void open(com.baidu.input.cocomodule.browser.BrowseParam param) {
            if (param == null) {
                return;
            }
            android.content.Intent intent = new android.content.Intent(getContext(), com.baidu.input.ImeSearchActivity.class);
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            param.writeTo(intent);
            try {
                getContext().startActivity(intent);
            } catch (RuntimeException e) {
                log("browser not opened: " + e);
            }
        }
    }

    private static volatile Runnable composingResetter;
    private static volatile Runnable resultCommittedListener;

    /** The IME registers how its own composing text is dropped. */
    public static void setComposingResetter(Runnable resetter) {
        composingResetter = resetter;
    }

    /** A voice result was committed to the editor: whoever listens hears it. */
    public static void onResultCommitted() {
        Runnable listener = resultCommittedListener;
        if (listener != null) {
            listener.run();
        }
    }

    public static void setResultCommittedListener(Runnable listener) {
        resultCommittedListener = listener;
    }

    private static volatile long lastTouchDownTime;

    /** A finger went down on a voice view: voice input notes the time (an interrupt may follow). */
    public static void onTouchDown() {
        lastTouchDownTime = android.os.SystemClock.uptimeMillis();
    }

    /** When a finger last went down on a voice view, in uptime milliseconds; 0 before any. */
    public static long getLastTouchDownTime() {
        return lastTouchDownTime;
    }

    /** The host of the voice panel: closes and refreshes it. */
    public static PanelHost getPanelHost() {
        PanelHost host = panelHost;
        return host != null ? host : DEFAULT_PANEL_HOST;
    }

    public static void setPanelHost(PanelHost host) {
        panelHost = host;
    }

    private static final PanelHost DEFAULT_PANEL_HOST = new PanelHost() {
        @Override
        public void close(int reason) {
            dismiss();
        }

        @Override
        public void refresh() {
        }
    };

    /** Closes and refreshes the voice panel for the voice controllers. */
    public interface PanelHost {
        /** Closes the panel; reason says why (4: closed from the panel's menu). */
        void close(int reason);

        /** Draws the panel again from the current state. */
        void refresh();
    }

    /** Shows voice dialogs over the keyboard and short messages. */
    public static final class DialogHost {
        private DialogHost() {
        }

        /** Shows the dialog, attached to the input method's window when one runs. */
        public void show(android.app.Dialog dialog) {
            if (dialog == null) {
                return;
            }
            ImeService service = getInputService();
            android.view.Window window = dialog.getWindow();
            if (service != null && window != null && service.getWindow() != null
                    && service.getWindow().getWindow() != null) {
                android.view.WindowManager.LayoutParams params = window.getAttributes();
                params.token = service.getWindow().getWindow().getDecorView().getWindowToken();
                params.type = android.view.WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
                window.setAttributes(params);
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
            try {
                dialog.show();
            } catch (RuntimeException e) {
                log("dialog not shown: " + e);
            }
        }

        private volatile java.lang.ref.WeakReference<android.app.Dialog> registered;

        /** Notes the dialog shown by a voice view, so that {@link #dismissRegistered()} can close it. */
        public void register(android.app.Dialog dialog) {
            registered = dialog == null ? null : new java.lang.ref.WeakReference<>(dialog);
        }

        /** Closes the dialog last registered, if it still shows (the keyboard went away). */
        public void dismissRegistered() {
            java.lang.ref.WeakReference<android.app.Dialog> ref = registered;
            android.app.Dialog dialog = ref == null ? null : ref.get();
            registered = null;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        /** Same as {@link #show(android.app.Dialog)}. */
        public void showDialog(android.app.Dialog dialog) {
            show(dialog);
        }

        /** Shows the string resource as a toast, long or short. */
        public void showToast(int resId, boolean longDuration) {
            android.widget.Toast.makeText(getContext(), resId,
                    longDuration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /** The keyboard the voice panels sit on: its views, as the IME registers them, and its state flags. */
    public static final class Keyboard {
        private volatile android.view.View inputView;
        private volatile android.view.View keyboardView;
        private volatile boolean recognizing;

        private Keyboard() {
        }

        /**
         * The keyboard's state flags (ImeGlobal.featureFlags), by index (21: emotion cards held
         * back, 32: voice key held).
         */
        public boolean[] getFlags() {
            return com.baidu.ImeGlobal.featureFlags;
        }

        /** The whole input view (candidates and keyboard), or null before it is made. */
        public android.view.View getInputView() {
            return inputView;
        }

        /** The keyboard view itself, or null before it is made. */
        public android.view.View getKeyboardView() {
            return keyboardView;
        }

        /** Shows or hides the whole input view (on the main thread). */
        public void setVisible(boolean visible) {
            android.view.View view = inputView;
            if (view != null) {
                view.post(() -> view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE));
            }
        }

        public void setViews(android.view.View input, android.view.View keyboard) {
            inputView = input;
            keyboardView = keyboard;
        }

        /** The keyboard's voice key is recognising now. */
        public boolean isRecognizing() {
            return recognizing;
        }

        public void setRecognizing(boolean on) {
            recognizing = on;
        }
    }

    // ---- Where the keyboard and the voice panel are, under the names the voice views ask for it by ----

    private static final Geometry GEOMETRY = new Geometry();
    private static final Skin SKIN = new Skin();

    /** The keyboard's window: its width, left offset and input focus. */
    public static Geometry getWindowInfo() {
        return GEOMETRY;
    }

    /** The margins the voice panel keeps from the keyboard's sides. */
    public static Geometry getLayoutParams() {
        return GEOMETRY;
    }

    /** Where the voice panel sits over the keyboard. */
    public static Geometry getPanelLayout() {
        return GEOMETRY;
    }

    /** Heights of the voice panel and of the bar above it. */
    public static Geometry getKeyboardMetrics() {
        return GEOMETRY;
    }

    /** The keyboard's header (candidate bar) and body heights and its bottom inset. */
    public static Geometry getKeyboardBounds() {
        return GEOMETRY;
    }

    /** Left and right edges and heights of the voice panel. */
    public static Geometry getPanelBounds() {
        return GEOMETRY;
    }

    /** The insets of the voice panel. */
    public static Geometry getInsetProvider() {
        return GEOMETRY;
    }

    /** The screen's height. */
    public static Geometry getScreenInfo() {
        return GEOMETRY;
    }

    /** The candidate bar's height. */
    public static Geometry getCandidateBar() {
        return GEOMETRY;
    }

    /** Whether the editor has the input focus and the keyboard's padding. */
    public static Geometry getInputState() {
        return GEOMETRY;
    }

    /** Whether the screen keeps a bottom inset (navigation bar) under the keyboard. */
    public static Geometry getScreenState() {
        return GEOMETRY;
    }

    /** The colours of the current skin for the voice views. */
    public static Skin getSkin() {
        return SKIN;
    }

    /** Same as {@link #getSkin()}. */
    public static Skin getTheme() {
        return SKIN;
    }

    /** Where the keyboard and voice panel are, in pixels, as the keyboard lays itself out. */
    public static final class Geometry {
        private volatile int left;
        private volatile int right;
        private volatile int headerHeight;
        private volatile int bodyHeight;
        private volatile int bottomInset;
        private volatile int panelHeight;
        private volatile int barHeight;
        private volatile int leftMargin;
        private volatile int rightMargin;
        private volatile int offsetX;
        private volatile int offsetY;
        private volatile boolean shown;
        private volatile boolean focused;
        private volatile boolean paddingExcluded;
        private final android.graphics.Rect padding = new android.graphics.Rect();

        private Geometry() {
        }

        /** The keyboard moved or changed size: its edges, candidate bar and body heights, bottom inset. */
        public void setKeyboard(int leftEdge, int rightEdge, int header, int body, int inset) {
            left = leftEdge;
            right = rightEdge;
            headerHeight = header;
            bodyHeight = body;
            bottomInset = inset;
            setKeyboardHeight(header + body);
        }

        /** The voice panel was laid out: its offset, heights, side margins and padding. */
        public void setPanel(int x, int y, int height, int bar, int marginLeft, int marginRight, android.graphics.Rect pad) {
            offsetX = x;
            offsetY = y;
            panelHeight = height;
            barHeight = bar;
            leftMargin = marginLeft;
            rightMargin = marginRight;
            padding.set(pad == null ? new android.graphics.Rect() : pad);
        }

        public void setShown(boolean isShown) {
            shown = isShown;
        }

        public void setFocused(boolean hasFocus) {
            focused = hasFocus;
        }

        public void setPaddingExcluded(boolean excluded) {
            paddingExcluded = excluded;
        }

        public int getLeft() {
            return left;
        }

        public int getRight() {
            return right > 0 ? right : com.baidu.AppConfig3.displayWidth;
        }

        /** Width of the keyboard. */
        public int getWidth() {
            return getRight() - left;
        }

        public int getLeftOffset() {
            return left;
        }

        /** Height of the candidate bar over the keyboard. */
        public int getHeaderHeight() {
            return headerHeight;
        }

        /** Same as {@link #getHeaderHeight()}. */
        public int getHeight() {
            return headerHeight;
        }

        public int getBodyHeight() {
            return bodyHeight;
        }

        public int getBottomInset() {
            return bottomInset;
        }

        public boolean hasBottomInset() {
            return bottomInset > 0;
        }

        public int getPanelHeight() {
            return panelHeight;
        }

        public int getBarHeight() {
            return barHeight;
        }

        public int getLeftMargin() {
            return leftMargin;
        }

        public int getRightMargin() {
            return rightMargin;
        }

        public int getOffsetX() {
            return offsetX;
        }

        public int getOffsetY() {
            return offsetY;
        }

        public android.graphics.Rect getPadding() {
            return new android.graphics.Rect(padding);
        }

        /** The voice panel is shown. */
        public boolean isShown() {
            return shown;
        }

        public int getScreenHeight() {
            return com.baidu.AppConfig3.displayHeight;
        }

        /** The editor has the input focus. */
        public boolean isFocused() {
            return focused;
        }

        /** The voice window gives the input focus back to the editor. */
        public void releaseFocus() {
            focused = false;
        }

        /** The insets of the voice panel (its padding), read through getStart/getTop/getEnd. */
        public Geometry getInsets() {
            return this;
        }

        public int getStart() {
            return padding.left;
        }

        public int getTop() {
            return padding.top;
        }

        public int getEnd() {
            return padding.right;
        }

        /** The keyboard's state, as the voice panel reads it. */
        public Geometry getKeyboardState() {
            return this;
        }

        /** The keyboard's side padding is not counted in the panel's offset. */
        public boolean isPaddingExcluded() {
            return paddingExcluded;
        }
    }

    /** The colours of the current skin, as the voice views read them. */
    public static final class Skin {
        private volatile int[] colorTable;

        private Skin() {
        }

        /** The skin's colours by base colour index; the view's own colour where the skin has none. */
        public Skin getColorTable() {
            return this;
        }

        public void setColorTable(int[] table) {
            colorTable = table;
        }

        /** The skin's colour for this base colour (an index into the skin's table, or a colour). */
        public int getColor(int baseColor) {
            int[] table = colorTable;
            if (table != null && baseColor >= 0 && baseColor < table.length) {
                return table[baseColor];
            }
            return baseColor;
        }

        /** The theme's main colour. */
        public int getColor() {
            return com.baidu.SkinColors.getHighlightColor();
        }

        /** Night mode, as read through {@link #isNightMode()} or {@link #isEnabled()}. */
        public Skin getDisplayState() {
            return this;
        }

        /** Same as {@link #getDisplayState()}. */
        public Skin getNightMode() {
            return this;
        }

        public boolean isNightMode() {
            return INSTANCE.isNightMode();
        }

        /** Night mode is on. */
        public boolean isEnabled() {
            return INSTANCE.isNightMode();
        }

        public boolean isDarkMode() {
            return INSTANCE.isNightMode();
        }
    }

    // ---- What the voice cards, bars and dialogs ask of the IME (cards, emoji, float window, scenes) ----

    private static final CardSettings CARD_SETTINGS = new CardSettings();
    private static final ImeBridge IME_BRIDGE = new ImeBridge();
    private static final CommitHandler COMMIT_HANDLER = new CommitHandler();
    private static final FloatWindow FLOAT_WINDOW = new FloatWindow();
    private static final Components COMPONENTS = new Components();
    private static final android.graphics.Rect VOICE_RECT = new android.graphics.Rect();
    private static volatile float fontScale = 1f;
    private static volatile SceneActionHandler sceneActionHandler;
    private static volatile long lastHoverTime;

    /** How voice cards are shown: whether one may show now, and their look. */
    public static CardSettings getCardSettings() {
        return CARD_SETTINGS;
    }

    /** The IME's parts that the voice views draw with: the emoji renderer, the search service. */
    public static ImeBridge getImeBridge() {
        return IME_BRIDGE;
    }

    /** Commits emoji and emoticons that the voice views offer. */
    public static CommitHandler getCommitHandler() {
        return COMMIT_HANDLER;
    }

    /** The floating keyboard's window, when the keyboard floats. */
    public static FloatWindow getFloatWindow() {
        return FLOAT_WINDOW;
    }

    /** The keyboard's views. */
    public static Keyboard getKeyboardViews() {
        return KEYBOARD;
    }

    /** Same as {@link #getKeyboardViews()}: the voice views show the keyboard again through it. */
    public static Keyboard getViewManager() {
        return KEYBOARD;
    }

    /** Scales a text size (pixels) by the user's font size setting. */
    public static FontSizeAdjuster getFontSizeAdjuster() {
        return FontSizeAdjuster.INSTANCE;
    }

    public static void setFontScale(float scale) {
        fontScale = scale > 0 ? scale : 1f;
    }

    /** The views that the voice dialogs borrow from the IME (the language list). */
    public static Components getComponents() {
        return COMPONENTS;
    }

    /** Whether the voice panels' background is opaque. */
    public static State getBackgroundState() {
        return STATE;
    }

    /** The scene actions of voice results (a search box's search). */
    public static SceneActionHandler getSceneActionHandler() {
        SceneActionHandler handler = sceneActionHandler;
        return handler != null ? handler : (mode, value, text) -> log("scene action " + mode + " dropped");
    }

    public static void setSceneActionHandler(SceneActionHandler handler) {
        sceneActionHandler = handler;
    }

    /** Where the voice views count their events. */
    public static com.baidu.StatisticsManager getEventReporter() {
        return com.baidu.StatisticsManager.getInstance();
    }

    /** Shows the voice dialog of a scene, as the current popup. */
    public static void showVoiceDialog(ImeComponent dialog) {
        showPopup(dialog);
    }

    /** A hover went over the keyboard in touch exploration: it counts as a touch on the voice views. */
    public static void onAccessibilityHover() {
        lastHoverTime = android.os.SystemClock.uptimeMillis();
        onTouchDown();
    }

    /** When a hover of touch exploration last went over the keyboard, in uptime milliseconds. */
    public static long getLastHoverTime() {
        return lastHoverTime;
    }

    /** The voice key's rectangle on the keyboard (empty when not laid out). */
    public static void setVoiceRect(android.graphics.Rect rect) {
        synchronized (VOICE_RECT) {
            if (rect == null) {
                VOICE_RECT.setEmpty();
            } else {
                VOICE_RECT.set(rect);
            }
        }
    }

    static android.graphics.Rect voiceRect() {
        synchronized (VOICE_RECT) {
            return new android.graphics.Rect(VOICE_RECT);
        }
    }

    /** How voice cards are shown. */
    public static final class CardSettings {
        private volatile boolean shadowView;

        private CardSettings() {
        }

        /** Whether a card may show now. */
        public CardSettings getDisplay() {
            return this;
        }

        /** The cards' look. */
        public CardSettings getStyle() {
            return this;
        }

        /** Asks whether there is room for a card over the keyboard now. */
        public kotlin.jvm.functions.Function0<Boolean> getCanShowCard() {
            return () -> STATE.isCardAvailable();
        }

        /** Cards draw their shadow with a view of their own (else by elevation). */
        public boolean useShadowView() {
            return shadowView;
        }

        public void setShadowView(boolean on) {
            shadowView = on;
        }
    }

    /** The IME's parts that the voice views draw with. */
    public static final class ImeBridge {
        private volatile boolean searchCardShown;

        private ImeBridge() {
        }

        /** Draws emoji and finds the emotions of a text. */
        public com.baidu.VoiceResultProvider getEmojiRenderer() {
            return com.baidu.VoiceResultProviders.get();
        }

        /** The search service, as far as the voice views ask for it. */
        public ImeBridge getSearchService() {
            return this;
        }

        /** Asks whether the search card shows now. */
        public kotlin.jvm.functions.Function0<Boolean> getSearchCardShown() {
            return () -> searchCardShown;
        }

        public void setSearchCardShown(boolean shown) {
            searchCardShown = shown;
        }
    }

    /** Commits what the voice views offer to the editor. */
    public static final class CommitHandler {
        private CommitHandler() {
        }

        public void commitEmoji(String emoji) {
            commit(emoji);
        }

        public void commitEmoticon(String emoticon) {
            commit(emoticon);
        }

        private void commit(String text) {
            android.view.inputmethod.InputConnection ic = getInputContext().getInputConnection();
            if (ic != null && text != null && !text.isEmpty()) {
                ic.commitText(text, 1);
            }
        }
    }

    /** The floating keyboard's window, as the IME registers it. */
    public static final class FloatWindow {
        private final android.graphics.Rect bounds = new android.graphics.Rect();
        private volatile boolean showing;

        private FloatWindow() {
        }

        public boolean isShowing() {
            return showing;
        }

        /** The window's bounds on screen (a copy). */
        public synchronized android.graphics.Rect getBounds() {
            return new android.graphics.Rect(bounds);
        }

        public synchronized void update(boolean isShowing, android.graphics.Rect rect) {
            showing = isShowing;
            if (rect == null) {
                bounds.setEmpty();
            } else {
                bounds.set(rect);
            }
        }
    }

    /** Scales text sizes by the user's font size setting. */
    public static final class FontSizeAdjuster {
        static final FontSizeAdjuster INSTANCE = new FontSizeAdjuster();

        private FontSizeAdjuster() {
        }

        public int adjust(int size) {
            return Math.round(size * fontScale);
        }
    }

    /** The views that the voice dialogs borrow from the IME, as it registers them. */
    public static final class Components {
        private volatile com.baidu.LanguageListView languageListView;

        private Components() {
        }

        /**
         * The language list: the one the IME registered, else the voice UI context's; one that
         * makes no view when there is neither.
         */
        public com.baidu.LanguageListView getLanguageListView() {
            com.baidu.LanguageListView view = languageListView;
            if (view != null) {
                return view;
            }
            if (com.baidu.CustomizerHolder2.customizer != null) {
                return com.baidu.CustomizerHolder2.customizer.getLanguageChange();
            }
            return new com.baidu.LanguageListView() {
                @Override
                public android.view.View createView(Context context) {
                    return null;
                }

                @Override
                public void init(boolean showNew, int count, String current, java.util.ArrayList<com.baidu.NamedSwitch> items) {
                }

                @Override
                public void setOnItemClick(ItemClickCallback callback) {
                }

                @Override
                public void smoothScrollToPosition(int position) {
                }
            };
        }

        public void setLanguageListView(com.baidu.LanguageListView view) {
            languageListView = view;
        }
    }

    /** Runs the action of a scene for a voice result (mode and value from the scene's whitelist). */
    public interface SceneActionHandler {
        void handleAction(int mode, String value, String text);
    }

    // ---- What a phone maker may change in the hard keyboard's voice panel ----

    private volatile OverrideProvider overrideProvider = new OverrideProvider();
    private volatile LanguageViewProvider languageViewProvider = new LanguageViewProvider() {
        @Override
        public android.view.View createView(Context context) {
            return null;
        }

        @Override
        public void init(java.util.List<com.baidu.InputSymbolEntry> languages, String current, int mode, boolean night) {
        }
    };

    /** The maker's changes to the voice panel's look (none by default). */
    public OverrideProvider getOverrideProvider() {
        return overrideProvider;
    }

    public void setOverrideProvider(OverrideProvider provider) {
        overrideProvider = provider == null ? new OverrideProvider() : provider;
    }

    /** The maker's own language picker (by default none: the panel's own picker shows). */
    public LanguageViewProvider getLanguageViewProvider() {
        return languageViewProvider;
    }

    public void setLanguageViewProvider(LanguageViewProvider provider) {
        if (provider != null) {
            languageViewProvider = provider;
        }
    }

    /**
     * A maker's changes to the hard keyboard's voice panel: resources (ids, 0 for none) of the
     * control icon, the language chooser's background and the panel's background, and changes to
     * the layout and the button's background. By default nothing changes.
     */
    public static class OverrideProvider {
        /** The control button's icon (a drawable id), 0 for the panel's own. */
        public int iconHeight;
        /** The language chooser's background (a drawable id), 0 for none. */
        public int iconPadding;
        /** The panel's background (a drawable id), 0 for the panel's own. */
        public int iconWidth;

        /** Changes the language chooser's layout; by default it stays. */
        public void adjustLayoutParams(android.widget.RelativeLayout.LayoutParams params) {
        }

        /** Changes the voice area's layout; by default it stays. */
        public void resetLayoutParams(android.widget.RelativeLayout.LayoutParams params) {
        }

        /** The control button's background; by default the panel's own. */
        public android.graphics.drawable.Drawable tintDrawable(android.graphics.drawable.Drawable drawable) {
            return drawable;
        }
    }

    /** A maker's language picker for the voice panel. */
    public interface LanguageViewProvider {
        /** The picker's view, or null to use the panel's own picker. */
        android.view.View createView(Context context);

        /** Fills the picker: the languages, the current one, the mode and whether it is night. */
        void init(java.util.List<com.baidu.InputSymbolEntry> languages, String current, int mode, boolean night);
    }

    /**
     * Shows a short hint to the user as a toast (a long one when {@code longDuration}), on the
     * main thread.
     */
    public void showHint(String text, boolean longDuration) {
        Context context = getContext();
        if (context == null || text == null) {
            return;
        }
        Runnable show = () -> android.widget.Toast.makeText(context, text,
                longDuration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            show.run();
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(show);
        }
    }

    /** The skin's look for the voice views (cards). */
    public static State getSkinHelper() {
        return STATE;
    }

    private final TurbonetProvider turbonetProvider = new TurbonetProvider();

    /** The network library that came with the app's own native libraries, if it did. */
    public TurbonetProvider getTurbonetProvider() {
        return turbonetProvider;
    }

    /** Looks for the network library among the app's native libraries. */
    public static final class TurbonetProvider {
        /** The library is there to load. */
        public boolean isAvailable() {
            return new java.io.File(getLibraryPath("libturbonet.so")).isFile();
        }

        /** Where the named library is among the app's native libraries. */
        public String getLibraryPath(String name) {
            return new java.io.File(PATHS.getLibraryPath(), name).getAbsolutePath();
        }
    }
}
