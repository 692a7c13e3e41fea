/*
 * A SettingsCore base whose mode starts at DEFAULT_MODE and which adds no keys.
 */
package com.baidu;

import java.util.HashSet;

public abstract class BaseSettings extends SettingsCore {
  public int mode = DEFAULT_MODE;

  @Override public void collectKeys(HashSet<String> result) {
  }
}
