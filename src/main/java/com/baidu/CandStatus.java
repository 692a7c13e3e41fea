package com.baidu;

/**
 * One type (tab) of the emotion panel — emoji, symbols, stickers and the like — as the emotion
 * manager handles it: its type number, whether it is supported and enabled, its lifecycle, and the
 * count of items it remembers (a stored count, or the default while it is disabled).
 */
public interface CandStatus {
    /** The emotion type number of this tab. */
    int getType();

    /** Called once when the tab is made. */
    void onCreate();

    boolean isSupported();

    void setEnabled(boolean enabled);

    int getCount();

    void saveCount(int count);

    int getDefaultCount();

    void setDefaultCount(int defaultCount);

    /** Drops the handlers that the tab's pages registered. */
    void clearHandlers();
}
