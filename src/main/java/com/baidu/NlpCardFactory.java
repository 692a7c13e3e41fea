/*
 * Factory that builds an InputConnectionHandler card for NLU results that have domain 7 and are
 * NlpResult instances; create returns null for anything else.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NlpCardFactory extends CardHost.Factory<NlpResult> {
  public boolean matches(NluResultElement element) {
    AppMethodBeat.i(31571);
    // The null check comes first so getDomain is never called on null, and the instanceof test in
    // asOpElement guards the cast that create relies on.
    boolean result = (element != null && 7 == element.getDomain() && asOpElement(element) != null);
    AppMethodBeat.o(31571);
    return result;
  }
  
  public NlpResult asOpElement(NluResultElement element) {
    return (element instanceof NlpResult) ? (NlpResult)element : null;
  }
  
  @Override
  public CardHost create(CardHost.Factory.CreateParams params) {
    AppMethodBeat.i(31582);
    if (!matches(params.item)) {
      AppMethodBeat.o(31582);
      return null;
    }
    InputConnectionHandler handler = new InputConnectionHandler(params.container, asOpElement(params.item), params.listener);
    AppMethodBeat.o(31582);
    return handler;
  }
}
