package com.baidu;

public final class DelegatingHandler implements nkc.b {
  
  private final nkc listener;

  public DelegatingHandler(nkc listener) {
      this.listener = listener;
  }

  /**
   * Always returns the constructor's listener, after passing it and call to nkc.a.
   */
  @Override
  public final nkc a(okhttp3.Call call) {
      nkc listener = this.listener;
      nkc.a(listener, call);
      return listener;
  }
}
