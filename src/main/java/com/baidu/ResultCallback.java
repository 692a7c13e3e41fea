package com.baidu;

import android.os.Bundle;

public interface ResultCallback<T> {

  void onError(int errorCode, Throwable throwable, Bundle bundle);

  void onSuccess(T data, Bundle bundle);
}
