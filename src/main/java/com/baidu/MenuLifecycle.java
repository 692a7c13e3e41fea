package com.baidu;

import java.util.List;

/**
 * The view side of the logo (tool) menu, as its page notifier and its model drive it: it is given
 * the entries of a page to show, and builds its item list from entries and the menu's styles.
 */
public interface MenuLifecycle {

    /**
     * Shows a page of the menu: the given entries, which start at index offset of the whole list,
     * at most limit of them.
     */
    void bind(List<CandidateIcon> icons, int offset, int limit);

    /** Builds the menu's list from its entries with the given colours and sizes. */
    void populate(List<LogoMenuItem2> items, LogoMenuModel.ColorStyle2 colorStyle, LogoMenuModel.LayoutStyle layoutStyle);
}
