/*
 * Holds a mutable pair of ints compared by value. EMPTY is one shared (0, 0) instance, and since
 * the fields are public, assigning to them on EMPTY changes it for every holder.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class IntPair
{
  public static final IntPair EMPTY;
  public int first;
  public int second;

  static
  {
    AppMethodBeat.i(33174);
    EMPTY = new IntPair(0, 0);
    AppMethodBeat.o(33174);
  }
  
  public IntPair() {}
  
  public IntPair(int first, int second)
  {
    this.first = first;
    this.second = second;
  }
  
  @Override
  public boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof IntPair)) {
      return false;
    }
    IntPair other = (IntPair)obj;
    return (other.first == this.first) && (other.second == this.second);
  }
  
  public int getFirst()
  {
    return this.first;
  }
  
  public int getSecond()
  {
    return this.second;
  }
  
  @Override
  public int hashCode()
  {
    // Gives (527 + first) * 31 + second, so (1, 2) gives 528 * 31 + 2 = 16370, and equal pairs
    // always hash alike.
    return (527 + this.first) * 31 + this.second;
  }
  
  public boolean isFirstSet()
  {
    // Zero counts as unset, so a pair built as (0, 5) reports false.
    return this.first != 0;
  }
}
