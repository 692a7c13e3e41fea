/*
 * Predicate over a Scene3 that returns true when the scene passes.
 */
package com.baidu;

public abstract interface ItemFilter4
{
  public abstract boolean test(Scene3 scene);
}
