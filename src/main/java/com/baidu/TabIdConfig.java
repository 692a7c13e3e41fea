/*
 * Singleton that exposes the integer "tab_id" configuration key, whose default is 0.
 */
package com.baidu;

/**
 * tab_id 配置项
 */
public final class TabIdConfig extends ConfigKeys {
  /**
   * The instance getter returns the same static key object.
   */
  public static final TabIdConfig instance = new TabIdConfig();

  public final ConfigKeys.Key2<Integer> getTabIdKey() {
    return tabIdKey;
  }

  public static final ConfigKeys.Key2<Integer> tabIdKey = new ConfigKeys.Key2<>("tab_id", 0);

}
