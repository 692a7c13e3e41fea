/*
 * Declares no members; it only names DataCollector for the same type T.
 */
package com.baidu;

public interface TypedSource<T> extends DataCollector<T> {

}
