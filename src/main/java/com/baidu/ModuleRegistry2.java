/*
 * Binds NotiCenterApi to its NotiCenter implementation in ClassRegistry.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ModuleRegistry2
{
  public static void registerModuleTypes()
  {
    AppMethodBeat.i(31668);
    ClassRegistry.register(NotiCenterApi.class, NotiCenter.class);
    AppMethodBeat.o(31668);
  }
}
