package com.baidu;

/** The drawer of the candidate rows of the docked keyboard in the standard candidate style. */
public class StandardCandidateDrawer extends RowCandidateDrawer {
    public StandardCandidateDrawer() {
        super(9);
    }
}
