package com.baidu;

import java.util.List;

/**
 * The input types that the user switches between: which are turned on, the one in use for each
 * language, the layout each is shown with, and the two records (slots) that the language key
 * toggles.
 */
public interface KeymapSet {
    /** The changes are made (the owner follows them). */
    void applyChanges();

    /** The input type in use for the language. */
    InputType findRecord(InputLanguage inputLanguage);

    /** Every input type, in the order the user sees them. */
    List<InputType> getActiveRecords();

    /** The layout the input type is shown with. */
    LayoutItem2 getRecordInfo(InputType inputType);

    /** The record of slot 0 or 1. */
    InputType getRecord(int index);

    /** Whether the input type is turned on. */
    boolean isEnabled(InputType inputType);

    /** Makes the input type the one in use for its language. */
    void setCurrent(InputType inputType);

    /** Drops what no longer applies (types of languages that are gone). */
    void purge();

    /** Turns the input type on; whether it was off. */
    boolean enable(InputType inputType);

    /** Puts the input type of this name into slot {@code index} (0 or 1). */
    void setSlot(int index, String name);

    /** Sets the layout the input type is shown with. */
    void updateInfo(InputType inputType, LayoutItem2 data);

    /** Tells the set's owner that its records changed, so the offered languages are rebuilt. */
    void refresh();

    /** The input types whose pack is not on the phone: those that can be downloaded. */
    List<InputType> getDownloadable();

    /** Every input type whose pack details (version, address, notes) the settings keep. */
    List<InputType> getPending();

    /** Whether the input type's pack was downloaded (so that it may be removed again). */
    boolean isDownloaded(InputType inputType);

    /** Whether the input type's pack is on the phone. */
    boolean isInstalled(InputType inputType);

    /** Records the input type's pack of this version as installed and turns the type on; whether it was not installed in this version. */
    boolean insertRecord(InputType inputType, int versionCode, String fileSize, String versionName);

    /** As {@link #insertRecord}, the type then shown with its layout of this name. */
    boolean insertRecordDetailed(InputType inputType, String layoutName, int versionCode, String fileSize, String versionName);

    /** Removes the input type's pack: the type is turned off and can be downloaded again; whether it was installed. */
    boolean uninstall(InputType inputType);

    /** The version code of the input type's installed pack (0: shipped with the app), -1 when it is not installed. */
    int getInstalledVersion(InputType inputType);

    /** The input types turned on become these, and the installed ones are listed in their order. */
    void replaceAll(List<InputType> inputTypes);
}
