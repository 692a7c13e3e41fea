/*
 * Contract for a window decor that accepts a window callback, a title and feature ids, binds a
 * menu with a presenter callback, and shows, hides or queries the overflow menu.
 */
package com.baidu;

import android.view.Menu;
import android.view.Window;

public interface ToolbarDecor {
  void setWindowCallback(Window.Callback callback);

  void setWindowTitle(CharSequence title);

  void initFeature(int windowFeature);

  void setMenu(Menu menu, androidx.appcompat.view.menu.MenuPresenter.Callback cb);

  void setMenuPrepared();

  boolean canShowOverflowMenu();

  boolean isOverflowMenuShowing();

  boolean isOverflowMenuShowPending();

  boolean showOverflowMenu();

  boolean hideOverflowMenu();

  void dismissPopups();
}
