package com.baidu;

import com.baidu.input.pub.CoreString;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the candidate list: how many candidates the core has, whether the bar shows them
 * (show state), the kind of list (state flag) and the candidates of the current page.
 */
public class CandidateState2 {
    private int count;
    private byte showState;
    private byte stateFlag;
    private final List<CoreString> candidateList = new ArrayList<>();

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public byte getShowState() {
        return showState;
    }

    public void setShowState(byte showState) {
        this.showState = showState;
    }

    public byte getStateFlag() {
        return stateFlag;
    }

    public void setStateFlag(byte stateFlag) {
        this.stateFlag = stateFlag;
    }

    /** The candidates of the current page, filled in order of their slots. */
    public List<CoreString> getCandidateList() {
        return candidateList;
    }

    /** Forgets the count, the states and the page. */
    public void reset() {
        count = 0;
        showState = 0;
        stateFlag = 0;
        candidateList.clear();
    }
}
