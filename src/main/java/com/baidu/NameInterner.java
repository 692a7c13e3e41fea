/*
 * Keeps one NameInterner per name in a static map, so callers asking for the same string through
 * getOrCreate share one object.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;

public class NameInterner extends NamedObject {
  public static HashMap cache;

  static {
    AppMethodBeat.i(105556);
    cache = new HashMap<>();
    AppMethodBeat.o(105556);
  }

  public NameInterner() {
  }

  public NameInterner(String str) {
    this.name = str;
  }

  public static NameInterner getOrCreate(String str) {
    AppMethodBeat.i(105574);
    NameInterner nameInterner = (NameInterner)cache.get(str);
    // HashMap accepts a null key, so a null name is cached like any other.
    if (nameInterner == null) {
      nameInterner = new NameInterner(str);
      cache.put(str, nameInterner);
    } 
    AppMethodBeat.o(105574);
    return nameInterner;
  }
}
