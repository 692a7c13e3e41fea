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
}
