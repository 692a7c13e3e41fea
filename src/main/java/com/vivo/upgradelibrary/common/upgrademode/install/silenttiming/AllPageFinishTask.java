/*
 * Runs once every page has finished. When the installer's power condition passes, it tears down
 * lifecycle listening for its timing, clears the shared silent timer and starts a silent install
 * with mode 2. When the condition fails, it only logs.
 */
package com.vivo.upgradelibrary.common.upgrademode.install.silenttiming;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridgeManager;
import com.vivo.upgradelibrary.common.modulebridge.bridge.ActivityLifecycleBridge;
import com.vivo.upgradelibrary.common.utils.BuildFlags;

public final class AllPageFinishTask implements Runnable {
   public final AllPageFinishTiming timing;
   public final Context context;

   public AllPageFinishTask(AllPageFinishTiming timing, Context context) {
      this.timing = timing;
      this.context = context;
      AppMethodBeat.i(105863);
      AppMethodBeat.o(105863);
   }

   @Override
   public final void run() {
      AppMethodBeat.i(105870);
      // A null context skips all work and leaves the listener registered.
      if (this.context != null) {
         if (!this.timing.installer.checkPowerCondition(this.context)) {
            Logger2.log("AllPageFinishSilentTime", "runtime condition error , do nothing");
         } else {
            Logger2.log("AllPageFinishSilentTime", "direct install now and unRegisterAllSilentTiming");
            boolean flagsEnabled = BuildFlags.enabled;
            ModuleBridgeManager manager = ModuleBridge.instance;
            ActivityLifecycleBridge lifecycleBridge = manager.getLifecycleCallback();
            // Unregistering and clearing silentTimer happen only on the passing branch; after a
            // failed power check the listener stays registered for a later event.
            lifecycleBridge.release();
            lifecycleBridge.removeAllPageFinishListener(this.timing);
            manager.silentTimer = null;
            this.timing.installer.installWithMode(2);
         }
      }
      AppMethodBeat.o(105870);
   }
}
