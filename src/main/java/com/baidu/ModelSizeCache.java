/*
 * Maps a model plus two ints to a value through an LRU cache whose keys are pooled SizeKey
 * objects. SizeKey.obtain reuses a key from a static queue when one is there, and recycle gives
 * the key back. get borrows a key only for the lookup and returns it at once. put hands its key to
 * the cache, and the overridden entryRemoved recycles that key when the entry leaves.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import com.bumptech.glide.util.Util;

import java.util.Queue;

public class ModelSizeCache<A, B> {
    public final LruCache2<SizeKey<A>, B> cache;

    public ModelSizeCache(long j) {
        AppMethodBeat.i(9612);
        this.cache = new LruCache2<SizeKey<A>, B>(j) {
            // Evicted keys go back to the pool.
            @Override
            public void entryRemoved(SizeKey<A> sizeKey, B b) {
                AppMethodBeat.i(8007);
                sizeKey.recycle();
                AppMethodBeat.o(8007);
            }
        };
        AppMethodBeat.o(9612);
    }

    public B get(A a, int i, int i2) {
        AppMethodBeat.i(9619);
        SizeKey<A> obtain = SizeKey.obtain(a, i, i2);
        B b = this.cache.get(obtain);
        // The key can go back to the pool right away because the lookup matches keys by equals and
        // hashCode, not by identity.
        obtain.recycle();
        AppMethodBeat.o(9619);
        return b;
    }

    public void put(A a, int i, int i2, B b) {
        AppMethodBeat.i(9622);
        this.cache.put(SizeKey.obtain(a, i, i2), b);
        AppMethodBeat.o(9622);
    }

    // Pooled cache key made of a model and two size values.
    public static final class SizeKey<A> {
        /**
         * One queue is shared by every ModelSizeCache, which is why obtain and recycle both lock
         * on it.
         */
        public static final Queue<SizeKey<?>> POOL;
        public A model;
        public int height;
        public int width;

        static {
            AppMethodBeat.i(29577);
            POOL = Util.createQueue(0);
            AppMethodBeat.o(29577);
        }

        public static <A> SizeKey<A> obtain(A a, int i, int i2) {
            AppMethodBeat.i(29562);
            synchronized (POOL) {
                try {
                    SizeKey<A> poll = (SizeKey<A>) POOL.poll();
                    if (poll == null) {
                        poll = new SizeKey<>();
                    }
                    poll.init(a, i, i2);
                    return poll;
                } finally {
                    AppMethodBeat.o(29562);
                }
            }
        }

        public final void init(A a, int i, int i2) {
            // Mind the order: the first int becomes height and the second becomes width.
            this.model = a;
            this.height = i;
            this.width = i2;
        }

        @Override
        public boolean equals(Object obj) {
            AppMethodBeat.i(29571);
            if (!(obj instanceof SizeKey)) {
                AppMethodBeat.o(29571);
                return false;
            }
            SizeKey sizeKey = (SizeKey) obj;
            // The model must be non-null, since its equals is called directly.
            boolean z = this.height == sizeKey.height && this.width == sizeKey.width && this.model.equals(sizeKey.model);
            AppMethodBeat.o(29571);
            return z;
        }

        @Override
        public int hashCode() {
            AppMethodBeat.i(29574);
            // For example, width 2, height 3 and model hash 5 give (2*31+3)*31+5 = 2020.
            int hashCode = (((this.width * 31) + this.height) * 31) + this.model.hashCode();
            AppMethodBeat.o(29574);
            return hashCode;
        }

        public void recycle() {
            AppMethodBeat.i(29568);
            synchronized (POOL) {
                try {
                    // The fields are left as they are; the next obtain overwrites them through
                    // init.
                    POOL.offer(this);
                } finally {
                    AppMethodBeat.o(29568);
                }
            }
        }
    }
}
