/*
 * Process-wide holder that wires the keyboard engine pieces together through one INSTANCE created
 * when the class loads. init initialises the environment and records the navigation callback.
 * setup attaches the input service to the IME singleton and creates a shared Settings and
 * DictionaryManager. createInputLogic builds an InputLogic from those and hands it back to the
 * IME. setup must run before createInputLogic and applySettings, since both dereference fields
 * that only setup assigns.
 */
package com.baidu;

import android.content.Context;
import android.inputmethodservice.InputMethodService;

import com.android.inputmethod.latin.inputlogic.IInputLogic;
import com.android.inputmethod.latin.inputlogic.InputLogic;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.settings.SettingsValues;
import com.android.inputmethod.latin.suggestions.SuggestionStripViewAccessor;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.dictionary.manager.DictionaryManager;
import com.baidu.simeji.SimejiIME;

public class ImeHolder {
    public static ImeHolder INSTANCE;
    public TabNavigationHistory callback;
    public DictionaryManager dictionaryManager;
    public InputLogic inputLogic;
    public Settings settings;
    public SimejiIME simejiIme;

    static {
        AppMethodBeat.i(105701);
        INSTANCE = new ImeHolder();
        AppMethodBeat.o(105701);
    }

    public static ImeHolder getInstance() {
        return INSTANCE;
    }

    public void init(Context context, TabNavigationHistory callback2) {
        AppMethodBeat.i(105665);
        SimejiEnvironment.init(context);
        this.callback = callback2;
        AppMethodBeat.o(105665);
    }

    public TabNavigationHistory getCallback() {
        return this.callback;
    }

    public IInputLogic getInputLogic() {
        return this.inputLogic;
    }

    public void setup(InputMethodService ims, InputViewHost viewHost) {
        AppMethodBeat.i(105669);
        this.simejiIme = SimejiIME.getInstance();
        this.simejiIme.attachService(ims, viewHost);
        // Each setup call creates a fresh Settings and DictionaryManager, so an InputLogic built
        // earlier was built with the previous pair.
        this.settings = new Settings();
        this.dictionaryManager = new DictionaryManager(this.simejiIme, this.settings);
        AppMethodBeat.o(105669);
    }

    public void setSuggestionsEnabled(boolean enabled) {
        AppMethodBeat.i(105672);
        SimejiEnvironment.setSuggestionsEnabled(enabled);
        AppMethodBeat.o(105672);
    }

    public IInputLogic createInputLogic(SuggestionStripViewAccessor accessor) {
        AppMethodBeat.i(105677);
        // Each call replaces the stored InputLogic; getInputLogic returns the latest one, or null
        // before the first call.
        this.inputLogic = new InputLogic(this.simejiIme, this.settings, accessor, this.dictionaryManager);
        this.simejiIme.attachInputLogic(this.inputLogic, this.settings, this.dictionaryManager);
        InputLogic inputLogic2 = this.inputLogic;
        AppMethodBeat.o(105677);
        return inputLogic2;
    }

    public void applySettings(SettingsValues current) {
        AppMethodBeat.i(105679);
        this.settings.setCurrent(current);
        AppMethodBeat.o(105679);
    }

    public DictionaryManager getDictionaryManager() {
        AppMethodBeat.i(105687);
        // Builds the manager lazily if setup has not run, in which case the IME and settings
        // passed to it are still null.
        if (this.dictionaryManager == null) {
            this.dictionaryManager = new DictionaryManager(this.simejiIme, this.settings);
        }
        DictionaryManager dictionaryManager2 = this.dictionaryManager;
        AppMethodBeat.o(105687);
        return dictionaryManager2;
    }
}
