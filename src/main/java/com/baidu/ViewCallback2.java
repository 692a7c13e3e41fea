/*
 * Callback pair: one method delivers a built view with its AR emoji info, the other signals
 * completion.
 */
package com.baidu;

import android.view.View;

public abstract interface ViewCallback2
{
  public abstract void onComplete();

  public abstract void onViewReady(View paramView, AREmojiInfo paramAREmojiInfo);
}
