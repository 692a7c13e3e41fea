/*
 * Fixed-size pool that hands out and takes back objects last-in first-out from an array. The size
 * field counts the filled slots at the front of the array.
 */
package com.baidu;

import androidx.core.util.Pools;

public class ObjectPool3<T> implements Pools.Pool<T> {

    public final Object[] pool;
    public int size = 0;

    /**
     * Creates a new pool.
     *
     * @param maxPoolSize The max number of objects can be stored in this pool.
     */
    public ObjectPool3(final int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }

        this.pool = new Object[maxPoolSize];
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        // Pops the most recently released object and clears its slot, so the pool keeps no
        // reference to it. Returns null when the pool is empty.
        if (this.size > 0) {
            final int lastIndex = this.size - 1;
            T result = (T) this.pool[lastIndex];
            this.pool[lastIndex] = null;
            this.size--;
            return result;
        }
        return null;
    }

    @Override
    public boolean release(final T instance) {
        // When the pool is full, this returns false and keeps nothing. The instance is not
        // compared with those already held, so releasing it twice stores it twice.
        if(this.size < this.pool.length) {
            this.pool[this.size++] = instance;
            return true;
        }
        return false;
    }

    public void releaseAll(final T[] instance, final int count) {
        final int arrayLength = instance.length;
        // Copies at most min(count, instance.length) items and stops once the pool is full. For
        // example, with 3 of 4 slots filled, releaseAll of five items with count 10 stores only
        // the first; a count of 0 or below stores nothing.
        int c = count;
        if(c > arrayLength) {
            c = arrayLength;
        }

        for(int i = 0; i < c; ++i) {
            if(this.size < this.pool.length) {
                this.pool[this.size++] = instance[i];
            } else {
                break;
            }
        }
    }

}
