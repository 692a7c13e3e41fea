/*
 * Combines AppStateHolder with MarkerInterface19 in a final class that adds no members.
 */
package com.baidu;

public final class ConcreteBaseHolder extends AppStateHolder implements MarkerInterface19 {

}
