/*
 * Module hooks. init hands the app, its token, ItemStore3's items and a new StartupInitializer to
 * ConfigManager3's data object, and each observer built for an ObservableImeService is a new
 * ImeServiceImpl2 wrapping that service.
 */
package com.baidu;

import android.app.Application;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

public class ObservableImeModule extends ObserverPresenter<ImeServiceBase>
        implements ImeModuleListener {

    @Override
    public void init(Application app, String appToken) {
        AppMethodBeat.i(7800);
        ConfigManager3.getData()
                .initialize(app, appToken, ItemStore3.getItems(), new StartupInitializer());
        AppMethodBeat.o(7800);
    }

    @Override
    public ImeServiceBase buildObserver(ObservableImeService service) {
        AppMethodBeat.i(7808);
        // Goes through createSessionImpl, so a subclass overriding that method changes what is
        // returned here.
        ImeServiceImpl2 sessionImpl = createSessionImpl(service);
        AppMethodBeat.o(7808);
        return sessionImpl;
    }

    public ImeServiceImpl2 createSessionImpl(ObservableImeService service) {
        AppMethodBeat.i(7796);
        ImeServiceImpl2 sessionImpl = new ImeServiceImpl2(service);
        AppMethodBeat.o(7796);
        return sessionImpl;
    }
}
