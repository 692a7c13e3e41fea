/*
 * Wraps a cache resource so it cannot be recycled while locked, and reuses wrappers from a pool.
 * obtain hands out a locked wrapper. A recycle while locked only marks the wrapper, and the later
 * unlock performs the real recycle. Recycling an unlocked wrapper recycles the inner resource,
 * clears it and returns the wrapper to the pool, so get, getSize and getResourceClass hold only
 * until then.
 */
package com.baidu;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Resource;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class LockedResource<Z> implements Resource<Z>, FactoryPools.Poolable {
    public static final Pools.Pool<LockedResource<?>> POOL;
    public boolean locked;
    public boolean recycled;
    public Resource<Z> resource;
    public final Releasable stateVerifier;

    static {
        AppMethodBeat.i(29431);
        // The pool is created with size 20, and this factory builds fresh wrappers for it.
        POOL = FactoryPools.create(20, new FactoryPools.Factory<LockedResource<?>>() {
            public LockedResource<?> newResource() {
                AppMethodBeat.i(9914);
                LockedResource<?> lockedResource = new LockedResource<>();
                AppMethodBeat.o(9914);
                return lockedResource;
            }

            @Override
            public LockedResource<?> create() {
                AppMethodBeat.i(9915);
                LockedResource<?> newResource = newResource();
                AppMethodBeat.o(9915);
                return newResource;
            }
        });
        AppMethodBeat.o(29431);
    }

    public LockedResource() {
        AppMethodBeat.i(29399);
        this.stateVerifier = Releasable.create();
        AppMethodBeat.o(29399);
    }

    @SuppressWarnings("unchecked")
    public static <Z> LockedResource<Z> obtain(Resource<Z> resource) {
        AppMethodBeat.i(29396);
        LockedResource<Z> acquired = (LockedResource<Z>) POOL.acquire();
        Preconditions2.checkNotNull(acquired);
        LockedResource<Z> lockedResource = acquired;
        lockedResource.init(resource);
        AppMethodBeat.o(29396);
        return lockedResource;
    }

    public final void init(Resource<Z> resource) {
        this.recycled = false;
        this.locked = true;
        this.resource = resource;
    }

    /**
     * Each obtain allows one unlock; a second throws IllegalStateException. This method is
     * synchronized with recycle, so a recycle racing an unlock is either deferred and then done
     * here, or done directly.
     */
    public synchronized void unlock() {
        AppMethodBeat.i(29411);
        this.stateVerifier.checkNotReleased();
        if (this.locked) {
            this.locked = false;
            // a recycle requested while locked is carried out now
            if (this.recycled) {
                recycle();
            }
            AppMethodBeat.o(29411);
        } else {
            IllegalStateException illegalStateException = new IllegalStateException("Already unlocked");
            AppMethodBeat.o(29411);
            throw illegalStateException;
        }
    }

    @Override
    public Releasable getStateVerifier() {
        return this.stateVerifier;
    }

    @Override
    public Z get() {
        AppMethodBeat.i(29418);
        Z z = this.resource.get();
        AppMethodBeat.o(29418);
        return z;
    }

    @Override
    public int getSize() {
        AppMethodBeat.i(29421);
        int size = this.resource.getSize();
        AppMethodBeat.o(29421);
        return size;
    }

    /**
     * While locked this only records the request; the inner resource is recycled once, by
     * whichever of this and unlock sees the wrapper unlocked with recycled set.
     */
    @Override
    public synchronized void recycle() {
        AppMethodBeat.i(29426);
        this.stateVerifier.checkNotReleased();
        this.recycled = true;
        if (!this.locked) {
            this.resource.recycle();
            reset();
        }
        AppMethodBeat.o(29426);
    }

    @Override
    public Class<Z> getResourceClass() {
        AppMethodBeat.i(29416);
        Class<Z> resourceClass = this.resource.getResourceClass();
        AppMethodBeat.o(29416);
        return resourceClass;
    }

    /**
     * Clears the resource before returning the wrapper, so the pool holds no reference to it; init
     * fills it again on the next obtain.
     */
    public final void reset() {
        AppMethodBeat.i(29406);
        this.resource = null;
        POOL.release(this);
        AppMethodBeat.o(29406);
    }
}
