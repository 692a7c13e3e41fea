package com.baidu;

/**
 * The drawer of the tool bar region (region type 5): its entries (the tools' labels) stand in one
 * row like candidates, and a touch picks the entry under the finger.
 */
public class ToolBarDrawer extends RowCandidateDrawer {
    public ToolBarDrawer() {
        super(8);
    }
}
