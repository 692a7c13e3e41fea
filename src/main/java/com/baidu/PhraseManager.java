package com.baidu;

import android.content.Context;

import com.baidu.input.pub.CoreString;

import java.util.List;

/**
 * Interface for phrase, group and cell storage. Callers see only these signatures.
 */
public interface PhraseManager {

    /**
     * Interface fields are implicitly public static final. This one object is shared by every
     * implementation, so synchronizing on it serializes across all of them.
     */
    public final static Object LOCK = new Object();

    int addPhrase(Phrase phrase);

    CellInfo getCell(int index);

    int getCellCount();

    CellInfo[] getCells(int type);

    Phrase getPhrase(int index);

    // The dictionary operations of the core's phrase, word, cell, contact and shortcut stores, as
    // the core's dictionary adapter (ImeDictionaryAdapter) carries them out: imports and exports
    // take file paths; counts and results of the core are ints (negative on failure).

    int editPhraseGroup(PhraseGroupInfo phraseGroupInfo);
    int importPhrases(String str);
    int addPhraseGroup(String str, boolean enabled);
    int installUserDict(String str);
    int getPhraseCount(int i);
    int getCachedCount();
    /** The versions of the core's dictionaries in the folder: format, zi count, system, category, grammar. */
    int[] getDictVersions(String dir);
    int getMetaSize();
    int installSystemDict(String str);
    int importWordList(String str);
    int getPhraseGroupCount();
    int getEnglishWordCount();
    int loadMainDict(String str);
    void syncAll();
    int installCell(String str);
    int getBlacklistCount();
    int exportEmoticons(String str);
    int getRareWordCount();
    long getVersionedMetaSize();
    int getMetaEntryCount();
    int getMetaVersion();
    int getUserWordCount();
    int uninstallExtraDicts();
    int clearPhraseGroup(PhraseGroupInfo phraseGroupInfo);
    void updatePhraseGroup(String str, int i);
    PhraseGroupInfo getPhraseGroup(int i);
    boolean importEnglishWords(String str);
    int resetPhraseDict();
    int resetExtraDict();
    int loadUpdateDict(String str);
    int importSymbols(String str);
    int installExtraDict(String str);
    boolean hasPendingMeta();
    int loadSecondaryDict(String str);
    void setShortcutPosition(String str, int i);
    int getCloudWordCount();
    int resetContactDict();
    void enablePhraseGroup(int i, PhraseGroupInfo phraseGroupInfo, boolean enabled, boolean flush);
    void exportPhrases(String str, String str2);
    int getSymbolCount();
    void deleteShortcut(int i);
    int loadOrUnloadDict(String str);
    void loadSlideData();
    long getMetaUpdateTime();
    int[] lookupMeta(String str);
    void deletePhrase(int i, Phrase phrase);
    int clearUpdateDict(String str);
    int importEmoticons(String str);
    void deletePhraseGroup(int i, PhraseGroupInfo phraseGroupInfo);
    boolean exportUserWords(String str);
    int exportSymbols(String str);
    int getWordCountByType(int i);
    int importRareWords(String str, boolean overwrite);
    void setShortcut(String str, String str2);
    int editPhrase(int i, Phrase phrase);
    int getShortcutCount(String str, int i);
    int getEmoticonCount();
    void enableCell(int i, boolean enabled);
    void refreshCell(CellInfo cellInfo);
    void uninstallCell(int i);
    void uninstallCells(List<CellInfo> list);
    void setCellLocation(CellInfo cellInfo, int x, int y);
    boolean importUserWords(String str, boolean overwrite);
    boolean exportEnglishWords(String str);
    boolean importContacts(String str, String[] strArr, String[] strArr2);
    void clearContacts(String[] strArr);
    void setContactsEnabled(Context context, boolean enabled);
    void saveShortcuts();
    void getShortcut(CoreString coreString, int i);
    void removeShortcut(String str, int i);
    boolean restoreShortcut(boolean force, int i, String str);
    void addSymbol(String str, String str2);
    void insertSymbol(String str, String str2, int i);
    void release();

    // Calls of the start's files (ActionTask, AppInitializer, CloudSyncInstaller, ContactUploadTask,
    // CoreHandler, DataFileUploader, FileUtils4, SettingsBackup, UserExperienceDialog, ImeGlobal)
    // under their own names. Where the store already has the step, they run it; where the core
    // offers no such call here, they answer "nothing" (-1 for a result code, 0 for a count or a
    // version, an empty text) so that callers take their not-available path.

    /** Applies (turns on) the entry of {@code key}; the core's result code, -1 when unsupported. */
    default int applyEntry(String key) {
        return -1;
    }

    /** Removes the entry of {@code key}; the core's result code, -1 when unsupported. */
    default int removeEntry(String key) {
        return -1;
    }

    /** Version of the input kernel, 0 when unknown. */
    default int getKernelVersion() {
        return 0;
    }

    /** Version of the main dictionary, 0 when unknown. */
    default int getDictVersion() {
        return getMetaVersion();
    }

    /** Version of the cloud copy of the user data, 0 when unknown. */
    default int getCloudVersion() {
        return 0;
    }

    /** Version of the local user data, 0 when unknown. */
    default int getLocalVersion() {
        return getMetaVersion();
    }

    /** Exports the user data file to {@code path}; the core's result, above 0 when written, -1 when unsupported. */
    default int exportFile(String path) {
        return -1;
    }

    /** Imports the user data file at {@code path}; the core's result, -1 when unsupported. */
    default int importFile(String path) {
        return -1;
    }

    /** Loads a text word file with multi-byte (Chinese) words into the user words; the core's count. */
    default int loadMultiByte(String path) {
        return IptCoreManager.getFeatureConfig().importUsWord2(path);
    }

    /** Loads a text word file of single-byte (English) words into the user English words; the core's count. */
    default int loadSingleByte(String path) {
        return IptCoreManager.getFeatureConfig().importUeWord2(path);
    }

    /** Clears the contact store before the contacts of the given types are added again. */
    default void prepareTypes(String[] typeNames) {
        clearContacts(typeNames);
    }

    /** Adds one contact with its (type, value) pairs; true when every pair was added. */
    default boolean addContact(String name, String[] types, String[] values) {
        return !importContacts(name, types, values);
    }

    /** Saves the contact store and turns it on or off. */
    default void save(Context context, boolean enabled) {
        setContactsEnabled(context, enabled);
    }

    /** Adds a user word (with its pinyin, may be empty) of the given type; the core's result. */
    default int addWord(String word, String pinyin, int type) {
        return -1;
    }

    /** Number of the user's words. */
    default int getWordCount() {
        return getUserWordCount();
    }

    /** Whether the slide input's model is in place for the core: a non-empty slide2.bin. */
    default boolean hasSlideModel() {
        return new java.io.File(FilePathManager.getInstance().getInternalFilesPath("slide2.bin")).length() > 0;
    }

    /** Loads the dictionaries ahead of the first input. */
    default void preload() {
        loadSlideData();
    }

    /** Drops what the store holds in memory for {@code name}. */
    default void evict(String name) {
    }

    /** Loads the words library file into the core; the core's result, 0 or above once loaded. */
    default int loadWordsLib(String path) {
        return loadFile(path);
    }

    /** The number of the words library that the core holds, 0 while it holds none. */
    default int getWordsLibHandle() {
        return 0;
    }

    /** Puts the loaded cell of the id to use: the stores hand their state to the core. */
    default void activate(int id) {
        syncAll();
    }

    /** Loads the data file at {@code path} into the core; the core's result. */
    default int loadFile(String path) {
        return loadOrUnloadDict(path);
    }

    /** Installs the cell file that an update download has saved at {@code path}. */
    default void onFileDownloaded(String path) {
        installCell(path);
    }

    /** Number of the entries in the store's cache. */
    default int getCount() {
        return getCachedCount();
    }

    /** Looks {@code name} up in the store; 0 when found without fault, else the core's code. */
    default int lookup(String name) {
        int[] meta = lookupMeta(name);
        return meta == null ? -1 : 0;
    }

    /** Number of the switches (phrase groups) that the cloud backup saves. */
    default int getItemCount() {
        return getPhraseGroupCount();
    }

    /** The switch at {@code index}: the phrase group's name and whether it is on. */
    default SettingItem getItem(int index) {
        PhraseGroupInfo group = getPhraseGroup(index);
        return new SettingItem(group == null ? null : group.name, group != null && group.enabled);
    }

    /** Turns the switch at {@code index} on or off, saving the store when {@code flush}. */
    default void updateItem(int index, SettingItem item, boolean enabled, boolean flush) {
        enablePhraseGroup(index, getPhraseGroup(index), enabled, flush);
    }

    /** Imports the phrase file at {@code path}; the core's count, above 0 when imported. */
    default int importPhrase(String path, boolean overwrite) {
        return importPhrases(path);
    }

    /** Exports the phrases of {@code group} (0 for all) to {@code path}; 0 once asked. */
    default int exportPhrase(String path, int group) {
        exportPhrases(path, group == 0 ? null : String.valueOf(group));
        return 0;
    }

    /** Size of the page cache for the diagnostics text. */
    default int getPageCache() {
        return getMetaSize();
    }

    /** Version of the input core for the diagnostics text. */
    default int getIcVersion() {
        return getMetaVersion();
    }

    /** Word table info for the diagnostics text (the user's word count). */
    default int getWtInfo() {
        return getUserWordCount();
    }

    /** First value of the CZ5DN diagnostics line, 0 when unknown. */
    default long getCz5dnFirst() {
        return 0L;
    }

    /** Second value of the CZ5DN diagnostics line, 0 when unknown. */
    default long getCz5dnSecond() {
        return 0L;
    }
}
