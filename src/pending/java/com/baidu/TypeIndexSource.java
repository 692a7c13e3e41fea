/*
 * Adds to qyb a lookup that returns an int type for position i.
 */
package com.baidu;

public interface TypeIndexSource<T> extends qyb<T> {
    int getTypeAt(int i);
}
