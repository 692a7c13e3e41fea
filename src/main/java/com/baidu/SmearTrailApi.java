/*
 * Marker interface that adds no members to Pipeline.
 */
package com.baidu;

public interface SmearTrailApi extends Pipeline {
}
