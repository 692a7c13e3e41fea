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

    /** The preference key under which the tab keeps its state (e.g. its remembered count). */
    String getKey();

    /** Makes the page that shows sub type subType of the tab. */
    BottomDividerView createPage(int subType);

    /** Makes the tab's module (its top view and its pages' wiring); null for a tab without one. */
    BaseModule createModule();

    // ---- hooks of the tab's lifecycle and sub types; a tab without sub types or pages keeps the defaults ----

    /** Called when the panel leaves this tab; the counterpart of {@link #onCreate()}. */
    default void onDestroy() {
    }

    /** Whether the panel remembers this tab as the last one shown (and opens it next time). */
    default boolean shouldRemember() {
        return true;
    }

    /** The sub type (page) that the tab opens on when no sub type is asked for. */
    default int getDefaultSubType() {
        return 0;
    }

    /** Switches the tab's content to sub type subType (e.g. scrolls its pager there). */
    default void switchSubType(int subType) {
    }

    /** Sets the label that the tab strip shows for the tab. */
    default void setLabel(String label) {
    }

    /** Records subType as the tab's current sub type. */
    default void setSubType(int subType) {
    }

    /** Selects the tab's page tabIndex in its own tab strip. */
    default void setTabIndex(int tabIndex) {
    }

    /** The index of the page selected in the tab's own tab strip. */
    default int getTabIndex() {
        return 0;
    }

    /** Marks item position of the tab's current page as selected. */
    default void setSelectedPosition(int position) {
    }

    /** Called when the emoticon page tabIndex is selected in the tab's strip. */
    default void onEmoticonTabSelected(int tabIndex) {
    }

    /** The module (page) that the tab shows now, or null before it is shown. */
    default BaseModule getCurrentView() {
        return null;
    }

    /** Sets the tab's content state (the codes are the tab's own, e.g. loaded, empty, pack changed). */
    default void setState(int state) {
    }

    /** Sets the tab's status code (e.g. a refresh reason); the same as {@link #setState(int)}. */
    default void setStatus(int status) {
        setState(status);
    }

    /** Refreshes the tab's content after delayMs milliseconds. */
    default void refreshDelayed(int delayMs) {
    }

    /** The sub type last recorded with {@link #setSubType(int)}; a tab that keeps none gives its default. */
    default int getSubType() {
        return getDefaultSubType();
    }

    /** The page that the tab keeps for sub type subType, or null (a tab without pages keeps none). */
    default BottomDividerView getChild(int subType) {
        return null;
    }
}
