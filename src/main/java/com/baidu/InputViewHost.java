/*
 * Declares what input logic can ask of the keyboard view host. That covers committing, replacing
 * and resetting composing text, showing, updating, clearing and rolling back suggestions and
 * candidates, and moving the cursor or applying selections. It also covers shift and caps state,
 * keyboard mode and input type, and status queries such as active, locked, paused, recording,
 * dummy mode or emoji panel shown. Being an interface, it fixes only signatures; call order and
 * side effects come from the implementing class.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.android.inputmethod.latin.RichInputConnection;
import com.android.inputmethod.latin.SuggestedWords;
import com.baidu.simeji.dictionary.DictionarySuggestionTransaction;
import com.baidu.simeji.dictionary.engine.Candidate;
import com.baidu.simeji.dictionary.session.voice.CursorSelection;

public interface InputViewHost {
    void applyCursorSelection(CursorSelection cursorSelection);

    void attachView(Context context, View view);

    void clearComposing();

    void clearSuggestions();

    void closeKeyboard();

    void commitBeforePerformActionIfWaitingForResult();

    void commitSuggestion(DictionarySuggestionTransaction dictionarySuggestionTransaction);

    void commitSuggestionWithFlag(DictionarySuggestionTransaction dictionarySuggestionTransaction, boolean z);

    void commitText(String str);

    void commitTextWithFlag(String str, boolean z);

    void dismissPanels();

    int findCharIndex(String str, int i);

    void flushInput();

    String formatText(CharSequence text, boolean beforeMail);

    String getDisplayWord(String realWord);

    EditorInfo getEditorInfo();

    int getComposingLength();

    int getKeyboardShiftMode();

    int getLastKeyCode();

    int getSelectionState();

    View getView();

    void hideCandidates();

    InputConnection getInputConnection();

    SuggestedWords getSuggestedWords();

    int getType();

    boolean interceptDelete();

    boolean interceptInput(CharSequence text);

    boolean isActive();

    boolean isBusy();

    boolean isComposing();

    boolean isDummyMode();

    boolean isEmojiPanelShown();

    boolean isEnabled();

    boolean isFilteredEmoji(String code);

    boolean isFilteredWord(String word);

    boolean isGameKBDShow();

    boolean isHardwareKeyboard();

    boolean isInEmojiTranslationMode();

    boolean isInputStarted();

    boolean isKeyEnabled(int keyCode);

    boolean isLocked();

    boolean isMainKeyboard();

    boolean isPaused();

    boolean isRecording();

    boolean isSDKInputViewShown();

    boolean isShowingCandidates();

    boolean isSuggesting();

    boolean isVisible();

    int[] mapKeyCodes(int[] keyCodes);

    void moveCursor(int viewType, int count, boolean refreshCand);

    void onComposingChanged();

    void refreshKeyboard();

    void replaceComposing(String composing);

    void requestUpdatingShiftState(int caps, int capsLock);

    void resetComposing();

    void resetInputState();

    void resetShift();

    void restartInput();

    void rollbackSuggestion(DictionarySuggestionTransaction transaction);

    void setCandidates(Candidate[] candidates);

    void setCursorPosition(int range, int pos);

    void setEnabled(boolean enabled);

    /**
     * The setter takes a RichInputConnection while getInputConnection returns the platform
     * InputConnection type, so the two methods are not a symmetric getter and setter pair, and
     * callers needing the richer type cannot get it back through this interface.
     */
    void setInputConnection(RichInputConnection ic);

    void setInputType(int flags);

    void setKeyboardMode(int id);

    void setNeutralSuggestionStrip();

    void setShiftAndCapsState(boolean shiftState, boolean capsState);

    void setShiftState(boolean isOn);

    void showSuggestionStrip(SuggestedWords suggestedWords);

    void showSuggestions(SuggestedWords words);

    void stopEmojiCloudTranslate();

    void updateSelection(int start, int end, boolean nonComposingText);

    void updateSuggestions(SuggestedWords words);
}
