package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Comparator;

public final class WeightDescSortComparator<T> implements Comparator<T> {
  @Override // java.util.Comparator
  public final int compare(T t, T t2) {
    AppMethodBeat.i(141670);
    // Arguments are swapped, so items with a later activeAt sort first.
    int a = CodeComparisons.compareValues(((ShareItem) t2).getActiveAt(), ((ShareItem) t).getActiveAt());
    AppMethodBeat.o(141670);
    return a;
  }
}
