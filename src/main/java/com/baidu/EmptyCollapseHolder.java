/*
 * Adds no members; it only combines AppStateHolder with the Marker31 type.
 */
package com.baidu;

public final class EmptyCollapseHolder extends AppStateHolder implements Marker31 {
}
