/*
 * Adapter between a host input method and the SimejiIME keyboard engine, connected through a
 * LatinListener. Lifecycle, editor and key events go to the engine or its keyboard action
 * listener. A few special key codes and keyboard invalidations go back to the listener. Instances
 * come only from Builder, and the constructor creates the engine immediately. onCreateInputView
 * does one-time setup guarded by mIsCreated: it starts the engine, installs keyboard states backed
 * by a double-tap shift timer, and copies the user settings into the engine. The suggestion
 * preference is applied again on each onStartInputView.
 */
package com.baidu.facemoji;

import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.keyboard.Keyboard;
import com.android.inputmethod.keyboard.MoreKeysKeyboard;
import com.android.inputmethod.keyboard.internal.IKeyboardStates;
import com.android.inputmethod.latin.settings.SettingsValues;
import com.baidu.facemoji.input.IInputConnection;
import com.baidu.facemoji.input.SuggestedWords;
import com.baidu.facemoji.input.settings.UserSettings;
import com.baidu.facemoji.keyboard.external.KeyExt;
import com.baidu.facemoji.keyboard.external.KeyboardExt;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.inputview.InputViewSizeUtil;
import com.baidu.simeji.inputview.InputViewSwitcher;
import com.baidu.simeji.util.DebugLog;

public class LatinManager {
    public static final String TAG;

    static {
        AppMethodBeat.i(48483);
        TAG = LatinManager.class.getSimpleName();
        AppMethodBeat.o(48483);
    }

    /**
     * Supplies the InputMethodService the engine is built on, and receives emoji, input-type and
     * keyboard-invalidation callbacks. It is dereferenced in the constructor, so it must be
     * non-null.
     */
    public LatinListener mLatinListener;
    /**
     * Set by the first onCreateInputView so that later calls return early.
     */
    public boolean mIsCreated;
    public boolean mNeedKbManager;
    /**
     * Optional. When it is null, updateSettingsValues and updateInputAttributes change nothing.
     */
    public UserSettings mUserSettings;

    public SimejiIME mFacemojiIME;

    /**
     * Bound to the Looper of the constructing thread. A Handler needs a Looper, so the constructor
     * must run on a thread that has one.
     */
    public final Handler mMainHandler;
    public static class LatinKeyboardParams {

    }

    public void updateKeyboardParams(LatinKeyboardParams params) {
    }

    /**
     * Private, so it is reached only through Builder.build(). The listener's service becomes the
     * engine's service, and the listener is attached to the engine.
     */
    private LatinManager(Builder builder) {
        AppMethodBeat.i(48294);
        this.mLatinListener = builder.mLatinListener;
        this.mUserSettings = builder.mUserSettings;
        this.mNeedKbManager = builder.mNeedKbManager;

        this.mMainHandler = new Handler(Looper.myLooper());

        mFacemojiIME = new SimejiIME(mLatinListener.getInputMethodService());
        mFacemojiIME.setLatinListener(mLatinListener);
        AppMethodBeat.o(48294);
    }

    public void onCreate() {
    }

    public void onCreateInputView() {
        AppMethodBeat.i(48331);
        // Guard for one-time setup. Repeat calls exit after the closing trace marker, as every
        // early return in this class does.
        if (mIsCreated) {
            AppMethodBeat.o(48331);
            return;
        }
        // Start time, used only for the debug timing log below.
        long startTime = System.currentTimeMillis();
        mIsCreated = true;
        mFacemojiIME.onCreate();
        // Installs keyboard states on the shared keyboard switcher. Invalidations are wrapped in a
        // KeyboardExt and passed to the listener, and the double-tap shift checks are delegated to
        // one TimerHandler.
        InputViewSwitcher.getInstance().getKeyboardSwitcher().setKeyboardStates(new IKeyboardStates() {
            public TimerHandler mTimerHandler;

            {
                AppMethodBeat.i(43898);
                // Created on the thread that calls onCreateInputView, whose Looper the handler
                // then uses.
                mTimerHandler = new TimerHandler();
                AppMethodBeat.o(43898);
            }

            @Override
            public void cancelDoubleTapShiftKeyTimer() {
                AppMethodBeat.i(43918);
                mTimerHandler.cancelDoubleTapShiftKeyTimer();
                AppMethodBeat.o(43918);
            }

            @Override
            public void invalidateKeyboard(int keyboardId, Keyboard keyboard) {
                AppMethodBeat.i(43905);
                mLatinListener.invalidateKeyboard(keyboardId, new KeyboardExt(keyboard));
                AppMethodBeat.o(43905);
            }

            @Override
            public boolean isInDoubleTapShiftKeyTimeout() {
                AppMethodBeat.i(43915);
                boolean inTimeout = mTimerHandler.isInDoubleTapShiftKeyTimeout();
                AppMethodBeat.o(43915);
                return inTimeout;
            }

            @Override
            public void startDoubleTapShiftKeyTimer() {
                AppMethodBeat.i(43908);
                mTimerHandler.startDoubleTapShiftKeyTimer();
                AppMethodBeat.o(43908);
            }
        });
        // Runs after mFacemojiIME.onCreate(), because it writes into the settings the engine's
        // input mediator returns.
        updateSettingsValues();
        if (DebugLog.DEBUG) {
            DebugLog.d("FacemojiSDK", "LatinManager#onCreate:" + (System.currentTimeMillis() - startTime));
        }
        AppMethodBeat.o(48331);
    }

    /**
     * Copies five user choices into the engine's current SettingsValues, then calls
     * onSettingsValuesChanged so the engine reacts to them together.
     */
    private void updateSettingsValues() {
        AppMethodBeat.i(48311);
        if (mUserSettings != null) {
            SettingsValues settingsValues = mFacemojiIME.mInputMediator.getCurrentSettings();
            settingsValues.mAutoCap = mUserSettings.isAutoCap();
            settingsValues.mBigramPredictionEnabled = mUserSettings.isBigramPredictionEnabled();
            settingsValues.mAutoCorrectionEnabledPerUserSettings = mUserSettings.isAutoCorrectEnabaled();
            settingsValues.mUseDoubleSpacePeriod = mUserSettings.isUseDoubleSpacePeriod();
            settingsValues.mSuggestionsEnabledPerUserSettings = mUserSettings.showSuggestions();
            settingsValues.onSettingsValuesChanged();
        }
        AppMethodBeat.o(48311);
    }

    public void onDestroy() {
        AppMethodBeat.i(48316);
        mFacemojiIME.onDestroy();
        AppMethodBeat.o(48316);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        AppMethodBeat.i(48352);
        mFacemojiIME.onConfigurationChanged(newConfig);
        AppMethodBeat.o(48352);
    }

    /**
     * Keyboard event
     */

    public void onStartBatchInput() {
    }

    public void onFinishSlidingInput() {
    }

    public void onFinishInput() {
        AppMethodBeat.i(48343);
        // Plain forwarding to the engine. The same applies to the other lifecycle and selection
        // callbacks here.
        mFacemojiIME.onFinishInput();
        AppMethodBeat.o(48343);
    }

    public void onFinishInputView(boolean finishingInput) {
        AppMethodBeat.i(48347);
        mFacemojiIME.onFinishInputView(finishingInput);
        AppMethodBeat.o(48347);
    }


    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
                                  int candidatesStart, int candidatesEnd) {
        AppMethodBeat.i(48360);
        mFacemojiIME.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        AppMethodBeat.o(48360);
    }


    /**
     * Deprecated and empty, so prediction input passed here is discarded.
     */
    @Deprecated
    public void onPredictionInput(String content, String predictionContent) {
    }

    /**
     * Feeds the hint through onCodeInput code point by code point, with -1 for both coordinates and no key
     * repeat. A null content throws.
     */
    public void onHintInput(String content) {
        AppMethodBeat.i(48380);
        int lenth = content.length();
        // The index advances by code points, so a surrogate pair counts as one input. For example,
        // "a" followed by an emoji of length 2 visits i=0 and i=1, then stops at i=3 when the
        // length is 3.
        for (int i = 0; i < lenth; i = content.offsetByCodePoints(i, 1)) {
            onCodeInput(content.codePointAt(i), -1, -1, false);
        }
        AppMethodBeat.o(48380);
    }


    /**
     * Text keys are sent either whole or one code point at a time. Any other key sends its own
     * code, with upDown passed as the key-repeat flag.
     */
    public void onInput(KeyExt key, int primaryCode, int repeatCount, boolean upDown) {
        AppMethodBeat.i(48373);
        // -4: the key outputs a text instead of a single code
        if (key.mCode == -4) {
            String text = key.getOutputText();
            if (text.startsWith(".") || text.equals("www.")) {
                onTextInput(text);
                AppMethodBeat.o(48373);
                return;
            }
            int lenth = text.length();
            for (int i = 0; i < lenth; i = text.offsetByCodePoints(i, 1)) {
                // primaryCode and repeatCount travel in the x and y positions of onCodeInput, and
                // key repeat is always false here.
                onCodeInput(text.codePointAt(i), primaryCode, repeatCount, false);
            }
        } else {
            onCodeInput(key.mCode, primaryCode, repeatCount, upDown);
        }
        AppMethodBeat.o(48373);
    }

    public void onCodeInput(int codePoint, int x, int y, boolean isKeyRepeat) {
        AppMethodBeat.i(48405);
        // Codes -11 and -49 are handled by the listener and never reach the engine. Every other
        // code point goes to the engine's action listener.
        switch (codePoint) {
            case -11:
                mLatinListener.showEmojiKeyboard();
                break;
            case -49:
                mLatinListener.showChangeInputTypeView();
                break;
            default:
                mFacemojiIME.getKeyboardActionListener().onCodeInput(codePoint, x,
                        y, isKeyRepeat);
                break;
        }
        AppMethodBeat.o(48405);
    }

    public void onTextInput(String text) {
        AppMethodBeat.i(48393);
        mFacemojiIME.getKeyboardActionListener().onTextInput(text, 0);
        AppMethodBeat.o(48393);
    }

    public void pickSuggestionManually(SuggestedWords.SuggestedWordInfo wordInfo) {
        AppMethodBeat.i(48414);
        // Converts the word info into the engine's suggestion type before picking it. A null
        // wordInfo throws.
        mFacemojiIME.getKeyboardActionListener().pickSuggestionManually(wordInfo.tanslateToSuggestedWordInfo());
        AppMethodBeat.o(48414);
    }

    /**
     * Stores the new size first. It then reports the keyboard currently loaded, if any, to the
     * listener under its own id, and finally makes the engine reload its keyboard.
     */
    public void setKeyboardGeometry(int keyboardWidth, int keyboardHeight) {
        AppMethodBeat.i(48421);
        InputViewSizeUtil.setInputViewSize(keyboardWidth, keyboardHeight);
        KeyboardExt keyboardExt = getKeyboardExt();
        if (keyboardExt != null) {
            mLatinListener.invalidateKeyboard(keyboardExt.mId, keyboardExt);
        }
        if (mFacemojiIME != null) {
            mFacemojiIME.mInputMediator.loadKeyboard();
        }
        AppMethodBeat.o(48421);
    }



    /**
     * Returns null when the wrapped key has no real key, or when that key has no more-keys.
     * Otherwise it builds a popup keyboard from the real key and the parent's keyboard using the
     * given paint. parent must be non-null.
     */
    public KeyboardExt getMoreKeyboard(KeyExt key, KeyboardExt parent,
                                       int keyboardWidth, int keyboardHeight, Paint paint) {
        AppMethodBeat.i(48435);
        if (key.getRealKey() == null) {
            AppMethodBeat.o(48435);
            return null;
        }
        if (key.getRealKey().getMoreKeys() == null) {
            AppMethodBeat.o(48435);
            return null;
        }
        MoreKeysKeyboard.Builder builder = new MoreKeysKeyboard.Builder(mLatinListener.getInputMethodService(),
                key.getRealKey(), parent.getKeyboard(), paint);
        KeyboardExt keyboardExt = new KeyboardExt(builder.build());
        AppMethodBeat.o(48435);
        return keyboardExt;
    }

    public void onPressKey(int primaryCode, int repeatCount, boolean fromUI) {
        AppMethodBeat.i(48442);
        mFacemojiIME.getKeyboardActionListener().onPressKey(primaryCode, repeatCount, fromUI);
        AppMethodBeat.o(48442);
    }

    public void onReleaseKey(int primaryCode, boolean withSliding) {
        AppMethodBeat.i(48445);
        mFacemojiIME.getKeyboardActionListener().onReleaseKey(primaryCode, withSliding);
        AppMethodBeat.o(48445);
    }

    public void onDictionaryChanged() {
        AppMethodBeat.i(48449);
        mFacemojiIME.mInputMediator.resetDictionary("1");
        AppMethodBeat.o(48449);
    }

    public void clearComposingText() {
        AppMethodBeat.i(48384);
        mFacemojiIME.mInputMediator.mInputLogic.clearComposingText();
        AppMethodBeat.o(48384);
    }

    public IInputConnection getInputConnection() {
        AppMethodBeat.i(48453);
        IInputConnection inputConnection = mFacemojiIME.getInputConnectionExt();
        AppMethodBeat.o(48453);
        return inputConnection;
    }

    public KeyboardExt getKeyboardExt() {
        AppMethodBeat.i(48476);
        // A new wrapper is made on each call. The result is null when there is no view switcher
        // yet or it holds no keyboard.
        InputViewSwitcher inputViewSwitcher = mFacemojiIME.mInputMediator.mInputViewSwitcher;
        if (inputViewSwitcher != null) {
            Keyboard keyboard = inputViewSwitcher.getKeyboard();
            if (keyboard != null) {
                KeyboardExt keyboardExt = new KeyboardExt(keyboard);
                AppMethodBeat.o(48476);
                return keyboardExt;
            }
        }
        AppMethodBeat.o(48476);
        return null;
    }

    public void setNeedKbManager(boolean need) {
        mNeedKbManager = need;
    }

    public void onStartInput(EditorInfo editorInfo, boolean restarting) {
        AppMethodBeat.i(48335);
        mFacemojiIME.onStartInput(editorInfo, restarting);

        AppMethodBeat.o(48335);
    }

    /**
     * The user's suggestion choice is written after the engine has handled the new editor, so it
     * lands in the current settings' input attributes.
     */
    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        AppMethodBeat.i(48340);
        mFacemojiIME.onStartInputView(editorInfo, restarting);
        updateInputAttributes();
        AppMethodBeat.o(48340);
    }


    // Suggestions are switched off through the input attributes of the current settings.
    private void updateInputAttributes(boolean showSuggestions) {
        AppMethodBeat.i(48468);
        // The value is inverted: showSuggestions() true leaves suggestions enabled, and false
        // disables them. updateSettingsValues then copies every user flag again and signals the
        // change.
        mFacemojiIME.mInputMediator.getCurrentSettings().mInputAttributes.mDisableSuggestionByManually = !showSuggestions;
        updateSettingsValues();
        AppMethodBeat.o(48468);
    }

    /**
     * Does nothing without user settings.
     */
    public void updateInputAttributes() {
        AppMethodBeat.i(48458);
        if (mUserSettings == null) {
            AppMethodBeat.o(48458);
            return;
        }

        updateInputAttributes(mUserSettings.showSuggestions());
        AppMethodBeat.o(48458);
    }

    /**
     * mNeedKbManager defaults to true, and user settings are optional. build() hands this builder
     * to the private constructor, which reads its fields once.
     */
    public static class Builder {
        public LatinListener mLatinListener;
        public UserSettings mUserSettings;
        public boolean mNeedKbManager;

        public Builder(LatinListener latinListener) {
            mLatinListener = latinListener;
            mNeedKbManager = true;
        }

        public Builder userSettings(UserSettings userSettings) {
            mUserSettings = userSettings;
            return this;
        }

        public Builder needKbManager(boolean need) {
            mNeedKbManager = need;
            return this;
        }

        public LatinManager build() {
            AppMethodBeat.i(46508);
            LatinManager latinManager = new LatinManager(this);
            AppMethodBeat.o(46508);
            return latinManager;
        }
    }

    /**
     * An inner class, so each instance belongs to a LatinManager. The no-argument Handler
     * constructor binds it to the Looper of the creating thread.
     */
    public class TimerHandler extends Handler {

        public static final int MSG_DOUBLE_TAP_SHIFT_KEY = 1;

        public TimerHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(48501);
            // Only the default handling runs. The queued message matters only because it sits
            // pending in the queue until it is delivered.
            super.handleMessage(msg);
            AppMethodBeat.o(48501);
        }

        public void startDoubleTapShiftKeyTimer() {
            AppMethodBeat.i(48509);
            // Queues a marker that stays pending for the system double-tap timeout. A second shift
            // tap within that window finds it through hasMessages.
            sendMessageDelayed(obtainMessage(MSG_DOUBLE_TAP_SHIFT_KEY),
                    ViewConfiguration.getDoubleTapTimeout());
            AppMethodBeat.o(48509);
        }

        public void cancelDoubleTapShiftKeyTimer() {
            AppMethodBeat.i(48516);
            // Drops any pending marker, so isInDoubleTapShiftKeyTimeout reports false from then
            // on.
            removeMessages(MSG_DOUBLE_TAP_SHIFT_KEY);
            AppMethodBeat.o(48516);
        }

        public boolean isInDoubleTapShiftKeyTimeout() {
            AppMethodBeat.i(48520);
            // True only while a marker is still queued, which is between a start and its delivery
            // or cancellation.
            boolean hasMessage = hasMessages(MSG_DOUBLE_TAP_SHIFT_KEY);
            AppMethodBeat.o(48520);
            return hasMessage;
        }

    }
}
