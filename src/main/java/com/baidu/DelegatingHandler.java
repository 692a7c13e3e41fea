package com.baidu;

import okhttp3.EventListener;

public final class DelegatingHandler implements EventListener.Factory {
  
  private final EventListener listener;

  public DelegatingHandler(EventListener listener) {
      this.listener = listener;
  }

  /**
   * Always returns the constructor's listener, whatever the call.
   */
  @Override
  public final EventListener create(okhttp3.Call call) {
      return this.listener;
  }
}
