package com.baidu;

import java.util.ArrayList;
import java.util.List;

/**
 * State of voice translation that {@link TranslateManager} keeps: the session state, the mode and
 * language mode, the recognition status, the texts of the session (the source, the text being
 * recognized, the current segment, the text still pending and the text after the cursor) and the
 * list of translation languages from the server.
 */
public class TranslateState {
    public int state;
    public int subState;
    public int mode;
    public int languageMode;
    /** 1 while recognizing. */
    public int recognizeStatus;
    public boolean enabled;
    public boolean mandarinMode = true;
    public String sourceText = "";
    public String currentText = "";
    public String currentSegment = "";
    public String pendingText = "";
    public String trailingText = "";
    /** The languages from the server, and the version they came with. */
    public List<InputSymbolEntry> results = new ArrayList<>();
    public long resultsVersion;

    public int getState() {
        return state;
    }

    public int getSubState() {
        return subState;
    }

    /** Sets the state; the flag tells whether translation is on in it. */
    public void setState(int state, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
    }

    public int getMode() {
        return mode;
    }

    public int getLanguageMode() {
        return languageMode;
    }

    public int getRecognizeStatus() {
        return recognizeStatus;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isMandarinMode() {
        return mandarinMode;
    }

    public String getSourceText() {
        return sourceText;
    }

    public String getCurrentText() {
        return currentText;
    }

    public String getCurrentSegment() {
        return currentSegment;
    }

    public String getPendingText() {
        return pendingText;
    }

    public String getTrailingText() {
        return trailingText;
    }

    /** Characters in the text being recognized. */
    public int getCharCount() {
        return currentText == null ? 0 : currentText.length();
    }

    public void setResults(List<InputSymbolEntry> results, long version) {
        this.results = results == null ? new ArrayList<>() : results;
        this.resultsVersion = version;
    }

    /** Drops the texts of the session. */
    public void clear() {
        sourceText = "";
        currentText = "";
        currentSegment = "";
        pendingText = "";
        trailingText = "";
    }

    /** Back to the start: no session, texts dropped; the language list stays. */
    public void reset() {
        clear();
        state = 0;
        subState = 0;
        recognizeStatus = 0;
        enabled = false;
    }
}
