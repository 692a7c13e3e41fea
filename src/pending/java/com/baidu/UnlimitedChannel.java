/*
 * An AbstractChannel that passes an undelivered-element handler to its superclass and overrides i,
 * j, o and p so that all four return true.
 */
package com.baidu;

import rx.functions.Func1;

import kotlinx.coroutines.channels.AbstractChannel;

public class UnlimitedChannel<E> extends AbstractChannel<E> {
  public UnlimitedChannel(Func1<? super E, UnitValue> onUndeliveredElement) {
    super(onUndeliveredElement);
  }

  @Override
  public final boolean i() {
    return true;
  }

  @Override
  public final boolean j() {
    return true;
  }

  @Override
  public final boolean o() {
    return true;
  }

  @Override
  public final boolean p() {
    return true;
  }
}
