package com.baidu;

/**
 * The drawer of the candidate rows in the styled candidate styles (1 and 2, where each word is
 * drawn in its own box). The main candidate regions (types 1 and 3) get a shorter row; the other
 * regions (extended) the full one.
 */
public class StyledCandidateDrawer extends RowCandidateDrawer {
    /** The region is not one of the main ones (types 1 and 3). */
    public final boolean extended;

    public StyledCandidateDrawer(boolean extended) {
        super(extended ? 9 : 6);
        this.extended = extended;
    }
}
