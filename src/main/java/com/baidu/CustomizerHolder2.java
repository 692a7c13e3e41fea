/*
 * Holds one shared VoiceRecognizeUiContext in a static field that must be set before it is read.
 * The getter throws an uninitialized-property exception while the field is still null, and the
 * setter rejects a null argument.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import kotlin.jvm.internal.Intrinsics;

public final class CustomizerHolder2 {
    public static VoiceRecognizeUiContext customizer;

    public static final VoiceRecognizeUiContext getCustomizer() {
        AppMethodBeat.i(2653);
        // Reading the field directly bypasses this null check, so a direct read can return null.
        VoiceRecognizeUiContext voiceRecognizeUiContext = customizer;
        if (voiceRecognizeUiContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customizer");
            throw null;
        }
        AppMethodBeat.o(2653);
        return voiceRecognizeUiContext;
    }

    public static final void setCustomizer(VoiceRecognizeUiContext voiceRecognizeUiContext) {
        AppMethodBeat.i(2657);
        Intrinsics.checkNotNullParameter(voiceRecognizeUiContext, "<set-?>");
        customizer = voiceRecognizeUiContext;
        AppMethodBeat.o(2657);
    }
}
