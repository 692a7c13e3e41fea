/*
 * Turns a DigestUpdater into a hex SHA-256 key and memoizes the result. getSafeKey checks an LRU
 * cache and, on a miss, calls computeKey. computeKey borrows a PooledDigest from a pool created
 * with size 10, lets the updater feed its bytes, and hex-encodes the digest. The cache is guarded
 * by locking on itself, but hashing runs outside that lock.
 */
package com.baidu;

import androidx.core.util.Pools;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestKeyGenerator {
    public final LruCache2<DigestUpdater, String> cache;
    public final Pools.Pool<PooledDigest> digestPool;

    public DigestKeyGenerator() {
        AppMethodBeat.i(4880);
        // Capacity 1000 is passed to LruCache2. The cache is shared by all callers, and every
        // access below synchronizes on it.
        cache = new LruCache2<>(1000L);
        digestPool = FactoryPools.create(10, new FactoryPools.Factory() {
            @Override
            public Object create() {
                AppMethodBeat.i(19080);
                PooledDigest pooledDigest = createDigest();
                AppMethodBeat.o(19080);
                return pooledDigest;
            }

            public PooledDigest createDigest() {
                AppMethodBeat.i(19078);
                try {
                    // NoSuchAlgorithmException is wrapped in a RuntimeException, so the factory
                    // never returns null and a missing SHA-256 surfaces as an unchecked exception.
                    PooledDigest pooledDigest = new PooledDigest(MessageDigest.getInstance("SHA-256"));
                    AppMethodBeat.o(19078);
                    return pooledDigest;
                } catch (NoSuchAlgorithmException e) {
                    RuntimeException runtimeException = new RuntimeException(e);
                    AppMethodBeat.o(19078);
                    throw runtimeException;
                }
            }
        });
        AppMethodBeat.o(4880);
    }

    /**
     * The lock is held only for the get and the put, never while hashing, so two threads that miss
     * on the same updater may both compute a key; the later put wins.
     */
    public String getSafeKey(DigestUpdater digestUpdater) {
        AppMethodBeat.i(4891);
        String str;
        try {
            synchronized (this.cache) {
                str = this.cache.get(digestUpdater);
            }
        } catch (Throwable e) {
            AppMethodBeat.o(4891);
            throw e;
        }
        if (str == null) {
            str = computeKey(digestUpdater);
        }
        // The put runs on hits as well as misses, so a cached value is re-inserted.
        try {
            synchronized (this.cache) {
                this.cache.put(digestUpdater, str);
            }
        } catch (Throwable e) {
            AppMethodBeat.o(4891);
            throw e;
        }
        AppMethodBeat.o(4891);
        return str;
    }

    public final String computeKey(DigestUpdater digestUpdater) {
        AppMethodBeat.i(4899);
        Object pooled = this.digestPool.acquire();
        Preconditions2.checkNotNull(pooled);
        PooledDigest pooledDigest = (PooledDigest) pooled;
        try {
            digestUpdater.computeDigest(pooledDigest.messageDigest);
            // digest() returns the hash and resets the MessageDigest, so the pooled instance
            // starts clean for its next borrower. The 32-byte result becomes a 64-character hex
            // string.
            return Util.sha256BytesToHex(pooledDigest.messageDigest.digest());
        } finally {
            // Released even when computeDigest throws, so this method never keeps a pooled
            // instance.
            this.digestPool.release(pooledDigest);
            AppMethodBeat.o(4899);
        }
    }

    /**
     * Pool element that pairs a MessageDigest with the Releasable that FactoryPools.Poolable
     * exposes through getStateVerifier.
     */
    public static final class PooledDigest implements FactoryPools.Poolable {
        public final MessageDigest messageDigest;
        public final Releasable stateVerifier;

        @Override // com.baidu.FactoryPools.Poolable
        public Releasable getStateVerifier() {
            return this.stateVerifier;
        }

        public PooledDigest(MessageDigest messageDigest) {
            AppMethodBeat.i(7689);
            this.stateVerifier = Releasable.create();
            this.messageDigest = messageDigest;
            AppMethodBeat.o(7689);
        }
    }
}
