/*
 * Holds a shared INSTANCE created in the static initializer and looks up services through
 * ModuleManager2 by class on every call, without caching them. The edit and skin services come
 * from the AppConfigHolder lookup, and the account service is the ProviderHolder2 module.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ServiceHolder3
{
  public static final ServiceHolder3 INSTANCE;
  
  static
  {
    AppMethodBeat.i(57169);
    INSTANCE = new ServiceHolder3();
    AppMethodBeat.o(57169);
  }
  
  public static ServiceHolder3 getInstance()
  {
    return INSTANCE;
  }
  
  public EnvironmentService getEditService()
  {
    AppMethodBeat.i(57156);
    EnvironmentService editService = getConfigService().getEditService();
    AppMethodBeat.o(57156);
    return editService;
  }
  
  public SkinService getSkinService()
  {
    AppMethodBeat.i(57160);
    SkinService skinService = getConfigService().getSkinService();
    AppMethodBeat.o(57160);
    return skinService;
  }
  
  public final AppConfigHolder getConfigService()
  {
    AppMethodBeat.i(57153);
    // A new lookup runs on each call, so the result follows whatever ModuleManager2 currently
    // returns.
    AppConfigHolder configHolder = ModuleManager2.get(AppConfigHolder.class);
    AppMethodBeat.o(57153);
    return configHolder;
  }
  
  public ProviderHolder2 getAccountService()
  {
    AppMethodBeat.i(57161);
    ProviderHolder2 providerHolder = ModuleManager2.get(ProviderHolder2.class);
    AppMethodBeat.o(57161);
    return providerHolder;
  }
}
