/*
 * Generic interface that adds a two-argument boolean method a and a getValue accessor to ffc<T>
 * and zec<T>.
 */
package com.baidu;

public interface afc<T> extends ffc<T>, zec<T> {
    boolean a(T p0, T p1);

    T getValue();
}
