/*
 * Contract for a cache of CacheItem entries addressed by string keys and initialised with a
 * context, a mode and flags. It offers per-key queries and state changes, bulk add and replace,
 * timestamps by index, a NoteInfo snapshot, observer and listener registration, and a destroy
 * step.
 */
package com.baidu;

import android.content.Context;

import java.util.List;

public interface LocalCacheManager {

    public void init(Context context, int mode, int flags);

    public void setCallback(AudioInfo audioInfo);

    public void addObserver(Sentence sentence);

    public void setListener(NoteEventListener noteEventListener);

    public void replaceItems(List<CacheItem> items, boolean notifyChange);

    public boolean contains(String key);

    public long getTimestamp(int index);

    public NoteInfo getSnapshot();

    public void removeObserver(Sentence sentence);

    public void remove(String key);

    public void addAll(List<CacheItem> items);

    public void clear();

    public void markDirty(String key);

    public void delete(String key);

    public void destroy();

    public void pause(String key);

    public void resume(String key);

    public void refresh(String key);
}
