package com.baidu;

/**
 * Marker type; adds no members to BaseSource.
 */
public interface LightEffectSource extends BaseSource {
}
