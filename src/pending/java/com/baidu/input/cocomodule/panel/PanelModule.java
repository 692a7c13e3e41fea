/*
 * Panel module that creates an ImePanelObserver and delegates readiness, waiting and exclusive
 * tasks to it. It also holds a PanelState and a KeymapViewManager. panelState exists only after
 * the observer is created, and the keymap view manager only after setup.
 */
package com.baidu.input.cocomodule.panel;

import android.content.Context;

import com.baidu.KeyboardInfo;
import com.baidu.KeymapViewManager;
import com.baidu.KeyboardLayout;
import com.baidu.BaseObserver;
import com.baidu.BaseModule;
import com.baidu.PanelState;
import com.baidu.input.modular.ObservableImeService;

public class PanelModule extends BaseModule implements IPanel {
    private KeymapViewManager keymapViewManager;
    private PanelState panelState;

    @Override
    protected BaseObserver onCreateObserver(ObservableImeService service) {
        return createObserver(service);
    }

    /**
     * PanelState is created together with the observer, so getPanelState returns null before
     * observer creation. The casts below rely on this method being the observer factory.
     */
    protected ImePanelObserver createObserver(ObservableImeService service) {
        panelState = new PanelState();
        return new ImePanelObserver(service);
    }

    @Override
    public void runExclusive(Runnable runnable) {
        ((ImePanelObserver) getObserver()).runExclusive(runnable);
    }

    @Override
    public void waitUntilReady() {
        ((ImePanelObserver) getObserver()).waitUntilReady();
    }

    @Override
    public boolean isReady() {
        return ((ImePanelObserver) getObserver()).isReady();
    }

    @Override
    public KeymapViewManager getKeymapViewManager() {
        // Returns null until setup has been called. Each setup call replaces the manager.
        return keymapViewManager;
    }

    @Override
    public void setup(KeyboardInfo keyboardInfo, KeyboardInfo keyboardInfoAlt,
                      KeyboardLayout layoutA, KeyboardLayout layoutB, Context context) {
        keymapViewManager = new KeymapViewManager(keyboardInfo, keyboardInfoAlt,
                layoutA, layoutB, context);
    }

    @Override
    public PanelState getPanelState() {
        return panelState;
    }
}
