package com.baidu;

import com.baidu.input.pub.CoreString;
import com.baidu.iptcore.IptCoreInterface;
import com.baidu.iptcore.info.IptCoreCandInfo;
import com.baidu.iptcore.info.IptCoreShowInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The candidates of the current input, as the engine hands them over, with the composing text
 * and the page window that the candidate bar shows. The engine side fills it with
 * {@link #setCandidates} and {@link #setComposing}; the bar reads from {@link #getPageStart()}.
 */
public class CandidatePanel {
    private static final CandidatePanel INSTANCE = new CandidatePanel();

    /** How many top candidates {@link #getTopCandidates()} returns. */
    public static final int TOP_COUNT = 5;

    public final List<CoreString> candidates = new ArrayList<>();
    public CoreString composing;
    public int inputType;
    /** True while the candidates follow typed input (not associations after a commit). */
    public boolean candidateMode;
    public int pageStart;
    public int pageFlags;
    public int focus = -1;
    public boolean associateEnabled;

    public static CandidatePanel getInstance() {
        return INSTANCE;
    }

    /** Starts a new input: no candidates, no composing text, page 0. */
    public synchronized void init() {
        clear();
        composing = null;
        candidateMode = false;
    }

    public synchronized void setCandidates(List<CoreString> list, boolean candidateMode) {
        candidates.clear();
        if (list != null) {
            candidates.addAll(list);
        }
        this.candidateMode = candidateMode;
        pageStart = 0;
        focus = -1;
    }

    public synchronized void setComposing(CoreString composing) {
        this.composing = composing;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public synchronized void clear() {
        candidates.clear();
        pageStart = 0;
        focus = -1;
    }

    /**
     * Drops the candidates; the composing text stays when keepComposing is true.
     *
     * @param editor the editor state at the time of the reset (kept by the caller)
     */
    public synchronized void reset(boolean keepComposing, Object editor) {
        clear();
        if (!keepComposing) {
            composing = null;
        }
    }

    public boolean isCandidateMode() {
        return candidateMode;
    }

    public synchronized boolean isEmpty() {
        return candidates.isEmpty();
    }

    public synchronized int getCount() {
        return candidates.size();
    }

    public synchronized CoreString getCandidate(int index) {
        return index >= 0 && index < candidates.size() ? candidates.get(index) : null;
    }

    /** Same as {@link #getCandidate(int)}. */
    public CoreString getCoreString(int index) {
        return getCandidate(index);
    }

    public CoreString getComposing() {
        return composing;
    }

    public boolean hasComposing() {
        return composing != null && composing.value != null && composing.value.length() > 0;
    }

    public int getInputType() {
        return inputType;
    }

    /** The first {@link #TOP_COUNT} candidates, or null when there are none. */
    public synchronized CoreString[] getTopCandidates() {
        if (candidates.isEmpty()) {
            return null;
        }
        int n = Math.min(TOP_COUNT, candidates.size());
        return candidates.subList(0, n).toArray(new CoreString[0]);
    }

    /** Moves the focus to the next candidate, back to the first after the last. */
    public synchronized void moveFocus() {
        focus = candidates.isEmpty() ? -1 : (focus + 1) % candidates.size();
    }

    /**
     * Opens the page that starts at start.
     *
     * @param firstPage whether this is the first page of the input (the engine refills then)
     */
    public synchronized void loadPage(int start, int flags, boolean refresh, boolean associate, boolean firstPage) {
        if (firstPage && refresh) {
            refill();
        }
        pageStart = Math.max(0, Math.min(start, candidates.size()));
        pageFlags = flags;
        associateEnabled = associate;
    }

    /**
     * Opens the page that starts at start (the first page refills from the engine) and returns how
     * many candidates it holds.
     */
    public synchronized int fetchPage(int start, int flags) {
        loadPage(start, flags, true, associateEnabled, start == 0);
        return candidates.size() - pageStart;
    }

    /** Takes the engine's composing text and candidates of the current input, in its order. */
    private void refill() {
        IptCoreInterface engine = IptCoreInterface.get();
        IptCoreShowInfo showInfo = new IptCoreShowInfo();
        if (engine.getInputShow(showInfo, null, null) >= 0) {
            CoreString show = new CoreString();
            show.value = showInfo.mUni;
            composing = show;
        }
        List<CoreString> list = new ArrayList<>();
        IptCoreCandInfo candInfo = new IptCoreCandInfo();
        int count = engine.getCandCount();
        for (int i = 0; i < count; i++) {
            if (engine.getCandItem(i, candInfo) >= 0 && candInfo.uni() != null) {
                CoreString word = new CoreString();
                word.value = candInfo.uni();
                word.index = i;
                list.add(word);
            }
        }
        setCandidates(list, !list.isEmpty());
    }

    public int getPageStart() {
        return pageStart;
    }
}
