/*
 * Caches class lists keyed by a triple of classes in an ArrayMap, and every map access
 * synchronizes on the map itself. Lookups borrow one shared key through an atomic swap so they
 * need not allocate, then hand it back. Inserts build a fresh key, because the map keeps that key
 * object.
 */
package com.baidu;

import androidx.collection.ArrayMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** 以三个类作为key缓存类列表 */
public class ClassListCache {
  public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
  public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

  public List<Class<?>> getCached(Class<?> firstClass, Class<?> secondClass, Class<?> thirdClass) {
    // Taking the key with getAndSet(null) means a second concurrent caller finds null and builds
    // its own key, so the shared key is never changed while another thread is using it.
    MultiClassKey key = reusableKey.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey(firstClass, secondClass, thirdClass);
    } else {
      key.set(firstClass, secondClass, thirdClass);
    }
    List<Class<?>> result;
    synchronized (cache) {
      result = cache.get(key);
    }
    // The key is handed back only after the lookup ends, so a later caller may reuse and overwrite
    // it.
    reusableKey.set(key);
    return result;
  }

  public void putCached(
      Class<?> firstClass, Class<?> secondClass, Class<?> thirdClass, List<Class<?>> result) {
    synchronized (cache) {
      cache.put(new MultiClassKey(firstClass, secondClass, thirdClass), result);
    }
  }
}
