/*
 * Contract for turning one string resource ID, or an array of IDs, into a String.
 */
package com.baidu;

public interface IdToStringMapper
{
  public String getStringByIds(int[] stringArrayId);

  public String getStringById(int stringId);
}
