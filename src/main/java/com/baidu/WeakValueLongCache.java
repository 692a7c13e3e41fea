/*
 * Maps long keys to weakly held values in greenDAO's LongHashMap, guarded by one ReentrantLock.
 * The IdentityCache methods take Object keys, unbox them to Long and delegate to typed helpers.
 * get, put, remove and removeAll take the lock themselves. The WithoutLock variants skip it, so a
 * caller can group several of them between lock() and unlock(). A value can be garbage collected
 * at any time, after which a lookup returns null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.greenrobot.greendao.internal.LongHashMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

public class WeakValueLongCache<T> implements IdentityCache
{
    /**
     * Reentrant, so a thread holding it through lock() can still call get or put, which lock
     * again.
     */
    public final ReentrantLock mutex;
    /**
     * A collected value reads back as null, but its entry stays in the map until it is removed or
     * overwritten.
     */
    public final LongHashMap<Reference<T>> store;
    
    public WeakValueLongCache() {
        AppMethodBeat.i(6735);
        this.store = new LongHashMap<Reference<T>>();
        this.mutex = new ReentrantLock();
        AppMethodBeat.o(6735);
    }
    
    @Override
    public Object getWithoutLock(final Object key) {
        AppMethodBeat.i(6824);
        final T value = this.getValue((Long) key);
        AppMethodBeat.o(6824);
        return value;
    }
    
    @Override
    public Object get(final Object key) {
        AppMethodBeat.i(6833);
        final T value = this.getBoxed((Long) key);
        AppMethodBeat.o(6833);
        return value;
    }
    
    @Override
    public void lock() {
        AppMethodBeat.i(6802);
        this.mutex.lock();
        AppMethodBeat.o(6802);
    }
    
    @Override
    public void put(final Object key, final Object value) {
        AppMethodBeat.i(6827);
        this.putBoxed((Long) key, (T) value);
        AppMethodBeat.o(6827);
    }
    
    @Override
    public void remove(final Object key) {
        AppMethodBeat.i(6813);
        this.removeKey((Long) key);
        AppMethodBeat.o(6813);
    }
    
    @Override
    public void unlock() {
        AppMethodBeat.i(6805);
        this.mutex.unlock();
        AppMethodBeat.o(6805);
    }
    
    @Override
    public void putWithoutLock(final Object key, final Object value) {
        AppMethodBeat.i(6820);
        this.putValue((Long) key, (T) value);
        AppMethodBeat.o(6820);
    }
    
    public T getBoxed(final Long n) {
        AppMethodBeat.i(6743);
        final T synced = this.getSynced(n.longValue());
        AppMethodBeat.o(6743);
        return synced;
    }
    
    /**
     * The lock covers only the map lookup; the weak reference is read after unlocking. The catch
     * unlocks and rethrows, so a failing lookup does not leave the mutex held.
     */
    public T getSynced(final long n) {
        AppMethodBeat.i(6755);
        this.mutex.lock();
        Reference<T> obj;
        try {
            obj = this.store.get(n);
        }
        catch (Throwable e) {
            this.mutex.unlock();
            AppMethodBeat.o(6755);
            throw e;
        }
        this.mutex.unlock();
        Object value;
        if (obj != null) {
            value = obj.get();
        }
        else {
            value = null;
        }
        AppMethodBeat.o(6755);
        return (T)value;
    }
    
    /**
     * Reads store without taking the mutex. While other threads write, callers bracket it with
     * lock() and unlock().
     */
    public T getUnlocked(final long n) {
        AppMethodBeat.i(6761);
        final Reference<T> obj = this.store.get(n);
        Object value;
        if (obj != null) {
            value = obj.get();
        }
        else {
            value = null;
        }
        AppMethodBeat.o(6761);
        return (T)value;
    }
    
    public T getValue(final Long n) {
        AppMethodBeat.i(6746);
        final T unlocked = this.getUnlocked(n.longValue());
        AppMethodBeat.o(6746);
        return unlocked;
    }
    
    public void putBoxed(final Long n, final T t) {
        AppMethodBeat.i(6764);
        this.putSynced(n.longValue(), t);
        AppMethodBeat.o(6764);
    }
    
    public void putSynced(final long n, final T t) {
        AppMethodBeat.i(6771);
        this.mutex.lock();
        try {
            // Each put wraps the value in a new WeakReference and replaces any earlier entry. A
            // null value is stored as a reference that reads back null.
            this.store.put(n, new WeakReference(t));
        }
        finally {
            this.mutex.unlock();
            AppMethodBeat.o(6771);
        }
    }
    
    public void putUnlocked(final long n, final T t) {
        AppMethodBeat.i(6774);
        this.store.put(n, new WeakReference(t));
        AppMethodBeat.o(6774);
    }
    
    public void putValue(final Long n, final T t) {
        AppMethodBeat.i(6765);
        this.putUnlocked(n.longValue(), t);
        AppMethodBeat.o(6765);
    }
    
    public void removeKey(Long n) {
        AppMethodBeat.i(6784);
        this.mutex.lock();
        try {
            this.store.remove(n.longValue());
        }
        finally {
            this.mutex.unlock();
            AppMethodBeat.o(6784);
        }
    }
    
    @Override
    public void removeAll(final Iterable keys) {
        AppMethodBeat.i(6794);
        this.mutex.lock();
        try {
            for (Long key : (Iterable<Long>) keys) {
                this.store.remove(key.longValue());
            }
        }
        finally {
            this.mutex.unlock();
            AppMethodBeat.o(6794);
        }
    }
    
    @Override
    public void reserve(final int count) {
        AppMethodBeat.i(6809);
        this.store.reserveRoom(count);
        AppMethodBeat.o(6809);
    }
}
