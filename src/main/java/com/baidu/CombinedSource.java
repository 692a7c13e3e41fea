/*
 * Joins Callback2 and TypedMarker5 over one result type R and adds no members.
 */
package com.baidu;

public interface CombinedSource<R> extends Callback2<R>, TypedMarker5<R> {
}
