/*
 * Contract for loading SizedResource values for a DigestUpdater, with a fallback default,
 * clearing, memory trimming and a result callback.
 */
package com.baidu;

public interface ResourceLoader2 {

    SizedResource<?> load(DigestUpdater digestUpdater);

    SizedResource<?> loadWithDefault(DigestUpdater digestUpdater, SizedResource<?> sizedResource);

    void clear();

    void onTrimMemory(int level);

    void setCallback(Callback2 callback);

    interface Callback2 {
        void onResult(SizedResource<?> sizedResource);

    }
}
