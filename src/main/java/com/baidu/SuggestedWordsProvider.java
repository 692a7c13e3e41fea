/*
 * A singleton that forwards suggested-word reads and writes to the words holder of the current
 * SimejiIME instance and keeps no words of its own. getWords, hasWords and setWords each look up
 * SimejiIME.getInstance() at call time, so they follow whichever instance is current.
 */
package com.baidu;

import com.android.inputmethod.latin.SuggestedWords;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.SimejiIME;

public class SuggestedWordsProvider {
    public static SuggestedWordsProvider instance;

    static {
        AppMethodBeat.i(106790);
        // Created once when the class loads; the field is public and not final, so getInstance
        // returns whatever it holds at that moment.
        instance = new SuggestedWordsProvider();
        AppMethodBeat.o(106790);
    }

    public static SuggestedWordsProvider getInstance() {
        return instance;
    }

    public SuggestedWords getWords() {
        AppMethodBeat.i(106782);
        SuggestedWords words = SimejiIME.getInstance().getWordsHolder().getSuggestedWords();
        AppMethodBeat.o(106782);
        return words;
    }

    public boolean hasWords() {
        AppMethodBeat.i(106779);
        boolean e = SimejiIME.getInstance().getWordsHolder().hasSuggestedWords();
        AppMethodBeat.o(106779);
        return e;
    }

    public void setWords(SuggestedWords suggestedWords) {
        AppMethodBeat.i(106785);
        SimejiIME.getInstance().getWordsHolder().setSuggestedWords(suggestedWords);
        AppMethodBeat.o(106785);
    }
}
