package com.baidu;

/**
 * An entry of a meeting note's recognition results ({@link SessionResponse}, {@link LocalCacheManager}).
 */
public class CacheItem {
}
