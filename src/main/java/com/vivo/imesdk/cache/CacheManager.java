/*
 * Keeps the results of up to five NLU queries in memory, keyed by query text. cacheNlu stores a
 * result, nluQueryCache returns it or null, and clearCache empties the store. All three lock on
 * the map, so they can be called from any thread.
 */
package com.vivo.imesdk.cache;

import android.text.TextUtils;

import com.vivo.imesdk.bean.BubbleBean;
import com.vivo.imesdk.util.LogUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CacheManager {

    private final static String TAG = LogUtil.genTag(CacheManager.class);
    private static final int MAX_CACHE_SIZE = 5;
    /**
     * The map keeps insertion order, so adding a sixth distinct query drops the one inserted
     * first. Putting an existing query again replaces its value without moving it: after a..e,
     * putting c and then f evicts a.
     */
    private final LinkedHashMap<String, ICache<String, List<BubbleBean>>> mNluCache = new LinkedHashMap<String, ICache<String, List<BubbleBean>>>() {
        @Override
        protected boolean removeEldestEntry(final Map.Entry<String, ICache<String, List<BubbleBean>>> eldest) {
            return size() > MAX_CACHE_SIZE;
        }
    };

    public List<BubbleBean> nluQueryCache(final String query) {
        if (TextUtils.isEmpty(query)) {
            return null;
        }
        LogUtil.d(TAG, "get nlu query");
        synchronized (mNluCache) {
            ICache<String, List<BubbleBean>> cache = mNluCache.get(query);
            List<BubbleBean> res = null;
            if (cache != null) {
                res = cache.getResponse();
                if (res != null) {
                    return res;
                }
            }
        }
        return null;
    }

    public void cacheNlu(final String query, final List<BubbleBean> response) {
        // Empty queries and null results are never stored, so a null from nluQueryCache means a
        // miss.
        if (TextUtils.isEmpty(query) || response == null) {
            return;
        }
        LogUtil.d(TAG, "cache nlu result");
        synchronized (mNluCache) {
            ICache<String, List<BubbleBean>> cache = new ICache<>();
            cache.setQuery(query);
            cache.setResponse(response);
            mNluCache.put(query, cache);
        }
    }

    public void clearCache() {
        LogUtil.d(TAG, "clear cache");
        synchronized (mNluCache) {
            mNluCache.clear();
        }
    }


    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return Holder.INSTANCE;
    }

    static class Holder {
        private static CacheManager INSTANCE = new CacheManager();

        private Holder() {
        }
    }
}
