/*
 * Defines two callback contracts: onEvent hands over a FilterBuilder, and the nested
 * ResultCallback hands over a NameHolder.
 */
package com.baidu;

public abstract interface FeatureCallback
{
  public abstract void onEvent(FilterBuilder paramFilterBuilder);
  
  public static abstract interface ResultCallback
  {
    public abstract void onResult(NameHolder paramNameHolder);
  }
}
