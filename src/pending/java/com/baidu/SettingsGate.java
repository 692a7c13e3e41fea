/*
 * Singleton that reports whether the shop is enabled, reading the injected shop configuration on
 * every call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.Injection;

public final class SettingsGate {
   public static final SettingsGate INSTANCE;

   public final boolean isShopEnabled() {
	   AppMethodBeat.i(66775);
	 // Only a switch value of exactly 1 counts as enabled.
	 boolean enabled = (Injection.INSTANCE.getShopConfig().getShopSwitch() == 1);
	 AppMethodBeat.o(66775);
     return enabled;
   }

   static {
	   AppMethodBeat.i(66779);
      SettingsGate instance = new SettingsGate();
      INSTANCE = instance;
      AppMethodBeat.o(66779);
   }
}
