/*
 * Keeps a window of up to eight rare candidates fetched from IptCoreManager's platform
 * environment: count is the total, offset the index held in slot 0. refresh reloads count and the
 * first window; getCandidate serves an index from the window or reloads the window starting at it.
 * Every fetch callback refills the shared EMPTY instance as well as the requesting one, so EMPTY
 * mirrors the last window loaded.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.info.IptCoreCandInfo;
import com.baidu.iptcore.info.IptCoreDutyInfo;

public class RareCandState implements MarkerInterface11 {
    public static RareCandState EMPTY;
    public IptCoreCandInfo[] candidates;
    public int offset;
    public int count;

    static {
        AppMethodBeat.i(24666);
        EMPTY = new RareCandState();
        AppMethodBeat.o(24666);
    }

    public RareCandState() {
        AppMethodBeat.i(24537);
        // Window size of eight, matching the size requested by refresh and getCandidate.
        this.candidates = new IptCoreCandInfo[8];
        this.offset = 0;
        this.count = 0;
        AppMethodBeat.o(24537);
    }

    public static RareCandState obtain(int i) {
        AppMethodBeat.i(24540);
        // Zero returns the shared EMPTY instance; any other value, negative included, returns a
        // fresh one.
        if (0 == i) {
            RareCandState rareCandState = EMPTY;
            AppMethodBeat.o(24540);
            return rareCandState;
        }
        RareCandState rareCandState2 = new RareCandState();
        AppMethodBeat.o(24540);
        return rareCandState2;
    }

    public void refresh(IptCoreDutyInfo iptCoreDutyInfo) {
        AppMethodBeat.i(24546);
        this.count = IptCoreManager.getPlatformEnv().getRareCandCount();
        requestCandidates(0, 8);
        AppMethodBeat.o(24546);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(24604);
        StringBuilder sb = new StringBuilder();
        sb.append("RareCandState{num=");
        sb.append(this.count);
        sb.append(", items=[");
        // Prints at most five entries, and because getCandidate may reload, printing can move the
        // window; e.g. with offset 10, index 0 triggers a reload starting at 0.
        int min = Math.min(5, this.count);
        for (int i = 0; i < min; i++) {
            sb.append(getCandidate(i));
            sb.append(",");
        }
        sb.append("]}");
        String result = sb.toString();
        AppMethodBeat.o(24604);
        return result;
    }

    public final void fillCandidates(IptCoreCandInfo[] infos, int first) {
        AppMethodBeat.i(24591);
        this.offset = first;
        int copied = 0;
        if (infos != null && infos.length > 0) {
            // Copies at most eight entries and nulls the remaining slots so nothing from the
            // previous window survives; e.g. three infos fill slots 0 to 2 and clear 3 to 7.
            // offset is set even when infos is null.
            copied = Math.min(infos.length, this.candidates.length);
            System.arraycopy(infos, 0, this.candidates, 0, copied);
        }
        if (copied < this.candidates.length) {
            while (true) {
                IptCoreCandInfo[] cache = this.candidates;
                if (copied >= cache.length) {
                    break;
                }
                cache[copied] = null;
                copied++;
            }
        }
        AppMethodBeat.o(24591);
    }

    public int getCount() {
        return this.count;
    }

    public IptCoreCandInfo getCandidate(int i) {
        AppMethodBeat.i(24567);
        IptCoreCandInfo candidate = null;
        // The check is against count, not the window, so any index in range is served, by a reload
        // if needed.
        if (i < 0 || i >= this.count) {
            AppMethodBeat.o(24567);
            return null;
        }
        int first = this.offset;
        // Outside the cached window: reload starting at the requested index.
        if (i < first || i >= first + this.candidates.length) {
            requestCandidates(i, 8);
            // The reload starts at i, so slot 0 is read as item i once the request has returned.
            IptCoreCandInfo reloaded = this.candidates[0];
            AppMethodBeat.o(24567);
            return reloaded;
        }
        // The slot is relative to offset; e.g. offset 8 and i 11 give slot 3.
        int index = i - first;
        if (index >= 0) {
            IptCoreCandInfo[] cache = this.candidates;
            if (index < cache.length) {
                candidate = cache[index];
            }
        }
        AppMethodBeat.o(24567);
        return candidate;
    }

    public final void requestCandidates(int start, int size) {
        AppMethodBeat.i(24578);
        if (size < 0 || start < 0) {
            AppMethodBeat.o(24578);
            return;
        }
        // Clamps the request to the items left; e.g. count 10, start 8, size 8 asks for 2. When
        // nothing is left the window is cleared with offset 0.
        int min = Math.min(size, getCount() - start);
        if (min > 0) {
            IptCoreManager.getPlatformEnv().getRareCandItems(start, min, (infos, first) -> {
                AppMethodBeat.i(24609);
                EMPTY.fillCandidates(infos, first);
                if (this != EMPTY) {
                    fillCandidates(infos, first);
                }
                AppMethodBeat.o(24609);
            });
        } else {
            fillCandidates(null, 0);
        }
        AppMethodBeat.o(24578);
    }

    public void copyFrom(RareCandState rareCandState) {
        AppMethodBeat.i(24598);
        this.count = rareCandState.count;
        this.offset = rareCandState.offset;
        IptCoreCandInfo[] source = rareCandState.candidates;
        // Copies count, offset and the eight candidate references; both arrays come from the
        // constructor at length eight.
        System.arraycopy(source, 0, this.candidates, 0, source.length);
        AppMethodBeat.o(24598);
    }
}
