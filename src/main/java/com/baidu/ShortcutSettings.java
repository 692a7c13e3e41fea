/*
 * Stores and reads one boolean preference under key_shortcut_switch, which defaults to false;
 * switching it off also passes false to WidgetToggleHelper for the application.
 */
package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import kotlin.jvm.internal.Intrinsics;

public final class ShortcutSettings
{
  public static final void setShortcutSwitch(boolean enabled)
  {
    AppMethodBeat.i(96171);
    Log.d("widget", Intrinsics.stringPlus("setShortcutSwitch: ", Boolean.valueOf(enabled)));
    AppPrefs.defaultLog.putBoolean("key_shortcut_switch", enabled).apply();
    // Only the off path touches widgets; enabling just stores the flag.
    if (!enabled) {
      WidgetToggleHelper.enableAllWidgets(AppConfig3.getApplication(), false);
    }
    AppMethodBeat.o(96171);
  } 
  
  public static final boolean isShortcutSwitchOn()
  {
    AppMethodBeat.i(96175);
    boolean bool = AppPrefs.defaultLog.getBoolean("key_shortcut_switch", false);
    AppMethodBeat.o(96175);
    return bool;
  }
}
