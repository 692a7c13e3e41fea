/*
 * Keeps the candidate bar's state for the input core: a CandidateInfoSource of core entries, a
 * CandidateState2 with count, show state and state flag, the page of CoreStrings, the composing
 * text and the current pick. updateSource swaps in core entries and resyncs the count, and
 * initIndexMap builds the table that maps bar positions to core indexes. fillCandidatesInternal
 * turns one page of entries into CoreStrings according to the state flag, reports an entry to the
 * core as picked and refreshes the composing and current strings. fetchCandidates runs that fill
 * into a scratch page and copies the visible entries into candidates, which allocateCandidates
 * creates.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.facemoji.input.SuggestedWords;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.cand.brandexposure.TriggerWordStatsHelper;
import com.baidu.input.pub.CoreString;
import com.baidu.input_vivo.R;
import com.baidu.iptcore.info.IptCoreCandInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class CandidateWordHandler extends BaseFeatureChecker implements SuggestionSession {
    /**
     * Provider of core candidate entries; set by updateSource and cleared by reset, and null reads
     * as no entries (count 0, no cloud pick).
     */
    public CandidateInfoSource candidateSource;
    /**
     * Holds the count, show state, state flag and the prefetched entry list read by
     * fillCandidatesInternal; created once in the constructor and reset rather than replaced.
     */
    public CandidateState2 candidateState;
    /**
     * Visible candidates of the current page; null until allocateCandidates gives it 33 slots,
     * then refilled by fetchCandidates packed from slot 0 with nulls after the last.
     */
    public CoreString[] candidates;
    /**
     * Copied from the first entry of page 0 while the core's current entry is a cloud candidate,
     * otherwise reset on every fill.
     */
    public CoreString composingString;
    /**
     * Last entry reported by onCandidateSelected, or the page's first entry when a fill asks for a
     * full update.
     */
    public CoreString currentCandidate;
    /**
     * Loaded from the CANDURL string array the first time state flag 10 or 11 is filled, then
     * reused.
     */
    public String[] candidateUrls;
    /**
     * Bar-position-to-core-index table from initIndexMap; positions below indexMapHead are read
     * here, and -27 marks the operating icon slot.
     */
    public byte[] indexMap;
    /**
     * Set by onCandidateSelected for a pick whose index isn't 0, cleared at the start of every
     * fill.
     */
    public boolean hasSelected;
    /**
     * Set by setMode; 1 and 2 choose the symbol layout in loadSymbolTable, any other value loads
     * none.
     */
    public int mode;
    /**
     * While true canShow returns false whatever there is to show, and reset also resets the
     * candidate view.
     */
    public boolean suppressed;
    /**
     * Core index for bar position indexMapHead; later positions add their offset from indexMapHead
     * to it.
     */
    public byte indexMapTail;
    /**
     * Suggestions counted by the emptiness and visibility checks; null after clearSuggestedWords
     * or reset.
     */
    public SuggestedWords suggestedWords;
    /**
     * Number of bar positions answered from indexMap: 2 normally, 3 when an operating icon takes
     * position 0.
     */
    public byte indexMapHead;

    public CandidateWordHandler() {
        AppMethodBeat.i(55804);
        // candidates stays null here; until allocateCandidates runs, fetchCandidates copies
        // nothing into it.
        suppressed = false;
        currentCandidate = new CoreString();
        composingString = new CoreString();
        candidateState = new CandidateState2();
        AppMethodBeat.o(55804);
    }

    @Override
    public boolean isEmptyCandidates() {
        AppMethodBeat.i(56482);
        // Empty only when all three are empty: a zero count, a candidates array that is null or
        // holds only nulls, and suggested words without a non-null entry; the first content found
        // returns false.
        if (getCandidateCount() != 0) {
            AppMethodBeat.o(56482);
            return false;
        }

        CoreString[] candidateAllStates = getCandidates();
        for (int i = 0; candidateAllStates != null && i < candidateAllStates.length; i++) {
            if (candidateAllStates[i] != null) {
                AppMethodBeat.o(56482);
                return false;
            }
        }

        if (suggestedWords != null && suggestedWords.size() > 0) {
            for (int i = 0; i < suggestedWords.size(); i++) {
                if (suggestedWords.getInfo(i) != null) {
                    AppMethodBeat.o(56482);
                    return false;
                }
            }
        }
        AppMethodBeat.o(56482);
        return true;
    }

    @Override
    public boolean isSuppressed() {
        return suppressed;
    }

    @Override
    public void clearSuggestedWords() {
        suggestedWords = null;
    }

    @Override
    public boolean shouldSkipCandidates() {
        AppMethodBeat.i(56412);
        // A zero count or a current core entry without the cloud bit both mean skip.
        boolean isSkip = getCandidateCount() <= 0 || !isCloudCandidate();
        AppMethodBeat.o(56412);
        return isSkip;
    }

    /**
     * Replaces the source, resyncs count and show state, and reports the change as a code: 0 empty
     * to empty, 1 empty to filled, 2 filled to empty, 3 filled to filled; a null source counts as
     * empty.
     */
    public int updateSource(CandidateInfoSource source) {
        AppMethodBeat.i(55811);
        CandidateInfoSource oldSource = candidateSource;
        candidateSource = source;
        // Synced before the emptiness checks, so the state already matches the new source when the
        // caller acts on the code.
        syncStateToCore();
        boolean oldEmpty = oldSource == null || oldSource.isEmpty();
        boolean newEmpty = candidateSource == null || candidateSource.isEmpty();
        if (oldEmpty) {
            if (newEmpty) {
                AppMethodBeat.o(55811);
                return 0;
            }
            AppMethodBeat.o(55811);
            return 1;
        }
        if (newEmpty) {
            AppMethodBeat.o(55811);
            return 2;
        }
        AppMethodBeat.o(55811);
        return 3;
    }

    @Override
    public boolean hasPendingCandidates() {
        AppMethodBeat.i(55828);
        // featureFlags[4] keeps the bar pending even with a zero count.
        boolean hasPending = getCandidateCount() > 0 || ImeGlobal.featureFlags[4];
        AppMethodBeat.o(55828);
        return hasPending;
    }

    @Override
    public boolean canShow() {
        AppMethodBeat.i(55823);
        // Candidates, composing text, suggestions or a pressed SMS hint bar each make the bar
        // showable, and suppression overrides them all.
        boolean show = hasPendingCandidates()
                || hasExtraContent()
                || hasSuggestions()
                || SmsHintBar.getInstance().isPressed();
        show = show && !suppressed;
        AppMethodBeat.o(55823);
        return show;
    }

    public final boolean isMainCandidateMode() {
        AppMethodBeat.i(55975);
        // Both layout type 0 and input type 2 are needed; fillCandidatesInternal uses the result
        // to mark all-ASCII words with setIsSymCust.
        boolean isMain = ImeGlobal.imeService.inputController.getCurrentLayout().getType() == 0
            && ImeGlobal.imeService.imeInfo.inputType == 2;
        AppMethodBeat.o(55975);
        return isMain;
    }

    /** Whether there is composing text to show in the bar even without candidates. */
    public final boolean hasExtraContent() {
        String composing = composingString == null ? null : composingString.value;
        return composing != null && !composing.isEmpty();
    }

    /**
     * Whether the core's prediction line, the source that {@link #updateSource} took last, holds
     * entries: the bar then shows a forecast (sug mode 3, see ImeCoreCallback.onPredictionUpdate).
     */
    public final boolean isForecast() {
        return candidateSource != null && !candidateSource.isEmpty();
    }

    public final boolean hasSuggestions() {
        AppMethodBeat.i(55839);
        boolean hasSuggestion = suggestedWords != null && !suggestedWords.isEmpty();
        AppMethodBeat.o(55839);
        return hasSuggestion;
    }

    @Override
    public boolean hasSelectedCandidate() {
        return hasSelected;
    }

    @Override
    public boolean isCandidatesEmpty() {
        return candidates == null || candidates.length == 0;
    }

    @Override
    public byte getStateFlag() {
        AppMethodBeat.i(55813);
        byte state = candidateState.getStateFlag();
        AppMethodBeat.o(55813);
        return state;
    }

    @Override
    public int getCandidateCount() {
        AppMethodBeat.i(55994);
        // A null state reads as zero candidates.
        int candidateCount = candidateState == null ? 0 : candidateState.getCount();
        AppMethodBeat.o(55994);
        return candidateCount;
    }

    public void syncStateToCore() {
        AppMethodBeat.i(56338);
        // The count comes from the source, 0 with none; show state 1 follows hasPendingCandidates,
        // which already reads this new count, so featureFlags[4] can give 1 even with a zero
        // count.
        candidateState.setCount(candidateSource == null ? 0 : candidateSource.getCount());
        if (hasPendingCandidates()) {
            candidateState.setShowState((byte) 1);
        } else {
            candidateState.setShowState((byte) 0);
        }
        AppMethodBeat.o(56338);
    }

    @Override
    public CoreString getCurrentCandidate() {
        return currentCandidate;
    }

    @Override
    public SuggestedWords getSuggestedWords() {
        return suggestedWords;
    }

    @Override
    public boolean isSlotFree(int index) {
        AppMethodBeat.i(55854);
        boolean isFree = true;
        // An index past the end, or no array, counts as free; otherwise a slot is free when empty
        // or not occupied.
        if (candidates != null && index < candidates.length) {
            isFree = candidates[index] == null || !candidates[index].isOccupted();
        }

        AppMethodBeat.o(55854);
        return isFree;
    }

    @Override
    public String getComposingText() {
        return composingString.value;
    }

    /** The text being typed (the composing string), as a CoreString; see {@link #getComposingText()}. */
    public CoreString getInputString() {
        return composingString;
    }

    @Override
    public boolean isCloudCandidate() {
        AppMethodBeat.i(56470);
        IptCoreCandInfo info = candidateSource == null ? null : candidateSource.getCurrentInfo();
        if (info != null) {
            // Bit 0x20 of the current entry's flag marks a cloud candidate; no source or no
            // current entry reads as not cloud.
            boolean isCloud = (info.flag() & 0x20) != 0;
            AppMethodBeat.o(56470);
            return isCloud;
        }
        AppMethodBeat.o(56470);
        return false;
    }

    @Override
    public CoreString[] getCandidates() {
        return candidates;
    }

    @Override
    public CoreString createEmptyCandidate() {
        AppMethodBeat.i(56444);
        // Filled from core entry 0 without pinyin; with no source or no entry 0 the string stays
        // as constructed.
        CoreString coreString = new CoreString();
        fillCandidateFromInfo(0, coreString, false);
        AppMethodBeat.o(56444);
        return coreString;
    }

    @Override
    public boolean hasAnyCandidate() {
        AppMethodBeat.i(55995);
        boolean any = getCandidateCount() > 0
            || (suggestedWords != null && suggestedWords.size() > 0);
        AppMethodBeat.o(55995);
        return any;
    }

    @Override
    public void resetLanguageState() {
        AppMethodBeat.i(56385);
        // Without the operating icon bean the next initIndexMap no longer reserves bar position 0
        // for the icon.
        OperatingIconCache.setBean(null);
        AppMethodBeat.o(56385);
    }

    @Override
    public void allocateCandidates() {
        // 33 slots exceed the 17-slot scratch page fetchCandidates copies from, so a packed page
        // fits.
        candidates = new CoreString[33];
    }

    @Override
    public void loadSymbolTable() {
        AppMethodBeat.i(56460);
        // 读出符号表
        DeviceLevel keyboardLayoutSymbol;
        // Mode 1 reads layout 30 and mode 2 layout 31; the layout's keys are built into a
        // character table that becomes the core's symbol filter, while other modes leave the
        // filter as it was.
        if (mode == 1) {
            keyboardLayoutSymbol = ScaleConfigProvider.getLayoutAt(30);
        } else if (mode == 2) {
            keyboardLayoutSymbol = ScaleConfigProvider.getLayoutAt(31);
        } else {
            keyboardLayoutSymbol = null;
        }
        char[][] table = null;
        int len = 0;
        if (keyboardLayoutSymbol != null) {
            KeyMapParams keyMap = keyboardLayoutSymbol.getLayout();
            CharTableBuilder builder = new CharTableBuilder(keyMap.getKeys());
            builder.build();
            table = builder.getTable();
            len = builder.getLength();
        }
        if (mode != 0 && table != null) {
            IptCoreManager.getPlatformEnv().padSetSymFilter(table, len);
        }
        AppMethodBeat.o(56460);
    }

    @Override
    public int fetchCandidates(int startIndex, int flags) {
        AppMethodBeat.i(55869);
        // The editor matters for state flag 7, whose fill shows the editor's display text as the
        // only candidate.
        CandidateEditor editor = ImeGlobal.imeService.inputController.getCandidateEditor();
        // Scratch page of 17 entries; the copy loop below stops at its first null slot.
        CoreString[] ret = new CoreString[17];
        // flags goes in as the fill's option bits (1 cancels online input, 2 refreshes cloud
        // candidates) with a full update, so currentCandidate also takes the first entry.
        fillCandidatesInto(ret, startIndex, flags, true, editor);
        // 以下代码清空candidates 数组中内容，防止把之前候选也显示出来。
        for (int i = 0; candidates != null && i < candidates.length; i++) {
            candidates[i] = null;
        }
        int hiddenCount = 0;
        int count = 0;
        // Entries flagged 128 or 256 are counted as hidden instead of copied, the rest packed from
        // slot 0; e.g. A, B with 256, C, null gives candidates A, C and returns 1.
        for (int i = 0; candidates != null && i < ret.length && ret[i] != null; i++) {
            if (!ret[i].hasFlag((short) 128)
                    && !ret[i].hasFlag((short) 256)) {
                candidates[count] = ret[i];
                count++;
            } else {
                hiddenCount++;
            }
        }
        AppMethodBeat.o(55869);
        return hiddenCount;
    }

    @Override
    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    @Override
    public CoreString getCandidateAt(int index) {
        // A negative or too large index, or a missing array, gives null instead of throwing.
        if (candidates != null && index >= 0 && index < candidates.length) {
            return candidates[index];
        }
        return null;
    }

    public final void fillCandidateFromInfo(int index, CoreString coreString, boolean pinInfo) {
        AppMethodBeat.i(56277);
        // With no source or no entry at index the CoreString is left exactly as passed in.
        IptCoreCandInfo info = candidateSource == null ? null : candidateSource.getInfo(index);
        if (info != null) {
            coreString.value = info.uni();
            coreString.index = index;
            coreString.candFlag = info.flag();
            coreString.candType = info.candType();
            coreString.imgUrl = info.imgUrl();
            coreString.isNeedIconColor = info.isNeedLinkIconColor();
            coreString.triggerItemId = info.getTriggerItemId();
            coreString.cloudTriggerTabId = info.getCloudTriggerTabId();
            coreString.cloudTriggerShowType = info.getCloudTriggerShowType();
            coreString.isCandLX = info.isLian();
            coreString.triggerWordStyle = info.getCommonTriggerWordStyle();
            coreString.cloudTriggerWord = info.getCloudTriggerWord();
            coreString.cloudTriggerIntentId = info.getCloudTriggerIntentId();
            IptCoreCandInfo.CorrectPinyinInfo[] correctPinyinInfos = info.correctPinyin();
            // Correction data takes precedence and splits the candidate into chcor pieces; only
            // without it, with pinInfo set and a single-code-point word, is the entry's non-empty
            // pinyin attached.
            if (correctPinyinInfos != null) {
                coreString.chcor = splitByPinyin(info.uni(), correctPinyinInfos);
            } else if (pinInfo && coreString.value != null
                    && coreString.value.codePointCount(0, coreString.value.length()) == 1) {
                if (!TextUtils.isEmpty(info.pinyin())) {
                    coreString.setPinyinStr(info.pinyin());
                }
            }

            // Cloud entries get an output service built from the entry, and a type 7 service with
            // no text shows the localized picture string; non-cloud entries drop any service left
            // in the reused CoreString.
            if (coreString.isCloudType()) {
                coreString.cloudOutputService = CloudSuggestPresenter.convertToService(info);
                if (coreString.cloudOutputService.type == 7 &&
                        TextUtils.isEmpty(coreString.value)) {
                    coreString.value = ImeGlobal.imeService.getString(R.string.picture);
                }
            } else {
                coreString.cloudOutputService = null;
            }
        }
        AppMethodBeat.o(56277);
    }

    @Override
    public void reset() {
        AppMethodBeat.i(55819);
        // Source and state go first; the candidate view is reset only while suppressed, then the
        // operating icon and suggestions are dropped.
        candidateSource = null;
        candidateState.reset();
        if (isSuppressed() && ImeGlobal.imeService.getCandViewWrapper().getCandView() != null) {
            ImeGlobal.imeService.getCandViewWrapper().getCandView().resetState();
        }
        resetLanguageState();
        clearSuggestedWords();
        AppMethodBeat.o(55819);
    }

    @Override
    public void setSuggestedWords(SuggestedWords suggestedWords) {
        this.suggestedWords = suggestedWords;
    }

    @Override
    public void fillCandidates(int startIndex, int n, boolean cancelFilter, CandidateEditor targetEditor,
        boolean doFullUpdate) {
        AppMethodBeat.i(55874);
        // Fills the shared candidates array in place, where fillCandidatesInto writes to the
        // caller's array and passes cancelFilter as false.
        fillCandidatesInternal(candidates, startIndex, n, cancelFilter, targetEditor, doFullUpdate);
        AppMethodBeat.o(55874);
    }

    @Override
    public void fillCandidatesInto(CoreString[] backCands, int startIndex, int n, boolean doFullUpdate,
        CandidateEditor targetEditor) {
        AppMethodBeat.i(55879);
        fillCandidatesInternal(backCands, startIndex, n, false, targetEditor, doFullUpdate);
        AppMethodBeat.o(55879);
    }

    /**
     * Writes one page starting at bar position startIndex into backCands, whose length sets the
     * page size; n carries option bits, 1 cancelling online input and 2 refreshing cloud
     * candidates.
     */
    public final void fillCandidatesInternal(CoreString[] backCands, int startIndex,
        int n, boolean cancelFilter, CandidateEditor targetEditor, boolean doFullUpdate) {
        AppMethodBeat.i(55970);
        // Cleared first so that only a pick made by this fill sets it again.
        hasSelected = false;
        // Maps the bar position to a core index, below indexMapHead through indexMap and above it
        // by offset; with the icon (head 3, tail 2) position 3 maps to 2, and the icon's -27
        // becomes 0.
        int index = startIndex < indexMapHead ? indexMap[startIndex]
            : (startIndex - indexMapHead) + indexMapTail;
        if (index < 0) {
            index = 0;
        }

        final int maxCandidateCount = backCands.length;
        // Prefetches backCands.length entries from the core into the state's list; pinyin is
        // attached only for language 34 when the core index is 0.
        fillIndexes(maxCandidateCount, index, ImeGlobal.imeService.imeInfo.language);

        boolean cancelOnlineInput = BitUtils.containsFlags(n, 1);
        boolean refreshCloudCand = BitUtils.containsFlags(n, 2);
        byte stateFlag = candidateState.getStateFlag();
        // Flags 1 and 6 page through core entries: idx walks bar positions, i output slots and j
        // the prefetched list, and a skipped entry advances idx but not i.
        if (stateFlag == 1 || stateFlag == 6) {
            boolean isMainMode = isMainCandidateMode();
            CoreString temp = new CoreString();
            int idx = startIndex;
            int skipCount = 0;
            byte i = 0;
            int j = 0;
            while (i < maxCandidateCount) {
                if (idx < candidateState.getCount()) {
                    int origIndex = idx < indexMapHead ? indexMap[idx]
                        : (idx - indexMapHead) + indexMapTail;
                    // -27 is the operating icon slot, which has no core entry of its own.
                    if (origIndex != -27) {
                        // Each non-icon position takes the next prefetched entry in order, skipped
                        // ones included.
                        if (j < candidateState.getCandidateList().size()) {
                            temp.copy(candidateState.getCandidateList().get(j));
                            j++;
                        }

                        // An unavailable entry ends the page: its slot becomes null and the count
                        // is cut to idx, so later positions fall outside it.
                        if (temp.isAvailable()) {
                            temp.index = origIndex;
                            if (temp.isCsEmoji() || temp.isCsEmojiLX()) {
                                // An emoji that can't be applied is skipped: i-- and i++ cancel
                                // out and continue bypasses the loop's i++, so the next entry
                                // lands in the same slot while idx and skipCount advance.
                                if (!CoreStringUtils.applyEmoji(temp, false)) {
                                    // skip the candidate without using up an output slot
                                    i--;
                                    idx++;
                                    skipCount++;
                                    Logger.log("bdimelog", "fail emoji = " + temp);
                                    Logger.log("bdimelog", "fail emoji = " + Arrays
                                            .toString(temp.value.getBytes(StandardCharsets.UTF_8)));
                                    Logger.log("bdimelog", "fail emoji index = " + temp.getEmojiIndex());
                                    i++;
                                    continue;
                                }
                            } else if (temp.isYan() || temp.isYanLX()) {
                                // A yan entry that fails preparation is skipped the same way; one
                                // that passes, with online input allowed and advanced images
                                // enabled, trades flag 128 for 256.
                                boolean yanResult = CandidateFilter.getInstance().prepareYan(temp, cancelOnlineInput);
                                if (!yanResult) {
                                    i--;
                                    idx++;
                                    skipCount++;
                                    Logger.log("bdimelog", "fail yan = " + temp);
                                    i++;
                                    continue;
                                } else {
                                    if (!cancelOnlineInput && SettingsManager2.getInstance().isAdvancedImageEnabled()) {
                                        temp.removeFlag((short) 128);
                                        temp.setFlag((short) 256);
                                    }
                                }
                            } else if (temp.isTriggerWord()) {
                                TriggerWordStatsHelper.INSTANCE.onTriggerWordShown(temp);
                            } else if (ImeGlobal.imeService.imeInfo.inputType == 2 || temp.isLX()) {
                                // All-ASCII words under input type 2, or associative entries, get
                                // setIsSymCust only in main mode.
                                if (isMainMode && isAsciiWord(temp.value)) {
                                    temp.setIsSymCust();
                                }
                            } else if (temp.isAvailable() && temp.isContact()) {
                                // Contacts are given flag 1.
                                temp.setFlag((short) 1);
                            }

                            // Each slot gets a fresh CoreString because temp is reused for every
                            // entry.
                            backCands[i] = new CoreString();
                            backCands[i].copy(temp);
                        } else {
                            backCands[i] = null;
                            candidateState.setCount(idx);
                        }
                    } else {
                        // With online input cancelled the icon slot is skipped like a failed
                        // emoji; otherwise it becomes a one-space placeholder with index -27.
                        if (cancelOnlineInput) {
                            i--;
                            idx++;
                            skipCount++;
                            Logger.log("bdimelog", "fail operating = " + temp);
                            i++;
                            continue;
                        }
                        temp.value = " ";
                        temp.index = -27;

                        backCands[i] = new CoreString();
                        backCands[i].copy(temp);
                    }

                    idx++;
                } else {
                    backCands[i] = null;
                }
                i++;
            }
            if (skipCount > 0) {
                Logger.log("bdimelog", "skipCount>>>>> = " + skipCount);
            }
            // Skipped entries come off the count; e.g. count 10 with two failed emoji leaves 8.
            candidateState.setCount(candidateState.getCount() - skipCount);
        } else if (stateFlag == 3) {
            // Flag 3 lists the cached words, each indexed by its position, and the count becomes
            // their total.
            String[] words = ImeGlobal.cachedWords;
            candidateState.setCount(words.length);
            int idx = startIndex;
            for (byte i = 0; i < maxCandidateCount; i++) {
                if (idx < candidateState.getCount()) {
                    backCands[i] = new CoreString();
                    backCands[i].value = words[idx];
                    backCands[i].index = idx;
                    idx++;
                } else {
                    backCands[i] = null;
                }
            }
        } else if (stateFlag == 8) {
            CoreStringUtils.fillStrings(backCands, startIndex);
        } else if (stateFlag == 7) {
            // Flag 7 needs a non-null editor: after refresh its display text is the only
            // candidate, index -15, and slot 1 ends the page with null.
            CandidateEditor editState = targetEditor;
            editState.refresh();
            backCands[0] = new CoreString();
            backCands[0].value = editState.getDisplayText();

            backCands[0].index = -15;
            backCands[1] = null;
        } else if (stateFlag == 10 || stateFlag == 11) {
            // Flags 10 and 11 list the CANDURL strings, each with index -19.
            if (candidateUrls == null) {
                candidateUrls = AppConfig3.getApplication().getResources().getStringArray(R.array.CANDURL);
            }
            candidateState.setCount(candidateUrls.length);
            int idx = startIndex;
            for (byte j = 0; j < maxCandidateCount; j++) {
                if (idx < candidateState.getCount()) {
                    backCands[j] = new CoreString();
                    backCands[j].value = candidateUrls[idx];
                    backCands[j].index = -19;
                    idx++;
                } else {
                    backCands[j] = null;
                }
            }
        } else if (stateFlag == 12) {
            // Flags 12, 13 and 15 take emoji strings of kinds 2, 1 and 3 from prefsEditorHolder,
            // which also returns the count; without the holder the count stays 0.
            candidateState.setCount(0);
            EmojiMoreIconManager provider = ImeGlobal.prefsEditorHolder;
            if (provider != null) {
                candidateState.setCount(provider.fillEmojiStrings((byte) 2, backCands, startIndex));
            }
        } else if (stateFlag == 13) {
            candidateState.setCount(0);
            EmojiMoreIconManager provider = ImeGlobal.prefsEditorHolder;
            if (provider != null) {
                candidateState.setCount(provider.fillEmojiStrings((byte) 1, backCands, startIndex));
            }
        } else if (stateFlag == 14) {
            candidateState.setCount(0);
            // Flag 14's count is what CharClassifier.measureCoreStrings returns for the page.
            candidateState.setCount(CharClassifier.measureCoreStrings(backCands, startIndex,
                ImeGlobal.pendingCount2, ImeGlobal.retryCount));
        } else if (stateFlag == 15) {
            candidateState.setCount(0);
            EmojiMoreIconManager provider = ImeGlobal.prefsEditorHolder;
            if (provider != null) {
                candidateState.setCount(provider.fillEmojiStrings((byte) 3, backCands, startIndex));
            }
        } else {
            // Any other flag gives an all-null page and a zero count.
            candidateState.setCount(0);
            for (byte i = 0; i < maxCandidateCount; i++) {
                backCands[i] = null;
            }
        }

        // Option bit 2 clears cloud candidates in the filter and, when a candidate view exists, in
        // its bar.
        if (refreshCloudCand) {
            CandidateFilter.getInstance().setCloudCandidates((List) null);
            CandidateBar2 candidateBar = ImeGlobal.imeService.getCandViewWrapper().getCandView() == null
                    ? null : ImeGlobal.imeService.getCandViewWrapper().getCandView().getCandidateBar();
            if (candidateBar != null) {
                candidateBar.setCloudCandidates((List) null);
                if (!CollectionUtils2.isEmpty((Collection) null)) {
                    StatisticsManager.getInstance().record(298);
                }
            }
        }

        // With floating allowed only page 0 reports a pick, the second entry when featureFlags[86]
        // is set; otherwise every page reports its first entry.
        if (ImeGlobal.isFloatingAllowed()) {
            if (startIndex == 0) {
                onCandidateSelected(ImeGlobal.featureFlags[86] ? backCands[1] : backCands[0], cancelOnlineInput);
            }
        } else {
            onCandidateSelected(backCands[0], cancelOnlineInput);
        }
        // 更新正在输入词
        if (isCloudCandidate()) {
            // Only page 0 copies its first entry into composingString while the current entry is
            // cloud; a non-cloud entry resets it on every page.
            if (startIndex == 0) {
                composingString.copy(backCands[0]);
            }
        } else {
            composingString.reset();
        }

        // A full update overwrites currentCandidate with the first entry even when the floating
        // rule reported the second.
        if (doFullUpdate) {
            currentCandidate.copy(backCands[0]);
        }
        AppMethodBeat.o(55970);
    }

    public final boolean isAsciiWord(String val) {
        AppMethodBeat.i(55982);
        if (TextUtils.isEmpty(val)) {
            AppMethodBeat.o(55982);
            return false;
        }

        // True only for non-empty text whose chars are all at most 127: "abc" passes, while any
        // char above 127 stops the scan early and fails.
        int len = val.length();
        int i = 0;
        for (; i < len; i++) {
            char c = val.charAt(i);
            if (c > 127) {
                break;
            }
        }
        if (i == len && len > 0) {
            AppMethodBeat.o(55982);
            return true;
        } else {
            AppMethodBeat.o(55982);
            return false;
        }
    }

    public void fillIndexes(int n, int startIndex, byte lx) {
        AppMethodBeat.i(56003);
        // The list always gets exactly n entries, blank past the count; e.g. n 17, startIndex 3,
        // count 10 fills entries 0 to 6 from core indexes 3 to 9 and leaves 7 to 16 blank.
        candidateState.getCandidateList().clear();
        int idx = startIndex;
        for (int i = 0; i < n; i++) {
            CoreString temp = new CoreString();
            candidateState.getCandidateList().add(temp);
            if (i >= candidateState.getCount() || idx >= candidateState.getCount()) {
                continue;
            }
            fillCandidate(idx, temp,
                    lx == 34 && startIndex == 0);
            idx++;
        }
        AppMethodBeat.o(56003);
    }

    /**
     * Called for each prefetched entry by fillIndexes.
     */
    public void fillCandidate(int index, CoreString coreString, boolean pinInfo) {
        AppMethodBeat.i(56258);
        fillCandidateFromInfo(index, coreString, pinInfo);
        AppMethodBeat.o(56258);
    }

    /**
     * The candidate split at its first pinyin correction into the pieces that CoreString.chcor
     * holds: each piece's text, its corrected pinyin (source, none for the rest piece) and, in
     * start, the position of its last character in the candidate.
     */
    public final SelectionInfo[] splitByPinyin(String string,
            IptCoreCandInfo.CorrectPinyinInfo[] infos) {
        // Empty text or no corrections gives null.
        AppMethodBeat.i(56297);
        if (TextUtils.isEmpty(string) || infos == null) {
            AppMethodBeat.o(56297);
            return null;
        }

        List<SelectionInfo> cors = new ArrayList<SelectionInfo>();
        int lastPosition = 0;
        String head = null;

        for (int i = 0; i < infos.length; i++) {
            if (infos[i] == null) {
                continue;
            }

            // Only the first non-null correction whose position lies inside the text cuts the
            // head; out-of-range ones are passed over. E.g. "abcd" cut at 1 gives "ab" with start
            // 1 and the pinyin, then "cd" with start 3.
            if (infos[i].position >= 0 && string.length() > infos[i].position) {
                if (infos[i].position >= 0) {
                    head = string.substring(0, infos[i].position + 1);
                    lastPosition = infos[i].position + 1;
                }
            }

            if (!TextUtils.isEmpty(head)) {
                SelectionInfo fristCor = new SelectionInfo();
                fristCor.text = head;
                fristCor.start = infos[i].position;
                fristCor.source = infos[i].pinyin;

                cors.add(fristCor);
                break;
            }
        }

        // With no usable correction lastPosition stays 0, so the whole text comes back as one rest
        // piece.
        if (lastPosition < string.length()) {
            SelectionInfo secondCor = new SelectionInfo();
            secondCor.text = string.substring(lastPosition);
            secondCor.start = string.length() - 1;
            cors.add(secondCor);
        }

        SelectionInfo[] split = cors
                .toArray(new SelectionInfo[0]);
        AppMethodBeat.o(56297);
        return split;
    }

    @Override
    public void initIndexMap(boolean isFullScan, CandidateEditor targetEditor) {
        AppMethodBeat.i(56316);
        // The 16-byte table is created once and reused across calls.
        if (indexMap == null) {
            indexMap = new byte[16];
        }

        indexMapHead = 0;
        // An operating icon takes bar position 0, marked -27.
        if (OperatingIconCache.hasBean()) {
            indexMap[indexMapHead] = -27;
            indexMapHead++;
        }

        indexMapTail = 0;
        // The loop and the lines after it map the next two positions to core indexes 0 and 1:
        // without the icon the table is 0, 1 with head 2 and tail 2, so positions map to
        // themselves; with it, -27, 0, 1 with head 3 and tail 2, shifting later positions down by
        // one.
        int scale = indexMapHead + 1;
        for (; indexMapHead < scale; indexMapHead++) {
            indexMap[indexMapHead] = indexMapTail;
            indexMapTail++;
        }

        indexMap[indexMapHead] = indexMapTail;
        indexMapTail++;
        indexMapHead++;
        AppMethodBeat.o(56316);
    }

    @Override
    public void clearState() {
    }

    @Override
    public void releaseSlot(InputSession session, CandidateEditor targetEditor) {
        AppMethodBeat.i(56322);
        // A negative selection end leaves the core's cursor where it is.
        int selectionEnd = session.getSelectionEnd();
        if (selectionEnd >= 0) {
            IptCoreManager.getPlatformEnv().actInputCursor(selectionEnd);
        }
        AppMethodBeat.o(56322);
    }

    @Override
    public void onCandidateSelected(CoreString candidate, boolean cancelOnlineInput) {
        AppMethodBeat.i(56426);
        if (currentCandidate != null) {
            currentCandidate.copy(candidate);
        }

        // 保证currentCandidate为空时，hasSelectedCandidate一定为false
        if (candidate != null && candidate.index != 0) {
            hasSelected = true;
        }
        // The pick reaches the core only with a non-negative index, so placeholders -27, -15 and
        // -19 never do, and with online input cancelled only when DeviceRomInfo.isSupported.
        final boolean pickFromCloud = (!cancelOnlineInput || DeviceRomInfo.isSupported())
            && candidate != null
            && candidate.index >= 0;
        if (pickFromCloud) {
            IptCoreManager.getPlatformEnv().actCandSelect(candidate.index);
        }
        if (pickFromCloud && candidate != null) {
            // The touch-region cache starts from the same pick the core was told of.
            TouchRegionCache.beginText(candidate);
        }
        AppMethodBeat.o(56426);
    }

    @Override
    public void setMode(int mode, int subMode) {
        // Only mode is kept; subMode is dropped.
        this.mode = mode;
    }

    @Override
    public String[] getCandidateUrls() {
        return null;
    }
}
