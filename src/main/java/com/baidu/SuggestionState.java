/*
 * Holds a snapshot of the suggestion list read from IptCoreManager's platform environment: a
 * count, selection position, state, page number, input mode, id and the candidate objects. update
 * refreshes the snapshot from the environment, copyFrom copies another snapshot's fields and
 * candidate references, and the getters read fields back, with getCandidate guarding its index.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.info.IptCoreCandInfo;
import com.baidu.iptcore.info.IptCoreDutyInfo;

import java.util.ArrayList;
import java.util.List;

public class SuggestionState implements MarkerInterface11 {
    public int candCount;
    public List<IptCoreCandInfo> candidates;
    public int inputMode;
    public int pageNo;
    public int sugId;
    public int state;
    /**
     * -1 is also what update writes whenever there are no candidates.
     */
    public int selectPos = -1;

    public static SuggestionState create() {
        AppMethodBeat.i(29967);
        SuggestionState suggestionState = new SuggestionState();
        AppMethodBeat.o(29967);
        return suggestionState;
    }

    public SuggestionState() {
        AppMethodBeat.i(29966);
        this.candidates = new ArrayList();
        AppMethodBeat.o(29966);
    }

    public void update(IptCoreDutyInfo dutyInfo) {
        AppMethodBeat.i(29978);
        // The count is re-read on every call and picks the branch; a count of 0 or less takes the
        // reset branch.
        this.candCount = IptCoreManager.getPlatformEnv().getSugCount();
        if (this.candCount > 0) {
            this.selectPos = IptCoreManager.getPlatformEnv().getSugSelectPos();
            this.state = IptCoreManager.getPlatformEnv().getSugState();
            this.pageNo = IptCoreManager.getPlatformEnv().getSugPageNo();
            this.inputMode = IptCoreManager.getPlatformEnv().getSugInputMode();
            this.sugId = IptCoreManager.getPlatformEnv().getSugId();
            // Cleared before the loop so the list ends with exactly candCount entries, index i
            // matching the environment's candidate i.
            this.candidates.clear();
            for (int i = 0; i < this.candCount; i++) {
                IptCoreCandInfo ci = IptCoreManager.getPlatformEnv().getSugCand(i);
                this.candidates.add(ci);
                // Ad details fetched for the same index i are written into the candidate's own
                // SugAdStyle, only when that candidate has one.
                IptCoreCandInfo.SugAdStyle adStyle = ci.getSugAdStyle();
                if (adStyle != null) {
                    adStyle.adActionType = IptCoreManager.getPlatformEnv().getSugAdActionType(i);
                    adStyle.globalId = IptCoreManager.getPlatformEnv().getSugAdGlobalId(i);
                }
            }
        } else {
            // Only selectPos, state and the list are reset; pageNo, inputMode and sugId keep the
            // values from the last non-empty update.
            this.selectPos = -1;
            this.state = 0;
            if (this.candidates.size() > 0) {
                this.candidates.clear();
            }
        }
        AppMethodBeat.o(29978);
    }

    public int getSelectPos() {
        return this.selectPos;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public int getSugId() {
        return this.sugId;
    }

    public int getInputMode() {
        return this.inputMode;
    }

    public int getState() {
        return this.state;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(30019);
        // The list prints its own elements, e.g. SugState{cnt=0, sugId=0, state=0, selectPos=-1,
        // items=[]} for a fresh instance.
        String str = "SugState{cnt=" + this.candCount + ", sugId=" + this.sugId + ", state=" + this.state + ", selectPos=" + this.selectPos + ", items=" + this.candidates + "}";
        AppMethodBeat.o(30019);
        return str;
    }

    public int getCandCount() {
        return this.candCount;
    }

    public IptCoreCandInfo getCandidate(int index) {
        AppMethodBeat.i(29986);
        // Out-of-range indexes, including any index while the list is empty, give null instead of
        // throwing.
        if (index < 0 || index >= this.candidates.size()) {
            AppMethodBeat.o(29986);
            return null;
        }
        IptCoreCandInfo iptCoreCandInfo = this.candidates.get(index);
        AppMethodBeat.o(29986);
        return iptCoreCandInfo;
    }

    public void copyFrom(SuggestionState state) {
        AppMethodBeat.i(30011);
        this.candCount = state.candCount;
        this.state = state.state;
        this.selectPos = state.selectPos;
        this.inputMode = state.inputMode;
        this.pageNo = state.pageNo;
        this.sugId = state.sugId;
        this.candidates.clear();
        // Copies the candidate references, not the candidates, so both states share the same
        // IptCoreCandInfo objects while keeping separate lists.
        this.candidates.addAll(state.candidates);
        AppMethodBeat.o(30011);
    }
}
