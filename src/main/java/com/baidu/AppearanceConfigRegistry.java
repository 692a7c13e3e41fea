/*
 * Supplies one tab, named appearanceConfig with id 512, to TabSource callers. isTabEnabled reports
 * true only for id 0.
 */
package com.baidu;

public class AppearanceConfigRegistry implements TabSource {
    @Override // com.baidu.TabSource
    public String[] getTabNames() {
        return new String[]{"appearanceConfig"};
    }

    @Override // com.baidu.TabSource
    public int[] getTabIds() {
        return new int[]{512};
    }

    @Override // com.baidu.TabSource
    public boolean isTabEnabled(int tabId) {
        return tabId == 0;
    }
}
