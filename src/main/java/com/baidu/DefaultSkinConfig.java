/*
 * Fixed TabSource: ids 32 and 256 pair by position with default.css and gen.ini, and only ids 0
 * and 256 count as enabled.
 */
package com.baidu;

public class DefaultSkinConfig implements TabSource {
    @Override
    public int[] getTabIds() {
        return new int[]{32, 256};
    }

    @Override
    public String[] getTabNames() {
        return new String[]{"default.css", "gen.ini"};
    }

    @Override
    public boolean isTabEnabled(int id) {
        return id == 0 || id == 256;
    }
}
