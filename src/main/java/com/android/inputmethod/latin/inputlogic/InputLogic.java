package com.android.inputmethod.latin.inputlogic;

import android.inputmethodservice.InputMethodService;
import android.text.TextUtils;
import android.view.inputmethod.InputConnection;

import com.android.inputmethod.latin.Constants;
import com.android.inputmethod.latin.IWordComposer;
import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.suggestions.SuggestionStripViewAccessor;
import com.baidu.facemoji.input.IInputConnection;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.dictionary.manager.DictionaryManager;

/**
 * Turns the Latin keyboard's key codes, texts and picked suggestions into edits of the current
 * editor, and keeps track of where it expects the selection to be.
 */
public class InputLogic implements IInputLogic {
    public final SimejiIME mSimejiIME;
    public final Settings mSettings;
    public final SuggestionStripViewAccessor mSuggestionStripViewAccessor;
    public final DictionaryManager mDictionaryManager;

    private int expectedSelStart = -1;
    private int expectedSelEnd = -1;
    private final IInputConnection connection = () -> expectedSelStart;
    private final StringBuilder typedWord = new StringBuilder();
    private final IWordComposer wordComposer = new IWordComposer() {
        @Override
        public String getTypedWord() {
            return typedWord.toString();
        }

        @Override
        public boolean isBatchMode() {
            return false;
        }
    };
    private SuggestedWords suggestedWords = SuggestedWords.EMPTY;

    public InputLogic(SimejiIME simejiIME, Settings settings, SuggestionStripViewAccessor accessor,
                      DictionaryManager dictionaryManager) {
        mSimejiIME = simejiIME;
        mSettings = settings;
        mSuggestionStripViewAccessor = accessor;
        mDictionaryManager = dictionaryManager;
    }

    @Override
    public IInputConnection getConnection() {
        return connection;
    }

    @Override
    public String performSearchGif(String word) {
        if (TextUtils.isEmpty(word)) {
            return null;
        }
        String keyword = word.trim();
        return keyword.isEmpty() ? null : keyword;
    }

    /** The word typed since the last separator. */
    public IWordComposer getWordComposer() {
        return wordComposer;
    }

    /** The candidates shown last. */
    public SuggestedWords getSuggestedWords() {
        return suggestedWords;
    }

    /** Whether the candidates shown last hold any word. */
    public boolean hasSuggestedWords() {
        return suggestedWords.size() > 0;
    }

    /** Shows the candidates on the suggestion strip and keeps them as the last shown. */
    public void setSuggestedWords(SuggestedWords words) {
        suggestedWords = words == null ? SuggestedWords.EMPTY : words;
        if (mSuggestionStripViewAccessor != null) {
            mSuggestionStripViewAccessor.showSuggestionStrip(suggestedWords);
        }
    }

    private InputConnection currentConnection() {
        InputMethodService service = mSimejiIME == null ? null : mSimejiIME.getInputMethodService();
        return service == null ? null : service.getCurrentInputConnection();
    }

    /** Forgets the composing state and takes the given selection as the one to expect. */
    public void resetEntireInputState(int newSelStart, int newSelEnd, boolean clearSuggestionStrip) {
        expectedSelStart = newSelStart;
        expectedSelEnd = newSelEnd;
        typedWord.setLength(0);
        if (clearSuggestionStrip && mSuggestionStripViewAccessor != null) {
            mSuggestionStripViewAccessor.setNeutralSuggestionStrip();
        }
    }

    public void onUpdateSelection(int newSelStart, int newSelEnd) {
        expectedSelStart = newSelStart;
        expectedSelEnd = newSelEnd;
    }

    /** Drops the text being composed from the editor. */
    public void clearComposingText() {
        InputConnection ic = currentConnection();
        if (ic != null) {
            ic.setComposingText("", 1);
        }
    }

    /** A key with a code: delete removes one character before the cursor, others type the code point. */
    public void onCodeInput(int codePoint, int x, int y, boolean isKeyRepeat) {
        InputConnection ic = currentConnection();
        if (ic == null) {
            return;
        }
        if (codePoint == Constants.CODE_DELETE) {
            if (typedWord.length() > 0) {
                typedWord.setLength(typedWord.offsetByCodePoints(typedWord.length(), -1));
            }
            ic.deleteSurroundingText(1, 0);
            if (expectedSelStart > 0) {
                expectedSelStart--;
                expectedSelEnd = expectedSelStart;
            }
        } else if (codePoint > 0) {
            if (Character.isLetterOrDigit(codePoint) || codePoint == '\'') {
                typedWord.appendCodePoint(codePoint);
            } else {
                typedWord.setLength(0);
            }
            commit(ic, new String(Character.toChars(codePoint)));
        }
    }

    public void onTextInput(String text) {
        InputConnection ic = currentConnection();
        if (ic != null && !TextUtils.isEmpty(text)) {
            typedWord.setLength(0);
            commit(ic, text);
        }
    }

    public void onPickSuggestionManually(SuggestedWords.SuggestedWordInfo info) {
        InputConnection ic = currentConnection();
        if (ic != null && info != null && !TextUtils.isEmpty(info.mWord)) {
            ic.finishComposingText();
            int typedLength = typedWord.length();
            if (typedLength > 0) {
                ic.deleteSurroundingText(typedLength, 0);
                if (expectedSelStart >= 0) {
                    expectedSelStart = Math.max(0, expectedSelStart - typedLength);
                    expectedSelEnd = expectedSelStart;
                }
            }
            typedWord.setLength(0);
            commit(ic, info.mWord);
        }
    }

    private void commit(InputConnection ic, String text) {
        ic.commitText(text, 1);
        if (expectedSelStart >= 0) {
            expectedSelStart += text.length();
            expectedSelEnd = expectedSelStart;
        }
    }
}
