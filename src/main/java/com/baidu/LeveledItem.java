/*
 * A StateView whose vertical offset is the level last set, zero until setLevel runs.
 */
package com.baidu;

public class LeveledItem extends StateView {
    public int level;
    
    public LeveledItem(SceneLayoutManager.LayoutHost layoutHost) {
        super(layoutHost);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getOffsetY() {
        return level;
    }
}
