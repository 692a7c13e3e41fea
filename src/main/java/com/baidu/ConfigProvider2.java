package com.baidu;

import java.util.List;

/**
 * The international keyboards' settings as the keyboard side keeps them: which keyboards exist
 * and are on, the key layout of each, the active one, and the keyboards in the quick-switch
 * slots; and whether the screen is in portrait.
 */
public interface ConfigProvider2 {
    boolean isPortrait();

    /** The names of all keyboards, in order. */
    List<String> getKeyboardNames();

    boolean isEnabled(String keyboardName);

    /** The key layout name of a keyboard. */
    String getLayoutName(String keyboardName);

    /**
     * Adds a keyboard with its key layout (and whether it is on); false when it is already there or
     * has no name.
     */
    boolean setLayout(String keyboardName, String layoutName, boolean enabled);

    /** Sets the key layout of a keyboard; false when either name is empty. */
    boolean setKeyLayout(String keyboardName, String layoutName);

    /** Turns a keyboard on; true when it was off. */
    boolean activate(String keyboardName);

    /** Puts a keyboard into a quick-switch slot. */
    void setSlot(int slot, String keyboardName);

    /** The keyboards that are on. */
    java.util.Set<String> getSelectedWords();

    /** Whether the keyboard is among all keyboards. */
    boolean isInList(String keyboardName);

    /** Removes a keyboard with everything kept about it; false when it is not there. */
    boolean removeWord(String keyboardName);

    /** Turns a keyboard off; true when it was on. */
    boolean removeFromSelection(String keyboardName);

    /** Sets the other key layout of a keyboard; false when either name is empty. */
    boolean putOverride(String keyboardName, String layoutName);

    /** Replaces the list of all keyboards. */
    void setWords(List<String> keyboardNames);

    /** Sets the sort priority of a keyboard. */
    void setPriority(String keyboardName, int priority);

    /** The sort priority of a keyboard, -1 when none is kept. */
    int getPriority(String keyboardName);

    /** Sets the display name (translation) of a keyboard. */
    void setSecondaryTranslation(String keyboardName, String name);

    /** Sets the pronunciation label of a keyboard. */
    void putPronunciation(String keyboardName, String pronunciation);

    /** The pronunciation label of a keyboard, "" when none is kept. */
    String getPronunciation(String keyboardName);

    /** The keyboard in a quick-switch slot, or null. */
    String getWordAt(int slot);

    /** The other key layout of a keyboard, or null. */
    String getAltTranslation(String keyboardName);
}
