package com.baidu;

/**
 * The emotion candidate bar as the emotion search module sees it: the listener that
 * {@link SearchManager#setListener} hands to the search bar's view, told when a search is
 * submitted, and the bar's own show/hide/dismiss/exit/destroy steps.
 */
public interface EmotionCandView {
    /** The bar is shown. */
    void onShow();

    /** The bar is hidden. */
    void onHide();

    /** The emotion panel is dismissed. */
    void onDismiss();

    /** The emotion panel is left. */
    void onExit();

    /** The bar is destroyed. */
    void onDestroy();

    /** A search for this text is submitted from the search bar. */
    void onSearchSubmit(String text);

    /** A search for this text is submitted where the emotion modules stay as they are. */
    void onSearchSubmitCompat(String text);
}
