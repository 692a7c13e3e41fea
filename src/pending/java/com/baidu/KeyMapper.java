package com.baidu;

/**
 * The input core's table of key mappings, as a keymap panel fills and reads it: which characters
 * a key stands for (a letter key and the letters or digits in its other slots), the code tables
 * of the digit keys, and the candidates and list items that the core derives for the panel.
 */
public interface KeyMapper {
    /** Writes the core's decoding of the digit key into buffer; returns the bytes written. */
    int decodeKey(byte digit, byte[] buffer);

    /** Writes the core's encoding of the digit key into buffer; returns the bytes written. */
    int encodeKey(byte digit, byte[] buffer);

    /** Drops every mapping. */
    void clear();

    /** Lets the key with this code also stand for the character. */
    void addMapping(int code, char character);

    /** Asks the core for the panel's candidates again; force refreshes them even if unchanged. */
    void updateCandidates(KeyboardPanel panel, boolean force);

    /**
     * Fills the panel's candidate list with these labels and values; useDefault marks the panel's
     * own lists, showHint shows the list's hint.
     */
    void setListItems(CandidateView3 list, String[] labels, String[] values, boolean useDefault, boolean showHint);
}
