/*
 * Tracks resources that are currently in use, keyed by DigestUpdater, through weak references
 * registered on one shared ReferenceQueue. activate stores a new ActiveResourceRef and resets any
 * ref it replaces, and deactivate removes and resets a ref. getActiveResource returns the live
 * CachedResource, or cleans up the ref at once if its target has been collected. A task started by
 * the constructor blocks on the queue and passes each enqueued ref to cleanupRef. cleanupRef drops
 * the map entry and, for a cacheable ref that still holds a SizedResource, rebuilds a
 * CachedResource and hands it to the listener.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ActiveResources {
    /**
     * Receives resources rebuilt in cleanupRef, which calls it directly, so it must be set before
     * a cacheable ref that still holds its resource is cleaned up.
     */
    public CachedResource.ReleaseListener listener;
    /**
     * Optional hook run on the queue thread after each enqueued ref is handled; it is volatile
     * because that thread reads it without the lock.
     */
    public volatile CleanupListener cleanupListener;
    /**
     * When false, refs never keep a strong SizedResource, so a collected resource is dropped
     * instead of being handed to the listener.
     */
    public final boolean cacheEnabled;
    /**
     * Guarded by this; holds at most one ref per key, and a re-activated key replaces its old ref.
     */
    public final Map<DigestUpdater, ActiveResourceRef> activeResources = new HashMap();
    /**
     * The cleanup loop checks this between waits; it is volatile so a write from another thread is
     * seen.
     */
    public volatile boolean isShutdown;
    /**
     * Each ActiveResourceRef is registered here, so it arrives on this queue once its
     * CachedResource is collected.
     */
    public final ReferenceQueue<CachedResource<?>> referenceQueue = new ReferenceQueue<>();

    public interface CleanupListener {
        void onCleanup();
    }

    /**
     * Weak reference to a CachedResource that can also hold a strong reference to the underlying
     * SizedResource, so the data outlives collection of the wrapper.
     */
    public static final class ActiveResourceRef extends WeakReference<CachedResource<?>> {
        public final boolean isCacheable;
        public final DigestUpdater key;
        /**
         * Set only when the CachedResource is cacheable and caching is enabled; reset sets it to
         * null.
         */
        public SizedResource<?> resource;

        public ActiveResourceRef(DigestUpdater cacheKey, CachedResource<?> cachedResource, ReferenceQueue<? super CachedResource<?>> referenceQueue, boolean z) {
            super(cachedResource, referenceQueue);
            AppMethodBeat.i(28532);
            Preconditions2.checkNotNull(cacheKey);
            this.key = cacheKey;
            SizedResource<?> sizedResource;
            // The inner resource is kept only when both the resource and the owner allow caching.
            // For example, a cacheable resource with z false gives null, so cleanupRef later skips
            // the listener.
            if (cachedResource.isCacheable() && z) {
                SizedResource<?> heldResource = cachedResource.getResource();
                Preconditions2.checkNotNull(heldResource);
                sizedResource = heldResource;
            } else {
                sizedResource = null;
            }
            this.resource = sizedResource;
            this.isCacheable = cachedResource.isCacheable();
            AppMethodBeat.o(28532);
        }

        /**
         * Drops the strong resource and clears the referent, so get returns null and a later
         * cleanupRef of this ref finds no resource to release.
         */
        public void reset() {
            AppMethodBeat.i(28539);
            this.resource = null;
            clear();
            AppMethodBeat.o(28539);
        }
    }

    public ActiveResources(boolean z) {
        // Runs the cleanup loop on one dedicated, named thread, which lowers its own priority
        // through android.os.Process before running the task.
        this(z, Executors.newSingleThreadExecutor(new ThreadFactory() {
            public Thread newThread(final Runnable runnable) {
                AppMethodBeat.i(25003);
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        AppMethodBeat.i(16579);
                        android.os.Process.setThreadPriority(10);
                        runnable.run();
                        AppMethodBeat.o(16579);
                    }
                }, "glide-active-resources");
                AppMethodBeat.o(25003);
                return thread;
            }
        }));
        AppMethodBeat.i(4124);
        AppMethodBeat.o(4124);
    }

    public void setListener(CachedResource.ReleaseListener releaseListener) {
        synchronized (releaseListener) {
            synchronized (this) {
                this.listener = releaseListener;
            }
        }
    }

    public ActiveResources(boolean z, Executor executor) {
        AppMethodBeat.i(4136);
        this.cacheEnabled = z;
        // The cleanup loop is submitted once here and keeps the executor's thread busy until
        // isShutdown reads true.
        executor.execute(new Runnable() {
            public void run() {
                AppMethodBeat.i(18804);
                ActiveResources.this.cleanReferenceQueue();
                AppMethodBeat.o(18804);
            }
        });
        AppMethodBeat.o(4136);
    }

    public synchronized void activate(DigestUpdater cacheKey, CachedResource<?> cachedResource) {
        AppMethodBeat.i(4158);
        // The new ref is registered on referenceQueue, so collection of cachedResource later leads
        // to cleanupRef.
        ActiveResourceRef activeResourceRef = new ActiveResourceRef(cacheKey, cachedResource, this.referenceQueue, this.cacheEnabled);
        ActiveResourceRef activeResourceRef2 = this.activeResources.put(cacheKey, activeResourceRef);
        // The replaced ref is reset so that a later cleanup of it finds no resource and does not
        // notify the listener.
        if (activeResourceRef2 != null) {
            activeResourceRef2.reset();
        }
        AppMethodBeat.o(4158);
    }

    public synchronized void deactivate(DigestUpdater cacheKey) {
        AppMethodBeat.i(4166);
        ActiveResourceRef activeResourceRef = this.activeResources.remove(cacheKey);
        if (activeResourceRef != null) {
            activeResourceRef.reset();
        }
        AppMethodBeat.o(4166);
    }

    public synchronized CachedResource<?> getActiveResource(DigestUpdater cacheKey) {
        CachedResource<?> cachedResource;
        AppMethodBeat.i(4176);
        ActiveResourceRef activeResourceRef = this.activeResources.get(cacheKey);
        if (activeResourceRef == null) {
            AppMethodBeat.o(4176);
            return null;
        }
        cachedResource = activeResourceRef.get();
        // The referent was collected but the queue thread has not handled it yet, so cleanup runs
        // here right away.
        if (cachedResource == null) {
            cleanupRef(activeResourceRef);
        }
        AppMethodBeat.o(4176);
        return cachedResource;
    }

    /**
     * Removes the map entry for the ref's key. Only when the ref is cacheable and still holds its
     * resource does it wrap that resource in a new CachedResource and pass it to listener.
     * getActiveResource calls it while already holding this lock, which Java allows because the
     * lock is reentrant.
     */
    public void cleanupRef(ActiveResourceRef activeResourceRef) {
        AppMethodBeat.i(4191);
        synchronized (this) {
            try {
                this.activeResources.remove(activeResourceRef.key);
                if (!activeResourceRef.isCacheable || activeResourceRef.resource == null) {
                    AppMethodBeat.o(4191);
                    return;
                }
            } catch (Throwable th) {
                AppMethodBeat.o(4191);
                throw th;
            }
        }
        // the listener is notified outside the lock
        CachedResource cachedResource = new CachedResource(activeResourceRef.resource, true, false, activeResourceRef.key, this.listener);
        this.listener.onResourceReleased(activeResourceRef.key, cachedResource);
        AppMethodBeat.o(4191);
    }

    /**
     * Each pass blocks in referenceQueue.remove until a resource is collected. An interrupt
     * restores the thread's flag and the loop goes on until isShutdown is true.
     */
    public void cleanReferenceQueue() {
        AppMethodBeat.i(4200);
        while (!this.isShutdown) {
            try {
                cleanupRef((ActiveResourceRef) this.referenceQueue.remove());
                CleanupListener cleanupListener2 = this.cleanupListener;
                if (cleanupListener2 != null) {
                    cleanupListener2.onCleanup();
                }
            } catch (InterruptedException unused) {
                Thread.currentThread().interrupt();
            }
        }
        AppMethodBeat.o(4200);
    }
}
