package com.baidu;

/** The drawer of the main candidate row (region type 0): the full row of the docked keyboard. */
public class PrimaryCandidateDrawer extends RowCandidateDrawer {
    public PrimaryCandidateDrawer() {
        super(9);
    }
}
