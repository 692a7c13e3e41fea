/*
 * Settings module that creates an ImeGlobalSettingsObserver and forwards every ISettings call to
 * it by casting the observer from getObserver.
 */
package com.baidu.input.cocomodule.settings;

import android.content.res.Resources;

import com.baidu.BaseObserver;
import com.baidu.BaseModule;
import com.baidu.input.modular.ObservableImeService;

public class GlobalSettingsModule extends BaseModule implements ISettings {

    @Override
    protected BaseObserver onCreateObserver(ObservableImeService service) {
        return createObserver(service);
    }

    protected ImeGlobalSettingsObserver createObserver(ObservableImeService service) {
        return new ImeGlobalSettingsObserver(service);
    }

    @Override
    public Resources getResources() {
        return ((ImeGlobalSettingsObserver) getObserver()).getResources();
    }

    @Override
    public boolean isHardwareAccelerated() {
        return ((ImeGlobalSettingsObserver) getObserver()).isHardwareAccelerated();
    }

    /**
     * Refreshing settings means reloading the home packages through the observer.
     */
    @Override
    public void refreshSettings() {
        ((ImeGlobalSettingsObserver) getObserver()).loadHomePackages();
    }
}
