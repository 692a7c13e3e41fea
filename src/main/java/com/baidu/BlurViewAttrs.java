/*
 * Holds a one-entry attribute array and the index of its only entry.
 */
package com.baidu;

public final class BlurViewAttrs {
  public static final int[] BlurView = new int[] {
    2130968852
  };
  public static final int BlurView_blurOverlayColor = 0;
}
