/*
 * Generic marker interface over two type parameters, P and Q, declaring no members.
 */
package com.baidu;

public interface BiTypeMarker<P, Q> {
}
