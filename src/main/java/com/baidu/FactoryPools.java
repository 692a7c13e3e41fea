/*
 * Builds object pools that never come back empty: FactoryPool wraps an androidx Pools.Pool,
 * creates a new object through a Factory when the inner pool has none, and passes each released
 * object through a Resetter before offering it back. create and wrapPool pair Poolable types with
 * a resetter that does nothing. createListPool and point pair lists with a resetter that clears
 * them. For Poolable objects, acquire and release also set the released flag on the object's state
 * verifier, so the flag shows whether the object is out of the pool.
 */
package com.baidu;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {

    /**
     * Shared resetter that ignores its argument, so getNoOpResetter can cast it to any element
     * type without harm.
     */
    public static final Resetter<Object> NO_OP_RESETTER;

    static {
        AppMethodBeat.i(29614);
        NO_OP_RESETTER = new Resetter<Object>() {
            @Override
            public void reset(@NonNull Object o) {
                // Do nothing.
            }
        };
        AppMethodBeat.o(29614);
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> create(int maxPoolSize, @NonNull Factory<T> factory) {
        AppMethodBeat.i(29596);
        // SynchronizedPool locks around acquire and release, so the returned pool can be used from
        // several threads.
        Pools.Pool<T> createFactoryPool = wrapPool(new Pools.SynchronizedPool<T>(maxPoolSize),
            factory);
        AppMethodBeat.o(29596);
        return createFactoryPool;
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> point() {
        AppMethodBeat.i(29599);
        // Keeps at most 20 spare lists; lists released once it is full are not kept.
        Pools.Pool<List<T>> listPool = createListPool(20);
        AppMethodBeat.o(29599);
        return listPool;
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool(int poolSize) {
        AppMethodBeat.i(29601);
        Pools.Pool<List<T>> listFactoryPool = createWrappedPool(
            new Pools.SynchronizedPool<List<T>>(poolSize),
            new Factory<List<T>>() {
                @Override
                @NonNull
                public List<T> create() {
                    AppMethodBeat.i(23523);
                    ArrayList<T> list = new ArrayList<>();
                    AppMethodBeat.o(23523);
                    return list;
                }
            },
            new Resetter<List<T>>() {
                @Override
                public void reset(@NonNull List<T> object) {
                    AppMethodBeat.i(23488);
                    // Clearing on release means every list handed out by acquire starts empty.
                    object.clear();
                    AppMethodBeat.o(23488);
                }
            });
        AppMethodBeat.o(29601);
        return listFactoryPool;
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> wrapPool(
        @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
        AppMethodBeat.i(29604);
        Pools.Pool<T> createWrappedPool = createWrappedPool(pool, factory,
            getNoOpResetter());
        AppMethodBeat.o(29604);
        return createWrappedPool;
    }

    @NonNull
    public static <T> Pools.Pool<T> createWrappedPool(
        @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
        @NonNull Resetter<T> resetter) {
        AppMethodBeat.i(29609);
        FactoryPool<T> factoryPool = new FactoryPool<>(pool, factory, resetter);
        AppMethodBeat.o(29609);
        return factoryPool;
    }

    @NonNull
    public static <T> Resetter<T> getNoOpResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    public interface Poolable {

        @NonNull
        Releasable getStateVerifier();
    }

    /**
     * 创建者
     */
    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T o);
    }

    /**
     * Resetting,Factory 的 ObjectPool
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {

        public final Factory<T> factory;

        public final Pools.Pool<T> pool;

        public final Resetter<T> resetter;

        public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            AppMethodBeat.i(24437);
            T t = this.pool.acquire();
            // An empty inner pool returns null, so a fresh object is built instead.
            if (t == null) {
                t = this.factory.create();
                // Level 2 is Log.VERBOSE, so a creation is logged only when verbose logging is
                // enabled for this tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + t.getClass());
                }
            }
            // Both reused and newly built objects are marked as live again.
            if (t instanceof Poolable) {
                ((Poolable) t).getStateVerifier().setReleased(false);
            }
            AppMethodBeat.o(24437);
            return t;
        }

        @Override
        public boolean release(@NonNull T t) {
            AppMethodBeat.i(24444);
            if (t instanceof Poolable) {
                ((Poolable) t).getStateVerifier().setReleased(true);
            }
            // The reset runs before the object is offered back, and it runs even if the inner pool
            // is full and rejects the object.
            this.resetter.reset(t);
            // This is false when the inner pool already holds as many objects as its size allows.
            boolean release = this.pool.release(t);
            AppMethodBeat.o(24444);
            return release;
        }
    }
}
