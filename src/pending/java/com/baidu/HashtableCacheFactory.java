/*
 * Supplies Sparta with caches: each create call builds and returns a new Sparta.HashtableCache
 * with a null argument.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.hp.hpl.sparta.Sparta;

public class HashtableCacheFactory implements Sparta.CacheFactory {
  @Override
  public Sparta.Cache create()
  {
    AppMethodBeat.i(76422);
    Sparta.HashtableCache localHashtableCache = new Sparta.HashtableCache(null);
    AppMethodBeat.o(76422);
    return localHashtableCache;
  }
}
