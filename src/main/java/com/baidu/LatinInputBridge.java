/*
 * Bridges the input method service to a LatinManager engine that handles typing in Latin-script
 * languages. One shared instance keeps the manager. ensureManagerCreated builds it on the first
 * guarded callback (start, finish, configuration, keyboard size, selection, clear composing) that
 * passes canHandleInput, and release tears it down through destroyManager. canHandleInput needs a
 * keyboard mode other than 2, a current language that is neither null nor Chinese, and a ready
 * secondary render engine. Key, suggestion, hint and more-keys calls go to the manager without
 * these guards, so they depend on an earlier guarded callback. The bridge also keeps the current
 * KeyboardExt for key hit tests.
 */
package com.baidu;

import android.app.Application;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.inputmethodservice.InputMethodService;

import com.android.inputmethod.latin.inputlogic.IInputLogic;
import com.android.inputmethod.latin.inputlogic.InputLogic;
import com.baidu.facemoji.LatinListener;
import com.baidu.facemoji.LatinManager;
import com.baidu.facemoji.input.IInputConnection;
import com.baidu.facemoji.input.SuggestedWords;
import com.baidu.facemoji.input.settings.UserSettings;
import com.baidu.facemoji.keyboard.external.KeyDetectorExt;
import com.baidu.facemoji.keyboard.external.KeyExt;
import com.baidu.facemoji.keyboard.external.KeyboardExt;
import com.baidu.simeji.SimejiIME;

import java.lang.reflect.Field;

public class LatinInputBridge {

    /**
     * Created eagerly and returned by getInstance; the public constructor does not stop other
     * instances from being made.
     */
    public static LatinInputBridge instance = new LatinInputBridge();
    public KeyboardExt keyboard;

    /**
     * Changed only inside the synchronized ensureManagerCreated and destroyManager; volatile so
     * readers of these public flags outside the lock see the latest value.
     */
    public volatile boolean managerCreated = false;
    public volatile boolean initialized = false;
    /**
     * Built by ensureManagerCreated and never cleared by destroyManager, so after release it still
     * points at the destroyed engine.
     */
    public LatinManager manager;

    public LatinInputBridge() {
    }

    /**
     * Returns true unconditionally, so every isAvailable guard in this class passes.
     */
    public static boolean isAvailable() {
        return true;
    }

    /**
     * Initializes SoundEffectToggle with the application and switches it off, then marks the
     * bridge initialized.
     */
    public void init(Application application) {
        if (!isAvailable()) {
            return;
        }
        SoundEffectToggle.init(application);
        SoundEffectToggle.setEnabled(false);
        initialized = true;
    }

    public static LatinInputBridge getInstance() {
        return instance;
    }

    /**
     * Resynchronizes the engine's input logic with the editor's current selection, reaching the
     * IME object inside the manager by reflection; does nothing before the manager exists.
     */
    public void resetInputState() {
        if (manager == null) {
            return;
        }
        IInputConnection inputConnection = manager.getInputConnection();
        // Also returns when the engine expects the selection past position 0, so the reset runs
        // only while the expected start is 0 or less.
        if (inputConnection == null || inputConnection.getExpectedSelectionStart() > 0) {
            return;
        }
        // The IME instance is held in a private field of the manager, so it is looked up by type
        Field[] declaredFields = manager.getClass().getDeclaredFields();
        // Takes the first declared field whose type is exactly SimejiIME; a field declared with a
        // subtype or supertype does not match. Any exception thrown while reading the field or
        // resetting is swallowed.
        for (Field field : declaredFields) {
            if (field.getType() == SimejiIME.class) {
                try {
                    field.setAccessible(true);
                    Object object = field.get(manager);
                    if (object instanceof SimejiIME) {
                        IInputLogic logic = ((SimejiIME) object).getInputLogic();
                        if (logic instanceof InputLogic) {
                            // A null extracted text skips the reset; otherwise its selection start
                            // and end are passed on with false.
                            ExtractedText extractedText = CandidateText.getInstance().getExtractedText(
                                    new ExtractedTextRequest(), 0);
                            if (extractedText != null) {
                                ((InputLogic) logic).resetEntireInputState(extractedText
                                        .selectionStart, extractedText.selectionEnd, false);
                            }
                        }

                    }
                } catch (Throwable t) {
                }
                // Returns after the first matching field, even when its value was null or no reset
                // ran.
                return;
            }
        }
    }

    /** The input language now chosen, or null. */
    public InputLanguage getCurrentLanguage() {
        return LanguageManager.getInstance().currentLanguage();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public static boolean isEnabled() {
        // Keyboard mode 2 turns Latin input off whatever the language.
        if (ImeGlobal.keyboardMode == 2) {
            return false;
        }
        if (!isAvailable()) {
            return false;
        }
        InputLanguage language = LanguageManager.getInstance().currentLanguage();
        // A null language or a Chinese subtype gives false; any other language in a mode other
        // than 2 gives true.
        return !(language == null || SubtypeLayoutFactory.isChineseSubtype(language));
    }

    /**
     * Whether the keyboard may switch to the Latin languages: the Latin engine is there and the
     * keyboard mode allows it. Unlike {@link #isEnabled()} it does not depend on the language now
     * chosen, since LanguageManager reads it while it builds its language list.
     */
    public static boolean isLanguageSwitchEnabled() {
        return ImeGlobal.keyboardMode != 2 && isAvailable();
    }

    /** Same as {@link #isEnabled()}: the keyboard types a Latin language now. */
    public static boolean isLatinMode() {
        return isEnabled();
    }

    public final boolean canHandleInput() {
        // Every guarded callback checks this first, so the engine gets no events until the
        // secondary render engine reports ready, even in Latin mode.
        return isEnabled() && RenderEngineManager.getSecondaryEngine().isReady();
    }

    public void onStartInput(EditorInfo attribute, boolean restarting) {
        if (!canHandleInput()) {
            return;
        }
        // Builds the manager on first use, so onCreate and onCreateInputView run before the first
        // onStartInputView; resetInputState then runs against the field just started.
        ensureManagerCreated();
        manager.onStartInputView(attribute, restarting);
        resetInputState();
    }

    /**
     * Ignored before the manager exists; ensureManagerCreated calls it right after the engine's
     * onCreate.
     */
    public final void createInputView() {
        if (manager != null) {
            manager.onCreateInputView();
        }
    }

    public void onFinishInput(boolean finishingInput) {
        if (!canHandleInput()) {
            return;
        }
        ensureManagerCreated();
        manager.onFinishInputView(finishingInput);
    }

    /**
     * Only destroys the engine; the keyboard, the manager reference and the initialized flag stay
     * as they are.
     */
    public void release() {
        if (!isAvailable()) {
            return;
        }
        destroyManager();
    }

    public void onConfigurationChanged(Configuration configuration) {
        if (!canHandleInput()) {
            return;
        }
        ensureManagerCreated();
        manager.onConfigurationChanged(configuration);
    }

    public void onKeyboardSizeChanged(int width, int height) {
        if (!canHandleInput()) {
            return;
        }
        ensureManagerCreated();
        // Geometry is passed on only once the engine has a keyboard of its own.
        if (manager.getKeyboardExt() != null) {
            manager.setKeyboardGeometry(width, height);
        }
    }

    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd) {
        if (!canHandleInput()) {
            return;
        }
        ensureManagerCreated();
        manager.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
    }

    /**
     * Has no guard or null check, so the manager must already exist, as it does once a guarded
     * callback such as onStartInput has run. The same holds for onKeyRelease, pickSuggestion,
     * onHintInput, onKeyPress and getMoreKeyboard.
     */
    public void onKeyInput(KeyExt key, int x, int y, boolean isKeyboardClosing) {
        manager.onInput(key, x, y, isKeyboardClosing);
    }

    public void onKeyRelease(int primaryCode, boolean withSoundOnly) {
        manager.onReleaseKey(primaryCode, withSoundOnly);
    }

    public void clearComposing() {
        if (!canHandleInput()) {
            return;
        }
        ensureManagerCreated();
        manager.clearComposingText();
    }

    public void pickSuggestion(SuggestedWords.SuggestedWordInfo word) {
        manager.pickSuggestionManually(word);
    }

    public void onHintInput(String hint) {
        manager.onHintInput(hint);
    }

    public void onKeyPress(int primaryCode, int autoRepeatCount, boolean isSingleTapDeliveryEnabled) {
        manager.onPressKey(primaryCode, autoRepeatCount, isSingleTapDeliveryEnabled);
    }

    /**
     * Synchronized with destroyManager so the flag and the manager change together. The engine
     * gets fixed settings: suggestions and bigram prediction on; auto-correct, auto-capitalization
     * and double-space period off.
     */
    public final synchronized void ensureManagerCreated() {
        if (managerCreated) {
            return;
        }
        manager = new LatinManager.Builder(new ServiceLatinListener()).userSettings(new UserSettings() {
            @Override
            public boolean showSuggestions() {
                return true;
            }

            @Override
            public boolean isAutoCorrectEnabaled() {
                return false;
            }

            @Override
            public boolean isBigramPredictionEnabled() {
                return true;
            }

            @Override
            public boolean isAutoCap() {
                return false;
            }

            @Override
            public boolean isUseDoubleSpacePeriod() {
                return false;
            }
        }).build();
        // Calls LanguageManager.getInstance only for its side effect; the result is discarded.
        LanguageManager.getInstance();
        manager.onCreate();
        createInputView();
        // Set last, so if build, onCreate or createInputView throws, the flag stays false and the
        // next call tries again.
        managerCreated = true;
    }

    public final synchronized void destroyManager() {
        if (!managerCreated) {
            return;
        }
        // The manager object is kept, and a later ensureManagerCreated replaces it with a freshly
        // built one.
        manager.onDestroy();
        managerCreated = false;
    }

    public void setKeyboard(KeyboardExt keyboard) {
        this.keyboard = keyboard;
    }

    public KeyboardExt getKeyboard() {
        return keyboard;
    }

    public int getKeyboardId() {
        // 0 when no keyboard has been set.
        return keyboard == null ? 0 : keyboard.mId;
    }

    public KeyExt detectKey(int row, int col) {
        KeyExt result = null;
        if (keyboard != null) {

            if (keyboard.mKeyDetector != null) {
                KeyDetectorExt keyDetector = keyboard.mKeyDetector;
                // The detector gets col first and row second; the result stays null when no
                // keyboard or no detector is set.
                result = keyDetector.detectHitKey(col, row);
            }

        }
        return result;
    }

    public KeyboardExt getMoreKeyboard(KeyExt key, KeyboardExt keyboard, int keyboardWidth, int maxColumns, Paint paint) {
        return manager.getMoreKeyboard(key, keyboard, keyboardWidth, maxColumns, paint);
    }

    /**
     * The Latin engine's host on the input method service: the service itself, its keyboard view
     * for redraws, keyboard type 50 (the emotion panel) for the emoji key and popup handler 47 (the
     * input type chooser) for the input-type key.
     */
    public static final class ServiceLatinListener implements LatinListener {
        @Override
        public InputMethodService getInputMethodService() {
            return ImeGlobal.imeService;
        }

        @Override
        public void invalidateKeyboard(int keyboardId, KeyboardExt keyboard) {
            // This callback and the two below check the service and the member they use for null,
            // so calls that arrive before these are set are ignored.
            if (ImeGlobal.imeService != null && ImeGlobal.imeService.keyboardView != null) {
                ImeGlobal.imeService.keyboardView.invalidateKeyboard();
            }
        }

        @Override
        public void showEmojiKeyboard() {
            if (ImeGlobal.imeService != null && ImeGlobal.imeService.inputModeController != null) {
                ImeGlobal.imeService.inputModeController.switchToTypeReset((byte) 50);
            }
        }

        @Override
        public void showChangeInputTypeView() {
            if (ImeGlobal.imeService != null && ImeGlobal.imeService.inputConnection != null) {
                ImeGlobal.imeService.inputConnection.openPanel((byte) 47);
            }
        }
    }
}
