package com.baidu.simeji.dictionary.manager;

import com.android.inputmethod.latin.InputPointers;
import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.settings.SettingsValues;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.dictionary.DictionarySuggestionTransaction;
import com.baidu.simeji.dictionary.facilitator.DictionaryFacilitator;
import com.baidu.simeji.dictionary.facilitator.EmptyDictionaryFacilitator;
import com.baidu.simeji.SimejiIME;

public class DictionaryManagerEmpty extends DictionaryManager {

    /**
     * This field hides the parent's mSimejiIME, which stays null. Inherited methods that read the
     * parent field see null, not this value.
     */
    public SimejiIME mSimejiIME;

    /**
     * Implicitly calls the parent's no-arg constructor, and the settings argument is not stored.
     */
    public DictionaryManagerEmpty(SimejiIME simeji, Settings settings) {
        mSimejiIME = simeji;
    }

    @Override
    public SuggestedWords getDefSuggestedWords(final String typedWord) {
        AppMethodBeat.i(111399);
        // Ignores the typed word, even a non-empty one, and returns a list-less SuggestedWords
        // rather than the shared EMPTY constant.
        SuggestedWords word = new SuggestedWords(null, null, false, false, false, 0);
        AppMethodBeat.o(111399);
        return word;
    }

    @Override
    public void finishInput() {
    }

    @Override
    public void getSuggestedWords(final DictionarySuggestionTransaction transaction) {

    }

    @Override
    @Deprecated
    public DictionaryFacilitator getDictionaryFacilitator() {
        AppMethodBeat.i(111408);
        // Creates a new instance on every call, so callers cannot rely on state kept between
        // calls.
        EmptyDictionaryFacilitator emptyDictionaryFacilitator = new EmptyDictionaryFacilitator();
        AppMethodBeat.o(111408);
        return emptyDictionaryFacilitator;
    }

    /**
     * Old Code Do NOT USE!!!
     */
    @Override
    @Deprecated
    public DictionaryFacilitator getSimejiFacilitator() {
        AppMethodBeat.i(111413);
        EmptyDictionaryFacilitator emptyDictionaryFacilitator = new EmptyDictionaryFacilitator();
        AppMethodBeat.o(111413);
        return emptyDictionaryFacilitator;
    }

    @Override
    public void onCancelBatchInput() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStartBatchInput() {
    }

    @Override
    public void onUpdateBatchInput(final InputPointers batchPointers, int mode) {
    }

    @Override
    public void performUpdateSuggestion(final int mode, final int requestId) {
    }

    @Override
    public void resetSimejiDictionary() {
    }

    @Override
    public void setAutoCorrectionThreshold(float threshold) {
    }

    @Override
    public void setIsSingleClick(boolean isSingleClick) {
    }

    @Override
    public void startInput(SettingsValues settingsValue) {
    }

    @Override
    public void updateTailBatchInput(final InputPointers batchPointers, int mode) {
    }
}
