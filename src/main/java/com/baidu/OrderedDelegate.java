/*
 * Wraps another StateCallback together with an integer index, forwards onEvent to it and always
 * reports ready. Two instances are equal only when both the index and the delegate are equal.
 * hashCode mixes the same two values with MurmurHash, so equal wrappers get equal hashes.
 */
package com.baidu;

import org.antlr.v4.runtime.Lexer;

import org.antlr.v4.runtime.misc.MurmurHash;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class OrderedDelegate implements StateCallback {

  public final StateCallback delegate;
  public final int index;

  public OrderedDelegate(int index, StateCallback delegate) {
    this.index = index;
    this.delegate = delegate;
  }

  @Override
  public void onEvent(Lexer token) {
    AppMethodBeat.i(34793);
    delegate.onEvent(token);
    AppMethodBeat.o(34793);
  }

  @Override
  public boolean isReady() {
    return true;
  }

  public StateCallback getDelegate() {
    return delegate;
  }

  public int getIndex() {
    return index;
  }

  @Override
  public boolean equals(Object obj) {
    AppMethodBeat.i(34811);
    if (obj == this) {
      AppMethodBeat.o(34811);
      return true;
    } else if (!(obj instanceof OrderedDelegate)) {
      AppMethodBeat.o(34811);
      return false;
    } else {
      OrderedDelegate that = (OrderedDelegate) obj;
      boolean result = index == that.index && delegate.equals(that.delegate);
      AppMethodBeat.o(34811);
      return result;
    }
  }

  @Override
  public int hashCode() {
    AppMethodBeat.i(34800);
    int hash = MurmurHash.initialize();
    hash = MurmurHash.update(hash, index);
    hash = MurmurHash.update(hash, delegate);
    // finish takes the number of values mixed in, here two: index and delegate. If a field is
    // added to equals, add an update call here and raise this count.
    hash = MurmurHash.finish(hash, 2);
    AppMethodBeat.o(34800);
    return hash;
  }
}
