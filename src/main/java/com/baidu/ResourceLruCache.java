/*
 * Caches sized resources in LruCache2, with each entry weighed by the resource's own size, and
 * passes removals reported through entryRemoved on to an optional listener. loadWithDefault stores
 * a resource and returns super.put's result. load takes the entry out of the cache rather than
 * just reading it. onTrimMemory maps trim levels onto clearing the cache or halving it.
 */
package com.baidu;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * An LRU cache of SizedResource keyed by DigestUpdater. Each entry weighs its getSize, and evicted
 * values go to listener.
 */
public class ResourceLruCache extends LruCache2 implements ResourceLoader2 {
    public Callback2 listener;

    public ResourceLruCache(long size) {
        super(size);
    }

    @Override
    public void entryRemoved(Object key, Object oldValue) {
        AppMethodBeat.i(17959);
        // The casts assume keys are DigestUpdater and values are SizedResource; any other type
        // stored through LruCache2 fails here with ClassCastException.
        notifyEvicted((DigestUpdater) key, (SizedResource<?>) oldValue);
        AppMethodBeat.o(17959);
    }

    @Override
    public int sizeOf(Object value) {
        AppMethodBeat.i(17970);
        int sizeOf = this.sizeOf((SizedResource<?>) value);
        AppMethodBeat.o(17970);
        return sizeOf;
    }

    @Override
    public SizedResource loadWithDefault(DigestUpdater key, SizedResource resource) {
        AppMethodBeat.i(17978);
        SizedResource put = (SizedResource) super.put(key, resource);
        AppMethodBeat.o(17978);
        return put;
    }

    public void notifyEvicted(@NonNull DigestUpdater key, @Nullable SizedResource<?> oldValue){
        AppMethodBeat.i(17931);
        // Null removed values and a missing listener are both skipped.
        if (listener != null && oldValue != null){
            listener.onResult(oldValue);
        }
        AppMethodBeat.o(17931);
    }

    @Override
    public SizedResource load(DigestUpdater target) {
        AppMethodBeat.i(17985);
        // load removes the entry, so a second load with the same key finds nothing until the
        // resource is stored again.
        SizedResource o = (SizedResource)super.remove(target);
        AppMethodBeat.o(17985);
        return o;
    }

    @Override
    public void setCallback(Callback2 cb) {
        listener = cb;
    }

    public int sizeOf(@Nullable SizedResource<?> resource) {
        AppMethodBeat.i(17940);
        // A null resource is weighed by the base class rule instead of by getSize.
        if (resource == null){
            int n = super.sizeOf(null);
            AppMethodBeat.o(17940);
            return n;
        } else {
            int n = resource.getSize();
            AppMethodBeat.o(17940);
            return n;
        }
    }

    @SuppressLint({"InlinedApi"})
    public void onTrimMemory(int level){
        AppMethodBeat.i(17950);
        // Level 40 or above empties the cache. Levels 20 to 39, and exactly 15, trim to half of
        // getMaxSize; for example, a maximum of 64 trims to 32. Every other level below 40 leaves
        // the cache untouched.
        if (level >= 40) {
            clear();
        } else if (level >= 20 || level == 15) {
            trimTo(getMaxSize() / 2L);
        }
        AppMethodBeat.o(17950);
    }
}
