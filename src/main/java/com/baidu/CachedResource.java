package com.baidu;

/**
 * A resource of the image cache while it is in use, under its cache key: the resource it wraps,
 * whether it may go back into the memory cache, and whether the wrapped resource may be recycled.
 * The release listener hears, with the key, when the resource is no longer in use.
 */
public class CachedResource<Z> {
    public final SizedResource<Z> resource;
    public final boolean isCacheable;
    public final boolean isRecyclable;
    public final DigestUpdater key;
    public final ReleaseListener listener;

    public interface ReleaseListener {
        void onResourceReleased(DigestUpdater key, CachedResource<?> resource);
    }

    public CachedResource(SizedResource<Z> resource, boolean isCacheable, boolean isRecyclable,
            DigestUpdater key, ReleaseListener listener) {
        this.resource = Preconditions2.checkNotNull(resource);
        this.isCacheable = isCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = Preconditions2.checkNotNull(listener);
    }

    public boolean isCacheable() {
        return isCacheable;
    }

    public SizedResource<Z> getResource() {
        return resource;
    }
}
