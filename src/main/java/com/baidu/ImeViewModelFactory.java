/*
 * Builds a new ImeLogoMenuModule for each ObservableImeService it is given. The buildObserver
 * override delegates to createViewModel and returns the module typed as ImeServiceBase.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

/**
 * Creates the {@link ImeLogoMenuModule} for an {@link ObservableImeService}.
 */
public final class ImeViewModelFactory extends ObserverPresenter
    implements ViewModelFactoryProvider {

  @Override
  public ImeServiceBase buildObserver(ObservableImeService componentsProvider) {
    AppMethodBeat.i(131521);
    ImeLogoMenuModule viewModel = createViewModel(componentsProvider);
    AppMethodBeat.o(131521);
    return viewModel;
  }

  public ImeLogoMenuModule createViewModel(ObservableImeService observableImeService) {
    AppMethodBeat.i(131519);
    // The service goes through Preconditions4.checkNotNull, labelled with the argument name,
    // before any module is built.
    Preconditions4.checkNotNull(observableImeService, "observableImeService");
    ImeLogoMenuModule module = new ImeLogoMenuModule(observableImeService);
    AppMethodBeat.o(131519);
    return module;
  }
}
