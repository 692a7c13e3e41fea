/*
 * Adapts a SimejiIME to InputViewHost by forwarding calls to three places. These are the ime's own
 * methods with its mHandler and mInputMediator fields, the InputViewSwitcher singleton with its
 * keyboard and keyboard switcher, and ThemeManager. Handler methods post or cancel work, and each
 * answer comes from whatever those objects hold at call time. The rest of the interface answers
 * with fixed values (false, 0, -1, null or an empty string) or has empty bodies, so those calls
 * change nothing.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.android.inputmethod.latin.RichInputConnection;
import com.android.inputmethod.latin.SuggestedWords;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.dictionary.DictionarySuggestionTransaction;
import com.baidu.simeji.dictionary.engine.Candidate;
import com.baidu.simeji.dictionary.session.voice.CursorSelection;
import com.baidu.simeji.inputview.InputViewSwitcher;
import com.baidu.simeji.theme.ThemeManager;

public class SimejiImeBridge implements InputViewHost {

    /**
     * Set once by the constructor and read by the methods that forward to the ime. A null ime
     * makes those methods throw NullPointerException.
     */
    public SimejiIME ime;

    public SimejiImeBridge(SimejiIME ime) {
        this.ime = ime;
    }

    /**
     * Answers from the current keyboard's id: true exactly when isDigitalKeyboards() holds for it.
     */
    @Override
    public boolean isShowingCandidates() {
        AppMethodBeat.i(47843);
        boolean isDigitalKeyboards = InputViewSwitcher.getInstance()
                .getKeyboard().mId.isDigitalKeyboards();
        AppMethodBeat.o(47843);
        return isDigitalKeyboards;
    }

    /**
     * The answer is the ime's URL mode at call time.
     */
    @Override
    public boolean isActive() {
        AppMethodBeat.i(47731);
        boolean isUrlMode = ime.isUrlMode();
        AppMethodBeat.o(47731);
        return isUrlMode;
    }

    /**
     * Posts a suggestion-strip update through ime.mHandler, passing both selection starts and the
     * schedule flag unchanged. resetComposing cancels through the same handler.
     */
    @Override
    public void moveCursor(int oldSelStart, int newSelStart, boolean schedule) {
        AppMethodBeat.i(47749);
        ime.mHandler.postUpdateSuggestionStrip(oldSelStart, newSelStart,
                schedule);
        AppMethodBeat.o(47749);
    }

    /**
     * Clearing is done by telling the input mediator that the selection changed; no text is
     * touched here.
     */
    @Override
    public void clearComposing() {
        AppMethodBeat.i(47963);
        ime.mInputMediator.onChangeSelection();
        AppMethodBeat.o(47963);
    }

    @Override
    public InputConnection getInputConnection() {
        AppMethodBeat.i(47722);
        InputConnection ic = ime.getCurrentInputConnection();
        AppMethodBeat.o(47722);
        return ic;
    }

    /**
     * Busy means the ime's handler still has suggestion updates pending.
     */
    @Override
    public boolean isBusy() {
        AppMethodBeat.i(47775);
        boolean hasPendingUpdateSuggestions = ime.mHandler.hasPendingUpdateSuggestions();
        AppMethodBeat.o(47775);
        return hasPendingUpdateSuggestions;
    }

    @Override
    public void resetComposing() {
        AppMethodBeat.i(47771);
        ime.mHandler.cancelUpdateSuggestionStrip();
        AppMethodBeat.o(47771);
    }

    /**
     * Goes to InputViewSwitcher itself, whereas setCursorPosition calls requestUpdatingShiftState
     * on its keyboard switcher.
     */
    @Override
    public void requestUpdatingShiftState(int autoCaps, int recapitalizeMode) {
        AppMethodBeat.i(47819);
        InputViewSwitcher.getInstance().requestUpdatingShiftState(autoCaps,
                recapitalizeMode);
        AppMethodBeat.o(47819);
    }

    @Override
    public void setNeutralSuggestionStrip() {
        AppMethodBeat.i(47794);
        ime.mInputMediator.setNeutralSuggestionStrip();
        AppMethodBeat.o(47794);
    }

    @Override
    public void showSuggestionStrip(SuggestedWords words) {
        AppMethodBeat.i(47790);
        ime.mInputMediator.showSuggestionStrip(words);
        AppMethodBeat.o(47790);
    }

    @Override
    public EditorInfo getEditorInfo() {
        AppMethodBeat.i(47727);
        EditorInfo currentInputEditorInfo = ime.getCurrentInputEditorInfo();
        AppMethodBeat.o(47727);
        return currentInputEditorInfo;
    }

    /**
     * The value returned is ThemeManager's cached theme type.
     */
    @Override
    public int getLastKeyCode() {
        AppMethodBeat.i(47923);
        int themeTypeForCache = ThemeManager.getInstance().getThemeTypeForCache();
        AppMethodBeat.o(47923);
        return themeTypeForCache;
    }

    /**
     * Visibility is the inverse of the ime's mIsWindowHidden flag, read here without an
     * AppMethodBeat bracket.
     */
    @Override
    public boolean isVisible() {
        return !ime.mIsWindowHidden;
    }

    /**
     * The result is whatever isW3Enabled reports on the ime at call time.
     */
    @Override
    public boolean isInputStarted() {
        AppMethodBeat.i(47728);
        boolean isW3Enabled = ime.isW3Enabled();
        AppMethodBeat.o(47728);
        return isW3Enabled;
    }

    /**
     * Hands keyCodes to the ime and returns the coordinates array it builds for the current
     * keyboard.
     */
    @Override
    public int[] mapKeyCodes(int[] keyCodes) {
        AppMethodBeat.i(47740);
        int[] coordinatesForCurrentKeyboard = ime.getCoordinatesForCurrentKeyboard(keyCodes);
        AppMethodBeat.o(47740);
        return coordinatesForCurrentKeyboard;
    }

    /**
     * Like moveCursor, but it posts the more-suggestion strip update.
     */
    @Override
    public void updateSelection(int oldSelStart, int newSelStart, boolean schedule) {
        AppMethodBeat.i(47754);
        ime.mHandler.postUpdateMoreSuggestionStrip(oldSelStart, newSelStart, schedule);
        AppMethodBeat.o(47754);
    }

    /**
     * sug is posted to the handler's web-or-email suggestion display.
     */
    @Override
    public void updateSuggestions(SuggestedWords sug) {
        AppMethodBeat.i(47759);
        ime.mHandler.postShowWebOrEmailSuggestion(sug);
        AppMethodBeat.o(47759);
    }

    /**
     * Both flags go to the handler as a resume-suggestions post.
     */
    @Override
    public void setShiftAndCapsState(boolean shift, boolean caps) {
        AppMethodBeat.i(47761);
        ime.mHandler.postResumeSuggestions(shift, caps);
        AppMethodBeat.o(47761);
    }

    /**
     * The transaction is posted for display through postShowSuggestion.
     */
    @Override
    public void rollbackSuggestion(DictionarySuggestionTransaction dstx) {
        AppMethodBeat.i(47782);
        ime.mHandler.postShowSuggestion(dstx);
        AppMethodBeat.o(47782);
    }

    /**
     * Passes dstx and remove to the handler's gesture-preview and suggestion-strip display.
     */
    @Override
    public void commitSuggestionWithFlag(DictionarySuggestionTransaction dstx, boolean remove) {
        AppMethodBeat.i(47768);
        ime.mHandler.showGesturePreviewAndSuggestionStrip(dstx, remove);
        AppMethodBeat.o(47768);
    }

    /**
     * dstx goes to the handler's tail batch input result display.
     */
    @Override
    public void commitSuggestion(DictionarySuggestionTransaction dstx) {
        AppMethodBeat.i(47778);
        ime.mHandler.showTailBatchInputResult(dstx);
        AppMethodBeat.o(47778);
    }

    /**
     * selectStart and selectEnd are passed as the two shift-state arguments of the keyboard
     * switcher.
     */
    @Override
    public void setCursorPosition(int selectStart, int selectEnd) {
        AppMethodBeat.i(47815);
        InputViewSwitcher.getInstance().getKeyboardSwitcher()
                .requestUpdatingShiftState(selectStart, selectEnd);
        AppMethodBeat.o(47815);
    }

    // '!', '.' or '?'
    @Override
    public boolean isKeyEnabled(int primaryCode) {
        // Only exact matches count: 44, for example, returns false, as does any letter.
        return primaryCode == 33 ||
                primaryCode == 46 ||
                primaryCode == 63;
    }

    /**
     * Always false here.
     */
    @Override
    public boolean isKeyboardShown() {
        return false;
    }

    /**
     * Empty body, so the flag is ignored.
     */
    @Override
    public void setKeyboardEnabled(boolean enabled) {
    }

    @Override
    public int getKeyboardShiftMode() {
        AppMethodBeat.i(47829);
        int keyboardShiftMode = InputViewSwitcher.getInstance()
                .getKeyboardSwitcher().getKeyboardShiftMode();
        AppMethodBeat.o(47829);
        return keyboardShiftMode;
    }

    @Override
    public boolean isMainKeyboard() {
        AppMethodBeat.i(47831);
        boolean isDigitalKeyboards = InputViewSwitcher.getInstance().getKeyboardSwitcher().isMainKeyboard();
        AppMethodBeat.o(47831);
        return isDigitalKeyboards;
    }

    /**
     * True when the current keyboard's id is an alphabet keyboard.
     */
    @Override
    public boolean isSuggesting() {
        AppMethodBeat.i(47838);
        boolean isSuggesting = InputViewSwitcher.getInstance().getKeyboard().mId.isAlphabetKeyboard();
        AppMethodBeat.o(47838);
        return isSuggesting;
    }

    @Override
    public boolean isSpecialEnglishPlaneShown() {
        return false;
    }

    @Override
    public void updateState(int status) {
    }

    @Override
    public boolean isFilteredWord(String word) {
        return false;
    }

    @Override
    public void showSuggestions(SuggestedWords suggestions) {

    }

    @Override
    public void applyCursorSelection(CursorSelection cs) {

    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void closeKeyboard() {

    }

    @Override
    public void attachView(Context ctx, View anchor) {

    }

    /**
     * No view is kept, so the result is always null.
     */
    @Override
    public View getView() {
        return null;
    }

    @Override
    public void commitTextWithFlag(String text, boolean commit) {

    }

    @Override
    public void replaceComposing(String text) {

    }

    @Override
    public boolean isFloatingKeyboard() {
        return false;
    }

    @Override
    public void setShiftState(boolean shiftState) {

    }

    @Override
    public void setCandidates(Candidate[] candidates) {

    }

    @Override
    public void clearSuggestions() {

    }

    @Override
    public void hideCandidates() {

    }

    @Override
    public void dismissPanels() {

    }

    /**
     * Returns an empty string for every w, including null.
     */
    @Override
    public String getDisplayWord(String w) {
        return "";
    }

    @Override
    public void flushInput() {

    }

    @Override
    public void setKeyboardMode(int mode) {

    }

    @Override
    public void commitText(String text) {

    }

    @Override
    public boolean isGameKBDShow() {
        return false;
    }

    @Override
    public void setInputConnection(RichInputConnection ic) {

    }

    @Override
    public void resetShift() {

    }

    @Override
    public void commitBeforePerformActionIfWaitingForResult() {

    }

    @Override
    public boolean isSDKInputViewShown() {
        return false;
    }

    @Override
    public void restartInput() {

    }

    @Override
    public SuggestedWords getSuggestedWords() {
        return null;
    }

    @Override
    public boolean interceptInput(CharSequence charSequence) {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean interceptDelete() {
        return false;
    }

    @Override
    public void refreshKeyboard() {

    }

    @Override
    public void releaseResources() {

    }

    @Override
    public boolean isFilteredEmoji(String text) {
        return false;
    }

    @Override
    public void onComposingChanged() {

    }

    @Override
    public int getCursorPosition() {
        return 0;
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public boolean isSelectionActive() {
        return false;
    }

    /**
     * The only fixed answer in this class that is -1 rather than 0 or false.
     */
    @Override
    public int getSelectionState() {
        return -1;
    }

    @Override
    public boolean isInEmojiTranslationMode() {
        return false;
    }

    @Override
    public void stopEmojiCloudTranslate() {

    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * Ignores text and isReverse and always returns an empty string.
     */
    @Override
    public String formatText(CharSequence text, boolean isReverse) {
        return "";
    }

    /**
     * Returns 0 for every input and index.
     */
    @Override
    public int findCharIndex(String input, int index) {
        return 0;
    }
}
