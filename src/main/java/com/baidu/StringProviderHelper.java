/*
 * Wraps three SdkIdProvider getters. Each returns an empty string, without calling the provider,
 * when isAvailable reports false.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class StringProviderHelper {
  /**
   * Availability is checked on every call, so a later call can return a real value once the
   * provider becomes available.
   */
  public static String getFirstValue() {
    AppMethodBeat.i(150416);
    if (!SdkIdProvider.isAvailable()) {
      AppMethodBeat.o(150416);
      return "";
    }
    String a = SdkIdProvider.firstValue();
    AppMethodBeat.o(150416);
    return a;
  }

  public static String getSecondValue() {
    AppMethodBeat.i(150412);
    if (!SdkIdProvider.isAvailable()) {
      AppMethodBeat.o(150412);
      return "";
    }
    String b = SdkIdProvider.secondValue();
    AppMethodBeat.o(150412);
    return b;
  }

  public static String getThirdValue() {
    AppMethodBeat.i(150414);
    if (!SdkIdProvider.isAvailable()) {
      AppMethodBeat.o(150414);
      return "";
    }
    String c = SdkIdProvider.thirdValue();
    AppMethodBeat.o(150414);
    return c;
  }
}
