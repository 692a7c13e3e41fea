package com.baidu;

import java.util.List;

/**
 * One group of the game keyboard's corpus whitelist, as read from JSON by Gson: its entries are
 * pairs of texts, the first replaced by the second when a game's input is corrected.
 */
public class CorpusGroup {
    /** The replacement pairs; a pair shorter than two texts is skipped by its readers. */
    public List<List<String>> entries;

    public List<List<String>> getEntries() {
        return entries;
    }

    public void setEntries(List<List<String>> entries) {
        this.entries = entries;
    }
}
