/*
 * Sorts LogoMenuData by getActiveAt, largest first, by comparing the second argument's value with
 * the first's. compareValues ranks null lowest, so any null value sorts last.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class WeightDescComparator<T> implements Comparator<T> {
  @Override // java.util.Comparator
  public final int compare(T t, T t2) {
    AppMethodBeat.i(151219);
    int a = ComparisonsKt.compareValues(((LogoMenuData) t2).getActiveAt(), ((LogoMenuData) t).getActiveAt());
    AppMethodBeat.o(151219);
    return a;
  }
}
