/*
 * Forwards four queries to the extension of the current SimejiIME instance, looking up both again
 * on every call, and returns each result unchanged.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bridge.latin.baidu.simeji.SimejiIME;

/**
 * Static access to the IME extension of the running {@link SimejiIME}.
 */
public class ImeInputHelper {

    /**
     * A null from getInstance() or getImeExtension() ends in a NullPointerException in every
     * method here, since nothing checks for it.
     */
    public static int getInputType() {
        AppMethodBeat.i(101751);
        LatinIMEExtension extension = SimejiIME.getInstance().getImeExtension();
        int type = extension.getType();
        AppMethodBeat.o(101751);
        return type;
    }

    public static String convertText(String text) {
        AppMethodBeat.i(101756);
        LatinIMEExtension extension = SimejiIME.getInstance().getImeExtension();
        String convertText = extension.convertText(text);
        AppMethodBeat.o(101756);
        return convertText;
    }

    public static int getCandidateCount() {
        AppMethodBeat.i(101762);
        LatinIMEExtension extension = SimejiIME.getInstance().getImeExtension();
        int candidateCount = extension.getCandidateCount();
        AppMethodBeat.o(101762);
        return candidateCount;
    }

    /**
     * word and index pass straight through, and what the returned index means is up to the
     * extension.
     */
    public static int getWordIndex(String word, int index) {
        AppMethodBeat.i(101766);
        LatinIMEExtension extension = SimejiIME.getInstance().getImeExtension();
        int wordIndex = extension.getWordIndex(word, index);
        AppMethodBeat.o(101766);
        return wordIndex;
    }

}
