/*
 * KeyedCache whose values are held through weak references in a HashMap, so a value can be
 * collected once nothing else refers to it. After that, lookups return null while the key stays in
 * the map. get, put, remove and removeAll hold the ReentrantLock around map access. store and load
 * touch the map without it, and lock() and unlock() expose the same lock so callers can hold it
 * around them. trimToSize has no effect.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public class WeakValueCache<K, T> implements KeyedCache<K, T> {
    /**
     * Entries for collected values stay until removed or overwritten.
     */
    public final HashMap<K, Reference<T>> peek;
    public final ReentrantLock mutex;

    public WeakValueCache() {
        AppMethodBeat.i(8118);
        this.peek = new HashMap();
        this.mutex = new ReentrantLock();
        AppMethodBeat.o(8118);
    }

    @Override
    public void store(K key, T t) {
        AppMethodBeat.i(8142);
        // Replaces any earlier reference stored under the key.
        this.peek.put(key, new WeakReference(t));
        AppMethodBeat.o(8142);
    }

    @Override
    public T load(K key) {
        AppMethodBeat.i(8131);
        Reference<T> referenceCompat = this.peek.get(key);
        // Null results cover both an absent key and a collected value.
        if (referenceCompat != null) {
            T obj = referenceCompat.get();
            AppMethodBeat.o(8131);
            return obj;
        }
        AppMethodBeat.o(8131);
        return null;
    }

    @Override
    public T get(K key) {
        Reference<T> referenceCompat;
        AppMethodBeat.i(8124);
        this.mutex.lock();
        try {
            referenceCompat = this.peek.get(key);
        } finally {
            this.mutex.unlock();
            AppMethodBeat.o(8124);
        }
        // The referent is read after unlocking and may be collected by then, giving null.
        return referenceCompat != null ? referenceCompat.get() : null;
    }

    @Override
    public void put(K key, T t) {
        AppMethodBeat.i(8138);
        this.mutex.lock();
        try {
            this.peek.put(key, new WeakReference(t));
        } finally {
            this.mutex.unlock();
            AppMethodBeat.o(8138);
        }
    }

    @Override
    public void remove(K key) {
        AppMethodBeat.i(8164);
        this.mutex.lock();
        try {
            this.peek.remove(key);
        } finally {
            this.mutex.unlock();
            AppMethodBeat.o(8164);
        }
    }

    @Override
    public void removeAll(Iterable<K> iterable) {
        AppMethodBeat.i(8173);
        this.mutex.lock();
        try {
            // Keys not present are ignored, and the lock is held for the whole loop.
            Iterator<K> it = iterable.iterator();
            while (it.hasNext()) {
                this.peek.remove(it.next());
            }
        } finally {
            this.mutex.unlock();
            AppMethodBeat.o(8173);
        }
    }

    @Override
    public void trimToSize(int i) {
    }

    @Override
    public void lock() {
        AppMethodBeat.i(8187);
        // Reentrant, so one thread may lock again, but every lock() needs a matching unlock().
        this.mutex.lock();
        AppMethodBeat.o(8187);
    }

    @Override
    public void unlock() {
        AppMethodBeat.i(8192);
        this.mutex.unlock();
        AppMethodBeat.o(8192);
    }
}
