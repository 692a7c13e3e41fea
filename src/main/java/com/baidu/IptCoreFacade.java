/*
 * Forwards input-method core operations to the instance returned by IptCoreInterface.get(), which
 * is looked up again on every call because the class keeps no fields and shares no state between
 * its methods. Methods up to getContactNamesInPb2 bracket their work with AppMethodBeat.i and
 * AppMethodBeat.o, using one id per method on every return path, either directly or through the
 * overload they delegate to. Wherever a TraceManager label is built, it is built only inside a
 * LogSwitch.isEnabled() check. Getters that fill an info object allocate it fresh and return null
 * when the core reports a negative result. A few methods compose others, such as the pinyin
 * conversions looping over getPinyin.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.IptCoreInterface;
import com.baidu.iptcore.info.IptCellInfo;
import com.baidu.iptcore.info.IptKwdCellInfo;
import com.baidu.iptcore.info.IptPhraseGroup;
import com.baidu.iptcore.info.IptPhraseItem;

import java.util.Arrays;

/* Wraps IptCoreInterface calls with method tracing and optional logging. */
public class IptCoreFacade {
    /**
     * Returns the core's install result unchanged; the trace label joins the two arguments as
     * y=str, so installing type 3 from a path p reads "installCell: 3=p".
     */
    public int installCell2(int y, String str) {
        // Every return path below repeats this same id in AppMethodBeat.o, so any early return
        // added to this method needs its own exit call with the same id to keep entry and exit
        // paired.
        AppMethodBeat.i(20005);
        // The label string is concatenated only inside this check, so with logging off no string
        // is built and the wrapper costs just the core call and the two AppMethodBeat calls.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("installCell: " + y + "=" + str);
        }
        // The core instance is fetched here rather than cached, so each wrapper reads whatever
        // IptCoreInterface.get() returns at call time.
        int installCell = IptCoreInterface.get().installCell(y, str);
        AppMethodBeat.o(20005);
        return installCell;
    }

    /**
     * Same shape as installCell2, with the second argument an int; the label reads "uninstallCell:
     * y=i", and the core's result is returned unchanged.
     */
    public int uninstallCell2(int y, int i) {
        AppMethodBeat.i(20009);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("uninstallCell: " + y + "=" + i);
        }
        int uninstallCell = IptCoreInterface.get().uninstallCell(y, i);
        AppMethodBeat.o(20009);
        return uninstallCell;
    }

    /**
     * Reads the group count straight from the core with no caching, so a count taken before
     * addPhraseGroup2 or deletePhraseGroup2 can be stale afterwards.
     */
    public int getPhraseGroupCount2() {
        AppMethodBeat.i(20011);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getPhraseGroupCount");
        }
        int phraseGroupCount = IptCoreInterface.get().getPhraseGroupCount();
        AppMethodBeat.o(20011);
        return phraseGroupCount;
    }

    /**
     * A new IptPhraseGroup is allocated on every call and handed to the core to fill; it is
     * returned only when the core's result is zero or more, otherwise null, so callers must check
     * for null before reading it.
     */
    public IptPhraseGroup getPhraseGroup2(int i) {
        AppMethodBeat.i(20016);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getPhraseGroup: " + i);
        }
        IptPhraseGroup iptPhraseGroup = new IptPhraseGroup();
        // Both branches call AppMethodBeat.o with the same id before returning; the partly filled
        // object is dropped on a negative result rather than returned.
        if (IptCoreInterface.get().getPhraseGroup(i, iptPhraseGroup) >= 0) {
            AppMethodBeat.o(20016);
            return iptPhraseGroup;
        }
        AppMethodBeat.o(20016);
        return null;
    }

    /**
     * Its result is read by addPhraseGroup(String, boolean) as the new group's index, where a
     * negative value skips the enable step.
     */
    public int addPhraseGroup2(String str) {
        AppMethodBeat.i(20021);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("addPhraseGroup: " + str);
        }
        int addPhraseGroup = IptCoreInterface.get().addPhraseGroup(str);
        AppMethodBeat.o(20021);
        return addPhraseGroup;
    }

    /**
     * Returns the core's result unchanged; the label shows only the index.
     */
    public int deletePhraseGroup2(int i) {
        AppMethodBeat.i(20026);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("deletePhraseGroup: " + i);
        }
        int deletePhraseGroup = IptCoreInterface.get().deletePhraseGroup(i);
        AppMethodBeat.o(20026);
        return deletePhraseGroup;
    }

    /**
     * The label separates the index and the new name with ", ", for example "editPhraseGroup: 2,
     * work".
     */
    public int editPhraseGroup2(int i, String str) {
        AppMethodBeat.i(20028);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("editPhraseGroup: " + i + ", " + str);
        }
        int editPhraseGroup = IptCoreInterface.get().editPhraseGroup(i, str);
        AppMethodBeat.o(20028);
        return editPhraseGroup;
    }

    /**
     * Called by addPhraseGroup(String, boolean) with the index the core just returned; the label
     * shows both the index and the flag as true or false.
     */
    public int enablePhraseGroup2(int i, boolean z) {
        AppMethodBeat.i(20035);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("enablePhraseGroup: " + i + ", " + z);
        }
        int enablePhraseGroup = IptCoreInterface.get().enablePhraseGroup(i, z);
        AppMethodBeat.o(20035);
        return enablePhraseGroup;
    }

    /**
     * Passes the group index and code string to the core unchanged; the no-argument overload calls
     * this with -1 and null, so its label then reads "getPhraseItemCount: -1, null".
     */
    public int getPhraseItemCount2(int i, String str) {
        AppMethodBeat.i(20040);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getPhraseItemCount: " + i + ", " + str);
        }
        int phraseItemCount = IptCoreInterface.get().getPhraseItemCount(i, str);
        AppMethodBeat.o(20040);
        return phraseItemCount;
    }

    /**
     * The number of the user's phrases over all groups, with no code prefix.
     */
    public int getPhraseItemCount2() {
        // Goes through the two-argument overload, so the AppMethodBeat bracketing and the trace
        // label come from there rather than being repeated here.
        return getPhraseItemCount2(-1, null);
    }

    /**
     * Follows the same fill-or-null pattern as getPhraseGroup2: a fresh IptPhraseItem is returned
     * only when the core's result is zero or more, and null otherwise.
     */
    public IptPhraseItem getPhraseItem2(int i) {
        AppMethodBeat.i(20049);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getPhraseItem: " + i);
        }
        IptPhraseItem iptPhraseItem = new IptPhraseItem();
        if (IptCoreInterface.get().getPhraseItem(i, iptPhraseItem) >= 0) {
            AppMethodBeat.o(20049);
            return iptPhraseItem;
        }
        AppMethodBeat.o(20049);
        return null;
    }

    /**
     * All four arguments go to the core in the order given, and the label lists them in that same
     * order separated by ", ".
     */
    public int addPhraseItem2(String str, String str2, int i, int i2) {
        AppMethodBeat.i(20057);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("addPhraseItem: " + str + ", " + str2 + ", " + i + ", " + i2);
        }
        int addPhraseItem = IptCoreInterface.get().addPhraseItem(str, str2, i, i2);
        AppMethodBeat.o(20057);
        return addPhraseItem;
    }

    /**
     * Returns the core's result unchanged; the label shows only the index.
     */
    public int deletePhraseItem2(int i) {
        AppMethodBeat.i(20068);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("deletePhraseItem: " + i);
        }
        int deletePhraseItem = IptCoreInterface.get().deletePhraseItem(i);
        AppMethodBeat.o(20068);
        return deletePhraseItem;
    }

    /**
     * The index comes first here, unlike addPhraseItem2 where the two strings lead, and the label
     * keeps the argument order.
     */
    public int editPhraseItem2(int i, String str, String str2, int i2) {
        AppMethodBeat.i(20063);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("editPhraseItem: " + i + ", " + str + ", " + str2 + ", " + i2);
        }
        int editPhraseItem = IptCoreInterface.get().editPhraseItem(i, str, str2, i2);
        AppMethodBeat.o(20063);
        return editPhraseItem;
    }

    /**
     * The boolean is passed to the core as is and shown in the label as true or false after the
     * path.
     */
    public int importPhrase2(String str, boolean z) {
        AppMethodBeat.i(20073);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("importPhrase: " + str + ", " + z);
        }
        int importPhrase = IptCoreInterface.get().importPhrase(str, z);
        AppMethodBeat.o(20073);
        return importPhrase;
    }

    /**
     * Returns the core's export result unchanged; the label shows the path and the int argument.
     */
    public int exportPhrase2(String str, int i) {
        AppMethodBeat.i(20083);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("exportPhrase: " + str + ", " + i);
        }
        int exportPhrase = IptCoreInterface.get().exportPhrase(str, i);
        AppMethodBeat.o(20083);
        return exportPhrase;
    }

    /**
     * The int argument goes to the core untouched; no range check is made here, so any value,
     * negative or zero, reaches the core.
     */
    public int reduceUsWord2(int i) {
        AppMethodBeat.i(20092);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("reduceUsWord: " + i);
        }
        int reduceUsWord = IptCoreInterface.get().reduceUsWord(i);
        AppMethodBeat.o(20092);
        return reduceUsWord;
    }

    /**
     * Returns the core's result unchanged; the label includes the full path string.
     */
    public int importUsWord2(String str) {
        AppMethodBeat.i(20100);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("importUsWord: " + str);
        }
        int importUsWord = IptCoreInterface.get().importUsWord(str);
        AppMethodBeat.o(20100);
        return importUsWord;
    }

    public int exportUsWord2(String str) {
        AppMethodBeat.i(20107);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("exportUsWord: " + str);
        }
        int exportUsWord = IptCoreInterface.get().exportUsWord(str);
        AppMethodBeat.o(20107);
        return exportUsWord;
    }

    public int importUeWord2(String str) {
        AppMethodBeat.i(20113);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("importUeWord: " + str);
        }
        int importUeWord = IptCoreInterface.get().importUeWord(str);
        AppMethodBeat.o(20113);
        return importUeWord;
    }

    /**
     * Same shape as exportUsWord2: one path in, the core's result out unchanged.
     */
    public int exportUeWord2(String str) {
        AppMethodBeat.i(20117);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("exportUeWord: " + str);
        }
        int exportUeWord = IptCoreInterface.get().exportUeWord(str);
        AppMethodBeat.o(20117);
        return exportUeWord;
    }

    /**
     * Both strings are passed to the core in order and shown in the label separated by ", ".
     */
    public int importOldUsFile2(String str, String str2) {
        AppMethodBeat.i(20429);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("importOldUsFile: " + str + ", " + str2);
        }
        int importOldUsFile = IptCoreInterface.get().importOldUsFile(str, str2);
        AppMethodBeat.o(20429);
        return importOldUsFile;
    }

    /**
     * Returns the core's result unchanged; the label includes the path argument.
     */
    public int candContextExport2(String str) {
        AppMethodBeat.i(20417);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("candContextExport: " + str);
        }
        int candContextExport = IptCoreInterface.get().candContextExport(str);
        AppMethodBeat.o(20417);
        return candContextExport;
    }

    /**
     * Unlike the wrappers above, the core is queried before the logging check so the label can
     * carry the answer; a core reply of 5 would give the label "getCangjieVersion 5".
     */
    public int getCangjieVersion2() {
        AppMethodBeat.i(20365);
        int cangjieVersion = IptCoreInterface.get().getCangjieVersion();
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getCangjieVersion " + cangjieVersion);
        }
        AppMethodBeat.o(20365);
        return cangjieVersion;
    }

    /**
     * Same order as getCangjieVersion2: query first, then a label that includes the returned
     * value.
     */
    public int getHwVersion2() {
        AppMethodBeat.i(20373);
        int hwVersion = IptCoreInterface.get().getHwVersion();
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getHwVersion " + hwVersion);
        }
        AppMethodBeat.o(20373);
        return hwVersion;
    }

    /**
     * Queries first and labels with the result, so the label reflects the value actually returned
     * to the caller.
     */
    public int getZhuyinHzVersion2() {
        AppMethodBeat.i(20348);
        int zhuyinHzVersion = IptCoreInterface.get().getZhuyinHzVersion();
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getZhuyinHzVersion " + zhuyinHzVersion);
        }
        AppMethodBeat.o(20348);
        return zhuyinHzVersion;
    }

    /**
     * Same query-then-label order as the other version getters.
     */
    public int getZhuyinCzVersion2() {
        AppMethodBeat.i(20353);
        int zhuyinCzVersion = IptCoreInterface.get().getZhuyinCzVersion();
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getZhuyinCzVersion " + zhuyinCzVersion);
        }
        AppMethodBeat.o(20353);
        return zhuyinCzVersion;
    }

    /**
     * Same query-then-label order; the returned int is passed back unchanged.
     */
    public int getZhuyinCzInfo2() {
        AppMethodBeat.i(20358);
        int zhuyinCzInfo = IptCoreInterface.get().getZhuyinCzInfo();
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getZhuyinCzInfo " + zhuyinCzInfo);
        }
        AppMethodBeat.o(20358);
        return zhuyinCzInfo;
    }

    /**
     * The label is a fixed name; neither the path nor the flag is logged, unlike the phrase and
     * user-word importers above.
     */
    public int sylianImport2(String str, boolean z) {
        AppMethodBeat.i(20322);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("sylianImport");
        }
        int sylianImport = IptCoreInterface.get().sylianImport(str, z);
        AppMethodBeat.o(20322);
        return sylianImport;
    }

    /**
     * Fixed label with no arguments; both arguments go to the core unchanged.
     */
    public int vkwordImport2(String str, boolean z) {
        AppMethodBeat.i(20325);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("vkwordImport");
        }
        int vkwordImport = IptCoreInterface.get().vkwordImport(str, z);
        AppMethodBeat.o(20325);
        return vkwordImport;
    }

    /**
     * Same shape as vkwordImport2: fixed label, arguments passed through, result returned as is.
     */
    public int otherwordImport2(String str, boolean z) {
        AppMethodBeat.i(20341);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("otherwordImport");
        }
        int otherwordImport = IptCoreInterface.get().otherwordImport(str, z);
        AppMethodBeat.o(20341);
        return otherwordImport;
    }

    /**
     * Takes only a path; the label is the fixed method name.
     */
    public int usrinfoImport2(String str) {
        AppMethodBeat.i(20332);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("usrinfoImport");
        }
        int usrinfoImport = IptCoreInterface.get().usrinfoImport(str);
        AppMethodBeat.o(20332);
        return usrinfoImport;
    }

    /**
     * Fixed label; the path and flag reach the core unchanged.
     */
    public int symImport2(String str, boolean z) {
        AppMethodBeat.i(20306);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("symImport");
        }
        int symImport = IptCoreInterface.get().symImport(str, z);
        AppMethodBeat.o(20306);
        return symImport;
    }

    /**
     * Fixed label; returns the core's export result unchanged.
     */
    public int symExport2(String str) {
        AppMethodBeat.i(20310);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("symExport");
        }
        int symExport = IptCoreInterface.get().symExport(str);
        AppMethodBeat.o(20310);
        return symExport;
    }

    /**
     * Arrays.toString lists every element in the label, and for a null array it yields "null", so
     * building the label does not fail on null input; the array itself still goes to the core as
     * passed.
     */
    public int userSymImport2(String[] strArr) {
        AppMethodBeat.i(20315);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("userSymImport: symData=" + Arrays.toString(strArr));
        }
        int userSymImport = IptCoreInterface.get().userSymImport(strArr);
        AppMethodBeat.o(20315);
        return userSymImport;
    }

    /**
     * Fixed label; the path is not logged.
     */
    public int vkwordExport2(String str) {
        AppMethodBeat.i(20329);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("vkwordExport");
        }
        int vkwordExport = IptCoreInterface.get().vkwordExport(str);
        AppMethodBeat.o(20329);
        return vkwordExport;
    }

    /**
     * Fixed label; returns the core's result unchanged.
     */
    public int usrinfoExport2(String str) {
        AppMethodBeat.i(20338);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("usrinfoExport");
        }
        int usrinfoExport = IptCoreInterface.get().usrinfoExport(str);
        AppMethodBeat.o(20338);
        return usrinfoExport;
    }

    /**
     * Takes no arguments; the core's result is returned unchanged.
     */
    public int contactBuildStart2() {
        AppMethodBeat.i(20252);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("contactBuildStart");
        }
        int contactBuildStart = IptCoreInterface.get().contactBuildStart();
        AppMethodBeat.o(20252);
        return contactBuildStart;
    }

    /**
     * The name is passed to the core as is and appears in the label.
     */
    public int contactBuildAddName2(String str) {
        AppMethodBeat.i(20257);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("contactBuildAddName: " + str);
        }
        int contactBuildAddName = IptCoreInterface.get().contactBuildAddName(str);
        AppMethodBeat.o(20257);
        return contactBuildAddName;
    }

    /**
     * The label names the two arguments attr and value, in the order they are passed to the core.
     */
    public int contactBuildAddValue2(String str, String str2) {
        AppMethodBeat.i(20264);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("contactBuildAddValue, attr=" + str + ", value=" + str2);
        }
        int contactBuildAddValue = IptCoreInterface.get().contactBuildAddValue(str, str2);
        AppMethodBeat.o(20264);
        return contactBuildAddValue;
    }

    /**
     * The label calls the argument delName; it is passed to the core unchanged.
     */
    public int contactBuildAddBlackName2(String str) {
        AppMethodBeat.i(20275);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("contactBuildAddBlackName: delName=" + str);
        }
        int contactBuildAddBlackName = IptCoreInterface.get().contactBuildAddBlackName(str);
        AppMethodBeat.o(20275);
        return contactBuildAddBlackName;
    }

    /**
     * The label names the flag isRetainBlack and shows it as true or false.
     */
    public int contactBuildEnd2(boolean z) {
        AppMethodBeat.i(20271);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("contactBuildEnd, isRetainBlack=" + z);
        }
        int contactBuildEnd = IptCoreInterface.get().contactBuildEnd(z);
        AppMethodBeat.o(20271);
        return contactBuildEnd;
    }

    /**
     * The label omits the query text, so traced runs do not record what was looked up; the core's
     * string is returned as given, including null if the core gives null.
     */
    public String contactVoiceFind2(String str) {
        AppMethodBeat.i(20282);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("contactVoiceFind");
        }
        String contactVoiceFind = IptCoreInterface.get().contactVoiceFind(str);
        AppMethodBeat.o(20282);
        return contactVoiceFind;
    }

    /**
     * Same as contactVoiceFind2 but through the core's address-book lookup; again the query is not
     * logged.
     */
    public String contactVoiceFindAddressbook2(String str) {
        AppMethodBeat.i(20285);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("contactVoiceFindAddressbook");
        }
        String contactVoiceFindAddressbook = IptCoreInterface.get().contactVoiceFindAddressbook(str);
        AppMethodBeat.o(20285);
        return contactVoiceFindAddressbook;
    }

    /**
     * Marked deprecated; it still brackets and traces like the others and passes both strings to
     * the core unchanged.
     */
    @Deprecated
    public int oldCpExport2(String str, String str2) {
        AppMethodBeat.i(20288);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("oldCpExport");
        }
        int oldCpExport = IptCoreInterface.get().oldCpExport(str, str2);
        AppMethodBeat.o(20288);
        return oldCpExport;
    }

    /**
     * Marked deprecated; same pass-through as oldCpExport2 with a different core call.
     */
    @Deprecated
    public int oldUeExport2(String str, String str2) {
        AppMethodBeat.i(20291);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("oldUeExport");
        }
        int oldUeExport = IptCoreInterface.get().oldUeExport(str, str2);
        AppMethodBeat.o(20291);
        return oldUeExport;
    }

    /**
     * Fill-or-null: a fresh IptCellInfo is returned only when the core's result is zero or more,
     * otherwise null.
     */
    public IptCellInfo getCellInfoByIndex2(int i) {
        AppMethodBeat.i(20152);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getCellInfoByIndex:" + i);
        }
        IptCellInfo iptCellInfo = new IptCellInfo();
        if (IptCoreInterface.get().getCellInfoByIndex(i, iptCellInfo) >= 0) {
            AppMethodBeat.o(20152);
            return iptCellInfo;
        }
        AppMethodBeat.o(20152);
        return null;
    }

    /**
     * Returns the core's count unchanged, read fresh on every call.
     */
    public int getCellCount2() {
        AppMethodBeat.i(20143);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getCellCount");
        }
        int cellCount = IptCoreInterface.get().getCellCount();
        AppMethodBeat.o(20143);
        return cellCount;
    }

    /**
     * Fill-or-null like getCellInfoByIndex2, but keyed by cell id; the label does not include the
     * id.
     */
    public IptCellInfo getCellInfoByCellId2(int i) {
        AppMethodBeat.i(20160);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getCellInfoByCellId");
        }
        IptCellInfo iptCellInfo = new IptCellInfo();
        if (IptCoreInterface.get().getCellInfoByCellId(i, iptCellInfo) >= 0) {
            AppMethodBeat.o(20160);
            return iptCellInfo;
        }
        AppMethodBeat.o(20160);
        return null;
    }

    /**
     * Sets two properties of one cell in the core and reports whether both succeeded; the cell is
     * identified only by iptCellInfo.cellId(), and the IptCellInfo object itself is not changed
     * here.
     */
    public boolean updateCellLocInfo(IptCellInfo iptCellInfo, int i, int i2) {
        AppMethodBeat.i(20170);
        // Starts false and becomes true only when both core setters report zero or more.
        boolean z = false;
        // A null cell returns false at once, with no core call and no trace label, but still
        // closes the AppMethodBeat bracket.
        if (iptCellInfo == null) {
            AppMethodBeat.o(20170);
            return false;
        }
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("upateCellLocInfo");
        }
        // Both setters run unconditionally, so a failure in one does not stop the other; for
        // example if setCellLocType answers -1 and setCellInstallTime answers 0, the install time
        // is still applied while the method returns false.
        int cellLocType = IptCoreInterface.get().setCellLocType(iptCellInfo.cellId(), i);
        int cellInstallTime = IptCoreInterface.get().setCellInstallTime(iptCellInfo.cellId(), i2);
        if (cellLocType >= 0 && cellInstallTime >= 0) {
            z = true;
        }
        AppMethodBeat.o(20170);
        return z;
    }

    /**
     * Returns the core's id unchanged; no check is made that it names an installed cell.
     */
    public int getPopWordCellId2() {
        AppMethodBeat.i(20175);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getPopWordCellId");
        }
        int popWordCellId = IptCoreInterface.get().getPopWordCellId();
        AppMethodBeat.o(20175);
        return popWordCellId;
    }

    /**
     * The label spells the name as "getSyswordCellId"; the call itself is getSysWordCellId.
     */
    public int getSysWordCellId2() {
        AppMethodBeat.i(20180);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getSyswordCellId");
        }
        int sysWordCellId = IptCoreInterface.get().getSysWordCellId();
        AppMethodBeat.o(20180);
        return sysWordCellId;
    }

    /**
     * Returns the core's value unchanged.
     */
    public int getCloudWhiteVer2() {
        AppMethodBeat.i(20187);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getCloudWhiteVer");
        }
        int cloudWhiteVer = IptCoreInterface.get().getCloudWhiteVer();
        AppMethodBeat.o(20187);
        return cloudWhiteVer;
    }

    /**
     * The label joins id and flag with ", " after a colon, for example "enableCell:7, false".
     */
    public int enableCell2(int i, boolean z) {
        AppMethodBeat.i(20194);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("enableCell:" + i + ", " + z);
        }
        int enableCell = IptCoreInterface.get().enableCell(i, z);
        AppMethodBeat.o(20194);
        return enableCell;
    }

    /**
     * The int argument is passed through and shown in the label; the core's count is returned
     * unchanged.
     */
    public int getRecentCount2(int i) {
        AppMethodBeat.i(20200);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getRecentCount:" + i);
        }
        int recentCount = IptCoreInterface.get().getRecentCount(i);
        AppMethodBeat.o(20200);
        return recentCount;
    }

    /**
     * Returns the core's count unchanged.
     */
    public int getKwdCellCount2() {
        AppMethodBeat.i(20203);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getKwdCellCount");
        }
        int kwdCellCount = IptCoreInterface.get().getKwdCellCount();
        AppMethodBeat.o(20203);
        return kwdCellCount;
    }

    /**
     * Fill-or-null: a fresh IptKwdCellInfo is returned only when the core's result is zero or
     * more, otherwise null.
     */
    public IptKwdCellInfo getKwdCellInfoByCellId2(int i) {
        AppMethodBeat.i(20220);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getKwdCellInfoByCellId:" + i);
        }
        IptKwdCellInfo iptKwdCellInfo = new IptKwdCellInfo();
        if (IptCoreInterface.get().getKwdCellInfoByCellId(i, iptKwdCellInfo) >= 0) {
            AppMethodBeat.o(20220);
            return iptKwdCellInfo;
        }
        AppMethodBeat.o(20220);
        return null;
    }

    /**
     * Returns the core's export result unchanged; the label shows the path.
     */
    public int exportKwd2(String str) {
        AppMethodBeat.i(20224);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("exportKwd: " + str);
        }
        int exportKwd = IptCoreInterface.get().exportKwd(str);
        AppMethodBeat.o(20224);
        return exportKwd;
    }

    /**
     * The byte array is whatever the core returns, passed back as is, including null if the core
     * gives null; the label uses the core's method name.
     */
    public byte[] encodeHwPoint(int i) {
        AppMethodBeat.i(20238);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("hwEncodePoint:id=" + i);
        }
        byte[] hwEncodePoint = IptCoreInterface.get().hwEncodePoint(i);
        AppMethodBeat.o(20238);
        return hwEncodePoint;
    }

    /**
     * Returns the core's string unchanged; the input string appears in the label.
     */
    public String getFtByUni2(String str) {
        AppMethodBeat.i(20423);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getFtByUni:" + str);
        }
        String ftByUni = IptCoreInterface.get().getFtByUni(str);
        AppMethodBeat.o(20423);
        return ftByUni;
    }

    /**
     * The byte array goes to the core as passed; the label shows b as a signed number, so a byte
     * holding 0x80 appears as -128.
     */
    public int getSpMapYun2(byte b, byte[] bArr) {
        AppMethodBeat.i(20450);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getSpMapYun:" + ((int) b));
        }
        int spMapYun = IptCoreInterface.get().getSpMapYun(b, bArr);
        AppMethodBeat.o(20450);
        return spMapYun;
    }

    /**
     * Same as getSpMapYun2 with the other core map; the label also shows b signed.
     */
    public int getSpMapSheng2(byte b, byte[] bArr) {
        AppMethodBeat.i(20444);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getSpMapSheng: " + ((int) b));
        }
        int spMapSheng = IptCoreInterface.get().getSpMapSheng(b, bArr);
        AppMethodBeat.o(20444);
        return spMapSheng;
    }

    /**
     * The string appears only in the trace label; the core receives just the int, so two calls
     * with the same int and different strings do the same work.
     */
    public int coreRefresh2(int i, String str) {
        AppMethodBeat.i(20474);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("coreRefresh:" + i + ", " + str);
        }
        int coreRefresh = IptCoreInterface.get().coreRefresh(i);
        AppMethodBeat.o(20474);
        return coreRefresh;
    }

    /**
     * Delegates with a null string, so the label ends ", null".
     */
    public int coreRefresh2(int i) {
        return coreRefresh2(i, null);
    }

    /**
     * The int is passed to the core unchanged and shown after "type:" in the label.
     */
    public int coreUnload2(int i) {
        AppMethodBeat.i(20479);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("coreUnload type:" + i);
        }
        int coreUnload = IptCoreInterface.get().coreUnload(i);
        AppMethodBeat.o(20479);
        return coreUnload;
    }

    /**
     * Returns 0 whatever the core does; nothing from the core call reaches the caller, so this
     * result carries no success or failure information.
     */
    @Deprecated
    public int createUswordManager2(String str, int i) {
        AppMethodBeat.i(20499);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("createUswordManager: searchWord=" + str + ", type=" + i);
        }
        IptCoreInterface.get().createUswordManager(str, i);
        AppMethodBeat.o(20499);
        return 0;
    }

    /**
     * The same manager, with the type given as a flag (1 when set, else 0).
     */
    public int createUswordManager2(String str, boolean z) {
        // A true flag becomes type 1 and false becomes 0, so the label reads type=1 or type=0.
        return createUswordManager2(str, z ? 1 : 0);
    }

    /**
     * Returns 0 regardless of the core call, like createUswordManager2.
     */
    public int destroyUswordManager2() {
        AppMethodBeat.i(20507);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("destroyUswordManager");
        }
        IptCoreInterface.get().destroyUswordManager();
        AppMethodBeat.o(20507);
        return 0;
    }

    /**
     * Returns the core's count unchanged.
     */
    public int uswordGetCount2() {
        AppMethodBeat.i(20509);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("uswordGetCount");
        }
        int uswordGetCount = IptCoreInterface.get().uswordGetCount();
        AppMethodBeat.o(20509);
        return uswordGetCount;
    }

    /**
     * The index goes to the core unchecked; the core's string is returned as given.
     */
    public String uswordGetStr2(int i) {
        AppMethodBeat.i(20513);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("uswordGetStr: idx=" + i);
        }
        String uswordGetStr = IptCoreInterface.get().uswordGetStr(i);
        AppMethodBeat.o(20513);
        return uswordGetStr;
    }

    /**
     * Returns the core's value for the index unchanged.
     */
    public int uswordGetAction2(int i) {
        AppMethodBeat.i(20518);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("uswordGetAction: idx=" + i);
        }
        int uswordGetAction = IptCoreInterface.get().uswordGetAction(i);
        AppMethodBeat.o(20518);
        return uswordGetAction;
    }

    /**
     * Returns 0 whatever the core does, like the manager create and destroy wrappers.
     */
    public int uswordDoAction2(int i) {
        AppMethodBeat.i(20524);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("uswordDoAction: idx=" + i);
        }
        IptCoreInterface.get().uswordDoAction(i);
        AppMethodBeat.o(20524);
        return 0;
    }

    /**
     * Returns the core's count unchanged.
     */
    public int uswordGetCnWordCount2() {
        AppMethodBeat.i(20528);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("uswordGetCnWordCount");
        }
        int uswordGetCnWordCount = IptCoreInterface.get().uswordGetCnWordCount();
        AppMethodBeat.o(20528);
        return uswordGetCnWordCount;
    }

    /**
     * Both arrays go to the core as passed and the core's int is returned; the label shows only
     * the keyword.
     */
    public int keywordFindVoiceLian2(String str, int[] iArr, String[] strArr) {
        AppMethodBeat.i(20532);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("keywordFindVoiceLian:" + str);
        }
        int keywordFindVoiceLian = IptCoreInterface.get().keywordFindVoiceLian(str, iArr, strArr);
        AppMethodBeat.o(20532);
        return keywordFindVoiceLian;
    }

    /**
     * Returns the core's char array unchanged; the keyword appears in the label.
     */
    public char[] keywordFindVoiceEgg2(String str) {
        AppMethodBeat.i(20540);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("keywordFindVoiceEgg:" + str);
        }
        char[] keywordFindVoiceEgg = IptCoreInterface.get().keywordFindVoiceEgg(str);
        AppMethodBeat.o(20540);
        return keywordFindVoiceEgg;
    }

    /**
     * Returns the core's byte array as given; the label has no arguments.
     */
    public byte[] getContactNamesInPb2() {
        AppMethodBeat.i(20565);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getContactNamesInPb");
        }
        byte[] contactNamesInPb = IptCoreInterface.get().getContactNamesInPb();
        AppMethodBeat.o(20565);
        return contactNamesInPb;
    }

    /**
     * Adds a phrase group and turns it on or off. The core answers the new group's index (negative
     * on failure); the switch is set only for a group that was added.
     */
    public int addPhraseGroup(String name, boolean enabled) {
        int index = addPhraseGroup2(name);
        if (index >= 0) {
            // The enable call's result is dropped, so the returned value reflects only the add: if
            // the core answers 4 for the add, group 4 is enabled or disabled and 4 is returned
            // even if that second step fails.
            enablePhraseGroup2(index, enabled);
        }
        return index;
    }

    /** Imports a phrase file; the core's result unchanged. */
    public int importPhrases(String path) {
        // From here on, methods trace only through this LogSwitch check and skip AppMethodBeat
        // bracketing.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("importPhrases: " + path);
        }
        return IptCoreInterface.get().importPhrases(path);
    }

    /** Versions of the core's dictionaries in the folder; the core's result unchanged. */
    public int[] getDictVersions(String dir) {
        // The array is the core's, returned as given, including null if the core gives null.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getDictVersions: " + dir);
        }
        return IptCoreInterface.get().getDictVersions(dir);
    }

    /** Count of the words the core has cached from input; the core's result unchanged. */
    public int getCachedCount() {
        // Returns the core's count unchanged; no label arguments.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getCachedCount");
        }
        return IptCoreInterface.get().getCachedCount();
    }

    /** Imports a word list file; the core's result unchanged. */
    public int importWordList(String path) {
        // Returns the core's result unchanged; the path appears in the label.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("importWordList: " + path);
        }
        return IptCoreInterface.get().importWordList(path);
    }

    /** Count of the user English words; the core's result unchanged. */
    public int getEnglishWordCount() {
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getEnglishWordCount");
        }
        return IptCoreInterface.get().getEnglishWordCount();
    }

    /** Count of the blacklisted words; the core's result unchanged. */
    public int getBlacklistCount() {
        // Returns the core's count unchanged.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getBlacklistCount");
        }
        return IptCoreInterface.get().getBlacklistCount();
    }

    /** Exports the emoticons to a file; the core's result unchanged. */
    public int exportEmoticons(String path) {
        // Returns the core's result unchanged; the path appears in the label.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("exportEmoticons: " + path);
        }
        return IptCoreInterface.get().exportEmoticons(path);
    }

    /** Count of the rare words; the core's result unchanged. */
    public int getRareWordCount() {
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getRareWordCount");
        }
        return IptCoreInterface.get().getRareWordCount();
    }

    /** Count of the user words; the core's result unchanged. */
    public int getUserWordCount() {
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getUserWordCount");
        }
        return IptCoreInterface.get().getUserWordCount();
    }

    /** Clears the dictionary of a type; the core's result unchanged. */
    public int clearDict(int type) {
        // The type goes to the core unchecked, so any int value reaches it.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("clearDict: " + type);
        }
        return IptCoreInterface.get().clearDict(type);
    }

    /** Imports a symbol file; the core's result unchanged. */
    public int importSymbols(String path) {
        // Returns the core's result unchanged; the path appears in the label.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("importSymbols: " + path);
        }
        return IptCoreInterface.get().importSymbols(path);
    }

    /** Moves a shortcut phrase; the core's result unchanged. */
    public int setShortcutPosition(String code, int position) {
        if (LogSwitch.isEnabled()) {
            // Arguments are joined with a bare comma, as in "setShortcutPosition: abc,2", unlike
            // the ", " used by the older wrappers.
            TraceManager.beginNamedTrace("setShortcutPosition: " + code + "," + position);
        }
        return IptCoreInterface.get().setShortcutPosition(code, position);
    }

    /** Count of the words kept from cloud input; the core's result unchanged. */
    public int getCloudWordCount() {
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getCloudWordCount");
        }
        return IptCoreInterface.get().getCloudWordCount();
    }

    /** Exports the phrases of a group to a file; the core's result unchanged. */
    public int exportPhrases(String path, String group) {
        // The label joins path and group with a bare comma; both reach the core in that order.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("exportPhrases: " + path + "," + group);
        }
        return IptCoreInterface.get().exportPhrases(path, group);
    }

    /** Count of the user symbols; the core's result unchanged. */
    public int getSymbolCount() {
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getSymbolCount");
        }
        return IptCoreInterface.get().getSymbolCount();
    }

    /** Deletes a shortcut phrase; the core's result unchanged. */
    public int deleteShortcut(int index) {
        // The index goes to the core unchecked and appears in the label.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("deleteShortcut: " + index);
        }
        return IptCoreInterface.get().deleteShortcut(index);
    }

    /** Imports an emoticon file; the core's result unchanged. */
    public int importEmoticons(String path) {
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("importEmoticons: " + path);
        }
        return IptCoreInterface.get().importEmoticons(path);
    }

    /** Count of the words of a dictionary type; the core's result unchanged. */
    public int getWordCountByType(int type) {
        // The type goes to the core unchecked; the count is returned unchanged.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getWordCountByType: " + type);
        }
        return IptCoreInterface.get().getWordCountByType(type);
    }

    /** Imports a rare word file; the core's result unchanged. */
    public int importRareWords(String path, boolean overwrite) {
        // The flag is shown as true or false after the path.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("importRareWords: " + path + "," + overwrite);
        }
        return IptCoreInterface.get().importRareWords(path, overwrite);
    }

    /** Adds a shortcut phrase; the core's result unchanged. */
    public int setShortcut(String code, String text) {
        // Both strings appear in the label, so the shortcut text itself is recorded whenever
        // logging is on.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("setShortcut: " + code + "," + text);
        }
        return IptCoreInterface.get().setShortcut(code, text);
    }

    /** Count of the shortcut phrases; the core's result unchanged. */
    public int getShortcutCount() {
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getShortcutCount");
        }
        return IptCoreInterface.get().getShortcutCount();
    }

    /** Count of the emoticons; the core's result unchanged. */
    public int getEmoticonCount() {
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getEmoticonCount");
        }
        return IptCoreInterface.get().getEmoticonCount();
    }

    /** Sets the location type and install time of a cell, by server id; the core's result unchanged. */
    public int setCellLocation(int serverId, int locType, int installTime) {
        if (LogSwitch.isEnabled()) {
            // All three ints appear in the label in argument order, separated by bare commas.
            TraceManager.beginNamedTrace("setCellLocation: " + serverId + "," + locType + "," + installTime);
        }
        return IptCoreInterface.get().setCellLocation(serverId, locType, installTime);
    }

    /** Imports a user word file; the core's result unchanged. */
    public int importUserWords(String path, boolean overwrite) {
        // The flag is shown as true or false after the path.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("importUserWords: " + path + "," + overwrite);
        }
        return IptCoreInterface.get().importUserWords(path, overwrite);
    }

    /** Starts a contact import; the core's result unchanged. */
    public int beginContactImport(String name) {
        // The name appears in the label and goes to the core unchanged.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("beginContactImport: " + name);
        }
        return IptCoreInterface.get().beginContactImport(name);
    }

    /** Removes all contacts; the core's result unchanged. */
    public int clearContacts() {
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("clearContacts");
        }
        return IptCoreInterface.get().clearContacts();
    }

    /** Turns contact words on or off; the core's result unchanged. */
    public int setContactsEnabled(boolean enabled) {
        // The flag is shown as true or false in the label.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("setContactsEnabled: " + enabled);
        }
        return IptCoreInterface.get().setContactsEnabled(enabled);
    }

    /** Removes one contact; the core's result unchanged. */
    public int deleteContact(String name) {
        // The contact name appears in the label when logging is on.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("deleteContact: " + name);
        }
        return IptCoreInterface.get().deleteContact(name);
    }

    /** Saves the shortcut phrases; the core's result unchanged. */
    public int saveShortcuts() {
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("saveShortcuts");
        }
        return IptCoreInterface.get().saveShortcuts();
    }

    /** The text of a shortcut phrase, or null; the core's result unchanged. */
    public String getShortcut(int index) {
        // The index goes to the core unchecked; the core's string is returned as given.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getShortcut: " + index);
        }
        return IptCoreInterface.get().getShortcut(index);
    }

    /** Restores a deleted shortcut phrase; the core's result unchanged. */
    public int restoreShortcut(int index) {
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("restoreShortcut: " + index);
        }
        return IptCoreInterface.get().restoreShortcut(index);
    }

    /** Imports a cell (keyword dictionary) file; the core's result unchanged. */
    public int importCellFile(String path, boolean overwrite) {
        // The flag is shown as true or false after the path.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("importCellFile: " + path + "," + overwrite);
        }
        return IptCoreInterface.get().importCellFile(path, overwrite);
    }

    /** Merges an old cell file into a cell file; the core's result unchanged. */
    public int mergeCells(String target, String source) {
        // The label lists target then source, matching the order passed to the core.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("mergeCells: " + target + "," + source);
        }
        return IptCoreInterface.get().mergeCells(target, source);
    }

    /** The pinyin of one hanzi as the core spells it, with or without its tone; "" when it has none. */
    public String getPinyin(char ch, boolean withTone) {
        // No trace and no bracketing, so convert and convertFuzzy can call this once per character
        // without producing per-character traces; the flag maps true to 1 and false to 0 for the
        // core call.
        return IptCoreInterface.get().getHwPinyin(ch, withTone ? 1 : 0);
    }

    /** A voice result after the user's custom corrections (the core's correction data). */
    public String applyCustomCorrection(String text) {
        if (LogSwitch.isEnabled()) {
            // The label is the core method's name and leaves out the text, so voice content is not
            // recorded in traces.
            TraceManager.beginNamedTrace("actCorrectVoiceData");
        }
        return IptCoreInterface.get().actCorrectVoiceData(text);
    }

    /**
     * The word in pinyin without tones: each character's pinyin from the handwriting core
     * ({@link #getPinyin(char, boolean)}), joined; a character without pinyin adds nothing.
     */
    public String convert(String word) {
        // A null word gives null, and an empty word skips the loop and gives the empty string.
        if (word == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Walks UTF-16 chars, so a character outside the Basic Multilingual Plane arrives as two
        // surrogate halves, each looked up on its own.
        for (int i = 0; i < word.length(); i++) {
            String py = getPinyin(word.charAt(i), false);
            // Only null is skipped; an empty result appends nothing anyway. Syllables are joined
            // with no separator, so if the core gives zhong and guo the result is zhongguo.
            if (py != null) {
                sb.append(py);
            }
        }
        return sb.toString();
    }

    /**
     * The word in pinyin as {@link #convert} spells it, with each syllable folded by the usual
     * fuzzy pinyin pairs (zh/z, ch/c, sh/s, ang/an, eng/en, ing/in), so words that differ only
     * in these sounds give the same text.
     */
    public String convertFuzzy(String word) {
        if (word == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < word.length(); i++) {
            String py = getPinyin(word.charAt(i), false);
            // Unlike convert, empty results are skipped too, which also keeps the prefix and
            // suffix checks below away from empty strings.
            if (py == null || py.isEmpty()) {
                continue;
            }
            // Only a leading zh, ch or sh is folded, by dropping its h: zhang becomes zang and shi
            // becomes si.
            if (py.startsWith("zh") || py.startsWith("ch") || py.startsWith("sh")) {
                py = py.charAt(0) + py.substring(2);
            }
            // A trailing g is dropped after ang, eng or ing, so zhang becomes zang and then zan,
            // the same as zang and zan; xiang also ends in ang and becomes xian.
            if (py.endsWith("ang") || py.endsWith("eng") || py.endsWith("ing")) {
                py = py.substring(0, py.length() - 1);
            }
            // Folded syllables are joined with no separator, as in convert.
            sb.append(py);
        }
        return sb.toString();
    }

    /** The core's frequency of the word in its dictionaries (0 for a word it does not hold). */
    public int lookupWordFreq(String word) {
        // No trace and no bracketing; the word goes to the core unchecked and its int is returned
        // unchanged.
        return IptCoreInterface.get().lookupWordFreq(word);
    }
}
