/*
 * Wraps a LiveImageHelper, fixed at construction in a final field, as a Provider3.
 */
package com.baidu;

public final class ProviderHolder3 implements Provider3 {
  private final LiveImageHelper delegate;

  public ProviderHolder3(LiveImageHelper delegate) {
    this.delegate = delegate;
  }

}
