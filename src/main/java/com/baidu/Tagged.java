/*
 * Interface holding a shared ConsoleLogPrinter, the constant CHANGED = 71, and a redeclared
 * toString.
 */
package com.baidu;

public abstract interface Tagged
{
  public static final LogPrinter $PRINTER = new ConsoleLogPrinter();
  public static final int CHANGED = 71;

  public abstract String toString();

}
