package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ProviderFactory implements ValueProvider4<ProvidedService> {
    @Override
    public ProvidedService get() {
        AppMethodBeat.i(147984);
        ProvidedService providedService = new ProvidedService();
        AppMethodBeat.o(147984);
        return providedService;
    }

    /**
     * The keyboard's state as the permission manager reads it: the input method service running
     * (active), its input view shown (visible) and attached to the window (ready), and the
     * orientation as the mode (0 portrait, 1 landscape).
     */
    public static KeyboardStateProvider create() {
        return new KeyboardStateProvider() {
            @Override
            public int getMode() {
                return AppConfig3.isPortrait ? 0 : 1;
            }

            @Override
            public boolean isActive() {
                return ImeGlobal.imeService != null;
            }

            @Override
            public boolean isReady() {
                return ImeGlobal.imeService != null && ImeGlobal.imeService.inputView != null
                        && ImeGlobal.imeService.inputView.getWindowToken() != null;
            }

            @Override
            public boolean isVisible() {
                return ImeGlobal.imeService != null && ImeGlobal.imeService.isInputViewShown();
            }
        };
    }
}
