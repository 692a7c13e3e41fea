/*
 * Holds a single resource ID constant for lookups elsewhere.
 */
package com.baidu;

/**
 * 资源 ID
 *
 */
public final class ResIds3 {
    public static final int resmap_isolate_search = 2132082946;
}
