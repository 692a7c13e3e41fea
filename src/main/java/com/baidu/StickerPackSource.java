/*
 * Marker type that adds no members to DataSourceProvider.
 */
package com.baidu;

public interface StickerPackSource extends DataSourceProvider {
}
