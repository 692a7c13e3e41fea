/*
 * Adapts a CandidatePanel to ItemProvider2. The count comes straight from the panel, and each item
 * is a new CoreStringSlidingCell built from the panel's CoreString at that index and the current
 * candidate host.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.CoreString;

public class CandidateProvider2 implements ItemProvider2<CoreStringSlidingCell> {
    public final CandidatePanel candidates;

    public CandidateProvider2(CandidatePanel candidatePanel) {
        this.candidates = candidatePanel;
    }

    @Override
    public CoreStringSlidingCell getItem(int position) {
        AppMethodBeat.i(148311);
        CoreStringSlidingCell candidate = getCandidate(position);
        AppMethodBeat.o(148311);
        return candidate;
    }

    /**
     * Returns null when the panel has no CoreString at the index. Otherwise it builds a new cell
     * on every call with no caching, using the host that ImeGlobal.imeService reports at that
     * moment.
     */
    public CoreStringSlidingCell getCandidate(int index) {
        AppMethodBeat.i(148309);
        CoreString coreString = this.candidates.getCoreString(index);
        if (coreString == null) {
            AppMethodBeat.o(148309);
            return null;
        }
        CoreStringSlidingCell coreStringSlidingCell = new CoreStringSlidingCell(coreString, ImeGlobal.imeService.getCandViewWrapper().getCandidateHost(), index);
        AppMethodBeat.o(148309);
        return coreStringSlidingCell;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(148310);
        int count = this.candidates.getCount();
        AppMethodBeat.o(148310);
        return count;
    }
}
