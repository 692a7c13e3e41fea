/*
 * Declares the display operations for loading state, tab pages, items, errors, refresh, tab
 * selection and clearing.
 */
package com.baidu;

public interface EmotionView {

  void reset();

  void showLoading();

  void showPage(int tabCount, int currentPage, boolean shouldAnim);

  void showItems(int resultCode, boolean isCurrentTab, boolean shouldAnim);

  void showError(int errorCode);

  void refresh();

  void select(int tabPosition);

  void clear();

}
