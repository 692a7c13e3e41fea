package com.baidu.input.ime.international.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The international keyboards' language configuration, saved as a serialized file: the word
 * and language lists, the user's selection, priorities, and the names, translations and
 * pronunciations of each entry.
 */
public class LanguageConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The words of the language list, in order. */
    private List<String> wordList = new ArrayList<>();
    /** The words the user selected. */
    private Set<String> selectedWords = new HashSet<>();
    /** The sort priority of each word. */
    private Map<String, Integer> priorities = new HashMap<>();
    /** Main name of each word (for the word list). */
    private Map<String, String> primaryMap = new HashMap<>();
    /** Secondary name of each word (for the word list). */
    private Map<String, String> secondaryMap = new HashMap<>();
    /** Original (native) name of each selectable language. */
    private Map<String, String> originals = new HashMap<>();
    /** Translated name of each selectable language. */
    private Map<String, String> mainTranslations = new HashMap<>();
    /** Translation of each word. */
    private Map<String, String> translationMap = new HashMap<>();
    /** Pronunciation of each word. */
    private Map<String, String> pronunciationMap = new HashMap<>();
    /** The selectable languages, in order. */
    private String[] selectionArray = new String[0];
    /** The words array. */
    private String[] words = new String[0];

    public List<String> getWordList() {
        return wordList;
    }

    public void setWordList(List<String> wordList) {
        this.wordList = wordList;
    }

    public Set<String> getSelectedWords() {
        return selectedWords;
    }

    public void setSelectedWords(Set<String> selectedWords) {
        this.selectedWords = selectedWords;
    }

    public Map<String, Integer> getPriorities() {
        return priorities;
    }

    public void setPriorities(Map<String, Integer> priorities) {
        this.priorities = priorities;
    }

    public Map<String, String> getPrimaryMap() {
        return primaryMap;
    }

    public void setPrimaryMap(Map<String, String> primaryMap) {
        this.primaryMap = primaryMap;
    }

    public Map<String, String> getSecondaryMap() {
        return secondaryMap;
    }

    public void setSecondaryMap(Map<String, String> secondaryMap) {
        this.secondaryMap = secondaryMap;
    }

    public Map<String, String> getOriginals() {
        return originals;
    }

    public void setOriginals(Map<String, String> originals) {
        this.originals = originals;
    }

    public Map<String, String> getMainTranslations() {
        return mainTranslations;
    }

    public void setMainTranslations(Map<String, String> mainTranslations) {
        this.mainTranslations = mainTranslations;
    }

    public Map<String, String> getTranslationMap() {
        return translationMap;
    }

    public void setTranslationMap(Map<String, String> translationMap) {
        this.translationMap = translationMap;
    }

    public Map<String, String> getPronunciationMap() {
        return pronunciationMap;
    }

    public void setPronunciationMap(Map<String, String> pronunciationMap) {
        this.pronunciationMap = pronunciationMap;
    }

    public String[] getSelectionArray() {
        return selectionArray;
    }

    public void setSelectionArray(String[] selectionArray) {
        this.selectionArray = selectionArray;
    }

    public String[] getWords() {
        return words;
    }

    public void setWords(String[] words) {
        this.words = words;
    }
}
