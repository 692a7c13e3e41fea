package com.baidu;

/** The drawer of the candidates of the floating keyboard, whose row is narrower. */
public class FloatingCandidateDrawer extends RowCandidateDrawer {
    public FloatingCandidateDrawer() {
        super(6);
    }
}
