package com.baidu.simeji;

import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.inputmethodservice.InputMethodService;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.android.inputmethod.keyboard.Keyboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.inputlogic.IInputLogic;
import com.android.inputmethod.latin.inputlogic.InputLogic;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.settings.SettingsValues;
import com.baidu.ImeHolder;
import com.baidu.InputViewHost;
import com.baidu.facemoji.LatinListener;
import com.baidu.facemoji.input.IInputConnection;
import com.baidu.facemoji.keyboard.external.KeyboardExt;
import com.baidu.simeji.dictionary.DictionarySuggestionTransaction;
import com.baidu.simeji.dictionary.engine.Candidate;
import com.baidu.simeji.dictionary.manager.DictionaryManager;
import com.baidu.simeji.dictionary.manager.DictionaryUpdateReceiver;
import com.baidu.simeji.inputview.InputViewSwitcher;

/**
 * The Latin input engine inside the IME: it follows the input method's lifecycle, holds the
 * input logic and settings, and takes the Latin keyboard's key events. The last one built is the
 * process-wide instance.
 */
public class SimejiIME {
    private static SimejiIME sInstance;

    public InputMethodService mService;
    public InputViewHost mViewHost;
    public LatinListener mLatinListener;
    public final InputMediator mInputMediator = new InputMediator();
    public DictionaryManager dictionary;
    public boolean mIsWindowHidden = true;
    private final KeyboardActionListener keyboardActionListener = new KeyboardActionListener();
    private final EmojiFilter emojiFilter = new EmojiFilter();
    public final SuggestionController suggestionController = new SuggestionController();
    /** Resets the dictionaries when an updated one is announced; registered while the engine runs. */
    private DictionaryUpdateReceiver dictionaryUpdateReceiver;

    public SimejiIME(InputMethodService service) {
        mService = service;
        synchronized (SimejiIME.class) {
            sInstance = this;
        }
    }

    public static synchronized SimejiIME getInstance() {
        if (sInstance == null) {
            sInstance = new SimejiIME(null);
        }
        return sInstance;
    }

    public InputMethodService getInputMethodService() {
        return mService;
    }

    public void attachService(InputMethodService service, InputViewHost viewHost) {
        mService = service;
        mViewHost = viewHost;
    }

    public void attachInputLogic(InputLogic inputLogic, Settings settings, DictionaryManager dictionaryManager) {
        mInputMediator.mInputLogic = inputLogic;
        mInputMediator.mSettings = settings;
        dictionary = dictionaryManager;
    }

    public IInputLogic getInputLogic() {
        return mInputMediator.mInputLogic;
    }

    /** The input logic that keeps the candidates shown last. */
    public InputLogic getWordsHolder() {
        return mInputMediator.mInputLogic;
    }

    public void setLatinListener(LatinListener listener) {
        mLatinListener = listener;
        if (listener != null && mService == null) {
            mService = listener.getInputMethodService();
        }
    }

    public KeyboardActionListener getKeyboardActionListener() {
        return keyboardActionListener;
    }

    public EmojiFilter getEmojiFilter() {
        return emojiFilter;
    }

    public IInputConnection getInputConnectionExt() {
        InputLogic logic = mInputMediator.mInputLogic;
        return logic == null ? null : logic.getConnection();
    }

    public InputConnection getCurrentInputConnection() {
        return mService == null ? null : mService.getCurrentInputConnection();
    }

    public EditorInfo getCurrentInputEditorInfo() {
        return mService == null ? null : mService.getCurrentInputEditorInfo();
    }

    /**
     * Sets the engine up on its service: the settings, the dictionary manager and the input logic
     * (through {@link ImeHolder}), and the receiver of dictionary updates.
     */
    public void onCreate() {
        ImeHolder holder = ImeHolder.getInstance();
        holder.setup(mService, mViewHost);
        holder.createInputLogic(null);
        if (mService != null) {
            dictionaryUpdateReceiver = new DictionaryUpdateReceiver(holder.dictionaryManager);
            mService.registerReceiver(dictionaryUpdateReceiver, new IntentFilter(DictionaryUpdateReceiver.ACTION));
        }
        mInputMediator.getCurrentSettings().onSettingsValuesChanged();
    }

    public void onDestroy() {
        mIsWindowHidden = true;
        mInputMediator.mInputLogic = null;
        if (dictionaryUpdateReceiver != null) {
            mService.unregisterReceiver(dictionaryUpdateReceiver);
            dictionaryUpdateReceiver.mDictionaryManager.onDestroy();
            dictionaryUpdateReceiver = null;
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        mInputMediator.loadKeyboard();
    }

    public void onStartInput(EditorInfo editorInfo, boolean restarting) {
        if (editorInfo != null) {
            mInputMediator.onSelection(editorInfo.initialSelStart, editorInfo.initialSelEnd);
        }
    }

    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        mIsWindowHidden = false;
        onStartInput(editorInfo, restarting);
        mInputMediator.loadKeyboard();
    }

    public void onFinishInput() {
        InputLogic logic = mInputMediator.mInputLogic;
        if (logic != null) {
            logic.resetEntireInputState(-1, -1, true);
        }
    }

    public void onFinishInputView(boolean finishingInput) {
        mIsWindowHidden = true;
        if (finishingInput) {
            onFinishInput();
        }
    }

    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
                                  int candidatesStart, int candidatesEnd) {
        mInputMediator.onSelection(newSelStart, newSelEnd);
    }

    /**
     * Ties the settings, the input logic and the keyboard switcher together.
     */
    public class InputMediator {
        public InputLogic mInputLogic;
        public Settings mSettings = new Settings();
        public final InputViewSwitcher mInputViewSwitcher = InputViewSwitcher.getInstance();
        /** Why the dictionaries were last reset ("1": the user dictionary changed). */
        public String mLastDictionaryReset;

        public SettingsValues getCurrentSettings() {
            return mSettings.getCurrent();
        }

        /** Announces the current keyboard again, so that it is laid out for the new size. */
        public void loadKeyboard() {
            Keyboard keyboard = mInputViewSwitcher.getKeyboard();
            if (keyboard != null && mLatinListener != null) {
                mLatinListener.invalidateKeyboard(keyboard.mId, new KeyboardExt(keyboard));
            }
        }

        public void resetDictionary(String reason) {
            mLastDictionaryReset = reason;
        }

        void onSelection(int selStart, int selEnd) {
            if (mInputLogic != null) {
                mInputLogic.onUpdateSelection(selStart, selEnd);
            }
        }
    }

    /**
     * Key events of the Latin keyboard, handed to the input logic.
     */
    public class KeyboardActionListener {
        public void onPressKey(int primaryCode, int repeatCount, boolean isSinglePointer) {
        }

        public void onReleaseKey(int primaryCode, boolean withSliding) {
        }

        public void onCodeInput(int codePoint, int x, int y, boolean isKeyRepeat) {
            InputLogic logic = mInputMediator.mInputLogic;
            if (logic != null) {
                logic.onCodeInput(codePoint, x, y, isKeyRepeat);
            }
        }

        public void onTextInput(String text, int inputType) {
            InputLogic logic = mInputMediator.mInputLogic;
            if (logic != null) {
                logic.onTextInput(text);
            }
        }

        public void pickSuggestionManually(SuggestedWords.SuggestedWordInfo wordInfo) {
            InputLogic logic = mInputMediator.mInputLogic;
            if (logic != null) {
                logic.onPickSuggestionManually(wordInfo);
            }
        }
    }

    /** Emoji that are not offered as candidates. */
    public static class EmojiFilter {
        private final Set<String> filtered = Collections.synchronizedSet(new HashSet<>());

        public void addFilteredEmoji(String emoji) {
            if (emoji != null) {
                filtered.add(emoji);
            }
        }

        public boolean isFilteredEmoji(String emoji) {
            return emoji != null && filtered.contains(emoji);
        }
    }

    /** Puts the results of suggestion requests on the suggestion strip, on the main thread. */
    public class SuggestionController {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        public void postShowSuggestion(final DictionarySuggestionTransaction transaction) {
            if (transaction == null) {
                return;
            }
            mainHandler.post(() -> {
                InputLogic logic = mInputMediator.mInputLogic;
                if (logic != null && !transaction.isConsumed()) {
                    transaction.consumed();
                    logic.setSuggestedWords(transaction.getResult());
                }
            });
        }

        /** Shows the emoji that a text translates to as the candidates. */
        public void showTranslateEmojis(final Candidate[] candidates) {
            if (candidates == null || candidates.length == 0) {
                return;
            }
            final ArrayList<SuggestedWords.SuggestedWordInfo> infos = new ArrayList<>();
            for (int i = 0; i < candidates.length; i++) {
                if (candidates[i] != null && candidates[i].word != null) {
                    SuggestedWords.SuggestedWordInfo info =
                            new SuggestedWords.SuggestedWordInfo(candidates[i].word, 0, 0, null, -1, 0, i);
                    info.mIsEmoji = true;
                    infos.add(info);
                }
            }
            mainHandler.post(() -> {
                InputLogic logic = mInputMediator.mInputLogic;
                if (logic != null) {
                    logic.setSuggestedWords(new SuggestedWords(infos, null, false, false, false, 0));
                }
            });
        }
    }
}
