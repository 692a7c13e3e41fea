/*
 * Walks a non-null int array from first to last as a Kotlin IntIterator and throws
 * NoSuchElementException on a read past the end.
 */
package com.baidu;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;

public final class IntArrayIterator extends IntIterator {

  public final int[] array;
  public int index;

  public IntArrayIterator(int[] array) {
    super();
    Intrinsics.checkNotNullParameter(array, "array");
    this.array = array;
  }

  @Override
  public boolean hasNext() {
    return index < array.length;
  }

  @Override
  public int nextInt() {
    try {
      return array[index++];
    } catch (ArrayIndexOutOfBoundsException exception) {
      // Stepping back leaves index at the array length, so hasNext stays false after the failed
      // call.
      index--;
      throw new NoSuchElementException(exception.getMessage());
    }
  }
}
