/*
 * Gives every callback method a default: the progress hooks do nothing, canHandle returns false
 * and getAnchorView returns null.
 */
package com.baidu;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ViewCallback3 {

  default void onViewProgress(View view, float progress) {
  }

  default boolean canHandle(Drawable drawable) {
    return false;
  }

  default void onProgress(float upPercentage) {
  }

  default View getAnchorView() {
    return null;
  }

}
