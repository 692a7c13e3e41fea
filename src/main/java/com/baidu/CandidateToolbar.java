package com.baidu;

/**
 * The toolbar of the candidate area (the row of function icons shown while there is no input), as
 * the menu and the candidate wrapper drive it: the highlighted icon follows the function in use.
 */
public interface CandidateToolbar {
    /** Highlights the icon at this index of the toolbar's active list. */
    void selectIndex(int index);

    /** Removes the highlight. */
    void clearSelection();

    /**
     * Rebuilds the toolbar's icons from the index store.
     *
     * @param animate the change is animated
     * @param keepSelection the highlighted icon stays highlighted
     */
    void reset(boolean animate, boolean keepSelection);

    /** Loads the icons again (after the skin or the icon set changed). */
    void reloadIcons();

    /** Puts the voice button back in its idle look (after voice input was refused or ended). */
    void resetVoiceButton();

    /** Closes the toolbar's menu if it is open. */
    void hideMenu();

    /** The menu key was pressed: the toolbar opens or closes its menu. */
    void onMenuKey();
}
