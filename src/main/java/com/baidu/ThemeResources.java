/*
 * Holds a fixed numeric resource identifier for the global theme colour.
 */
package com.baidu;

public final class ThemeResources {
  public static final int global_theme_color = 2132082695;
}
