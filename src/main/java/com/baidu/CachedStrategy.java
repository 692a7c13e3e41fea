/*
 * Decides whether the notification update should run, and supplies a new update command built on
 * the inherited appContext.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.command.NotificationUpdateCommand;

public class CachedStrategy extends BaseContextAware {
  public CachedStrategy(Context context) {
    super(context);
  }

  @Override
  public ActionHandler3 getTarget() {
    AppMethodBeat.i(152174);
    NotificationUpdateCommand command = new NotificationUpdateCommand(this.appContext);
    AppMethodBeat.o(152174);
    return command;
  }

  @Override
  public boolean isEnabled() {
    AppMethodBeat.i(152173);
    boolean result;
    // Once the feature is available, this strategy is off whatever the keyboard state.
    if (this.isFeatureAvailable()) {
      AppMethodBeat.o(152173);
      return false;
    } 
    // Only a visible keyboard with a positive lock state can give true; result starts false, so
    // the OR below leaves just the expiry test.
    if (AppConfig3.keyboardVisible && AppConfig3.lockState > 0) {
      result = false;
      boolean expired;
      // at least 30 minutes since the recorded timestamp
      if ((System.currentTimeMillis() - ImeGlobal.timestampArray[1]) >= 1800000L) {
        // 1800000 ms is 30 × 60 × 1000; a timestamp 29 minutes old gives 1740000, which is less,
        // so the result is false.
        expired = true;
      } else {
        expired = false;
      } 
      result |= expired;
      AppMethodBeat.o(152173);
      return result;
    } 
    AppMethodBeat.o(152173);
    return false;
  }
}
