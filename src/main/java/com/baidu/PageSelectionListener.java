package com.baidu;

/**
 * Page selection callback.
 */
public interface PageSelectionListener {

  /**
   * Called when a page is selected.
   */
  void onPageSelected(int page);

  /**
   * Counterpart to onPageSelected that carries no page index.
   */
  void onReset();
}
