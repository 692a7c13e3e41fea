package com.baidu;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Makes the language chooser of the hard-keyboard voice panel: creates its view, then fills it with
 * the voice languages and marks the current one.
 */
public interface VoiceLanguageViewFactory {
    /** Creates the chooser view; init does nothing before this has run. */
    View createView(Context context);

    /**
     * Fills the chooser with the given languages; full is the full name of the current one, type
     * the panel type and showThirdLang whether a third language is offered.
     */
    void init(List<? extends InputSymbolEntry> datas, String full, int type, boolean showThirdLang);
}
