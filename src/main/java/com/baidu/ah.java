/*
 * Gives empty default bodies for all six lifecycle callbacks inherited from dh, so implementers
 * override only the ones they need.
 */
package com.baidu;

import androidx.lifecycle.LifecycleOwner;

public interface ah extends dh {

  @Override
  default void onCreate(LifecycleOwner owner) {
  }

  @Override
  default void onResume(LifecycleOwner owner) {
  }

  @Override
  default void onPause(LifecycleOwner owner) {
  }

  @Override
  default void onDestroy(LifecycleOwner owner) {
  }

  @Override
  default void onStart(LifecycleOwner owner) {
  }

  @Override
  default void onStop(LifecycleOwner owner) {
  }
}
