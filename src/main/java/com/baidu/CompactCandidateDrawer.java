package com.baidu;

/** The drawer of the compact candidate row (input type 50): few words, tightly laid out. */
public class CompactCandidateDrawer extends RowCandidateDrawer {
    public CompactCandidateDrawer() {
        super(5);
    }
}
