/*
 * Plugs voice recognition into the input method service. buildObserver hands the service a new
 * VoiceLifecycle, and isAvailable asks DeviceRomInfo whether voice is supported. init2 stores the
 * UI context in VoiceGlobal and configures the shared SpeechConfig instance.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.modular.ObservableImeService;

public class VoiceModule extends ObserverPresenter implements ExtensionCallback {
    @Override
    public ImeServiceBase buildObserver(ObservableImeService imeService) {
        AppMethodBeat.i(20715);
        VoiceLifecycle voiceLifecycle = createImeModule(imeService);
        AppMethodBeat.o(20715);
        return voiceLifecycle;
    }

    /**
     * Makes a fresh VoiceLifecycle on each call; nothing is cached.
     */
    public VoiceLifecycle createImeModule(ObservableImeService observableImeService) {
        AppMethodBeat.i(20691);
        VoiceLifecycle voiceLifecycle = new VoiceLifecycle(observableImeService);
        AppMethodBeat.o(20691);
        return voiceLifecycle;
    }

    @Override
    public boolean isAvailable() {
        AppMethodBeat.i(20711);
        boolean available = DeviceRomInfo.supportsVoice();
        AppMethodBeat.o(20711);
        return available;
    }

    @Override
    public void init2(Context ctx, VoiceRecognizeUiContext manager) {
        AppMethodBeat.i(20708);

        VoiceGlobal.setUiContext(manager);
        // Adapter that forwards each log level of the speech library to the matching Logger5
        // method; init and release do nothing.
        Logger3 logger = new Logger3() {
            @Override
            public void init() {

            }
            @Override
            public void debug(String tag, String log) {
                AppMethodBeat.i(27558);
                Logger5.debug(tag, log);
                AppMethodBeat.o(27558);
            }
            @Override
            public void error(String tag, String log) {
                AppMethodBeat.i(27563);
                Logger5.error(tag, log);
                AppMethodBeat.o(27563);
            }
            @Override
            public void info(String tag, String log) {
                AppMethodBeat.i(27553);
                Logger5.info(tag, log);
                AppMethodBeat.o(27553);
            }
            @Override
            public void warn(String tag, String log) {
                AppMethodBeat.i(27570);
                Logger5.warn(tag, log);
                AppMethodBeat.o(27570);
            }
            @Override
            public void release() {

            }
        };
        // Test mode comes from VoiceGlobal, the Turbonet option is always off here, and the
        // library path comes from the global config's paths.
        SpeechConfig.getInstance().setTestMode(VoiceGlobal.isTestMode());
        SpeechConfig.getInstance().setListener(logger);
        SpeechConfig.getInstance().setUseTurbonet(false);
        SpeechConfig.getInstance().setLibraryPath(VoiceGlobal.getConfig().getPaths().getLibraryPath());
        // Voice activity detection follows the customizer setting of the UI context passed in.
        boolean isEnableVad = manager.getCustomizerGlobal().isVadEnabled();
        SpeechConfig.getInstance().setVadEnabled(isEnableVad);

        AppMethodBeat.o(20708);
    }
}
