package com.baidu;

/**
 * Every member here is abstract, so adding one forces every implementation to change.
 */
public interface SettingsProvider3 extends BaseSettingsProvider {

    void show();

    boolean isEnabled();

    void setActive(boolean active);

    boolean isReady();

    void setHidden(boolean hidden);

    boolean isVisible();

    void reset();

    void apply();

    boolean isDirty();

    void dismiss();

    boolean isShowing();

    void close();

    boolean isClosed();

    int getCount();

    void setLevel(int level);

    int getSize();

    int getExtent();

    SettingsItem[] getItems();

    byte getType();

    void setType(byte index);

    int getBase();

    int getOffset(int index);

    String getTitle();

    String getText();

    /**
     * Deprecated but still abstract, so implementations must still supply it.
     */
    @Deprecated
    String getLegacyText();

    String getLabel();

    @Deprecated
    String getLegacyLabel();

    int findValue(String key, int def);

    boolean accepts(int type);

    int getWeight();

    int getWidth();

    int getHeight();

    String getCode();

    boolean supports(int flag);

    boolean hasFlag(int flag);

    boolean isAllowed(int value);

    int getLevel();

    String describe(boolean detail);

    /** Index of the composing item that has the focus. */
    int getFocus();

    /** Start, in the composing text, of the pinyin that is still being typed. */
    int getPinyinStart();

    /** Length of the pinyin that is still being typed. */
    int getPinyinLength();

    /** The spell spans of the composing text, in order. */
    SpellSpan[] getSpans();

    /** The item index at a position of the shown text. */
    int mapIndex(int position);

    /** Drops the text being edited in the bar. */
    void clearEdit();

    /** Inserts the segment typed for the code point at the cursor. */
    void insert(String segment, int codePoint);

    /** Where the code point stands in the composing text. */
    int getPosition(int codePoint);

    /** Moves the cursor to the position. */
    void setPosition(int position);

    /** Length of the text being composed. */
    int getComposingLength();

    /** Length of the selected text. */
    int getSelectionLength();

    /** Whether the provider's input is locked. */
    boolean isLocked();

    /** Display mode of the candidate text (2: the candidates are shown in the bar). */
    byte getMode();

    /** The text being composed, or null. */
    String getComposingText();

    /** The text that the provider shows now, or null. */
    String getCurrentText();

    /** Offset of the cursor from the start of the composing text. */
    int getCursorOffset();

    /** Position of the cursor in the shown text. */
    int getCursorPos();

    /** Input type of the text (2: handwriting). */
    int getInputType();

    /** Whether the candidate area is expanded. */
    boolean isCandidateExpanded();

    /** Whether the candidates float apart from the keyboard. */
    boolean isFloatMode();

    /** Whether the provider's updates are suspended. */
    boolean isSuspended();

    /** Shows the provider's text again. */
    void refresh();

    /** Shows or hides the provider's view. */
    void setVisible(boolean visible);

    /** Whether the provider is active, as {@link #setActive(boolean)} last set it. */
    boolean isActive();
}
