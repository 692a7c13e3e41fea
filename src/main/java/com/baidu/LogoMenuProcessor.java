package com.baidu;

/**
 * Chooses what the logo menu shows from a list of candidate items: the items are first run
 * through the processor's filters, then one of those that passed is picked.
 */
public interface LogoMenuProcessor {
    /** Runs every candidate item through the filters and keeps the ones that pass. */
    void subscribeItems();

    /** The item to show among those that passed the filters, or null when none did. */
    LogoMenuData pickItem();
}
