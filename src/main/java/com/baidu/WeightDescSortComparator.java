/*
 * Orders LogoMenuData with the larger getActiveAt first by swapping the operands of compareValues.
 * It compares the same field as WeightDescComparator.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class WeightDescSortComparator<T> implements Comparator<T> {
  @Override // java.util.Comparator
  public final int compare(T t, T t2) {
    AppMethodBeat.i(141670);
    int a = ComparisonsKt.compareValues(((LogoMenuData) t2).getActiveAt(), ((LogoMenuData) t).getActiveAt());
    AppMethodBeat.o(141670);
    return a;
  }
}
