/*
 * Returns the words that the shared DictionaryManager2 instance finds for a word and language. It
 * returns null when the dictionary gives no result, and otherwise the result's word list as it is.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class WordQueryProvider implements ListQuery {
    @Override
    public List<String> queryWords(String word, String lang) {
        AppMethodBeat.i(74103);
        DictionaryManager2.WordResult res = DictionaryManager2.getInstance().query(word, lang);
        if (res == null) {
            AppMethodBeat.o(74103);
            return null;
        }

        List<String> words = res.getWords();
        AppMethodBeat.o(74103);
        return words;
    }
}
