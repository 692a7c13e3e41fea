/*
 * Listener contract that receives a string together with a list of integer-string pairs as
 * results.
 */
package com.baidu;

import android.util.Pair;

import java.util.List;

public interface ResultListener4
{
  public abstract void onResults(String paramString, List<Pair<Integer, String>> paramList);
}
