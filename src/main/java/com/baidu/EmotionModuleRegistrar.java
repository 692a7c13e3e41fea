package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.cocomodule.IEmotion;

public class EmotionModuleRegistrar {

    public static void registerEmotionModules() {
        AppMethodBeat.i(127620);
        // Maps IEmotion to EmotionModule in ClassRegistry, once per call.
        ClassRegistry.register(IEmotion.class, EmotionModule.class);
        AppMethodBeat.o(127620);
    }
}
