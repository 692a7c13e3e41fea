/*
 * A single-method test that says whether a given object is accepted.
 */
package com.baidu;

public interface ObjectFilter {
   public abstract boolean accept(Object value);
}
