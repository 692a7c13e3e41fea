/*
 * Holds a snapshot of the current candidate list and pop-menu bytes. update pulls the candidates
 * one by one from the platform environment and takes the menu data from a duty info. copyFrom lets
 * one snapshot take over another's values.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.info.IptCoreDutyInfo;

import java.util.Arrays;

public class CandidateInfoState implements MarkerInterface11 {
    public int count;
    public byte[] popMenuData;
    public String[] items;

    public static CandidateInfoState create() {
        AppMethodBeat.i(22107);
        CandidateInfoState candidateInfoState = new CandidateInfoState();
        AppMethodBeat.o(22107);
        return candidateInfoState;
    }

    /**
     * Rebuilds items from scratch on each call. A count of zero or less leaves items null, not an
     * empty array.
     */
    public void update(IptCoreDutyInfo iptCoreDutyInfo) {
        AppMethodBeat.i(22115);
        count = IptCoreManager.getPlatformEnv().getCandidateCount();
        if (count > 0) {
            items = new String[count];
            for (int i = 0; i < count; i++) {
                items[i] = IptCoreManager.getPlatformEnv().getCandidate(i);
            }
        } else {
            items = null;
        }
        popMenuData = iptCoreDutyInfo.popMenuInfo();
        AppMethodBeat.o(22115);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(22155);
        String str = "CandInfoState{count=" + count + ", items=" + Arrays.toString(items) + "}";
        AppMethodBeat.o(22155);
        return str;
    }

    public int getCount() {
        return this.count;
    }

    public String getItem(int index) {
        // Bounds are checked against count, not items.length, so with count 0 and items null any
        // index returns null without touching the array.
        if (index < 0 || index >= this.count) {
            return null;
        }
        return items[index];
    }

    public void copyFrom(CandidateInfoState candidateInfoState) {
        AppMethodBeat.i(22149);
        count = candidateInfoState.count;
        // Only the items array is duplicated; popMenuData is assigned by reference, so both
        // snapshots point at the same byte array.
        items = candidateInfoState.items == null ? null : Arrays.copyOf(candidateInfoState.items, candidateInfoState.items.length);
        popMenuData = candidateInfoState.popMenuData;
        AppMethodBeat.o(22149);
    }
}
