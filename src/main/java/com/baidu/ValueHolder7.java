/*
 * Abstract base holding one final value of type T, fixed at construction.
 */
package com.baidu;

public abstract class ValueHolder7<T> {
  public final T value;

  public ValueHolder7(int i, T value) {
    this.value = value;
  }

  public final T getValue() {
    return value;
  }
}
