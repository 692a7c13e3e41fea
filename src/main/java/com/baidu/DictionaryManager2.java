package com.baidu;

import java.util.List;

/**
 * Answers word lookups of the accessibility service ({@link WordQueryProvider}): the words that
 * the keyboard's dictionary gives for a word in a language. The lookup goes to the
 * {@link DictionaryProvider} set here; without one there are no words.
 */
public class DictionaryManager2 {
    private static volatile DictionaryManager2 instance;

    private volatile DictionaryProvider provider;

    public static DictionaryManager2 getInstance() {
        if (instance == null) {
            synchronized (DictionaryManager2.class) {
                if (instance == null) {
                    instance = new DictionaryManager2();
                }
            }
        }
        return instance;
    }

    public void setProvider(DictionaryProvider provider) {
        this.provider = provider;
    }

    public DictionaryProvider getProvider() {
        return provider;
    }

    /** The words for the word in the language (a language code), or null without a provider or words. */
    public WordResult query(String word, String lang) {
        DictionaryProvider p = this.provider;
        if (p == null || word == null) {
            return null;
        }
        List<String> words = p.query(word, lang);
        return words == null ? null : new WordResult(word, lang, words);
    }

    /** The words that one lookup gave. */
    public static class WordResult {
        private final String word;
        private final String lang;
        private final List<String> words;

        public WordResult(String word, String lang, List<String> words) {
            this.word = word;
            this.lang = lang;
            this.words = words;
        }

        public String getWord() {
            return word;
        }

        public String getLang() {
            return lang;
        }

        public List<String> getWords() {
            return words;
        }
    }
}
