/*
 * Lazily creates one shared hub. Its constructor builds an AccountService holder through
 * DelegateProvider and registers an ObjectFactory listener on it. getService reads the holder's
 * value on every call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ServiceHub {
    /**
     * volatile, together with double-checked locking in getInstance, means initService runs once
     * for the single hub.
     */
    public static volatile ServiceHub instance;
    public ValueHolder4<AccountService> service;

    public ServiceHub() {
        AppMethodBeat.i(141266);
        initService();
        AppMethodBeat.o(141266);
    }

    public static AccountService getService() {
        AppMethodBeat.i(141267);
        AccountService accountService = getInstance().service.get();
        AppMethodBeat.o(141267);
        return accountService;
    }

    public static ServiceHub getInstance() {
        AppMethodBeat.i(141268);
        if (instance == null) {
            synchronized (ServiceHub.class) {
                if (instance == null) {
                    instance = new ServiceHub();
                }
            }
        }
        ServiceHub serviceHub = instance;
        AppMethodBeat.o(141268);
        return serviceHub;
    }

    public void initService() {
        AppMethodBeat.i(141269);
        this.service = DelegateProvider.create();
        this.service.addListener(new ObjectFactory());
        AppMethodBeat.o(141269);
    }
}
