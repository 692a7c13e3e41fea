package com.baidu;

import android.view.View;

/**
 * Supplies one View on request through getView.
 */
public interface ViewProvider {
  /**
   * 获取提供的View
   *
   * @return View 对应提供的View
   */
  View getView();
}
