package com.baidu;

/**
 * One tab of the emoticon tab strip: shows a {@link Category}'s title or icon and its state.
 */
public interface TabItemView2 {
    /**
     * Shows the category on this tab.
     *
     * @param category the tab's category; null leaves the tab as it is
     * @param flag a second state flag; the tab strip ignores it and the presenter passes false
     * @param selected whether this tab is the selected one
     */
    void bind(Category category, boolean flag, boolean selected);
}
