/*
 * Result callback whose default shortcuts pass a null bundle and, for a bare message, error code 0
 * with a new Throwable.
 */
package com.baidu;

import android.os.Bundle;

public interface ResultCallback<T> {

  void onError(int errorCode, Throwable throwable, Bundle bundle);

  void onSuccess(T data, Bundle bundle);

  default void onSuccess(T data) {
    onSuccess(data, null);
  }

  default void onError(String message) {
    onError(0, new Throwable(message), null);
  }
}
