package com.baidu;

/**
 * The drawer of the symbol bar region (region type 6): a row of symbols offered for the input,
 * laid out and touched like candidates.
 */
public class SymbolBarDrawer extends RowCandidateDrawer {
    public SymbolBarDrawer() {
        super(12);
    }
}
