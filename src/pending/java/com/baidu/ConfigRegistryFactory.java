package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.customize.ConfigurationBuild;

public final class ConfigRegistryFactory {
    static {
        AppMethodBeat.i(5187);
        // Runs once at class load. The instance is created and not kept, so the class has no
        // instance state.
        new ConfigRegistryFactory();
        AppMethodBeat.o(5187);
    }

    /**
     * Each call builds a new set of providers and replaces the registered customizer. The returned
     * value is read back from CustomizerHolder2 after registration.
     */
    public static final VoiceRecognizeUiContext createRegistry() {
        AppMethodBeat.i(5185);
        CustomizerHolder2.setCustomizer(
                new VoiceRecognizeUiContext(
                        new VoiceEnvironment(),
                        new VoiceResourceProvider(),
                        new DefaultSizeProvider(),
                        new IntRangeImpl(),
                        ConfigurationBuild.Companion.build(),
                        new VoiceIconPainter(),
                        new VoiceLayoutProvider(),
                        new VoiceInputHandler(),
                        new VoiceModeView(),
                        new HardVoiceChooseWrapper(),
                        new HardKeyboardVoiceStyle(),
                        new VoiceDialogFactory(),
                        new VoiceCommandPanel(),
                        new VoiceSettingsProvider(),
                        new VoiceTextCommitter(),
                        new VoiceThemeProvider(),
                        new FixedScaleSource(),
                        new VoiceSoundPlayer(),
                        new VoiceStatisticsReporter(),
                        new KeymapTipShower(),
                        new VoicePermissionChecker(),
                        new VoiceToastProvider()
                )
        );
        VoiceRecognizeUiContext registry = CustomizerHolder2.getCustomizer();
        AppMethodBeat.o(5185);
        return registry;
    }
}
