package com.baidu;

public interface IntPairFormatter {

  /**
   * Turns an x, y integer pair into text; the layout is up to the implementation.
   */
  String format(int x, int y);

}
