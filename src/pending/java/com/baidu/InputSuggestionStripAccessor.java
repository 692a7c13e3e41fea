/*
 * Connects the suggestion-strip accessor interface to the IME. Strip operations go to the
 * suggestion strip controller, which is fetched from simeji on each call, and settings reads go to
 * the Settings object's current values. The input logic, the dictionary manager and an AppInfo4
 * instance are captured at construction, and getStripState hands out
 * SuggestedWordsProvider.getInstance().
 */
package com.baidu;

import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.inputlogic.IInputLogic;
import com.android.inputmethod.latin.settings.inner.Settings;
import com.android.inputmethod.latin.settings.inner.SettingsValues;
import com.android.inputmethod.latin.suggestions.SuggestionStripViewAccessor;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.dictionary.manager.DictionaryManager;
import com.bridge.latin.baidu.simeji.SimejiIME;

public class InputSuggestionStripAccessor implements SuggestionStripViewAccessor {
    public final DictionaryManager dictionaryManager;
    public final IInputLogic inputLogic;
    public SimejiIME simeji;
    public Settings settings;
    public final AppInfo4 stateHolder;

    /**
     * Stores its arguments without null checks and fetches the AppInfo4 instance once; a null
     * simeji or settings only fails later, when a method below dereferences it.
     */
    public InputSuggestionStripAccessor(SimejiIME simejiIME, IInputLogic iInputLogic, Settings settings2, DictionaryManager dictionaryManager2) {
        AppMethodBeat.i(118755);
        this.simeji = simejiIME;
        this.settings = settings2;
        this.dictionaryManager = dictionaryManager2;
        this.stateHolder = AppInfo4.getInstance();
        this.inputLogic = iInputLogic;
        AppMethodBeat.o(118755);
    }

    public SuggestedWordsProvider getStripState() {
        AppMethodBeat.i(118768);
        SuggestedWordsProvider instance = SuggestedWordsProvider.getInstance();
        AppMethodBeat.o(118768);
        return instance;
    }

    public SettingsValues getCurrentSettings() {
        AppMethodBeat.i(118758);
        // Asks Settings for its current values on each call rather than keeping a copy here, so
        // each call sees whatever Settings holds at that moment.
        SettingsValues current = this.settings.getCurrent();
        AppMethodBeat.o(118758);
        return current;
    }

    public void resetSuggestionStrip() {
        AppMethodBeat.i(118770);
        // The controller is looked up through simeji on each call, so assigning a different simeji
        // takes effect on the next call.
        this.simeji.getSuggestionStripController().resetSuggestionStrip();
        AppMethodBeat.o(118770);
    }

    @Override
    public void setNeutralSuggestionStrip() {
        AppMethodBeat.i(118760);
        this.simeji.getSuggestionStripController().setNeutralSuggestionStrip();
        AppMethodBeat.o(118760);
    }

    @Override
    public void showSuggestionStrip(SuggestedWords suggestedWords) {
        AppMethodBeat.i(118763);
        this.simeji.getSuggestionStripController().showSuggestionStrip(suggestedWords);
        AppMethodBeat.o(118763);
    }
}
