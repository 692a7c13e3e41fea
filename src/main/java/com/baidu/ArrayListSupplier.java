/*
 * Returns a new, empty ArrayList on every call to get, so no two callers ever share a list.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class ArrayListSupplier implements Supplier3 {
  @Override public Object get() {
    AppMethodBeat.i(143123);
    ArrayList arrayList = new ArrayList();
    AppMethodBeat.o(143123);
    return arrayList;
  }
}
