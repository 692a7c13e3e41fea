package com.baidu;

import com.baidu.input.ImeService;
import com.baidu.input.modular.ObservableImeService;

public abstract class BaseInputService extends ImeServiceBase {
    public BaseInputService(ObservableImeService service) {
        super(service);
    }

    public ImeService getImeService() {
        // If the wrapped service is not an ImeService, this falls back to the shared
        // ImeGlobal.imeService.
        return getService() instanceof ImeService ? (ImeService) getService() : ImeGlobal.imeService;
    }
}
