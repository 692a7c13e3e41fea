package com.baidu;

import android.view.View;

/**
 * Factory for creating views from a binding and its data.
 */
public interface ViewFactory {
  /**
   * Takes two separate click listeners, one named for confirming and one for cancelling.
   */
  View createView(ActionButtonBinding binding, ActionButtonData data,
          View.OnClickListener okListener, View.OnClickListener cancelListener);
}
