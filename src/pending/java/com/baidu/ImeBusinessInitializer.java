package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.bizblprovider.impl.BusinessWhiteList;
import com.baidu.input.modular.ObservableImeService;

import java.util.concurrent.ExecutorService;

/**
 * Service setup that uses the shared work executor and registers the business white list when
 * the service is created. Not critical to the keyboard.
 */
public final class ImeBusinessInitializer extends ImeServiceBase {
    public ImeBusinessInitializer(ObservableImeService observableImeService) {
        super(observableImeService);
    }

    @Override // com.baidu.ImeServiceBase
    public ExecutorService getExecutor() {
        AppMethodBeat.i(115056);
        ExecutorService h = ThreadPool2.getWorkExecutor();
        // Fails immediately if the shared executor is missing, instead of handing null to the base
        // class.
        Preconditions4.checkNotNull((Object) h, "RxUtils.getWorkExecutor()");
        AppMethodBeat.o(115056);
        return h;
    }

    @Override // com.baidu.ImeServiceBase
    public void onCreate() {
        AppMethodBeat.i(115044);
        BusinessWhiteList businessWhiteList = new BusinessWhiteList();
        // Registered under the same name in both forms and then enabled, so the white list is
        // active as soon as this returns.
        ServiceLocator4.register("wl_business_name", businessWhiteList);
        ServiceLocator4.register("wl_business_name", businessWhiteList, businessWhiteList);
        ServiceLocator4.setEnabled("wl_business_name", true, null);
        AppMethodBeat.o(115044);
    }

    @Override // com.baidu.ImeServiceBase
    public boolean isCritical() {
        return false;
    }
}
