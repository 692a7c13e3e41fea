/*
 * Lazily created, process-wide singleton that forwards the voice start request and voice state
 * queries to the router of CoreKeyboard's instance.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CoreKeyboard;
import com.baidu.simeji.voice.VoiceSDKContract;

public class VoiceController {

    /**
     * volatile so that other threads see the fully built instance under double-checked locking.
     */
    public static volatile VoiceController instance;

    public static VoiceController getInstance() {
        AppMethodBeat.i(23721);
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if(instance == null) {
            try {
                synchronized (VoiceController.class) {
                    if(instance == null) {
                        instance = new VoiceController();
                    }
                }
            } catch (Throwable e) {
                AppMethodBeat.o(23721);
                throw e;
            }
        }
        // Read once into a local, so only one volatile read is returned.
        VoiceController controller = instance;
        AppMethodBeat.o(23721);
        return controller;
    }

    public void startVoice(VoiceSDKContract.View view, boolean show, int type) {
        AppMethodBeat.i(23736);
        CoreKeyboard.instance().getRouter().startVoiceService(view, show, type);
        AppMethodBeat.o(23736);
    }

    public boolean isAutoPunctuateEnabled() {
        AppMethodBeat.i(23729);
        boolean enabled = CoreKeyboard.instance().getRouter().isAutoPunctuateEnableWithoutGoogleVoice();
        AppMethodBeat.o(23729);
        return enabled;
    }

    public boolean isSdkInputViewShown() {
        AppMethodBeat.i(23723);
        boolean shown = CoreKeyboard.instance().getRouter().isSDKInputViewShown();
        AppMethodBeat.o(23723);
        return shown;
    }

    public boolean canUseOwnVoice2() {
        AppMethodBeat.i(23741);
        boolean canUse = CoreKeyboard.instance().getRouter().canUseOwnVoice();
        AppMethodBeat.o(23741);
        return canUse;
    }
}
