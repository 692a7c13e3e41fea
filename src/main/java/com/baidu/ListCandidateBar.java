package com.baidu;

/**
 * A candidate bar that shows its candidates as a vertical list; in the expanded panel it takes
 * the whole panel, so the candidate panel itself stays hidden.
 */
public class ListCandidateBar extends CandBar {
    public ListCandidateBar(CandidatePanel core, CandLayout layout) {
        super(core, layout);
    }
}
