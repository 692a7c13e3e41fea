/*
 * Indexes CacheNode objects made by BaseCache2.addNode in a HashMap by key, keeps the first value
 * stored for a key, and removes entries from both the parent and the map.
 */
package com.baidu;

import java.util.HashMap;
import java.util.Map;

public class SimpleCache<K, V> extends BaseCache2<K, V> {
    public HashMap<K, CacheNode<K, V>> cache;

    public SimpleCache() {
        cache = new HashMap<>();
    }

    /**
     * 获取缓存节点
     * */
    @Override
    public CacheNode<K, V> getNode(K key) {
        return cache.get(key);
    }

    /**
     * 存放键值对
     * 键已存在时不替换，直接返回原值
     * @param key 键
     * @param value 值
     * @return 已存在时返回原值，否则返回 null
     * */
    @Override
    public V put(K key, V value) {
        CacheNode<K, V> node = getNode(key);
        // A duplicate key leaves the stored node untouched and returns its value; addNode runs
        // only for new keys.
        if (node != null) {
            //已存在则返回原值
            return node.value;
        } else {
            //缓存节点
            cache.put(key, addNode(key, value));
        }
        return null;
    }

    /**
     * 是否包含实体
     * */
    public boolean contains(K key) {
        return cache.containsKey(key);
    }

    /**
     * 删除实体
     * */
    @Override
    public V remove(K key) {
        // Both the parent and the map are cleared; the returned value comes from the parent.
        V result = super.remove(key);
        cache.remove(key);
        return result;
    }

    /**
     * 返回键对应节点关联的实体，不存在时返回 null
     * */
    public Map.Entry<K, V> findEntry(K key) {
        // The CacheNode itself is returned as the Map.Entry, so the entry is the same object the
        // cache holds.
        return contains(key) ?
                cache.get(key) :
                null;
    }
}
