/*
 * Sorts LogoMenuData by priority type, highest first, by passing the second argument's value to
 * compareValues before the first's. For example, types 1 and 2 sort as 2, 1.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class StateDescComparator<T> implements Comparator<T> {
  @Override // java.util.Comparator
  public final int compare(T t, T t2) {
    AppMethodBeat.i(122442);
    int a = ComparisonsKt.compareValues(((LogoMenuData) t2).getPriorityType(), ((LogoMenuData) t).getPriorityType());
    AppMethodBeat.o(122442);
    return a;
  }
}
