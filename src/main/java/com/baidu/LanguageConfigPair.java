/*
 * Bundles a LanguageConfig with two LanguageWordStore providers built from it: the one created
 * with the flag true is returned as primary and the one created with false as secondary. create is
 * a static shorthand for the constructor.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.international.bean.LanguageConfig;

public class LanguageConfigPair {
  public final LanguageConfig config;
  public final ConfigProvider2 primaryProvider;
  public final ConfigProvider2 secondaryProvider;

  public LanguageConfigPair(LanguageConfig config) {
    AppMethodBeat.i(152819);
    this.config = config;
    // Both stores are built eagerly here from the same config object.
    this.primaryProvider = new LanguageWordStore(config, true);
    this.secondaryProvider = new LanguageWordStore(config, false);
    AppMethodBeat.o(152819);
  }

  public LanguageConfig getConfig() {
    return config;
  }

  public ConfigProvider2 getSecondaryProvider() {
    return secondaryProvider;
  }

  public ConfigProvider2 getPrimaryProvider() {
    return primaryProvider;
  }

  public static LanguageConfigPair create(LanguageConfig config) {
    AppMethodBeat.i(152820);
    LanguageConfigPair pair = new LanguageConfigPair(config);
    AppMethodBeat.o(152820);
    return pair;
  }
}
