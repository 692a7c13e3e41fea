/*
 * Holds one menu resource id, which is set in a static initializer.
 */
package com.baidu;

public final class GameCenterMenuIds {
  public static final int game_center_menu;

  static {
    game_center_menu = 2131623936;
  }
}
