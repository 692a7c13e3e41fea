/*
 * Forwards dictionary, phrase, cell, contact, shortcut, emoticon and symbol operations to the
 * input core's feature configuration, and meta queries to its meta configuration, both obtained
 * from IptCoreManager. Most methods pass their arguments through and return the core's int code.
 * Some turn that code into a boolean, and some wrap a returned core object in Phrase, CellInfo or
 * PhraseGroupInfo. Phrase and phrase-group edits that the core accepts with 0 are followed by the
 * inherited flushPending. Reset and update refreshes raise the static ImeGlobal.isUpdating flag
 * around the core call, and some cache and meta getters return 0 until their data is ready.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.CoreString;
import com.baidu.iptcore.info.IptCellInfo;
import com.baidu.iptcore.info.IptPhraseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no core handle of its own. Each method fetches IptCoreManager.getFeatureConfig() or
 * getMetaConfig() at the moment of the call, so it follows whichever configuration the manager
 * returns at that time.
 */
public class ImeDictionaryAdapter extends AbstractCoreHelper {
    /** The number of the words library loaded last (one more than its place in the loads), 0 for none. */
    private volatile int wordsLibHandle;
    /**
     * Counts successful loadWordsLib calls. It is read and written only inside the synchronized
     * loadWordsLib, while the volatile wordsLibHandle publishes the count to readers that take no
     * lock.
     */
    private int wordsLibLoads;

    @Override
    public synchronized int loadWordsLib(String path) {
        int result = loadFile(path);
        if (result >= 0) {
            wordsLibHandle = ++wordsLibLoads;
        }
        return result;
    }

    @Override
    public int getWordsLibHandle() {
        // Needs no lock because wordsLibHandle is volatile and is written in a single assignment.
        return wordsLibHandle;
    }

    @Override
    public int editPhraseGroup(PhraseGroupInfo phraseGroupInfo) {
        // Most methods here open with AppMethodBeat.i and close with AppMethodBeat.o using the
        // same number on every return path. Any new early return must call o with that number as
        // well.
        AppMethodBeat.i(138048);
        int result = IptCoreManager.getFeatureConfig().editPhraseGroup2(phraseGroupInfo.getId(), phraseGroupInfo.getName());
        // The core reports success as 0, and only then is flushPending called. addPhrase,
        // editPhrase, clearPhraseGroup, deletePhrase and deletePhraseGroup follow the same rule.
        if (result == 0) {
            flushPending();
        }
        AppMethodBeat.o(138048);
        return result;
    }

    @Override
    public int importPhrases(String str) {
        AppMethodBeat.i(138035);
        int result = IptCoreManager.getFeatureConfig().importPhrases(str);
        AppMethodBeat.o(138035);
        return result;
    }

    @Override
    public int addPhraseGroup(String str, boolean enabled) {
        AppMethodBeat.i(138042);
        int result = IptCoreManager.getFeatureConfig().addPhraseGroup(str, enabled);
        AppMethodBeat.o(138042);
        return result;
    }

    @Override
    public Phrase getPhrase(int i) {
        AppMethodBeat.i(138052);
        IptPhraseItem item = IptCoreManager.getFeatureConfig().getPhraseItem2(i);
        // The core item is wrapped without a null check, so the outcome for an index the core does
        // not know depends on the Phrase constructor.
        Phrase phrase = new Phrase(item);
        AppMethodBeat.o(138052);
        return phrase;
    }

    @Override
    public int installUserDict(String str) {
        AppMethodBeat.i(138034);
        // installCell2 takes a type first. This method passes 1, while installCell,
        // installSystemDict and installExtraDict pass 0, 2 and 5 with the same kind of path
        // argument.
        int result = IptCoreManager.getFeatureConfig().installCell2(1, str);
        AppMethodBeat.o(138034);
        return result;
    }

    @Override
    public int getPhraseCount(int i) {
        AppMethodBeat.i(138051);
        int result = IptCoreManager.getFeatureConfig().getPhraseItemCount2(i, null);
        AppMethodBeat.o(138051);
        return result;
    }

    @Override
    public CellInfo getCell(int i) {
        AppMethodBeat.i(138060);
        // Looks the cell up by cell id, unlike getCells, which walks positions with
        // getCellInfoByIndex2.
        IptCellInfo info = IptCoreManager.getFeatureConfig().getCellInfoByCellId2(i);
        CellInfo cellInfo = new CellInfo(info);
        AppMethodBeat.o(138060);
        return cellInfo;
    }

    @Override
    public int[] getDictVersions(String dir) {
        // Unlike its neighbours, this has no AppMethodBeat bracket and returns the core's array as
        // it comes.
        return IptCoreManager.getFeatureConfig().getDictVersions(dir);
    }

    @Override
    public int getCachedCount() {
        AppMethodBeat.i(138071);
        // Until ImeGlobal reports the cache ready, the core is not asked and 0 is returned, so a
        // caller sees the same 0 for an unready cache as for an empty one.
        if (ImeGlobal.isCacheReady()) {
            int result = IptCoreManager.getFeatureConfig().getCachedCount();
            AppMethodBeat.o(138071);
            return result;
        }
        AppMethodBeat.o(138071);
        return 0;
    }

    @Override
    public int getMetaSize() {
        AppMethodBeat.i(138075);
        // Asks the meta config only once the entry cache has left its uninitialized state, and
        // returns 0 before that. getMetaEntryCount uses the same guard.
        if (!ImeGlobal.getEntryCache().isUninitialized()) {
            int result = IptCoreManager.getMetaConfig().getSize();
            AppMethodBeat.o(138075);
            return result;
        }
        AppMethodBeat.o(138075);
        return 0;
    }

    @Override
    public int installSystemDict(String str) {
        AppMethodBeat.i(138037);
        int result = IptCoreManager.getFeatureConfig().installCell2(2, str);
        AppMethodBeat.o(138037);
        return result;
    }

    @Override
    public int importWordList(String str) {
        AppMethodBeat.i(138117);
        int result = IptCoreManager.getFeatureConfig().importWordList(str);
        AppMethodBeat.o(138117);
        return result;
    }

    @Override
    public int getPhraseGroupCount() {
        AppMethodBeat.i(138044);
        int result = IptCoreManager.getFeatureConfig().getPhraseGroupCount2();
        AppMethodBeat.o(138044);
        return result;
    }

    @Override
    public int getEnglishWordCount() {
        AppMethodBeat.i(138094);
        int result = IptCoreManager.getFeatureConfig().getEnglishWordCount();
        AppMethodBeat.o(138094);
        return result;
    }

    @Override
    public int loadMainDict(String str) {
        AppMethodBeat.i(138137);
        // Refresh type 0 with the given path. Unlike the reset and update methods, this does not
        // raise ImeGlobal.isUpdating, and neither does loadSecondaryDict or loadOrUnloadDict.
        int result = IptCoreManager.getFeatureConfig().coreRefresh2(0, str);
        AppMethodBeat.o(138137);
        return result;
    }

    @Override
    public void syncAll() {
    }

    @Override
    public int installCell(String str) {
        AppMethodBeat.i(138063);
        int result = IptCoreManager.getFeatureConfig().installCell2(0, str);
        // A result of 0 or more counts as installed, and the source file is then removed with
        // FileUtils8.forceDelete. On a negative result the file stays where it was.
        if (result >= 0) {
            FileUtils8.forceDelete(str);
        }
        AppMethodBeat.o(138063);
        return result;
    }

    @Override
    public int getBlacklistCount() {
        AppMethodBeat.i(138091);
        int result = IptCoreManager.getFeatureConfig().getBlacklistCount();
        AppMethodBeat.o(138091);
        return result;
    }

    @Override
    public int exportEmoticons(String str) {
        AppMethodBeat.i(138153);
        int result = IptCoreManager.getFeatureConfig().exportEmoticons(str);
        AppMethodBeat.o(138153);
        return result;
    }

    @Override
    public int getRareWordCount() {
        AppMethodBeat.i(138087);
        int result = IptCoreManager.getFeatureConfig().getRareWordCount();
        AppMethodBeat.o(138087);
        return result;
    }

    @Override
    public long getVersionedMetaSize() {
        AppMethodBeat.i(138080);
        long result;
        // Gated on the meta version rather than on cache state. A version of 0 or less yields 0;
        // otherwise the int size is widened to long, e.g. version 3 and size 4096 give 4096L.
        if (IptCoreManager.getMetaConfig().getVersion() > 0) {
            result = (long) IptCoreManager.getMetaConfig().getSize();
        } else {
            result = 0;
        }
        AppMethodBeat.o(138080);
        return result;
    }

    @Override
    public int getMetaEntryCount() {
        AppMethodBeat.i(138073);
        if (!ImeGlobal.getEntryCache().isUninitialized()) {
            int result = IptCoreManager.getMetaConfig().getEntryCount();
            AppMethodBeat.o(138073);
            return result;
        }
        AppMethodBeat.o(138073);
        return 0;
    }

    @Override
    public int getMetaVersion() {
        AppMethodBeat.i(138089);
        int result = IptCoreManager.getMetaConfig().getVersion();
        AppMethodBeat.o(138089);
        return result;
    }

    @Override
    public int getUserWordCount() {
        AppMethodBeat.i(138078);
        int result = IptCoreManager.getFeatureConfig().getUserWordCount();
        AppMethodBeat.o(138078);
        return result;
    }

    @Override
    public int uninstallExtraDicts() {
        AppMethodBeat.i(138159);
        // Passes type 5 with -1 in the id slot, whereas uninstallCell and uninstallCells pass type
        // 0 with a real cell id.
        int result = IptCoreManager.getFeatureConfig().uninstallCell2(5, -1);
        AppMethodBeat.o(138159);
        return result;
    }

    @Override
    public int clearPhraseGroup(PhraseGroupInfo phraseGroupInfo) {
        AppMethodBeat.i(138047);
        // Clears the dictionary whose id is the group's id, then flushes only when the core
        // returns 0.
        int result = IptCoreManager.getFeatureConfig().clearDict(phraseGroupInfo.getId());
        if (result == 0) {
            flushPending();
        }
        AppMethodBeat.o(138047);
        return result;
    }

    @Override
    public void updatePhraseGroup(String str, int i) {
        AppMethodBeat.i(138043);
        // Makes the same core call as editPhraseGroup, but with the name and id passed in
        // directly. The result is dropped and flushPending is not called.
        IptCoreManager.getFeatureConfig().editPhraseGroup2(i, str);
        AppMethodBeat.o(138043);
    }

    @Override
    public PhraseGroupInfo getPhraseGroup(int i) {
        AppMethodBeat.i(138045);
        // The group read from the core is wrapped as is, with no null check.
        PhraseGroupInfo phraseGroupInfo = new PhraseGroupInfo(IptCoreManager.getFeatureConfig().getPhraseGroup2(i));
        AppMethodBeat.o(138045);
        return phraseGroupInfo;
    }

    @Override
    public boolean importEnglishWords(String str) {
        AppMethodBeat.i(138110);
        boolean success;
        // Any non-negative core result counts as success. importUserWords, exportUserWords and
        // exportEnglishWords map results the same way.
        if (IptCoreManager.getFeatureConfig().importUeWord2(str) >= 0) {
            success = true;
        } else {
            success = false;
        }
        AppMethodBeat.o(138110);
        return success;
    }

    @Override
    public int resetPhraseDict() {
        AppMethodBeat.i(138145);
        // ImeGlobal.isUpdating is true only while the core refresh runs. resetExtraDict,
        // resetContactDict, loadUpdateDict and clearUpdateDict bracket their calls the same way;
        // here it is refresh type 6 with no path.
        ImeGlobal.isUpdating = true;
        int result = IptCoreManager.getFeatureConfig().coreRefresh2(6, null);
        ImeGlobal.isUpdating = false;
        AppMethodBeat.o(138145);
        return result;
    }

    @Override
    public int resetExtraDict() {
        AppMethodBeat.i(138144);
        ImeGlobal.isUpdating = true;
        int result = IptCoreManager.getFeatureConfig().coreRefresh2(5, null);
        ImeGlobal.isUpdating = false;
        AppMethodBeat.o(138144);
        return result;
    }

    @Override
    public int loadUpdateDict(String str) {
        AppMethodBeat.i(138142);
        ImeGlobal.isUpdating = true;
        int result = IptCoreManager.getFeatureConfig().coreRefresh2(4, str);
        ImeGlobal.isUpdating = false;
        AppMethodBeat.o(138142);
        return result;
    }

    @Override
    public int importSymbols(String str) {
        AppMethodBeat.i(138154);
        int result = IptCoreManager.getFeatureConfig().importSymbols(str);
        AppMethodBeat.o(138154);
        return result;
    }

    @Override
    public int installExtraDict(String str) {
        AppMethodBeat.i(138158);
        int result = IptCoreManager.getFeatureConfig().installCell2(5, str);
        AppMethodBeat.o(138158);
        return result;
    }

    @Override
    public boolean hasPendingMeta() {
        AppMethodBeat.i(138160);
        boolean pending;
        // A positive pending count gives true; zero or a negative count gives false.
        if (IptCoreManager.getMetaConfig().getPendingCount() > 0) {
            pending = true;
        } else {
            pending = false;
        }
        AppMethodBeat.o(138160);
        return pending;
    }

    @Override
    public int loadSecondaryDict(String str) {
        AppMethodBeat.i(138140);
        // Refresh type 2 with the given path, with no isUpdating bracket.
        int result = IptCoreManager.getFeatureConfig().coreRefresh2(2, str);
        AppMethodBeat.o(138140);
        return result;
    }

    @Override
    public void setShortcutPosition(String str, int i) {
        AppMethodBeat.i(138125);
        IptCoreManager.getFeatureConfig().setShortcutPosition(str, i);
        AppMethodBeat.o(138125);
    }

    @Override
    public int getCloudWordCount() {
        AppMethodBeat.i(138149);
        int result = IptCoreManager.getFeatureConfig().getCloudWordCount();
        AppMethodBeat.o(138149);
        return result;
    }

    @Override
    public int resetContactDict() {
        AppMethodBeat.i(138146);
        ImeGlobal.isUpdating = true;
        int result = IptCoreManager.getFeatureConfig().coreRefresh2(7, null);
        ImeGlobal.isUpdating = false;
        AppMethodBeat.o(138146);
        return result;
    }

    @Override
    public void enablePhraseGroup(int i, PhraseGroupInfo phraseGroupInfo, boolean enabled, boolean flush) {
        AppMethodBeat.i(138049);
        // Flushes only when the core accepts the change with 0 and the caller passed flush as
        // true. Passing false leaves flushing to the caller, e.g. after toggling several groups.
        if (IptCoreManager.getFeatureConfig().enablePhraseGroup2(i, enabled) == 0 && flush) {
            flushPending();
        }
        AppMethodBeat.o(138049);
    }

    @Override
    public void exportPhrases(String str, String str2) {
        AppMethodBeat.i(138057);
        IptCoreManager.getFeatureConfig().exportPhrases(str, str2);
        AppMethodBeat.o(138057);
    }

    @Override
    public int getSymbolCount() {
        AppMethodBeat.i(138096);
        int result = IptCoreManager.getFeatureConfig().getSymbolCount();
        AppMethodBeat.o(138096);
        return result;
    }

    @Override
    public void deleteShortcut(int i) {
        AppMethodBeat.i(138131);
        IptCoreManager.getFeatureConfig().deleteShortcut(i);
        AppMethodBeat.o(138131);
    }

    @Override
    public int loadOrUnloadDict(String str) {
        AppMethodBeat.i(138161);
        // A null path asks the core to unload the dictionary.
        if (str == null) {
            str = "&unload";
        }
        // Loading and unloading both go through refresh type 3, and a non-null path is passed
        // unchanged.
        int result = IptCoreManager.getFeatureConfig().coreRefresh2(3, str);
        AppMethodBeat.o(138161);
        return result;
    }

    @Override
    public void loadSlideData() {
        AppMethodBeat.i(138162);
        // No separator is inserted here, so getDataDir() must return a path ending in one for
        // slide2.bin to be found. The cache manager, not the feature config, does the loading.
        String path = ImeGlobal.getEntryCache().getDataDir() + "slide2.bin";
        ImeGlobal.getCacheManager().loadFile(path);
        AppMethodBeat.o(138162);
    }

    @Override
    public long getMetaUpdateTime() {
        AppMethodBeat.i(138083);
        // The core's update time is widened to long with no other conversion.
        long result = (long) IptCoreManager.getMetaConfig().getUpdateTime();
        AppMethodBeat.o(138083);
        return result;
    }

    @Override
    public int[] lookupMeta(String str) {
        AppMethodBeat.i(138085);
        int[] result = IptCoreManager.getMetaConfig().lookup(str);
        AppMethodBeat.o(138085);
        return result;
    }

    @Override
    public void deletePhrase(int i, Phrase phrase) {
        AppMethodBeat.i(138054);
        // Deletes by position i, and flushes only when the core returns 0.
        if (IptCoreManager.getFeatureConfig().deletePhraseItem2(i) == 0) {
            flushPending();
        }
        AppMethodBeat.o(138054);
    }

    @Override
    public int clearUpdateDict(String str) {
        AppMethodBeat.i(138143);
        ImeGlobal.isUpdating = true;
        // Clears dictionary 4 through clearDict, the same call clearPhraseGroup makes with a group
        // id, with isUpdating raised around it.
        int result = IptCoreManager.getFeatureConfig().clearDict(4);
        ImeGlobal.isUpdating = false;
        AppMethodBeat.o(138143);
        return result;
    }

    @Override
    public int getCellCount() {
        AppMethodBeat.i(138058);
        int result = IptCoreManager.getFeatureConfig().getCellCount2();
        AppMethodBeat.o(138058);
        return result;
    }

    @Override
    public int importEmoticons(String str) {
        AppMethodBeat.i(138152);
        int result = IptCoreManager.getFeatureConfig().importEmoticons(str);
        AppMethodBeat.o(138152);
        return result;
    }

    @Override
    public void deletePhraseGroup(int i, PhraseGroupInfo phraseGroupInfo) {
        AppMethodBeat.i(138050);
        if (IptCoreManager.getFeatureConfig().deletePhraseGroup2(i) == 0) {
            flushPending();
        }
        AppMethodBeat.o(138050);
    }

    @Override
    public boolean exportUserWords(String str) {
        AppMethodBeat.i(138107);
        boolean success;
        if (IptCoreManager.getFeatureConfig().exportUsWord2(str) >= 0) {
            success = true;
        } else {
            success = false;
        }
        AppMethodBeat.o(138107);
        return success;
    }

    @Override
    public int exportSymbols(String str) {
        AppMethodBeat.i(138155);
        int result = IptCoreManager.getFeatureConfig().symExport2(str);
        AppMethodBeat.o(138155);
        return result;
    }

    @Override
    public CellInfo[] getCells(int i) {
        AppMethodBeat.i(138059);
        // The caller supplies the count, e.g. from getCellCount. A count of 0 gives an empty
        // array, and a negative count throws NegativeArraySizeException. Entries are fetched by
        // position 0 to i-1, so a count larger than the core's list passes out-of-range positions
        // to getCellInfoByIndex2.
        CellInfo[] cellInfoArr = new CellInfo[i];
        for (int index = 0; index < i; index++) {
            IptCellInfo info = IptCoreManager.getFeatureConfig().getCellInfoByIndex2(index);
            cellInfoArr[index] = new CellInfo(info);
        }
        AppMethodBeat.o(138059);
        return cellInfoArr;
    }

    @Override
    public int getWordCountByType(int i) {
        AppMethodBeat.i(138151);
        int result = IptCoreManager.getFeatureConfig().getWordCountByType(i);
        AppMethodBeat.o(138151);
        return result;
    }

    @Override
    public int addPhrase(Phrase phrase) {
        AppMethodBeat.i(138055);
        // Sends code, word, position and group id, and flushes only on a 0 result. editPhrase
        // instead addresses an existing phrase by position and does not send a group id.
        int result = IptCoreManager.getFeatureConfig().addPhraseItem2(phrase.getCode(), phrase.getWord(), phrase.getPosition(), phrase.getGroupId());
        if (result == 0) {
            flushPending();
        }
        AppMethodBeat.o(138055);
        return result;
    }

    @Override
    public int importRareWords(String str, boolean overwrite) {
        AppMethodBeat.i(138115);
        int result = IptCoreManager.getFeatureConfig().importRareWords(str, overwrite);
        AppMethodBeat.o(138115);
        return result;
    }

    @Override
    public void setShortcut(String str, String str2) {
        AppMethodBeat.i(138124);
        IptCoreManager.getFeatureConfig().setShortcut(str, str2);
        AppMethodBeat.o(138124);
    }

    @Override
    public int editPhrase(int i, Phrase phrase) {
        AppMethodBeat.i(138056);
        // Replaces the phrase at position i with the given code, word and position, flushing on a
        // 0 result.
        int result = IptCoreManager.getFeatureConfig().editPhraseItem2(i, phrase.getCode(), phrase.getWord(), phrase.getPosition());
        if (result == 0) {
            flushPending();
        }
        AppMethodBeat.o(138056);
        return result;
    }

    @Override
    public int getShortcutCount(String str, int i) {
        AppMethodBeat.i(138127);
        int result = IptCoreManager.getFeatureConfig().getShortcutCount();
        AppMethodBeat.o(138127);
        return result;
    }

    @Override
    public int getEmoticonCount() {
        AppMethodBeat.i(138156);
        int result = IptCoreManager.getFeatureConfig().getEmoticonCount();
        AppMethodBeat.o(138156);
        return result;
    }

    @Override
    public void enableCell(int i, boolean enabled) {
        AppMethodBeat.i(138061);
        IptCoreManager.getFeatureConfig().enableCell2(i, enabled);
        AppMethodBeat.o(138061);
    }

    @Override
    public void refreshCell(CellInfo cellInfo) {
        AppMethodBeat.i(138062);
        if (cellInfo == null) {
            AppMethodBeat.o(138062);
            return;
        }
        // Updates the caller's object in place from a fresh lookup by its id, so existing
        // references see the new data. A null argument returns at once.
        cellInfo.update(IptCoreManager.getFeatureConfig().getCellInfoByCellId2(cellInfo.getId()));
        AppMethodBeat.o(138062);
    }

    @Override
    public void uninstallCell(int i) {
        AppMethodBeat.i(138064);
        // Uninstalls by cell id with type 0, and the core's result is dropped.
        IptCoreManager.getFeatureConfig().uninstallCell2(0, i);
        AppMethodBeat.o(138064);
    }

    @Override
    public void uninstallCells(List<CellInfo> list) {
        AppMethodBeat.i(138067);
        // Makes one core call per entry and discards each result. An empty list does nothing, and
        // a null list throws NullPointerException.
        for (CellInfo next : list) {
            IptCoreManager.getFeatureConfig().uninstallCell2(0, next.getId());
        }
        AppMethodBeat.o(138067);
    }

    @Override
    public void setCellLocation(CellInfo cellInfo, int x, int y) {
        AppMethodBeat.i(138069);
        // Addresses the cell by its server id, not the id that refreshCell and uninstallCells use.
        IptCoreManager.getFeatureConfig().setCellLocation(cellInfo.getServerId(), x, y);
        AppMethodBeat.o(138069);
    }

    @Override
    public boolean importUserWords(String str, boolean overwrite) {
        AppMethodBeat.i(138104);
        if (IptCoreManager.getFeatureConfig().importUserWords(str, overwrite) >= 0) {
            AppMethodBeat.o(138104);
            return true;
        }
        AppMethodBeat.o(138104);
        return false;
    }

    @Override
    public boolean exportEnglishWords(String str) {
        AppMethodBeat.i(138112);
        if (IptCoreManager.getFeatureConfig().exportUeWord2(str) >= 0) {
            AppMethodBeat.o(138112);
            return true;
        }
        AppMethodBeat.o(138112);
        return false;
    }

    @Override
    public boolean importContacts(String str, String[] strArr, String[] strArr2) {
        AppMethodBeat.i(138118);
        // Returns true when the arrays don't match or any pair fails to be added.
        if (strArr == null || strArr2 == null || strArr.length != strArr2.length) {
            AppMethodBeat.o(138118);
            return true;
        }
        boolean current;
        // The import is opened with the first argument before any pair is added. Every pair is
        // then tried, even after one has failed.
        IptCoreManager.getFeatureConfig().beginContactImport(str);
        boolean failed = false;
        for (int i = 0; i < strArr.length; i++) {
            // A core result above 0 keeps the previous flag, and anything else sets it to true; it
            // never returns to false. Example: results 1, 0, 2 give false, true, true, so true is
            // returned. Two empty arrays return false after only beginContactImport.
            if (IptCoreManager.getFeatureConfig().contactBuildAddValue2(strArr[i], strArr2[i]) > 0) {
                current = failed;
            } else {
                current = true;
            }
            failed = current;
        }
        AppMethodBeat.o(138118);
        return failed;
    }

    @Override
    public void clearContacts(String[] strArr) {
        AppMethodBeat.i(138119);
        IptCoreManager.getFeatureConfig().clearContacts();
        AppMethodBeat.o(138119);
    }

    @Override
    public void setContactsEnabled(Context context, boolean enabled) {
        AppMethodBeat.i(138120);
        // The core flag is set first. Only when enabling are the names queued in
        // ContactDeleteCache replayed as deleteContact calls, each cast to String, and the cache
        // is cleared afterwards even if it returned no list. Disabling leaves the queue untouched.
        IptCoreManager.getFeatureConfig().setContactsEnabled(enabled);
        if (enabled) {
            ArrayList entries = ContactUploadTask.ContactDeleteCache.getInstance().getEntries();
            if (entries != null) {
                for (int i = 0; i < entries.size(); i++) {
                    IptCoreManager.getFeatureConfig().deleteContact((String) entries.get(i));
                }
            }
            ContactUploadTask.ContactDeleteCache.getInstance().clear();
        }
        AppMethodBeat.o(138120);
    }

    @Override
    public void saveShortcuts() {
        AppMethodBeat.i(138128);
        IptCoreManager.getFeatureConfig().saveShortcuts();
        AppMethodBeat.o(138128);
    }

    @Override
    public void getShortcut(CoreString coreString, int i) {
        AppMethodBeat.i(138130);
        // Returns its result through the CoreString out-parameter, so coreString must not be null.
        coreString.value = IptCoreManager.getFeatureConfig().getShortcut(i);
        AppMethodBeat.o(138130);
    }

    @Override
    public void removeShortcut(String str, int i) {
        AppMethodBeat.i(138132);
        // Makes the same core call as deleteShortcut, by index.
        IptCoreManager.getFeatureConfig().deleteShortcut(i);
        AppMethodBeat.o(138132);
    }

    @Override
    public boolean restoreShortcut(boolean force, int i, String str) {
        AppMethodBeat.i(138133);
        // Here only an exact 0 counts as success, unlike the non-negative rule used by the word
        // import and export methods.
        if (IptCoreManager.getFeatureConfig().restoreShortcut(i) == 0) {
            AppMethodBeat.o(138133);
            return true;
        }
        AppMethodBeat.o(138133);
        return false;
    }

    @Override
    public void addSymbol(String str, String str2) {
    }

    @Override
    public void insertSymbol(String str, String str2, int i) {
    }

    @Override
    public void release() {
    }
}
