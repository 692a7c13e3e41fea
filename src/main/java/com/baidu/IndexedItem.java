/*
 * Reports an integer level, set through setLevel, as the vertical offset of a PanelBackAnimator
 * built on a layout host.
 */
package com.baidu;

public class IndexedItem extends PanelBackAnimator {
    public int level;

    public IndexedItem(SceneLayoutManager.LayoutHost layoutHost) {
        super(layoutHost);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getOffsetY() {
        return this.level;
    }
}
