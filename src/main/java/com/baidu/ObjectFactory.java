/*
 * Each get() call builds a new SapiLoginProvider to serve as the AccountService, and nothing is
 * cached.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ObjectFactory implements ValueProvider4<AccountService> {
  @Override
  public AccountService get() {
    AppMethodBeat.i(144316);
    SapiLoginProvider provider = new SapiLoginProvider();
    AppMethodBeat.o(144316);
    return provider;
  }
}
