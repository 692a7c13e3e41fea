package com.baidu;

import java.util.List;

/**
 * The input types that the user switches between: which are turned on, the one in use for each
 * language, the layout each is shown with, and the two records (slots) that the language key
 * toggles.
 */
public interface KeymapSet {
    /** The changes are made (the owner follows them). */
    void clear();

    /** The input type in use for the language. */
    InputType findRecord(InputLanguage inputLanguage);

    /** Every input type, in the order the user sees them. */
    List<InputType> getActiveRecords();

    /** The layout the input type is shown with. */
    LayoutItem2 getRecordInfo(InputType inputType);

    /** The record of slot 0 or 1. */
    InputType getRecord(int index);

    /** Whether the input type is turned on. */
    boolean isInHistory(InputType inputType);

    /** Makes the input type the one in use for its language. */
    void markDeleted(InputType inputType);

    /** Drops what no longer applies (types of languages that are gone). */
    void purge();

    /** Turns the input type on; whether it was off. */
    boolean removeRecord(InputType inputType);

    /** Puts the input type of this name into slot {@code index} (0 or 1). */
    void setLabel(int index, String name);

    /** Sets the layout the input type is shown with. */
    void updateInfo(InputType inputType, LayoutItem2 data);

    /** Tells the set's owner that its records changed, so the offered languages are rebuilt. */
    void refresh();
}
