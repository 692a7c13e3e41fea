package com.baidu;

import com.baidu.iptcore.info.IptCoreCandInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The candidates that the core published with a prediction update, and which of them is the
 * current one. {@link CandidateWordHandler#updateSource} takes it over.
 */
public class CandidateInfoSource {
    private final List<IptCoreCandInfo> infos = new ArrayList<>();
    private int currentIndex = -1;

    /** Replaces the candidates; the current one is cleared. */
    public void setInfos(List<IptCoreCandInfo> list) {
        infos.clear();
        if (list != null) {
            infos.addAll(list);
        }
        currentIndex = -1;
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    public boolean isEmpty() {
        return infos.isEmpty();
    }

    public int getCount() {
        return infos.size();
    }

    /** The candidate at index, or null outside the list. */
    public IptCoreCandInfo getInfo(int index) {
        return index >= 0 && index < infos.size() ? infos.get(index) : null;
    }

    /** The current candidate, or null when none is current. */
    public IptCoreCandInfo getCurrentInfo() {
        return getInfo(currentIndex);
    }
}
