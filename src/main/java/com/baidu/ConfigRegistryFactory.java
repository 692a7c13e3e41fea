/*
 * Builds the voice-recognition UI context from a fixed set of provider and view objects, hands it
 * to CustomizerHolder2, and returns what the holder then reports. Each call to createRegistry
 * constructs a fresh set of providers. The static initializer creates one instance and discards
 * it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.customize.ConfigurationBuild;
import com.baidu.input.ime.voicerecognize.customize.VivoCustomizerGlobal;

public final class ConfigRegistryFactory {
    static {
        AppMethodBeat.i(5187);
        new ConfigRegistryFactory();
        AppMethodBeat.o(5187);
    }

    public static final VoiceRecognizeUiContext createRegistry() {
        AppMethodBeat.i(5185);
        CustomizerHolder2.setCustomizer(
                new VoiceRecognizeUiContext(
                        VivoCustomizerGlobal.getInstance(),
                        new VoiceResourceProvider(),
                        new DefaultSizeProvider(),
                        new IntRangeImpl(),
                        ConfigurationBuild.Companion.build(),
                        new VoiceIconPainter(),
                        VoiceController.getInstance(),
                        new DoubleScaleProvider(),
                        new VoiceModeView(),
                        new HardVoiceChooseWrapper(),
                        new HardKeyboardVoiceStyle(),
                        new VoiceDialogFactory(),
                        new VoiceCommandPanel(),
                        new VoiceSettingsProvider(),
                        new VoiceTextCommitter(),
                        new VoiceWhisperHost(),
                        new FixedScaleSource(),
                        new VoiceContactsPermission(),
                        new SystemSoPathResolver(),
                        new KeymapTipShower(),
                        new VoiceDialogDelay(),
                        new VoiceToastProvider()
                )
        );
        // The method returns the holder's current value rather than the object it just built, so
        // callers see whatever CustomizerHolder2 holds after setCustomizer.
        VoiceRecognizeUiContext registry = CustomizerHolder2.getCustomizer();
        AppMethodBeat.o(5185);
        return registry;
    }
}
